/*
 * Opens one grammar entry picked by its list position and fills the toolbar and body from AppData,
 * taking the entry from grammarInfos or confusingGrammars according to AppData.grammarType at
 * creation time. The toolbar's up button goes through onBackPressed, so both ways out play the
 * same right-slide animation.
 */
package com.dravetix.learnkoreantopik.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import com.dravetix.learnkoreantopik.R;
import com.dravetix.learnkoreantopik.constants.AppData;
import com.dravetix.learnkoreantopik.model.Question;
import com.dravetix.learnkoreantopik.model.Word;

/**
 * Shows the grammar entry at the "value_position" extra, from the list that AppData.grammarType
 * selects: its label as the title, its second line as the subtitle and its HTML info below.
 */
public class GrammarDetailActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed has finished the screen, so this pair replaces the
        // default exit animation.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init view
        this.setContentView(R.layout.grammar_detail_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // A missing extra falls back to row 0. A position past the end of the chosen list makes
        // get throw.
        int position = getIntent().getIntExtra("value_position", 0);
        // Stays empty when grammarType is neither 0 nor 1, which leaves the title unset and the
        // info blank.
        String info = "";
        // 0 = grammar infos, 1 = confusing grammars, as in GrammarFragment
        if (AppData.grammarType == 0) {
            Word grammarInfo = AppData.grammarInfos.get(position);
            getSupportActionBar().setTitle(grammarInfo.getMeaning());
            getSupportActionBar().setSubtitle(grammarInfo.getCategory());
            info = grammarInfo.getExample();
        } else if (AppData.grammarType == 1) {
            // Confusing grammars keep their title in text, their subtitle in explanation and their
            // HTML body in answer.
            Question grammar = AppData.confusingGrammars.get(position);
            getSupportActionBar().setTitle(grammar.getText());
            getSupportActionBar().setSubtitle(grammar.getExplanation());
            info = grammar.getAnswer();
        }
        ((TextView) findViewById(R.id.tvInfo)).setText(Html.fromHtml(info));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { // handle click toolbar back button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

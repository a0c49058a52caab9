/*
 * Shows the privacy policy screen with an up arrow in its toolbar. Leaving by that arrow or by the
 * back key plays the right-slide exit animation, since both paths go through onBackPressed.
 */
package com.dravetix.learnkoreantopik.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dravetix.learnkoreantopik.R;

/**
 * Shows the app's privacy policy, which its layout takes from the privacy_policy_text string.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init view
        this.setContentView(R.layout.privacy_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Showing the up arrow is what makes the toolbar send android.R.id.home clicks to
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.privacy_policy);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is consumed here, and returning true reports it handled. Other items
        // go to the superclass.
        if (item.getItemId() == android.R.id.home) { // handle click toolbar back button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

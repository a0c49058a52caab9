/*
 * Shows the result of one practice test: each question is drawn from the shared
 * AppData.questionList with all four options, the correct option is marked in blue with a correct
 * icon, and a wrong pick is marked in red. onCreate reads the practice id and the user's picks
 * from the intent and computes where that practice's block of questions starts. It then calls
 * addQuestionView once per question, which inflates a row and hands its four radio buttons to
 * markAnswers. markAnswers asks getCorrectOption and markCorrectOption for the right option, then
 * marks and checks the user's pick. A banner ad loads last, its container is revealed only once an
 * ad arrives, and the ad view follows the activity's pause, resume and destroy.
 */
package com.dravetix.learnkoreantopik.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravetix.learnkoreantopik.R;
import com.dravetix.learnkoreantopik.constants.AppData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TopikTestResultActivity extends AppCompatActivity {
    /**
     * The user's picks, indexed by position within this test (0 to questionCount-1); markAnswers
     * reads each value as 0 for no answer or 1 to 4 for the option picked.
     */
    private int[] selectedAnswers;

    private int practiceId = 0;
    private int questionOffset = 0;
    /**
     * Questions per practice test; it sets both the number of rows built in onCreate and the
     * stride used by computeQuestionOffset.
     */
    private int questionCount = 20;


    private LinearLayout resultLayout;
    private AdView adView;
    private AdRequest adRequest;


    /**
     * Styles one question's row, where questionIdx indexes selectedAnswers and questionDataIdx
     * indexes AppData.questionList. The correct option is marked first, a wrong pick is then
     * marked red, and finally the picked button is checked.
     */
    public void markAnswers(int questionIdx, int questionDataIdx,
                            RadioButton radioBtn0, RadioButton radioBtn1,
                            RadioButton radioBtn2, RadioButton radioBtn3) {
        int correctOption = getCorrectOption(questionDataIdx);
        markCorrectOption(correctOption, radioBtn0, radioBtn1, radioBtn2, radioBtn3);
        int selectedOption = selectedAnswers[questionIdx];
        if (selectedOption != correctOption) {
            // Options are numbered 1 to 4, so subtracting one maps them to radio buttons 0 to 3;
            // an unanswered question (0) becomes -1 and matches no case, so nothing turns red.
            switch (selectedOption - 1) {
                case 0: {
                    radioBtn0.setButtonDrawable(R.drawable.ic_wrong);
                    radioBtn0.setTextColor(Color.RED);
                    break;
                }
                case 1: {
                    radioBtn1.setButtonDrawable(R.drawable.ic_wrong);
                    radioBtn1.setTextColor(Color.RED);
                    break;
                }
                case 2: {
                    radioBtn2.setButtonDrawable(R.drawable.ic_wrong);
                    radioBtn2.setTextColor(Color.RED);
                    break;
                }
                case 3: {
                    radioBtn3.setButtonDrawable(R.drawable.ic_wrong);
                    radioBtn3.setTextColor(Color.RED);

                    break;
                }
            }
        }

        // Value 0 means the question was skipped, so every button stays unchecked; otherwise the
        // picked button is checked, e.g. a pick of 3 checks radio2 whether or not it was right.
        switch (selectedOption) {
            case 0:
                radioBtn0.setChecked(false);
                radioBtn1.setChecked(false);
                radioBtn2.setChecked(false);
                radioBtn3.setChecked(false);
                break;
            case 1:
                radioBtn0.setChecked(true);
                break;
            case 2:
                radioBtn1.setChecked(true);
                break;
            case 3:
                radioBtn2.setChecked(true);
                break;
            case 4:
                radioBtn3.setChecked(true);
                break;
        }
    }

    /**
     * Builds one result row: it is inflated against resultLayout for its layout params but not
     * attached, then filled in and marked, then appended, so rows appear in the order onCreate
     * calls this.
     */
    public void addQuestionView(int index, int absoluteIndex, String questionStr,
                                String answer0, String answer1, String answer2, String answer3) {
        View view = LayoutInflater.from(this).inflate(R.layout.grammar_test_item_result_answer, resultLayout, false);
        TextView tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
        RadioButton radio0 = (RadioButton) view.findViewById(R.id.radio0);
        RadioButton radio1 = (RadioButton) view.findViewById(R.id.radio1);
        RadioButton radio2 = (RadioButton) view.findViewById(R.id.radio2);
        RadioButton radio3 = (RadioButton) view.findViewById(R.id.radio3);

        tvQuestion.setText(questionStr);

        radio0.setText(answer0);
        radio1.setText(answer1);
        radio2.setText(answer2);
        radio3.setText(answer3);

        markAnswers(index, absoluteIndex, radio0, radio1, radio2, radio3);

        resultLayout.addView(view);
    }

    /**
     * Turns the correct option's button blue with the correct icon; a value outside 1 to 4, such
     * as the 0 that getCorrectOption can return, marks nothing.
     */
    public void markCorrectOption(int correctAnswer, RadioButton radio0,
                                  RadioButton radio1, RadioButton radio2, RadioButton radio3) {
        switch (correctAnswer) {
            case 1:
                radio0.setTextColor(Color.BLUE);
                radio0.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 2:
                radio1.setTextColor(Color.BLUE);
                radio1.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 3:
                radio2.setTextColor(Color.BLUE);
                radio2.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 4:
                radio3.setTextColor(Color.BLUE);
                radio3.setButtonDrawable(R.drawable.ic_correct);
                break;
        }
    }

    /**
     * Maps the stored correct-answer string of the question at this absolute position to option
     * number 1 to 4, and returns 0 for any other string.
     */
    public int getCorrectOption(int position) {
        int result = 0;
        if (AppData.questionList.get(position).getCorrectAnswer().equals("1")) {
            return 1;
        }
        if (AppData.questionList.get(position).getCorrectAnswer().equals("2")) {
            return 2;
        }
        if (AppData.questionList.get(position).getCorrectAnswer().equals("3")) {
            return 3;
        }
        if (AppData.questionList.get(position).getCorrectAnswer().equals("4")) {
            return 4;
        }
        return result;
    }

    /**
     * Start of this practice's block in the shared question list, e.g. practice 2 with 20
     * questions starts at index 40 and covers 40 to 59.
     */
    public int computeQuestionOffset() {
        return questionCount * practiceId;
    }

    public void setupAdView() {
        adView = (AdView) findViewById(R.id.adView_mainActivity);

        // Request for Ads
        adRequest = new AdRequest.Builder()
                .build();

        // The listener is attached before loadAd so the load result reaches it; the frame holding
        // the banner is made visible and slid in from the bottom only once an ad has loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                FrameLayout adViewContainer
                        = (FrameLayout) findViewById(R.id.frame_adview);
                adViewContainer.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.makeInChildBottomAnimation(adView.getContext());
                adViewContainer.startAnimation(anim);
            }
        });
        // Load ads into Banner Ads
        if (adView != null) {
            adView.loadAd(adRequest);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out-to-the-right transition as this activity closes.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init view
        this.setContentView(R.layout.result_test_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        resultLayout = (LinearLayout) findViewById(R.id.layout_parent_result);

        // Initialize Selected answers (User's Selected Answers)
        selectedAnswers = new int[questionCount];

        // Get data from previous activity
        Bundle data = getIntent().getExtras();
        // Intent extras override the defaults: the practice id picks the question block, and the
        // picked-answer array replaces the empty one created above, which is kept only when no
        // extras were passed.
        if (data != null) {
            practiceId = data.getInt("id_practice", 0);
            selectedAnswers = data.getIntArray("selectedarray");
        }

        // Must run after the practice id is read, since the offset is derived from it.
        questionOffset = computeQuestionOffset();

        try {
            getSupportActionBar().setTitle("Test Result");
            // Practice ids start at 0, so id 0 is shown as test 1.
            getSupportActionBar().setSubtitle(getResources().getString(R.string.topik_test)+" "+(practiceId+1));

            // Each row's number label restarts at 1 within the test, while absoluteIndex keeps the
            // position in the shared list for looking up the correct answer.
            for (int index = 0; index < questionCount; index++) {
                String questionStr = AppData.questionList.get(questionOffset + index).getQuestion();
                String answer0 = AppData.questionList.get(questionOffset + index).getAnswer1();
                String answer1 = AppData.questionList.get(questionOffset + index).getAnswer2();
                String answer2 = AppData.questionList.get(questionOffset + index).getAnswer3();
                String answer3 = AppData.questionList.get(questionOffset + index).getAnswer4();

                int absoluteIndex = questionOffset + index;
                addQuestionView(index, absoluteIndex, (index + 1) + ". " + questionStr, answer0, answer1, answer2, answer3);
            }

        } catch (Exception e1) {
            // Any exception while building the rows, such as a question index past the end of the
            // list, logs the trace and closes the screen.
            e1.printStackTrace();
            finish();
        }


        // Setup Admob
        setupAdView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner along with the activity; onPause and onResume below likewise forward
        // the lifecycle to it.
        if (adView != null) {
            adView.destroy();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed so it gets the same transition and ad
        // handling.
        if (item.getItemId() == android.R.id.home) { // handle click toolbar back button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}

/*
 * Runs one timed practice test over a block of questionCount entries of the shared
 * AppData.questionList, starting at questionCount times the practice id from the launching
 * intent. onCreate wires the views, starts the countdown and shows the first question. Picking an
 * option calls checkAnswer, which marks the options, plays a sound and locks them, and Next
 * records the pick, scores it and advances. currentQuestion is the 1-based position in the test
 * and questionIndex the absolute list position, and they move together. Passing the last question
 * or the timer running out opens the result dialog, which saves a new best score and leaves the
 * activity.
 */
package com.dravetix.learnkoreantopik.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravetix.learnkoreantopik.R;
import com.dravetix.learnkoreantopik.ads.InterstitialAdHelper;
import com.dravetix.learnkoreantopik.constants.AppData;
import com.dravetix.learnkoreantopik.constants.AppVersion;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

public class TopikActivity extends AppCompatActivity {
    /**
     * One title per test, built in onCreate from the topik_test string plus a 1-based number and
     * looked up by practiceId.
     */
    private String[] testTitles;
    private Menu optionsMenu;
    private TextView currentPointView;
    private TextView questionView;
    private AdView adView;
    /**
     * Taken from the "selectedarray" extra when present, else a zeroed array of maxAnswers; the
     * first option listener reads it at currentQuestion - 1, so it must be at least that long.
     */
    int[] selectedAnswers;
    /**
     * Stored score for this practice id as read in onCreate, before this attempt; showResultDialog
     * compares score against it to decide whether to save and show the new-record label.
     */
    int previousBestScore;
    /**
     * Starts at 0 and is only filled in showResultDialog, from the preferences.
     */
    int bestScore;
    private TextView bestScoreView;
    private CountDownTimer countDownTimer;
    private TextView timerView;
    /**
     * Zeroed in onCreate, then filled by the Next handler, which records each pick into it.
     */
    private int[] answerKeys;
    private RadioButton option0Button;
    private RadioButton option1Button;
    private RadioButton option2Button;
    private RadioButton option3Button;
    private MediaPlayer mediaPlayer;
    private RadioGroup optionGroup;
    /**
     * Absolute index into AppData.questionList: set to getQuestionOffset() in onCreate and
     * incremented with currentQuestion by Next, so while the test runs it equals the offset plus
     * currentQuestion - 1.
     */
    private int questionIndex = 0;
    /**
     * Counted by the Next handler from the checked button and the value that gets saved;
     * correctCount is counted separately by checkAnswer and is only shown in currentPointView.
     */
    private int score = 0;
    /**
     * Next free slot in the Next handler's answer array; advanced once per Next press.
     */
    int answeredCount = 0;
    private int practiceId = 0;
    private int currentQuestion = 1;
    private int questionCount = 20;
    /**
     * Size of the answer arrays; must be at least questionCount because Next writes one slot per
     * question.
     */
    private int maxAnswers = 50;
    /**
     * Number of titles built in onCreate; practiceId must be below it or the title lookup throws.
     */
    private int testCount = 10;
    private int correctCount = 0;
    /**
     * Created once in onCreate; its ad is shown after either result-dialog button closes the
     * activity.
     */
    private InterstitialAdHelper resultHelper = null;

    /**
     * Has no effect until onCreateOptionsMenu has stored the menu, so calls made during onCreate
     * are dropped and the subtitle is set later by onPrepareOptionsMenu.
     */
    private void updateSubtitle(String subtitle)
    {
        if (this.optionsMenu == null)
            return;
        this.optionsMenu.findItem(R.id.currSentence).setTitle(subtitle);
    }

    /**
     * position is the 0-based position in the test and choiceIndex the 0-based index of the checked
     * radio child. The bounds check uses position, while the correct option comes from
     * questionIndex. The count view is refreshed even when the position is out of range.
     */
    public void checkAnswer(int position, int choiceIndex)
    {
        int i = 0;
        if (position < AppData.questionList.size())
        {
            i = getCorrectChoice();
            highlightCorrectOption(i);
            // getCorrectChoice is 1-based and the child index 0-based, hence i - 1: for answer
            // "3", i is 3 and only child index 2 counts as right. When i is 0 every pick lands
            // here as wrong.
            if (choiceIndex != i - 1)
            {
                switch (choiceIndex)
                {
                    case 0:
                        option0Button.setButtonDrawable(R.drawable.ic_wrong);
                        option0Button.setTextColor(Color.RED);
                        break;
                    case 1:
                        option1Button.setButtonDrawable(R.drawable.ic_wrong);
                        option1Button.setTextColor(Color.RED);
                        break;
                    case 2:
                        option2Button.setButtonDrawable(R.drawable.ic_wrong);
                        option2Button.setTextColor(Color.RED);
                        break;
                    case 3:
                        option3Button.setButtonDrawable(R.drawable.ic_wrong);
                        option3Button.setTextColor(Color.RED);
                        break;
                    default:
                        break;
                }
                // i is reused to hold the sound resource once the correct choice has been
                // highlighted.
                i = R.raw.wrong;
            }
            else
            {
                correctCount += 1;
                i = R.raw.correct;
            }
            playSound(this, i);
        }
        updateCorrectCountView();
    }

    /**
     * durationMillis is the duration in milliseconds; ticks come once a second. The field is
     * replaced by a new timer, which is cancelled and then started.
     */
    public void startTimer(long durationMillis)
    {
        this.countDownTimer = new CountDownTimer(durationMillis, 1000L)
        {
            public void onFinish()
            {
                // Reaching zero ends the test the same way as passing the last question, with
                // answerKeys, the array Next records into, as the answer array.
                timerView.setText("00:00");
                if (countDownTimer != null)
                    countDownTimer.cancel();
                showResultDialog(answerKeys);
            }

            public void onTick(long millisUntilFinished)
            {
                Object[] minutesAndSeconds = new Object[2];
                // Minutes within the hour and seconds within the minute: for 125000 ms, minutes
                // are 2 - 0 = 2 and seconds 125 - 120 = 5, shown as "02:05".
                minutesAndSeconds[0] = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                minutesAndSeconds[1] = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                timerView.setText(String.format("%02d:%02d", minutesAndSeconds));
            }
        };
        this.countDownTimer.cancel();
        this.countDownTimer.start();
    }

    /**
     * MediaPlayer.create returns null when the resource cannot be prepared, hence the guard. Each
     * call releases the previous player and replaces the mediaPlayer reference with a new one.
     */
    protected void playSound(Context context, int soundRes)
    {
        releasePlayer();
        this.mediaPlayer = MediaPlayer.create(context, soundRes);
        if (this.mediaPlayer != null)
            this.mediaPlayer.start();
    }

    /**
     * Called with false after a pick so the answer cannot change once checkAnswer has marked it,
     * and with true by Next for the following question.
     */
    public void setOptionsEnabled(boolean enabled)
    {
        this.option0Button.setEnabled(enabled);
        this.option1Button.setEnabled(enabled);
        this.option2Button.setEnabled(enabled);
        this.option3Button.setEnabled(enabled);
    }

    /**
     * answers is the per-question answer array handed to the review screen. The dialog shows
     * this attempt's score against questionCount and the best of the stored and current scores.
     */
    public void showResultDialog(final int[] answers)
    {
        String str = "You got " + this.score + " out of " + this.questionCount;
        if (this.score > this.previousBestScore)
            saveScore();
        SharedPreferences localSharedPreferences = getSharedPreferences("PrefsTopikTest", MODE_PRIVATE);
        // apply updates the in-memory preferences at once, so this read returns a just-saved
        // score. Example: stored 12, score 15 saves 15 and reads 15 back; score 10 saves nothing
        // and reads 12.
        if ((localSharedPreferences != null) && (this.score > this.bestScore))
            this.bestScore = localSharedPreferences.getInt(AppData.getScoreKey(this.practiceId), 0);
        final Dialog localDialog = new Dialog(this);
        localDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        localDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        localDialog.setContentView(R.layout.review_answer_dialog);
        // Not cancelable, so the only ways out are the review and exit buttons.
        localDialog.setCancelable(false);
        TextView localTextView1 = (TextView)localDialog.findViewById(R.id.tvDiem);
        TextView localTextView2 = (TextView)localDialog.findViewById(R.id.tvBest);
        TextView localTextView3 = (TextView)localDialog.findViewById(R.id.tvNew);
        ((TextView)localDialog.findViewById(R.id.tvDescription)).setText(str);
        // Best score shown is the largest of score, previousBestScore and bestScore: stored 12 and
        // score 10 shows 12, score 15 shows 15.
        int i = Math.max(this.previousBestScore, this.bestScore);
        int j = Math.max(this.score, i);
        if (this.score > this.previousBestScore)
            localTextView3.setVisibility(View.VISIBLE);
        localTextView1.setText("- New Score:  " + this.score);
        localTextView2.setText("- Best Score:  " + j);
        TextView localTextView4 = (TextView)localDialog.findViewById(R.id.bt_review);
        TextView localTextView5 = (TextView)localDialog.findViewById(R.id.bt_exit);
        // Review opens TopikTestResultActivity with the answer array and practice id, closes this
        // test, then shows the interstitial if one was created.
        localTextView4.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                localDialog.cancel();
                questionIndex = getQuestionOffset();
                Intent localIntent = new Intent(TopikActivity.this, TopikTestResultActivity.class);
                localIntent.putExtra("selectedarray", answers);
                localIntent.putExtra("id_practice", practiceId);
                TopikActivity.this.startActivity(localIntent);
                TopikActivity.this.finish();
                if (resultHelper != null)
                    resultHelper.showAd();
            }
        });
        // Exit resets correctCount and closes the test without opening the review screen.
        localTextView5.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                correctCount = 0;
                TopikActivity.this.finish();
                if (resultHelper != null)
                    resultHelper.showAd();
            }
        });
        localDialog.show();
    }

    /**
     * index is an absolute index into AppData.questionList; options 1 to 4 go into radio0 to
     * radio3, matching the 1-to-4 answer codes.
     */
    public void showQuestion(int index)
    {
        this.questionView.setText(AppData.questionList.get(index).getQuestion());
        this.option0Button.setText(AppData.questionList.get(index).getAnswer1());
        this.option1Button.setText(AppData.questionList.get(index).getAnswer2());
        this.option2Button.setText(AppData.questionList.get(index).getAnswer3());
        this.option3Button.setText(AppData.questionList.get(index).getAnswer4());
    }

    /**
     * choice is 1-based, as the Next handler passes 1 to 4 for radio0 to radio3.
     */
    public boolean isCorrectChoice(int choice)
    {
        return getCorrectChoice() == choice;
    }

    /**
     * choice is 1-based; 0, returned for an unrecognized answer, highlights nothing.
     */
    public void highlightCorrectOption(int choice)
    {
        switch (choice)
        {
            default:
                return;
            case 1:
                option0Button.setTextColor(Color.BLUE);
                option0Button.setButtonDrawable(R.drawable.ic_correct);
                return;
            case 2:
                option1Button.setTextColor(Color.BLUE);
                option1Button.setButtonDrawable(R.drawable.ic_correct);
                return;
            case 3:
                option2Button.setTextColor(Color.BLUE);
                option2Button.setButtonDrawable(R.drawable.ic_correct);
                return;
            case 4:
                option3Button.setTextColor(Color.BLUE);
                option3Button.setButtonDrawable(R.drawable.ic_correct);
        }
    }

    /**
     * First absolute question of this test: practice id 3 with 20 questions starts at 60, covering
     * 60 to 79.
     */
    public int getQuestionOffset()
    {
        return this.questionCount * this.practiceId;
    }

    /**
     * Reads the answer of the question at questionIndex and compares it exactly with "1" to "4".
     * Any other text returns 0, so checkAnswer marks every pick wrong and Next never adds to
     * score.
     */
    public int getCorrectChoice()
    {
        if (AppData.questionList.get(this.questionIndex).getCorrectAnswer().equals("1"))
            return 1;
        if (AppData.questionList.get(this.questionIndex).getCorrectAnswer().equals("2"))
            return 2;
        if (AppData.questionList.get(this.questionIndex).getCorrectAnswer().equals("3"))
            return 3;
        if (AppData.questionList.get(this.questionIndex).getCorrectAnswer().equals("4"))
            return 4;
        return 0;
    }

    public void updateCorrectCountView()
    {
        if (this.currentPointView != null)
            this.currentPointView.setText("" + this.correctCount);
    }

    /**
     * Clears text colors and markers together so the next question starts with no option marked.
     */
    public void resetOptionColors()
    {
        this.option0Button.setTextColor(Color.BLACK);
        this.option1Button.setTextColor(Color.BLACK);
        this.option2Button.setTextColor(Color.BLACK);
        this.option3Button.setTextColor(Color.BLACK);
        resetOptionDrawables();
    }

    public void resetOptionDrawables()
    {
        this.option0Button.setButtonDrawable(R.drawable.null_selector);
        this.option1Button.setButtonDrawable(R.drawable.null_selector);
        this.option2Button.setButtonDrawable(R.drawable.null_selector);
        this.option3Button.setButtonDrawable(R.drawable.null_selector);
    }

    /**
     * clearCheck fires onCheckedChanged, so the listener is removed first to keep the clearing
     * from being handled as a pick. The caller must install a listener again, as Next does.
     */
    public void clearSelection()
    {
        this.optionGroup.setOnCheckedChangeListener(null);
        this.optionGroup.clearCheck();
    }

    /**
     * Stops and releases the player, playing or finished; any exception is printed and ignored.
     */
    public void releasePlayer()
    {
        try
        {
            if (this.mediaPlayer != null)
            {
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
            return;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }

    /**
     * Back goes through the confirmation dialog instead of leaving at once.
     */
    public void onBackPressed()
    {
        showExitDialog();
    }

    /**
     * Views must be bound before the timer starts, because its ticks write to timerView.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topik_test_activity);
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.questionView = ((TextView)findViewById(R.id.tvQuestion));
        this.currentPointView = ((TextView)findViewById(R.id.currentPoint));
        this.optionGroup = ((RadioGroup)findViewById(R.id.radioGroup1));
        this.bestScoreView = ((TextView)findViewById(R.id.txtBest));
        this.timerView = ((TextView)findViewById(R.id.tvTimer));
        this.option0Button = ((RadioButton)findViewById(R.id.radio0));
        this.option1Button = ((RadioButton)findViewById(R.id.radio1));
        this.option2Button = ((RadioButton)findViewById(R.id.radio2));
        this.option3Button = ((RadioButton)findViewById(R.id.radio3));
        final Button nextButton = (Button)findViewById(R.id.btNext);
        // Without extras practiceId stays 0, the first test.
        Bundle localBundle1 = getIntent().getExtras();
        if (localBundle1 != null)
            this.practiceId = localBundle1.getInt("id_practice", 0);
        this.questionCount = 20;
        // Computed only after practiceId is read, since the offset depends on it.
        this.questionIndex = getQuestionOffset();
        this.testTitles = new String[this.testCount];
        for (int i = 0; i < this.testCount; i++)
        {
            this.testTitles[i] = getResources().getString(R.string.topik_test) + " " + (i + 1);
        }
        // Throws if practiceId is not below testCount.
        getSupportActionBar().setTitle(this.testTitles[this.practiceId]);
        this.answeredCount = 0;
        this.currentQuestion = 1;
        // Falls back to the current score, which is 0 here, when the preferences cannot be opened.
        this.previousBestScore = this.score;
        SharedPreferences localSharedPreferences1 = getSharedPreferences("PrefsTopikTest", MODE_PRIVATE);
        if (localSharedPreferences1 != null)
            this.previousBestScore = localSharedPreferences1.getInt(AppData.getScoreKey(this.practiceId), 0);
        TextView localTextView;
        StringBuilder localStringBuilder1;
        int shownScore;
        // score and bestScore are both still 0 here, so a stored score above 0 is shown (for
        // example 14) and otherwise 0 is shown.
        if ((this.previousBestScore > 0) && (this.score <= this.previousBestScore) && (this.previousBestScore > this.bestScore))
        {
            localTextView = this.bestScoreView;
            localStringBuilder1 = new StringBuilder();
            shownScore = this.previousBestScore;
        }
        else if (this.score > this.bestScore)
        {
            localTextView = this.bestScoreView;
            localStringBuilder1 = new StringBuilder();
            shownScore = this.score;
        }
        else
        {
            localTextView = this.bestScoreView;
            localStringBuilder1 = new StringBuilder();
            shownScore = this.bestScore;
        }
        localTextView.setText(localStringBuilder1.append(shownScore).append("").toString());

        this.selectedAnswers = new int[this.maxAnswers];
        Bundle localBundle2 = getIntent().getExtras();
        if (localBundle2 != null)
            this.selectedAnswers = localBundle2.getIntArray("selectedarray");
        if (this.selectedAnswers == null)
            this.selectedAnswers = new int[this.maxAnswers];
        // passed to the result dialog when the timer runs out
        this.answerKeys = new int[this.maxAnswers];
        for (int j = 0; j < this.answerKeys.length; j++)
            this.answerKeys[j] = 0;
        // The countdown length in milliseconds is AppVersion.versionCode.
        startTimer(AppVersion.versionCode);
        if (this.resultHelper == null)
            this.resultHelper = new InterstitialAdHelper(this);
        initAds();
        // A pick reveals Next, marks the options via checkAnswer and locks them until Next is
        // pressed.
        this.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                View checkedView = optionGroup.findViewById(checkedId);
                int j = optionGroup.indexOfChild(checkedView);
                int k = selectedAnswers[(-1 + TopikActivity.this.currentQuestion)];
                if (nextButton != null)
                    nextButton.setVisibility(View.VISIBLE);
                // Only a view found among the group's children is checked; the listener can fire
                // with an id that does not resolve to a child, which gives a negative index.
                if (j >= 0)
                {
                    checkAnswer(TopikActivity.this.currentQuestion - 1, j);
                    TopikActivity.this.setOptionsEnabled(false);
                }
            }
        });
        // The first question is shown only when the shared list has entries.
        if ((AppData.questionList.size() > 0) && (this.currentQuestion <= this.questionCount))
        {
            showQuestion(this.questionIndex);
            resetOptionDrawables();
            // Called directly to refresh the "n/total" subtitle; it has effect only once the menu
            // exists.
            onPrepareOptionsMenu(this.optionsMenu);
        }
        // Records each answer into answerKeys as 1 to 4 for radio0 to radio3, or 0 when nothing
        // was checked, in the order of Next presses.
        nextButton.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                if (nextButton != null)
                    nextButton.setVisibility(View.GONE);
                setOptionsEnabled(true);
                // The pick is recorded and scored before questionIndex advances, because
                // isCorrectChoice reads the current questionIndex; moving this after the increment
                // would score against the next question.
                int j = optionGroup.getCheckedRadioButtonId();
                if (j == option0Button.getId())
                {
                    answerKeys[answeredCount] = 1;
                    answeredCount = (1 + answeredCount);
                    if ((currentQuestion <= questionCount) && (isCorrectChoice(1)))
                        score = (1 + score);
                }

                else if (j == option1Button.getId())
                {
                    answerKeys[answeredCount] = 2;
                    answeredCount = (1 + answeredCount);
                    if ((currentQuestion <= questionCount) && (isCorrectChoice(2)))
                        score = (1 + score);
                }

                else if (j == option2Button.getId())
                {
                    answerKeys[answeredCount] = 3;
                    answeredCount = (1 + answeredCount);
                    if ((currentQuestion <= questionCount) && (isCorrectChoice(3)))
                        score = (1 + score);
                }
                else if (j == option3Button.getId())
                {
                    answerKeys[answeredCount] = 4;
                    answeredCount = (1 + answeredCount);
                    if ((currentQuestion <= questionCount) && (isCorrectChoice(4)))
                        score = (1 + score);
                }

                else
                {
                    // Nothing checked is recorded as 0 and adds no score.
                    answerKeys[answeredCount] = 0;
                    answeredCount = (1 + answeredCount);
                }

                // Both counters move together so questionIndex keeps pointing at the question for
                // currentQuestion.
                currentQuestion = (1 + currentQuestion);
                questionIndex = (1 + questionIndex);
                resetOptionColors();
                clearSelection();
                // Same handling as the listener in onCreate, installed again because
                // clearSelection removed it.
                optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
                {
                    public void onCheckedChanged(RadioGroup group, int checkedId)
                    {
                        View checkedView = optionGroup.findViewById(checkedId);
                        int j = optionGroup.indexOfChild(checkedView);
                        if (nextButton != null)
                            nextButton.setVisibility(View.VISIBLE);
                        if (j >= 0)
                        {
                            checkAnswer(TopikActivity.this.currentQuestion - 1, j);
                            setOptionsEnabled(false);
                        }
                    }
                });
                if ((AppData.questionList.size() > 0) && (currentQuestion <= questionCount))
                {
                    onPrepareOptionsMenu(optionsMenu);
                    showQuestion(questionIndex);
                }
                // On the last question the button is relabelled with the review string.
                if (currentQuestion == questionCount)
                    nextButton.setText(getResources().getString(R.string.review));
                // With 20 questions, pressing Next on question 20 makes currentQuestion 21, skips
                // showing a question, stops the timer and opens the results.
                if (currentQuestion >= questionCount + 1)
                {
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    showResultDialog(answerKeys);
                }
            }
        });
    }

    /**
     * Kept so updateSubtitle can reach the currSentence item.
     */
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_practice, menu);
        this.optionsMenu = menu;
        return true;
    }

    /**
     * The ad view is destroyed and the countdown cancelled before the activity's own teardown, and
     * the player is released afterwards.
     */
    protected void onDestroy()
    {
        if (this.adView != null)
            this.adView.destroy();
        if (this.countDownTimer != null)
            this.countDownTimer.cancel();
        super.onDestroy();
        releasePlayer();
    }

    /**
     * The toolbar's home button leads to the same confirmation as Back.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onPause()
    {
        if (this.adView != null)
            this.adView.pause();
        super.onPause();
    }

    /**
     * Sets the subtitle to the position, for example "5/20", each time the menu is prepared.
     */
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        StringBuilder localStringBuilder = new StringBuilder().append(this.currentQuestion).append("/");
        updateSubtitle(localStringBuilder.append(this.questionCount).toString());
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The ad view is paused and resumed along with the activity.
     */
    protected void onResume()
    {
        if (this.adView != null)
            this.adView.resume();
        super.onResume();
    }

    /**
     * Yes stops the timer, resets correctCount and closes the test with a slide animation; No only
     * closes the dialog, so the timer keeps running.
     */
    public void showExitDialog()
    {
        String str = getResources().getString(R.string.exit_test_confirmation);
        final Dialog localDialog = new Dialog(this);
        localDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        localDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        localDialog.setContentView(R.layout.exit_dialog);
        ((TextView)localDialog.findViewById(R.id.tvDescription)).setText(str);
        TextView localTextView1 = (TextView)localDialog.findViewById(R.id.bt_yes);
        TextView localTextView2 = (TextView)localDialog.findViewById(R.id.bt_no);
        localTextView1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (countDownTimer != null)
                    countDownTimer.cancel();
                correctCount = 0;
                TopikActivity.this.finish();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
        });
        localTextView2.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                if (localDialog != null)
                {
                    localDialog.cancel();
                    localDialog.dismiss();
                }
            }
        });
        localDialog.show();
    }

    /**
     * Overwrites the stored score for this practice id unconditionally; showResultDialog calls it
     * only when score beats previousBestScore.
     */
    public void saveScore()
    {
        SharedPreferences.Editor localEditor = getSharedPreferences("PrefsTopikTest", MODE_PRIVATE).edit();
        localEditor.putInt(AppData.getScoreKey(this.practiceId), this.score);
        localEditor.apply();
    }

    /**
     * Requires the layout's ad view; the frame around it is shown and animated in only once an ad
     * has loaded.
     */
    public void initAds()
    {
        this.adView = ((AdView)findViewById(R.id.adView_mainActivity));
        this.adView.setAdListener(new AdListener()
        {
            public void onAdLoaded()
            {
                FrameLayout localFrameLayout = (FrameLayout)findViewById(R.id.frame_adview);
                localFrameLayout.setVisibility(View.VISIBLE);
                localFrameLayout.startAnimation(AnimationUtils.makeInChildBottomAnimation(TopikActivity.this.adView.getContext()));
            }
        });
        this.adView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }
}

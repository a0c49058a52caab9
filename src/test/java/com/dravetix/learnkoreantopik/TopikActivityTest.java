/*
 * Drives one TOPIK practice test under Robolectric. A tap on the main list opens TopikActivity for
 * the third test, whose 20 questions are entries 40 to 59 of AppData.questionList. Picks, the Next
 * button, the countdown and the back key are then checked against the screen. When the test ends,
 * by the last Next or by the timer, a result dialog reports the score and the best score is kept
 * in the PrefsTopikTest preferences. The dialog's review button starts TopikTestResultActivity.
 * Helpers map 0-based option indexes to the four radio ids and derive each question's right option
 * from its stored answer.
 */
package com.dravetix.learnkoreantopik;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toolbar;

import com.dravetix.learnkoreantopik.activities.TopikActivity;
import com.dravetix.learnkoreantopik.activities.TopikTestResultActivity;
import com.dravetix.learnkoreantopik.constants.AppData;
import com.dravetix.learnkoreantopik.model.Lesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import static com.dravetix.learnkoreantopik.AppTestSupport.*;
import static com.dravetix.learnkoreantopik.MainActivityTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopikActivityTest {
    /**
     * A position in this array is the 0-based option index every helper uses; the app's stored
     * answers are that index plus one.
     */
    private static final int[] OPTIONS = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};

    /** Taps the third test in the list and opens it. */
    private static TopikActivity openThirdTest(MainActivity main) {
        // Position 2 is the third row, and the started intent must carry that same position as
        // id_practice.
        shadowOf(list(main)).performItemClick(2);
        Intent intent = nextStarted(main);
        assertEquals(2, intent.getIntExtra("id_practice", -1));
        // setup runs create, start and resume, so the question and the countdown are live when
        // this returns.
        return Robolectric.buildActivity(TopikActivity.class, intent).setup().get();
    }

    private static int rightOption(int question) {
        // Stored answers are 1-based strings, so "3" gives index 2; a non-numeric answer would
        // throw NumberFormatException.
        return Integer.parseInt(AppData.questionList.get(question).getCorrectAnswer()) - 1;
    }

    private static RadioButton option(TopikActivity test, int index) {
        return (RadioButton) test.findViewById(OPTIONS[index]);
    }

    private static String subtitle(TopikActivity test) {
        // The counter, such as "1/20", is the title of a toolbar menu item, not the action bar
        // subtitle.
        return ((Toolbar) test.findViewById(R.id.toolbar)).getMenu().findItem(R.id.currSentence).getTitle().toString();
    }

    /** Picks the right option of the questions that right accepts, a wrong one elsewhere. */
    private static Dialog answerAll(TopikActivity test, IntPredicate right) {
        // Step i answers question 40 + i, covering the 20 questions of test 3.
        for (int i = 0; i < 20; i++) {
            int option = rightOption(40 + i);
            // (option + 1) % 4 always differs from the right index: a right index of 3 wraps to 0.
            option(test, right.test(i) ? option : (option + 1) % 4).performClick();
            // Next after the 20th answer ends the test instead of advancing, which opens the
            // result dialog returned below.
            test.findViewById(R.id.btNext).performClick();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void picksAreMarkedAndCountedAndNextShowsTheNextQuestionOfTheBlock() throws Exception {
        TopikActivity test = openThirdTest(startApp().get());
        // The third test starts at entry 40; option index 1 is the second radio button and shows
        // answer2.
        Lesson first = AppData.questionList.get(40);
        assertEquals(first.getQuestion(), ((TextView) test.findViewById(R.id.tvQuestion)).getText().toString());
        assertEquals(first.getAnswer2(), option(test, 1).getText().toString());
        assertEquals("1/20", subtitle(test));
        assertEquals("TOPIK Test 3", test.getActionBar().getTitle());

        int right = rightOption(40);
        // A right pick turns blue, raises the score to 1, disables the other options and only then
        // shows Next.
        option(test, right).performClick();
        assertEquals(Color.BLUE, option(test, right).getCurrentTextColor());
        assertEquals("1", ((TextView) test.findViewById(R.id.currentPoint)).getText().toString());
        assertFalse(option(test, (right + 1) % 4).isEnabled());
        assertEquals(View.VISIBLE, test.findViewById(R.id.btNext).getVisibility());

        // Next moves to question 41 and resets the options to enabled and black.
        test.findViewById(R.id.btNext).performClick();
        assertEquals("2/20", subtitle(test));
        assertEquals(AppData.questionList.get(41).getQuestion(), ((TextView) test.findViewById(R.id.tvQuestion)).getText().toString());
        assertTrue(option(test, 0).isEnabled());
        assertEquals(Color.BLACK, option(test, rightOption(40)).getCurrentTextColor());

        // A wrong pick turns red and reveals the right option in blue, while the score stays at 1
        // from the first question.
        int wrong = (rightOption(41) + 1) % 4;
        option(test, wrong).performClick();
        assertEquals(Color.RED, option(test, wrong).getCurrentTextColor());
        assertEquals(Color.BLUE, option(test, rightOption(41)).getCurrentTextColor());
        assertEquals("1", ((TextView) test.findViewById(R.id.currentPoint)).getText().toString());
    }

    @Test
    public void eachPickReleasesThePreviousSound() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // From here on, every MediaPlayer reports a 100 ms clip with no preparation delay, and
        // each shadow is recorded in creation order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        TopikActivity test = openThirdTest(startApp().get());
        option(test, 0).performClick();
        test.findViewById(R.id.btNext).performClick();
        option(test, 0).performClick();
        // Two picks on two questions create two players; the first must be in END, the state a
        // MediaPlayer enters on release.
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void afterTheLastQuestionTheScoreIsSavedShownAndReviewed() throws Exception {
        ActivityController<MainActivity> main = startApp();
        TopikActivity test = openThirdTest(main.get());
        // Even steps right and odd steps wrong gives 10 of 20; with no score saved before, 10
        // becomes the best and the new mark shows.
        Dialog result = answerAll(test, i -> i % 2 == 0);
        assertEquals("You got 10 out of 20", text(result, R.id.tvDescription));
        assertEquals("- Best Score:  10", text(result, R.id.tvBest));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tvNew).getVisibility());
        assertEquals(10, test.getSharedPreferences("PrefsTopikTest", 0).getInt(AppData.getScoreKey(2), 0));

        // After the main screen pauses and resumes, the row for test 3 must show the saved best.
        main.pause().resume();
        assertEquals("Topik test 3|20 min|Best score: 10", row(list(main.get()), 2));

        // Review finishes the test before the review starts, so the test's next started intent is
        // the review.
        result.findViewById(R.id.bt_review).performClick();
        assertTrue(test.isFinishing());
        Intent review = nextStarted(test);
        assertEquals(TopikTestResultActivity.class.getName(), review.getComponent().getClassName());
        TopikTestResultActivity reviewed = Robolectric.buildActivity(TopikTestResultActivity.class, review).setup().get();
        assertEquals("TOPIK Test 3", reviewed.getActionBar().getSubtitle());
        LinearLayout answers = (LinearLayout) reviewed.findViewById(R.id.layout_parent_result);
        // One child per question, in order, so child 1 is question 2, which answerAll answered
        // wrongly because 1 is odd.
        assertEquals(20, answers.getChildCount());
        View second = answers.getChildAt(1);
        int wrong = (rightOption(41) + 1) % 4;
        RadioButton picked = (RadioButton) second.findViewById(OPTIONS[wrong]);
        assertTrue(picked.isChecked());
        assertEquals(Color.RED, picked.getCurrentTextColor());
        assertEquals(Color.BLUE, ((RadioButton) second.findViewById(OPTIONS[rightOption(41)])).getCurrentTextColor());
        assertTrue(((TextView) second.findViewById(R.id.tvQuestion)).getText().toString().startsWith("2. "));
    }

    @Test
    public void aLowerScoreKeepsTheSavedBest() throws Exception {
        MainActivity main = startApp().get();
        // commit writes the best of 15 synchronously, before TopikActivity opens and reads it.
        main.getSharedPreferences("PrefsTopikTest", 0).edit().putInt(AppData.getScoreKey(2), 15).commit();
        TopikActivity test = openThirdTest(main);
        assertEquals("15", ((TextView) test.findViewById(R.id.txtBest)).getText().toString());
        // The first ten right and the rest wrong also scores 10, below 15, so the shown and stored
        // best stay 15 and no new mark shows.
        Dialog result = answerAll(test, i -> i < 10);
        assertEquals("You got 10 out of 20", text(result, R.id.tvDescription));
        assertEquals("- Best Score:  15", text(result, R.id.tvBest));
        assertEquals(View.GONE, result.findViewById(R.id.tvNew).getVisibility());
        assertEquals(15, test.getSharedPreferences("PrefsTopikTest", 0).getInt(AppData.getScoreKey(2), 0));
        result.findViewById(R.id.bt_exit).performClick();
        assertTrue(test.isFinishing());
    }

    @Test
    public void theTimerRunningOutOpensTheResultWithThePicksMade() throws Exception {
        TopikActivity test = openThirdTest(startApp().get());
        int wrong = (rightOption(40) + 1) % 4;
        option(test, wrong).performClick();
        test.findViewById(R.id.btNext).performClick();
        // Idling the main looper advances simulated time, so the countdown's posted ticks run
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The asserts bound the countdown: 60 seconds in it still reads 02:00 to 02:09 with no
        // dialog, and by 185 seconds it reads 00:00 with the result showing.
        assertTrue(((TextView) test.findViewById(R.id.tvTimer)).getText().toString().startsWith("02:0"));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        assertEquals("00:00", ((TextView) test.findViewById(R.id.tvTimer)).getText().toString());
        // Only the first question was answered, and wrongly, so the score is 0.
        assertEquals("You got 0 out of 20", text(ShadowDialog.getLatestDialog(), R.id.tvDescription));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_review).performClick();
        // selectedarray stores picks 1-based, like the stored answers, so its first entry is the
        // wrong index plus one.
        assertEquals(wrong + 1, nextStarted(test).getIntArrayExtra("selectedarray")[0]);
    }

    @Test
    public void aClosedTestStopsItsTimer() throws Exception {
        MainActivity main = startApp().get();
        shadowOf(list(main)).performItemClick(2);
        Robolectric.buildActivity(TopikActivity.class, nextStarted(main)).setup().pause().stop().destroy();
        // 200 seconds is past the 185 by which the countdown ends in the timer test, so a timer
        // still running after destroy would have shown the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksToConfirmAndNoKeepsTheTimerGoing() throws Exception {
        TopikActivity test = openThirdTest(startApp().get());
        // Back does not leave at once; it shows a confirmation, and No only dismisses it.
        test.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(test.getString(R.string.exit_test_confirmation), text(confirm, R.id.tvDescription));
        confirm.findViewById(R.id.bt_no).performClick();
        assertFalse(confirm.isShowing());
        TextView timer = (TextView) test.findViewById(R.id.tvTimer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String later = timer.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Two readings 10 seconds apart must differ, showing the countdown still runs after No.
        assertNotEquals(later, timer.getText().toString());
        assertFalse(test.isFinishing());

        test.onBackPressed();
        // Yes on a second confirmation finishes the test.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertTrue(test.isFinishing());
    }

    @Test
    public void aReviewWithoutPicksCloses() throws Exception {
        startApp();
        // The intent carries a test id but no selectedarray, so the review has no picks to show
        // and must finish itself during setup.
        Intent intent = new Intent().putExtra("id_practice", 1);
        TopikTestResultActivity review = Robolectric.buildActivity(TopikTestResultActivity.class, intent).setup().get();
        assertTrue(review.isFinishing());
    }
}

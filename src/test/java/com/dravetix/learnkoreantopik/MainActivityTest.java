/*
 * Runs MainActivity end to end under Robolectric: the start screen's test list, the drawer's
 * navigation and outside actions, and the back-key sequence of drawer, rating prompt and exit
 * prompt. Each test starts the app afresh through AppTestSupport.startApp and checks what a user
 * would see or what intent leaves the app.
 */
package com.dravetix.learnkoreantopik;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravetix.learnkoreantopik.activities.PrivacyActivity;
import com.dravetix.learnkoreantopik.constants.AppData;
import com.dravetix.learnkoreantopik.fragments.GrammarFragment;
import com.dravetix.learnkoreantopik.fragments.TopikTestFragment;
import com.dravetix.learnkoreantopik.fragments.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.dravetix.learnkoreantopik.AppTestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheTenTestsWithTheirSavedScores() throws Exception {
        // Stores a best score of 12 under the key for index 3 before launch, so the fourth row,
        // "Topik test 4", must show it while the first row keeps 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("PrefsTopikTest", 0).edit()
                .putInt(AppData.getScoreKey(3), 12).commit();
        MainActivity activity = startApp().get();

        assertEquals("TOPIK Test", activity.getActionBar().getTitle());
        // These are the row counts the load is expected to produce: 200 questions, 11 grammar
        // entries and 5 confusing grammars.
        assertEquals(200, AppData.questionList.size());
        assertEquals(11, AppData.grammarInfos.size());
        assertEquals(5, AppData.confusingGrammars.size());
        ListView tests = list(activity);
        assertEquals(10, tests.getCount());
        assertEquals("Topik test 1|20 min|Best score: 0", row(tests, 0));
        assertEquals("Topik test 4|20 min|Best score: 12", row(tests, 3));
        // The mark stays INVISIBLE on row 0 and turns VISIBLE on row 3, the row with the stored
        // score.
        assertEquals(View.INVISIBLE, tests.getAdapter().getView(0, null, tests).findViewById(R.id.ivMark).getVisibility());
        assertEquals(View.VISIBLE, tests.getAdapter().getView(3, null, tests).findViewById(R.id.ivMark).getVisibility());
    }

    @Test
    public void eachDrawerItemPutsItsScreenAndTitleInPlace() throws Exception {
        MainActivity activity = startApp().get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        int[] titles = {R.string.grammar, R.string.confusing_grammar, R.string.videos, R.string.topik_test};
        Class<?>[] screens = {GrammarFragment.class, GrammarFragment.class, VideoFragment.class, TopikTestFragment.class};
        // Taps each item in turn on the same activity, so every check also covers leaving the
        // previous screen.
        for (int i = 0; i < titles.length; i++) {
            tapDrawer(activity, titles[i]);
            assertEquals(activity.getString(titles[i]), activity.getActionBar().getTitle().toString());
            assertEquals(screens[i], activity.getFragmentManager().findFragmentById(R.id.fragment_container).getClass());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
        // Tapping Videos and TOPIK Test after Confusing grammar leaves grammarType at the 1 that
        // item set.
        assertEquals(1, AppData.grammarType);
    }

    @Test
    public void rateFeedbackAndPolicyStartTheirScreens() throws Exception {
        MainActivity activity = startApp().get();
        tapDrawer(activity, R.string.rate_app);
        Intent rate = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The market link is built from the package name, so it changes if the application id
        // does.
        assertEquals("market://details?id=com.dravetix.learnkoreantopik", rate.getDataString());
        assertEquals(activity.getString(R.string.thank_for_your_review), ShadowToast.getTextOfLatestToast());

        tapDrawer(activity, R.string.feedback);
        Intent feedback = nextStarted(activity);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());
        assertTrue(feedback.getStringExtra(Intent.EXTRA_SUBJECT).contains("Learn Korean TOPIK"));

        tapDrawer(activity, R.string.privacy_policy);
        Intent policy = nextStarted(activity);
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        // Builds the policy screen from the very intent the drawer started, as the system would.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, policy).setup().get();
        assertEquals("Privacy policy", privacy.getActionBar().getTitle());
        ArrayList<View> policyText = new ArrayList<>();
        privacy.getWindow().getDecorView().findViewsWithText(policyText,
                privacy.getString(R.string.privacy_policy_text), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the window must show the full policy string.
        assertEquals(1, policyText.size());
    }

    @Test
    public void backClosesTheDrawerThenAsksForARatingThenToConfirmTheExit() throws Exception {
        MainActivity activity = startApp().get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        // With the drawer open, the first back only closes it, and no dialog appears.
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());

        // On the second back, with the drawer closed, the rating prompt comes up instead of the
        // exit prompt.
        activity.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rating_confirmation), text(rating, R.id.tvDescription));
        rating.findViewById(R.id.bt_rate).performClick();
        assertFalse(rating.isShowing());
        assertEquals("market://details?id=com.dravetix.learnkoreantopik", nextStarted(activity).getDataString());

        // After rating, the next back goes straight to the exit confirmation.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit_confirmation), text(exit, R.id.tvDescription));
        // No dismisses the dialog and keeps the activity running. A further back followed by Yes
        // then finishes it.
        exit.findViewById(R.id.bt_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitOnTheRatingDialogClosesTheAppAndAsksAgainNextTime() throws Exception {
        MainActivity activity = startApp().get();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_exit).performClick();
        assertTrue(activity.isFinishing());
        // A second start in the same test still offers rating, so leaving through bt_exit does not
        // stop the prompt from returning.
        MainActivity again = startApp().get();
        again.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_rate));
    }

    /**
     * Throws ClassCastException or NullPointerException if the id is missing from the dialog or is
     * not a TextView.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the real app under Robolectric. startApp waits for MainActivity's data load to fill
 * AppData. The tap helpers click views and then drain the main looper so queued work runs. row
 * flattens a list row into one string for comparison.
 */
package com.dravetix.learnkoreantopik;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravetix.learnkoreantopik.constants.AppData;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the launcher does and works its screens as a person would. */
public class AppTestSupport {

    /** MainActivity, started from the launcher, once its database load has finished. */
    public static ActivityController<MainActivity> startApp() throws InterruptedException {
        // A fresh empty list means the wait below ends only once this start has loaded rows, not
        // because an earlier test left them there.
        AppData.confusingGrammars = new ArrayList<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        // Polls at most 100 times, 100 ms apart, so a load that takes more than about ten seconds
        // fails the assertion below.
        for (int i = 0; i < 100 && AppData.confusingGrammars.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertFalse("database loaded", AppData.confusingGrammars.isEmpty());
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the drawer with the toolbar's button and taps the item with that title. */
    public static void tapDrawer(MainActivity activity, int titleRes) {
        ArrayList<View> buttons = new ArrayList<>();
        activity.findViewById(R.id.toolbar).findViewsWithText(buttons,
                activity.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        idle();
        ListView items = (ListView) activity.findViewById(R.id.nav_view);
        // Every item whose text equals the title is clicked, not just the first, because the loop
        // does not stop on a match.
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItemAtPosition(i).toString().equals(activity.getString(titleRes))) {
                shadowOf(items).performItemClick(i);
            }
        }
        idle();
    }

    public static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.listview);
    }

    /** The texts a list row shows, joined by "|". */
    public static String row(ListView list, int position) {
        StringBuilder texts = new StringBuilder();
        collect(list.getAdapter().getView(position, null, list), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            // The bar is added only once some text is present. Three views reading "Topik test 1",
            // "20 min" and "Best score: 0" give "Topik test 1|20 min|Best score: 0".
            texts.append(texts.length() > 0 ? "|" : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static Intent nextStarted(Activity activity) {
        // Takes the next started intent off Robolectric's queue, so each call returns a different
        // one, and null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}

/*
 * Checks the list screens against the loaded data and follows their taps. Grammar and
 * confusing-grammar rows open GrammarDetailActivity, video buttons open TopikVideos, and a tapped
 * video either starts its link or, with no network, shows a retry dialog. Screens are built from
 * the intents the app itself starts, so extras and AppData state carry over as they would in real
 * use.
 */
package com.dravetix.learnkoreantopik;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.dravetix.learnkoreantopik.activities.GrammarDetailActivity;
import com.dravetix.learnkoreantopik.activities.TopikVideos;
import com.dravetix.learnkoreantopik.constants.AppData;
import com.dravetix.learnkoreantopik.model.Question;
import com.dravetix.learnkoreantopik.model.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.dravetix.learnkoreantopik.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Taps a row of the list on screen and opens the detail screen it starts. */
    private static GrammarDetailActivity openDetail(MainActivity main, int position) {
        // The detail screen reads grammarType from AppData, so the drawer item tapped before this
        // decides which list it indexes.
        shadowOf(list(main)).performItemClick(position);
        Intent intent = nextStarted(main);
        // -1 as the default tells a missing extra apart from a real position 0.
        assertEquals(position, intent.getIntExtra("value_position", -1));
        return Robolectric.buildActivity(GrammarDetailActivity.class, intent).setup().get();
    }

    private static String info(GrammarDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.tvInfo)).getText().toString();
    }

    @Test
    public void theGrammarListShowsTheDatabaseRowsAndOpensTheirDetail() throws Exception {
        MainActivity main = startApp().get();
        tapDrawer(main, R.string.grammar);
        ListView grammar = list(main);
        assertEquals(11, grammar.getCount());
        Word entry = AppData.grammarInfos.get(2);
        // Row 2 is numbered 3. The info is compared after Html.fromHtml, which turns each <br/>
        // into a newline.
        assertEquals("3|을/를|" + entry.getExample().replace("<br/>", "\n"), row(grammar, 2));

        GrammarDetailActivity detail = openDetail(main, 2);
        assertEquals("을/를", detail.getActionBar().getTitle());
        // For grammar infos the subtitle is the entry's category, here the expected "Object
        // particle".
        assertEquals("Object particle", detail.getActionBar().getSubtitle());
        assertTrue(info(detail).contains("\n밥을 먹어요. I eat a meal."));
    }

    @Test
    public void theConfusingGrammarListShowsTheDatabaseRowsAndOpensTheirDetail() throws Exception {
        MainActivity main = startApp().get();
        tapDrawer(main, R.string.confusing_grammar);
        ListView grammar = list(main);
        assertEquals(5, grammar.getCount());
        // Only the start of the row is checked, the number and title. The HTML info after it is
        // left out.
        assertTrue(row(grammar, 2).startsWith("3|안 vs 못|"));

        Question entry = AppData.confusingGrammars.get(2);
        GrammarDetailActivity detail = openDetail(main, 2);
        assertEquals("안 vs 못", detail.getActionBar().getTitle());
        assertEquals(entry.getExplanation(), detail.getActionBar().getSubtitle());
        assertTrue(info(detail).contains("\n술을 안 마셔요."));
    }

    @Test
    public void eachVideoButtonOpensItsCategory() throws Exception {
        MainActivity main = startApp().get();
        tapDrawer(main, R.string.videos);
        int[] buttons = {R.id.btVideoBasic, R.id.btVideoReading, R.id.btVideoConversation, R.id.btVideoTopik};
        int[] titles = {R.array.video_basic, R.array.video_read, R.array.video_conver, R.array.video_topik};
        int[] names = {R.string.video_basic, R.string.video_read, R.string.video_conver, R.string.video_topik};
        for (int i = 0; i < buttons.length; i++) {
            // Clicks all four buttons on one main screen. nextStarted consumes each intent, so
            // each pass gets the one its own click started.
            main.findViewById(buttons[i]).performClick();
            TopikVideos videos = Robolectric.buildActivity(TopikVideos.class, nextStarted(main)).setup().get();
            assertEquals(main.getString(names[i]), videos.getActionBar().getTitle());
            String[] expected = main.getResources().getStringArray(titles[i]);
            assertEquals(expected.length, list(videos).getCount());
            // Row 4 is numbered 5, because the numbering is one-based, and shows the fifth title
            // of the category's array.
            assertEquals("5|" + expected[4], row(list(videos), 4));
        }
    }

    @Test
    public void aTappedVideoOpensItsLinkOnlineAndTheNoConnectionDialogOffline() throws Exception {
        // Set directly because the screen is built with no intent. 2 picks the conversation
        // category and its arrVideoConversasion links.
        AppData.videoType = 2;
        TopikVideos videos = Robolectric.buildActivity(TopikVideos.class).setup().get();
        shadowOf(list(videos)).performItemClick(1);
        Intent open = nextStarted(videos);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(videos.getResources().getStringArray(R.array.arrVideoConversasion)[1], open.getDataString());

        ConnectivityManager connectivity = (ConnectivityManager) videos.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same tap starts nothing and shows the offline dialog
        // instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(list(videos)).performItemClick(1);
        assertNull(nextStarted(videos));
        android.app.Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        // btTry is expected to dismiss the dialog.
        offline.findViewById(R.id.btTry).performClick();
        assertFalse(offline.isShowing());
    }
}

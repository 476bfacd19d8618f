/*
 * Drives the detail screens as a user would. GrammerTensesDetails is started directly with the
 * extras its list row would pass, while category and phrase details are reached by tapping home
 * tiles and list rows through AppScreens. The tests check which rows each expanded group shows,
 * that only one group stays expanded, when interstitials are requested, and that voice buttons
 * speak through the shared AppController.tts, whose speech stops when the screen pauses or
 * finishes.
 */
package com.selreno.learnchinese;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ExpandableListView;

import com.selreno.learnchinese.Activities.AppController;
import com.selreno.learnchinese.Activities.CategoryDetails;
import com.selreno.learnchinese.Activities.GrammerTensesDetails;
import com.selreno.learnchinese.Activities.PhraseDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;

import static com.selreno.learnchinese.AppScreens.logs;
import static com.selreno.learnchinese.AppScreens.openStarted;
import static com.selreno.learnchinese.AppScreens.openTile;
import static com.selreno.learnchinese.AppScreens.row;
import static com.selreno.learnchinese.AppScreens.startStarted;
import static com.selreno.learnchinese.AppScreens.tapRow;
import static com.selreno.learnchinese.AppScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /** Starts GrammerTensesDetails with the extras that AllListAdapter puts for a tapped row. */
    private static ActivityController<GrammerTensesDetails> startGroups(String type, String name, String urdu) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrammerTensesDetails.class)
                .putExtra("TTYPE", type).putExtra("gname", name).putExtra("gurdu", urdu);
        return Robolectric.buildActivity(GrammerTensesDetails.class, intent).setup();
    }

    private static ExpandableListView groups(GrammerTensesDetails screen) {
        return screen.findViewById(R.id.g_details_expListView);
    }

    private static View child(ExpandableListView groups, int group, int child) {
        // Asks the adapter for the child view directly, with no view to reuse, so the text read
        // does not depend on what the list has laid out.
        return groups.getExpandableListAdapter().getChildView(group, child, false, null, groups);
    }

    private static long interstitialRequests() {
        // Counts only Ads messages that start with Interstitial, so banner messages logged in
        // between do not change the number.
        return logs("Ads").stream().filter(message -> message.startsWith("Interstitial")).count();
    }

    @Test
    public void eachExpandedGroupShowsItsOwnRows() {
        ExpandableListView grammar = groups(startGroups("GRAMMER", "Noun", "اسم").get());
        assertEquals(3, grammar.getExpandableListAdapter().getGroupCount());
        grammar.expandGroup(1);
        assertEquals("书 (shū) – book", text(child(grammar, 1, 0), R.id.tvexpanditemEnglish));

        ExpandableListView tense = groups(startGroups("TENSES", "Present Simple Tense", "فعل حال مطلق").get());
        assertEquals(4, tense.getExpandableListAdapter().getGroupCount());
        tense.expandGroup(2);
        // Group 2 of Present Simple Tense holds two example rows, and the second, at index 1, is
        // the negative sentence.
        assertEquals(2, tense.getExpandableListAdapter().getChildrenCount(2));
        View negative = child(tense, 2, 1);
        assertEquals("她不吃肉。(Tā bù chī ròu.) – She does not eat meat.", text(negative, R.id.tvexpanditemEnglish));
        assertEquals("(وہ گوشت نہیں کھاتی۔)", text(negative, R.id.tvexpanditemUrdu));
    }

    @Test
    public void oneGroupIsOpenAtATimeAndEverySecondExpansionRequestsAnInterstitial() {
        for (String[] item : Arrays.asList(new String[] {"GRAMMER", "Noun"},
                new String[] {"TENSES", "Present Simple Tense"})) {
            ExpandableListView screen = groups(startGroups(item[0], item[1], "").get());
            // The count is taken after the screen is set up, so requests made while starting stay
            // out of the comparison.
            long requests = interstitialRequests();
            screen.expandGroup(0);
            // The first expansion must not request an interstitial; only the second expansion adds
            // exactly one.
            assertEquals(requests, interstitialRequests());
            screen.expandGroup(2);
            // Expanding group 2 must collapse the open group 0.
            assertFalse(screen.isGroupExpanded(0));
            assertTrue(screen.isGroupExpanded(2));
            assertEquals(requests + 1, interstitialRequests());
        }
    }

    @Test
    public void voiceButtonSpeaksTheWordAndSpeechStopsWhenTheScreenPauses() throws Exception {
        // Tile 1 lists categories and row 20 is Fruit, whose first word is Grapes.
        tapRow(openTile("ENGLISH", 1), 20);
        ActivityController<CategoryDetails> fruit = startStarted();
        ShadowTextToSpeech tts = shadowOf(AppController.tts);

        row(fruit.get(), R.id.detailsListview, 0).findViewById(R.id.voiceButton).performClick();
        assertEquals("(葡萄)", tts.getLastSpokenText());
        // QUEUE_FLUSH drops anything still being spoken, so each tap says only the newest text.
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
        fruit.pause();
        assertTrue(tts.isStopped());
    }

    @Test
    public void phraseAndGrammarRowsSpeakTheirTextAndSpeechStopsWhenTheScreenFinishes() throws Exception {
        // Tile 2 lists phrase topics and row 3 is Say Thanks.
        tapRow(openTile("ENGLISH", 2), 3);
        PhraseDetailsActivity thanks = openStarted();
        ShadowTextToSpeech tts = shadowOf(AppController.tts);
        row(thanks, R.id.listviewPhrasesDetails, 0).findViewById(R.id.voiceButtonPhraseItemDetail).performClick();
        assertEquals("(非常感谢。)", tts.getLastSpokenText());

        GrammerTensesDetails noun = startGroups("GRAMMER", "Noun", "اسم").get();
        groups(noun).expandGroup(2);
        child(groups(noun), 2, 0).findViewById(R.id.voiceButtonExpandGrammerDetails).performClick();
        assertEquals("我有一本书。(Wǒ yǒu yī běn shū.) – I have a book.", tts.getLastSpokenText());
        // Checking that speech is still running first shows that the stop below comes from finish
        // and not from an earlier step.
        assertFalse(tts.isStopped());
        noun.finish();
        assertTrue(tts.isStopped());
    }
}

/*
 * Checks the list screens reached from the first four home tiles and the detail screens their rows
 * open. It covers row counts, the texts in each row, and searching the alphabetical list. It also
 * checks that an Urdu setting shows Urdu texts in the same positions. Each test navigates through
 * AppScreens from a fresh start with the language stored.
 */
package com.selreno.learnchinese;

import android.database.DataSetObserver;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.selreno.learnchinese.Activities.AllActivity;
import com.selreno.learnchinese.Activities.CategoryDetails;
import com.selreno.learnchinese.Activities.PhraseDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.selreno.learnchinese.AppScreens.idle;
import static com.selreno.learnchinese.AppScreens.openStarted;
import static com.selreno.learnchinese.AppScreens.openTile;
import static com.selreno.learnchinese.AppScreens.row;
import static com.selreno.learnchinese.AppScreens.rowCount;
import static com.selreno.learnchinese.AppScreens.tapRow;
import static com.selreno.learnchinese.AppScreens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Types the query into the search field and waits for the filtered rows; a null query goes to
     * the list's filter itself, as a caller clearing the search may pass it.
     */
    private static List<String> search(AllActivity screen, String query) throws Exception {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.allListview)).getAdapter();
        // An array holds the flag so the anonymous observer can set it.
        final boolean[] changed = {false};
        // The observer is registered before the query is sent, so a change made by the filter
        // cannot be missed.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // A null query is passed to the adapter's filter directly instead of being typed into the
        // search field.
        if (query == null) {
            ((Filterable) adapter).getFilter().filter(null);
        } else {
            ((SearchView) screen.findViewById(R.id.searchV)).setQuery(query, false);
        }
        // Polls at most 500 times, 10 ms apart, which is about five seconds. It idles the main
        // looper each time so that filter results posted to it are delivered, and stops as soon as
        // the adapter reports a change.
        for (int wait = 0; !changed[0] && wait < 500; wait++) {
            Thread.sleep(10);
            idle();
        }
        List<String> shown = new ArrayList<String>();
        // Reads each shown row as the adapter binds it, keeping the text of the word column.
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(text(row(screen, R.id.allListview, i), R.id.textViewChoiselanguage));
        }
        return shown;
    }

    @Test
    public void alphabeticalTileListsEveryWordUnderItsLetter() throws Exception {
        AllActivity screen = openTile("ENGLISH", 0);

        // The alphabetical list holds 20 words; the first row carries the heading A and the last,
        // at index 19, the heading W.
        assertEquals(20, rowCount(screen, R.id.allListview));
        View first = row(screen, R.id.allListview, 0);
        assertEquals("A", text(first, R.id.textViewAlphabets));
        assertEquals("Answer", text(first, R.id.textViewChoiselanguage));
        assertEquals("(答案)", text(first, R.id.textViewChinese));
        assertEquals("Dá'àn", text(first, R.id.textViewChineseTrans));
        assertEquals("W", text(row(screen, R.id.allListview, 19), R.id.textViewAlphabets));
    }

    @Test
    public void searchFiltersByEnglishMeaningIgnoringCaseAndClearingShowsEveryRow() throws Exception {
        AllActivity screen = openTile("ENGLISH", 0);

        // AN matches regardless of case anywhere in the English word, so all six words containing
        // an are listed, in alphabetical order.
        assertEquals(Arrays.asList("Answer", "Ant", "Banana", "Hand", "Mango", "Orange"),
                search(screen, "AN"));
        // An empty query shows all 20 rows again.
        assertEquals(20, search(screen, "").size());
        search(screen, "AN");
        // So does a null query after a filter has narrowed the list.
        assertEquals(20, search(screen, null).size());
    }

    @Test
    public void searchMatchesOnlyTheEnglishMeaning() throws Exception {
        AllActivity screen = openTile("URDU", 0);

        // With Urdu stored, the English word apple finds the row, which shows the Urdu word.
        assertEquals(Arrays.asList("سیب"), search(screen, "apple"));
        // Searching for the shown Urdu word itself finds nothing, so only the English meaning is
        // matched.
        assertEquals(0, search(screen, "سیب").size());
    }

    @Test
    public void categoryTileListsTheCategoriesAndATapShowsItsWords() throws Exception {
        AllActivity categories = openTile("ENGLISH", 1);
        // There are 33 categories, and Fruit sits at position 20.
        assertEquals(33, rowCount(categories, R.id.allListview));
        assertEquals("Fruit", text(row(categories, R.id.allListview, 20), R.id.textViewChoiselanguage));

        tapRow(categories, 20);
        CategoryDetails fruit = openStarted();
        assertEquals("Fruit", text(fruit.getWindow().getDecorView(), R.id.tv_cat_details_EngHeading));
        // Fruit holds two words, the first being Grapes with its Chinese word and transliteration.
        assertEquals(2, rowCount(fruit, R.id.detailsListview));
        View grapes = row(fruit, R.id.detailsListview, 0);
        assertEquals("Grapes", text(grapes, R.id.textVdetailChoice));
        assertEquals("(葡萄)", text(grapes, R.id.textVdetailChinese));
        assertEquals("Pútáo", text(grapes, R.id.textVdetailChinesetransliteration));
    }

    @Test
    public void phraseTileListsTheTopicsAndATapShowsItsPhrases() throws Exception {
        AllActivity topics = openTile("ENGLISH", 2);
        // There are seven phrase topics; position 3 is Say Thanks, which holds two lines.
        assertEquals(7, rowCount(topics, R.id.allListview));

        tapRow(topics, 3);
        PhraseDetailsActivity thanks = openStarted();
        assertEquals("Say Thanks", text(thanks.getWindow().getDecorView(), R.id.tv_phrases_Choice_hdng));
        assertEquals(2, rowCount(thanks, R.id.listviewPhrasesDetails));
        View line = row(thanks, R.id.listviewPhrasesDetails, 0);
        assertEquals("Thank you very much.", text(line, R.id.tvphraseChoice));
        assertEquals("(非常感谢。)", text(line, R.id.tvphraseChinese));
    }

    @Test
    public void conversationTileListsTheTopicsAndATapShowsItsLines() throws Exception {
        AllActivity topics = openTile("ENGLISH", 3);
        // There are ten conversation topics; position 5 is At Restaurant, whose two lines come in
        // ID order.
        assertEquals(10, rowCount(topics, R.id.allListview));

        tapRow(topics, 5);
        PhraseDetailsActivity restaurant = openStarted();
        assertEquals("At Restaurant", text(restaurant.getWindow().getDecorView(), R.id.tv_phrases_Choice_hdng));
        assertEquals(Arrays.asList("Can I see the menu, please?", "Of course, here is the menu."), Arrays.asList(
                text(row(restaurant, R.id.listviewPhrasesDetails, 0), R.id.tvphraseChoice),
                text(row(restaurant, R.id.listviewPhrasesDetails, 1), R.id.tvphraseChoice)));
    }

    @Test
    public void urduListsAndDetailRowsShowTheUrduMeanings() throws Exception {
        AllActivity categories = openTile("URDU", 1);
        assertEquals("پھل", text(row(categories, R.id.allListview, 20), R.id.textViewChoiselanguage));
        tapRow(categories, 20);
        CategoryDetails fruit = openStarted();
        assertEquals("پھل", text(fruit.getWindow().getDecorView(), R.id.tv_cat_details_EngHeading));
        assertEquals("انگور", text(row(fruit, R.id.detailsListview, 0), R.id.textVdetailChoice));

        // Opening another tile starts the app again from its launcher intent, with Urdu stored.
        AllActivity topics = openTile("URDU", 2);
        assertEquals("شکریہ کے لئے", text(row(topics, R.id.allListview, 3), R.id.textViewChoiselanguage));
        tapRow(topics, 3);
        PhraseDetailsActivity thanks = openStarted();
        assertEquals("آپ کا بہت شکریہ۔", text(row(thanks, R.id.listviewPhrasesDetails, 0), R.id.tvphraseChoice));
    }
}

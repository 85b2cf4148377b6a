/*
 * Walks search from the input screen to its results. SearchInputActivity is opened and its hot
 * words are checked; typing fills the suggestions, and the keyboard's search action starts
 * ProductListActivity. That list is built from the very intent that was started, then checked for
 * one match and one non-match.
 */
package com.lannenix.lannenix.search;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Search: hot words, suggestions as the user types, the search itself, then its product list. */
public class SearchJobsTest extends BackendTest {

    @Test
    public void searchShowsHotWordsAndSuggestionsThenListsTheMatches() {
        SearchInputActivity search = Robolectric.buildActivity(SearchInputActivity.class).setup().get();
        settle(1);
        draw(search);
        View root = search.getWindow().getDecorView();
        // "lipstick" is a hot word, shown before anything is typed.
        assertNotNull(text(root, "lipstick"));

        // Typing alone brings up a matching product as a suggestion; no search action has been
        // sent yet.
        search.etSearch.setText("cream");
        settle(1);
        assertNotNull(text(root, "Aqua Pure Night Cream 50ml"));

        // IME_ACTION_SEARCH is what the keyboard's search key sends; it starts a new list screen
        // rather than showing results in place.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        // Built from next, so the list gets exactly the extras the search screen put on the
        // intent.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, next).setup().get();
        settle(2);
        draw(list);
        View listRoot = list.getWindow().getDecorView();
        assertNotNull(text(listRoot, "Herb Lab Calming Cream"));
        assertNull(text(listRoot, "Rosa Velvet Lipstick Red"));
    }
}

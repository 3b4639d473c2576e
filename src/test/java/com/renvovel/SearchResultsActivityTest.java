/*
 * Drives search as a user would. Typing in the toolbar's SearchView fills the suggestion list, and
 * submitting starts SearchResultsActivity, whose RecyclerGridAdapter rows are read back as recipe
 * names. The advanced-search checkboxes in MainActivity start the same activity with filters.
 * Every helper follows one pattern: pop the next started intent from MainActivity's shadow, build
 * and set up that activity by hand, then idle so the stub server's answers arrive. Expected lists
 * hold seeded recipes in the order the results show them.
 */
package com.renvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevio.adapter.RecyclerGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The toolbar search with suggestions, and the advanced search of the right-hand drawer. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsActivityTest {

    @Test
    public void theToolbarSearchSuggestsAndFindsWhatEachQueryNames() {
        MainActivity main = Host.startApp().get();
        SearchView search = searchView(main);

        // Passing false only changes the text, so suggestions load but no search is started.
        search.setQuery("sal", false);
        Host.idle(10);
        ListView suggestions = main.findViewById(R.id.suggestionsIn);
        assertEquals(List.of("Ensalada mediterránea", "Merluza en salsa verde", "Salmorejo cordobés"), items(suggestions));

        // Each submit pops one started intent from the queue, so queries are submitted and checked
        // one at a time.
        assertEquals(List.of("Huevos rotos con jamón", "Tortilla de patatas"), results(submit(main, search, "patata")));
        SearchResultsActivity arroz = submit(main, search, "arroz");
        assertEquals(List.of("Paella valenciana", "Arroz con leche"), results(arroz));

        RecyclerView list = arroz.findViewById(R.id.recycler_view);
        List<RecyclerGridAdapter.LineItem> items = ((RecyclerGridAdapter) list.getAdapter()).mItems;
        // Some grid rows have no item, so the paella row's adapter position is found by scanning
        // for its name under key n. It can differ from its index in results().
        int paella = 0;
        while (items.get(paella).getItem() == null || !"Paella valenciana".equals(items.get(paella).getItem().optString("n"))) paella++;
        // Scrolling and idling lay the row out, so findViewHolderForAdapterPosition returns a
        // holder rather than null.
        list.scrollToPosition(paella);
        Host.idle(2);
        list.findViewHolderForAdapterPosition(paella).itemView.performClick();
        Intent recipe = shadowOf(arroz).getNextStartedActivity();
        assertEquals(com.melvevio.view.Recipe.class.getName(), recipe.getComponent().getClassName());
    }

    @Test
    public void aQueryWithNoResultSaysSo() {
        MainActivity main = Host.startApp().get();
        SearchView search = searchView(main);

        SearchResultsActivity found = submit(main, search, "chocolate");

        assertEquals(List.of(), results(found));
        assertEquals("No encontramos resultados para chocolate",
                ((TextView) found.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void theAdvancedSearchFiltersByCuisineAndAllergy() {
        MainActivity main = Host.startApp().get();
        main.openAdvancedSearch();
        Host.idle(5);
        main.findViewById(R.id.c_espanola).performClick();
        main.findViewById(R.id.c_gluten).performClick();
        main.findViewById(R.id.searchButton).performClick();

        List<String> spanish = results(started(main));
        // With both boxes ticked, five recipes come back and neither named dish is among them.
        assertEquals(5, spanish.size());
        assertTrue(!spanish.contains("Salmorejo cordobés") && !spanish.contains("Merluza en salsa verde"));

        ((CheckBox) main.findViewById(R.id.c_espanola)).setChecked(false);
        // The first box is unticked with setChecked rather than a click. Ticking Mexican while the
        // second box stays ticked is expected to find nothing.
        main.findViewById(R.id.c_mexicana).performClick();
        Host.idle(11);
        main.findViewById(R.id.searchButton).performClick();
        assertEquals(List.of(), results(started(main)));
    }

    private static SearchView searchView(MainActivity main) {
        return (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
    }

    private static SearchResultsActivity submit(MainActivity main, SearchView search, String query) {
        search.setQuery(query, true);
        return started(main);
    }

    private static SearchResultsActivity started(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchResultsActivity found = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        Host.idle(15);
        return found;
    }

    /**
     * Only rows whose item carries key k count as results; rows without an item or without that
     * key are skipped. Any other adapter type gives an empty list.
     */
    private static List<String> results(SearchResultsActivity found) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) found.findViewById(R.id.recycler_view)).getAdapter();
        if (adapter instanceof RecyclerGridAdapter) {
            for (RecyclerGridAdapter.LineItem item : ((RecyclerGridAdapter) adapter).mItems) {
                if (item.getItem() != null && item.getItem().has("k")) names.add(item.getItem().optString("n"));
            }
        }
        return names;
    }

    private static List<String> items(ListView list) {
        List<String> out = new ArrayList<>();
        // The null check lets a list with no adapter give an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return out;
    }
}

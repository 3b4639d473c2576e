/*
 * Opens the classification listing in two ways from the home screen and checks its recipes. A tap
 * on the first item of the first family row must start Clasification with key "11", and the
 * listing must show a known recipe. A tap on the second slide must start it with key "3185", and
 * scrolling must load the later page that holds the oldest recipe. Robolectric does no layout by
 * itself, so each test measures and lays out its RecyclerViews before finding rows by their text.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevio.view.home.MainHome;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A classification listing, opened from a home family's item or a home slide, with paging. */
@RunWith(RobolectricTestRunner.class)
public class ClasificationTest {

    @Test
    public void aHomeFamilyItemOpensItsClassificationWithItsRecipes() {
        MainActivity main = Host.startApp().get();
        MainHome home = (MainHome) main.getSupportFragmentManager().findFragmentByTag(MainActivity.MAIN_CONTENT_ID);
        RecyclerView family = home.binding.containerMainFamilies.getChildAt(0).findViewById(R.id.list);
        // Until the list is measured and laid out it has no child views, and
        // findViewHolderForAdapterPosition(0) would return null.
        family.measure(0, 0);
        family.layout(0, 0, 1080, 400);
        family.findViewHolderForAdapterPosition(0).itemView.performClick(); // "Huevos"

        // The item starts the activity from the application context, so the intent is read from
        // the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("11", next.getStringExtra("mClave"));
        Activity listing = Robolectric.buildActivity(Clasification.class, next).setup().get();
        Host.idle(30);

        RecyclerView list = listing.findViewById(R.id.recycler_view);
        // An exact width and a height of up to 4000 pixels let the first page of rows bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "Huevos rotos con jamón", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertTrue(!found.isEmpty());
    }

    @Test
    public void aSlideOpensItsClassificationWhichLoadsItsSecondPageAtTheEnd() {
        MainActivity main = Host.startApp().get();
        MainHome home = (MainHome) main.getSupportFragmentManager().findFragmentByTag(MainActivity.MAIN_CONTENT_ID);
        // The slides' adapter is set once the home data arrives; reading the pager earlier would
        // find no child.
        Host.until(() -> home.binding.pager.getAdapter() != null);
        shadowOf(main).clearNextStartedActivities();
        Sections.tapRow((RecyclerView) home.binding.pager.getChildAt(0), 1); // seed slide 2: "clasificacion" 3185
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("3185", next.getStringExtra("mClave"));
        Activity listing = Robolectric.buildActivity(Clasification.class, next).setup().get();

        // 11 recipes, 10 a page: the oldest comes with page 2, asked for when the list is scrolled to its end
        RecyclerView list = listing.findViewById(R.id.recycler_view);
        ArrayList<View> found = new ArrayList<>();
        // Each of up to 40 passes idles, lays out a 1920-pixel list, scrolls far past its end to
        // ask for the next page, and searches for the oldest recipe. The loop stops as soon as it
        // is found.
        for (int i = 0; i < 40 && found.isEmpty(); i++) {
            Host.idle(5);
            // The adapter is null until the first page arrives, so those passes only idle.
            if (list.getAdapter() != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                list.scrollBy(0, 20000);
                list.findViewsWithText(found, "Hummus de garbanzos", View.FIND_VIEWS_WITH_TEXT);
            }
        }
        assertTrue(!found.isEmpty());
    }
}

/*
 * The tests start the app on its default home screen and read the MainHome fragment from the main
 * content slot. They check the recipe grid, the interstitial observer, paging on scroll,
 * pull-to-refresh and the error view. The animator's displayed child tells content (0) from error
 * (1). The server-down test stops StubServer and always starts it again.
 */
package com.melvevio.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevio.stubserver.StubServer;
import com.melvevio.view.Recipe;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home feed (the drawer's default) and its banner for a user who is not PRO. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {

    static MainHome home(MainActivity main) {
        return (MainHome) main.getSupportFragmentManager().findFragmentByTag(MainActivity.MAIN_CONTENT_ID);
    }

    /**
     * The grid is measured at 1080 px wide and up to 4000 px tall, then laid out, so view holders
     * exist for findViewHolderForAdapterPosition.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void theHomeFeedShowsTheSeedRecipesAndATapOpensTheRecipe() {
        MainHome home = home(Host.startApp().get());
        RecyclerView grid = laidOut(home.binding.homeRecipes);

        // a page of 20 of the 21 seed recipes and, for a user who is not PRO, an ad row after every sixth
        assertEquals(23, grid.getAdapter().getItemCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tortilla de patatas", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // Item 0 is taken to be a recipe row, since its title and video badge are read.
        assertEquals(View.GONE, first.findViewById(R.id.hasVideo).getVisibility()); // a recipe with no video
        assertTrue(home.binding.compilationContainer.rcvCookingIdeas.getAdapter().getItemCount() > 0);
        assertEquals(0, home.binding.animator.getDisplayedChild());

        first.performClick();
        // The start is read from the application's shadow because the click starts the activity
        // through the adapter's context.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Recipe.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aUserWhoIsNotProGetsTheInterstitialAskedForAndTheScreenGoesOn() {
        MainActivity main = Host.startApp().get();

        // the home asked for the interstitial; the stand-ins report no fill and nothing is shown
        assertTrue(MainActivity.startInterstitial.hasActiveObservers());
        assertEquals(0, home(main).binding.animator.getDisplayedChild());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void pullToRefreshAfterTheSecondPageShowsTheFirstPageAloneAndTheFamiliesOnce() {
        MainHome home = home(Host.startApp().get());
        RecyclerView grid = home.binding.homeRecipes;
        android.widget.LinearLayout families = home.binding.containerMainFamilies;
        int firstPage = grid.getAdapter().getItemCount();
        // Scrolling the nested scroll view past the end asks for the next page.
        home.binding.parentNestedScroll.scrollTo(0, 100000); // to the end of the grid: page 2 is asked for
        Host.until(() -> grid.getAdapter().getItemCount() > firstPage);
        // The second page adds only one item, the 21st seed recipe, and no new ad row after it.
        assertEquals(firstPage + 1, grid.getAdapter().getItemCount()); // the oldest recipe
        // The adapter and the first family view are kept, so the wait below can tell when refresh
        // has replaced both.
        RecyclerView.Adapter<?> paged = grid.getAdapter();
        View oldFamily = families.getChildAt(0);

        home.onRefresh();
        Host.until(() -> grid.getAdapter() != paged && families.getChildAt(0) != oldFamily);

        assertEquals(firstPage, grid.getAdapter().getItemCount());
        // Four family views remain after refresh, so the families were not added a second time.
        assertEquals(4, families.getChildCount());
    }

    @Test
    public void withTheServerDownPullToRefreshShowsTheErrorView() {
        MainHome home = home(Host.startApp().get());
        // The server is stopped after the first load, so only the refresh fails.
        StubServer.stop();
        try {
            home.onRefresh();
            Host.idle(30);
            assertEquals(1, home.binding.animator.getDisplayedChild());
        } finally {
            // The finally block starts the server again even when the assertion fails, so later
            // tests still have it.
            Host.server();
        }
    }
}

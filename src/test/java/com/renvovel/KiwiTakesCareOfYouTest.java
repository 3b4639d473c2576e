/*
 * Follows a user from the home slider into the takes-care-of-you section and on to an article and
 * a recipe. The test waits for the home pager's adapter, taps the third slide and builds
 * KiwiTakesCareOfYou from the started intent. It waits for both lists to get adapters before
 * counting nutritionist pages, family items and articles. tapRowShowing finds a recipe row by its
 * text, laying the list out by hand so that rows get bound.
 */
package com.renvovel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvevio.view.Article;
import com.melvevio.view.Recipe;
import com.melvevio.view.home.MainHome;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "takes care of you" section, from the home slide "tecuida": nutritionists, family, recipes and articles. */
@RunWith(RobolectricTestRunner.class)
public class KiwiTakesCareOfYouTest {

    @Test
    public void theSlideOpensTheSectionWithItsNutritionistsRecipesAndArticles() {
        MainActivity main = Host.startApp().get();
        MainHome home = (MainHome) main.getSupportFragmentManager().findFragmentByTag(MainActivity.MAIN_CONTENT_ID);
        Host.until(() -> home.binding.pager.getAdapter() != null);
        // Clears intents left by app start, so the next one read is the slide's.
        shadowOf(main).clearNextStartedActivities();
        Sections.tapRow((RecyclerView) home.binding.pager.getChildAt(0), 2); // seed slide 3: "tecuida"
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(KiwiTakesCareOfYou.class.getName(), next.getComponent().getClassName());

        KiwiTakesCareOfYou care = Robolectric.buildActivity(KiwiTakesCareOfYou.class, next).setup().get();
        RecyclerView recipes = care.findViewById(R.id.feedRecipesTakesCareOfYou);
        RecyclerView articles = care.findViewById(R.id.articles_list);
        // Both lists are filled from server answers, so the counts below wait on their adapters.
        Host.until(() -> recipes.getAdapter() != null && articles.getAdapter() != null);
        assertEquals(3, ((ViewPager) care.findViewById(R.id.pager_nutritionist)).getAdapter().getCount());
        assertEquals(1, ((RecyclerView) care.findViewById(R.id.first_list)).getAdapter().getItemCount()); // family "cuida": "Comer sano"
        assertEquals(2, articles.getAdapter().getItemCount()); // the seed's articles of classification 6705

        Sections.tapFirstItem(articles);
        assertEquals(Article.class.getName(), Sections.nextStarted(care));
        tapRowShowing(recipes, "Tortilla de patatas");
        assertEquals(Recipe.class.getName(), Sections.nextStarted(care));
    }

    /**
     * Tries each position in turn; scrolling binds nothing until a measure and layout pass, done
     * here at a fixed 1080 by 1920, so the holder is looked up only after it. The first row that
     * contains the text is tapped; if none does, the test fails.
     */
    private static void tapRowShowing(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            ArrayList<View> found = new ArrayList<>();
            if (row != null) {
                row.itemView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
            if (!found.isEmpty()) {
                row.itemView.performClick();
                // Lets the click start its activity before the caller reads it.
                Host.idle(10);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}

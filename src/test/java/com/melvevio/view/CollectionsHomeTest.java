package com.melvevio.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import android.app.AlertDialog;

import com.melvevio.Aplication.AppConstants;
import com.melvevio.stubserver.StubServer;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.Predicate;

/** My account from the drawer; its favourites, my collections and my recipes tabs. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsHomeTest {

    /** The server's data changes in these tests: the next test starts from the seed. */
    @After
    public void freshServer() {
        StubServer.stop();
    }

    private MainActivity main;

    /** Lucía, logged in, on recipe 101 opened as a recipe card opens it. */
    private Recipe onRecipe() {
        AppConstants.INSTANCE.setLastClickTime(0);
        main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        Recipe.Companion.open(main, "", "101", false);
        Recipe recipe = Robolectric.buildActivity(Recipe.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Host.idle(30);
        return recipe;
    }

    /** Opens my account from the drawer on tab {@code tab}; whether it comes to show {@code text}. */
    private static boolean tabShows(MainActivity main, int tab, String text) {
        CollectionsHome home = (CollectionsHome) Sections.open(main, R.id.fragment_collections);
        home.mViewPager.setCurrentItem(tab);
        for (int i = 0; i < 40; i++) {
            Host.idle(5);
            if (home.getMyProfileAdapter().getRegisteredFragment(tab).getView() != null
                    && RecipeTest.screen(home.getMyProfileAdapter().getRegisteredFragment(tab).getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the dialog the test expects to be the latest one shown. */
    private static AlertDialog shown(Predicate<AlertDialog> expected) {
        Host.until(() -> expected.test(ShadowAlertDialog.getLatestAlertDialog()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits until the server keeps recipe 101 in one of the user's collections. */
    private static void untilKept() {
        Host.until(() -> StubServer.store().favourites(101) != 0);
    }

    @Test
    public void theFavouritesTabListsAFavouritedRecipe() {
        onRecipe().bindingRecipeContent.actionsCookBook.addFavorits.performClick();
        untilKept();
        assertTrue(tabShows(main, 0, "Tortilla de patatas"));
    }

    @Test
    public void theMyCollectionsTabListsANewCollection() {
        onRecipe().bindingRecipeContent.actionsCookBook.addCollections.performClick();
        shown(d -> d != null && d.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString()
                .equals(main.getString(R.string.collection_new_title))).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AlertDialog name = shown(d -> d != null && d.findViewById(R.id.collectionName) != null);
        ((EditText) name.findViewById(R.id.collectionName)).setText("Cenas");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        untilKept();
        assertTrue(tabShows(main, 1, "Cenas"));
    }

    /** The tab's first page starts at the user's first recipe. */
    @Test
    public void theMyRecipesTabListsTheUsersRecipes() {
        main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        assertTrue(tabShows(main, 2, "Tortilla de patatas"));
    }
}

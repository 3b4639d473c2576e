/*
 * Each test opens the shopping list through the drawer as a logged-in seeded user and drives its
 * views: the add field, row checkboxes, delete buttons, the options menu and the pager. It then
 * checks both the screen and the StubServer store's shopping entries for that e-mail. The app
 * field holds the controller that start() sets, and closeTheApp tears it down after every test. So
 * each test must go through start() or open() first. row finds an ingredient on screen and kept
 * finds it in the store, which lets a test check both sides.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvevio.stubserver.StubServer;
import com.melvevio.view.autentication.LoginKL;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The shopping list from the drawer, kept by the server for each user. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListTest {

    /**
     * Set by start(). Every test here calls start() or open(), so closeTheApp always has a
     * controller to close.
     */
    private ActivityController<MainActivity> app;

    private MainActivity start() {
        app = Host.startApp();
        return app.get();
    }

    /** The app is closed after each test, as on a device, so no earlier list takes the reload signal (one for the app). */
    @After
    public void closeTheApp() {
        // The lifecycle calls run in a device's order, and destroy ends with the activity and its
        // fragments released.
        app.pause().stop().destroy();
    }

    /** Taps the drawer's shopping list item as a user does. */
    private static void tapDrawerList(MainActivity main) {
        tapDrawer(main, R.id.fragment_list);
    }

    private static void tapDrawer(MainActivity main, int id) {
        // A new View that carries only the entry's id is handed to the drawer's click handler as
        // if it were the tapped item, with position 0.
        View item = new View(main);
        item.setId(id);
        main.getNavigationDrawerFragment().onItemClick(item, 0);
        Host.idle(20);
    }

    private ShoppingList open(String email) {
        MainActivity main = start();
        Host.logIn(email, "cocina123");
        tapDrawerList(main);
        // The fragment in the main content slot is cast to ShoppingList. If the drawer left
        // another screen there, the cast throws.
        return (ShoppingList) main.getSupportFragmentManager().findFragmentByTag(MainActivity.MAIN_CONTENT_ID);
    }

    private static void add(ShoppingList list, String name) {
        ((EditText) list.requireView().findViewById(R.id.fieldNewIngredientName)).setText(name);
        // The add button is tapped after the text is set, so the name in the field is what gets
        // added. The idle lets the add reach the store and the list.
        Host.tap(list.requireView().findViewById(R.id.addIngredient));
        Host.idle(20);
    }

    /** The row (on the by-recipe page) that shows ingredient {@code name}, or null. */
    private static View row(ShoppingList list, String name) {
        ArrayList<View> names = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the name, ignoring case. The id
        // check keeps only ingredient name labels, and the parent of the first one is returned as
        // the row.
        list.requireView().findViewsWithText(names, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : names) {
            if (v.getId() == R.id.ingredientName) {
                return (View) v.getParent();
            }
        }
        return null;
    }

    private static JsonObject kept(String email, String name) {
        // Each entry of the user's list holds an ingredients array. The first ingredient whose
        // name equals the given one exactly is returned, and null means none does.
        for (JsonObject e : StubServer.store().shoppingOf(email)) {
            for (JsonElement in : e.getAsJsonArray("ingredients")) {
                if (in.getAsJsonObject().get("name").getAsString().equals(name)) {
                    return in.getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void theDrawerItemAsksALoggedOutUserToLogIn() {
        MainActivity main = start();
        // The empty loop drains the activities the start queued, so the next read returns only
        // what the drawer tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the first-run screens the start opened
        }
        tapDrawerList(main);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginKL.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFreeIngredientIsAddedToTheUsersList() {
        ShoppingList list = open("lucia@ejemplo.es");
        add(list, "Azafrán");

        assertNotNull(kept("lucia@ejemplo.es", "Azafrán"));
        assertNotNull(row(list, "Azafrán"));
        assertEquals(list.getString(R.string.add_ingredient_normal), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyIngredientIsRefused() {
        ShoppingList list = open("lucia@ejemplo.es");
        // This counts entries, not ingredients. The check after the add expects the count to stay
        // the same.
        int before = StubServer.store().shoppingOf("lucia@ejemplo.es").size();
        add(list, "");

        assertEquals("no puedes dejar este campo vacio", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StubServer.store().shoppingOf("lucia@ejemplo.es").size());
    }

    @Test
    public void theMenuDeletesTheWholeList() {
        ShoppingList list = open("jorge@ejemplo.es");
        add(list, "Pimentón");
        assertNotEquals(0, StubServer.store().shoppingOf("jorge@ejemplo.es").size());
        assertNotNull(row(list, "Pimentón"));

        // A RoboMenuItem with the delete-list id is passed straight to the fragment's menu
        // handler, without a toolbar.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.item_delate_list));
        Host.idle(20);

        assertEquals(0, StubServer.store().shoppingOf("jorge@ejemplo.es").size());
        assertNull(row(list, "Pimentón"));
    }

    @Test
    public void aTickedIngredientIsKeptTicked() {
        ShoppingList list = open("lucia@ejemplo.es");
        add(list, "Comino");

        row(list, "Comino").findViewById(R.id.ingredient_checkbox).performClick();
        Host.idle(20);

        // The ticked state is stored on the ingredient as active, and 1 means ticked.
        assertEquals(1, kept("lucia@ejemplo.es", "Comino").get("active").getAsInt());
    }

    @Test
    public void theSecondTabGroupsTheListByAisle() {
        ShoppingList list = open("lucia@ejemplo.es");
        add(list, "Laurel");

        ((ViewPager2) list.requireView().findViewById(R.id.pager)).setCurrentItem(1, false);
        Host.idle(20);

        ArrayList<View> aisles = new ArrayList<>();
        // A free ingredient such as Laurel is expected under the group labelled Otros. Any view
        // whose text contains it counts.
        list.requireView().findViewsWithText(aisles, "Otros", View.FIND_VIEWS_WITH_TEXT);
        assertNotEquals(0, aisles.size());
    }

    @Test
    public void aDeletedIngredientLeavesTheList() {
        ShoppingList list = open("lucia@ejemplo.es");
        add(list, "Canela");

        Host.tap(row(list, "Canela").findViewById(R.id.remove_ingredient));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(20);

        assertNull(kept("lucia@ejemplo.es", "Canela"));
        assertNull(row(list, "Canela"));
    }

    @Test
    public void aDeletedRecipeLeavesTheList() {
        MainActivity main = start();
        Host.logIn("jorge@ejemplo.es", "cocina123");
        // Recipe 103 is opened from main, and its activity is built from the intent main started,
        // with the user still logged in.
        Recipe.Companion.open(main, "Paella valenciana", "103", false);
        Recipe recipe = Robolectric.buildActivity(Recipe.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Host.idle(30);
        Host.tap(recipe.findViewById(R.id.addSuperList));
        // The wait ends once some stored entry has keyrecipe 103, meaning the recipe's ingredients
        // reached the server.
        Host.until(() -> StubServer.store().shoppingOf("jorge@ejemplo.es").stream().anyMatch(e -> e.get("keyrecipe").getAsInt() == 103));
        assertTrue(StubServer.store().shoppingOf("jorge@ejemplo.es").stream().anyMatch(e -> e.get("keyrecipe").getAsInt() == 103));

        tapDrawerList(main);
        ShoppingList list = (ShoppingList) main.getSupportFragmentManager().findFragmentByTag(MainActivity.MAIN_CONTENT_ID);
        ArrayList<View> titles = new ArrayList<>();
        list.requireView().findViewsWithText(titles, "Paella valenciana", View.FIND_VIEWS_WITH_TEXT);
        // The first view showing the recipe title is taken. Its parent holds that recipe's delete
        // button.
        Host.tap(((View) titles.get(0).getParent()).findViewById(R.id.delete_recipe));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(20);

        assertTrue(StubServer.store().shoppingOf("jorge@ejemplo.es").stream().noneMatch(e -> e.get("keyrecipe").getAsInt() == 103));
    }

    @Test
    public void sharingIsShownOnlyToPro() {
        ShoppingList list = open("lucia@ejemplo.es");

        // Any state other than VISIBLE passes, whether GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, list.requireView().findViewById(R.id.proActionsContainer).getVisibility());
    }

    /** A view model of another screen, held by the app's activity. */
    public static class OtherScreensModel extends ViewModel {
        boolean cleared;

        @Override
        protected void onCleared() {
            cleared = true;
        }
    }

    @Test
    public void leavingTheListKeepsTheOtherScreensViewModels() {
        open("lucia@ejemplo.es");
        // The model is scoped to the activity, so it is only cleared if the activity's store is
        // cleared.
        OtherScreensModel other = new ViewModelProvider(app.get()).get(OtherScreensModel.class);
        tapDrawer(app.get(), R.id.fragment_chronometer);
        // After switching the drawer to the chronometer, the flag still being false shows that
        // leaving the list kept the activity-scoped models.
        assertFalse(other.cleared);
    }
}

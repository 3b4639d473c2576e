package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melvevio.stubserver.StubServer;
import com.melvevio.view.autentication.LoginKL;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 10 and 11: the shopping list from the drawer, kept by the server for each user. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListTest {

    /** Taps the drawer's shopping list item as a user does. */
    private static void tapDrawerList(MainActivity main) {
        View item = new View(main);
        item.setId(R.id.fragment_list);
        main.getNavigationDrawerFragment().onItemClick(item, 0);
        Host.idle(20);
    }

    private static ShoppingList open(String email) {
        MainActivity main = Host.startApp().get();
        Host.logIn(email, "cocina123");
        tapDrawerList(main);
        return (ShoppingList) main.getSupportFragmentManager().findFragmentByTag(MainActivity.MAIN_CONTENT_ID);
    }

    private static void add(ShoppingList list, String name) {
        ((EditText) list.requireView().findViewById(R.id.fieldNewIngredientName)).setText(name);
        list.requireView().findViewById(R.id.addIngredient).performClick();
        Host.idle(20);
    }

    @Test
    public void theDrawerItemAsksALoggedOutUserToLogIn() {
        MainActivity main = Host.startApp().get();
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

        List<JsonObject> kept = StubServer.store().shoppingOf("lucia@ejemplo.es");
        assertTrue(kept.stream().anyMatch(e -> e.get("name").getAsString().equals("Azafrán")));
        assertEquals(list.getString(R.string.add_ingredient_normal), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyIngredientIsRefused() {
        ShoppingList list = open("lucia@ejemplo.es");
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

        list.onOptionsItemSelected(new RoboMenuItem(R.id.item_delate_list));
        Host.idle(20);

        assertEquals(0, StubServer.store().shoppingOf("jorge@ejemplo.es").size());
    }

    @Test
    public void sharingIsShownOnlyToPro() {
        ShoppingList list = open("lucia@ejemplo.es");

        assertNotEquals(View.VISIBLE, list.requireView().findViewById(R.id.proActionsContainer).getVisibility());
    }
}

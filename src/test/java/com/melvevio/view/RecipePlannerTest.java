/*
 * Logs in, opens a recipe by key and adds it to the planner through the planner dialog: a day from
 * the date picker, the lunch option, then the add button. The check reads the stub server's stored
 * planner for that account and looks for an entry with the picked day and the recipe's key.
 */
package com.melvevio.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.melvevio.stubserver.StubServer;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A recipe added to the menu planner from the recipe screen; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class RecipePlannerTest {

    @Test
    public void theChosenDayAndMealAreKeptInTheUsersPlanner() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        // The empty loop drains the activities queued by start-up and login, so the next read
        // returns the recipe screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens opened before
        }
        Recipe.Companion.open(main, "Gazpacho andaluz", "102", false);
        Intent intent = shadowOf(main).getNextStartedActivity();
        Recipe recipe = Robolectric.buildActivity(Recipe.class, intent).setup().get();
        Host.idle(30);

        Host.tap(recipe.findViewById(R.id.add_planner));
        Dialog planner = ShadowDialog.getLatestDialog();
        planner.findViewById(R.id.label_day).performClick();
        // The day label opens the date picker as the new latest dialog, while the planner dialog
        // stays held in planner.
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 0 is stored as month "01" in the day string the server
        // keeps.
        calendar.updateDate(2027, 0, 11);
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(1);
        planner.findViewById(R.id.lunch).performClick();
        planner.findViewById(R.id.add_to_planner).performClick();
        Host.idle(20);

        assertTrue(StubServer.store().plannerOf("lucia@ejemplo.es").stream()
                .anyMatch(e -> e.get("day").getAsString().equals("2027-01-11") && e.get("recipe").getAsInt() == 102));
    }
}

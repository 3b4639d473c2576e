/*
 * Drives the settings screen: deleting the account, the PRO-only rows, measures, video quality,
 * removing downloads, the language switch and the membership link. tap scrolls the list to its end
 * and clicks the attached row whose views show the title. tapRow finds the title's index in the
 * fragment's items and taps that row through Sections. Preferences are read from "mConfiguration"
 * and downloads from the Room database named by Constants.BD_NAME. The stub server is stopped
 * after each test.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevio.Entities.DataRecipe;
import com.melvevio.composite.Login;
import com.melvevio.DataBase.AppDataBase;
import com.renvovel.ActivationSubscription;
import com.renvovel.Constants;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;
import com.melvevio.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Collections;

/** Settings, opened from the drawer; deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {

    /** The server's data changes in these tests: the next test starts from the seed. */
    @After
    public void freshServer() {
        StubServer.stop();
    }

    /**
     * A depth-first search of a view tree for a TextView whose whole text equals the given string;
     * a partial match does not count.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the settings row with this title. */
    private static void tap(MainActivity main, int title) {
        RecyclerView list = main.findViewById(R.id.rcv);
        // Scrolling to the last item attaches the rows near the end, and only attached children
        // are searched below.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.idle(2);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), main.getString(title))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // A title not found among the attached rows fails the test and names the missing row.
        throw new AssertionError("no row " + main.getString(title));
    }

    @Test
    public void deletingTheAccountLogsOutAndTheServerForgetsIt() {
        MainActivity main = Host.startApp().get();
        Host.logIn("jorge@ejemplo.es", "cocina123");
        main.onItemSelected(0, R.id.fragment_Configuration, null, null);
        Host.idle(10);
        tap(main, R.string.close_my_count);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(30);

        assertFalse(Login.isLogged(main));
        // Logging in again with the same credentials must still leave no one logged in, which
        // shows the server no longer knows the account.
        Host.logIn("jorge@ejemplo.es", "cocina123");
        assertFalse(Login.isLogged(main));
    }

    /** Opens settings from the drawer and taps the row with this title, as a user does. */
    private static Configuration tapRow(MainActivity main, int title) {
        // The files directory is registered with 1000 blocks, 400 free and 400 available.
        ShadowStatFs.registerStats(main.getFilesDir(), 1000, 400, 400); // a device's disk has a size
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag(MainActivity.MAIN_CONTENT_ID);
        // Settings already on screen are reused, so repeated taps in one test do not open them
        // again.
        Configuration settings = shown instanceof Configuration ? (Configuration) shown
                : (Configuration) Sections.open(main, R.id.fragment_Configuration);
        int row = 0;
        // Steps through the fragment's items until one has the title; a title that is absent runs
        // past the list's end and throws.
        while (!settings.items.get(row).getTitle().equals(main.getString(title))) {
            row++;
        }
        Sections.tapRow((RecyclerView) settings.getView().findViewById(R.id.rcv), row);
        return settings;
    }

    @Test
    public void theProRowsSendAUserWhoIsNotProToTheSubscription() {
        MainActivity main = Host.startApp().get();
        for (int title : new int[]{R.string.Quality, R.string.measuresin, R.string.delateAllRecipes}) {
            // The returned list is discarded here; after the tap the comparison expects exactly
            // one started activity, the subscription screen.
            Host.startedActivities();
            tapRow(main, title);
            assertEquals(Collections.singletonList(ActivationSubscription.class.getName()), Host.startedActivities());
        }
    }

    @Test
    public void aProUserSetsMeasuresAndQualityAndDeletesTheDownloads() {
        MainActivity main = Host.startApp().get();
        Host.makePro(main);
        SharedPreferences settings = main.getSharedPreferences("mConfiguration", 0);
        tapRow(main, R.string.measuresin);
        // Item 2 followed by the positive button stores "american" under "smeasure".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(1);
        assertEquals("american", settings.getString("smeasure", ""));
        // Reopening the dialog and accepting it unchanged must keep the stored value.
        tapRow(main, R.string.measuresin); // reopened and accepted as it stands
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(1);
        assertEquals("american", settings.getString("smeasure", ""));

        tapRow(main, R.string.Quality);
        // Choosing item 0 stores 2 under "dquality", as the assertion below checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(1);
        assertEquals(2, settings.getInt("dquality", -1));

        // allowMainThreadQueries lets the test insert and count rows on its own thread.
        AppDataBase downloads = Room.databaseBuilder(main, AppDataBase.class, Constants.BD_NAME).allowMainThreadQueries().build();
        DataRecipe saved = new DataRecipe();
        saved.uriVideo = "empty";
        downloads.RecipeDao().insert(saved);
        // Storage permission is granted before the delete-all row is tapped.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapRow(main, R.string.delateAllRecipes);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(1);
        assertEquals(0, downloads.RecipeDao().count());
    }

    @Test
    public void englishIsChosenAndTheAppRestarts() {
        MainActivity main = Host.startApp().get();
        tapRow(main, R.string.navigation_language);
        Host.startedActivities();
        // Item 1 stores "en" under "selectedLenguage", and confirming it starts MainActivity
        // again.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(1);

        assertEquals("en", main.getSharedPreferences("mConfiguration", 0).getString("selectedLenguage", ""));
        assertEquals(Collections.singletonList(MainActivity.class.getName()), Host.startedActivities());
    }

    @Test
    public void membershipOpensPlaysSubscriptions() {
        MainActivity main = Host.startApp().get();
        Host.startedActivities();
        tapRow(main, R.string.membreship);

        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Only the start of the subscriptions link is checked.
        assertTrue(play.getDataString().startsWith("https://play.google.com/store/account/subscriptions"));
    }
}

/*
 * Checks how a favourite kept in the local mrecetas table is moved to the server. With a user
 * logged in, a row is inserted, the activity is paused and resumed, and the dialog shown last is
 * accepted. After that, the stub server's favourite count for that recipe has gone up by one and
 * the table is empty. The count is read first so the check holds whatever the seed already
 * contains.
 */
package com.renvovel;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;

import com.melvevio.composite.DataBaseHelper;
import com.melvevio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A recipe left in the old mrecetas table goes to the logged-in user's server favourites once. */
@RunWith(RobolectricTestRunner.class)
public class OldFavoritesTest {

    @Test
    public void anOldFavouriteIsSentToTheServersFavourites() {
        ActivityController<MainActivity> main = Host.startApp();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        ContentValues row = new ContentValues();
        row.put("_id", 101);
        row.put("nombre", "Tortilla de patatas");
        DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).insert("mrecetas", null, row);
        int before = StubServer.store().favourites(101);

        // The row is inserted after start-up, so a pause and resume gives the activity a chance to
        // notice it. The click that follows goes to whichever dialog was shown last.
        main.pause().resume();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(30);

        assertEquals(before + 1, StubServer.store().favourites(101));
        assertEquals(0, DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).requestJSONArrayDictionary("mrecetas", null).length());
    }
}

/*
 * Robolectric tests start the app through Host, log in a seeded user and check that restoring
 * purchases leaves that user without PRO. One test runs the restore at the home start. The other
 * opens the settings section, finds the restore row by its title, confirms the dialog and then
 * reads the latest toast.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevio.base.BaseActivity;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Restore purchases at the home start and from Settings; billing answers none. */
@RunWith(RobolectricTestRunner.class)
public class RestorePurchasesTest {

    @Test
    public void theHomeStartOfALoggedInUserFindsNothingToRestore() {
        Host.startApp();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        // A second start sees the session that logIn just stored, so the home start runs its
        // restore for a logged-in user.
        MainActivity main = Host.startApp().get();

        assertFalse(BaseActivity.clientPro(main));
    }

    @Test
    public void settingsRestoreFindsNoPurchases() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        ShadowStatFs.registerStats(main.getFilesDir(), 1000, 400, 400); // a device's disk has a size
        Configuration settings = (Configuration) Sections.open(main, R.id.fragment_Configuration);
        // The scan has no bound: if no row has the restore title, items.get runs past the end and
        // throws, which fails the test.
        int row = 0;
        while (!settings.items.get(row).getTitle().equals(main.getString(R.string.restorep))) {
            row++;
        }
        // The row is tapped by its position in the settings RecyclerView, so the index must match
        // the order of settings.items.
        Sections.tapRow((RecyclerView) settings.getView().findViewById(R.id.rcv), row);

        // The positive button confirms the restore. Idling afterwards lets the restore finish
        // before the toast and the PRO flag are read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(10);

        assertEquals("Recetas no sincronizadas", ShadowToast.getTextOfLatestToast()); // billing is not set up here: no count
        assertFalse(BaseActivity.clientPro(main));
    }
}

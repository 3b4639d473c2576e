package com.melvevio.view;

import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevio.composite.Login;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.melvevio.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 49: settings, opened from the drawer; deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {

    /** The server's data changes in these tests: the next test starts from the seed. */
    @After
    public void freshServer() {
        StubServer.stop();
    }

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
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.idle(2);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), main.getString(title))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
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
        Host.logIn("jorge@ejemplo.es", "cocina123");
        assertFalse(Login.isLogged(main));
    }
}

/*
 * Drives password recovery end to end against the stub server. It requests a code for an email
 * from the log-in screen, then reopens the dialog to enter the code with a new password, then logs
 * in with that password. Host.idle gives background requests time to reach the main looper between
 * steps. The code is read back from the stub server's store rather than from the app.
 */
package com.melvevio.composite;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.melvevio.stubserver.StubServer;
import com.melvevio.view.autentication.LoginKL;
import com.renvovel.Host;
import com.renvovel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Recover the password from the log-in screen and change it with the code the server sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The server's data changes in these tests: the next test starts from the seed. */
    @After
    public void freshServer() {
        StubServer.stop();
    }

    @Test
    public void theRecoveryCodeChangesThePassword() {
        Host.startApp();
        Activity login = Robolectric.buildActivity(LoginKL.class).setup().get();
        login.findViewById(R.id.recoverPasswordLabel).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.field)).setText("jorge@ejemplo.es");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the recovery request so the store holds a code for this email before it is
        // read below.
        Host.idle(20);

        login.findViewById(R.id.recoverPasswordLabel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle(2);
        AlertDialog change = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.VerificationCode)).setText(StubServer.store().codeSentTo("jorge@ejemplo.es"));
        ((EditText) change.findViewById(R.id.newPassword)).setText("sarten456");
        ((EditText) change.findViewById(R.id.confirmNewPassword)).setText("sarten456");
        change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(20);

        // This log-in succeeds only if the password change reached the server, which is what the
        // assertion checks.
        Host.logIn("jorge@ejemplo.es", "sarten456");
        assertTrue(Login.isLogged(login));
    }
}

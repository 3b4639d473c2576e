/*
 * The tests log in through Host, or by driving the LoginKL form directly, and read the session
 * back through Login.isLogged and BaseActivity's shared preferences. They cover a right, a wrong
 * and an empty password, and a Google sign-in with no account followed by an e-mail login.
 */
package com.melvevio.view.autentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.melvevio.base.BaseActivity;
import com.melvevio.composite.Login;
import com.renvovel.Host;
import com.renvovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with e-mail and password, through LoginKL and the server; Google sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginKLTest {

    @Test
    public void theRightPasswordLogsInAndStoresTheSession() {
        Host.startApp();
        Host.logIn("lucia@ejemplo.es", "cocina123");

        Context app = RuntimeEnvironment.getApplication();
        assertTrue(Login.isLogged(app));
        // The stored client id must equal the id the stub server gives this user, and an empty
        // string would mean nothing was stored.
        assertEquals("1", BaseActivity.getSharedPreferences(app).getString("clientid", ""));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        Host.startApp();
        Host.logIn("lucia@ejemplo.es", "otra");

        assertFalse(Login.isLogged(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void anEmptyPasswordIsRefused() {
        Host.startApp();
        Activity login = Robolectric.buildActivity(LoginKL.class).setup().get();
        // This switches to the e-mail form. Only the username is typed, so the password field
        // stays empty when login is pressed.
        login.findViewById(R.id.sign_in_email).performClick();
        ((EditText) login.findViewById(R.id.username)).setText("lucia@ejemplo.es");
        login.findViewById(R.id.loginButton).performClick();
        Host.idle(10);

        // The error is read from the snackbar's text view, whose id comes from the Material
        // library.
        TextView shown = login.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(login.getString(R.string.login_error_pw), shown.getText().toString());
        assertFalse(Login.isLogged(login));
    }

    @Test
    public void googleSignInWithoutAnAccountLeavesTheFormUsable() {
        Host.startApp();
        Activity login = Robolectric.buildActivity(LoginKL.class).setup().get();
        login.findViewById(R.id.sing_in_google).performClick();
        Host.idle(20);
        // With no Google account the activity stays open, and the e-mail steps below prove the
        // form still works.
        assertFalse(login.isFinishing());

        login.findViewById(R.id.sign_in_email).performClick();
        ((EditText) login.findViewById(R.id.username)).setText("jorge@ejemplo.es");
        ((EditText) login.findViewById(R.id.password)).setText("cocina123");
        login.findViewById(R.id.loginButton).performClick();
        // The login ends asynchronously, so the test waits for the session before asserting.
        Host.until(() -> Login.isLogged(login));
        assertTrue(Login.isLogged(login));
    }
}

/*
 * Runs sign-up through the real screens. Each step clicks a button, takes the intent the activity
 * started from its shadow, checks the target class and builds the next activity by hand. The stub
 * server supplies the validation code it recorded for the new address, and the flow ends with the
 * app reporting a logged-in user. Two shorter cases check the empty-name toast and that cancelling
 * Facebook log-in leaves the form open. The server is stopped after each test so the accounts they
 * add are dropped.
 */
package com.renvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melvevio.composite.Login;
import com.melvevio.stubserver.StubServer;
import com.melvevio.view.ValidateAccount;
import com.melvevio.view.autentication.LoginKL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign up from the log-in screen, then validate the account with the code the server sent. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** The server's data changes in these tests: the next test starts from the seed. */
    @After
    public void freshServer() {
        StubServer.stop();
    }

    /**
     * Fails when the next started activity is of another class. When nothing was started, the null
     * intent fails with a NullPointerException instead.
     */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void signUpAndTheServersCodeValidatesTheAccount() {
        Host.startApp();
        Activity login = Robolectric.buildActivity(LoginKL.class).setup().get();
        login.findViewById(R.id.signUpButton).performClick();
        Activity signUp = next(login, SignUp.class);
        type(signUp, R.id.chefName, "Ana");
        type(signUp, R.id.chefLastname, "Ruiz");
        type(signUp, R.id.chefEmail, "ana@ejemplo.es");
        type(signUp, R.id.chefPassword, "horno123");
        type(signUp, R.id.chefPassworConfirm, "horno123");
        ((CheckBox) signUp.findViewById(R.id.chefAccept)).setChecked(true);
        signUp.findViewById(R.id.sendButton).performClick();
        // Idling lets the sign-up request reach the stub server and its answer start the
        // validation screen.
        Host.idle(20);

        Activity validate = next(signUp, ValidateAccount.class);
        type(validate, R.id.field, StubServer.store().codeSentTo("ana@ejemplo.es"));
        validate.findViewById(R.id.validateAccountButton).performClick();
        Host.idle(20);

        assertTrue(Login.isLogged(validate));
    }

    @Test
    public void anEmptyNameIsRefused() {
        Host.startApp();
        Activity signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        // Only an e-mail is typed, so the name field is still empty when the form is sent.
        type(signUp, R.id.chefEmail, "eva@ejemplo.es");
        signUp.findViewById(R.id.sendButton).performClick();

        assertEquals("Tu nombre es obligatorio", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFacebookButtonStartsFacebooksLogInAndACancelLeavesTheForm() {
        Host.startApp();
        Activity signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        Host.startedActivities();
        signUp.findViewById(R.id.loginFacebookButton).performClick();
        Intent facebook = shadowOf(signUp).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());

        // Feeds a cancelled result back as Facebook's answer; the form must stay open.
        shadowOf(signUp).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        Host.idle(2);
        assertFalse(signUp.isFinishing());
    }
}

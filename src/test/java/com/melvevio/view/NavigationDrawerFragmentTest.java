/*
 * Covers two drawer actions of a logged-in user. Logging out goes through the login button and the
 * positive button of the confirmation dialog, then checks the stored login state and the toast.
 * Editing the profile goes through the toolbar menu into the sign-up screen, which changes the
 * name and sends it. An @After hook stops the stub server because that save changes its data.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.melvevio.composite.Login;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.SignUp;
import com.melvevio.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Log out from the drawer's button, after the confirmation; edit the profile from its toolbar. */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerFragmentTest {

    /** The server's data changes in these tests: the next test starts from the seed. */
    @After
    public void freshServer() {
        // JUnit runs this after each test, whether the test passed or failed.
        StubServer.stop();
    }

    @Test
    public void theDrawersButtonLogsOut() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        main.findViewById(R.id.loginButton).performClick();
        // The positive button of the latest alert dialog confirms the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(20);

        assertFalse(Login.isLogged(main));
        assertEquals(main.getString(R.string.logout_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDrawersToolbarEditsTheProfile() {
        ActivityController<MainActivity> app = Host.startApp();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        // The login happens after start-up, so the pause and resume cycle runs the activity's
        // resume path again with the user logged in.
        app.pause().resume();
        Host.idle(20);
        MainActivity main = app.get();
        shadowOf(main).clearNextStartedActivities();
        ((Toolbar) main.findViewById(R.id.actionToolbar)).getMenu().performIdentifierAction(R.id.action_edit_profile, 0);
        Intent edit = shadowOf(main).getNextStartedActivity();
        SignUp profile = Robolectric.buildActivity(SignUp.class, edit).setup().get();
        Host.idle(20);
        EditText name = profile.findViewById(R.id.chefName);
        // The seeded profile's name, shown in the form before it is edited.
        assertEquals("Lucía", name.getText().toString());
        name.setText("Lucía María");
        profile.findViewById(R.id.sendButton).performClick();
        Host.idle(20);

        assertEquals(profile.getString(R.string.signup_savingchanges_success), ShadowToast.getTextOfLatestToast());
    }
}

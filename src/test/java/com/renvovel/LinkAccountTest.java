/*
 * Tests the account-linking screen that a social login opens, against the stub server. Each test
 * starts the app, has LinkAccount.open start the screen from a login answer, builds the screen
 * from the started intent and submits its form. The looper then runs until the session is logged
 * in or a toast appears. Both tests change the server's data, so the stub server is stopped after
 * each one.
 */
package com.renvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.melvevio.composite.Login;
import com.melvevio.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Link a social profile, as the drawer opens LinkAccount for a social login answered REGISTRO. */
@RunWith(RobolectricTestRunner.class)
public class LinkAccountTest {

    /** The server's data changes in these tests: the next test starts from the seed. */
    @After
    public void freshServer() {
        // The next startApp then starts the server afresh from its seed.
        StubServer.stop();
    }

    @Test
    public void aNewSocialProfileOpensALinkedAccount() throws Exception {
        MainActivity main = Host.startApp().get();
        // With status REGISTRO, the form only needs its acceptance box checked before it is
        // submitted.
        LinkAccount.open(main, new JSONObject().put("estatus", "REGISTRO").put("GUID", "fb-4821").put("provider", "Facebook")
                .put("nombre", "Marta").put("apellido", "Gil").put("correo", "marta@ejemplo.es"));
        LinkAccount link = Robolectric.buildActivity(LinkAccount.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((CheckBox) link.findViewById(R.id.chefAccept)).setChecked(true);
        link.findViewById(R.id.submitButton).performClick();
        Host.until(() -> Login.isLogged(link));

        assertTrue(Login.isLogged(link));
        // Once logged in, the screen closes itself.
        assertTrue(link.isFinishing());
    }

    @Test
    public void aConfirmedProfileLinksTheExistingAccountOnlyWithItsPassword() throws Exception {
        MainActivity main = Host.startApp().get();
        // With status CONFIRMA the form asks for the mail and password of the account to link.
        LinkAccount.open(main, new JSONObject().put("estatus", "CONFIRMA").put("GUID", "g-77").put("provider", "Google")
                .put("nombre", "Lucía").put("correo", "lucia@ejemplo.es"));
        LinkAccount link = Robolectric.buildActivity(LinkAccount.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) link.findViewById(R.id.field1)).setText("lucia@ejemplo.es");
        ((EditText) link.findViewById(R.id.field2)).setText("otra-clave");
        // A wrong password must be refused with a toast and leave the user logged out; the same
        // form must then accept the right one.
        link.findViewById(R.id.submitButton).performClick();
        Host.until(() -> "Correo o contraseña incorrectos".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Correo o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        assertFalse(Login.isLogged(link));

        ((EditText) link.findViewById(R.id.field2)).setText("cocina123");
        link.findViewById(R.id.submitButton).performClick();
        Host.until(() -> Login.isLogged(link));
        assertTrue(Login.isLogged(link));
    }
}

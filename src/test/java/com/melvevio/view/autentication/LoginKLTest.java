package com.melvevio.view.autentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melvevio.base.BaseActivity;
import com.melvevio.composite.Login;
import com.renvovel.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 23: log in with e-mail and password, through LoginKL and the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginKLTest {

    @Test
    public void theRightPasswordLogsInAndStoresTheSession() {
        Host.startApp();
        Host.logIn("lucia@ejemplo.es", "cocina123");

        Context app = RuntimeEnvironment.getApplication();
        assertTrue(Login.isLogged(app));
        assertEquals("1", BaseActivity.getSharedPreferences(app).getString("clientid", ""));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        Host.startApp();
        Host.logIn("lucia@ejemplo.es", "otra");

        assertFalse(Login.isLogged(RuntimeEnvironment.getApplication()));
    }
}

/*
 * Opens the subscription screen from a started app. Once background work has idled, it checks that
 * the image and title are present, that the user is still not PRO and that no toast appeared,
 * since billing finds no store here.
 */
package com.renvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.melvevio.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older subscription screen, opened by the home slider item "home"; billing finds no Play Store. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSubscriptionProTest {

    @Test
    public void itLoadsWithoutPlayStoreOrAnErrorAndTheUserStaysNotPro() {
        MainActivity main = Host.startApp().get();
        ScreenSubscriptionPro screen = Robolectric.buildActivity(ScreenSubscriptionPro.class,
                new Intent(main, ScreenSubscriptionPro.class)).setup().get();
        // Twenty idle rounds give the billing setup time to fail before anything is checked.
        Host.idle(20);

        assertNotNull(screen.findViewById(R.id.subscriptionImage));
        assertEquals("Suscripción PRO", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertFalse(BaseActivity.clientPro(screen));
        assertNull(ShadowToast.getTextOfLatestToast()); // the current offer (none) is no error
    }
}

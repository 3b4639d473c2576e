/*
 * Tests the PRO subscription screen as BaseActivity.showSubscription opens it, with no Play Store
 * for billing to reach. A helper checks that the started intent names ActivationSubscription,
 * builds the screen from it and runs the looper while billing settles. The tests then read the
 * screen's binding and the stored PRO flag.
 */
package com.renvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvevio.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Subscribe to PRO through BaseActivity.showSubscription; billing has no Play Store here. */
@RunWith(RobolectricTestRunner.class)
public class ActivationSubscriptionTest {

    private ActivationSubscription open(MainActivity main) {
        BaseActivity.showSubscription(main);
        Intent sent = shadowOf(main).getNextStartedActivity();
        // Asserting the class first gives a clear failure if showSubscription opens another
        // screen.
        assertEquals(ActivationSubscription.class.getName(), sent.getComponent().getClassName());
        ActivationSubscription screen = Robolectric.buildActivity(ActivationSubscription.class, sent).setup().get();
        // Twenty idle steps give the billing connection time to fail before anything is read.
        Host.idle(20);
        return screen;
    }

    @Test
    public void withoutPlayStoreNoPlanIsOfferedAndTheUserStaysNotPro() {
        ActivationSubscription screen = open(Host.startApp().get());

        assertEquals("Suscripción PRO", screen.bindingL.title.getText().toString());
        assertEquals("Suscripción mensual", screen.bindingL.monthlySubscription.titleSubscriptionMonthly.getText().toString());
        assertEquals("Suscripción anual", screen.bindingL.annualScreenSubscription.titleSubscription.getText().toString());
        // With no plan offered, both price fields stay empty.
        assertEquals("", screen.bindingL.annualScreenSubscription.standardPrice.getText().toString());
        assertEquals("", screen.bindingL.monthlySubscription.standardPrice.getText().toString());
        assertFalse(BaseActivity.clientPro(screen));
    }

    @Test
    public void aPromoCodeTheServerNeverIssuedIsRefused() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        ActivationSubscription screen = open(main);

        // The stub server never issued this code, so activation must fail with a toast.
        screen.bindingL.inputCode.setText("REGALO2026");
        Host.tap(screen.bindingL.activateFromcode);
        Host.idle(30);

        assertEquals("Código no válido", ShadowToast.getTextOfLatestToast());
        assertFalse(BaseActivity.clientPro(screen));
    }
}

/*
 * Checks a deep link to a premium collection. A logged-in user's ACTION_VIEW intent with a
 * collection URL, delivered to the running MainActivity as a new intent, must show the purchase
 * sheet with the collection's title. Pressing buy must end in the general error toast, and the
 * user must still not be PRO.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.melvevio.base.BaseActivity;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A link to a premium collection opens its purchase sheet; buying stops at billing. */
@RunWith(RobolectricTestRunner.class)
public class CollecctionsTest {

    @Test
    public void aCollectionLinkOpensThePurchaseSheetAndBillingRefuses() {
        ActivityController<MainActivity> app = Host.startApp();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        // ActivityController.newIntent hands the link to the running activity's onNewIntent
        // instead of starting a new activity.
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.recipes.example/coleccion/602")));
        Host.idle(30);
        View sheet = app.get().getSupportFragmentManager().findFragmentByTag(Collecctions.PurchaseItem.TAG).getView();
        assertEquals("Colección de postres", ((TextView) sheet.findViewById(R.id.title)).getText().toString());

        sheet.findViewById(R.id.purchaseButton).performClick();
        Host.idle(10);

        // The purchase ends in the general error toast, and clientPro stays false, so nothing is
        // unlocked.
        assertEquals(app.get().getString(R.string.title_error_general), ShadowToast.getTextOfLatestToast());
        assertFalse(BaseActivity.clientPro(app.get()));
    }
}

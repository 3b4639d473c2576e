package com.melvevio.view.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renvovel.ActivationSubscription;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the menu planner, up to its PRO check. */
@RunWith(RobolectricTestRunner.class)
public class MenuPlanerTest {

    @Test
    public void aUserWhoIsNotProIsSentToTheSubscription() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens opened before
        }
        main.onItemSelected(0, R.id.menu_planner, null, null);
        Intent intent = shadowOf(main).getNextStartedActivity();

        Activity planner = Robolectric.buildActivity(MenuPlaner.class, intent).setup().get();
        Host.idle(10);

        assertEquals(ActivationSubscription.class.getName(),
                shadowOf(planner).getNextStartedActivity().getComponent().getClassName());
        assertTrue(planner.isFinishing());
    }
}

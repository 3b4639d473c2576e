package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovel.ActivationSubscription;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 43: PRO e-books from the drawer; a user who is not PRO stops at the subscription screen. */
@RunWith(RobolectricTestRunner.class)
public class ContentProTest {

    @Test
    public void theBooksAreListedAndTheDownloadStopsAtTheProCheck() {
        MainActivity main = Host.startApp().get();
        Host.logIn("lucia@ejemplo.es", "cocina123");
        ContentPro section = (ContentPro) Sections.open(main, R.id.content_pro);
        RecyclerView list = section.getView().findViewById(R.id.rcv);
        assertTrue(list.getAdapter().getItemCount() > 0);

        Sections.tapFirstItem(list);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button_recipe).performClick();
        Host.idle(5);

        assertEquals(ActivationSubscription.class.getName(), Sections.nextStarted(main));
    }
}

/*
 * Drives the About screen under Robolectric. A drawer click must start the About activity, which
 * is then built from that same intent. Its first button shows a support dialog carrying the app's
 * UUID, and its second adds an HTMLDialog fragment once the support dialog is closed.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renvovel.MelveVio;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About from the drawer; support information shows the app's UUID; terms open in HTMLDialog. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheSupportInformationAndTheTerms() {
        MainActivity main = Host.startApp().get();
        // Drops the activities started while the app came up, so the next started activity read
        // below is the one the drawer click starts.
        shadowOf(main).clearNextStartedActivities();
        View item = new View(main);
        item.setId(R.id.fragment_about);
        main.getNavigationDrawerFragment().onItemClick(item, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(About.class.getName(), started.getComponent().getClassName());

        About about = Robolectric.buildActivity(About.class, started).setup().get();
        about.findViewById(R.id.buttonView0).performClick();
        // Idling lets the dialog fragment's transaction run before it is looked up by the tag
        // "AlertDialog"; without it the lookup finds nothing to cast.
        Host.idle(5);
        Dialog support = ((DialogFragment) about.getSupportFragmentManager().findFragmentByTag("AlertDialog")).getDialog();
        assertEquals(MelveVio.getUUID(), ((TextView) support.findViewById(R.id.tvidapp)).getText().toString());

        // The support dialog is closed before the terms button is pressed, with a longer idle so
        // the dismissal finishes first.
        support.findViewById(R.id.tvicClosed).performClick();
        Host.idle(12);
        about.findViewById(R.id.buttonView1).performClick();
        Host.idle(5);
        // HTMLDialog is found by its type among all the activity's fragments, not by a tag.
        assertTrue(about.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HTMLDialog));
    }
}

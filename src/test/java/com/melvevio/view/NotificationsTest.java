/*
 * Stores a push through the messaging service, opens the notifications section and lays out its
 * list. It checks that the first row shows the push title and that a tap starts the classification
 * screen that the push's "feed" mode and key point to. A second case opens the section with
 * nothing stored and expects the empty view.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.MelvevioMessagingService;
import com.renvovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The drawer's notifications list shows the stored pushes and a tap opens each one's screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void theListShowsAStoredPushAndATapOpensIt() {
        MainActivity main = Host.startApp().get();
        Map<String, String> data = new HashMap<>();
        data.put("mode", "feed");
        data.put("key", "11");
        data.put("name", "Huevos");
        MelvevioMessagingService.sendNotification(RuntimeEnvironment.getApplication(), "Recetas con huevo", "Nuevas ideas", data);
        // Drains the activities started so far, so the final check only sees what the row's tap
        // starts.
        Host.startedActivities();

        // Opens the section directly by its id with an empty bundle, without going through the
        // drawer's UI.
        main.onItemSelected(0, R.id.fragment_notifications, null, new android.os.Bundle());
        Host.idle(5);
        RecyclerView list = main.findViewById(R.id.rcv);
        // Exact 1080x1920 measure specs and a layout make the list build its rows; without them
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 holds the push stored above.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Recetas con huevo", ((TextView) row.findViewById(R.id.titleNotification)).getText().toString());
        row.performClick();

        assertTrue(Host.startedActivities().contains(Clasification.class.getName()));
    }

    @Test
    public void noStoredPushShowsTheEmptyView() {
        MainActivity main = Host.startApp().get();
        main.onItemSelected(0, R.id.fragment_notifications, null, new android.os.Bundle());
        Host.idle(5);

        assertEquals(View.VISIBLE, main.findViewById(R.id.emtyPush).getVisibility());
    }
}

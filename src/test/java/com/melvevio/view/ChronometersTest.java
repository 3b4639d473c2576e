/*
 * Exercises kitchen timers. Two timers are added through the section's form, the second is
 * started, fired, counted down, paused and then deleted through the context menu. Each step is
 * checked in the "cronometros" table, in the alarm Robolectric records, and in the countdown
 * service the test creates itself. rows reads the table afresh on every call, so assertions see
 * what the app wrote rather than the adapter's copy. A second test checks that a timer of zero
 * minutes and zero seconds is refused with a toast and not stored.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextMenu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.melvevio.composite.DataBaseHelper;
import com.melvevio.composite.MultiCountDownTimerService;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Kitchen timers from the drawer, stored in cronometros, with the alarm that AlarmReceiver shows. */
@RunWith(RobolectricTestRunner.class)
public class ChronometersTest {

    @Test
    public void twoTimersAreCreatedStartedPausedAndDeleted() throws Exception {
        MainActivity main = Host.startApp().get();
        // MainActivity starts the countdown service; Robolectric leaves its creation to the test.
        Intent started = shadowOf(main).getNextStartedService();
        // Started services are read one by one until the countdown service's intent. Intents
        // without a component, or naming another service, are skipped.
        while (started.getComponent() == null || !started.getComponent().getClassName().equals(MultiCountDownTimerService.class.getName())) {
            started = shadowOf(main).getNextStartedService(); // the first app of a run also starts Firebase's services
        }
        // The service is created from its real intent so the test can read its counters later;
        // without this no countdown runs.
        MultiCountDownTimerService service = Robolectric.buildService(MultiCountDownTimerService.class, started).create().get();
        main.onItemSelected(0, R.id.fragment_chronometer, null, null);
        Host.idle(5);
        add(main, "Huevos", 5, 0);
        add(main, "Pasta", 0, 30);
        ListView list = main.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Times are stored in seconds: 0 min 30 s is stored as "30", and 5 min 0 s appears as
        // "300" at the end.
        assertEquals("Pasta 30", row(main, 1));

        View pasta = list.getAdapter().getView(1, null, list);
        pasta.findViewById(R.id.playStop).performClick();
        // Starting a timer sets its row's status to "si"; pausing sets it back to "no".
        assertEquals("si", rows(main).getJSONObject(1).getString("status"));
        ShadowAlarmManager alarms = shadowOf(main.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm is due exactly 30 000 ms after now on the elapsed-realtime clock, matching the
        // timer's 30 seconds.
        assertEquals(30_000, alarm.triggerAtTime - SystemClock.elapsedRealtime());
        // Sending the PendingIntent by hand fires the alarm, which shows the toast with the
        // timer's name.
        alarm.operation.send();
        Host.idle(2);
        assertEquals(main.getString(R.string.cronometer_alarm_message, "Pasta"), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // ten seconds of the service's countdown (on the looper's clock) leave 20 of the 30 seconds
        int counted = Integer.parseInt((String) service.findCounterById(rows(main).getJSONObject(1).getString("idreal")).get("current_time"));
        assertTrue(counted + " s left", counted >= 20 && counted <= 21);
        NotificationManager notifications = service.getSystemService(NotificationManager.class);
        // The first notification the service posted is taken as the countdown's.
        Notification counting = shadowOf(notifications).getAllNotifications().get(0);
        // Android 8 and later show no notification whose channel the app has not created
        assertTrue(notifications.getNotificationChannels().stream().anyMatch(c -> c.getId().equals(counting.getChannelId())));
        pasta.findViewById(R.id.playStop).performClick();
        assertEquals("no", rows(main).getJSONObject(1).getString("status"));
        // "tiempoactual" holds the seconds left at the moment of the pause.
        int left = rows(main).getJSONObject(1).getInt("tiempoactual");
        // the pause counts from the wall clock, which the looper's clock does not move
        assertTrue(left + " s left", left > 0 && left <= 30);
        // Pausing cancels the scheduled alarm as well.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // The menu item carries the list's id and order 1, and its menu info points at row 1, as a
        // long press on the Pasta row would give.
        RoboMenuItem delete = new RoboMenuItem(R.id.list) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(pasta, 1, 1);
            }
        };
        delete.setOrder(1);
        main.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, delete);
        // After the deletion only Huevos is left, in both the table and the adapter.
        assertEquals(1, rows(main).length());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Huevos 300", row(main, 0));
    }

    @Test
    public void aTimerWithoutTimeIsNotSaved() {
        MainActivity main = Host.startApp().get();
        main.onItemSelected(0, R.id.fragment_chronometer, null, null);
        Host.idle(5);
        add(main, "Huevos", 0, 0);

        // A timer with no time leaves the table empty.
        assertEquals(0, rows(main).length());
        assertEquals(main.getString(R.string.cronometer_set_correct_time), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills the name and both pickers, then presses add; the idle lets the save finish before the
     * caller reads the table.
     */
    private static void add(MainActivity main, String name, int minutes, int seconds) {
        ((EditText) main.findViewById(R.id.EdcronometerName)).setText(name);
        ((NumberPicker) main.findViewById(R.id.numberMinutes)).setValue(minutes);
        ((NumberPicker) main.findViewById(R.id.numberSeconds)).setValue(seconds);
        main.findViewById(R.id.addChronometer).performClick();
        Host.idle(4);
    }

    private static JSONArray rows(MainActivity main) {
        return DataBaseHelper.getInstance(main).requestJSONArrayDictionary("cronometros", null);
    }

    private static String row(MainActivity main, int i) {
        // Joins a row's name and stored seconds with a space, for example "Pasta 30".
        return rows(main).optJSONObject(i).optString("nombre") + " " + rows(main).optJSONObject(i).optString("tiempo");
    }
}

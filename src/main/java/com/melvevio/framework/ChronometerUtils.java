package com.melvevio.framework;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.melvevio.composite.AlarmReceiver;
import com.melvevio.composite.DataBaseHelper;

import java.util.Locale;

/**
 * The kitchen timers: rows of the "cronometros" table (nombre, tiempo and tiempoactual in
 * seconds, arranque in epoch seconds, status "si"/"no", activo) and their alarms, which
 * AlarmReceiver shows.
 */
public class ChronometerUtils {

    private static final String TAG = "ChronometerUtils";
    private static final String TABLE = "cronometros";

    /**
     * Adds a timer of totalSeconds, not started, and returns its id, or -1 when it can't be saved.
     */
    public static long addCronometer(Context context, String name, int totalSeconds, String status) {
        ContentValues values = new ContentValues();
        values.put("nombre", name);
        values.put("tiempo", String.valueOf(totalSeconds));
        values.put("tiempoactual", String.valueOf(totalSeconds));
        values.put("arranque", "0");
        values.put("status", status);
        values.put("activo", 1);
        try {
            return DataBaseHelper.getInstance(context).insert(TABLE, null, values);
        } catch (Exception e) {
            Log.e(TAG, "addCronometer", e);
            return -1;
        }
    }

    /**
     * Updates timer id. A null name or status, or a negative start, time or currentTime, leaves
     * that column as it is. True when a row changed.
     */
    public static boolean updateCronometer(Context context, String id, String name, int start,
                                           String status, int time, int currentTime) {
        ContentValues values = new ContentValues();
        if (name != null) values.put("nombre", name);
        if (start >= 0) values.put("arranque", String.valueOf(start));
        if (status != null) values.put("status", status);
        if (time >= 0) values.put("tiempo", String.valueOf(time));
        if (currentTime >= 0) values.put("tiempoactual", String.valueOf(currentTime));
        if (values.size() == 0) return false;
        try {
            return DataBaseHelper.getInstance(context).update(TABLE, values, "_id = ? AND activo = 1", new String[]{id}) > 0;
        } catch (Exception e) {
            Log.e(TAG, "updateCronometer", e);
            return false;
        }
    }

    /**
     * Marks timer id as removed (activo = 0), as every read filters on activo = 1.
     */
    public static boolean deleteCronometer(Context context, String id) {
        ContentValues values = new ContentValues();
        values.put("activo", 0);
        try {
            return DataBaseHelper.getInstance(context).update(TABLE, values, "_id = ?", new String[]{id}) > 0;
        } catch (Exception e) {
            Log.e(TAG, "deleteCronometer", e);
            return false;
        }
    }

    /**
     * Schedules the alarm of timer id in seconds; AlarmReceiver then shows message.
     */
    public static void setAlarm(Context context, AlarmManager alarmManager, int id, int seconds, String message) {
        long triggerAt = SystemClock.elapsedRealtime() + seconds * 1000L;
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, alarmIntent(context, id, message));
    }

    public static void cancelAlarm(Context context, AlarmManager alarmManager, int id) {
        alarmManager.cancel(alarmIntent(context, id, null));
    }

    private static PendingIntent alarmIntent(Context context, int id, String message) {
        Intent intent = new Intent(context, AlarmReceiver.class)
                .putExtra("ActionName", "SetAlarm")
                .putExtra("Message", message);
        return PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String getTimeLabel(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}

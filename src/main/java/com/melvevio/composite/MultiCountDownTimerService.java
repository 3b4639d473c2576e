/*
 * Keeps any number of countdown timers alive in a started service and drives them by broadcasts
 * rather than binding. Each timer is a string-keyed map in the timers list. The activity sends
 * RefreshDataIntentFromActivity with an Action and timer fields, and the receiver dispatches it to
 * the create, start, pause, update or delete methods; those that (re)start a countdown rebuild a
 * CountDownTimer from the bundle. Each tick writes the remaining seconds back into the map,
 * refreshes that timer's notification and broadcasts RefreshDataIntent. On finish the database row
 * is reset, and the service may stop itself.
 */
package com.melvevio.composite;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.melvevio.framework.ChronometerUtils;
import com.renvovel.MelveVio;
import com.renvovel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MultiCountDownTimerService extends Service {
    /**
     * Actions travel in the "action" extra. The receiver handles Start, Pause, Reset, Delete,
     * Update, New, ClearAll, Kill and Check, while the service itself sends Update and End.
     * ResetAll and CancelAll fall to the default branch and do nothing.
     */
    public enum Action {
        Update, Delete, New, Start, Pause, Reset, End, ResetAll, CancelAll, ClearAll, Kill, Check
    }

    public static final String RefreshDataIntent = "REFRESH_DATA_INTENT_FROM_SERVICE";
    public static final String RefreshDataIntentFromActivity = "REFRESH_DATA_INTENT_FROM_ACTIVITY";
    public static final String SERVICE_TAG = "MultiCountDownTimerService";

    NotificationManager mNotificationManager;
    public int notificationServiceID = 987;
    /**
     * Each map holds the bundle's "id", "name", "boot", "time", "current_time", "status" and
     * "start" values, the "timer" CountDownTimer, a "running" flag, and a "builder" added on the
     * first start or tick. "id" must parse as an int because it also serves as the notification
     * id.
     */
    public ArrayList<HashMap<String, Object>> timers = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is only started, and its commands
        // arrive through the broadcast receiver.
        return null;
    }

    @Override
    public void onCreate() {
        IntentFilter intentFilter = new IntentFilter(RefreshDataIntentFromActivity);
        // Not exported, so only broadcasts from this app reach the receiver; it is unregistered in
        // onDestroy.
        ContextCompat.registerReceiver(this, bootStrapReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        this.mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private BroadcastReceiver bootStrapReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(RefreshDataIntentFromActivity)) {
                android.os.Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    Action action = (Action) bundle.getSerializable("action");
                    // A broadcast without an action is ignored.
                    if (action == null) {
                        return;
                    }
                    switch (action) {
                        case Start:
                            startCounterById(bundle);
                            break;
                        case Pause:
                        // Pause and Reset share one method, which reads the action again to tell
                        // them apart.
                        case Reset:
                            pauseCounterById(bundle);
                            break;
                        case Delete:
                            deleteCounterById(bundle);
                            break;
                        case Update:
                            update(bundle);
                            break;
                        case New:
                            // New is ignored when a timer with that id already exists, so a
                            // repeated broadcast adds neither a duplicate entry nor a second
                            // countdown.
                            if (findCounterById(bundle.getString("id")) == null) {
                                create(bundle);
                            }
                            break;
                        case ClearAll:
                            clearAll();
                            break;
                        case Kill:
                            // stopSelf leads to onDestroy, which cancels every timer and
                            // notification.
                            stopSelf();
                            break;
                        case Check:
                            checkServiceState();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; that case is swallowed so the cleanup below still runs.
            unregisterReceiver(bootStrapReceiver);
        } catch (IllegalArgumentException e) {
        }
        try {
            clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels every countdown and its notification but keeps the entries in the list; clearAll
     * removes them afterwards.
     */
    public void cancelAllCounters() {
        for (int i = 0; i < timers.size(); i++) {
            HashMap<String, Object> timer = timers.get(i);
            ((CountDownTimer) timer.get("timer")).cancel();
            timer.put("running", false);
            mNotificationManager.cancel(Integer.parseInt((String)timer.get("id")));
        }
    }

    public void clearAll() {
        cancelAllCounters();
        timers.clear();
    }

    public void startCounterById(android.os.Bundle bundle) {
        HashMap<String, Object> timer = findCounterById(bundle.getString("id"));
        if (timer != null) {
            ((CountDownTimer) timer.get("timer")).cancel();
            timer.put("timer", getCounter(bundle));
            ((CountDownTimer) timer.get("timer")).start();
            timer.put("running", true);

            NotificationCompat.Builder builder = getNotificationBuilder(timer);
            // Only a fresh start sets a ticker. The builder is stored so that onTick reuses it
            // instead of building a new one.
            builder.setTicker(getString(R.string.initializing_cronometer, timer.get("name")));
            timer.put("builder", builder);
            mNotificationManager.notify(Integer.parseInt((String)timer.get("id")), builder.build());
        }
    }

    public void pauseCounterById(android.os.Bundle bundle) {
        HashMap<String, Object> timer = findCounterById(bundle.getString("id"));
        if (timer != null && bundle != null) {
            ((CountDownTimer) timer.get("timer")).cancel();
            // Pause only cancels the countdown and its notification, so resuming needs a Start
            // that carries the remaining seconds. Reset also swaps in an unstarted countdown built
            // from the bundle and clears "running".
            if ((Action) bundle.getSerializable("action") == Action.Reset) {
                timer.put("timer", getCounter(bundle));
                timer.put("running", false);
            }
            mNotificationManager.cancel(Integer.parseInt((String)timer.get("id")));
        }
    }

    public void update(android.os.Bundle bundle) {
        HashMap<String, Object> timer = findCounterById(bundle.getString("id"));
        if (timer != null) {
            // The new countdown is created but not started, so an updated timer stays stopped
            // until a Start arrives.
            CountDownTimer cd = (CountDownTimer) timer.get("timer");
            if (cd != null) {
                cd.cancel();
            }
            CountDownTimer newCD = getCounter(bundle);
            timer.put("name", bundle.get("name"));
            timer.put("boot", bundle.get("boot"));
            timer.put("time", bundle.get("time"));
            timer.put("status", bundle.get("status"));
            timer.put("current_time", bundle.get("current_time"));
            timer.put("start", bundle.get("start"));
            timer.put("timer", newCD);
            timer.put("running", false);
            mNotificationManager.cancel(Integer.parseInt((String)timer.get("id")));
        }
    }

    public void deleteCounterById(android.os.Bundle bundle) {
        HashMap<String, Object> timer = findCounterById(bundle.getString("id"));
        if (timer != null) {
            ((CountDownTimer) timer.get("timer")).cancel();
            timer.put("running", false);
            // The map is removed from the list first but is still held locally, so its id stays
            // readable for cancelling the notification.
            timers.remove(timer);
            mNotificationManager.cancel(Integer.parseInt((String)timer.get("id")));
        }
    }

    public ArrayList<HashMap<String, Object>> getTimers() {
        return timers;
    }

    /**
     * Scans each map's entries for the "id" key with an equal value and returns the first match,
     * or null when none matches.
     */
    public HashMap<String, Object> findCounterById(String id) {
        for (int i = 0; i < timers.size(); i++) {
            for (Map.Entry<String, Object> entry : timers.get(i).entrySet()) {
                if (entry.getKey().equals("id") && entry.getValue().equals(id)) {
                    return timers.get(i);
                }
            }
        }
        return null;
    }

    public CountDownTimer getCounter(final Bundle bundle) {
        // Seconds in "current_time" become milliseconds, with a tick every 200 ms; for example,
        // "90" gives 90000 ms.
        return new CountDownTimer(Integer.parseInt(bundle.getString("current_time")) * 1000, 200) {
            public void onTick(long millisUntilFinished) {
                // Integer division plus one: at 89800 ms left this gives 89 + 1 = 90, and on the
                // last tick, under 1000 ms, the label shows 1 rather than 0.
                long currentTime = (millisUntilFinished / 1000) + 1;
                Intent intent = new Intent(RefreshDataIntent)
                    .putExtra("action", Action.Update)
                    .putExtra("id", bundle.getString("id"))
                    .putExtra("milis", millisUntilFinished + "")
                    .putExtra("time", bundle.getString("time"))
                    .putExtra("current_time", currentTime + "");

                // The map is looked up on every tick; if it is no longer in the list, only the
                // broadcast is sent.
                HashMap<String, Object> timer = findCounterById(bundle.getString("id"));
                if (timer != null) {
                    timer.put("current_time", currentTime + "");
                    NotificationCompat.Builder builder = (NotificationCompat.Builder) timer.get("builder");
                    if (builder == null) {
                        builder = getNotificationBuilder(timer);
                        timer.put("builder", builder);
                    }
                    // The label is built from the value just stored above.
                    String text = ChronometerUtils.getTimeLabel(Integer.parseInt((String) timer.get("current_time")));
                    builder.setContentText(text);
                    mNotificationManager.notify(Integer.parseInt((String)timer.get("id")), builder.build());
                }
                sendBroadcast(intent);
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(RefreshDataIntent)
                    .putExtra("action", Action.End)
                    .putExtra("id", bundle.getString("id"))
                    .putExtra("time", bundle.getString("time"));

                // The finished timer's row gets status "no", and its "tiempoactual" is set back to
                // the full "time". Only a row whose activo column equals 1 is changed.
                ContentValues cv = new ContentValues();
                cv.put("status", "no");
                cv.put("tiempoactual", bundle.getString("time"));

                DataBaseHelper db = DataBaseHelper.getInstance(getApplicationContext());
                db.update("cronometros", cv, "_id=? AND activo = 1", new String[]{bundle.getString("id")});

                HashMap<String, Object> timer = findCounterById(bundle.getString("id"));
                if (timer != null) {
                    timer.put("running", false);
                    mNotificationManager.cancel(Integer.parseInt((String)timer.get("id")));
                }

                sendBroadcast(intent);
                // After a finish, the service stops itself only when the activity is not visible
                // and no timer has "running" set.
                if (!MelveVio.isActivityVisible()) {
                    if (getRunningCounters() == 0) {
                        stopSelf();
                    }
                }
            }
        };
    }

    /**
     * Concatenates "name : label" for each running timer with no separator between entries; for
     * example, running A at 30 s and B at 10 s give "A : " + label(30) + "B : " + label(10). When
     * none is running, the no_active_cronometers string is returned.
     */
    public String getContent(){
        String text = "";
        if (timers != null) {
            if (timers.size() >= 1) {
                for (int i = 0; i < timers.size(); i++) {
                    if ((boolean) timers.get(i).get("running")) {
                        text += (timers.get(i).get("name") + " : ");
                        text += ChronometerUtils.getTimeLabel(Integer.parseInt((String) timers.get(i).get("current_time")));
                    }
                }
            }
        }

        if(text.equals("")){
            text=getString(R.string.no_active_cronometers);
        }

        return text;
    }

    public void create(final Bundle bundle) {
        String id = bundle.getString("id");
        CountDownTimer timer = getCounter(bundle);
        HashMap<String, Object> timerMap = new HashMap<>();
        timerMap.put("id", id);
        timerMap.put("name", bundle.getString("name"));
        timerMap.put("boot", bundle.getString("boot"));
        timerMap.put("timer", timer);
        timerMap.put("time", bundle.getString("time"));
        timerMap.put("current_time", bundle.getString("current_time"));
        timerMap.put("status", bundle.getString("status"));
        // "start" is read as a boolean that defaults to false when absent, so a new timer counts
        // down at once only when the bundle asks for it. Its notification builder is not created
        // until the first tick.
        timerMap.put("start", bundle.getBoolean("start"));
        timerMap.put("running", false);
        if (bundle.getBoolean("start")) {
            timer.start();
            timerMap.put("running", true);
        }
        timers.add(timerMap);
    }

    public NotificationCompat.Builder getNotificationBuilder(HashMap<String, Object> timer) {
        // The notification is ongoing, so it cannot be swiped away while the timer runs. The
        // ticker stays empty here and is set only by startCounterById. It is posted on the
        // channel that MainActivity creates, silently, as it is updated on every tick.
        return new NotificationCompat.Builder(this, "kiwiChanel")
                .setSilent(true)
                .setContentTitle((String) timer.get("name"))
                .setOngoing(true)
                .setTicker(null)
                .setSmallIcon(R.drawable.ic_notification_chronometer)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_action_alarm));
    }

    /**
     * Cancels and removes the timer by plain id, but leaves its notification alone.
     */
    public void deleteCounterById(String id) {
        HashMap<String, Object> timer = findCounterById(id);
        if (timer != null) {
            ((CountDownTimer) timer.get("timer")).cancel();
            timers.remove(timer);
        }
    }

    public int getRunningCounters() {
        int counter = 0;
        if (timers != null) {
            for (int i = 0; i < timers.size(); i++) {
                HashMap<String, Object> timer = timers.get(i);
                // Maps that are null or lack "running" are skipped rather than counted.
                if (timer != null && timer.containsKey("running")) {
                    if ((boolean) timer.get("running")) {
                        counter++;
                    }
                }
            }
        }
        return counter;
    }

    public void checkServiceState() {
        int counter = getRunningCounters();
        // Stops the service when no timer is running, or when the list is null.
        if (timers != null) {
            if (counter == 0) {
                stopSelf();
            }
        } else {
            stopSelf();
        }
    }

    public void sendAction(String action, int pos, HashMap<String, String> item) {
        Intent intent = new Intent(RefreshDataIntent);
        intent.putExtra("Action", action);
        sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_REDELIVER_INTENT asks the system to recreate the service after it is killed and to
        // redeliver the last start intent. The intent itself carries no command here.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Only reports the task removal through a MelveVio call tagged "cerrar"; the timers are
        // not touched.
        MelveVio.sendComScoreHit("cerrar");
    }

    public class MultiCountDownTimerBinder extends Binder {
        /**
         * Gives the holder direct access to the enclosing service and its timers list.
         */
        MultiCountDownTimerService getService() {
            return MultiCountDownTimerService.this;
        }
    }
}

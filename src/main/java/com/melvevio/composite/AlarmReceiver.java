/*
 * Responds to a broadcast whose extras carry ActionName "SetAlarm" by showing a toast, vibrating
 * for six seconds and playing a bundled alert sound, in that order. The toast text is the
 * "Message" extra, or the app name when that extra is absent or empty.
 */
package com.melvevio.composite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import com.melvevio.framework.Tools;
import com.renvovel.R;

public class AlarmReceiver extends BroadcastReceiver {

    public void showMessage (Bundle datos, Context context) {

        String text = context.getString(R.string.app_name);

        // A null bundle or an empty Message leaves the app name as the toast text.
        if (datos != null && !TextUtils.isEmpty(datos.getString("Message"))) {
            text = datos.getString("Message");
        }

        Tools.toast(context, text);

    }

    public void playAlarm(Context context) {
        try {
            MediaPlayer mp = MediaPlayer.create(context,R.raw.alert_sound);
            mp.setVolume(1.0f,1.0f);
            mp.start();
        }
        catch (Exception e) {

        }
    }

    public void vibrate(Context context, int miliseconds) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(miliseconds);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        try {
            String sAction = data.getString("ActionName");
            // Any other or missing action is ignored. The sound plays last, and playAlarm catches
            // its own errors, so a sound failure cannot stop the toast or the vibration.
            if (sAction!=null && sAction.equals("SetAlarm")) {
                showMessage(data, context);
                vibrate(context, 6000);
                playAlarm(context);
            }
        }
        catch (Exception e) {
            Tools.toast(context, data.getString("Message"));
        }
    }
}

/*
 * Receives Firebase Cloud Messaging messages and turns their data payload into a notification that
 * opens a chosen screen when tapped. onMessageReceived either opens the main screen at once when
 * the data map is empty, or passes title, body and data to sendNotification. sendNotification asks
 * buildIntentFromFirebase for the target Intent and posts a notification carrying it.
 * buildIntentFromFirebase reads the "mode" entry to decide which data fields matter and which
 * screen to open, and on the way stores the message in a local SQLite table through
 * addNotifications unless the mode is "pro".
 */
package com.renvovel;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.view.Article;
import com.melvevio.view.Clasification;
import com.melvevio.view.CompilationDetail;
import com.melvevio.view.Recipe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

public class MelvevioMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MelvevioPushService";

    /**
     * These constants are the values expected in the data map's "mode" entry, except "compra",
     * which buildIntentFromFirebase compares against the "type" entry instead.
     */
    public static final String NOTIFICATION_PROMOTION_PRO = "pro";

    public static final String NOTIFICATION_COOKBOOK = "recipe";

    public static final String NOTIFICATION_COMPILATION = "compilacion";

    public static final String NOTIFICATION_COLLECTION_PURCHASES = "compra";

    public static final String NOTIFICATION_HOME = "home";

    public static final String NOTIFICATION_COLLECTION = "coleccion";

    public static final String NOTIFICATION_TAKES_CARE_OF_YOU = "cuida";

    public static final String NOTIFICATION_CLASIFICATION = "feed";

    public static final String NOTIFICATION_TIP = "tip";

    public static final String NOTIFICATION_BLOG = "blog";

    public static final String NOTIFICATION_OPEN_RECIPE_BOOKS = "recipebooks";

    public static final String NOTIFICATION_PRO_RECIPE_BOOKS = "procollections";

    public static final String NOTIFICATION_LINK = "link";

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        RemoteMessage.Notification notification = remoteMessage.getNotification();

        // Title and body stay null when the message has only a data payload and no notification
        // part; they are passed on as null in that case.
        String body = notification != null ? notification.getBody() : null;

        String title = notification != null ? notification.getTitle() : null;

        // With an empty data map there is nothing to route on, so no notification is posted and
        // the main screen is opened directly instead.
        if (remoteMessage.getData().isEmpty()) {
            defaultAction();
        } else {
            sendNotification(this, title, body, remoteMessage.getData());
        }

    }

    public void defaultAction() {
        // NEW_TASK is needed because the activity is started from a Service context, which has no
        // task of its own; SINGLE_TOP reuses an existing MainActivity on top instead of stacking
        // another.
        startActivity(
                new Intent(this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Builds the Intent for a message, or returns null when the mode matches no routing case,
     * which makes sendNotification post nothing. The data map must contain "mode"; calling equals
     * on a missing entry throws NullPointerException before any routing happens.
     */
    public static Intent buildIntentFromFirebase(Context context, String messageTitle, Map<String, String> extras, String messageBody) {
        Intent intent = null;
        String clave = "";
        String tipo = "";
        String nombre = "";
        String link = "";
        String type = "";
        String path = "";
        String image = "";

        // The first pass only copies the data fields that the given mode uses; fields a mode does
        // not read stay as empty strings. Any mode not listed here, such as "feed", "home",
        // "coleccion" or "blog", takes the final else and copies key, mode, name and type.
        if (!extras.get("mode").equals(NOTIFICATION_COOKBOOK)) {
            if (extras.get("mode").equals(NOTIFICATION_PRO_RECIPE_BOOKS) || extras.get("mode").equals(NOTIFICATION_OPEN_RECIPE_BOOKS)) {
                clave = extras.get("key");
                tipo = extras.get("mode");
                nombre = extras.get("name");
                image = extras.get("image");
                if (extras.get("mode").equals(NOTIFICATION_PRO_RECIPE_BOOKS)) {
                    path = extras.get("path");
                } else {
                    link = extras.get("link");
                }
            } else if (extras.get("mode").equals(NOTIFICATION_COMPILATION)) {
                clave = extras.get("key");

                tipo = extras.get("mode");
            } else if (extras.get("mode").equals(NOTIFICATION_PROMOTION_PRO)) {
                tipo = extras.get("mode");
            } else if (extras.get("mode").equals(NOTIFICATION_LINK)) {
                tipo = extras.get("mode");
                type = extras.get("type");
            } else if (extras.get("mode").equals(NOTIFICATION_TAKES_CARE_OF_YOU)) {
                tipo = extras.get("mode");
                type = extras.get("type");
            } else if (extras.get("mode").equals(NOTIFICATION_TIP)) {
                clave = extras.get("key");
                tipo = extras.get("mode");
                nombre = extras.get("name");
            } else {
                clave = extras.get("key");
                tipo = extras.get("mode");
                nombre = extras.get("name");
                type = extras.get("type");
            }
        } else {
            clave = extras.get("key");
            tipo = extras.get("mode");
        }
        // Messages in "pro" mode are not stored in the local history; any failure while storing is
        // swallowed so that it never stops the notification from being built.
        if (!NOTIFICATION_PROMOTION_PRO.equals(tipo)) {
            try {
                addNotifications(context, messageTitle, messageBody, extras);
            } catch (Exception ex) {
            }
        }
        String propietario = extras.get("order");
        // A null key is turned into an empty string before it is stored in this field.
        GoogleAnalytics.Label.Evento = clave != null ? clave : "";


        if (TextUtils.equals(tipo, NOTIFICATION_COOKBOOK)) {
            intent = new Intent(context, Recipe.class).putExtra("nombre", nombre).putExtra("clave", clave);
        } else if (TextUtils.equals(tipo, NOTIFICATION_COMPILATION)) {
            // The key is parsed as an int, so a non-numeric key such as "abc" throws
            // NumberFormatException here and no notification is posted.
            intent = new Intent(context, CompilationDetail.class).putExtra("name", "").putExtra("key", Integer.parseInt(clave));
        } else if (TextUtils.equals(tipo, NOTIFICATION_CLASIFICATION)) {
            intent = new Intent(context, Clasification.class).putExtra("mTitle", nombre)
                    .putExtra("mClave", clave).putExtra("adapterMode", 0);
        } else if (TextUtils.equals(tipo, NOTIFICATION_HOME)) {
            intent = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (TextUtils.equals(tipo, NOTIFICATION_COLLECTION)) {
            intent = new Intent(context, Clasification.class).putExtra("mTitle", nombre)
                    .putExtra("mClave", clave)
                    .putExtra("chef", extras.get("chef"))
                    .putExtra("adapterMode", 8)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Log.e("Collection", nombre);
        } else if (TextUtils.equals(type, NOTIFICATION_COLLECTION_PURCHASES)) {
            intent = new Intent(context, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("isPurchasePopup", true)
                    .putExtra("isParse", true);
            // A missing "alert" entry puts a null string extra; the try only guards this optional
            // field.
            try {
                intent.putExtra("alert", extras.get("alert"));
            } catch (Exception ex) {
                // Ignore
            }

            intent.putExtra("mTitle", nombre)
                    .putExtra("mClave", clave);
        } else if (TextUtils.equals(tipo, NOTIFICATION_PRO_RECIPE_BOOKS)) {
            // For "procollections" the "path" field is forwarded, while "recipebooks" below
            // forwards "link" instead, matching what the first pass copied for each mode.
            intent = new Intent(context, MainActivity.class)
                    .putExtra("recipeBooks", NOTIFICATION_PRO_RECIPE_BOOKS)
                    .putExtra("id", clave)
                    .putExtra("name", nombre)
                    .putExtra("image", image)
                    .putExtra("path", path);
        } else if (TextUtils.equals(tipo, NOTIFICATION_OPEN_RECIPE_BOOKS)) {
            intent = new Intent(context, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("recipeBooks", NOTIFICATION_OPEN_RECIPE_BOOKS)
                    .putExtra("id", clave)
                    .putExtra("name", nombre)
                    .putExtra("image", image)
                    .putExtra("link", link);

        } else if (TextUtils.equals(tipo, NOTIFICATION_PROMOTION_PRO)) {
            intent = new Intent(context, ActivationSubscription.class);
        } else if (TextUtils.equals(tipo, NOTIFICATION_LINK)) {
            // In link mode the "type" entry holds the address to open, and ACTION_VIEW lets the
            // system choose the app that handles it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(type)).putExtra("mode", NOTIFICATION_LINK);
        } else if (TextUtils.equals(tipo, NOTIFICATION_TAKES_CARE_OF_YOU)) {
            intent = new Intent(context, KiwiTakesCareOfYou.class).putExtra("mode", NOTIFICATION_TAKES_CARE_OF_YOU);
        } else if (TextUtils.equals(tipo, NOTIFICATION_TIP) || TextUtils.equals(tipo, NOTIFICATION_BLOG)) {
            intent = new Intent(context, Article.class).putExtra("nombre", nombre).putExtra("clave", clave).putExtra("local", false);
            intent.putExtra("tipo", tipo);
            intent.putExtra("isPurchased", false);
        }

        return intent;

    }

    /**
     * Builds the target Intent, wraps it in a PendingIntent and posts the notification; nothing is
     * shown when buildIntentFromFirebase returns null.
     */
    public static void sendNotification(Context context, String messageTitle, String messageBody, Map<String, String> extras) {

        Intent intent = buildIntentFromFirebase(context, messageTitle, extras, messageBody);
        if (intent != null) {
            PendingIntent pendingIntent;
            // Android 12 and later require an explicit mutability flag, so the immutable form is
            // used there; older versions get a one-shot PendingIntent instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Request code 0 is shared by every message, so FLAG_UPDATE_CURRENT replaces the
                // extras of any earlier pending intent with those of the newest message.
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Only the body is shown as content text; the title is passed as ticker text. The
            // notification is posted on the "kiwiChanel" channel.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "kiwiChanel")
                    .setSmallIcon(R.drawable.ic_stat_push)
                    .setContentText(messageBody)
                    .setTicker(messageTitle)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification id 0 is reused each time, so a new message replaces the previously
            // shown notification instead of adding another.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /**
     * Inserts one row per message into the "mNotifications" table, stamped with the current local
     * time in day-month-year hour:minute form. Every exception, including a missing "mode", is
     * swallowed, so a failed insert leaves no trace.
     */
    private static void addNotifications(Context context, String messageTitle, String messageBody, Map<String, String> extras) {
        try {
            ConexionSQLiteHelper con = new ConexionSQLiteHelper(context, "mNotifications", null, 1);
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            Calendar calendar = Calendar.getInstance();

            SQLiteDatabase db = con.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("dateNotification", formatter.format(calendar.getTime()));
            values.put("modeNotification", extras.get("mode"));
            // Recipe-book modes pack three values into keyNotification joined with "&": key "12",
            // image "a.png" and path "p" give "12&a.png&p". A missing part appears as the text
            // "null", and the title is the "name" entry rather than the message title.
            if (extras.get("mode").equals(NOTIFICATION_PRO_RECIPE_BOOKS) || extras.get("mode").equals(NOTIFICATION_OPEN_RECIPE_BOOKS)) {
                values.put("messageNotification", messageBody);
                values.put("titleNotification", "" + extras.get("name"));
                values.put("keyNotification", extras.get("key")
                        + "&" + extras.get("image") + "&" + (extras.get("mode").equals(NOTIFICATION_PRO_RECIPE_BOOKS) ? extras.get("path") : extras.get("link")));
            } else {
                values.put("keyNotification", extras.get("key"));
                values.put("titleNotification", messageTitle);
                values.put("messageNotification", messageBody);

            }
            // Passing keyNotification as the null-column hack lets SQLite insert a row even if
            // every value is empty; the database is closed right after this single insert.
            db.insert("mNotifications", "keyNotification", values);
            db.close();
        } catch (Exception ex) {

        }
    }

}

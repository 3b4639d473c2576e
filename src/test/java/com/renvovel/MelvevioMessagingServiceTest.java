/*
 * Tests how the messaging service turns push messages into notifications and stored rows, and how
 * their taps open screens. Messages are built as RemoteMessage bundles: gcm.n keys give a
 * notification part, and plain keys such as mode and key give the data. Each is handed to a
 * service Robolectric creates. The notification manager's shadow, the saved intent of each content
 * intent and the notifications database are then read. One test instead builds MainActivity from a
 * launch intent carrying the data a background tap delivers.
 */
package com.renvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.melvevio.view.Clasification;
import com.melvevio.view.Recipe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message builds its notification on kiwiChanel, is stored, and a tap opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MelvevioMessagingServiceTest {

    @Test
    public void aRecipePushIsShownOnItsChannelAndStored() {
        Host.startApp();
        Application app = RuntimeEnvironment.getApplication();
        Bundle b = new Bundle();
        // These keys give the message a title and body besides its data.
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "Tortilla de patatas");
        b.putString("gcm.n.body", "La receta del día");
        b.putString("mode", "recipe");
        b.putString("key", "101");
        // Calls onMessageReceived directly, without a real delivery.
        Robolectric.setupService(MelvevioMessagingService.class).onMessageReceived(new RemoteMessage(b));

        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("kiwiChanel", n.getChannelId());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Recipe.class.getName(), tap.getComponent().getClassName());
        assertEquals("101", tap.getStringExtra("clave"));
        // Opens the same notifications database; column 0 holds the title and column 4 the key.
        Cursor c = new ConexionSQLiteHelper(app, "mNotifications", null, 1).getReadableDatabase()
                .rawQuery("SELECT * FROM mNotifications", null);
        assertTrue(c.moveToFirst());
        assertEquals("Tortilla de patatas", c.getString(0));
        assertEquals("101", c.getString(4));
    }

    @Test
    public void aDataOnlyPushIsShownAndItsTapOpensItsOwnRecipe() {
        Host.startApp();
        Application app = RuntimeEnvironment.getApplication();
        // Two data-only messages with different keys; the newest notification's tap must carry the
        // second key, not the first.
        for (String key : new String[]{"101", "102"}) {
            Bundle b = new Bundle();
            b.putString("mode", "recipe");
            b.putString("key", key);
            Robolectric.setupService(MelvevioMessagingService.class).onMessageReceived(new RemoteMessage(b));
        }

        java.util.List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals("102", shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent().getStringExtra("clave"));
    }

    @Test
    public void aPushWithANotificationAndNoDataOpensTheApp() {
        Host.startApp();
        Host.startedActivities();
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "Novedades");
        b.putString("gcm.n.body", "Hay recetas nuevas");
        // A notification with no mode or key data must start MainActivity and nothing else.
        Robolectric.setupService(MelvevioMessagingService.class).onMessageReceived(new RemoteMessage(b));

        assertEquals(java.util.List.of(MainActivity.class.getName()), Host.startedActivities());
    }

    @Test
    public void aTapInTheBackgroundOpensTheScreenThroughMainActivity() {
        // MainActivity is built below from a launch intent with push data, so startApp is not
        // used.
        Host.server();
        Host.startProviders();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("mode", "feed").putExtra("key", "11").putExtra("name", "Huevos");
        Robolectric.buildActivity(MainActivity.class, launcher).setup();

        assertTrue(Host.startedActivities().contains(Clasification.class.getName()));
    }

    @Test
    public void aModeWithNoScreenPostsNothing() {
        Host.startApp();
        Application app = RuntimeEnvironment.getApplication();
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("mode", "otra");
        data.put("key", "1");
        // A mode with no screen to open must post no notification.
        MelvevioMessagingService.sendNotification(app, "t", "m", data);

        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}

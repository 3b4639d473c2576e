package com.renvovel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melvevio.composite.Login;
import com.melvevio.framework.Api;
import com.melvevio.stubserver.StubServer;
import com.melvevio.view.autentication.LoginKL;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The host's part that Robolectric leaves to the tests: the stub server and the one setting that
 * points the app at it, the providers (Firebase, Facebook) that Android starts before the app's first screen, the
 * main looper run while background threads answer, and the app's start through its launcher.
 */
public final class Host {
    private Host() {
    }

    /** Starts the stub server (once) and points the app at it. */
    public static void server() {
        System.setProperty(Api.SERVER_PROPERTY, StubServer.start());
    }

    public static void startProviders() {
        // A device's runtime has a default handler for uncaught exceptions, and Crashlytics hands
        // them on to it (without one it ends the process): here it reports them.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        // Retrofit picks its platform once, by the VM's name: named as Android's, its callbacks
        // arrive on the main thread as on a device (under the plain JVM, on OkHttp's threads).
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.renvovel.firebaseinitprovider");
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.renvovel.FacebookInitProvider");
    }

    /** Runs the main looper while background threads (HTTP, Room) deliver to it. */
    public static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view as a user does, who can only tap what is shown on screen with a size. */
    public static void tap(android.view.View v) {
        idle(1);
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError(v.getResources().getResourceEntryName(v.getId()) + " can't be tapped: "
                    + (v.isShown() ? v.getWidth() + "x" + v.getHeight() : "not shown"));
        }
        v.performClick();
    }

    /** Runs the main looper until the condition holds (about ten seconds of real time at the most). */
    public static void until(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            idle(5);
        }
    }

    /** Starts the app as its launcher does: server, providers, MainActivity. */
    public static ActivityController<MainActivity> startApp() {
        server();
        startProviders();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        idle(30);
        return main;
    }

    /** Logs in through the app's own e-mail form (LoginKL), as a user does, and awaits the new session's token. */
    public static void logIn(String email, String password) {
        Activity login = Robolectric.buildActivity(LoginKL.class).setup().get();
        String before = Login.getToken(login);
        login.findViewById(R.id.sign_in_email).performClick();
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        until(() -> Login.isLogged(login) && !Login.getToken(login).equals(before));
    }

    /** The class names of the activities started so far (the list is emptied as it is read). */
    public static java.util.List<String> startedActivities() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() == null ? String.valueOf(i.getAction()) : i.getComponent().getClassName());
        }
        return names;
    }

    /** A photo in the device's gallery (Robolectric's own MediaStore provider), as a picker returns it. */
    public static android.net.Uri galleryPhoto() throws java.io.IOException {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, "tortilla.jpg");
        android.net.Uri photo = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (java.io.OutputStream out = resolver.openOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /**
     * Makes the user PRO, as the app stores it after a purchase (tests only; billing here never sells). A
     * logged-in user's drawer refresh stores the server's answer (not PRO) over it: that answer is awaited first.
     */
    public static void makePro(Activity main) {
        if (Login.isLogged(main)) {
            until(() -> Login.getUserCache(main) != null);
        }
        com.melvevio.base.BaseActivity.setStatusPro(main, true);
    }
}

package com.renvovel;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * The host's part that Robolectric leaves to the test: Android starts the providers of the
 * manifest (here Firebase's) before the app's first screen.
 */
public final class Host {
    private Host() {
    }

    public static void startProviders() {
        // A device's runtime has a default handler for uncaught exceptions, and Crashlytics hands
        // them on to it (without one it ends the process): here it reports them.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.renvovel.firebaseinitprovider");
    }
}

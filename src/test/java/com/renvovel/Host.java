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
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.renvovel.firebaseinitprovider");
    }
}

// Stand-in for Firebase Performance Monitoring (firebase-perf, FirebasePerfUrlConnection), which no
// registry reachable here serves. Nothing is measured in this build.
package com.google.firebase.perf.network;

/** Wraps URL connections to time them; here the connection is returned as it is. */
public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}

/*
 * Declares a log tag and a private method taking a registration token.
 */
package com.renvovel;

public class MelvevioInstanceIDService {

    private static final String TAG = "KInstanceIDService";

    private void sendRegistrationToServer(String token) {
    }
}

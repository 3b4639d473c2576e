package com.melvevio.framework;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast at a time: a new message replaces the one on screen.
 */
public class ToastFactory {

    private static ToastFactory instance = new ToastFactory();

    private Toast toast;

    private ToastFactory() {

    }

    public static ToastFactory getInstance() {
        return instance;
    }

    /**
     * Shows message, cancelling the previous toast, and returns the toast shown.
     */
    public Toast getToast(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}

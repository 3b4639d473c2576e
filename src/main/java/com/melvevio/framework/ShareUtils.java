package com.melvevio.framework;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.renvovel.R;

/**
 * Sharing text and links through WhatsApp, e-mail or the system chooser.
 */
public class ShareUtils {

    private static final String WHATSAPP = "com.whatsapp";

    /**
     * Sends text through WhatsApp; without WhatsApp it goes to the chooser.
     */
    public static void sendWhatssapp(Activity activity, String text) {
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
                .setPackage(WHATSAPP);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_intent)));
        }
    }

    /**
     * Shares url with title as subject through the chooser; with titleInText the title also
     * leads the text.
     */
    public static void shareLink(Activity activity, String title, String url, boolean titleInText) {
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, titleInText ? title + " " + url : url);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_intent)));
    }

    /**
     * Opens an e-mail draft with subject and body.
     */
    public static void sendEmail(Activity activity, String body, String subject) {
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("ShareUtils", "sendEmail", e);
        }
    }
}

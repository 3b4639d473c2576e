package com.melvevio.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Small UI helpers: toasts, progress and prompt dialogs, web views and links.
 */
public class Tools {

    private static final String TAG = "Tools";

    public static void toast(Context context, String message) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int message) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A spinning, non-cancelable progress dialog; the caller shows and dismisses it. A null title
     * leaves the dialog without one.
     */
    public static ProgressDialog getActionProgressIndicator(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        if (title != null) dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Shows a dialog with a positive and a negative button.
     */
    public static AlertDialog showPrompt(Context context, String title, String message,
                                         String positive, DialogInterface.OnClickListener positiveListener,
                                         String negative, DialogInterface.OnClickListener negativeListener) {
        return showPrompt(context, title, message, positive, positiveListener, negative, negativeListener, null, null);
    }

    /**
     * Shows a dialog with a positive, a negative and, when neutral is not null, a neutral button.
     */
    public static AlertDialog showPrompt(Context context, String title, String message,
                                         String positive, DialogInterface.OnClickListener positiveListener,
                                         String negative, DialogInterface.OnClickListener negativeListener,
                                         String neutral, DialogInterface.OnClickListener neutralListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener);
        if (title != null) builder.setTitle(title);
        if (neutral != null) builder.setNeutralButton(neutral, neutralListener);
        return builder.show();
    }

    public static AlertDialog showSimpleAlert(Context context, String title, String message) {
        return showSimpleAlert(context, title, message, null);
    }

    /**
     * Shows a message with one OK button; listener may be null.
     */
    public static AlertDialog showSimpleAlert(Context context, String title, String message,
                                              DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener);
        if (title != null) builder.setTitle(title);
        return builder.show();
    }

    /**
     * The text of an asset file, or "" when it can't be read.
     */
    public static String loadTextFromAssetFile(Context context, String path) {
        StringBuilder text = new StringBuilder();
        try (InputStream in = context.getAssets().open(path);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            Log.e(TAG, "loadTextFromAssetFile " + path, e);
        }
        return text.toString();
    }

    public static void initWebView(WebView webView, boolean javaScript) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScript);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Opens url in the browser; with closeCurrent the activity finishes afterwards.
     */
    public static void openURL(Activity activity, String url, boolean closeCurrent) {
        if (activity == null || TextUtils.isEmpty(url)) return;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            if (closeCurrent) activity.finish();
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "openURL " + url, e);
        }
    }

    /**
     * A link inside an article: links to the app's own recipes and classifications are offered
     * to the app first (its deep-link screens), any other link opens in the browser.
     */
    public static void openURLArtitle(Activity activity, String url, boolean closeCurrent) {
        if (activity == null || TextUtils.isEmpty(url)) return;
        if (url.contains("receta/") || url.contains("recetas/")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.getPackageName());
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                if (closeCurrent) activity.finish();
                return;
            }
        }
        openURL(activity, url, closeCurrent);
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}

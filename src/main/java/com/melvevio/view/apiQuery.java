/*
 * Shows an update prompt whose title, text and image URL come from the intent extras "title",
 * "text" and "imagen", with the image drawn through Glide and CircleTransform. The update button
 * builds a view intent for the app's Play Store listing. On Huawei devices without a
 * com.android.vending handler, the link is left open to any app that can show it; everywhere else
 * the intent is pinned to that package. Taps within one second of the previous one are ignored.
 */
package com.melvevio.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.melvevio.base.BaseActivity;
import com.melvevio.composite.CircleTransform;
import com.renvovel.R;

import java.util.List;
import java.util.Locale;

public class apiQuery extends BaseActivity implements View.OnClickListener {

    TextView titleIpdate, messageUdate;
    ImageView imageUpdate;
    Button buttonUpdate;
    String version = "";
    String Urlimage = "";

    private RequestQueue requestQueue;
    private final static String TAG_MELVEVIO = apiQuery.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_api_query);
        setDefaultToolBar();
        Log.e("instantiated in ", TAG_MELVEVIO);
        titleIpdate = findViewById(R.id.tv_title_update);
        messageUdate = findViewById(R.id.tv_text_Update);
        imageUpdate = findViewById(R.id.image_update);
        buttonUpdate = findViewById(R.id.update_button_apk);

        titleIpdate.setText(getIntent().getStringExtra("title"));
        messageUdate.setText(getIntent().getStringExtra("text"));
        Urlimage = getIntent().getStringExtra("imagen");
        // Loaded with the application context rather than the activity, and cropped by
        // CircleTransform before being shown.
        Glide.with(getApplicationContext()).load(Urlimage)
                .transform(new CircleTransform(getApplicationContext())).into(imageUpdate);

        buttonUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One-second debounce: a second tap 400 ms after the first is ignored.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (v.getId() == R.id.update_button_apk) {
            Intent goMarket = new Intent(Intent.ACTION_VIEW);
            String manufacturer = Build.MANUFACTURER.toString();
            Log.e("Market", manufacturer + "");
            boolean marketFound = false;
            final PackageManager manager = getPackageManager();
            // Queried before any data is set, so this lists handlers of a bare view action; the
            // loop below only checks whether the Play Store package is among them.
            final List<ResolveInfo> list = manager.queryIntentActivities(goMarket, 0);

            for (final ResolveInfo resolveInfo : list) {
                // Lowercased with the default locale before the prefix test, so only a package
                // starting with com.android.vending sets marketFound.
                if (resolveInfo.activityInfo.packageName.toLowerCase(Locale.getDefault()).startsWith("com.android.vending")) {
                    marketFound = true;
                    break;
                }
            }
            // The manufacturer is matched by three exact spellings; only these devices look at
            // marketFound, and without the Play Store no package is set, so the system picks any
            // app that handles the https link.
            if (manufacturer.equals("HUAWEI") || manufacturer.equals("Huawei") || manufacturer.equals("huawei")) {
                if (!marketFound) {
                    goMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.renvovel"));
                } else {
                    goMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.renvovel"));
                    goMarket.setPackage("com.android.vending");
                }
            } else {
                // Other makers always get the package pinned to com.android.vending, whatever
                // marketFound says.
                goMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.renvovel"));
                goMarket.setPackage("com.android.vending");
            }

            startActivity(goMarket);
        }
    }
}

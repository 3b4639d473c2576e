/*
 * Runs the app's main screen: a drawer layout with a navigation drawer and a search drawer around
 * one content container, whose fragment onItemSelected swaps under the MAIN_CONTENT_ID tag.
 * onCreate either forwards a push-notification launch (extras holding "mode") to another activity
 * and defers setup until onRestart, or calls initHome straight away. initHome migrates the local
 * database once, prepares billing, routes the launch intent, wires the drawers, checks the minimum
 * app version with the server and, for non-pro users, registers ads and listens for interstitial
 * requests. Static SingleLiveEvent fields let other components post home reloads and interstitial
 * requests, and a broadcast receiver registered between onStart and onStop refreshes the drawer.
 * On each resume the locale is reapplied and the user may be offered an upload of favorites kept
 * in an older local table, with progress tracked in static counters shared by the request
 * callbacks.
 */
package com.renvovel;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdUtil;
import com.amazon.device.ads.MRAIDPolicy;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melvevio.Advertising.mAdapter;
import com.melvevio.Advertising.mCustomEventBanner;
import com.melvevio.Aplication.AppConstants;
import com.melvevio.Aplication.GoogleUtils;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseAlertDialog;
import com.melvevio.base.BaseFragment;
import com.melvevio.billing.BillingUtils;
import com.melvevio.billing.IabHelper;
import com.melvevio.billing.IabResult;
import com.melvevio.composite.DataBaseHelper;
import com.melvevio.composite.Login;
import com.melvevio.data.Models.RecipeBookModel;
import com.melvevio.framework.Api;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelveVioPermissionsUtils;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.LocaleHelper;
import com.melvevio.framework.MediaUtils;
import com.melvevio.framework.Tools;
import com.melvevio.http.JsonRequest;
import com.melvevio.ui.SingleLiveEvent;
import com.melvevio.view.ActivityHome;
import com.melvevio.view.AdvancedSearch;
import com.melvevio.view.Chronometers;
import com.melvevio.view.Collecctions;
import com.melvevio.view.CollectionsHome;
import com.melvevio.view.CompilationsFeed;
import com.melvevio.view.Configuration;
import com.melvevio.view.ContentPro;
import com.melvevio.view.Converter;
import com.melvevio.view.KiwiProClub;
import com.melvevio.view.Main;
import com.melvevio.view.MainBlog;
import com.melvevio.view.MainTips;
import com.melvevio.view.NavigationDrawerFragment;
import com.melvevio.view.Notifications;
import com.melvevio.view.OpenRecipeBooks;
import com.melvevio.view.PagerSingleITem;
import com.melvevio.view.ProRecipes;
import com.melvevio.view.ShoppingList;
import com.melvevio.view.UploadCookBook;
import com.melvevio.view.apiQuery;
import com.melvevio.view.autentication.LoginKL;
import com.melvevio.view.home.MainHome;
import com.melvevio.view.kiwitv.KiwiTv;
import com.melvevio.view.planner.MenuPlaner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements
        NavigationDrawerFragment.MelvevioSideBarCallBacks,
        AdvancedSearch.OnAdvancedSearchListener2,
        ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Log tag used by onCreate's creation log and by the messaging-token callback in
     * startNotifications.
     */
    private static final String TAG_KIWI = "MainActivity";

    /*FRAGMENTOS PARA LA ACTIVIDAD DE MAIN*/

    public static final String MAIN_CONTENT_ID = Constants.Melvevio + "_mainContentFragment";
 /*Keys for saving to shared preferences*/

    private static final String SYNCHRONIZE_OLD_FAVORITES_FLAG = Constants.Melvevio + "_synchronizeOldFavorites";

    /**
     * Posted with true by onRestart when setup for a push-notification launch had been deferred;
     * no observer is registered for it in this class.
     */
    public static SingleLiveEvent<Boolean> loadHome = new SingleLiveEvent<>();

    public static SingleLiveEvent<Boolean> changeInstanceFragment = new SingleLiveEvent<>();

    /**
     * Observed in initHome, and only for non-pro users; a true value starts the interstitial flow
     * unless mAdIsShowed is already set for this activity instance.
     */
    public static SingleLiveEvent<Boolean> startInterstitial = new SingleLiveEvent<>();

    /**
     * Pending parse opening poppup intent. Set in onNewIntent
     */
    public static JSONObject pendingParsePopupIntent = null;
    /**
     * Shared by synchronize and its asynchronous callbacks: pendingRequests counts favorites still
     * awaiting a final outcome, successRequest and errorRequest tally results, and
     * getFinalSyncFavoritessMsg reads the two tallies for the summary dialog. Because they are
     * static, all instances of the activity share them.
     */
    public static int pendingRequests = 0, successRequest = 0, errorRequest = 0;
    /**
     * Assigned in onCreate before any other SDK setup runs.
     */
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Looked up by container id in initHome, so it stays null for a push-notification launch until
     * onRestart runs the deferred setup.
     */
    protected AdvancedSearch advancedSearch;
    /**
     * Null until initHome finds it; receive, onRestoreInstanceState and openDrawer all check for
     * null before using it.
     */
    protected NavigationDrawerFragment mNavigationDrawerFragment;
    /**
     * Set in onCreate before initHome, because setUp passes it to the ActionBarDrawerToggle;
     * setToolbar can replace it later.
     */
    public Toolbar toolbar;
    /**
     * Found in initHome together with the other layout views.
     */
    LinearLayout mainContentActivity;
    /**
     * Created in getRefereclient; onDestroy ends its connection under the same manufacturer
     * condition that guards its creation.
     */
    InstallReferrerClient referrerClient;
    /**
     * Data string of the last intent handled by onNewIntent. initHome calls onNewIntent before
     * getRefereclient, so the launch link (if any) is set before it is sent as campaign
     * parameters.
     */
    String data;
    /**
     * Constant 0 exposed only through getORGANIC_OPENING.
     */
    private final int ORGANIC_OPENING = 0;
    /**
     * Flag to know the type of notification; 0 = Normal, 1 = push
     */
    private int flagNotificationPush = 0;
    /**
     * True between onStart and onStop; the fallback interstitial path shows its ad only while this
     * is true, so an ad that finishes loading after the screen stops is dropped.
     */
    private boolean isAppRunn;
    /**
     * Filled from the version-check response; they stay empty strings until that response arrives.
     */
    private String minimumVersion = "", urlImage = "", titleUpdate = "", textUpdate = "";

    /**
     * A Volley queue created on every initHome call and used only for the version check.
     */
    private RequestQueue requestQueue;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Null until initHome assigns it; the drawer helpers all test for null so they do nothing
     * before setup.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * Navigation drawer view, found by setUp from the fragment id it is given.
     */
    private View mFragmentContainerView;
    /**
     * Search drawer view; onItemSelected keeps it locked closed on every screen except the main
     * fragment.
     */
    private View mFragmentSearchView;

    /**
     * Cleared when the fallback interstitial fails to load.
     */
    private boolean mAdIsLoading = false;

    /**
     * Set just before an interstitial is shown; once true, the startInterstitial observer ignores
     * further requests for this activity instance.
     */
    private boolean mAdIsShowed = false;


    public int getFlagNotificationPush() {
        return flagNotificationPush;
    }

    /**
     * A value of 1 marks a push-notification launch, which makes onCreate skip initHome until
     * onRestart; 0 means a normal launch.
     */
    public void setFlagNotificationPush(int flagNotificationPush) {
        this.flagNotificationPush = flagNotificationPush;
    }


    public AdvancedSearch getAdvancedSearch() {
        return advancedSearch;
    }

    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    public NavigationDrawerFragment getNavigationDrawerFragment() {
        return mNavigationDrawerFragment;
    }

    /**
     * Does nothing until initHome and setUp have filled both views.
     */
    public void openAdvancedSearch() {
        if (mDrawerLayout != null && mFragmentSearchView != null)
            mDrawerLayout.openDrawer(mFragmentSearchView);
    }

    /**
     * Handles new intents and is also called directly from initHome with getIntent(), so the
     * launch intent goes through the same routing. Order matters: a VIEW link with data opens a
     * purchase popup and returns, then a "recipeBooks" extra opens a recipe-book screen, then
     * "isPurchasePopup" opens a purchase popup, and anything else is tried as an app link.
     */
    @Override
    protected void onNewIntent(final Intent mainIntent) {
        super.onNewIntent(mainIntent);


        // A null intent leaves data and all routing untouched.
        if (mainIntent == null)
            return;


        String action = mainIntent.getAction();
        // Stored for getRefereclient whatever the action is, so non-VIEW intents overwrite it too
        // (possibly with null).
        data = mainIntent.getDataString();
        if (Intent.ACTION_VIEW.equals(action)) {
            if (data != null) {
                // Takes the text after the last slash, e.g. "a/b/abc123" gives "abc123"; with no
                // slash lastIndexOf returns -1, so the index becomes 0 and the whole string is
                // kept.
                final String ligaColeccion = data.substring(data.lastIndexOf("/") + 1);

                // A link whose last segment equals this literal opens nothing.
                if (ligaColeccion.equals("huawei"))
                    return;

                // A new billing helper replaces whatever mHelper held, and the popup opens only
                // inside the setup callback so the purchase dialog has a helper that finished
                // setup. The IabResult is not inspected, so the popup opens whether setup
                // succeeded or failed.
                mHelper = new IabHelper(this, BillingUtils.getSecureEncodedKey());
                mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    public void onIabSetupFinished(IabResult result) {
                        // The static field holds the payload only for the duration of the open
                        // call and is cleared right after it.
                        pendingParsePopupIntent = new JSONObject();
                        try {
                            pendingParsePopupIntent.put("clave", ligaColeccion);
                        } catch (JSONException e) {
                        }
                        Collecctions.PurchaseItem.open(getSupportFragmentManager(), pendingParsePopupIntent);
                        pendingParsePopupIntent = null;
                    }
                });
                // Returning here keeps a VIEW link from also going through the extras routing
                // below.
                return;
            }
        }
        // The whole extras bundle is forwarded; onItemSelected reads the id, image, name and link
        // or path keys from it.
        if (mainIntent.hasExtra("recipeBooks")) {
            Bundle bundle = mainIntent.getExtras();
            // The value "procollections" selects the pro content screen; any other value opens
            // recipe books.
            if (mainIntent.getStringExtra("recipeBooks").equals("procollections")) {
                // The first argument 3 is passed through, but onItemSelected chooses the screen
                // from the option id alone.
                onItemSelected(3, R.id.content_pro, null, bundle);
            } else {
                onItemSelected(3, R.id.recipe_books, null, bundle);
            }
        } else if (mainIntent.hasExtra("isPurchasePopup")) {


            // Same pattern as the VIEW branch, except the popup key comes from the "mClave" extra.
            mHelper = new IabHelper(this, BillingUtils.getSecureEncodedKey());
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                public void onIabSetupFinished(IabResult result) {
                    pendingParsePopupIntent = new JSONObject();
                    try {
                        pendingParsePopupIntent.put("clave", mainIntent.getStringExtra("mClave"));
                    } catch (JSONException e) {
                    }
                    Collecctions.PurchaseItem.open(getSupportFragmentManager(), pendingParsePopupIntent);
                    pendingParsePopupIntent = null;
                }
            });


        } else {
            // Any other intent is tried as app-link data; when one is found, its target URI goes
            // to the application's deep-link opener.
            AppLinkData appLinkData = AppLinkData.createFromAlApplinkData(mainIntent);
            if (appLinkData != null)
                MelveVio.getInstance().openDeepLink(appLinkData.getTargetUri().toString());

        }
    }

    /**
     * Shows an interstitial when GoogleUtils.checkExpectedValue reports true. It first requests an
     * interstitial bid from the Amazon ad SDK; on success the bid becomes an Ad Manager request
     * whose ad is shown as soon as it loads, and on failure a plain Google interstitial with
     * custom-event mediation extras is loaded instead.
     */
    public void startInterstitial() {
        GoogleUtils.INSTANCE.checkExpectedValue(this, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean expectedValue) {
                // When the check reports false nothing is requested; the callback returns null to
                // satisfy the Kotlin Unit return type from Java.
                if (expectedValue) {
                    DTBAdRequest loader = new DTBAdRequest();
                    // The bid request asks only for the interstitial size tied to this slot id.
                    loader.setSizes(new DTBAdSize.DTBInterstitialAdSize("YOUR_AMAZON_INTERSTITIAL_SLOT_UUID"));
                    loader.loadAd(new DTBAdCallback() {
                        @Override
                        public void onFailure(@NonNull AdError adError) {
                            // Fallback path: the extras bundle is attached to the
                            // mCustomEventBanner custom-event class so it goes along with the ad
                            // request built next.
                            Bundle extras = new mAdapter.MediationExtrasBundleBuilder()
                                    .setIncome(100000)
                                    .setShouldAddAwesomeSauce(true)
                                    .build();
                            AdManagerAdRequest request = new AdManagerAdRequest.Builder()
                                    .addCustomEventExtrasBundle(mCustomEventBanner.class, extras)
                                    .build();
                            // The application context is used for the load, while show() below
                            // still needs the activity.
                            InterstitialAd.load(getApplicationContext(), getString(R.string.ad_unit_1x1), request, new

                                    InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                            super.onAdLoaded(interstitialAd);
                                            // A load that completes after onStop leaves isAppRunn
                                            // false, so the ad is not shown and mAdIsShowed stays
                                            // false.
                                            if (isAppRunn) {
                                                mAdIsShowed = true;
                                                interstitialAd.show(MainActivity.this);
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            super.onAdFailedToLoad(loadAdError);
                                            // Reset so the loading state does not stick after a
                                            // failed load.
                                            mAdIsLoading = false;
                                        }
                                    });
                        }

                        @Override
                        public void onSuccess(DTBAdResponse dtbAdResponse) {

                            // Turns the winning bid into an Ad Manager request that carries the
                            // bid's targeting.
                            AdManagerAdRequest adRequest = DTBAdUtil.INSTANCE.createAdManagerAdRequestBuilder(dtbAdResponse).build();

                            // A listener that handles
                            // loading a Google Ad,
                            // then, shows that ad
                            AdManagerInterstitialAd.load(MainActivity.this, getString(R.string.ad_unit_1x1), adRequest
                                    , new AdManagerInterstitialAdLoadCallback() {

                                @Override
                                public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
                                    super.onAdLoaded(adManagerInterstitialAd);
                                    // mAdIsShowed is set before showing, so later true values on
                                    // startInterstitial do not request another ad.
                                    mAdIsShowed = true;
                                    adManagerInterstitialAd.show(MainActivity.this);
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    super.onAdFailedToLoad(adError);
                                }
                            });

                        }

                    });
                }
                return null;
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Read by the fallback interstitial callback before it shows an ad.
        isAppRunn = true;
        // Registered here to pair with the unregister in onStop. The exported flag constant exists
        // only from API 33, so older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(updateReceiver, new IntentFilter("UPDATE_NAVIGATION_INTENT"), RECEIVER_EXPORTED);
        } else {
            registerReceiver(updateReceiver, new IntentFilter("UPDATE_NAVIGATION_INTENT"));
        }
    }

    /**
     * Called by the broadcast receiver and by onActivityResult. When isToHome is true and the
     * current content is not a Main, the drawer fragment selects the main item; in every case the
     * drawer fragment is refreshed if it exists.
     */
    public void receive(boolean isToHome) {
        if (isToHome && mNavigationDrawerFragment != null && !(getCurrentFragment() instanceof Main)) {
            mNavigationDrawerFragment.select(0, R.id.fragment_main);
        }

        if (mNavigationDrawerFragment != null)
            mNavigationDrawerFragment.update();
    }

    /**
     * Only the presence of the ToHome extra counts, not its value; registered in onStart and
     * unregistered in onStop.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isToHome = intent.hasExtra(Constants.ToHome);
            receive(isToHome);
        }
    };


    /**
     * onRestoreInstanceState runs after onCreate, so the drawer fragment is set here only when
     * initHome already ran; for a deferred push launch it is still null and the saved state is not
     * forwarded.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mNavigationDrawerFragment != null) {
            mNavigationDrawerFragment.OnRestorePurchasesListener(savedInstanceState);
        }
    }

    /**
     * Sets up SDKs, the PDF-opening observer, permissions and notifications, then decides how to
     * start. A launch whose extras contain "mode" is treated as a push notification: the extras
     * are handed to the messaging service's intent builder and initHome is deferred to onRestart;
     * every other launch runs initHome once the layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // Reset on every creation; the push check below may set it to 1.
        flagNotificationPush = 0;


        // Logged at error level so it shows under the default log filters.
        Log.e("instantiated in ", TAG_KIWI);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Initialize the SDK before executing any other operations,
        FacebookSdk.fullyInitialize();
        // Started here so the ad SDK is ready before initHome registers the interstitial observer.
        MobileAds.initialize(this);
        // Each value emitted on BaseFragment.locationUrl opens a downloaded recipe-book PDF in an
        // external viewer. From Android Q the model's content URI is used as is; older versions
        // wrap the model's file through FileProvider with this package's provider authority so the
        // viewer can read it.
        BaseFragment.locationUrl.observe(this, new Observer<RecipeBookModel>() {
            @Override
            public void onChanged(RecipeBookModel model) {

                Uri path;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                    path = model.getUri();
                else
                    path = FileProvider.getUriForFile(getApplicationContext(), "com.renvovel.provider", model.getFile());

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(path, "application/pdf");
                // setFlags replaces every flag: the viewer gets temporary read access to the URI
                // and does not stay in the back stack.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app can open PDFs, a dialog tells the user where the recipe book was
                    // downloaded.
                    BaseAlertDialog.showDownloadRecipeBook(MainActivity.this, getResources().getString(R.string.pdfRecipebookdownloaded)).show();

                }
            }
        });
        // Requested with code 100, which onRequestPermissionsResult has no case for, so its result
        // goes to the default branch and the superclass.
        if (Login.isLogged(this))
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);

        // The channel must exist before anything tries to post a notification on Android O and
        // later.
        startNotifications();


        if (getIntent().getExtras() != null) {
            Map<String, String> data = null;
            String message = "";
            String name = getString(R.string.app_name);
            try {
                // A "mode" extra marks a launch from a push notification.
                if (getIntent().getExtras().containsKey("mode")) {

                    setFlagNotificationPush(1);

                    data = new HashMap<>();
                    // Every extra is copied as a string; Bundle.getString returns null for values
                    // that are not strings.
                    for (String key : getIntent().getExtras().keySet()) {
                        data.put(key, getIntent().getExtras().getString(key));
                    }

                    // The title starts as the app name and is replaced by the "name" extra only
                    // when a "message" extra is present; message stays empty otherwise.
                    if (getIntent().getExtras().containsKey("message")){
                        message = data.get("message");
                        name = data.get("name");

                    }


                    // Hands the notification payload to the activity built by the messaging
                    // service; this screen finishes its setup in onRestart when the user comes
                    // back.
                    startActivity(MelvevioMessagingService.buildIntentFromFirebase(this, name, data, message));
                } else
                    setFlagNotificationPush(0);
            } catch (Exception ex) {
            }

        }


        // Must come before initHome, which finds the drawer, separator and container views in this
        // layout.
        setContentView(R.layout.activity_main);


        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Push launches skip setup here; onRestart runs it later.
        if (flagNotificationPush == 0)
            initHome();
    }

    /**
     * Completes the setup skipped in onCreate for a push-notification launch, then clears the flag
     * so later restarts do not repeat it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (flagNotificationPush != 0) {
            loadHome.postValue(true);
            initHome();
            setFlagNotificationPush(0);
        }
    }

    /**
     * Main setup, in an order that matters: the database migration runs before anything reads the
     * tables, billing is prepared, onNewIntent routes the launch intent, then the drawer fragments
     * and views are found before setUp. setUp works on the mDrawerLayout field, so that field must
     * be assigned first. After that come the version check, the first-run login screen, ad setup
     * for non-pro users and the install-referrer lookup.
     */
    private void initHome() {

        // Initialize data base helpers
        updateDataBase();
        initPurchasesHelper();
        onNewIntent(getIntent());

        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        advancedSearch = (AdvancedSearch) getSupportFragmentManager().findFragmentById(R.id.advanced_search);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mainContentActivity = findViewById(R.id.mainContentActivity);
        View separator = findViewById(R.id.separator);
        // The separator view is always hidden here.
        separator.setVisibility(View.GONE);
        setUp(R.id.navigation_drawer, mDrawerLayout);

        //si no esta tu version requiere actualizar
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Asynchronous GET for the minimum version and the texts of the update screen; Volley
        // delivers the response on the main thread.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Api.route("https://gr.recipes.example/v6/version/android"), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getString throws when a key is missing, so a response lacking any of the
                    // four keys lands in the catch, with only the earlier fields already set.
                    minimumVersion = response.getString("version");
                    urlImage = response.getString("image");
                    titleUpdate = response.getString("title");
                    textUpdate = response.getString("text");
                    Log.e("versionesApi", minimumVersion);
                    if (!TextUtils.isEmpty(minimumVersion)) {
                        // A negative comparison sends the user to the apiQuery screen with the
                        // image, title and text from the response and closes this activity;
                        // positive or zero results are only logged.
                        if (update_Version(minimumVersion) < 0) {
                            Log.e("versiones", "Updateversion");

                            final Intent mIntent = new Intent(getApplicationContext(), apiQuery.class);
                            mIntent.putExtra("imagen", urlImage);
                            mIntent.putExtra("title", titleUpdate);
                            mIntent.putExtra("text", textUpdate);

                            startActivity(mIntent);
                            // Finishing stops the user from going back into the main screen past
                            // the update prompt.
                            finish();
                        } else if (update_Version(minimumVersion) > 0) {
                            Log.e("versiones", "servicemenorversion");
                        } else {
                            Log.e("versiones", "equals");
                        }
                    }


                } catch (JSONException e) {
                    Log.e("en exepcion", e.toString());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only printed; the app carries on without the version check.
                error.printStackTrace();
            }
        });
        requestQueue.add(jsonObjectRequest);


        // Shown once to users who are not logged in; commit() writes the flag synchronously so a
        // quick restart does not show it again.
        if (!Login.isLogged(this) && !getSharedPreferences(this).contains("showFirstLoging")) {
            MelvevioUtils.startActivityAnimated(this, new Intent(this, LoginKL.class));
            getSharedPreferences(this).edit().putBoolean("showFirstLoging", true).commit();
        }
        // Pro users get no ad registration and no interstitial observer, so values posted to
        // startInterstitial do nothing for them.
        if (!clientPro(getApplicationContext())) {
            AdRegistration.getInstance("YOUR_AMAZON_APP_KEY", this);
            // Declares the MRAID versions the ad SDK may render, together with the custom MRAID
            // policy.
            AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);

            startInterstitial.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isStart) {
                    // A null or false value is ignored, and so is any request after an ad has been
                    // shown.
                    if ((isStart != null && isStart) && !mAdIsShowed) {
                        startInterstitial();
                    }
                }
            });
        }

        // Devices whose manufacturer string contains the checked value skip the install-referrer
        // lookup.
        if (!Build.MANUFACTURER.toLowerCase().contains("huawei"))
            getRefereclient();

    }

    /**
     * Creates the notification channel, fetches the messaging token and matches topic membership
     * to the user's pro status. The channel name reuses the id; creating a channel that already
     * exists does not reset the settings the user chose for it.
     */
    private void startNotifications() {
        // Create channel to show notifications.
        String channelId = "kiwiChanel";
        String channelName = channelId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new
                    NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The token arrives asynchronously; a failed task is logged and nothing is forwarded.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG_KIWI, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        Log.e(TAG_KIWI, "FCM registration token received");
                        sendRegistrationToServer(token);
                    }
                });

        try {
            // Runs on each creation so the topic subscription follows the current pro status: pro
            // users are subscribed, all others unsubscribed.
            if (BaseActivity.clientPro(getApplicationContext()))
                // SE AGREGA EL SUSCRITOR AL TOPIC
                FirebaseMessaging.getInstance().subscribeToTopic("kiwipro");
            else
                //SE DESUSCRIBE
                FirebaseMessaging.getInstance().unsubscribeFromTopic("kiwipro");
        } catch (Exception ignored) {

        }
    }

    /**
     * Connects to the install-referrer service and logs the referrer details when the connection
     * succeeds; other response codes are only logged. Separately, without waiting for that
     * callback, it sends a screen-view hit carrying campaign parameters taken from the launch link
     * held in data.
     */
    private void getRefereclient() {
        try {
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // Connection established
                            Log.e("resultTask", "Connection established");
                            try {
                                // getInstallReferrer can throw after a successful connection, so
                                // it has its own catch inside the callback.
                                ReferrerDetails response = referrerClient.getInstallReferrer();
                                String referrerUrl = response.getInstallReferrer();
                                // Both timestamps are in seconds, not milliseconds.
                                long referrerClickTime = response.getReferrerClickTimestampSeconds();
                                long appInstallTime = response.getInstallBeginTimestampSeconds();
                                boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
                                Log.e("resultTask", referrerUrl + "\n" +
                                        referrerClickTime + "\n" +
                                        appInstallTime + "\n" +
                                        instantExperienceLaunched);

                            } catch (Exception e) {
                                Log.e("resultTask", e.toString());
                            }
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            Log.e("resultTask", "API not available on the current Play Store app.");
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            Log.e("resultTask", "Connection couldn't be established.");
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });

            // The application object is cast to MelveVio to get its app tracker.
            Tracker t = ((MelveVio) getApplication()).getTracker(MelveVio.TrackerName.APP_TRACKER);
            // A campaign hit is sent only when the launch intent carried a data string.
            if (data != null) {
                // Set screen name.
                // Where path is a String representing the screen name.
                t.setScreenName("onLinkKiwipro");
                t.send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(data).build());
            }

        } catch (Exception ignored) {
        }
    }

    private void sendRegistrationToServer(String token) {
    }

    /**
     * One-time schema migration guarded by the "updatedDatabase" preference. It adds an "activo"
     * column with default 1 to three tables and creates the favoritos table. The flag is written
     * only after every statement succeeds; a SQLException leaves it unset and the whole block is
     * tried again on the next initHome.
     */
    private void updateDataBase() {
        if (getSharedPreferences(this).contains("updatedDatabase"))
            return;


        try {
            DataBaseHelper dbh = DataBaseHelper.getInstance(this);
            dbh.getWritableDatabase().execSQL("ALTER TABLE `unidad` ADD COLUMN `activo` INTEGER NOT NULL DEFAULT 1");
            dbh.getWritableDatabase().execSQL("ALTER TABLE `pasillos` ADD COLUMN `activo` INTEGER NOT NULL DEFAULT 1");
            dbh.getWritableDatabase().execSQL("ALTER TABLE `ingrediente` ADD COLUMN `activo` INTEGER NOT NULL DEFAULT 1");
            // The SQL uses tab characters between column names and types.
            dbh.getWritableDatabase().execSQL("CREATE TABLE 'favoritos' (`_id`\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,`clave`\tINTEGER,`json`\tTEXT,`nombre`\tTEXT,`chef`\tINTEGER,`timestamp`\tINTEGER,`activo`\tINTEGER NOT NULL DEFAULT 1)");
            getSharedPreferences(this).edit().putBoolean("updatedDatabase", true).commit();

        } catch (SQLException ignored) {
        }
    }


    /**
     * Offers to upload favorites kept in the old mrecetas table, only when the device is online,
     * the user is logged in, the sync flag is unset and at least one old row exists. Choosing
     * later only dismisses the prompt, so it comes back on the next onResume.
     */
    private void synchronizeOldFavoritesIfNeeded() {
        if (!InternetConnection.isOnline(this))
            return;

        if (!Login.isLogged(this))
            return;

        final JSONArray oldFavorites = DataBaseHelper.getInstance(this).requestJSONArrayDictionary("mrecetas", null);
        if (!getSharedPreferences(this).contains(SYNCHRONIZE_OLD_FAVORITES_FLAG) && oldFavorites.length() > 0)
            Tools.showPrompt(this, getString(R.string.message_sync_old_favs_title), getString(R.string.message_sync_old_favs), getString(R.string.action_sync), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    synchronize(oldFavorites);
                }
            }, getString(R.string.action_another_moment), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
    }


    /* Agrega nuestras recetas favoritas que tenemos de la version vieja a las de la version nueva*/
    private void synchronize(final JSONArray oldFavorites) {
        if (oldFavorites == null)
            return;
        String receta;
        // For each old favorite it reads "idreal", fetches the full recipe with a GET and, on
        // success, posts it to the favorites collection. A POST answered with status OK deletes
        // the local row, saves the favorite and caches its video thumbnail and images. Every
        // favorite ends with exactly one decrement of pendingRequests; whichever outcome reaches
        // zero closes the progress dialog and shows the summary.
        final ProgressDialog pd = Tools.getActionProgressIndicator(this, null, getString(R.string.message_adding_cookbook_to_favorites));
        // The counters are reset before the loop so totals from an earlier run do not leak into
        // this summary.
        pendingRequests = 0;
        successRequest = 0;
        errorRequest = 0;
        // An empty array sets the flag at once; synchronizeOldFavoritesIfNeeded only calls this
        // with at least one row.
        if (oldFavorites.length() <= 0)
            getSharedPreferences(this).edit().putBoolean(SYNCHRONIZE_OLD_FAVORITES_FLAG, true).commit();
        else {
            // Set to the full count before any request is sent, so callbacks counting down cannot
            // reach zero until the last favorite is done. For example, with 3 rows the summary
            // appears only after the third outcome, whatever order they arrive in.
            pendingRequests = oldFavorites.length();

            for (int i = 0; i < oldFavorites.length(); i++) {

                if (!pd.isShowing())
                    pd.show();

                // The add-to-collection URL is the same on every iteration; only the params
                // differ.
                final String url = Api.url("coleccionreceta", null, JSONManager.HTTPMethod.Post);
                try {
                    // A row without "idreal" leaves receta null and is counted as an error in the
                    // else branch below.
                    receta = oldFavorites.getJSONObject(i).getString("idreal");
                } catch (JSONException ignored) {
                    ignored.printStackTrace();
                    receta = null;
                }
                if (!TextUtils.isEmpty(receta)) {
                    final Map<String, String> params = new HashMap<>();
                    params.put("token", Login.getToken(this));
                    params.put("coleccion", "favoritos");
                    params.put("receta", receta);
                    // Copied into a final local so the nested callbacks can capture it.
                    final String mRecetaClave = receta;

                    // The recipe JSON is fetched first so that the favorite saved later holds the
                    // full data.
                    JsonObjectRequest getCookRequest = new JsonObjectRequest(Request.Method.GET, Api.url("receta", receta, Api.getResource("mdata", "json"), JSONManager.HTTPMethod.Get, -1), null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(final JSONObject recipeData) {

                            // The POST is built only after the recipe data arrives, so it runs
                            // once per favorite whose GET succeeded.
                            JsonRequest saveCookRequest = new JsonRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    // Decremented before the status checks so every response
                                    // counts toward the total, whatever its status.
                                    pendingRequests--;
                                    try {
                                        if (JSONManager.hasValueInObject(response, "estatus", "OK")) {
                                            // Removes the old row whose _id equals the recipe key,
                                            // so a later prompt does not offer it again.
                                            DataBaseHelper.getInstance(MainActivity.this).delete("mrecetas", "_id = " + mRecetaClave);
                                            successRequest++;

                                            Tools.toast(MainActivity.this, getString(R.string.message_adding_cookbook_to_favorites_success));
                                            MelvevioUtils.saveFavorite(MainActivity.this, recipeData);

                                            // The thumbnail goes under the app directory in a
                                            // folder named after the recipe key; its file name is
                                            // the thumbnail prefix followed by the "thumb" value,
                                            // and an existing file is not downloaded again.
                                            if (!recipeData.isNull("video") && JSONManager.hasValidKey(recipeData, "video")) {
                                                String url;
                                                try {
                                                    File temp = new File(MelvevioUtils.getAppDirectory() + File.separator + mRecetaClave + File.separator);
                                                    if (!temp.exists())
                                                        temp.mkdirs();
                                                    JSONObject video = recipeData.getJSONObject("video");

                                                    String name = PagerSingleITem.getVideoThumbPrefix(MainActivity.this) + video.getString("thumb");
                                                    url = "https://cdn7.recipes.example/ooyala/" + video.getString("clave") + "/" + name;

                                                    final File file = new File(temp, name);
                                                    if (!file.exists())
                                                        Glide.with(MainActivity.this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                                            @Override
                                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                MediaUtils.save(resource, file);
                                                            }
                                                        });

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // Each image is saved under its last path segment,
                                            // e.g. a "ruta" ending in "/img/p1.jpg" becomes
                                            // "p1.jpg" in the recipe's folder.
                                            if (!recipeData.isNull("imagenes")) {
                                                JSONArray images = null;
                                                try {
                                                    images = recipeData.getJSONArray("imagenes");
                                                } catch (Exception ignored) {
                                                }
                                                if (images != null) {
                                                    for (int j = 0; j < images.length(); j++) {
                                                        try {
                                                            String url = images.getJSONObject(j).getString("ruta");
                                                            File temp = new File(MelvevioUtils.getAppDirectory() + File.separator + mRecetaClave + File.separator);
                                                            if (!temp.exists())
                                                                temp.mkdirs();

                                                            final File file = new File(temp, url.substring(url.lastIndexOf("/") + 1));
                                                            if (!file.exists())
                                                                Glide.with(MainActivity.this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                                                    @Override
                                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                        MediaUtils.save(resource, file);
                                                                    }
                                                                });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                            pd.dismiss();
                                        } else if (JSONManager.hasValueInObject(response, "estatus", "Error")) {
                                            errorRequest++;
                                        }

                                    } catch (Exception e) {
                                        errorRequest++;
                                    }
                                    // The counters are zeroed only after getFinalSyncFavoritessMsg
                                    // has read them for the dialog text. The sync flag is written
                                    // only when the user presses the dialog button.
                                    if (pendingRequests <= 0) {
                                        pd.dismiss();
                                        Tools.showSimpleAlert(MainActivity.this, getString(R.string.message_sync_old_favs_title), getFinalSyncFavoritessMsg(MainActivity.this), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                getSharedPreferences(MainActivity.this).edit().putBoolean(SYNCHRONIZE_OLD_FAVORITES_FLAG, true).commit();
                                                dialog.dismiss();
                                            }
                                        });
                                        successRequest = 0;
                                        errorRequest = 0;
                                    } else if (!pd.isShowing())
                                        pd.show();
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A failed POST is a final outcome for this favorite, so it
                                    // decrements and counts an error the same way.
                                    pendingRequests--;
                                    errorRequest++;
                                    if (pendingRequests <= 0) {
                                        pd.dismiss();
                                        Tools.showSimpleAlert(MainActivity.this, getString(R.string.message_sync_old_favs_title), getFinalSyncFavoritessMsg(MainActivity.this), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                getSharedPreferences(MainActivity.this).edit().putBoolean(SYNCHRONIZE_OLD_FAVORITES_FLAG, true).commit();
                                                dialog.dismiss();
                                            }
                                        });
                                        successRequest = 0;
                                        errorRequest = 0;
                                    } else if (!pd.isShowing())
                                        pd.show();
                                }
                            });

                            // Tagged with the request code plus the recipe key, so each favorite's
                            // request carries its own tag.
                            MelveVio.getInstance().addToRequestQueue(saveCookRequest, MelveVio.Requests.ADD_TO_FAVORITES_REQUEST_CODE + "_" + mRecetaClave);

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // When the recipe GET fails the POST is never sent, so this callback
                            // is the favorite's only outcome.
                            pendingRequests--;
                            errorRequest++;
                            if (pendingRequests <= 0) {
                                pd.dismiss();
                                Tools.showSimpleAlert(MainActivity.this, getString(R.string.message_sync_old_favs_title), getFinalSyncFavoritessMsg(MainActivity.this), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getSharedPreferences(MainActivity.this).edit().putBoolean(SYNCHRONIZE_OLD_FAVORITES_FLAG, true).commit();
                                        dialog.dismiss();
                                    }
                                });
                                successRequest = 0;
                                errorRequest = 0;
                            } else if (!pd.isShowing())
                                pd.show();
                        }
                    });


                    // Tagged with the load code plus the recipe key.
                    MelveVio.getInstance().addToRequestQueue(getCookRequest, MelveVio.Requests.LOAD_COOKBOOK_REQUEST + "_" + receta);

                } else {
                    // Runs synchronously inside the loop; with pendingRequests preset to the total
                    // it reaches zero only if this is the last outcome.
                    pendingRequests--;
                    errorRequest++;
                    if (pendingRequests <= 0) {
                        pd.dismiss();
                        Tools.showSimpleAlert(this, getString(R.string.message_sync_old_favs_title), getFinalSyncFavoritessMsg(this), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getSharedPreferences(MainActivity.this).edit().putBoolean(SYNCHRONIZE_OLD_FAVORITES_FLAG, true).commit();
                                dialog.dismiss();
                            }
                        });
                        successRequest = 0;
                        errorRequest = 0;
                    } else if (!pd.isShowing())
                        pd.show();
                }
            }
        }
    }

    /**
     * Builds the summary from the static tallies: for example, 3 successes and 1 error give two
     * lines, while 0 errors leave only the synced line. Each line comes from a string resource
     * formatted with the count.
     */
    public static String getFinalSyncFavoritessMsg(Activity act) {
        StringBuilder str = new StringBuilder("");
        str.append(act.getString(R.string.message_sync_synced, successRequest) + "\n");
        if (errorRequest > 0)
            str.append(act.getString(R.string.message_sync_error, errorRequest) + "\n");
        return str.toString();
    }

    /**
     * Shorthand with no arguments.
     */
    public Fragment isFromClass(Fragment fragment, Class<?> clss) {
        return isFromClass(fragment, clss, null);
    }

    /**
     * Returns a new fragment of clss only when nothing is showing or the current fragment is of
     * another class; it returns null when that screen is already showing, and onItemSelected then
     * skips the replacement.
     */
    public Fragment isFromClass(Fragment fragment, Class<?> clss, Bundle arguments) {
        if ((fragment == null || !clss.isInstance(fragment)))
            return Fragment.instantiate(this, clss.getName(), arguments);
        return null;
    }


    /**
     * Billing results go to mHelper first; processing stops here when mHelper has not been set or
     * when it consumes the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (mHelper == null)
            return;
        if (mHelper.handleActivityResult(requestCode, resultCode, data))
            return;

        super.onActivityResult(requestCode, resultCode, data);

        // On RESULT_OK for request 2435, a "stay" extra reloads the user's own collections when
        // the visible page is a Collecctions in adapter mode 1 and the user is logged in; without
        // "stay" the screen returns home through receive(true).
        if (resultCode == RESULT_OK && requestCode == 2435) {
            if (data != null && data.hasExtra("stay")) {
                if (getCurrentFragment() instanceof CollectionsHome) {
                    CollectionsHome ch = (CollectionsHome) getCurrentFragment();
                    Fragment currentFragment = ch.getMyProfileAdapter().getRegisteredFragment(ch.getViewPager().getCurrentItem());
                    if (currentFragment != null && currentFragment instanceof Collecctions) {
                        Collecctions col = (Collecctions) currentFragment;
                        if (col.getAdapterMode() == 1)
                            if (col.isSelfProfile && Login.isLogged(this)) {
                                col.getArguments().putString("mClave", Login.getUID(this));
                                col.load(false, true, true);
                            }
                    }
                }
            } else
                receive(true);
        }

    }

    /**
     * The content fragment is always tagged MAIN_CONTENT_ID, so the tag lookup finds whichever
     * screen is showing.
     */
    public Fragment getCurrentFragment() {
        return this.getSupportFragmentManager().findFragmentByTag(MAIN_CONTENT_ID);
    }

    public View getFragmentSearchView() {
        return this.mFragmentSearchView;
    }

    /*Options to send it to home and change their fragments in MainActivity*/

    @Override
    public void onItemSelected(int id, int option, Bundle cleanContainer, Bundle bundle) {
        // The screen is chosen by option alone; id is not read. A non-null cleanContainer
        // suppresses the replacement, and bundle carries push-notification data for the
        // collections, recipe-book and pro-content screens. The fragment stays null when the
        // screen is already showing or when the option starts an activity instead, and then the
        // container is left as it is.
        final Bundle args = new Bundle();
        final FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = null, currentFragment;

        // The navigation drawer is closed before the content changes.
        if (mDrawerLayout != null)
            mDrawerLayout.closeDrawer(mFragmentContainerView);

        // Do not let user open the search drawer if not in main fragment
        if (mDrawerLayout != null)
            mDrawerLayout.setDrawerLockMode(option == R.id.fragment_main ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mFragmentSearchView);

        // The fragment that is now
        currentFragment = fm.findFragmentByTag(MAIN_CONTENT_ID);


        //cambiamos el fragment de contenido,verificando si estamos en fragmentHome
        if (currentFragment != null && currentFragment instanceof MainHome && option != R.id.fragment_main)
            (((MainHome) currentFragment)).removeLogo();

        // Options missing from the switch leave fragment null, so the content does not change.
        switch (option) {

            case R.id.fragment_main:
                fragment = isFromClass(currentFragment, MainHome.class);
                break;
            case R.id.fragment_chronometer:
                fragment = isFromClass(currentFragment, Chronometers.class);
                break;
            // Any non-null bundle makes collections start on page 3 instead of 0.
            case R.id.fragment_collections:
                if (bundle != null) {
                    args.putInt("startWith", 3);
                } else
                    args.putInt("startWith", 0);
                fragment = isFromClass(currentFragment, CollectionsHome.class, args);
                break;
            case R.id.fragment_list:
                fragment = isFromClass(currentFragment, ShoppingList.class);
                break;
            case R.id.fragment_converter:
                fragment = isFromClass(currentFragment, Converter.class);
                break;
            // The planner is a separate activity, so the content fragment stays as it is.
            case R.id.menu_planner:
                MelvevioUtils.startActivityAnimated(this, new Intent(this, MenuPlaner.class));
                break;
            case R.id.fragment_Configuration:
                fragment = isFromClass(currentFragment, Configuration.class);
                break;
            case R.id.loginButton:
                Toast.makeText(MainActivity.this, "touch", Toast.LENGTH_SHORT).show();
                fragment = isFromClass(currentFragment, LoginKL.class);
                break;
            case R.id.fragment_activity:
            case R.id.fragment_followers:
                // Followers start on page 1 and activity on page 2 of a new ActivityHome tied to
                // the current user's id; when one is already showing, the pager moves instead
                // (activity to page 0, followers to page 2).
                args.putInt("startWith", option == R.id.fragment_followers ? 1 : 2);
                args.putString("mClave", Login.getUID(this));
                args.putBoolean("self", true);
                fragment = isFromClass(currentFragment, ActivityHome.class, args);

                // Already showing ActivityHome: just move to the requested page
                if (fragment == null && (currentFragment instanceof ActivityHome)) {
                    final ActivityHome ahome = ((ActivityHome) currentFragment);
                    if (option == R.id.fragment_activity)
                        ahome.getViewPager().setCurrentItem(0, true);
                    else if (option == R.id.fragment_followers)
                        ahome.getViewPager().setCurrentItem(2, true);
                }
                break;


            case R.id.fragment_upload_cookbook:
                fragment = isFromClass(currentFragment, UploadCookBook.class);
                break;
            case R.id.club_Pro:
                fragment = isFromClass(currentFragment, KiwiProClub.class);
                break;
            case R.id.kiwi_tv:

                fragment = isFromClass(currentFragment, KiwiTv.class);
                break;
            case R.id.blog_kiwi:
                fragment = isFromClass(currentFragment, MainBlog.class);
                break;
            case R.id.compilations:
                fragment = isFromClass(currentFragment, CompilationsFeed.class);
                break;
            case R.id.recipe_books:
                /* Si es push -notifications*/
                if (bundle != null) {
                    args.putString("origin", "push-notification");
                    args.putString("key", bundle.getString("id"));
                    args.putString("image", bundle.getString("image"));
                    args.putString("link", bundle.getString("link"));
                    args.putString("name", bundle.getString("name"));
                    fragment = isFromClass(currentFragment, OpenRecipeBooks.class, args);

                } else {
                    fragment = isFromClass(currentFragment, OpenRecipeBooks.class);
                }
                break;

            case R.id.fragment_main_tip:
                fragment = isFromClass(currentFragment, MainTips.class);
                break;
            case R.id.recipes_pro:
                args.putString("mode", "a_pro_recipes");
                // The shared mode value is set before the fragment is created, alongside the same
                // value in its arguments.
                BaseFragment.modeContentPro.setValue("a_pro_recipes");
                fragment = isFromClass(currentFragment, ProRecipes.class, args);
                break;
            case R.id.content_pro:
                args.putString("mode", "probooks");

                // Same mapping as recipe books, but with "path" in place of "link".
                if (bundle != null) {
                    args.putString("origin", "push-notification");
                    args.putString("key", bundle.getString("id"));
                    args.putString("image", bundle.getString("image"));
                    args.putString("path", bundle.getString("path"));
                    args.putString("name", bundle.getString("name"));
                }

                BaseFragment.modeContentPro.setValue("probooks");


                fragment = isFromClass(currentFragment, ContentPro.class, args);
                break;

            case R.id.fragment_notifications:
                fragment = isFromClass(currentFragment, Notifications.class);
                break;
        }
        // Update the main content by replacing fragments
        if (fragment != null && cleanContainer == null)
            fm.beginTransaction().replace(R.id.container, fragment, MAIN_CONTENT_ID)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .commit();
    }

    /**
     * Back first closes whichever drawer is open, then leaves the app from the home screen, and
     * from any other screen returns to the main fragment. The empty Bundle passed there has no
     * effect on the main case.
     */
    @Override
    public void onBackPressed() {

        if (mDrawerLayout != null && (isDrawerOpen() || mDrawerLayout.isDrawerOpen(mFragmentSearchView)))
            mDrawerLayout.closeDrawers();
        else if (getCurrentFragment() instanceof MainHome)
            super.onBackPressed();
            // si estas en otro fragment diferente al home, regresa al home
        else
            onItemSelected(0,R.id.fragment_main,null,new Bundle());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The locale is reapplied from the saved choice on every resume, falling back to "es" when
        // none is stored.
        new LocaleHelper().setLocale(this, getSharedPreferences(this).getString(new LocaleHelper().getSELECTED_LANGUAGE(), "es"));
        try {
            // The Play services check is skipped for the same manufacturer as in initHome, and any
            // exception from it is ignored.
            if (!Build.MANUFACTURER.toLowerCase().contains("huawei"))
                MelveVio.CheckGooglePlayServices(this);
        } catch (Exception ignored) {
        }

        // Runs on every resume; the checks inside keep the prompt from appearing once the sync
        // flag is set.
        synchronizeOldFavoritesIfNeeded();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the locale helper, using "es" as the default language.
        super.attachBaseContext(new LocaleHelper().onAttach(newBase, "es"));

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared so that a fallback interstitial finishing after the stop is not shown.
        isAppRunn = false;
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is ignored here.
            unregisterReceiver(updateReceiver);

        } catch (IllegalArgumentException ignored) {
        }

    }

    public void closeDrawers() {
        // Closes both drawers.
        if (mDrawerLayout != null)
            mDrawerLayout.closeDrawers();
    }

    public void openDrawers() {
        if (mDrawerLayout != null && mFragmentContainerView != null)
            mDrawerLayout.openDrawer(mFragmentContainerView);
    }

    /**
     * Returns false until initHome has set up the drawer layout.
     */
    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * Finds the navigation and search drawer views, then, if the layout exists, adds the shadow,
     * the up button and an ActionBarDrawerToggle bound to the toolbar. It works on the
     * mDrawerLayout field, so initHome assigns that first; with the field null only the two views
     * are stored.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = findViewById(fragmentId);
        mFragmentSearchView = findViewById(R.id.advanced_search);

        if (mDrawerLayout == null)
            return;
        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because onCreate has already called
        // setSupportActionBar with the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                // Any drawer movement broadcasts a request to close the soft keyboard.
                MelvevioUtils.broadcastCloseKeyBoard(MainActivity.this);
            }
        };

        // Defer code dependent on restoration of previous instance state.
        // NB: required for the drawer indicator to show up!

        mDrawerLayout.setScrimColor(0x99000000);
        // syncState is posted to run after the current pass, once any restored drawer state has
        // been applied.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        // Set the drawer toggle as the DrawerListener
        mDrawerLayout.addDrawerListener(mDrawerToggle);

    }


    /**
     * Picks the theme on every call: in dark mode the pro or regular dark style is applied with
     * force true, which overrides attributes already set, and in light mode the base style is
     * applied with force false, which leaves them. Each call also sets the app-wide default night
     * mode to match.
     */
    @Override
    public Resources.Theme getTheme() {
        final Resources.Theme theme = super.getTheme();
        if (AppConstants.INSTANCE.darkModeIsActive(getResources().getConfiguration())) {
            // Night mode is active, we're using the dark theme
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            if (clientPro(this))
                theme.applyStyle(R.style.Pro_Dark, true);
            else
                theme.applyStyle(R.style.Dark_Theme, true);
        } else {
            // Night mode is not active, we're using the light theme
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            theme.applyStyle(R.style.Melvevio, false);
        }
        return theme;
    }

    @Override
    public void onConfigurationChanged(@NonNull android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle is null until setUp runs, so early configuration changes are not forwarded.
        if (mDrawerToggle != null)
            mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Opens the drawer only after initHome has found the drawer fragment.
     */
    public void openDrawer() {
        if (mNavigationDrawerFragment != null)
            openDrawers();
    }

    /**
     * Closes the navigation drawer when it is open; otherwise behaves like the default back
     * action.
     */
    public void closeDrawer() {
        if (mDrawerLayout != null && isDrawerOpen())
            mDrawerLayout.closeDrawers();
        else
            super.onBackPressed();
    }

    public Toolbar getToolbar() {
        return this.toolbar;
    }

    public void removeIcon() {
        // Expects the toolbar to exist, so it must be called after onCreate.
        toolbar.getMenu().removeItem(R.id.action_search);
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending logout requests before the activity goes away.
        MelvevioUtils.cancelRequests(MelveVio.Requests.LOGOUT_REQUEST);
        // Ends the referrer connection only under the same manufacturer condition used when it was
        // created.
        if (!Build.MANUFACTURER.toLowerCase().contains("huawei")){
            if (referrerClient != null)
                referrerClient.endConnection();
        }


        super.onDestroy();

    }


    @Override
    public void onAdvancedSearch2(Boolean buscar, String tiempos, String recomendacion, String alergias, String ordenar) {

        // The search drawer closes before the results screen opens with the chosen filters.
        if (mDrawerLayout != null)
            mDrawerLayout.closeDrawer(mFragmentSearchView);

        SearchResultsActivity.openFromHome(this, buscar, tiempos, recomendacion, alergias, ordenar);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 0 is the camera request and code 1 the media request; any other code, including the
        // location request (100), goes to the superclass.
        switch (requestCode) {
            case 0:
                // Camera permission result; media permissions are requested next
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    isCameraPermission = true;
                else
                    isCameraPermission = false;
                // The media request follows whether or not the camera was granted.
                requestMediaPermissions();
                break;
            case 1:
                // On success the upload screen, if it is showing, proceeds to pick a photo;
                // otherwise the user is told the permissions were not granted.
                if (MelveVioPermissionsUtils.verifyPermissions(grantResults)) {
                    isMediaPermission = true;
                    if (getCurrentFragment() instanceof UploadCookBook) {
                        ((UploadCookBook) getCurrentFragment()).uploadPhoto();
                    }
                } else {
                    isMediaPermission = false;
                    Tools.toast(MainActivity.this, getString(R.string.permissions_not_granted));
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Set from permission results and read by other components before camera or media actions.
     */
    public boolean isCameraPermission = false;
    public boolean isMediaPermission = false;

    /**
     * Both branches make the same request with code 0; no rationale is shown.
     */
    public void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    0);


        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    0);
        }

    }

    /**
     * Both read and write storage must be granted for the upload to go ahead immediately;
     * otherwise the permissions are requested and the result comes back under code 1.
     */
    public void requestMediaPermissions() {
        // Check if the media permissions have been granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Permissions are already available, continue with the photo upload
            Log.i(MelveVio.MELVEVIO_TAG,
                    "Media permissions have already been granted. Displaying contact details.");
            isMediaPermission = true;
            if (getCurrentFragment() instanceof UploadCookBook) {
                ((UploadCookBook) getCurrentFragment()).uploadPhoto();
            }
        } else {
            // Permission is missing and must be requested.
            requestStoragePermissions();
        }
    }

    /**
     * Requests MelveVioPermissionsUtils.MEDIA_PERMISSIONS with code 1 in both branches; the
     * result is handled under case 1.
     */
    private void requestStoragePermissions() {

        // The rationale check does not change the outcome: both branches request the same
        // permissions.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {


            ActivityCompat.requestPermissions(this, MelveVioPermissionsUtils.MEDIA_PERMISSIONS,
                    1);


        } else {

            // Media permissions have not been granted yet. Request them directly.
            ActivityCompat.requestPermissions(this, MelveVioPermissionsUtils.MEDIA_PERMISSIONS,
                    1);
        }
    }

    /**
     * Always returns 0.
     */
    public int getORGANIC_OPENING() {
        return ORGANIC_OPENING;
    }

}

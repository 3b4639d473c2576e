/*
 * Base activity that the app's screens extend, holding the shared lifecycle, billing, advertising,
 * locale and view-binding behaviour. Static flags shared by every instance track whether the app
 * left the foreground: back presses, window focus changes and onStop together decide when a
 * background or foreground analytics hit is sent. A premium flag kept in the private
 * mConfiguration preferences decides whether banner ads are loaded or hidden. For the 320x50
 * banner, a DTB bid is requested first and an Ad Manager request is built from the bid or, on
 * failure, from an adaptive size. Subclasses call initViews and then load and the show methods,
 * which switch a ViewAnimator between content (0), empty or message (1) and progress (2).
 */
package com.melvevio.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdUtil;
import com.bumptech.glide.Glide;
import com.comscore.analytics.comScore;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.melvevio.Advertising.mAdapter;
import com.melvevio.Advertising.mCustomEventBanner;
import com.melvevio.Aplication.GoogleUtils;
import com.melvevio.Utils.KiwiLog;
import com.melvevio.billing.BillingUtils;
import com.melvevio.billing.IabHelper;
import com.melvevio.billing.IabResult;
import com.melvevio.composite.CircleTransform;
import com.melvevio.composite.MultiCountDownTimerService;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.melvevio.ui.LabelView;
import com.melvevio.ui.SingleLiveEvent;
import com.melvevio.view.Collecctions;
import com.renvovel.ActivationSubscription;
import com.renvovel.Constants;
import com.renvovel.MelveVio;
import com.renvovel.MainActivity;
import com.renvovel.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Implements the connection-failure listener because StartGoogleClient passes this activity to
 * enableAutoManage, which routes failures to onConnectionFailed.
 */
public class BaseActivity extends AppCompatActivity implements
        GoogleApiClient.OnConnectionFailedListener{
    public final static String idAmazon = "YOUR_AMAZON_APP_ID";
    /**
     * Slot id for the 320x50 DTB ad size requested in initDefaultAd and initDefaultAdWhitView.
     */
    public final static String APS_SLOT_320X50 = "YOUR_APS_SLOT_320X50";
    public final static String APS_SLOT_300X250 = "YOUR_APS_SLOT_300X250";
    public final static String APS_SLOT_INTERSTITIAL = "YOUR_APS_SLOT_INTERSTITIAL";
    public GoogleApiClient mGoogleApiClient;
    /**
     * Preference key, stored in the default shared preferences rather than mConfiguration, marking
     * that the first automatic purchase restore has finished.
     */
    public final static String FIRST_RESTORE_PURCHASE_ACTION = "FIRST_RESTORE_PURCHASE_ACTION";
    /**
     * Spanish month names, where index 0 is January.
     */
    public final static String[] months = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    public static String getProfileAvatar() {
        return profileAvatar;
    }

    public static void setProfileAvatar(String profileAvatar) {
        BaseActivity.profileAvatar = profileAvatar;
    }

    public static String getProfileAvatarName() {
        return profileAvatarName;
    }

    public static void setProfileAvatarName(String profileAvatarName) {
        BaseActivity.profileAvatarName = profileAvatarName;
    }

    /**
     * Set to true at the end of every successful locale update in onResume.
     */
    public static Boolean isFirstChange = false;
    /**
     * Static, so the avatar values are shared across every activity instance until they are set
     * again.
     */
    public static String profileAvatar = "empty";
    public static String profileAvatarName = "empty";
    /**
     * Static events, so an observer in any activity receives values posted from any other.
     */
    public static SingleLiveEvent<Boolean> loginFromScreenSubscription = new SingleLiveEvent<Boolean>();
    public static SingleLiveEvent<Boolean> loginEvent = new SingleLiveEvent<Boolean>();
    public long getLastClickTime() {
        return mLastClickTime;
    }

    /**
     * Must run before OpenSignInGoogle, which reads mGoogleApiClient. It requests the email, id,
     * profile, an ID token and a server auth code, all for the same server client id string
     * resource. enableAutoManage ties the client's connection to this activity's lifecycle.
     */
    public void StartGoogleClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestIdToken(getString(R.string.server_client_id))
                .requestServerAuthCode(getString(R.string.server_client_id))
                .requestProfile()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }
    protected void OpenSignInGoogle() {
        // Result code 9001 is what the receiving onActivityResult has to match to pick up the
        // sign-in result.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent,9001);
    }
    @Override
    protected void onStart() {
        // Runs before super.onStart so the foreground hit is sent as early as possible in the
        // start sequence.
        applicationWillEnterForeground();
        super.onStart();
    }
    private void applicationWillEnterForeground() {
        // Only a return from a real background sends a hit, so moving between the app's own
        // activities sends none.
        if (isAppWentToBg) {
            isAppWentToBg = false;
            MelveVio.sendComScoreHit("foreground");
        }

    }
    @Override
    protected void onStop() {
        super.onStop();
        // Runs after super.onStop. Together with onBackPressed and onWindowFocusChanged, this
        // decides whether the stop came from leaving the app.
        applicationdidenterbackground();
    }
    public void applicationdidenterbackground() {
            // isWindowFocused is true only when a back press inside the app caused the focus loss.
            // In that case the stop is in-app navigation and no background hit is sent.
            if (!isWindowFocused) {
                isAppWentToBg = true;
                MelveVio.sendComScoreHit("background");
            }
            // Reset after every stop so the next stop is judged again from scratch.
            isWindowFocused = false;
    }
    @Override
    public void onBackPressed() {
        // Back from MainActivity is not marked, so leaving the app from there counts as going to
        // the background.
        if (!(this instanceof MainActivity)){
            isBackPressed = true;
        }
        super.onBackPressed();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
    /**
     * Maps Spanish content type names to short codes, for example "articulo" to "a". Any other
     * value, including a differently cased one, yields an empty string.
     */
    public static String getType(String type) {
        String resp = "";
        switch (type) {
            case "receta":
                resp = "r";
                break;
            case "tip":
                resp = "t";
                break;
            case "articulo":
                resp = "a";
                break;
            case "clasificacionreceta":
                resp = "cr";
                break;

        }
        return resp;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Sequence for an in-app back: onBackPressed sets isBackPressed, this activity then loses
        // focus, and the flags are swapped here so the following onStop skips the background hit.
        if (isBackPressed){
            if (!hasFocus) {
                isBackPressed = false;
                isWindowFocused = true;
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * All four flags are static and therefore shared by every activity that extends this class.
     */
    public static boolean isAppWentToBg = false;
    public static boolean isWindowFocused = false;
    public static boolean isMenuOpened = false;
    public static boolean isBackPressed = false;


    public static final String UPDATE_NAVIGATION = "UPDATE_NAVIGATION_INTENT";
    /**
     * Read and written only through isTwoPanel and setTwoPanel in this class.
     */
    protected boolean mTwoPane = false;
    protected RecyclerView mRecyclerView;
    protected View emptyContainer;
    protected ViewAnimator animator;
    protected SwipeRefreshLayout swipeLayout;
    protected JSONObject mData;
    protected Toolbar toolbar;
    protected String mUrl;
    protected boolean useCache = false;
    protected boolean inited = false;
    protected long mLastClickTime = 0;
    protected IabHelper mHelper;
    protected boolean loading = false;
    protected boolean hasMore = false;
    protected boolean firstComments = true;

    /**
     * Reads the premium flag from the private mConfiguration preferences. A null context or an
     * absent key gives false, which lets the ad methods load ads.
     */
    public static boolean clientPro(Context mContext){
        boolean isPaid = false;
        if(mContext!=null) {


            SharedPreferences prefs = mContext.getSharedPreferences("mConfiguration", MODE_PRIVATE);
            isPaid = prefs.getBoolean("isPremuim", false);
        }
        return isPaid;
    }

    /**
     * Returns the default shared preferences, a different file from the mConfiguration preferences
     * used for the premium and language settings.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }



    /**
     * Writes the same mConfiguration key that clientPro reads, then posts the new value so
     * ObserverPro observers can react to the change.
     */
    public static void setStatusPro(Context mContext,Boolean isPremuim) {
        SharedPreferences prefs = mContext.getSharedPreferences("mConfiguration", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isPremuim", isPremuim);
        editor.apply();
        editor.commit();
        ObserverPro.setValue(isPremuim);
    }
    /**
     * Receives each premium status written through setStatusPro.
     */
    public static SingleLiveEvent<Boolean> ObserverPro = new SingleLiveEvent<Boolean>();
    /**
     * Set the layout's toolbar as the support action bar.
     */
    public void setDefaultToolBar() {
        // Find the toolbar ui element
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Picks the message from the connection state at call time: the general error while online,
     * the no-connection text while offline.
     */
    public String getGeneralError() {
        // If there's Internet connection notify general error.
        // otherwise the error is with the Internet connection.
        return getString(InternetConnection.isOnline(BaseActivity.this) ?
                R.string.title_error_general : R.string.no_internet_connection);
    }

    /**
     * Instantiate the helper that let apps query products, purchase them
     * and determine what the user already owns in the app's inventory
     */
    public void initPurchasesHelper() {
        // The helper is kept in mHelper so getPurchasesHelper and onDestroy can reach it.
        // onDestroy disposes of it and sets the field to null.
        mHelper = new IabHelper(this, BillingUtils.getSecureEncodedKey());
        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        // Set what should happen when finished
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                // Check if this is the first time and there was not an auto restore
                if (!getSharedPreferences(BaseActivity.this).contains(FIRST_RESTORE_PURCHASE_ACTION)) {

                    // The restore runs only while the FIRST_RESTORE_PURCHASE_ACTION key is
                    // missing. Because the key is written only inside onRestoreFinish, a restore
                    // that never finishes is tried again at the next setup.
                    Collecctions.restorePurchases(BaseActivity.this, mHelper, new Collecctions.OnRestorePurchasesListener() {
                        @Override
                        public void onRestoreFinish(int count) {
                            // The flag is written whatever the restored count is, so a restore of
                            // zero purchases also ends the first-run attempt.
                            getSharedPreferences(BaseActivity.this).edit()
                                    .putBoolean(FIRST_RESTORE_PURCHASE_ACTION, true).commit();
                        }
                    }, false);
                }
            }
        });
    }

    /**
     * Get the instance of the helper that let apps query products, purchase them
     * and determine what the user already owns in the app's inventory
     *
     * @return IabHelper
     */
    public IabHelper getPurchasesHelper() {
        return mHelper;
    }

    /**
     * Enable the back button on the action bar.
     */
    public void setOnBackToolBar() {
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Calls the superclass back handling directly, bypassing this class's
                // onBackPressed, so isBackPressed is not set for the toolbar up button.
                super.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Silently leaves the view unchanged when obj is null, the view is missing or the key is
     * absent, because getString throws and the exception is ignored.
     */
    public void setText(int res, JSONObject obj, String tag) {
        if (obj != null) {
            LabelView tv = findViewById(res);
            if (tv != null) {
                try {
                    tv.setText(obj.getString(tag));
                } catch (Exception ignored) {
                }
            }
        }
    }
    public void setText(View v, int res, String tag) {
        LabelView tv = v.findViewById(res);
        if (tv != null) {
            try {
                // The check is a substring match, so any text containing null, not only the
                // literal value, hides the label.
                if(!tag.contains("null")) {
                    tv.setText(tag);
                }else{
                    tv.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }
    }
    /**
     * Unlike setText, a value containing null is replaced with a single space rather than hidden.
     * The label therefore keeps its place in the layout.
     */
    public void setTextNutrinet(View v, int res, String tag) {
        LabelView tv = v.findViewById(res);
        if (tv != null) {
            try {
                if(!tag.contains("null")) {
                    tv.setText(tag);
                }else{
                    tv.setText(" ");
                }
            } catch (Exception ignored) {
            }
        }
    }
    /**
     * Values are shown at size 20 in the pro text colour. Values containing null hide the label.
     */
    public void setProText(View v, int res, String tag) {
        LabelView tv = v.findViewById(res);
        if (tv != null) {
            try {
                if(!tag.contains("null")) {
                    tv.setTextSize(20);
                    tv.setText(tag);
                    tv.setTextColor(getResources().getColor(R.color.textcolorpro));
                }else{
                    tv.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }
    }
    /**
     * A checkbox is checked when the entry at pos is non-empty and unchecked when it is an empty
     * string. pos must be a valid index into tag.
     */
    public void setCheck(View v, int res,int pos, String[] tag) {
        Log.e("ches",tag[pos]+" "+pos);
        CheckBox tv = v.findViewById(res);
        if (tag != null) {
            if(tag[pos].equals("")) {
                tv.setChecked(false);
            }else{
                tv.setChecked(true);
            }
        }
    }
    /**
     * Renders the textNewsletter string resource as HTML, so markup inside the resource becomes
     * styled text.
     */
    public void setText(View v, int res) {
        TextView tv = v.findViewById(res);
        if (tv != null) {
            try {
                tv.setText(Html.fromHtml(getResources().getString(R.string.textNewsletter)));
            } catch (Exception ignored) {
            }
        }
    }
    public void setSimpleImage(Activity getApplicationcontext,View v, int res, String tag) {
        ImageView view = v.findViewById(res);

        if(view != null) {
            // tag is a path relative to the CDN base URL, which is prefixed here before loading.
            // Glide shows the profile_back drawable if the load fails.
            tag = "https://cdn.example/"+tag;
            KiwiLog.INSTANCE.e("BaseActivity", "change https://cdn.example/"+tag);
            Log.e("CDN",tag);
            Glide.with(getApplicationcontext).load(tag).error(R.drawable.profile_back).into(view);
        }
    }
    public void setText(View v, int res, JSONObject obj, String tag) {
        if (obj != null) {
            LabelView tv = v.findViewById(res);
            if (tv != null) {
                try {
                    // A value containing the substring null hides the label, and any other value
                    // is shown as is.
                    if(obj.getString(tag).contains("null")) {
                        tv.setVisibility(View.GONE);
                    }else{
                        tv.setText(obj.getString(tag));
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
    public void setText(View v, int res, JSONObject obj, String tag, int extrs) {
        if (obj != null) {
            TextView tv = v.findViewById(res);
            if (tv != null) {
                try {
                    if (tag.equals("difficulty")) {
                        // Maps difficulty "1" to the low label and "2" to the medium label. Any
                        // other value, including an empty one, gets the high label.
                        tv.setText((obj.getString(tag).equals("1")) ? getResources().getString(R.string.dificultilow) : obj.getString(tag).equals("2") ? getResources().getString(R.string.dificultimedium) : getResources().getString(R.string.dificultihigth));
                    } else {
                        tv.setText(obj.getString(tag));
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
    /**
     * Returns an empty string when obj is null or the key is missing, so callers never receive
     * null from this method.
     */
    public String getText(JSONObject obj, String tag) {
        if (obj != null) {
            try {

                return obj.getString(tag);
            } catch (Exception ignored) {
            }
        }
        return "";
    }
    public void setText(View v, int res, JSONObject obj, String tag, String text, int extras) {
        if (obj != null) {
            TextView tv = v.findViewById(res);
            if (tv != null) {
                try {
                    if (tag.equals("review")) {
                        // The JSON text null becomes "0". For example, review "1" gives "1 " plus
                        // the singular label, while "3" or "0" gives the count plus the plural
                        // label.
                        String tex = (!obj.getString(tag).equals("null")) ? obj.getString(tag) : "0";
                        if (tex.equals("1")) {
                            tv.setText(tex + " " + getResources().getString(R.string.singularComents));
                        } else {
                            tv.setText(tex + " " + getResources().getString(R.string.pluralComents));
                        }
                    } else {
                        // For any other tag, the value (or "0" for null) is followed by a space
                        // and the caller's text, for example "4 " plus text.
                        String tex = (!obj.getString(tag).equals("null")) ? obj.getString(tag) : "0";
                        tv.setText(tex + " " + text);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    public void setImage(View v, int res, JSONObject obj) {
        if (obj != null) {
            ImageView img = v.findViewById(res);
            try {
                // The avatar is cropped to a circle, and the user placeholder is shown when the
                // load fails or the URL is missing.
                Glide.with(getApplicationContext()).load(obj.getString("avatar")).error(R.drawable.ic_user_placeholder)
                        .transform(new CircleTransform(this))
                        .into(img);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Stores the cache flag and, when requested, checks the Internet connection.
     * If there is not Internet connection and the animator exists
     * it shows a toast or calls showMessage with the corresponding message
     * and a listener that refresh the request.
     * Otherwise it starts the progress bar if showProgress is true.
     *
     * @param useCache              if the method useCache
     * @param showProgress          showProgress
     * @param withInternetComprobation if the method checks the internet availability
     *                              and show an error
     */
    public void load(boolean useCache, boolean showProgress, boolean withInternetComprobation) {
        // The cache flag is stored even when the method returns early, so a later retry through
        // refreshListener sees the value set here.
        this.useCache = useCache;
        if (withInternetComprobation && !InternetConnection.isOnline(this)) {
            // Show error
            if (animator != null) {

                // When content is already showing, child 0, only a toast is shown and the content
                // stays. Otherwise the message child is shown with a retry listener.
                if (animator.getDisplayedChild() == 0) {
                    Tools.toast(BaseActivity.this, getString(R.string.no_internet_connection));
                } else {
                    showMessage(getString(R.string.no_internet_connection), true, refreshListener);
                }
                // Returns without showing progress. When animator is null the method falls through
                // instead, and showProgress does nothing without an animator.
                return;
            }
        }
        if (showProgress) {
            showProgress();

        }
    }

    /**
     * Set the default SwipeRefreshLayout
     *
     * @param onRefreshListener onRefreshListener
     */
    public void initDefaultSwipe(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        swipeLayout = findViewById(R.id.swipeContainer);
        //If swipeLayout exists
        if (swipeLayout != null) {
            //On Swipe to refresh!
            MelvevioUtils.onCreateSwipeToRefresh(onRefreshListener, swipeLayout);
        }
    }

    /**
     * Should set animator and emptyContainer
     */
    public void initViews() {
        emptyContainer = findViewById(R.id.emptyContainer);
        animator = findViewById(R.id.animator);
    }


    public void showProgress() {
        if (animator != null) {
            // Child indexes used across this class: 0 is the main content, 1 the empty or message
            // view, and 2 the progress view.
            animator.setDisplayedChild(2);
        }
    }


    public void showMainContainer() {
        if (animator != null) {
            animator.setDisplayedChild(0);
        }
    }

    public void showEmpty() {
        if (animator != null) {
            animator.setDisplayedChild(1);
        }
    }

    public void showMessage(String message, boolean isError, View.OnClickListener onClickListener) {
        // The error subtitle is set only when isError is true and the activity has an action bar.
        // The message itself is shown either way.
        if (getSupportActionBar() != null) {
            if (isError) {
                ActionBarUtils.setSubTitle(this, getSupportActionBar(), getString(R.string.message_error), 0);
            }
        }
        // Uses animator child 1, the same child showEmpty displays, together with emptyContainer
        // for the text and the click listener.
        MelvevioUtils.showMessage(animator, 1, emptyContainer, message, onClickListener);
    }

    /**
     * Compares the built-in version "7.1.0" part by part with minimumVersion. It returns 1 when
     * the app is newer, -1 when it is older and 0 when they are equal. For example, with "7.0.5"
     * the first parts tie at 7 and then 1 > 0 returns 1.
     */
    public int update_Version(@NonNull String minimumVersion) {

        String appVersion = "7.1.0";
        int appPart = 0, minimumPart = 0;
        // The limit of 5 is the length of appVersion. A part missing from either side counts as 0,
        // so "7.1" compares equal to "7.1.0".
        for (int i = 0, j = 0; (i < 5 || j < minimumVersion.length()); i++, j++) {
            while (i < 5 && appVersion.charAt(i) != '.') {
                appPart = appPart * 10 + (appVersion.charAt(i) - '0');
                i++;
            }

            while (j < minimumVersion.length() && minimumVersion.charAt(j) != '.') {
                minimumPart = minimumPart * 10 + (minimumVersion.charAt(j) - '0');
                j++;
            }

            // The first part that differs decides the result, so later parts are never read.
            if (appPart > minimumPart)
                return 1;
            if (minimumPart > appPart)
                return -1;

            // if equal, reset variables and go for next numeral part
            appPart = minimumPart = 0;
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MelvevioUtils.getCorridorsIfNeeded(BaseActivity.this);
        if (savedInstanceState != null) {
            // Restores the ad flag saved in onSaveInstanceState, so onConfigurationChanged reloads
            // ads with the same choice after recreation.
            hasAdView = savedInstanceState.getBoolean("hasAdView");
        }
    }

    protected View.OnClickListener refreshListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The retry reloads without the cache, shows progress and checks the connection again.
            load(false, true, true);
        }
    };

    /**
     * Guards against registering the receiver twice, because onResume runs on every return to this
     * activity.
     */
    private boolean hideKeyBoardRegistered = false;

    private BroadcastReceiver hideKeyBoardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideKeyBoard();
        }
    };


    public void hideKeyBoard() {
        // Hiding is tried only when the configuration does not report the keyboard as hidden, and
        // only when a view has focus.
        if (getResources().getConfiguration().keyboardHidden
                != android.content.res.Configuration.KEYBOARDHIDDEN_YES) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Works on a copy of the current configuration and writes it back afterwards through
            // updateConfiguration.
            android.content.res.Configuration configuration = new android.content.res.Configuration(getResources().getConfiguration());


            SharedPreferences prefs = getSharedPreferences("mConfiguration", MODE_PRIVATE);
            // Only "en" selects English, and any other stored value, including the default "es",
            // selects the locale from Constants. The choice is applied again on every resume, so
            // it takes effect on the next resume after it changes.
            String selectedLenguage = prefs.getString("selectedLenguage","es");
            if(selectedLenguage.equals("en")){

                configuration.locale = Locale.ENGLISH;

            }else {
                configuration.locale = Constants.Español;

            }

            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            Log.e("idioma ",configuration.locale.getLanguage());
            isFirstChange = true;
        } catch (Exception ignored) {
        }

        // The receiver stays registered from the first resume until onDestroy, so it also hides
        // the keyboard while this activity is paused.
        if (!hideKeyBoardRegistered) {
            hideKeyBoardRegistered = true;
            // On API 33 and later an export flag is required. RECEIVER_NOT_EXPORTED limits
            // delivery to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= 33) {
                this.registerReceiver(
                        hideKeyBoardReceiver, new IntentFilter(Constants.BroadCastHideKeyBoard),
                        Context.RECEIVER_NOT_EXPORTED
                );
            }else{
                this.registerReceiver(
                        hideKeyBoardReceiver, new IntentFilter(Constants.BroadCastHideKeyBoard)
                );
            }
        }
        // The ad view is resumed here and paused in onPause, following the activity's visibility.
        if (this.mPublisherAdView != null) {
            this.mPublisherAdView.resume();
        }
        try {
            startService(new Intent(this, MultiCountDownTimerService.class));
        } catch (Exception ignored) {
        }

        comScore.onEnterForeground();
        MelveVio.activityResumed();


    }

    @Override
    protected void onPause() {
        // Paused before super.onPause, mirroring the resume that follows super.onResume.
        if (this.mPublisherAdView != null) {
            this.mPublisherAdView.pause();
        }
        comScore.onExitForeground();
        MelveVio.activityPaused();
        MelvevioUtils.broadcastCloseKeyBoard(BaseActivity.this);

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mPublisherAdView != null) {
            mPublisherAdView.destroy();
        }
        MelvevioUtils.broadcastCloseKeyBoard(BaseActivity.this);

        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is caught here, for example when the activity is destroyed before its first
            // resume.
            unregisterReceiver(hideKeyBoardReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (mHelper != null) {
            try {
                mHelper.dispose();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Cleared so getPurchasesHelper returns null after destruction.
        mHelper = null;
        super.onDestroy();
    }


    /**
     * Shared by initDefaultAd, initDefaultAdWhitView, initAds and initmediumRectangle. Each
     * reassigns it, and the lifecycle methods act on whichever view was set last.
     */
    AdManagerAdView mPublisherAdView;

    public boolean isTwoPanel() {
        return mTwoPane;
    }

    public void setTwoPanel(boolean twoPane) {
        this.mTwoPane = twoPane;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("hasAdView", hasAdView);
    }

    /**
     * Saved in onSaveInstanceState and reused by onConfigurationChanged to repeat the last choice.
     */
    boolean hasAdView = false;

    /**
     * When hasAdView is true, a DTB bid for the 320x50 slot is requested before the Ad Manager
     * request is made. When it is false, the banner is hidden. Any exception during setup is
     * logged rather than thrown.
     */
    public void initDefaultAd(boolean hasAdView) {
        try {
            this.hasAdView = hasAdView;
            mPublisherAdView = findViewById(R.id.adView);
            if (mPublisherAdView != null) {
                if (this.hasAdView) {
                    DTBAdRequest loader = new DTBAdRequest();
                    loader.setSizes(new DTBAdSize(320, 50, APS_SLOT_320X50));
                    loader.loadAd(new DTBAdCallback() {
                        @Override
                        public void onFailure(AdError adError) {
                            // Posted to the view's message queue so the visibility, size and load
                            // calls run on the UI thread.
                            mPublisherAdView.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("Amazon","Amazon error"+adError.getMessage() );
                                    mPublisherAdView.setVisibility(View.VISIBLE);
                                    // An adaptive size is set only on the failure path. The
                                    // success path relies on the sizes already set on the view.
                                    AdSize adSize = getAdSize();
                                    mPublisherAdView.setAdSizes(adSize);
                                    try {
                                        mPublisherAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                    } catch (Exception ignored) {
                                    }
                                    AdManagerAdRequest request = new AdManagerAdRequest.Builder()
                                            .build();
                                    Log.e("Amazon","Amazon error"+adError.getMessage() );
                                    mPublisherAdView.loadAd(request);
                                }
                            });

                        }


                        @Override
                        public void onSuccess(@NotNull DTBAdResponse dtbAdResponse) {
                            Log.e("Amazon","in AddAmazon");
                            mPublisherAdView.setVisibility(View.VISIBLE);

                            // The bid response is turned into targeting on the Ad Manager request,
                            // so the bid takes part in the Ad Manager auction.
                            final AdManagerAdRequest adRequest = DTBAdUtil
                                    .INSTANCE
                                    .createAdManagerAdRequestBuilder(dtbAdResponse)
                                    .build();
                            mPublisherAdView.loadAd(adRequest);
                        }
                    });
                } else {
                    mPublisherAdView.setVisibility(View.GONE);
                }
            }
        } catch (Exception err) {
            Log.e("nose",err.toString());
        }
    }

    /**
     * Same flow as initDefaultAd, but the ad view is looked up inside the given view, for layouts
     * where the banner is not in the activity's own content.
     */
    public void initDefaultAdWhitView(View v,boolean hasAdView) {
        try {
            this.hasAdView = hasAdView;
            mPublisherAdView = v.findViewById(R.id.adView);
            try {
                // Runs before the null check, and a null view's exception is swallowed by this
                // inner catch, so a missing adView still reaches the hidden branch logic safely as
                // a no-op.
                mPublisherAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception ignored) {
            }
            if (mPublisherAdView != null) {
                if (this.hasAdView) {

                    DTBAdRequest loader = new DTBAdRequest();
                    loader.setSizes(new DTBAdSize(320, 50, APS_SLOT_320X50));
                    loader.loadAd(new DTBAdCallback() {
                        @Override
                        public void onFailure(AdError adError) {
                            mPublisherAdView.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("Amazon","error"+adError.getMessage() );

                                    mPublisherAdView.setVisibility(View.VISIBLE);
                                    AdSize adSize = getAdSize();
                                    mPublisherAdView.setAdSizes(adSize);

                                    AdManagerAdRequest request = new AdManagerAdRequest.Builder()
                                            .build();
                                    mPublisherAdView.loadAd(request);
                                }
                            });

                        }


                        @Override
                        public void onSuccess(@NotNull DTBAdResponse dtbAdResponse) {
                            Log.e("Amazon","in AddAmazon");
                            mPublisherAdView.setVisibility(View.VISIBLE);

                            final AdManagerAdRequest adRequest = DTBAdUtil
                                    .INSTANCE
                                    .createAdManagerAdRequestBuilder(dtbAdResponse)
                                    .build();
                            mPublisherAdView.loadAd(adRequest);
                        }
                    });
                } else {
                    mPublisherAdView.setVisibility(View.GONE);
                }
            }
        } catch (Exception err) {
            Log.e("nose",err.toString());


        }
    }

    /**
     * Returns an anchored adaptive banner sized to the view's width in dp. For example, 1080 px at
     * density 2.75 gives 392 dp after truncation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = mPublisherAdView.getWidth();

        // A width of 0 means the view has not been laid out yet, so the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void initAds(View v,Activity mContext) {
        try {
            // All ad work happens inside the callback. Ads are loaded only when the callback
            // reports true and the user is not premium, and premium users get a hidden adViews
            // banner.
            GoogleUtils.INSTANCE.checkExpectedValue(mContext, new Function1<Boolean, Unit>(){
                @Override
                public Unit invoke(Boolean expectedValue) {
                    if(expectedValue) {
                        if (!clientPro(mContext)) {
                            if (v != null) {
                                // On tablets the request is loaded at once. On phones it is posted
                                // to the view's queue.
                                if (BaseActivity.isTablet(mContext)) {
                                    mPublisherAdView = v.findViewById(R.id.adViews);

                                    try {
                                        mPublisherAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                    } catch (Exception ignored) {
                                    }
                                    // Custom event extras are attached for the mCustomEventBanner
                                    // class, so that class receives this bundle when it serves the
                                    // banner.
                                    Bundle extras = new mAdapter
                                            .MediationExtrasBundleBuilder()
                                            .setIncome(100000)
                                            .setShouldAddAwesomeSauce(true)
                                            .build();

                                    AdRequest request = new AdManagerAdRequest.Builder()
                                            .addCustomEventExtrasBundle(mCustomEventBanner.class, extras)
                                            .build();

                                    mPublisherAdView.loadAd(request);
                                } else {
                                    mPublisherAdView = v.findViewById(R.id.adViews);
                                    mPublisherAdView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Bundle extras = new mAdapter
                                                    .MediationExtrasBundleBuilder()
                                                    .setIncome(100000)
                                                    .setShouldAddAwesomeSauce(true)
                                                    .build();


                                            AdRequest request = new AdManagerAdRequest.Builder()
                                                    .addCustomEventExtrasBundle(mCustomEventBanner.class, extras)
                                                    .build();

                                            mPublisherAdView.loadAd(request);
                                        }
                                    });
                                }

                            }
                        } else {
                            if (v != null) {
                                // Premium users still need the view found so it can be hidden,
                                // which is why the lookup happens in both branches.
                                mPublisherAdView = v.findViewById(R.id.adViews);
                                mPublisherAdView.setVisibility(View.GONE);
                            }
                        }
                    }
                    return null;
                }
            });

        } catch (Exception ignored) {
        }
    }


    /**
     * Same gating as initAds, using the adViewss view for the medium rectangle. This method has no
     * tablet branch and no try block around it.
     */
    public void initmediumRectangle(View v,Activity mContext) {

        GoogleUtils.INSTANCE.checkExpectedValue(mContext, new Function1<Boolean,Unit>(){
            @Override
            public Unit invoke(Boolean expectedValue) {
                if(expectedValue) {
                    if (!clientPro(mContext)) {
                        if (v != null) {
                            mPublisherAdView = v.findViewById(R.id.adViewss);
                            Bundle extras = new mAdapter
                                    .MediationExtrasBundleBuilder()
                                    .setIncome(100000)
                                    .setShouldAddAwesomeSauce(true)
                                    .build();


                            AdRequest request = new AdManagerAdRequest.Builder()
                                    .addCustomEventExtrasBundle(mCustomEventBanner.class, extras)
                                    .build();

                            mPublisherAdView.loadAd(request);

                        }
                    } else {
                        if (v != null) {
                            mPublisherAdView = v.findViewById(R.id.adViewss);
                            mPublisherAdView.setVisibility(View.GONE);
                        }
                    }
                }
                return null;
            }
        });

    }


    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        // Reloads the banner with the last saved hasAdView flag whenever the configuration
        // changes. This matters because the activity handles the change itself rather than being
        // recreated.
        initDefaultAd(hasAdView);
        super.onConfigurationChanged(newConfig);
    }

    public void notifyLoginWithIntent() {
        // Reports a successful login to the caller and then finishes through the superclass back
        // handling, so isBackPressed stays unchanged.
        setResult(RESULT_OK, new Intent().putExtra("login", true));
        super.onBackPressed();
    }

    public static boolean isTablet(Context context) {
        // Masks the screen size bits and compares them with LARGE, so both large and xlarge
        // screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
                >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * Only sets the result with the changes flag and item id. The activity keeps running until
     * something else finishes it.
     */
    public void notifyChangesWithIntent(boolean changes, long id) {
        setResult(RESULT_OK, new Intent()
                .putExtra("changes", changes).putExtra("id", id));
    }

    public void cancelRequests(String... requestTags) {
        for (String tag : requestTags) {
            // Each tag is cancelled through the application singleton. With no tags given, nothing
            // is cancelled.
            MelveVio.getInstance().cancelPendingRequests(tag);
        }
    }

    public static void showSubscription(final Activity mContext) {
        // Static, so any activity can open the subscription screen without extending this class.
        mContext.startActivity(new Intent(mContext ,ActivationSubscription.class));
    }
}

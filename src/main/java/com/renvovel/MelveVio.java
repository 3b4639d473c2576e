/*
 * Runs as the process-wide Application object: onCreate stores the instance, reads or makes the
 * install id and starts the SDKs, in that order, since getUUID and isCached return empty results
 * while the instance is unset. Network code adds Volley requests under string tags from Requests
 * and can cancel them by tag, and isCached reads the same queue's disk cache. Static helpers cover
 * JSON parsing, saving offline recipes through the Room DAO, comScore views, Play services checks,
 * an activity-visible flag and debug logging, while getTracker keeps one Analytics tracker per
 * TrackerName.
 */
package com.renvovel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.comscore.analytics.comScore;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.melvevio.DataBase.AppDataBase;
import com.melvevio.Entities.DataRecipe;
import com.melvevio.framework.Api;
import com.melvevio.interfaces.RecipeDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

/**
 * The application. It holds the one Volley queue of the app (every URL it sends goes through
 * Api.route, so the melvevio.server setting reaches it), the install id and the analytics
 * trackers, and starts the SDKs through InitializedSDKs when the process starts.
 */
public class MelveVio extends Application {

    /**
     * Default tag for queued requests and the Logcat tag of log; addToRequestQueue falls back to
     * it, so cancelPendingRequests(MELVEVIO_TAG) cancels every request added without a tag.
     */
    public static final String MELVEVIO_TAG = "Melvevio";

    /**
     * Tags of the queued requests, used to cancel them by kind.
     */
    public static final class Requests {
        /**
         * Each value is the same text as its constant's name; Volley compares tags with ==, so
         * pass these constants to both addToRequestQueue and cancelPendingRequests rather than
         * strings built at run time.
         */
        public static final String ACTIVITY_HOME_REQUEST = "ACTIVITY_HOME_REQUEST";
        public static final String ADD_COOKBOOK_TO_COLLECTION_REQUEST = "ADD_COOKBOOK_TO_COLLECTION_REQUEST";
        public static final String ADD_COOKBOOK_TO_SUPER_LIST_REQUEST = "ADD_COOKBOOK_TO_SUPER_LIST_REQUEST";
        public static final String ADD_INGREDIENT_BYNAME_REQUEST = "ADD_INGREDIENT_BYNAME_REQUEST";
        public static final String ADD_TO_FAVORITES_REQUEST_CODE = "ADD_TO_FAVORITES_REQUEST_CODE";
        public static final String ADVANCED_SEARCH_CATS_REQUEST = "ADVANCED_SEARCH_CATS_REQUEST";
        public static final String AUTOCOMPLETE_ADD_INGREDIENT_REQUEST = "AUTOCOMPLETE_ADD_INGREDIENT_REQUEST";
        public static final String CLASIFICATION_ANOTHER_CHEF_COOKBOOKS_REQUEST = "CLASIFICATION_ANOTHER_CHEF_COOKBOOKS_REQUEST";
        public static final String CLASIFICATION_ANOTHER_COLLECTION_DETAIL_REQUEST = "CLASIFICATION_ANOTHER_COLLECTION_DETAIL_REQUEST";
        public static final String CLASIFICATION_CHEF_COOKBOOKS_REQUEST = "CLASIFICATION_CHEF_COOKBOOKS_REQUEST";
        public static final String CLASIFICATION_COLLECTION_DETAIL_REQUEST = "CLASIFICATION_COLLECTION_DETAIL_REQUEST";
        public static final String CLASIFICATION_COOKBOOKS_REQUEST = "CLASIFICATION_COOKBOOKS_REQUEST";
        public static final String CLASIFICATION_EXTRA_DATA_REQUEST = "CLASIFICATION_EXTRA_DATA_REQUEST";
        public static final String CLASIFICATION_FAVORITES_REQUEST = "CLASIFICATION_FAVORITES_REQUEST";
        public static final String CLASIFICATION_MY_COOKBOOKS_REQUEST = "CLASIFICATION_MY_COOKBOOKS_REQUEST";
        public static final String CLASIFICATION_REQUESTV6 = "CLASIFICATION_REQUESTV6";
        public static final String CLASIFICATION_SUBCLASIFICATIONS_REQUEST = "CLASIFICATION_SUBCLASIFICATIONS_REQUEST";
        public static final String COLLECTION_SELECTOR_REQUEST = "COLLECTION_SELECTOR_REQUEST";
        public static final String DELETE_COOKBOOK_SUPER_LIST_REQUEST = "DELETE_COOKBOOK_SUPER_LIST_REQUEST";
        public static final String FOLLOW_CHEF_REQUEST = "FOLLOW_CHEF_REQUEST";
        public static final String GENERATING_PREVIEW_REQUEST = "GENERATING_PREVIEW_REQUEST";
        public static final String GET_CORRIDORS_REQUEST = "GET_CORRIDORS_REQUEST";
        public static final String LOAD_ARTITLE_REQUEST = "LOAD_ARTITLE_REQUEST";
        public static final String LOAD_CHEF_COOKBOOK_REQUEST = "LOAD_CHEF_COOKBOOK_REQUEST";
        public static final String LOAD_CHEF_UPLOAD_COOKBOOK_PREVIEW_REQUEST = "LOAD_CHEF_UPLOAD_COOKBOOK_PREVIEW_REQUEST";
        public static final String LOAD_CLASIFICATION_INFOCLASIFICATION = "LOAD_CLASIFICATION_INFOCLASIFICATION";
        public static final String LOAD_CLASIFICATION_INFO_REQUEST = "LOAD_CLASIFICATION_INFO_REQUEST";
        public static final String LOAD_CLASIFICATION_TOP = "LOAD_CLASIFICATION_TOP";
        public static final String LOAD_COOKBOOK_REQUEST = "LOAD_COOKBOOK_REQUEST";
        public static final String LOAD_FEED = "LOAD_FEED";
        public static final String LOAD_TAKES_CARE_OF_YOU = "LOAD_TAKES_CARE_OF_YOU";
        public static final String LOGIN_REQUEST = "LOGIN_REQUEST";
        public static final String LOGOUT_REQUEST = "LOGOUT_REQUEST";
        public static final String MAIN_REQUEST = "MAIN_REQUEST";
        public static final String MARK_SUPER_LIST_INGREDIENT_REQUEST = "MARK_SUPER_LIST_INGREDIENT_REQUEST";
        public static final String MODIFYING_PREVIEW_REQUEST = "MODIFYING_PREVIEW_REQUEST";
        public static final String NATIVE_LOGIN_REQUEST = "NATIVE_LOGIN_REQUEST";
        public static final String PROFILE_SECTION_FOLLOWERS_REQUEST = "PROFILE_SECTION_FOLLOWERS_REQUEST";
        public static final String PROFILE_SECTION_FOLLOWING_REQUEST = "PROFILE_SECTION_FOLLOWING_REQUEST";
        public static final String PROFILE_SECTION_TIMELINE_REQUEST = "PROFILE_SECTION_TIMELINE_REQUEST";
        public static final String PROFILE_SECTION_USER_COLLECTIONS_REQUEST = "PROFILE_SECTION_USER_COLLECTIONS_REQUEST";
        public static final String PROFILE_SECTION_USER_COOKBOOKS_REQUEST = "PROFILE_SECTION_USER_COOKBOOKS_REQUEST";
        public static final String PURCHASES_CACHE_REQUEST = "PURCHASES_CACHE_REQUEST";
        public static final String READ_PROFILE_DATA_REQUEST = "READ_PROFILE_DATA_REQUEST";
        public static final String READ_SUPER_LIST_REQUEST_COOKBOOK = "READ_SUPER_LIST_REQUEST_COOKBOOK";
        public static final String READ_SUPER_LIST_REQUEST_CORRIDOR = "READ_SUPER_LIST_REQUEST_CORRIDOR";
        public static final String RECIPE_HOME = "RECIPE_HOME";
        public static final String RECOVER_PASSWORD_REQUEST = "RECOVER_PASSWORD_REQUEST";
        public static final String REMOVE_COOKBOOK_FROM_COLLECTION_REQUEST = "REMOVE_COOKBOOK_FROM_COLLECTION_REQUEST";
        public static final String REMOVE_COOKBOOK_FROM_FAVORITES_REQUEST = "REMOVE_COOKBOOK_FROM_FAVORITES_REQUEST";
        public static final String SAVE_CHANGES_PROFILE_DATA_REQUEST = "SAVE_CHANGES_PROFILE_DATA_REQUEST";
        public static final String SEARCH_PAGINATION_REQUEST = "SEARCH_PAGINATION_REQUEST";
        public static final String SEARCH_REQUEST = "SEARCH_REQUEST";
        public static final String SEND_COOKBOOK_TO_VALIDATION_REQUEST = "SEND_COOKBOOK_TO_VALIDATION_REQUEST";
        public static final String SIGNUP_PROFILE_DATA_REQUEST = "SIGNUP_PROFILE_DATA_REQUEST";
        public static final String SLIDER_TAG = "SLIDER_TAG";
        public static final String SOCIAL_SIGNUP_REQUEST = "SOCIAL_SIGNUP_REQUEST";
        public static final String STRING_DATA_REQUEST = "STRING_DATA_REQUEST";
        public static final String SUBSCRIPTION = "SUBSCRIPTION";
        public static final String SUPER_LIST_INGREDIENT_REQUEST = "SUPER_LIST_INGREDIENT_REQUEST";
        public static final String TIP_REQUEST = "TIP_REQUEST";
        public static final String TOP_RECIPE = "TOP_RECIPE";
        public static final String UNFOLLOW_CHEF_REQUEST = "UNFOLLOW_CHEF_REQUEST";
        public static final String UPDATE_DRAWER_INFORMATION_REQUEST = "UPDATE_DRAWER_INFORMATION_REQUEST";
        public static final String VALIDATE_ACCOUNT_REQUEST = "VALIDATE_ACCOUNT_REQUEST";
    }

    /**
     * The Google Analytics trackers the app asks for.
     */
    public enum TrackerName {
        /**
         * Each constant gets its own tracker in getTracker, all made with the same property id.
         */
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }

    /**
     * Used both as the name of the preferences file and as the key the install id is stored under
     * in getUUID.
     */
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    private static final String GA_PROPERTY_ID = "YOUR_GA_TRACKING_ID";
    /**
     * Request code the Play services error dialog reports back to the activity's onActivityResult.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Set in onCreate; getInstance, isCached and getUUID read it, and the latter two return empty
     * results while it is null.
     */
    private static MelveVio mInstance;

    /**
     * The install id, read or made in onCreate. Empty until then.
     */
    public static String UUID = "";

    /**
     * The content URI handed to the camera on Android Q and later.
     */
    public static final MutableLiveData<Uri> cameraUriQ = new MutableLiveData<>();

    /**
     * Rows handed from one classification list to the next one opened in mode 9.
     */
    public static JSONArray LeftItems;

    /**
     * Changed only by activityResumed and activityPaused; false until the first resume.
     */
    private static boolean activityVisible;

    /**
     * Made lazily by getRequestQueue and null until then, which cancelPendingRequests checks for.
     */
    private RequestQueue mRequestQueue;
    /**
     * Filled one entry per TrackerName on first request, under getTracker's synchronization.
     */
    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before getUUID, which returns the still-empty id while mInstance is null.
        mInstance = this;
        UUID = getUUID();
        // Runs last so the instance and the install id are already set for anything the SDK setup
        // calls.
        InitializedSDKs.INSTANCE.initialized(this);
    }

    /**
     * Synchronized but not lazy: it returns whatever onCreate stored, null before that.
     */
    public static synchronized MelveVio getInstance() {
        return mInstance;
    }

    /**
     * The queue is made on first use. Its HTTP stack rewrites every URL through Api.route; the
     * cache keeps the URL as the request gave it, so isCached finds it under that URL.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built on the application context so the queue, which lives as long as the process,
            // holds no activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return Api.route(originalUrl);
                }
            }));
        }
        return mRequestQueue;
    }

    /**
     * An empty tag is replaced by MELVEVIO_TAG.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // TextUtils.isEmpty treats null and "" alike, so both get the default tag.
        req.setTag(TextUtils.isEmpty(tag) ? MELVEVIO_TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(MELVEVIO_TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // Before the first request there is no queue and nothing to cancel, so no queue is made
        // here.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * The cached body of a GET of url, or "" when nothing is cached or the app has not started.
     */
    public static String isCached(String url) {
        // A null instance or URL returns "" before touching the queue; otherwise getRequestQueue
        // may create the queue just to read its cache.
        if (mInstance == null || url == null) return "";
        Cache.Entry entry = mInstance.getRequestQueue().getCache().get(url);
        if (entry == null || entry.data == null) return "";
        try {
            // The body bytes are read as UTF-8 whatever charset the response declared.
            return new String(entry.data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Parses text into a JSONObject; text that is not a JSON object gives null.
     */
    public static JSONObject getJSON(String json) {
        // A null argument makes the constructor throw NullPointerException, which is caught, so
        // null input also gives null; each failure is logged.
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            log("getJSON: " + e);
            return null;
        }
    }

    /**
     * Saves a recipe for offline use in the Cookbook table. A row with the same key is updated
     * (a pending download later saved with its file), otherwise a row is added. videoPath is the
     * video's file path, a "pendingDownload::" marker, or "empty"/"" for a recipe without video.
     */
    public static void savedRecipe(AppDataBase dataBase, Context context, String key,
                                   JSONObject recipe, JSONObject measures, String title,
                                   double rating, String chefName, String imagePath,
                                   String videoPath) {
        RecipeDao dao = dataBase.RecipeDao();
        // Each optional part is stored as its JSON text, or null when recipe or measures is null;
        // the image column takes recipe's "image" string, which optString gives as "" when the key
        // is absent.
        JSONObject video = recipe != null ? recipe.optJSONObject("video") : null;
        // For example "empty" or "" gives false, while "pendingDownload::x" or a file path gives
        // true.
        boolean hasVideo = !TextUtils.isEmpty(videoPath) && !"empty".equals(videoPath);
        // imagePath fills two columns: it is passed both first and as the second-to-last argument.
        DataRecipe row = new DataRecipe(imagePath, title, rating, chefName, key, hasVideo,
                recipe != null ? recipe.toString() : null,
                recipe != null ? recipe.optString("image") : null,
                video != null ? video.toString() : null,
                measures != null ? measures.toString() : null,
                imagePath, videoPath);

        // Every saved row is loaded and scanned for the key, so the cost grows with the number of
        // saved recipes; TextUtils.equals also lets a null key match a row whose key is null.
        List<DataRecipe> saved = dao.getContentRecipe();
        for (DataRecipe existing : saved) {
            if (TextUtils.equals(existing.getRecipeKey(), key)) {
                // Copying the existing id makes the update replace that row instead of adding a
                // second row for the same recipe.
                row.setId(existing.getId());
                dao.updateEntiti(row);
                log("savedRecipe: updated " + key);
                return;
            }
        }
        dao.insert(row);
        log("savedRecipe: added " + key);
    }

    /**
     * Reports a screen view to comScore with the given name.
     */
    public static void sendComScoreHit(String name) {
        HashMap<String, String> labels = new HashMap<>();
        labels.put("name", name);
        // Any exception from comScore is logged and dropped, so a failed report does not stop the
        // calling screen.
        try {
            comScore.view(labels);
        } catch (Exception e) {
            log("comScore: " + e);
        }
    }

    /**
     * The install id: made once with a random UUID and kept in the default preferences.
     */
    public static synchronized String getUUID() {
        // Once set, the id is returned without reading preferences again.
        if (!TextUtils.isEmpty(UUID)) return UUID;
        if (mInstance == null) return UUID;
        SharedPreferences preferences = mInstance.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        String id = preferences.getString(PREF_UNIQUE_ID, null);
        // First run only: a random UUID is written with apply, which saves asynchronously, and is
        // used at once from memory.
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            preferences.edit().putString(PREF_UNIQUE_ID, id).apply();
        }
        UUID = id;
        return UUID;
    }

    public void openDeepLink(String url) {
        InitializedSDKs.INSTANCE.openDeepLink(url, this);
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    /**
     * A tracker is made on the first request for each name and reused after; synchronized keeps
     * two threads from making two trackers for one name.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            Tracker tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).newTracker(GA_PROPERTY_ID);
            mTrackers.put(trackerId, tracker);
        }
        return mTrackers.get(trackerId);
    }

    public synchronized Tracker getDefaultTracker() {
        // Keeps the APP_TRACKER entry so later calls skip the map lookup.
        if (mTracker == null) {
            mTracker = getTracker(TrackerName.APP_TRACKER);
        }
        return mTracker;
    }

    /**
     * Shows Google's dialog when Play services are missing or out of date and the user can fix
     * it; otherwise only logs.
     */
    public static void CheckGooglePlayServices(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(activity);
        // SUCCESS returns silently; a resolvable error shows the dialog at once over the given
        // activity, and any other result is only logged.
        if (result != ConnectionResult.SUCCESS) {
            if (availability.isUserResolvableError(result)) {
                availability.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                log("Google Play services not available: " + result);
            }
        }
    }

    public static void log(String message) {
        // Logs only when DEBUG is true; String.valueOf turns a null message into "null".
        if (BuildConfig.DEBUG) {
            Log.d(MELVEVIO_TAG, String.valueOf(message));
        }
    }
}

/*
 * Abstract base for content fragments, providing shared screen states, a connectivity check before
 * loading, a search-suggestion dropdown and a banner ad. A ViewAnimator found by initViews
 * switches between screens by child index: 0 for main content, 1 for message or empty, 2 for
 * progress and 4 for the pro screen. Subclasses implement setup and call load, which stores the
 * cache flag and stops early when offline. Static ShowSuggestions fills a list from a Volley POST,
 * using a shared counter to ignore outdated replies. initDefaultAd loads a banner, and the pause,
 * resume and destroy lifecycle calls are forwarded to it.
 */
package com.melvevio.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.melvevio.Aplication.GoogleUtils;
import com.melvevio.data.Models.RecipeBookModel;
import com.melvevio.framework.Api;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.melvevio.ui.ButtonView;
import com.melvevio.ui.GlobalSearchView;
import com.melvevio.ui.LabelView;
import com.melvevio.ui.SingleLiveEvent;
import com.renvovel.MelveVio;
import com.renvovel.R;
import com.renvovel.SearchResultsActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {
    /**
     * Static, so it is shared by every instance; each ShowSuggestions call that finds the header
     * rebinds it to the current activity's view, and both the clear path and the response path
     * toggle its visibility.
     */
    public static TextView titleSugestion;
    /**
     * Each fetch and each clear increments this counter, and a response is applied only if its
     * captured id still matches. For example, typing "ca" takes id 1 and "cak" takes id 2, so a
     * late reply for id 1 sees 1 != 2 and is dropped.
     */
    private static int suggestionRequestId = 0;
    public static SingleLiveEvent<RecipeBookModel> locationUrl = new SingleLiveEvent<>();
    public static SingleLiveEvent<String> modeContentPro = new SingleLiveEvent<>();
    protected String mUrl;
    protected JSONArray mArray;
    protected JSONObject mData;
    protected GlobalSearchView mSearchView;
    FrameLayout adContainerView;
    AdManagerAdView mPublisherAdView;

    public String getUrl() {
        return mUrl;
    }

    public GlobalSearchView getSearchView() {
        return mSearchView;
    }

    protected RecyclerView mRecyclerView;
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
    protected View emptyContainer;
    protected ViewAnimator animator;
    protected SwipeRefreshLayout swipeLayout;
    protected long mLastClickTime = 0;
    protected boolean first = true;
    protected boolean loading = false;
    public boolean hasMore = false;
    protected boolean firstComments = true;
    protected boolean useCache = false;
    protected ListView list;

    /**
     * Retry action attached to the offline message; it reloads without cache, with the progress
     * screen, and checks connectivity again.
     */
    protected View.OnClickListener refreshListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            load(false, true, true);
        }
    };
    /**
     * Survives recreation through the "hasAdView" key written in onSaveInstanceState and read back
     * in onCreate.
     */
    boolean hasAdView = false;

    public void setFirst() {
        if (first)
            first = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restored before super.onCreate, so the flag is already set when later lifecycle steps
        // run.
        if (savedInstanceState != null) {
            hasAdView = savedInstanceState.getBoolean("hasAdView");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the "isPremuim" flag from the "mConfiguration" preferences in mode 0 (private); a null
     * context, or a missing key, gives false.
     */
    public static boolean clientPro(Context context) {
        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences("mConfiguration", 0);
            return mPrefs.getBoolean("isPremuim", false);
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public abstract void setup(View view, Bundle savedInstanceState);

    /**
     * Stores useCache for subclasses to read, then runs the connectivity precondition. When the
     * check is requested and the device is offline it returns without showing progress. On this
     * path animator must already be set by initViews.
     */
    public void load(boolean useCache, boolean withProgress, boolean withInternetComprobation) {
        this.useCache = useCache;

        if (withInternetComprobation && !InternetConnection.isOnline(getActivity())) {
            // While the main content is shown only a toast is displayed
            if (animator.getDisplayedChild() == 0) {
                // While child 0 (the main content) is displayed, only a toast appears, so content
                // already on screen is not replaced.
                Tools.toast(getActivity(), getString(R.string.no_internet_connection));
                return;
            }
            // Any other screen switches to the message state, with refreshListener as the retry
            // action.
            showMessage(getString(R.string.no_internet_connection), true, refreshListener);
            return;
        }

        // Progress is shown only after the connectivity check has passed or was skipped.
        if (withProgress)
            showProgress();
    }


    public void initDefaultSwipe(View view, SwipeRefreshLayout.OnRefreshListener listener) {
        // The swipe container is optional; layouts without it leave swipeLayout null, which
        // removeLoaders tolerates.
        swipeLayout = view.findViewById(R.id.swipeContainer);
        if (swipeLayout != null) {
            MelvevioUtils.onCreateSwipeToRefresh(listener, swipeLayout);
        }
    }

    /**
     * Must run before the show methods; while animator is null they do nothing.
     */
    public void initViews(View view) {
        emptyContainer = view.findViewById(R.id.emptyContainer);
        animator = view.findViewById(R.id.animator);
    }

    /**
     * Posts to the UI thread so it can be called from network callbacks; child 2 is the progress
     * screen.
     */
    public void showProgress() {
        if (animator != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    animator.setDisplayedChild(2);
                }
            });
    }

    public void ShowScreenProNoMember() {
        if (animator != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Child 4 is the screen for non-pro members.
                    animator.setDisplayedChild(4);
                }
            });
    }

    public void showMainContainer() {
        // Unlike the other show methods, this falls back to switching directly when no activity is
        // attached, as long as the animator exists.
        if (animator != null && getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    animator.setDisplayedChild(0);
                }
            });
        else {
            if (animator != null) {
                animator.setDisplayedChild(0);
            }
        }
    }

    public void showMessage(final String message, boolean backButton, final View.OnClickListener listener) {
        // Hands the message and listener to the shared helper with child index 1, the same child
        // showEmpty displays.
        MelvevioUtils.showMessage(animator, 1, emptyContainer, message, listener);
    }

    public void showEmpty() {
        if (animator != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Child 1 is the empty or message screen.
                    animator.setDisplayedChild(1);
                }
            });
    }

    /**
     * Sets the text of the refresh button in the empty container.
     *
     * @param word the button text
     */
    public void setRefreshButtonText(String word) {
        // emptyContainer comes from initViews and must be set before this is called.
        ButtonView buttonView = emptyContainer.findViewById(R.id.refresh);
        if (buttonView != null) {
            buttonView.setText(word);
        }
    }

    /**
     * Does nothing unless the activity's layout contains titleSuggestion. Input shorter than two
     * characters clears the list, and two or more triggers a fetch: "a" clears, "ab" fetches. Any
     * exception, including a null word, is swallowed.
     */
    public static void ShowSuggestions(Activity myActivity, final String word) {

        try {
            if (myActivity.findViewById(R.id.titleSuggestion) != null) {

                titleSugestion = myActivity.findViewById(R.id.titleSuggestion);
                final ListView listView = myActivity.findViewById(R.id.suggestionsIn);
                final List<String> listsuggestions = new ArrayList<String>();
                if (word.length() <= 1) {
                    cleanSuggestions(listView, listsuggestions, myActivity);
                }

                if (word.length() >= 2) {
                    showSuggestions(listView, listsuggestions, myActivity, word);
                    // Shown at once, so earlier items stay visible until the new response replaces
                    // them.
                    listView.setVisibility(View.VISIBLE);
                } else {
                    cleanSuggestions(listView, listsuggestions, myActivity);
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Besides emptying the list, bumping the counter invalidates in-flight responses, so a late
     * reply cannot refill a cleared list.
     */
    private static void cleanSuggestions(ListView listView, List<String> listsuggestions, Activity context) {
        listsuggestions.clear();
        suggestionRequestId++;
        // An adapter over the now-empty list removes the displayed rows.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, listsuggestions));
        listView.setVisibility(View.GONE);
        titleSugestion.setVisibility(View.GONE);
    }

    private static void showSuggestions(final ListView listView, final List<String> listsuggestions, final Activity context, final String word) {

        // This fetch's id is captured for comparison when its response arrives.
        final int requestId = ++suggestionRequestId;
        listView.setVisibility(View.VISIBLE);

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The request URL, built by Api from the typed word.
                String url = Api.urlSugestions("suggestions", word, context);
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                        url, null,
                        new Response.Listener<JSONObject>() {

                            @Override


                            public void onResponse(JSONObject data) {
                                // A newer fetch or a clear has happened since this request was
                                // made, so this reply is outdated.
                                if (requestId != suggestionRequestId) {
                                    return;
                                }
                                try {
                                    // Each element of the "payload" array is added as a string. A
                                    // missing payload throws, is caught, and leaves the adapter
                                    // unchanged.
                                    for (int c = 0; c < data.getJSONArray("payload").length(); c++) {
                                        listsuggestions.add(data.getJSONArray("payload").get(c).toString());
                                    }
                                    final ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.simple_sugestion, listsuggestions);
                                    listView.setAdapter(adapter);
                                    listView.setClickable(true);
                                    // Choosing an item starts a search for it and then clears the
                                    // list, which also invalidates any pending replies.
                                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            String selectedWord = (String) adapter.getItem(i);
                                            SearchResultsActivity.search(context, selectedWord);
                                            cleanSuggestions(listView, listsuggestions, context);
                                        }
                                    });
                                } catch (Exception e) {

                                }
                                // Kept in a separate try, so the header still appears even if
                                // parsing the payload failed.
                                try {
                                    titleSugestion.setVisibility(View.VISIBLE);
                                } catch (Exception E) {

                                }


                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are only logged; the list keeps whatever it showed before.
                        Log.e("error", error.toString());
                    }
                });

                MelveVio.getInstance().addToRequestQueue(jsonObjReq, MelveVio.Requests.SEARCH_PAGINATION_REQUEST);
            }
        });
    }

    /**
     * A null object or view is ignored, and a missing column throws JSONException, which is
     * swallowed, leaving the view's text unchanged.
     */
    public void setText(LabelView view, JSONObject object, String colName) {
        try {
            if (object != null && view != null)
                view.setText(object.getString(colName));
        } catch (Exception e) {

        }
    }

    public void setText(LabelView view, String text) {
        if (view != null)
            view.setText(text);
    }

    public void removeLoaders() {
        try {
            // Stops the pull-to-refresh spinner; fragments without a swipe container skip this.
            if (swipeLayout != null)
                swipeLayout.setRefreshing(false);
        } catch (Exception e) {

        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        // Stores the flag that onCreate reads back after recreation.
        savedInstanceState.putBoolean("hasAdView", hasAdView);
    }

    /**
     * Initialise the default banner ad view in the page.
     *
     * @param adView the banner view
     */
    public void initDefaultAd(AdManagerAdView adView, boolean hasAdView, Activity activity) {
        // Runs once GoogleUtils reports its check result, and only when that result is true and
        // adView is non-null. The view is stored so the lifecycle methods can pause, resume and
        // destroy it. When hasAdView is true, a 320x50 Amazon bid is requested first; when it is
        // false, the view is hidden.
        Function1<Boolean, Unit> onPlayServicesChecked = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean response) {
                if (response && adView != null) {
                    BaseFragment.this.hasAdView = hasAdView;
                    mPublisherAdView = adView;
                    if(BaseFragment.this.hasAdView) {
                        DTBAdRequest loader = new DTBAdRequest();
                        loader.setSizes(new DTBAdSize(320, 50, "YOUR_AMAZON_SLOT_UUID"));
                        loader.loadAd(new DTBAdCallback() {
                            @Override
                            public void onFailure(@NotNull AdError adError) {
                                // On a failed bid the fallback is posted to the view, so the size
                                // change and the plain Ad Manager request run on its UI thread.
                                mPublisherAdView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPublisherAdView.setVisibility(View.VISIBLE);
                                        // Adaptive size based on the view's current width.
                                        AdSize adSize = getAdSize(activity);
                                        mPublisherAdView.setAdSizes(adSize);
                                        // Create an ad request.
                                        // Start loading the ad in the background.
                                        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                                        mPublisherAdView.loadAd(adRequest);
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(@NotNull DTBAdResponse dtbAdResponse) {
                                mPublisherAdView.setVisibility(View.VISIBLE);
                                // The bid response is turned into the Ad Manager request through
                                // DTBAdUtil.
                                AdManagerAdRequest publisherAdRequest = DTBAdUtil.INSTANCE.createAdManagerAdRequestBuilder(dtbAdResponse)
                                        .build();

                                mPublisherAdView.loadAd(publisherAdRequest);
                            }
                        });
                    }else{
                        adView.setVisibility(View.GONE);
                    }
                }
                // Returning null completes the Kotlin function type, whose Unit result is not
                // used.
                return null;
            }
        };

        // The callback above runs only when this check completes.
        GoogleUtils.INSTANCE.checkExpectedValue(activity, onPlayServicesChecked);
    }
    /**
     * Converts the banner width from pixels to dp for the adaptive size. Before layout, the view
     * width is 0, so the screen width is used instead. For example, 1080 px at density 2.75 gives
     * (int) 392.7 = 392 dp. A null activity gives the standard BANNER size.
     */
    private AdSize getAdSize(Activity activity) {
        if (activity != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;
            float adWidthPixels = mPublisherAdView.getWidth();

            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            int adWidth = (int) (adWidthPixels / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
        }
        return AdSize.BANNER;
    }

    /**
     * Reads a raw resource as UTF-8 and joins its lines with no separator, so lines "{" and
     * "\"a\":1}" become "{\"a\":1}". The stream is closed in finally, and any IOException
     * propagates to the caller.
     */
    public static String readJsonDataFromFile(int raw, Activity activity) throws IOException {
        Log.e("ENTRE", "si");
        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();
        try {
            String jsonDataString = null;
            inputStream = activity.getResources().openRawResource(raw);
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream, "UTF-8"));
            while ((jsonDataString = bufferedReader.readLine()) != null) {
                builder.append(jsonDataString);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        Log.e("ENTRE", builder.toString());
        return new String(builder);
    }

    @Override
    public void onPause() {
        // The ad is paused before the fragment pauses and resumed after it resumes.
        if (mPublisherAdView != null) {
            mPublisherAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPublisherAdView != null) {
            mPublisherAdView.resume();
        }
    }

    /**
     * Called before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        // Releases the banner stored by initDefaultAd before the fragment is torn down.
        if (mPublisherAdView != null) {
            mPublisherAdView.destroy();
        }
        super.onDestroy();
    }

}

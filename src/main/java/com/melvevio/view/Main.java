/*
 * Builds the home screen fragment: a vertical container that is filled with a banner slider, one
 * horizontal gallery for each recipe family that has classifications, a compilations carousel, a
 * top-recipes row and a paged recipe grid. Setup runs when the host's push flag equals its
 * organic-opening value, or when MainActivity.loadHome emits true. Setup then calls load, which
 * reads the recipe-family array from cache or the network and passes it to publishHome.
 * publishHome rebuilds the container in a fixed order, and each section starts its own request.
 * The static pageHomeFeed and moreFeedHome fields carry the grid's paging state between scroll
 * events and request callbacks.
 */
package com.melvevio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.Purchase;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.melvevio.Aplication.AppConstants;
import com.melvevio.adapter.AdapterCompilation;
import com.melvevio.adapter.BannerAdapter;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.adapter.ClasificationAdapter;
import com.melvevio.adapter.RecipesAdapter;
import com.melvevio.adapter.RecyclerGridAdapter;
import com.melvevio.adapter.Top_Classification_Adapter;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseFragment;
import com.melvevio.billing.BillingClientLifecycle;
import com.melvevio.billing.BillingViewModel;
import com.melvevio.composite.CircleTransform;
import com.melvevio.composite.EndlessRecyclerOnScrollListeners;
import com.melvevio.composite.Login;
import com.melvevio.core.ExtensionsKiwiKt;
import com.melvevio.core.Resource;
import com.melvevio.data.Models.CompilationModels;
import com.melvevio.data.Models.CompilationPayload;
import com.melvevio.data.Models.payments.PaymentInformationClient;
import com.melvevio.data.remote.compilation.CompilationDataSource;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.InternetConnectionChecker;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.interfaces.OnItemClick;
import com.melvevio.repository.Gr_melvevio_V6;
import com.melvevio.repository.compilations.CompilationRepositoryImpl;
import com.melvevio.ui.LabelView;
import com.melvevio.ui.SmartViewPager;
import com.melvevio.ui.TypefaceSpan;
import com.melvevio.viewmodels.CompilationModelFactory;
import com.melvevio.viewmodels.CompilationViewModel;
import com.melvevio.viewmodels.payments.PaymentsViewModel;
import com.melvevio.viewmodels.payments.PaymentsViewModelFactory;
import com.renvovel.Constants;
import com.renvovel.MelveVio;
import com.renvovel.KiwiTakesCareOfYou;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.databinding.HomeCompilationsSectionBinding;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    final private static String KIWI_TAG = Main.class.getSimpleName();
    /**
     * Static handle to the home recipe grid, reassigned each time publishHomeRecipes runs.
     */
    public static RecyclerView rcview;
    /**
     * Last classification key chosen in a gallery: the item's "virtual" value when that is not the
     * text "null", otherwise its "key".
     */
    public static String Key = "";
    public static int Xs;
    public static int Ys;
    public static int x1;
    public static int x2;
    public static int x3;
    public static int reload;
    public static int constantforReload;
    /**
     * Set to true by loadRecipesFromServer after every first-page response or error.
     */
    public static boolean loadMore;
    public static int j;
    /**
     * Page number used for the first home-feed request; getRecipesHome copies it into
     * pageHomeFeed, so each reload restarts paging here.
     */
    public static int offset = 1;
    /**
     * Replaced on every publishHomeRecipes call; the span lookup reads its span count to give
     * full-row items their width.
     */
    GridLayoutManager layoutManager;
    /**
     * Parent of every home section; publishHome empties it and refills it in order.
     */
    private LinearLayout homeContainer;
    /**
     * Its scroll listener, installed in publishHomeRecipes, requests the next feed page near the
     * bottom.
     */
    private NestedScrollView mainScrollView;
    private PaymentInformationClient information;
    /**
     * Host activity cast in onAttach and set to null in onDetach; the title clicks and offline
     * redirect navigate through it.
     */
    private NavigationDrawerFragment.MelvevioSideBarCallBacks mCallbacks;
    /**
     * Last feed page requested. It is raised before a scroll-triggered request and lowered again
     * when that request fails or its payload cannot be read.
     */
    private static int pageHomeFeed = 1;
    /**
     * Paging gate: true only while the last response allowed more pages and no page request is
     * pending.
     */
    private static boolean moreFeedHome = false;
    /**
     * Grid adapter; the span lookup, item clicks and appended pages all read or change its mItems.
     */
    public ClasificationAdapter mAdapter;
    EndlessRecyclerOnScrollListeners mScrollListener;
    View rootView, recipeHome, recomendadosView, topRecipe;
    /**
     * Ordering code sent with feed URLs: "1" newest, "2" most commented, "3" most recommended, as
     * chosen in the grid's ordering click handler.
     */
    String mFilter = "1";
    /**
     * Inflated once and reused, so repeated publishHome calls re-add the same section view.
     */
    View compilations;
    /**
     * Nothing in this class reassigns it, so the recipe intent's "local" extra is always false
     * here.
     */
    private int adapterMode = 0;
    PaymentsViewModel paymentsViewModel;
    PaymentsViewModelFactory paymentsFactory;
    BillingViewModel billingViewModel;
    /**
     * Shared billing lifecycle obtained in onCreate; onCreateView observes its purchase events and
     * adds it to this fragment's lifecycle.
     */
    BillingClientLifecycle billingClientLifecycle;

    /**
     * Fetches the billing lifecycle, logs a home-view event and, when state was saved, restores
     * mArray from the string that onSaveInstanceState wrote.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which dereferences billingClientLifecycle right away.
        billingClientLifecycle = BillingClientLifecycle.getInstance(requireActivity().getApplication());
        Log.e("instantiated in ", KIWI_TAG);
        GoogleAnalytics.sendCustomEventToFirebase(getContext(), "see_home", "ver", null);
        if (savedInstanceState != null) {


            // A string that does not parse is ignored, and mArray keeps whatever value it already
            // had.
            try {
                if (savedInstanceState.containsKey("mArray")) {
                    mArray = new JSONArray(savedInstanceState.getString("mArray", ""));
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Only inflates and wires billing here; the home content is built later in setup, once
     * onViewCreated decides it may run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again with each new view.
        billingClientLifecycle.purchaseUpdateEvent.observe(getViewLifecycleOwner(), new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                if (Login.isLogged(getContext())) {
                    purchases.size();
                }
            }
        });
        // Added to the fragment lifecycle rather than the view lifecycle, so the billing object
        // follows the fragment's own start and stop events.
        getLifecycle().addObserver(billingClientLifecycle);
        return rootView;
    }


    /**
     * There are two routes to setup: at once on an organic opening, or later when
     * MainActivity.loadHome emits true. Each run of setup clears and rebuilds the home container.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both calls cast the host to MainActivity; a different host would throw
        // ClassCastException here.
        if (((MainActivity) this.getActivity()).getFlagNotificationPush() == ((MainActivity) this.getActivity()).getORGANIC_OPENING()) {
            //permet que el fragment en el collback onPrepareOptionsMenu
            setHasOptionsMenu(true); // IMPORTANTE!!!!!!


            setup(rootView, savedInstanceState);
        }
        // Null and false emissions are ignored; only true builds the home.
        MainActivity.loadHome.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null) {
                    if (aBoolean) {
                        setHasOptionsMenu(true); // IMPORTANTE!!!!!!

                        setup(rootView, savedInstanceState);
                    }
                }
            }
        });
    }


    /**
     * Order matters: views and the swipe listener are set up and the containers are found before
     * load runs, because publishHome adds children to homeContainer and the feed's scroll listener
     * needs mainScrollView.
     */
    @Override
    public void setup(View v, Bundle savedInstanceState) {
        initViews(v);
        initDefaultSwipe(v, this);
        homeContainer = v.findViewById(R.id.homeContainer);
        mainScrollView = v.findViewById(R.id.mainScrollView);
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        // setup is only called from lifecycle and LiveData callbacks on the main thread, and
        // runOnUiThread runs the block at once when called on the UI thread. So the offline check
        // finishes before load, and load still runs after a redirect.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (clientPro(getContext())) {
                    if (Constants.liberatded) {
                        if (!InternetConnectionChecker.isOnlineType(getContext(), "wifi") && !InternetConnectionChecker.isOnlineType(getContext(), "device")) {
                            Bundle args = new Bundle();
                            args.putString("toDownload", "toDownload");
                            mCallbacks.onItemSelected(3, R.id.fragment_collections, null, args);
                        }
                    }

                }
            }
        });
        load(true, true, true);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MelvevioSideBarCallBacks, or this cast throws when
        // attaching. Because mCallbacks is cleared on detach, the click handlers that use it must
        // only fire while attached.
        mCallbacks = (NavigationDrawerFragment.MelvevioSideBarCallBacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    /**
     * Gets the recipe-family URL. With caching on and a non-empty cached copy, it publishes from
     * the cache without a request. Otherwise it fetches from the server.
     */
    @Override
    public void load(boolean useCache, boolean showLoader, boolean scrollToTop) {
        super.load(useCache, showLoader, scrollToTop);
        mUrl = Api.getUrlV6("recipefamilies", null, "", null, 0, getActivity());
        // Reads the field rather than the parameter; the field is also read by getRecomendados, so
        // the same cache choice covers the slider.
        if (this.useCache) {
            String cache = MelveVio.isCached(mUrl);
            if (!TextUtils.isEmpty(cache)) {
                // If the cached text fails to parse, or publishing throws, the exception is
                // swallowed and no server request is made in this call.
                try {
                    mArray = new JSONArray(cache);
                    publishHome(mArray, this.getResources().getConfiguration());
                    removeLoaders();
                } catch (Exception e) {
                }
            } else {
                loadFromServer(mUrl);
            }
        } else {
            loadFromServer(mUrl);
        }


    }

    /**
     * Offline, it only clears the loaders and shows a toast. Online, it queues a GET tagged
     * MAIN_REQUEST, which onDestroy cancels.
     */
    public void loadFromServer(String url) {
        if (InternetConnection.isOnline(getActivity())) {
            JsonArrayRequest jsObjRequest = new JsonArrayRequest
                    (Request.Method.GET, url, null, new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {

                            // Stored before the isAdded check, so the response is kept for
                            // onSaveInstanceState even when the fragment can no longer publish it.
                            mArray = response;
                            removeLoaders();
                            // getResources needs an attached fragment, so a response that arrives
                            // after detach is kept but not shown.
                            if (mArray != null && isAdded()) {
                                publishHome(mArray, getResources().getConfiguration());
                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            removeLoaders();
                            // refreshListener lets the error message offer a retry.
                            showMessage(getString(R.string.message_no_result), false, refreshListener);
                        }
                    });
            //enviar peticion
            MelveVio.getInstance().addToRequestQueue(jsObjRequest, MelveVio.Requests.MAIN_REQUEST);
        } else {
            removeLoaders();
            MelvevioUtils.showNoInternetToast(getActivity());
        }
    }


    /**
     * A swipe pull reloads without cache and without the full loader. Because useCache is then
     * false, getRecomendados also skips the slider cache.
     */
    @Override
    public void onRefresh() {
        load(false, false, true);
    }


    /**
     * Rebuilds the whole home in a fixed order: slider, one gallery per family with
     * classifications, compilations, top recipes, recipe grid, and then the ad.
     */
    void publishHome(JSONArray res, Configuration configuration) {

        Log.e("resultJSON", res.toString());
        if (homeContainer != null) {
            // The reused section views must be detached first; addView throws
            // IllegalStateException for a child that still has a parent.
            homeContainer.removeAllViews();
        }
        homeContainer.addView(getRecomendados(configuration));

        // The try block sits inside the loop, so a family with a missing field or bad data is
        // skipped and the remaining families are still shown.
        for (int i = 0; i < res.length(); i++) {
            try {
                final JSONObject json = res.getJSONObject(i);
                // Families with zero or fewer classifications get no gallery.
                if (json.getInt("quantityclassifications") > 0) {
                    final JSONArray clasificaciones = json.getJSONArray("classifications");
                    // Unlike the other sections, galleries are inflated fresh on each publish.
                    View gallery = getGallery(json.getString("shorttitle"));

                    final RecyclerView rcView = gallery.findViewById(R.id.list);
                    rcView.addItemDecoration(new
                            HomeScrollGalleryDecoration(((int) getResources().
                            getDimension(R.dimen.activity_normal_padding))));
                    rcView.getLayoutManager().canScrollHorizontally();
                    // Gives each classification a url_image and circle=true, which
                    // MainRecyclerAdapter needs. The icon is preferred; otherwise a
                    // "thumb150x150-" variant of the image is used.
                    for (int j = 0; j < clasificaciones.length(); j++) {
                        String imageURL;
                        if (JSONManager.hasValidKey(clasificaciones.getJSONObject(j), "icon")) {
                            imageURL = Api.getImageURL(clasificaciones.getJSONObject(j).getString("icon"), "clasificacion", clasificaciones.getJSONObject(j).getString("key"), false);
                        } else {
                            imageURL = Api.getImageURL("thumb150x150-" + clasificaciones.getJSONObject(j).getString("image"), "clasificacion", clasificaciones.getJSONObject(j).getString("key"), false);
                        }
                        // The objects are changed in place. Since callers pass mArray, the saved
                        // state and later publishes also carry url_image and circle.
                        clasificaciones.getJSONObject(j).put("url_image", imageURL).put("circle", true);
                    }
                    final MainRecyclerAdapter adapter = new MainRecyclerAdapter(getActivity(), clasificaciones);
                    adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {


                            Intent category;
                            try {
                                // Android's org.json returns the text "null" for a JSON null, so a
                                // null "virtual" falls through to "key". A missing "virtual"
                                // throws, and the click then does nothing.
                                if (!clasificaciones.getJSONObject(position).getString("virtual").equals("null")) {
                                    Key = clasificaciones.getJSONObject(position).getString("virtual");
                                } else {
                                    Key = clasificaciones.getJSONObject(position).getString("key");
                                }
                                category = Clasification.getIntentWithResult(getActivity(), clasificaciones.getJSONObject(position).getString("shorttitle"), Key, null, 0, null);

                                // The link is optional; if it is missing, the error is logged and
                                // the classification screen still opens.
                                try {
                                    category.putExtra("link", clasificaciones.getJSONObject(position).getString("link"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                MelvevioUtils.startActivityAnimated(getActivity(), category);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                    });
                    rcView.setAdapter(adapter);
                    homeContainer.addView(gallery);
                }


            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        homeContainer.addView(getCompilations());
        homeContainer.addView(getTopRecipe(configuration));
        homeContainer.addView(getRecipesHome());
        showMainContainer();

        // The ad view is set up only for non-pro clients, as the second argument says.
        initDefaultAd((AdManagerAdView) rootView.findViewById(R.id.adView), !clientPro(getContext()), getActivity());
    }

    /**
     * Inflates a gallery template against homeContainer without attaching it; the caller adds it
     * after its list is set up.
     */
    private View getGallery(String title) {
        View gallery = getActivity().getLayoutInflater().inflate(R.layout.template_horizontal_scroll, homeContainer, false);
        LabelView titleGallery = gallery.findViewById(R.id.label);
        if (!TextUtils.isEmpty(title)) {
            titleGallery.setText(title);
            // Only a title that, lowercased, matches one of these two phrases gets the highlighted
            // style, the padding and a click that opens KiwiTakesCareOfYou. Other titles stay
            // plain text.
            if (TextUtils.equals(title.toLowerCase(), "te cuida") || TextUtils.equals(title.toLowerCase(), "take care of you")) {
                Spannable spannable = new SpannableString(title);

                spannable.setSpan(new TypefaceSpan(getActivity(), "museo_sans_700", R.color.colorWhite), 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // The true flag makes the size 16 dip, not pixels.
                spannable.setSpan(new AbsoluteSizeSpan(16, true), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleGallery.setText(spannable);
                titleGallery.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                float scale = getContext().getResources().getDisplayMetrics().density;
                // Converts dp to pixels with rounding. For example, at density 2.0, 16 dp gives
                // (int)(32 + 0.5) = 32 px, and 8 dp gives 16 px.
                int dpAsPixels = (int) (16 * scale + 0.5f);
                int dpAsPixelsVertical = (int) (8 * scale + 0.5f);
                titleGallery.setPadding(dpAsPixels, dpAsPixelsVertical, dpAsPixels, dpAsPixelsVertical);
                if (BaseActivity.clientPro(getContext())) {
                    titleGallery.setBackground(getContext().getResources().getDrawable(R.drawable.simple_background_pro));
                } else {

                    titleGallery.setBackground(getContext().getResources().getDrawable(R.drawable.simple_background_green));
                }
                titleGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), KiwiTakesCareOfYou.class));
                    }
                });
            }
        }
        return gallery;
    }

    /**
     * Returns the compilations section at once. Its carousel is filled when the activity-scoped
     * view model reports success.
     */
    private View getCompilations() {
        // Any exception while signalling the interstitial is ignored, so the section is still
        // built.
        try {
            MainActivity.startInterstitial.setValue(true);
        } catch (Exception e) {
        }
        if (compilations == null) {
            compilations = getActivity().getLayoutInflater().inflate(R.layout.home_compilations_section, homeContainer, false);
        }

        HomeCompilationsSectionBinding compilationsSectionBinding = HomeCompilationsSectionBinding.bind(compilations);
        if (BaseActivity.clientPro(getContext())) {
            compilationsSectionBinding.titleCompilations.setBackgroundResource(R.drawable.simple_background_pro);
        }

        // Navigates through mCallbacks, which onDetach sets to null.
        compilationsSectionBinding.titleCompilations.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("toCompilations", "toCompilations");
            mCallbacks.onItemSelected(3, R.id.compilations, null, args);
        });

        // A new service, data source, repository and factory are built on every call.
        Gr_melvevio_V6 endpoint = Gr_melvevio_V6.ClientRetrofit.INSTANCE.instanceService("https://gr.cooking.example/v6/");
        CompilationDataSource remoteData = new CompilationDataSource(endpoint, getContext());
        CompilationRepositoryImpl repository = new CompilationRepositoryImpl(remoteData);
        CompilationModelFactory factory = new CompilationModelFactory(repository);
        // Scoped to the activity, so later calls get the same view model and the factory is only
        // used the first time.
        CompilationViewModel compilationViewModel = new ViewModelProvider(getActivity(), factory).get(CompilationViewModel.class);
        // Each publish adds another observer on the view lifecycle owner. Only a Success result
        // fills the carousel; other results leave it unchanged.
        compilationViewModel.fetchCompilation(1, 1, 10).observe(getViewLifecycleOwner(), listResource -> {
            if (listResource instanceof Resource.Success) {
                List<CompilationPayload> payload = ((Resource.Success<CompilationModels>) listResource).getData().getPayload();
                AdapterCompilation adapterCompilation = new AdapterCompilation(payload, 1, new OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        CompilationPayload compilationPayload = payload.get(position);
                        // Opens the compilation detail with the payload's k and n values as "key"
                        // and "name".
                        startActivity(new Intent(getContext(), CompilationDetail.class).putExtra("key", compilationPayload.getK()).putExtra("name", compilationPayload.getN()));
                    }
                }, new AdapterCompilation.OrderClick() {
                    @Override
                    public void order(int maxResult) {

                    }
                }, false);

                compilationsSectionBinding.rcvCookingIdeas.setAdapter(adapterCompilation);
            }
        });

        return compilationsSectionBinding.getRoot();
    }

    /**
     * The view is inflated once, but a new request starts on every call. The returned view is
     * filled when publishTopRecipes runs.
     */
    public View getTopRecipe(Configuration configuration) {
        if (topRecipe == null) {
            topRecipe = getActivity().getLayoutInflater().inflate(R.layout.clasification_top, homeContainer, false);
        }
        loadTopRecipeFromServer(Api.getUrlV6("feed", "hometop", "", null, 0, getActivity()));
        return topRecipe;
    }

    /**
     * Resets paging to the first page and requests it with the current mFilter. Also called after
     * an ordering change, when the view is already in the container.
     */
    public View getRecipesHome() {
        if (recipeHome == null) {
            recipeHome = getActivity().getLayoutInflater().inflate(R.layout.homerecipes, homeContainer, false);
        }
        pageHomeFeed = offset;
        loadRecipesFromServer(Api.getUrlV6("feed", "home", "", mFilter, offset, getActivity()));
        return recipeHome;
    }


    /**
     * Unlike load, a cached slider that fails to parse falls back to a server request.
     */
    public View getRecomendados(Configuration configuration) {
        if (recomendadosView == null) {
            recomendadosView = getActivity().getLayoutInflater().inflate(R.layout.fragment_recomendados, homeContainer, false);
        }
        // A fixed slider resource fetched with GET; -1 is passed straight to Api.url.
        String url = Api.url("slider", null, Api.getResource("principal", "json"), JSONManager.HTTPMethod.Get, -1);

        if (useCache) {
            String cached = MelveVio.isCached(url);
            if (!TextUtils.isEmpty(cached)) {
                try {
                    publishHomeSlider(new JSONArray(cached), recomendadosView);
                } catch (Exception e) {
                    loadRecomendadosFromServer(url);
                }
            } else {
                loadRecomendadosFromServer(url);
            }
        } else {
            loadRecomendadosFromServer(url);
        }


        return recomendadosView;
    }

    /**
     * Cancels any pending request with the slider tag before queuing this one, so only the latest
     * response publishes.
     */
    public void loadRecomendadosFromServer(String url) {
        MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.SLIDER_TAG);
        JsonArrayRequest jsObjRequest = new JsonArrayRequest
                (url, new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray banners) {
                        publishHomeSlider(banners, recomendadosView);
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeLoaders();
                        showMessage(getString(R.string.message_no_result), false, refreshListener);
                    }
                });
        MelveVio.getInstance().addToRequestQueue(jsObjRequest, MelveVio.Requests.SLIDER_TAG);
    }

    /**
     * Same cancel-then-queue pattern under TOP_RECIPE. A failure only clears loaders, and the
     * section stays empty.
     */
    public void loadTopRecipeFromServer(String url) {
        MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.TOP_RECIPE);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                publishTopRecipes(response, topRecipe);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                removeLoaders();
            }
        });
        //enviar peticion
        MelveVio.getInstance().addToRequestQueue(jsObjRequest, MelveVio.Requests.TOP_RECIPE);
    }

    /**
     * The scroll pager uses the same RECIPE_HOME tag, so a first-page request cancels a pending
     * next-page request, and the reverse also holds.
     */
    public void loadRecipesFromServer(String url) {
        MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.RECIPE_HOME);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadMore = true;
                publishHomeRecipes(response, recipeHome);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                removeLoaders();
                loadMore = true;
            }
        });
        //enviar peticion
        MelveVio.getInstance().addToRequestQueue(jsObjRequest, MelveVio.Requests.RECIPE_HOME);
    }

    /**
     * Adds each payload entry to the horizontal list on its own, so one bad entry is skipped and
     * the rest are kept. A missing payload skips the whole section.
     */
    private void publishTopRecipes(JSONObject reponse, View recipestopView) {

        try {
            JSONArray mArray = reponse.getJSONArray("payload");
            List<Top_Classification_Adapter.itemTop> listItems = new ArrayList<>();
            RecyclerView itemTops = recipestopView.findViewById(R.id.rcv);
            TextView title = recipestopView.findViewById(R.id.title_top);
            for (int i = 0; i < mArray.length(); i++) {

                try {
                    listItems.add(new Top_Classification_Adapter.itemTop(mArray.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The title text is set only while a context is available.
            Context context = getContext();
            if (context != null) {
                title.setText(context.getString(R.string.TopRecipes));
            }
            title.setAllCaps(true);
            itemTops.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            final Top_Classification_Adapter adapter = new Top_Classification_Adapter(listItems, getActivity());
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                }

            });
            itemTops.setAdapter(adapter);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the grid from the first feed page. Any failure before setAdapter, including one bad
     * item, is logged and leaves the grid without a new adapter.
     */
    public void publishHomeRecipes(JSONObject response, View recipesHomeView) {

        try {
            rcview = recipesHomeView.findViewById(R.id.rcvrecipeshome);
            ViewCompat.setNestedScrollingEnabled(rcview, true);
            List<RecipesAdapter.itemRecipe> listItemRecipe = new ArrayList<>();
            JSONArray mArray = response.getJSONArray("payload");
            // If "more" is absent, moreFeedHome keeps its previous value.
            if (response.has("more")) {
                moreFeedHome = response.getBoolean("more");
            }
            for (int i = 0; i < mArray.length(); i++) {
                listItemRecipe.add(new RecipesAdapter.itemRecipe(mArray.getJSONObject(i)));

            }


            // Twelve spans on tablets, six on phones. The lookup below divides these into items
            // per row.
            if (BaseActivity.isTablet(getContext())) {

                layoutManager = new GridLayoutManager(getContext(), 12);

            } else {

                layoutManager = new GridLayoutManager(getContext(), 6);
            }
            rcview.setLayoutManager(layoutManager);
            // The lookup is attached before mAdapter is created. It only runs during layout, which
            // follows the setAdapter call below.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // these view types take the whole row
                    if (mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_BANNER_AD ||
                            mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_TITLE ||
                            mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_CLASSIFICATION ||
                            mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_RECIPECLASIFICATION) {
                        // A full-row item takes 6 of 6 spans on a phone or 12 of 12 on a tablet.
                        return layoutManager.getSpanCount();

                    }
                    if (mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_ORDERING) {
                        // Three ordering chips per row: 2 of 6 spans on a phone, 4 of 12 on a
                        // tablet.
                        return BaseActivity.isTablet(getContext()) ? 4 : 2;
                    }
                    // Recipes take 3 spans: two per row on a phone (6/3) and four on a tablet
                    // (12/3).
                    return 3;


                }

            });

            mAdapter = new ClasificationAdapter(getActivity(), response, 16, 16, false, mFilter);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    final JSONObject json = mAdapter.mItems.get(position).getItem();
                    // Matches the ordering item's name against the localized filter labels. An
                    // unmatched name keeps the current filter, and the first page still reloads.
                    if (mAdapter.isOrdering(position)) {
                        try {
                            if (json.getString("named").equals(getString(R.string.filter_newest))) {
                                mFilter = "1";
                            } else if (json.getString("named").equals(getString(R.string.filter_most_commented))) {
                                mFilter = "2";
                            } else if (json.getString("named").equals(getString(R.string.filter_most_recommended))) {
                                mFilter = "3";
                            }
                            getRecipesHome();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // Only items whose "t" is "receta" open a recipe; clicks on other
                            // types do nothing.
                            if (json.getString("t").equals("receta")) {
                                Intent recipe = new Intent(getActivity(), Recipe.class)
                                        .putExtra("nombre", json.getString("n"))
                                        .putExtra("clave", json.getString("k"))
                                        .putExtra("local", adapterMode == 3 && !InternetConnection.isOnline(getActivity()));
                                recipe.putExtra("isPurchased", false);
                                MelvevioUtils.startActivityAnimated(getActivity(), recipe);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            });
            // A view has one scroll-change listener, so each publish replaces the previous one.
            mainScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // Fires at the bottom while moving down. For example, with content 3000 px
                        // tall in a 1200 px view, it fires once scrollY reaches 1800 on a downward
                        // scroll.
                        if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {

                            // Pages are only requested while the last server response said "more"
                            // was true and no page request is pending.
                            if (moreFeedHome) {
                                // Cleared before queuing so further scroll events cannot start
                                // more requests until the response sets it again.
                                moreFeedHome = false;
                                Main.pageHomeFeed = Main.pageHomeFeed + 1;
                                String url = Api.getUrlV6("feed", "home", "", mFilter, Main.pageHomeFeed, getActivity());
                                MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.RECIPE_HOME);
                                JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        JSONArray array;
                                        try {
                                            array = response.getJSONArray("payload");
                                            // A response without "more" appends nothing and
                                            // reopens paging, but pageHomeFeed keeps its raised
                                            // value.
                                            if (response.has("more")) {
                                                moreFeedHome = response.getBoolean("more");
                                                for (int i = 0; i < array.length(); i++) {
                                                    // For non-pro clients, an ad row goes before each
                                                    // item whose index is a non-zero multiple of 12 on
                                                    // tablets or 6 on phones. A phone page of 14 recipes
                                                    // gets ads before items 6 and 12, adding 16 rows.
                                                    if (!clientPro(getContext())) {
                                                        if (BaseActivity.isTablet(getContext())) {
                                                            if (i != 0 && i % 12 == 0) {
                                                                JSONObject obj = new JSONObject();
                                                                obj.put("is ad", "ad");
                                                                mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(obj, false, 0, 0).isAdd());
                                                            }
                                                        } else {
                                                            if (i != 0 && i % 6 == 0) {
                                                                JSONObject obj = new JSONObject();
                                                                obj.put("is ad", "ad");
                                                                mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(obj, false, 0, 0).isAdd());
                                                            }
                                                        }
                                                    }
                                                    mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(array.getJSONObject(i), false, 0, 0).isReceta());
                                                }
                                                mAdapter.notifyDataSetChanged();

                                            } else {
                                                moreFeedHome = true;
                                            }
                                        } catch (Exception e) {
                                            // Rolls back the page number and reopens paging. Rows
                                            // already appended from this page stay in the list.
                                            Main.pageHomeFeed = Main.pageHomeFeed - 1;
                                            moreFeedHome = true;
                                        }


                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // A network failure rolls back the page number so the next
                                        // bottom scroll retries the same page.
                                        Main.pageHomeFeed = Main.pageHomeFeed - 1;
                                        moreFeedHome = true;
                                    }
                                });
                                MelveVio.getInstance().addToRequestQueue(jsObjRequest, MelveVio.Requests.RECIPE_HOME);
                                // Runs right after queuing, before any response; the new rows are
                                // shown by the notify inside onResponse.
                                mAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                }
            });
            rcview.setAdapter(mAdapter);
        } catch (Exception e) {
            Log.e("aaaa", e.toString());
        }

    }

    /**
     * Turns the raw banners into slider items. Each one gets blank title and subtitle, an image
     * URL made from the size prefix plus "imagen", and single=true. A banner that fails is skipped
     * inside the loop.
     */
    private void publishHomeSlider(JSONArray banners, View recomendadosView) {
        JSONArray json = new JSONArray();
        String deviceSize = getBannerPrefix(getActivity());
        JSONObject object = new JSONObject();
        for (int i = 0, size = banners.length() + 0; i <= size; i++) {

            try {
                object = banners.getJSONObject(i);

                // put returns the same object, so the chained calls change the source banner in
                // place before it is added.
                json.put(object.put("title", "").put("subtitle", "").put("image", Api.getBannerImageUrl(deviceSize + object.getString("imagen"))).put("single", true));
                Log.d("image_home", object.toString());

            } catch (JSONException e) {

            }
        }
        // The layout decides the widget: a horizontal RecyclerView when recycler_view exists,
        // otherwise a view pager with a page indicator.
        if (recomendadosView.findViewById(R.id.recycler_view) != null) {
            RecyclerView recyclerView = recomendadosView.findViewById(R.id.recycler_view);
            // Checked so that re-publishing does not stack spacing decorations.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacesItemDecoration(((int) getResources().getDimension(R.dimen.activity_normal_padding))));
            }
            // The adapter is set only the first time; later calls with new banners leave the
            // existing adapter in place.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                final GalleryRecyclerAdapter adapter = new GalleryRecyclerAdapter(getActivity(), json);
                adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        Banner.handle(getActivity(), adapter.getItem(position));

                    }

                });
                recyclerView.setAdapter(adapter);
            }
        } else {
            SmartViewPager pager = recomendadosView.findViewById(R.id.pager);
            CirclePageIndicator indicator = recomendadosView.findViewById(R.id.indicator);
            // Keeps up to five pages on each side of the current one alive.
            pager.setOffscreenPageLimit(5);
            pager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // While the pager is touched, swipe-to-refresh is disabled so horizontal
                    // swipes are not read as a pull. It is turned back on at ACTION_UP or ACTION_CANCEL.
                    if (MelvevioUtils.getRefreshLayout() != null) {
                        MelvevioUtils.getRefreshLayout().setEnabled(false);
                        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            MelvevioUtils.getRefreshLayout().setEnabled(true);
                        }
                    }
                    return false;

                }

            });
            // Set up only once, as with the RecyclerView branch.
            if (pager.getAdapter() == null) {
                pager.setAdapter(new BannerAdapter(getChildFragmentManager(), json));
                indicator.setViewPager(pager);
                indicator.setCurrentItem(0);
            }
        }
    }

    /**
     * Estimates the screen diagonal in inches from pixels and dpi and picks a banner size prefix.
     * For example, 1600x2560 px at 300 dpi gives about 5.33 by 8.53 inches, a 10.06-inch diagonal,
     * and "2048x600-". A 1080x1920 phone at 400 dpi gives about 5.5 inches and "640x480-".
     */
    public static String getBannerPrefix(Activity activity) {
        DisplayMetrics dmetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dmetrics);
        float x = (float) dmetrics.widthPixels / dmetrics.xdpi;
        float y = (float) dmetrics.heightPixels / dmetrics.ydpi;
        double screenResolution = Math.sqrt(x * x + y * y);

        // Diagonals of 10 inches or more get the largest prefix, 6.8 inches or more the middle
        // one, and anything smaller the last.
        return screenResolution >= 10 ? "2048x600-" : screenResolution >= 6.8 ? "1024x300-" : "640x480-";
    }

    /**
     * Inflates the main menu and adds a centered logo to the toolbar. The id check keeps repeated
     * menu creation from adding a second logo.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);
        Toolbar toolbar = getToolbar();
        if (toolbar != null && toolbar.findViewById(R.id.toolbar_logo) == null) {
            ImageView toolbar_logo = new ImageView(getActivity());
            toolbar_logo.setId(R.id.toolbar_logo);
            toolbar_logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            toolbar_logo.setImageResource(clientPro(getContext()) ? R.drawable.cic_title_logo : R.drawable.ic_title_logo);

            // In dark mode the logo is tinted only for non-pro clients, and the toolbar turns
            // black.
            if (AppConstants.INSTANCE.darkModeIsActive(getResources().getConfiguration())) {
                if (!BaseActivity.clientPro(getContext())) {
                    ExtensionsKiwiKt.tintColor(toolbar_logo, R.color.greenColor, false);

                }
                toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_black));
            }
            // Runs after the dark-mode block, so for pro clients the pro color replaces black on
            // the toolbar, and the status bar also gets that color.
            if (BaseFragment.clientPro(getContext())) {
                toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.name_color_pro));
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.name_color_pro));
            }
            Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            toolbar_logo.setLayoutParams(lp);
            toolbar.addView(toolbar_logo);

        }

    }

    /**
     * Opens advanced search and closes the keyboard, then always returns whatever the superclass
     * returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_advanced_search_button) {
            MainActivity activity = (MainActivity) getActivity();
            activity.openAdvancedSearch();
            MelvevioUtils.broadcastCloseKeyBoard(getActivity());

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Links the global search item to the advanced-search item and the drawer. Expanding search
     * shows the advanced item on the bar and unlocks the search drawer. Collapsing moves the item
     * to overflow and locks the drawer closed.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem mSearchMenuItem = MelvevioUtils.initGlobalSearchView(getActivity(), menu, null, mSearchView);
        // Nothing is changed when no search item comes back.
        if (mSearchMenuItem != null) {
            final MenuItem advancedSearchItem = menu.findItem(R.id.action_advanced_search_button);

            final MainActivity activity = (MainActivity) getActivity();

            MenuItemCompat.setOnActionExpandListener(mSearchMenuItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    MenuItemCompat.setShowAsAction(advancedSearchItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
                    advancedSearchItem.setVisible(true);
                    if (activity.getDrawerLayout() != null) {
                        activity.getDrawerLayout().
                                setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, activity.getFragmentSearchView());
                    }

                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    MenuItemCompat.setShowAsAction(advancedSearchItem, MenuItem.SHOW_AS_ACTION_NEVER);
                    advancedSearchItem.setVisible(true);
                    if (activity.getDrawerLayout() != null) {
                        activity.getDrawerLayout().
                                setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.getFragmentSearchView());
                    }

                    return true;
                }
            });

            //OCULTA LA BUSQUEDA AVANZADA
            advancedSearchItem.setVisible(false);
            // Starts locked closed, matching the collapsed search state.
            if (activity.getDrawerLayout() != null) {
                activity.getDrawerLayout().
                        setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.getFragmentSearchView());
            }

        }

        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Casts the host to MainActivity; any other host throws ClassCastException.
     */
    public Toolbar getToolbar() {
        MainActivity activity = (MainActivity) getActivity();
        return activity.getToolbar();
    }

    /**
     * Removes the logo that onCreateOptionsMenu added; a missing toolbar is skipped.
     */
    public void removeLogo() {
        Toolbar toolbar = getToolbar();

        if (toolbar != null) {
            toolbar.removeView(toolbar.findViewById(R.id.toolbar_logo));
        }
    }

    /**
     * Shows the action bar title again; setup and onResume hide it while this screen is visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);

    }

    /**
     * Cancels the family and slider requests before teardown.
     */
    @Override
    public void onDestroy() {
        MelvevioUtils.cancelRequests(MelveVio.Requests.MAIN_REQUEST, MelveVio.Requests.SLIDER_TAG);
        super.onDestroy();
    }

    /**
     * Hides the title again on each return. Focusing the root view lets it receive key events.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) this.getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();

    }

    /**
     * Saves the last family array as a string; onCreate parses it back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mArray != null) {
            outState.putString("mArray", mArray.toString());
        }
    }

    /**
     * Keeps this fragment instance across configuration changes, so onCreate and onDestroy are
     * skipped then and the fields keep their values.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Spacing for the family galleries.
     */
    public static class HomeScrollGalleryDecoration extends RecyclerView.ItemDecoration {
        private final int mVerticalSpaceHeight;

        public HomeScrollGalleryDecoration(int mVerticalSpaceHeight) {
            this.mVerticalSpaceHeight = mVerticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item gets the gap on its right, and the first item also gets twice the gap on
            // its left. With a 16 px gap, item 0 has 32 px left and 16 px right.
            outRect.right = mVerticalSpaceHeight;

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = mVerticalSpaceHeight * 2;
            }
        }
    }

    /**
     * Spacing for the slider RecyclerView.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Every item gets the gap on its left; only the last item, found through state's item
            // count, also gets it on its right.
            outRect.left = space;

            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1)
                outRect.right = space;
        }
    }


    //region ADAPTERS

    public class GalleryRecyclerAdapter extends BaseAdapter<GalleryRecyclerAdapter.GalleryHolder> {

        /**
         * Shows the banner objects from publishHomeSlider in the horizontal slider.
         */
        public GalleryRecyclerAdapter(Activity mContext, JSONArray items) {
            super(mContext, items);
        }

        /**
         * Any error while binding is swallowed, which leaves the cell partly filled. Slider items
         * always carry single=true, so their text block is hidden.
         */
        @Override
        public void onBindViewHolder(GalleryHolder holder, int position) {
            try {
                JSONObject banner = items.getJSONObject(position);
                Glide.with(Main.this.getActivity()).load(banner.getString("image")).into(holder.image);
                if (banner.getBoolean("single")) {
                    holder.dataContainer.setVisibility(View.GONE);
                } else {
                    Main.this.setText(holder.title, banner, "shorttitle");
                    Main.this.setText(holder.subtitle, banner, "subtitle");
                }

            } catch (Exception e) {
            }
        }


        @Override
        public GalleryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed for layout params, and attach is false because RecyclerView
            // adds the view itself.
            return new GalleryHolder(getLayoutInflater(parent).inflate(R.layout.fragment_single_pager_item, parent, false));
        }

        public class GalleryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public LabelView title;
            public LabelView subtitle;
            public LinearLayout dataContainer;
            public ImageView image;

            public GalleryHolder(View itemView) {
                super(itemView);

                title = itemView.findViewById(R.id.title);
                subtitle = itemView.findViewById(R.id.subtitle);
                dataContainer = itemView.findViewById(R.id.dataContainer);
                image = itemView.findViewById(R.id.image);
                itemView.setOnClickListener(this);
            }

            /**
             * Both adapters share the fragment's mLastClickTime, so taps less than 1000 ms apart
             * are dropped. A tap at 5000 ms followed by one at 5600 ms drops the second; a tap at
             * 6100 ms gets through.
             */
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (SystemClock.elapsedRealtime() - Main.this.mLastClickTime < 1000) {
                        return;
                    }

                    Main.this.mLastClickTime = SystemClock.elapsedRealtime();
                    listener.onItemClick(view, getAdapterPosition());
                }
            }
        }
    }

    /**
     * Binds family classifications to image cells with a title and a two-state animator. Clicks
     * are passed to the listener set in publishHome, with the same one-second debounce as the
     * slider.
     */
    public class MainRecyclerAdapter extends BaseAdapter<MainRecyclerAdapter.MainHolder> {

        public MainRecyclerAdapter(Activity mContext, JSONArray items) {
            super(mContext, items);
        }

        @Override
        public void onBindViewHolder(final MainHolder holder, int position) {
            try {
                // Resets the animator to its first child and clears any earlier load for this
                // recycled view, so an older image cannot land in the new cell.
                holder.animator.setDisplayedChild(0);
                Glide.with(mContext.getApplicationContext()).clear(holder.image);
                // publishHome sets "circle" on every classification, so those items take this
                // branch and are cropped by CircleTransform.
                if (JSONManager.hasValidKey(getItem(position), "circle")) {
                    RequestBuilder<Drawable> request = Glide.with((Activity) mContext).load(getItem(position).getString("url_image")).error(R.drawable.ic_placeholder_square)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Both failure and success switch to the second child.
                                    // Returning false lets Glide still set the image or the error
                                    // drawable.
                                    holder.animator.setDisplayedChild(1);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.animator.setDisplayedChild(1);
                                    return false;
                                }


                            });
                    if (getItem(position).getBoolean("circle")) {
                        request.transform(new CircleTransform(Main.this.getContext()));
                    }
                    request.into(holder.image);
                } else {
                    Glide.with((Activity) mContext).load(getItem(position).getString("url_image")).error(R.drawable.ic_placeholder_square)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.animator.setDisplayedChild(1);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.animator.setDisplayedChild(1);
                                    return false;
                                }


                            }).into(holder.image);
                }


                // Thumbnails whose URL contains "150x" get padding in raw pixels (5, 8, 5, 0).
                if (getItem(position).getString("url_image").contains("150x")) {
                    holder.image.setPadding(5, 8, 5, 0);
                }

                if (getItem(position).getString("url_image").contains("150x")) {
                    holder.image.setPadding(5, 8, 5, 0);
                }

            } catch (JSONException e) {
                Log.d("error", e.getMessage());
            }
            // Kept in its own try block so a missing image field does not stop the title from
            // being set.
            try {
                holder.label.setText(getItem(position).getString("shorttitle"));
            } catch (JSONException e) {
            }


        }


        @Override
        public MainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the fragment activity's inflater, with the parent used only for layout
            // params.
            return new MainHolder(Main.this.getActivity().getLayoutInflater().inflate(R.layout.template_grid_image, parent, false));
        }


        public class MainHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public LabelView label;
            public ImageView image;
            public ViewAnimator animator;

            public MainHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.text);
                image = itemView.findViewById(R.id.image);
                animator = itemView.findViewById(R.id.animator);
                itemView.setOnClickListener(this);
            }


            /**
             * Uses the same shared 1000 ms debounce as the slider cells, so a tap in one adapter
             * also blocks a quick tap in the other.
             */
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (SystemClock.elapsedRealtime() - Main.this.mLastClickTime < 1000) {
                        return;
                    }
                    Main.this.mLastClickTime = SystemClock.elapsedRealtime();
                    listener.onItemClick(view, getAdapterPosition());
                }
            }
        }
    }
    //endregion
}

/*
 * Loads the favourites, or the collections of a key, into a grid RecyclerView through Volley. A
 * new load or onDestroy cancels the list requests by their tag. load fetches page 1 and show
 * builds the adapter. In collections mode, an endless scroll listener calls loadPage, which
 * appends through show while the server's "more" flag stays true. Offline, favourites are read
 * from the device database instead. The static helpers keep Play SKUs in shared preferences:
 * restorePurchases replaces them, a purchase in PurchaseItem adds one, and PurchaseItem reads them
 * to choose between buying and opening a collection.
 */
package com.melvevio.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.adapter.ClasificationAdapter;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseDialogFragment;
import com.melvevio.base.BaseFragment;
import com.melvevio.billing.IabHelper;
import com.melvevio.billing.IabResult;
import com.melvevio.billing.Inventory;
import com.melvevio.billing.Purchase;
import com.melvevio.composite.DataBaseHelper;
import com.melvevio.composite.EndlessRecyclerOnScrollListeners;
import com.melvevio.composite.Login;
import com.melvevio.framework.Api;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.melvevio.view.autentication.LoginKL;
import com.renvovel.MelveVio;
import com.renvovel.R;
import com.renvovel.databinding.FragmentPurchaseItemBinding;
import com.renvovel.databinding.ItemRecipeProBinding;
import com.renvovel.databinding.TemplateCollectionItemBinding;
import com.renvovel.databinding.TemplateFragmentPurchaseItemBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourites and collections, one tab each in CollectionsHome (and the collections of
 * a chef in ActivityHome). Mode 0 lists the favourite recipes of the logged user, mode 1 the
 * collections of the user (or chef) given by "mClave". A collection opens its recipes in
 * Clasification (COLLECTION_DETAIL). Also holds the purchase sheet of a collection for sale
 * (PurchaseItem) and the restore of the user's Play purchases.
 */
public class Collecctions extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener {

    private static final String KIWI_TAG = "Collecctions";
    /**
     * These are the values of adapterMode; the mode picks the request tag, the URL, the response
     * shape and the card type.
     */
    public static final int FAVORITES = 0, COLLECTIONS = 1;
    /**
     * MainActivity.onActivityResult reloads the own collections for this request code.
     */
    public static final int COLLECTION_DETAIL_REQUEST = 2435;
    /**
     * Preferences (and key) where the SKUs found by the last restore or purchase are kept.
     */
    public static final String PURCHASES_PREFERENCES = "mPurchases";
    /**
     * The value is the string form of a JSON array of SKUs; getPurchasedSkus treats a missing
     * value as an empty list.
     */
    public static final String PURCHASED_SKUS = "purchasedSkus";

    /**
     * Stays FAVORITES when the fragment is built without arguments.
     */
    private int adapterMode = FAVORITES;
    public String mClave = "";
    public boolean isSelfProfile = false;
    /**
     * Set once in onCreate from the mode alone, not from mClave. load and loadPage both tag their
     * requests with it, so a cancel by this tag drops page-1 and next-page requests alike.
     */
    private String requestTag;
    CollectionsAdapter mAdapter;
    GridLayoutManager layoutManager;
    EndlessRecyclerOnScrollListeners mScrollListener;
    View rootView;

    /**
     * The three values go into the arguments, so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static Fragment newInstance(int mode, String uid, boolean isSelf) {
        Collecctions fragment = new Collecctions();
        Bundle args = new Bundle();
        args.putInt("adapterMode", mode);
        args.putString("mClave", uid);
        args.putBoolean("isSelfProfile", isSelf);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("instantiated in ", KIWI_TAG);
        if (getArguments() != null) {
            adapterMode = getArguments().getInt("adapterMode", FAVORITES);
            isSelfProfile = getArguments().getBoolean("isSelfProfile", false);
            readClave();
        }
        requestTag = adapterMode == FAVORITES ? MelveVio.Requests.CLASIFICATION_FAVORITES_REQUEST
                : MelveVio.Requests.PROFILE_SECTION_USER_COLLECTIONS_REQUEST;
    }

    /**
     * The key is read again on every load, because MainActivity puts a new "mClave" in the
     * arguments before it reloads.
     */
    private void readClave() {
        // Without arguments the current key is kept. A null or empty key becomes "", so URL
        // building gets "" rather than null.
        mClave = getArguments() != null ? getArguments().getString("mClave") : mClave;
        if (TextUtils.isEmpty(mClave)) {
            mClave = "";
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_single_6, container, false);
        setup(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void setup(View view, Bundle savedInstanceState) {
        initViews(view);
        initDefaultSwipe(view, this);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // Four columns on tablets, two otherwise; show hands the same layoutManager to the endless
        // scroll listener.
        layoutManager = new GridLayoutManager(getContext(), BaseActivity.isTablet(getContext()) ? 4 : 2);
        mRecyclerView.setLayoutManager(layoutManager);
        // The first load shows progress and checks the connection.
        load(false, true, true);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh skips the progress indicator and the connection check. An offline
        // refresh of collections therefore still sends its request and ends in onErrorResponse.
        load(false, false, false);
    }

    public int getAdapterMode() {
        return adapterMode;
    }

    /**
     * Loads page 1 of the list. Offline, the favourites come from the recipes saved on the device.
     */
    @Override
    public void load(boolean usesCache, boolean showProgress, boolean withInternetComprobation) {
        readClave();
        boolean online = InternetConnection.isOnline(getActivity());
        // Offline favourites are answered before any other check, even on a refresh, and need no
        // login; they are whatever the device database holds.
        if (adapterMode == FAVORITES && !online) {
            super.load(usesCache, showProgress, false);
            removeLoaders();
            show(getOfflineFavorites(), false);
            return;
        }
        // Only a load that asks for the connection check stops here when offline; the base load
        // gets true for its check flag only on this path.
        if (withInternetComprobation && !online) {
            super.load(usesCache, showProgress, true);
            removeLoaders();
            return;
        }
        super.load(usesCache, showProgress, false);

        // The favourites URL is built from the session token, so without a login a message
        // replaces the list, and tapping it opens the login screen.
        if (adapterMode == FAVORITES && !Login.isLogged(getActivity())) {
            removeLoaders();
            showMessage(getString(R.string.login_for_view_required), false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MelvevioUtils.startActivityAnimated(getActivity(), new Intent(getActivity(), LoginKL.class));
                }
            });
            return;
        }

        // A page request still pending under this tag is cancelled first, so a late answer to an
        // earlier load is not delivered over the new page 1.
        MelveVio.getInstance().cancelPendingRequests(requestTag);
        mUrl = resolvePrimaryUrl(1);
        Request<?> request;
        // Favourites come back as a bare array with no paging, so hasMore is set false.
        // Collections come wrapped in an object with a "payload" array and a "more" flag.
        if (adapterMode == FAVORITES) {
            request = new JsonArrayRequest(mUrl, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    setFirst();
                    removeLoaders();
                    hasMore = false;
                    show(response, false);
                }
            }, this);
        } else {
            request = new JsonObjectRequest(Request.Method.GET, mUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    setFirst();
                    removeLoaders();
                    // A missing "more" counts as no further pages.
                    hasMore = response.optBoolean("more", false);
                    show(response.optJSONArray("payload"), false);
                }
            }, this);
        }
        MelveVio.getInstance().addToRequestQueue(request, requestTag);
    }

    /**
     * Mode 0: the favourite recipes of the session token (v2 list). Mode 1: one page of the
     * collections of the client mClave.
     */
    public String resolvePrimaryUrl(int current_page) {
        String url;
        // current_page is ignored for favourites, which always use one URL built from the session
        // token.
        if (adapterMode == FAVORITES) {
            url = Api.url("colecciones", Login.getToken(getActivity()), Api.getResource("favoritos", "json"), JSONManager.HTTPMethod.Get, -1);
        } else {
            url = Api.getUrlV6("feed", "coleccioncliente", mClave, "", current_page, getActivity());
        }
        MelveVio.log("URL: " + url);
        return url;
    }

    /**
     * The favourites saved on the device: the "json" column of the "favoritos" rows.
     */
    private JSONArray getOfflineFavorites() {
        JSONArray favorites = new JSONArray();
        try {
            // Each row's "json" string is parsed on its own, and a row that fails to parse is
            // skipped. Any other failure, such as in the query, returns the rows parsed up to that
            // point.
            JSONArray self = DataBaseHelper.getInstance(getActivity()).requestJSONArrayDictionary("favoritos", null);
            for (int i = 0; i < self.length(); i++) {
                try {
                    favorites.put(new JSONObject(self.getJSONObject(i).getString("json")));
                } catch (JSONException e) {
                }
            }
        } catch (Exception e) {
            Log.e(KIWI_TAG, e.toString());
        }
        return favorites;
    }

    /**
     * Shows a first page (append false) or adds a next page to the list.
     */
    public void show(JSONArray items, boolean append) {
        // A response can arrive after the fragment has left its activity; then nothing is shown.
        if (getActivity() == null) {
            return;
        }
        // Appending needs an existing adapter; without one, the page is shown as a new list
        // instead.
        if (append && mAdapter != null) {
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item != null) {
                        // This uses the same wrapping as the adapter constructor, so appended
                        // cards bind like those of the first page.
                        mAdapter.mItems.add(new CollectionsAdapter.CollectionItem(item, false, 0, 0).isItem(true));
                    }
                }
            }
            // The whole list is rebound; the empty-list message is not re-evaluated when
            // appending.
            mAdapter.notifyDataSetChanged();
            return;
        }

        // A first page replaces the adapter, which drops any pages loaded before it.
        mAdapter = new CollectionsAdapter(getActivity(), items, adapterMode, false);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps less than a second apart are ignored, so a quick double tap does not open
                // two screens.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The position is checked against the current items, since the list can change
                // between the tap and its handling.
                if (position < 0 || position >= mAdapter.mItems.size()) {
                    return;
                }
                openItem(mAdapter.mItems.get(position).item);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // The old listener is removed, so reloads do not stack listeners that each request pages.
        if (mScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mScrollListener = null;
        }
        // Only collections page; favourites arrive complete in one response.
        if (adapterMode == COLLECTIONS) {
            mScrollListener = new EndlessRecyclerOnScrollListeners(layoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Each collections response sets hasMore and a failed page clears it, so
                    // paging stops after the last page or after an error.
                    if (hasMore) {
                        loadPage(current_page);
                    }
                }
            };
            mRecyclerView.addOnScrollListener(mScrollListener);
        }

        // An empty first page shows the no-items message with refreshListener attached; a page
        // with items shows the main container.
        if (mAdapter.mItems.isEmpty()) {
            showMessage(getString(R.string.message_no_items), false, refreshListener);
        } else {
            showMainContainer();
        }
    }

    private void loadPage(int page) {
        // Next pages use the page number the scroll listener reports and the same tag, so they are
        // cancelled along with the list requests.
        String url = resolvePrimaryUrl(page);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hasMore = response.optBoolean("more", false);
                // The page is appended through show, which does nothing once the fragment is
                // detached.
                show(response.optJSONArray("payload"), true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed page only stops further paging; the cards already shown stay, and no
                // message appears.
                hasMore = false;
            }
        });
        MelveVio.getInstance().addToRequestQueue(request, requestTag);
    }

    /**
     * A favourite opens its recipe (from the device when offline); a collection opens its recipes.
     */
    private void openItem(JSONObject item) {
        if (item == null) {
            return;
        }
        // Favourite and collection JSON may use long or short keys. The two branches try them in
        // opposite orders, matching the bind of each card type.
        if (adapterMode == FAVORITES) {
            Intent recipe = new Intent(getActivity(), Recipe.class)
                    .putExtra("nombre", CollectionsAdapter.value(item, "nombre", "n"))
                    .putExtra("clave", CollectionsAdapter.value(item, "clave", "k"))
                    .putExtra("local", !InternetConnection.isOnline(getActivity()));
            recipe.putExtra("isPurchased", false);
            MelvevioUtils.startActivityAnimated(getActivity(), recipe);
        } else {
            Intent intent = Clasification.getIntentWithResult(getActivity(),
                    CollectionsAdapter.value(item, "n", "nombre"),
                    CollectionsAdapter.value(item, "c", "clave"),
                    CollectionsAdapter.value(item, "qt", "cantidadrecetas"),
                    Clasification.COLLECTION_DETAIL,
                    Login.getToken(getActivity()));
            // It is started from the activity, so the result arrives in the activity's
            // onActivityResult under COLLECTION_DETAIL_REQUEST.
            getActivity().startActivityForResult(intent, COLLECTION_DETAIL_REQUEST);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        setFirst();
        removeLoaders();
        try {
            // The message tells a lost connection apart from a server or parse error by checking
            // the connection when the failure arrives.
            showMessage(getString(InternetConnection.isOnline(getActivity()) ?
                    R.string.title_error_general : R.string.no_internet_connection), false, refreshListener);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Pending list requests are cancelled before the base teardown, so their answers are not
        // delivered to a destroyed fragment.
        MelveVio.getInstance().cancelPendingRequests(requestTag);
        super.onDestroy();
    }

    /**
     * Loads a collection thumbnail into imageView, from a local file when isLocal is true; light
     * gray is shown while it loads and when it fails.
     */
    public static void loadCollectionThumb(Activity activity, String url, ImageView imageView, boolean isLocal) {
        if (activity == null || imageView == null) {
            return;
        }
        // One gray drawable serves as both the placeholder and the error image.
        ColorDrawable gray = new ColorDrawable(ContextCompat.getColor(activity, R.color.light_gray));
        // Glide is given the application context, so the load is not tied to the activity's
        // lifecycle.
        Glide.with(activity.getApplicationContext())
                .load(isLocal ? new File(url) : url)
                .placeholder(gray)
                .error(gray)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Receives the number of purchases Play reported, or 0.
     */
    public interface OnRestorePurchasesListener {
        void onRestoreFinish(int count);
    }

    /**
     * Asks Google Play (through the activity's billing helper) which items the user owns and keeps
     * their SKUs, so a bought collection opens without a new purchase. The listener gets the
     * number of purchases found, 0 when billing is unavailable or the query fails. With
     * showProgress a progress dialog and a result message are shown.
     */
    public static void restorePurchases(final Activity activity, IabHelper helper, final OnRestorePurchasesListener listener, final boolean showProgress) {
        // Without a billing helper the query cannot run; the listener still receives 0.
        if (helper == null) {
            if (showProgress) {
                Tools.toast(activity, activity.getString(R.string.message_sync_error_plain));
            }
            if (listener != null) {
                listener.onRestoreFinish(0);
            }
            return;
        }
        // The dialog exists only with showProgress, and every later path checks it for null.
        final ProgressDialog progressDialog = showProgress ?
                Tools.getActionProgressIndicator(activity, null, activity.getString(R.string.action_restore_purchases)) : null;
        try {
            helper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    int count = 0;
                    // A successful query replaces the kept SKUs with the whole inventory, so a SKU
                    // that is no longer owned disappears; a failure leaves the kept list as it
                    // was.
                    if (result != null && result.isSuccess() && inventory != null) {
                        List<String> skus = new ArrayList<>();
                        for (Purchase purchase : inventory.getAllPurchases()) {
                            skus.add(purchase.getSku());
                        }
                        savePurchasedSkus(activity, skus);
                        count = skus.size();
                        if (showProgress) {
                            Tools.toast(activity, activity.getString(R.string.message_data_sychronized));
                        }
                    } else if (showProgress) {
                        Tools.toast(activity, activity.getString(R.string.message_sync_error, count));
                    }
                    if (listener != null) {
                        listener.onRestoreFinish(count);
                    }
                }
            });
        } catch (Exception e) {
            // If the query call throws, the same 0 result is reported, and the dialog is closed as
            // on failure.
            Log.e(KIWI_TAG, "restorePurchases: " + e);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (showProgress) {
                Tools.toast(activity, activity.getString(R.string.message_sync_error_plain));
            }
            if (listener != null) {
                listener.onRestoreFinish(0);
            }
        }
    }

    /**
     * Replaces the kept SKUs with those Google Play reported.
     */
    static void savePurchasedSkus(Context context, List<String> skus) {
        JSONArray array = new JSONArray();
        for (String sku : skus) {
            array.put(sku);
        }
        // The list is written as one JSON array string, replacing the old one. apply updates the
        // in-memory preferences at once, so an immediate getPurchasedSkus sees the new list.
        context.getSharedPreferences(PURCHASES_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(PURCHASED_SKUS, array.toString()).apply();
    }

    static void addPurchasedSku(Context context, String sku) {
        List<String> skus = getPurchasedSkus(context);
        // Read, add if absent, write back, so a repeated purchase keeps a single entry.
        if (!skus.contains(sku)) {
            skus.add(sku);
        }
        savePurchasedSkus(context, skus);
    }

    static List<String> getPurchasedSkus(Context context) {
        List<String> skus = new ArrayList<>();
        SharedPreferences preferences = context.getSharedPreferences(PURCHASES_PREFERENCES, Context.MODE_PRIVATE);
        try {
            // A missing value reads as "[]". A stored string that is not a JSON array gives an
            // empty list, and a failure partway keeps the SKUs read before it.
            JSONArray array = new JSONArray(preferences.getString(PURCHASED_SKUS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                skus.add(array.getString(i));
            }
        } catch (JSONException e) {
        }
        return skus;
    }

    /**
     * A Volley JSON array request whose answer is always kept in the request queue's cache (for a
     * day), whatever the server's cache headers say, so MelveVio.isCached finds it later.
     */
    public static class JSONArrayKRequest extends JsonArrayRequest {

        /**
         * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
         */
        private static final long CACHE_TTL = 24 * 60 * 60 * 1000L;

        public JSONArrayKRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
            super(url, listener, errorListener);
            // Caching is forced on, since parseNetworkResponse always returns an entry to store
            // for a parsed answer.
            setShouldCache(true);
        }

        @Override
        protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
            try {
                // The charset comes from the Content-Type header, with utf-8 when none is given.
                String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                com.android.volley.Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
                // parseCacheHeaders returns null when the headers forbid caching; a bare entry is
                // built then, so the answer is cached anyway.
                if (entry == null) {
                    entry = new com.android.volley.Cache.Entry();
                    entry.data = response.data;
                    entry.responseHeaders = response.headers;
                }
                long now = System.currentTimeMillis();
                // Both TTLs are overwritten with the same time, so the cached copy is served
                // without a refresh for a day and then expires.
                entry.softTtl = now + CACHE_TTL;
                entry.ttl = now + CACHE_TTL;
                // A body that is not a JSON array fails as a ParseError, and nothing is cached.
                return Response.success(new JSONArray(json), entry);
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException e) {
                return Response.error(new ParseError(e));
            }
        }
    }

    /**
     * The cards of the list: favourite recipes in mode 0, collections in mode 1 (name, number of
     * recipes and up to four recipe thumbnails, from the "el" elements). With asList the cards
     * show their separators, for a one-column list.
     */
    public static class CollectionsAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

        /**
         * getItemViewType picks one of these from the adapter's mode alone, so all cards of one
         * adapter share a type.
         */
        public static final int TYPE_RECIPE = 0, TYPE_COLLECTION = 1;

        /**
         * The cards shown. The constructor builds them from the items, and Collecctions.show grows
         * the list when appending and then notifies the adapter itself.
         */
        public List<CollectionItem> mItems = new ArrayList<>();
        private final int mode;
        private final boolean asList;

        public CollectionsAdapter(Activity context, JSONArray items, int mode, boolean asList) {
            super(context, items);
            this.mode = mode;
            this.asList = asList;
            // Entries that are not JSON objects are skipped, so positions here can differ from
            // those in this.items; getItem and onBindViewHolder read this list for that reason.
            for (int i = 0; i < this.items.length(); i++) {
                JSONObject item = this.items.optJSONObject(i);
                if (item != null) {
                    mItems.add(new CollectionItem(item, false, 0, 0).isItem(true));
                }
            }
        }

        /**
         * The first non-empty value of the given keys, or "".
         */
        static String value(JSONObject item, String... keys) {
            // Keys are tried in order, and the text "null", which optString gives for a JSON null,
            // counts as empty. For {"n":"null","nombre":"Pasta"} with keys "n", "nombre", the
            // result is "Pasta".
            for (String key : keys) {
                String value = item.optString(key, "");
                if (!TextUtils.isEmpty(value) && !value.equals("null")) {
                    return value;
                }
            }
            return "";
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mode == Collecctions.FAVORITES ? TYPE_RECIPE : TYPE_COLLECTION;
        }

        @Override
        public JSONObject getItem(int position) {
            // Reads from mItems, so the result matches what is shown after appends.
            return mItems.get(position).item;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_RECIPE) {
                return new RecipeHolder(ItemRecipeProBinding.bind(inflater.inflate(R.layout.item_recipe_pro, parent, false)));
            }
            return new CollectionHolder(TemplateCollectionItemBinding.bind(inflater.inflate(R.layout.template_collection_item, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JSONObject item = mItems.get(position).item;
            // The holder type follows the adapter's mode, so only one branch is taken within one
            // adapter.
            if (holder instanceof RecipeHolder) {
                ((RecipeHolder) holder).bind(item);
            } else if (holder instanceof CollectionHolder) {
                ((CollectionHolder) holder).bind(item);
            }
        }

        private void click(View v, int position) {
            // NO_POSITION comes from a holder whose item was removed or is not yet laid out; such
            // clicks are dropped.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position);
            }
        }

        class RecipeHolder extends RecyclerView.ViewHolder {
            final ItemRecipeProBinding binding;

            RecipeHolder(ItemRecipeProBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than when the holder is
                        // created, because holders are reused for other positions.
                        click(v, getAdapterPosition());
                    }
                });
            }

            void bind(JSONObject item) {
                binding.title.setText(value(item, "nombre", "n"));
                binding.rank.setText(value(item, "rating", "vr"));
                String image = value(item, "imagen", "i");
                String key = value(item, "clave", "k");
                // The thumbnail URL is built from the thumb prefix plus the image name and the
                // recipe key, and is loaded as a remote URL.
                loadCollectionThumb(mContext, Api.getImageURL(ClasificationAdapter.getClasificationThumbPrefix(mContext) + image,
                        "recetaimagen", key, false), binding.image, false);
            }
        }

        class CollectionHolder extends RecyclerView.ViewHolder {
            final TemplateCollectionItemBinding binding;

            CollectionHolder(TemplateCollectionItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click(v, getAdapterPosition());
                    }
                });
            }

            void bind(JSONObject item) {
                binding.collectionName.setText(value(item, "n", "nombre"));
                String count = value(item, "qt", "cantidadrecetas");
                binding.collectionSubtitle.setText(TextUtils.isEmpty(count) ? "" :
                        count + " " + mContext.getString(R.string.recipestitle));
                binding.editCollectionButton2.setVisibility(View.GONE);
                // Separators appear only for a one-column list; Collecctions.show passes asList
                // false.
                binding.separatorTop.setVisibility(asList ? View.VISIBLE : View.GONE);
                binding.separatorBottom.setVisibility(asList ? View.VISIBLE : View.GONE);

                ImageView[] thumbs = new ImageView[]{binding.collectionCookBook1, binding.collectionCookBook2,
                        binding.collectionCookBook3, binding.collectionCookBook4};
                JSONArray elements = item.optJSONArray("el");
                String prefix = ClasificationAdapter.getClasificationThumbPrefix(mContext);
                // There are exactly four slots. A missing "el" array or missing elements leave
                // gray slots, and Glide is cleared first so a late load for the holder's previous
                // collection does not replace the gray.
                for (int i = 0; i < thumbs.length; i++) {
                    JSONObject element = elements != null ? elements.optJSONObject(i) : null;
                    if (element == null) {
                        Glide.with(mContext.getApplicationContext()).clear(thumbs[i]);
                        thumbs[i].setImageDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.light_gray)));
                    } else {
                        loadCollectionThumb(mContext, Api.getImageURL(prefix + value(element, "i"),
                                "recetaimagen", value(element, "c"), false), thumbs[i], false);
                    }
                }
            }
        }

        /**
         * One card of the list; item is its JSON. Built like RecyclerGridAdapter.LineItem.
         */
        public static class CollectionItem {
            public boolean isItem = false;
            public boolean isHeader;
            public int sectionManager;
            public int sectionFirstPosition;
            public JSONObject item;

            public CollectionItem(JSONObject item, boolean isHeader, int sectionManager, int sectionFirstPosition) {
                this.item = item;
                this.isHeader = isHeader;
                this.sectionManager = sectionManager;
                this.sectionFirstPosition = sectionFirstPosition;
            }

            /**
             * Returns this, so building a card and setting the flag fit in one expression.
             */
            public CollectionItem isItem(boolean isItem) {
                this.isItem = isItem;
                return this;
            }

            public JSONObject getItem() {
                return item;
            }
        }
    }

    /**
     * The sheet of a collection for sale: cover, video, description, its recipes and the purchase
     * button. The data passed in needs at least the collection key ("clave" or "k"); the rest is
     * completed from the cached list of collections for sale. Buying goes through Google Play with
     * the activity's billing helper; a collection that Play reports as bought opens its recipes.
     */
    public static class PurchaseItem extends BaseDialogFragment {

        public static final String TAG = "PurchaseItem";
        /**
         * Request code under which the Play purchase result comes back to the activity's
         * onActivityResult.
         */
        public static final int PURCHASE_REQUEST = 10001;

        private FragmentPurchaseItemBinding binding;
        /**
         * onCreate sets it from the arguments; after that it is only added to, when loadDetails
         * copies keys it lacks.
         */
        private JSONObject data = new JSONObject();

        public static void open(FragmentManager fragmentManager, JSONObject data) {
            PurchaseItem sheet = new PurchaseItem();
            Bundle bundle = new Bundle();
            // The JSON travels as a string in the arguments, so it is rebuilt after re-creation;
            // null data becomes an empty object.
            bundle.putString("data", data != null ? data.toString() : "{}");
            sheet.setArguments(bundle);
            sheet.setStyle(STYLE_NO_FRAME, R.style.Melvevio_Dialog);
            sheet.show(fragmentManager, TAG);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            try {
                // Arguments that do not parse fall back to an empty object, which leaves the sheet
                // without a key and keeps the purchase button disabled.
                data = new JSONObject(getArguments() != null ? getArguments().getString("data", "{}") : "{}");
            } catch (JSONException e) {
                data = new JSONObject();
            }
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentPurchaseItemBinding.inflate(inflater, container, false);
            binding.toolbarContainer.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            binding.kiwiPlayer.setVisibility(View.GONE);
            // The player stays hidden and the button disabled until bind decides. bind runs at
            // once with the passed data, and again when loadDetails answers.
            binding.purchaseButton.setEnabled(false);
            bind(data);
            loadDetails();
            return binding.getRoot();
        }

        private String key(JSONObject item) {
            // Long key first, then short; used to match the passed data against the sale list and
            // to build the cover path.
            return CollectionsAdapter.value(item, "clave", "k");
        }

        /**
         * Completes the data with the entry of the same key in the list of collections for sale.
         */
        private void loadDetails() {
            final String key = key(data);
            MelvevioUtils.cachePurchasesIfNeeded(new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    for (int i = 0; response != null && i < response.length(); i++) {
                        JSONObject entry = response.optJSONObject(i);
                        // An empty key matches nothing, so the sheet keeps the passed data;
                        // otherwise the first entry with the same key is used.
                        if (entry != null && !TextUtils.isEmpty(key) && key.equals(key(entry))) {
                            try {
                                JSONArray names = entry.names();
                                for (int n = 0; names != null && n < names.length(); n++) {
                                    String name = names.getString(n);
                                    // Passed values win, because only names missing from data are
                                    // copied. Passed {"k":"7","n":"A"} and entry
                                    // {"clave":"7","n":"B","sku":"x"} give n "A", plus clave and
                                    // sku from the entry.
                                    if (!data.has(name)) {
                                        data.put(name, entry.get(name));
                                    }
                                }
                            } catch (JSONException e) {
                            }
                            break;
                        }
                    }
                    // binding is null after onDestroyView, so an answer that arrives after the
                    // view is gone is not bound, while data still keeps the merged values.
                    if (binding != null) {
                        bind(data);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (binding != null) {
                        // On failure, the sheet is bound again with the data as passed.
                        bind(data);
                    }
                }
            });
        }

        private void bind(final JSONObject item) {
            if (getActivity() == null) {
                return;
            }
            final String name = CollectionsAdapter.value(item, "nombre", "n");
            binding.title.setText(name);
            binding.toolbarContainer.toolbar.setTitle(name);
            binding.intro.setText(CollectionsAdapter.value(item, "descripcion", "d"));

            String image = CollectionsAdapter.value(item, "imagen", "i");
            if (!TextUtils.isEmpty(image)) {
                // A value starting with "http" is used as given; a bare image name is turned into
                // a fixed CDN path built from the collection key.
                String url = image.startsWith("http") ? image
                        : "https://cdn.recipes.example/coleccionventa/" + key(item) + "/320x420/" + image + ".webp";
                loadCollectionThumb(getActivity(), url, binding.imageView1, false);
            }
            binding.progressMediaContainer.setVisibility(View.GONE);

            final String video = CollectionsAdapter.value(item, "video", "v");
            binding.video1.setVisibility(TextUtils.isEmpty(video) ? View.GONE : View.VISIBLE);
            binding.video1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerVideo.openUrl(getActivity(), video, 0);
                }
            });

            JSONArray recipes = item.optJSONArray("recetas");
            // A missing "recetas" array gives an empty grid rather than a null adapter.
            binding.grid.setAdapter(new RecipesGridAdapter(getActivity(), recipes != null ? recipes : new JSONArray()));

            final String sku = CollectionsAdapter.value(item, "sku", "producto");
            // Ownership comes only from the locally kept SKUs, so a purchase made elsewhere shows
            // as owned after restorePurchases has run.
            final boolean owned = !TextUtils.isEmpty(sku) && getPurchasedSkus(getActivity()).contains(sku);
            String price = CollectionsAdapter.value(item, "precio", "pr");
            // Owned shows the open label; otherwise the price, or the generic purchase label when
            // no price is given.
            binding.purchaseButton.setText(owned ? getString(R.string.action_openl)
                    : (TextUtils.isEmpty(price) ? getString(R.string.purchases) : price));
            // Without a SKU there is nothing to buy, so the button stays disabled.
            binding.purchaseButton.setEnabled(!TextUtils.isEmpty(sku));
            binding.purchaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // owned and item are captured at bind time; the second bind after loadDetails
                    // installs a new listener with the merged data.
                    if (owned) {
                        openCollection(item);
                    } else {
                        purchase(item, sku);
                    }
                }
            });
            binding.animator.setDisplayedChild(0);
        }

        private void purchase(final JSONObject item, String sku) {
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // A purchase needs a logged user; otherwise the login screen opens and this purchase
            // is not resumed afterwards.
            if (!Login.isLogged(activity)) {
                MelvevioUtils.startActivityAnimated(activity, new Intent(activity, LoginKL.class));
                return;
            }
            // The billing helper belongs to the activity, so an activity that is not a
            // BaseActivity cannot buy from this sheet.
            IabHelper helper = activity instanceof BaseActivity ? ((BaseActivity) activity).getPurchasesHelper() : null;
            if (helper == null) {
                Tools.toast(activity, activity.getString(R.string.title_error_general));
                return;
            }
            try {
                helper.launchPurchaseFlow(activity, sku, PURCHASE_REQUEST, new IabHelper.OnIabPurchaseFinishedListener() {
                    @Override
                    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                        // A failure, or a result without a purchase, only shows the generic error,
                        // and nothing is kept.
                        if (result == null || result.isFailure() || purchase == null) {
                            Tools.toast(activity, activity.getString(R.string.title_error_general));
                            return;
                        }
                        // The SKU that Play reports is kept, so later sheets for this collection
                        // show the open label.
                        addPurchasedSku(activity, purchase.getSku());
                        openCollection(item);
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "purchase: " + e);
                Tools.toast(activity, activity.getString(R.string.title_error_general));
            }
        }

        /**
         * Opens the recipes of a bought collection, as ContentPro opens collections.
         */
        private void openCollection(JSONObject item) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            String key = key(item);
            Intent intent = Clasification.getIntentWithResult(activity, CollectionsAdapter.value(item, "nombre", "n"),
                    key, CollectionsAdapter.value(item, "cantidadrecetas", "qt"), Clasification.ANOTHER_COLLECTION_DETAIL, key);
            // isPurchased marks the collection as bought for Clasification.
            intent.putExtra("isPurchased", true);
            activity.startActivity(intent);
            // dismissAllowingStateLoss is used because this can run from the purchase callback
            // after the activity has saved its state.
            dismissAllowingStateLoss();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Cleared so that late network callbacks see null and skip binding.
            binding = null;
        }
    }

    /**
     * The recipes of a collection for sale in the purchase sheet's grid: image, name and a video
     * mark.
     */
    static class RecipesGridAdapter extends android.widget.BaseAdapter {
        private final Activity activity;
        private final JSONArray recipes;

        RecipesGridAdapter(Activity activity, JSONArray recipes) {
            this.activity = activity;
            this.recipes = recipes;
        }

        @Override
        public int getCount() {
            // recipes is not null here, because bind passes an empty array when "recetas" is
            // missing.
            return recipes.length();
        }

        @Override
        public JSONObject getItem(int position) {
            return recipes.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TemplateFragmentPurchaseItemBinding binding;
            if (convertView == null) {
                binding = TemplateFragmentPurchaseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The binding is kept in the root's tag, so a recycled row reuses it.
                binding.getRoot().setTag(binding);
            } else {
                binding = (TemplateFragmentPurchaseItemBinding) convertView.getTag();
            }
            JSONObject recipe = getItem(position);
            // Entries that are not JSON objects are not bound.
            if (recipe != null) {
                binding.name.setText(CollectionsAdapter.value(recipe, "nombre", "n"));
                binding.video1.setVisibility(TextUtils.isEmpty(CollectionsAdapter.value(recipe, "video", "v")) ? View.GONE : View.VISIBLE);
                loadCollectionThumb(activity, Api.getImageURL(ClasificationAdapter.getClasificationThumbPrefix(activity)
                                + CollectionsAdapter.value(recipe, "imagen", "i"), "recetaimagen",
                        CollectionsAdapter.value(recipe, "clave", "k"), false), binding.imageView1, false);
            }
            return binding.getRoot();
        }
    }
}

/*
 * Runs searches against the server with Volley and shows the results in a grid of recipes, recipe
 * classifications, tips, articles and recipe compilations. A query arrives as a search intent,
 * either at launch or through onNewIntent. Filters arrive from the advanced-search drawer fragment
 * or from the home screen's launch extras. Each path stores the query or filters in fields, sets
 * the search flag and calls load, which then runs performeSearch for page one. onResponse builds a
 * new ClasificationAdapter from the payload and attaches a scroll listener that appends later
 * pages to that adapter's items. Typing fetches suggestions into a shared static list, and request
 * tags let a new search or onDestroy cancel pending calls.
 */
package com.renvovel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melvevio.Aplication.AppConstants;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.adapter.ClasificationAdapter;
import com.melvevio.adapter.RecyclerGridAdapter;
import com.melvevio.base.BaseActivity;
import com.melvevio.composite.EndlessRecyclerOnScrollListeners;
import com.melvevio.framework.Api;
import com.melvevio.framework.FontFactory;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.ui.LabelView;
import com.melvevio.view.AdvancedSearch;
import com.melvevio.view.Article;
import com.melvevio.view.Clasification;
import com.melvevio.view.CompilationDetail;
import com.melvevio.view.Recipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search activity
 */
public class SearchResultsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdvancedSearch.OnAdvancedSearchListener2, Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Intent extra flag set by openFromHome; when it is true, onCreate reads the five filter
     * extras and passes them to onAdvancedSearch2.
     */
    public static final String HOME_SEARCH_BOUND = "homeSearchBound";
    private static final String TAG_KIWI = "SearchResultsActivity";

    /**
     * Shared by every instance of the activity. showSuggestions refills it for each current
     * response and cleanSuggestions empties it. The suggestion adapters wrap this list directly
     * rather than a copy.
     */
    public static List<String> listsuggestions = new ArrayList<>();

    GridLayoutManager mLayoutManager;
    Map<String, String> params;
    DrawerLayout mDrawerLayout;
    AdvancedSearch advancedSearch;
    ClasificationAdapter mAdapter;
    /**
     * Kept in a field so initScrollListener can detach the previous listener before a new result
     * set attaches its own.
     */
    EndlessRecyclerOnScrollListeners mScrollListener;
    private View mFragmentContainerView;
    SearchView searchView;
    public static ListView sugestions;
    TextView titleSugestion;
    /**
     * Holds the latest pagination progress dialog so that performeSearch and onDestroy can dismiss
     * it when they cancel the request that would otherwise dismiss it.
     */
    private ProgressDialog pagingDialog;

    /**
     * Query text sent in every search URL; it is restored from saved state in onCreate and
     * replaced by each search intent.
     */
    String mQuery;
    /**
     * Gate read by load: while false, only the base class loading runs. After any search or filter
     * change sets it true, nothing here resets it, so every later load reruns page one.
     */
    boolean search = false;


    public boolean AVANCEDSEARCH = false;
    /**
     * Filters passed to Api.getUrlV5 for the first page and for every later page.
     * onAdvancedSearch2 replaces all five together, while search(Intent) resets only the flag, so
     * a plain search keeps the last filter values.
     */
    public String MULTIMEDIA = "1", RCLASIFICATION = "", ALERGIES = "0", ORDEN = "1";


    /**
     * Chooses the style on every call from the system dark-mode state. In dark mode it applies the
     * pro dark style when clientPro holds, or the standard dark style otherwise. In light mode it
     * always applies the Melvevio style, and in both cases it sets the app-wide night mode to
     * match.
     */
    @Override
    public Resources.Theme getTheme() {
        final Resources.Theme theme = super.getTheme();
        if (AppConstants.INSTANCE.darkModeIsActive(getResources().getConfiguration())) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            theme.applyStyle(clientPro(this) ? R.style.Pro_Dark : R.style.Dark_Theme, true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            theme.applyStyle(R.style.Melvevio, true);
        }
        return theme;
    }

    /**
     * Order matters here. Views, the search box and the grid manager are prepared first. Then
     * setSearch(false) runs before the first load so that no request goes out without a query or
     * filters. Only after that can the home extras or the "search" extra start an actual search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        hideKeyBoard();
        initViews();
        initDefaultAd(!clientPro(getApplicationContext()));
        titleSugestion = findViewById(R.id.titleSuggestion);

        mDrawerLayout = findViewById(R.id.drawer_layout);

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Any drawer state change, whether dragging, settling or idle, broadcasts a
                // request to close the soft keyboard.
                MelvevioUtils.broadcastCloseKeyBoard(SearchResultsActivity.this);

            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        });
        // The drawer's content is the advanced-search fragment. Its container view is kept
        // separately because openDrawers and isDrawerOpen address the drawer by that view.
        advancedSearch = (AdvancedSearch) getSupportFragmentManager().findFragmentById(R.id.advanced_search);
        mFragmentContainerView = findViewById(R.id.advanced_search);
        View refreshView = findViewById(R.id.refresh);
        // The refresh view starts hidden and the base class shows the empty message with
        // refreshListener until a search responds.
        refreshView.setVisibility(View.GONE);
        showMessage(getString(R.string.empty), true, refreshListener);



        setDefaultToolBar();
        setOnBackToolBar();

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = findViewById(R.id.searchView);
        sugestions = findViewById(R.id.suggestionsIn);
        // Binds the box to this activity's searchable configuration, so a submitted query is
        // delivered as an ACTION_SEARCH intent that reaches search(Intent).
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.action_search));
        searchView.clearFocus();
        // Keeps the box expanded as a text field instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        // The voice button is only present when the searchable configuration enables voice input,
        // so padding is applied only when it is found.
        ImageView b1 = searchView.findViewById(R.id.search_voice_btn);
        if (b1 != null) {
            int padding = (int) (getResources().getDimension(R.dimen.activity_normal_padding));
            b1.setPadding(padding, 0, padding, 0);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView handle submission itself, which issues the
                // search intent.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Suggestions are requested on every second typed character
                if (query.length() % 2 == 0) {
                    // An empty query has length 0, which is even, so clearing the box also
                    // requests suggestions for "". For example, "pa" requests suggestions and
                    // "pas" clears them.
                    showSuggestions(query);
                } else if (TextUtils.isEmpty(query) || query.length() % 2 != 0) {
                    cleanSuggestions();
                }


                return false;
            }
        });

        // The inner text field is looked up by the appcompat id and null-checked before the font
        // and colors are applied.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        if (searchEditText != null) {
            searchEditText.setTypeface(FontFactory.getInstance().getFont(this, "trebuchet"));
            searchEditText.setTextColor(getResources().getColor(R.color.text_gray));
            searchEditText.setHintTextColor(getResources().getColor(R.color.gray));
            searchEditText.clearFocus();
        }


        initDefaultSwipe(this);
        // Tablets get four columns and phones get two; the same manager also drives the pagination
        // listener.
        if (BaseActivity.isTablet(this)) {
            mLayoutManager = new GridLayoutManager(this, 4);
        } else {
            mLayoutManager = new GridLayoutManager(this, 2);
        }
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Only the query is restored. The search flag is set to false just below, so recreation
        // shows no results until a new search or refresh.
        if (savedInstanceState != null)
            mQuery = savedInstanceState.getString("mQuery");

        setSearch(false);
        load(false, false, false);


        // Missing string extras arrive as null and are stored as filters unchanged.
        if (getIntent().getBooleanExtra(HOME_SEARCH_BOUND, false)) {
            boolean avancedsearch = getIntent().getBooleanExtra("avancedSearch", false);
            String multimedia = getIntent().getStringExtra("multimedia");
            String RC = getIntent().getStringExtra("recipeclassification");
            String alergies = getIntent().getStringExtra("alergies");
            String orden = getIntent().getStringExtra("orden");

            onAdvancedSearch2(avancedsearch, multimedia, RC, alergies, orden);
        }

        //In case on launching standard search from home, load content
        if (getIntent().hasExtra("search")) {
            search(getIntent());
        }

        try {
            // Pro clients get the pro color on the action bar and status bar. Exceptions such as a
            // missing action bar are swallowed so that setup still completes.
            if (clientPro(this)) {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.name_color_pro)));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.name_color_pro));
            }
        } catch (Exception e) {

        }

    }

    /**
     * In case it is either a search from toolbar or an advanced search, this method
     * fixes how the request is executed.
     */
    public void setSearch(boolean search) {
        this.search = search;
    }

    /**
     * Initialize pagination
     */
    public void initScrollListener() {
        // Detaching the old listener keeps a previous result set's listener from also loading
        // pages into the current adapter.
        if (mScrollListener != null) mRecyclerView.removeOnScrollListener(mScrollListener);
        mScrollListener = new EndlessRecyclerOnScrollListeners(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (hasMore) {
                    // The page number from the listener is the offset, with a page size of 10 and
                    // the same filters and query as the first page.
                    String url = Api.getUrlV5(AVANCEDSEARCH, MULTIMEDIA, RCLASIFICATION, ALERGIES, ORDEN, mQuery, 10, current_page, SearchResultsActivity.this);
                    Log.e("URLS", url);
                    // Each page shows a blocking progress dialog. It is dismissed on success, on a
                    // parse failure or on a network error.
                    final ProgressDialog pDialog = new ProgressDialog(SearchResultsActivity.this);
                    pDialog.onAttachedToWindow();
                    pDialog.setMessage(getResources().getString(R.string.load));
                    pDialog.show();
                    pagingDialog = pDialog;
                    JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Clears the listener's in-flight flag as soon as any response
                            // arrives, so the next scroll can request another page.
                            loading = false;
                            if (response != null) {
                                try {
                                    JSONArray json = response.getJSONArray("payload");
                                    // Each item is matched by its "t" type to a LineItem variant
                                    // and appended to the current adapter's items. Recipe items
                                    // use the flag false and the other types use true. Items with
                                    // a missing or unknown type are skipped.
                                    for (int i = 0; i < (response.getJSONArray("payload")).length(); i++) {
                                        if (json.getJSONObject(i).has("t") && (json.getJSONObject(i).getString("t").equals("receta"))) {
                                            mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(json.getJSONObject(i), false, 0, 0).isSearchReceta());
                                        } else if (json.getJSONObject(i).has("t") && json.getJSONObject(i).getString("t").equals("clasificacionreceta")) {
                                            mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(json.getJSONObject(i), true, 0, 0));
                                        } else if (json.getJSONObject(i).has("t") && json.getJSONObject(i).getString("t").equals("tip")) {
                                            mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(json.getJSONObject(i), true, 0, 0).isTip());
                                        } else if (json.getJSONObject(i).has("t") && json.getJSONObject(i).getString("t").equals("articulo")) {
                                            mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(json.getJSONObject(i), true, 0, 0).isArticle());
                                        } else if (json.getJSONObject(i).has("t") && json.getJSONObject(i).getString("t").equals("compilacionreceta")) {
                                            mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(json.getJSONObject(i), true, 0, 0).isCompilationRecipe());
                                        }
                                    }
                                    // Read after the items are appended. If "more" is absent, the
                                    // catch still refreshes the adapter so the appended items
                                    // appear, but hasMore keeps its old value.
                                    hasMore = response.getBoolean("more");
                                    mAdapter.notifyDataSetChanged();

                                    pDialog.dismiss();
                                } catch (JSONException e) {
                                    Log.e(TAG_KIWI, e.toString());
                                    mAdapter.notifyDataSetChanged();
                                    pDialog.dismiss();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed page is reported through pageFailed before the dialog
                            // closes.
                            pageFailed();
                            pDialog.dismiss();
                        }
                    });

                    // Tagged as pagination so that performeSearch and onDestroy can cancel it.
                    MelveVio.getInstance().addToRequestQueue(mJsonObjectRequest, MelveVio.Requests.SEARCH_PAGINATION_REQUEST);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancels both tags so that no pending callback touches the views of the destroyed
        // activity.
        MelvevioUtils.cancelRequests(MelveVio.Requests.SEARCH_REQUEST, MelveVio.Requests.SEARCH_PAGINATION_REQUEST);
        if (pagingDialog != null) pagingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void load(boolean cache, boolean forceConnection, boolean internet) {
        // The base class loading always runs first; page one is requested only when the search
        // flag is set.
        super.load(cache, forceConnection, internet);
        if (search) {
            performeSearch(1);
        }
    }

    /**
     * Cancels pending search and pagination requests, including suggestion requests, which share
     * the pagination tag. This stops a stale response from replacing the new results. It then
     * posts the request with this activity as both listeners and logs an analytics event labelled
     * "avanzada" or "normal" with the query.
     */
    public void performeSearch(int offset) {
        showProgress();
        MelvevioUtils.cancelRequests(MelveVio.Requests.SEARCH_REQUEST, MelveVio.Requests.SEARCH_PAGINATION_REQUEST);
        if (pagingDialog != null) pagingDialog.dismiss();
        String url = Api.getUrlV5(AVANCEDSEARCH, MULTIMEDIA, RCLASIFICATION, ALERGIES, ORDEN, mQuery, 10, offset, SearchResultsActivity.this);
        Log.e("urls", url + "\n" + AVANCEDSEARCH);
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, this, this);
        MelveVio.getInstance().addToRequestQueue(mJsonObjectRequest, MelveVio.Requests.SEARCH_REQUEST);

        GoogleAnalytics.sendEventoToFirebase(getApplicationContext(), AVANCEDSEARCH ? "avanzada" : "normal", "buscar", mQuery,
                -1L, null);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Any failure of the first page replaces the content with the general error message, and
        // refreshListener lets the user retry.
        showMessage(getString(R.string.title_error_general), false, refreshListener);
    }

    /**
     * Reads "more" first. A non-empty payload replaces the whole adapter, so pages from earlier
     * searches are dropped. An empty payload shows the empty view with the query in its message.
     * Any exception, such as a missing field, is logged and leaves the current display as it was.
     */
    @Override
    public void onResponse(JSONObject jsonObject) {
        try {


            Log.e("resposeSearch", jsonObject.toString(5));
            JSONArray json;
            hasMore = jsonObject.getBoolean("more");
            if ((jsonObject.getJSONArray("payload")).length() > 0) {
                json = jsonObject.getJSONArray("payload");

                try {
                    for (String keyword : Constants.searchKeyWords) {
                    }
                } catch (Exception e) {

                }

                // The server's "quantity" string is handed to the adapter together with the
                // payload array.
                mAdapter = new ClasificationAdapter(this, json, 16, jsonObject.getString("quantity"), 5, false);
                mAdapter.setMarginsFixed(getResources().getBoolean(R.bool.default_margins_fixed));
                mRecyclerView.setAdapter(mAdapter);

                // Each new result set gets a fresh scroll listener bound to the new adapter,
                // replacing the one detached in initScrollListener.
                initScrollListener();
                mRecyclerView.addOnScrollListener(mScrollListener);


                // Stops the swipe spinner once results are shown.
                swipeLayout.setRefreshing(false);

                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // A position of -1 carries no item and is ignored.
                        if (pos == -1) {
                            Log.e("inPosition", "" + pos);
                            return;
                        } else {

                            JSONObject itemSelect = mAdapter.mItems.get(pos).getItem();
                            try {
                                Log.e("ITEM", itemSelect.getString("t"));

                                if (itemSelect.getString("t").equals("receta")) {
                                    // Recipes open through Recipe using the item's name "n" and
                                    // key "k".
                                    Recipe.Companion.open(SearchResultsActivity.this, itemSelect.getString("n"), itemSelect.getString("k"), false);

                                } else if (itemSelect.getString("t").equals("clasificacionreceta")) {
                                    // Classifications open with a result intent. When the key
                                    // equals 888888, the title comes from the huaweiTag string
                                    // resource instead of the item's name.
                                    Intent clas = Clasification.getIntentWithResult(SearchResultsActivity.this, (itemSelect.getString("k").equals(String.valueOf(888888)) ? getApplicationContext().getString(R.string.huaweiTag) : itemSelect.getString("n")), itemSelect.getString("k"), null, Clasification.CLASIFICATION, null);
                                    itemSelect.getString("k").equals(String.valueOf(888888));
                                    MelvevioUtils.startActivityAnimated(SearchResultsActivity.this, clas);

                                } else if (itemSelect.getString("t").equals("tip")) {
                                    // Tips and articles open the same Article screen with
                                    // identical extras. "local" is true when the device is
                                    // offline, and "tipo" carries the item's type.
                                    Intent intent = new Intent(SearchResultsActivity.this, Article.class)
                                            .putExtra("nombre", itemSelect.getString("n"))
                                            .putExtra("clave", itemSelect.getString("k"))
                                            .putExtra("local", !InternetConnection.isOnline(SearchResultsActivity.this));
                                    intent.putExtra("tipo", itemSelect.getString("t"));
                                    intent.putExtra("isPurchased", false);
                                    MelvevioUtils.startActivityAnimated(SearchResultsActivity.this, intent);

                                } else if (itemSelect.getString("t").equals("compilacionreceta")) {
                                    // Compilations read their key as an int, whereas the other
                                    // types read "k" as a string.
                                    Intent intent = new Intent(SearchResultsActivity.this, CompilationDetail.class)
                                            .putExtra("key", itemSelect.getInt("k"))
                                            .putExtra("name", itemSelect.getString("n"));
                                    MelvevioUtils.startActivityAnimated(SearchResultsActivity.this, intent);
                                } else if (itemSelect.getString("t").equals("articulo")) {

                                    Intent intent = new Intent(SearchResultsActivity.this, Article.class)
                                            .putExtra("nombre", itemSelect.getString("n"))
                                            .putExtra("clave", itemSelect.getString("k"))
                                            .putExtra("local", !InternetConnection.isOnline(SearchResultsActivity.this));
                                    intent.putExtra("tipo", itemSelect.getString("t"));
                                    intent.putExtra("isPurchased", false);
                                    MelvevioUtils.startActivityAnimated(SearchResultsActivity.this, intent);
                                }
                            } catch (JSONException e) {
                                Log.e("exepcion", e.toString());
                            }

                        }
                    }
                });
                showMainContainer();

            } else {

                Boolean isHuawei = false;
                try {
                    for (String keyword : Constants.searchKeyWords) {
                        Log.e("Huaweik", "" + keyword + "  " + mQuery);
                        if(keyword.equals(mQuery.toUpperCase())) isHuawei = true;

                    }
                }catch (Exception e){

                }


                // Child 1 of the animator is the empty view, whose message embeds the query as
                // HTML; emptyContainer is null-checked first.
                animator.setDisplayedChild(1);
                if (emptyContainer != null) {
                    LabelView message = emptyContainer.findViewById(R.id.message);
                    message.setText(Html.fromHtml(getString(R.string.message_search_item, mQuery)));
                }
            }
        } catch (Exception e) {
            Log.e("NM", e.toString());
        }
    }

    @Override
    public void onRefresh() {
        // A swipe reruns page one with the current query and filters.
        setSearch(true);
        load(false, false, true);
    }

    private void search(Intent intent) {
        // setQuery is called without submitting, so showing the query does not fire another search
        // intent.
        mQuery = intent.getStringExtra(SearchManager.QUERY);
        searchView.setQuery(mQuery, false);
        params = getSingleSearchMap();
        // Cleared before load builds this request's URL, so the first page, later pages and
        // refreshes all use the normal search.
        AVANCEDSEARCH = false;
        setSearch(true);
        load(false, false, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only ACTION_SEARCH intents start a search; other intents delivered here are ignored.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            search(intent);
        }

    }

    public Map<String, String> getSingleSearchMap() {
        // Builds a one-entry map holding the query under "q".
        Map<String, String> params = new HashMap<String, String>();
        params.put("q", mQuery);
        return params;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The advanced-search item opens the filter drawer; any other item goes to the base class.
        if (item.getItemId() == R.id.action_advanced_search_button)
            openDrawers();
        else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onBackPressed() {

        // Back closes an open filter drawer first and leaves the activity only when the drawer is
        // already closed.
        if (mDrawerLayout != null && isDrawerOpen()) {
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);

        return true;

    }

    /**
     * Both views are null-checked, so calling this before onCreate has set them does nothing.
     */
    public void openDrawers() {
        if (mDrawerLayout != null && mFragmentContainerView != null) {
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }
    }

    /**
     * Behaves like onBackPressed: it closes an open drawer and otherwise performs the default back
     * action.
     */
    public void closeDrawer() {

        if (mDrawerLayout != null && isDrawerOpen()) {
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }

    }

    public boolean isDrawerOpen() {
        // Returns false when there is no drawer layout.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the query survives recreation; the filters and loaded results do not.
        outState.putString("mQuery", mQuery);
    }

    /**
     * Called by the drawer fragment and by onCreate for home launches. It closes the drawer,
     * replaces all five filters, keeps the current query and reloads page one.
     */
    @Override
    public void onAdvancedSearch2(Boolean avancedsearch, String multimedia, String recipeClasification, String alergies, String orden) {

        if (mDrawerLayout != null && isDrawerOpen()) {
            mDrawerLayout.closeDrawers();
        }


        this.AVANCEDSEARCH = avancedsearch;
        this.MULTIMEDIA = multimedia;
        this.RCLASIFICATION = recipeClasification;
        this.ALERGIES = alergies;
        this.ORDEN = orden;


        setSearch(true);
        load(false, false, true);

    }

    /**
     * Builds an ACTION_SEARCH intent with the query. The extra "search" makes onCreate run the
     * search at launch, because onNewIntent only handles later intents.
     */
    public static void search(Activity context, String mQuery) {
        Intent intent = new Intent(context, SearchResultsActivity.class);
        intent.setAction(Intent.ACTION_SEARCH);
        intent.putExtra(SearchManager.QUERY, mQuery);
        intent.putExtra("search", true);

        MelvevioUtils.startActivityAnimated(context, intent);
    }


    /**
     * The extra keys mirror the ones onCreate reads. No query is set, so the search uses only the
     * filters and any restored query.
     */
    public static void openFromHome(Activity context, Boolean avancedsearch, String multimedia, String RC, String alergies, String orden) {
        Intent intent = new Intent(context, SearchResultsActivity.class);
        intent.putExtra(HOME_SEARCH_BOUND, true);
        intent.putExtra("avancedSearch", avancedsearch);
        intent.putExtra("multimedia", multimedia);
        intent.putExtra("recipeclassification", RC);
        intent.putExtra("alergies", alergies);
        intent.putExtra("orden", orden);
        MelvevioUtils.startActivityAnimated(context, intent);
    }

    public void showSuggestions(final String word) {
        // The request is built and queued on the UI thread. It shares the pagination tag, so
        // starting a new search cancels any pending suggestions.
        runOnUiThread(new Runnable() {
            public void run() {
                String url = Api.urlSugestions("suggestions", word, SearchResultsActivity.this);

                JsonObjectRequest suggestions = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Drops responses for a word that no longer matches the box, so a slow
                        // reply cannot overwrite suggestions for newer text.
                        if (!word.equals(searchView.getQuery().toString())) return;
                        try {
                            listsuggestions.clear();
                            for (int i = 0; i < (response.getJSONArray("payload")).length(); i++) {
                                // Results are added to the shared static list, which is emptied
                                // before each matching response and by cleanSuggestions.
                                listsuggestions.add(response.getJSONArray("payload").get(i).toString());
                                Log.e("inSearch", "infor" + listsuggestions.size());
                            }
                            // The adapter wraps the static list. Tapping an item submits it as the
                            // query and then clears the suggestions.
                            final ArrayAdapter adapter = new ArrayAdapter(SearchResultsActivity.this, R.layout.simple_sugestion, listsuggestions);
                            sugestions.setAdapter(adapter);
                            sugestions.setClickable(true);
                            sugestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                    searchView.setQuery((String) adapter.getItem(position), true);
                                    cleanSuggestions();
                                }

                            });

                        } catch (Exception e) {
                        }
                        // The title and list are made visible even when parsing failed above.
                        try {
                            titleSugestion.setVisibility(View.VISIBLE);
                            sugestions.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("error", error.toString());

                    }
                });

                MelveVio.getInstance().addToRequestQueue(suggestions, MelveVio.Requests.SEARCH_PAGINATION_REQUEST);
            }
        });

    }

    /**
     * Builds a fixed JSON object shaped like a "clasificacionreceta" payload item with key 888888,
     * taking its name and description from string resources. Any failure while adding fields is
     * swallowed and the partly filled object is returned.
     */
    public static JSONObject HuaweiChallenge(Context context) {
        JSONObject tag = new JSONObject();
        try {

            tag.put("ci1", 24374).put("ci2", 35772).put("ci3", 30772).put("ci4", 31430).put("d", context.getString(R.string.huaweiTag)).
                    put("i1", "31922.jpg").put("i2", "43326.jpg").put("i3", "34698.jpg").put("i4", "35974.jpg").put("k", 888888).put("mt", "sola").
                    put("n", context.getString(R.string.huaweiname)).put("pa", " ").put("t", "clasificacionreceta").put("x", "p|search|4");

        } catch (Exception e) {

        }
        return tag;
    }

    private void cleanSuggestions() {
        // Empties the shared list and rebinds the suggestion view to it with a plain layout, then
        // hides the title; the list view's own visibility is left unchanged.
        listsuggestions.clear();
        final ArrayAdapter adapter = new ArrayAdapter<String>(SearchResultsActivity.this, android.R.layout.simple_list_item_1, listsuggestions);
        sugestions.setAdapter(adapter);
        try {
            titleSugestion.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

}

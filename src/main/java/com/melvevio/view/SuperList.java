/*
 * Shows the signed-in user's shopping list as one flat RecyclerView list of header rows and
 * ingredient rows, grouped by recipe or by store aisle depending on the mode given to getInstance.
 * load sends a GET through the application's Volley queue. onResponse keeps the raw reply, runs
 * parse on an AsyncTask and binds the result to the adapter on the main thread. parse sorts the
 * recipes and hands them to parseByCookbook or parseByCorridor, which build rows with
 * parseIngredients, the check counters and addArrayToArray. Which groups are collapsed lives in
 * static JSON maps shared by every instance; onItemClick edits those maps and reloads so the next
 * parse hides the rows.
 */
package com.melvevio.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.adapter.SuperListAdapter;
import com.melvevio.base.BaseFragment;
import com.melvevio.composite.DataBaseHelper;
import com.melvevio.composite.Login;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.melvevio.ui.CheckBoxView;
import com.renvovel.MelveVio;
import com.renvovel.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the Volley success and error listener for the main list read, so
 * onResponse and onErrorResponse below serve only that GET. The per-ingredient and per-recipe
 * DELETEs use their own anonymous listeners.
 */
public class SuperList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseAdapter.OnItemClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Groups rows under one header per recipe; it is also the default when the argument is
     * missing.
     */
    public static final int SUPER_LIST_COOKBOOK = 0;
    /**
     * Groups rows under one header per aisle, using the local aisle dictionary.
     */
    public static final int SUPER_LIST_CORRIDOR = 1;
    /**
     * Bundle key that getInstance writes and onCreate reads back.
     */
    public static final String SUPER_LIST_MODE = "listMode";
    public SuperListAdapter mAdapter;
    /**
     * Static, so it is shared by all instances. onResponse replaces it with each raw list response
     * before parsing.
     */
    public static JSONObject generalData = new JSONObject();
    /**
     * When true, the next successful bind scrolls to the last row and then resets this flag to
     * false.
     */
    public boolean scroll = false;
    private final static String KIWI_TAG = "SuperList";
    /**
     * Collapsed aisles in corridor mode, keyed by the aisle's idreal as a string and valued with
     * its name. Because it is static it outlives any single fragment.
     */
    private static JSONObject dismisCorritor = new JSONObject();
    private int listMode = SUPER_LIST_COOKBOOK;
    /**
     * Chosen in onCreate from the mode, so the cookbook and corridor lists can cancel their own
     * pending reads without touching each other.
     */
    private String requestTag;
    /**
     * Static scratch slot that parseByCorridor resets to null and refills for each recipe entry it
     * walks.
     */
    private static JSONArray ingredientes;
    /**
     * Header objects of the collapsed aisles, kept in step with dismisCorritor so that expanding
     * an aisle can remove its entry by id.
     */
    private static JSONArray showcorritor = new JSONArray();
    /**
     * Collapsed recipes in cookbook mode. Only the key, the recipe name, matters; dismissRecipe
     * checks for the key and ignores the value.
     */
    private static JSONObject dismiRecipe = new JSONObject();
    /**
     * Corridor-mode extras state: the key "-1" is present while the extras groups are collapsed.
     */
    private static JSONObject dismisExtras = new JSONObject();
    /**
     * Same role as dismisExtras, but for cookbook mode.
     */
    private static JSONObject dismisExtrasR = new JSONObject();

    /**
     * Factory that stores the mode in the arguments Bundle. onCreate calls getArguments().getInt,
     * and getArguments() returns null when no Bundle was set, so building the fragment any other
     * way makes onCreate fail.
     */
    public static SuperList getInstance(int listMode) {
        SuperList fragmentSuperList = new SuperList();
        Bundle arguments = new Bundle();
        arguments.putInt(SUPER_LIST_MODE, listMode);
        fragmentSuperList.setArguments(arguments);
        return fragmentSuperList;
    }

    /**
     * When a pager page becomes visible after it was already resumed, onResume is run again so the
     * load gate below gets its chance.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden pages return here, so only the visible list starts a load.
        if (!getUserVisibleHint()) {
            return;
        }
        // Loads only while the base-class flag first is set. Both network callbacks call
        // setFirst(), which this gate relies on.
        if (first) {
            load(false, true, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("instantiated in ", KIWI_TAG);

        listMode = getArguments().getInt(SUPER_LIST_MODE, SUPER_LIST_COOKBOOK);

        // Picks the read tag by mode. load cancels pending reads with this tag, and onDestroy
        // cancels them too.
        requestTag = listMode == SUPER_LIST_COOKBOOK ? MelveVio.Requests.READ_SUPER_LIST_REQUEST_COOKBOOK : MelveVio.Requests.READ_SUPER_LIST_REQUEST_CORRIDOR;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_single_6, container, false);

        setup(rootView, savedInstanceState);

        return rootView;
    }

    /**
     * Order matters: the views and the swipe layout are set up first, then the ad is initialized
     * only for non-pro clients, and the ad view is hidden in every case. The adapter is not
     * attached here; onPostExecute attaches it once data arrives.
     */
    @Override
    public void setup(View rootView, Bundle savedInstanceState) {

        initViews(rootView);

        initDefaultSwipe(rootView, this);

        if (!clientPro(getContext())) {
            initDefaultAd((AdManagerAdView) rootView.findViewById(R.id.adView), false, getActivity());
        }
        rootView.findViewById(R.id.adView).setVisibility(View.GONE);
        // mRecyclerView belongs to the base class. Only its layout manager and padding are set
        // here.
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setPadding(0, 0, 0, 0);
    }

    /**
     * Builds the long-press menu for ingredient rows only (view type 0). The position comes from
     * the adapter. Any exception while reading it leaves the position at -1, and then no menu is
     * shown.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        if (mAdapter == null) {
            return;
        }

        int position = -1;
        try {
            position = mAdapter.getPosition();
        } catch (Exception e) {
        }
        // An item whose extra is "2" is offered Restore (menu id 2). Any other item is offered
        // Discard (menu id 1). onContextItemSelected branches on these ids.
        if (position != -1 && mAdapter.getItemViewType(position) == 0) {
            try {
                menu.setHeaderTitle(mAdapter.getItem(position).getString("nombrecompuesto"));
                if (JSONManager.hasValueInObject(mAdapter.getItem(position), "extra", "2")) {
                    menu.add(0, 2, 1, getString(R.string.action_restore));
                } else {
                    menu.add(0, 1, 1, getString(R.string.action_discart));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires a connection and a login, and shows a toast when either is missing. It always
     * returns true, so the selection is consumed even when nothing is sent.
     */
    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        String gurl = "";

        if (!InternetConnection.isOnline(getActivity()))
            Tools.toast(getActivity(), getString(R.string.no_internet_connection));
        else if (!Login.isLogged(getActivity()))
            Tools.toast(getActivity(), getString(R.string.login_for_action_required));
        else {
            int position = -1;
            try {
                position = mAdapter.getPosition();
            } catch (Exception e) {
            }
            if (position != -1) {

                final JSONObject ingredient = mAdapter.getItem(position);

                // Discard builds a DELETE URL before asking for confirmation. An item with a valid
                // extra key goes to token/extra/clave; any other goes to token/ingrediente/clave.
                // If clave cannot be read as an int, gurl stays empty.
                if (item.getItemId() == 1) {
                    boolean hasValidKey = JSONManager.hasValidKey(mAdapter.getItem(position), "extra");
                    // Final copies of the position and the URL so the dialog's anonymous listener
                    // can capture them.
                    final int po = position;
                    try {
                        gurl = hasValidKey ?
                                Api.url("listasuper", (Login.getToken(getActivity()) + "/extra/" + ingredient.getInt("clave")), JSONManager.HTTPMethod.Delete) :
                                Api.url("listasuper", (Login.getToken(getActivity()) + "/ingrediente/" + ingredient.getInt("clave")), JSONManager.HTTPMethod.Delete);
                    } catch (JSONException e) {
                    }
                    final String gurl1 = gurl;
                    Tools.showPrompt(getActivity(), null, getString(R.string.confirm_delete_ingredient), getString(R.string.action_accept), new DialogInterface.OnClickListener() {//Deleta

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The extra flag is read again from the item at po when the user
                            // confirms. It only chooses which analytics event is logged.
                            sendContextRequest(gurl1, item, JSONManager.hasValidKey(mAdapter.getItem(po), "extra"));
                        }
                    },

                            getString(R.string.action_cancel), new DialogInterface.OnClickListener() {//Cancela


                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else if (item.getItemId() == 2) {//Deshace Eliminacion

                    // Restore sends the same kind of DELETE to the ingrediente path, with no
                    // confirmation. extra is false here, so analytics logs recuperar.
                    try {
                        sendContextRequest(Api.url("listasuper",
                                        Login.getToken(getActivity()) + "/ingrediente/" + ingredient.getInt("clave"),
                                        JSONManager.HTTPMethod.Delete),
                                item, false);
                    } catch (
                            JSONException e) {
                    }
                }

            }
        }
        return true;
    }

    /**
     * Sends a DELETE for one ingredient. When estatus is OK it logs an analytics event (borraextra
     * for extras, otherwise descartar or recuperar by menu id), shows a toast and reloads without
     * a progress overlay. When estatus is Error it shows the server's message. On a Volley failure
     * it shows an error chosen by menu id. The request is tagged so onDestroy can cancel it.
     */
    public void sendContextRequest(String gurl, final MenuItem item, final boolean extra) {
        JsonObjectRequest myRequest = new JsonObjectRequest(Method.DELETE, gurl, null, new Response.Listener<JSONObject>() {//DELETE
            @Override
            public void onResponse(JSONObject response) {
                if (JSONManager.hasValueInObject(response, "estatus", "OK")) {
                    if (extra)
                        GoogleAnalytics.sendCustomEventToFirebase(getContext(), "see_shoppinglist", "borraextra", null);
                    else
                        GoogleAnalytics.sendCustomEventToFirebase(getContext(), "see_shoppinglist", item.getItemId() == 1 ? "descartar" : "recuperar", null);
                    Tools.toast(getActivity(), getString(item.getItemId() == 1 ? R.string.ingredient_deleted : R.string.ingredient_recovered));
                    load(false, false, true);
                } else if (JSONManager.hasValueInObject(response, "estatus", "Error"))
                    try {
                        Tools.toast(getActivity(), response.getString("message"));
                    } catch (JSONException e) {
                    }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.toast(getActivity(), getString(item.getItemId() == 1 ? R.string.ingredient_deleted_error : R.string.ingredient_recovered_error));
            }
        });
        MelveVio.getInstance().addToRequestQueue(myRequest, MelveVio.Requests.SUPER_LIST_INGREDIENT_REQUEST);
    }

    @Override
    public void onDestroy() {
        // Cancels the list read and every write tag this class uses before the fragment goes away,
        // so no callback reaches a destroyed fragment.
        MelvevioUtils.cancelRequests(requestTag, MelveVio.Requests.MARK_SUPER_LIST_INGREDIENT_REQUEST, MelveVio.Requests.SUPER_LIST_INGREDIENT_REQUEST, MelveVio.Requests.DELETE_COOKBOOK_SUPER_LIST_REQUEST);
        super.onDestroy();
    }

    @Override
    public void load(boolean usesCache, boolean showProgress, boolean withInternetComprobation) {

        super.load(usesCache, showProgress, withInternetComprobation);

        // Clears the loaders before choosing between the login message and a network read.
        removeLoaders();

        if (!Login.isLogged(getActivity())) {
            showMessage(getString(R.string.login_for_view_required), false, refreshListener);
        } else {
            // Drops any read still in flight under the same tag, so only the newest response
            // reaches onResponse.
            MelveVio.getInstance().cancelPendingRequests(requestTag);
            mUrl = Api.url("listasuper", Login.getToken(getActivity()), JSONManager.HTTPMethod.Get);
            JsonObjectRequest myRequest = new JsonObjectRequest(Method.GET, mUrl, null, this, this);
            MelveVio.getInstance().addToRequestQueue(myRequest, requestTag);
        }
    }


    @Override
    public void onRefresh() {
        load(false, false, true);
    }

    /**
     * Builds an HTML version of the list. Each header (view type 1) becomes an h2 with its nombre;
     * every other row becomes a bullet line. For example, header Salad followed by 2 tomatoes
     * gives <h2>Salad</h2>&raquo;&nbsp;2 tomatoes<br />. A row whose field cannot be read is
     * skipped.
     */
    public String getShareText() {
        StringBuilder builder = new StringBuilder();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getItems().length(); i++) {
                try {
                    if (mAdapter.getItemViewType(i) == 1) {
                        builder.append("<h2>" + mAdapter.getItems().getJSONObject(i).getString("nombre") + "</h2>");
                    } else {
                        builder.append("&raquo;&nbsp;" + mAdapter.getItems().getJSONObject(i).getString("nombrecompuesto") + "<br />");
                    }
                } catch (JSONException e) {
                }
            }
        }
        return builder.toString();
    }

    /**
     * Plain-text version. Each header is wrapped in two blank lines on each side. An ingredient
     * gets a filled square when it has a checado key, whatever its value, and an empty square
     * followed by two spaces otherwise.
     */
    public String getShareTextPlain() {
        StringBuilder builder = new StringBuilder();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getItems().length(); i++) {
                try {
                    if (mAdapter.getItemViewType(i) == 1) {
                        builder.append("\n\n" + mAdapter.getItems().getJSONObject(i).getString("nombre") + "\n\n");
                    } else {
                        if (mAdapter.getItems().getJSONObject(i).has("checado")) {
                            builder.append("\u25A0 " + mAdapter.getItems().getJSONObject(i).getString("nombrecompuesto") + "\n");
                        } else {
                            builder.append("\u25A1  " + mAdapter.getItems().getJSONObject(i).getString("nombrecompuesto") + "\n");
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns a new array holding the same row objects as the adapter, so changing a row through
     * it also changes the adapter's data.
     */
    public JSONArray ActualItems() {
        JSONArray ActualItems = new JSONArray();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getItems().length(); i++) {
                try {
                    ActualItems.put(mAdapter.getItems().getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return ActualItems;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // setFirst() runs on failure as well as on success. The message shown offers a retry
        // through refreshListener.
        setFirst();
        showMessage(getString(R.string.error_super_list_read), true, refreshListener);
    }

    @Override
    public void onResponse(final JSONObject response) {
        // Parsing happens off the main thread, and only onPostExecute touches views.
        generalData = response;
        setFirst();
        new AsyncTask<Void, Void, JSONArray>() {

            @Override
            protected JSONArray doInBackground(Void... params) {
                return parse(response);
            }

            @Override
            protected void onPostExecute(JSONArray items) {
                // The adapter is created once, with the mode and the status listener. Later
                // responses only replace its items and notify it.
                if (mAdapter == null) {
                    mAdapter = new SuperListAdapter(getActivity(), items, listMode);
                    mAdapter.setStatusListener(statusListener);
                } else {
                    mAdapter.setItems(items);
                    mAdapter.notifyDataSetChanged();
                }
                // The adapter is set on the RecyclerView and the click listener is reattached on
                // every response, not just the first.
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(SuperList.this);
                showMainContainer();

                if (scroll) {
                    mRecyclerView.scrollToPosition(mAdapter.getItems().length() - 1);
                    scroll = false;
                }
            }
        }.execute();
    }

    /**
     * After a successful checkbox status change, the list is reloaded with no progress overlay and
     * no connectivity check. onItemClick passes this listener only for rows whose extra is "2".
     */
    public SuperListAdapter.StatusListener statusListener = new SuperListAdapter.StatusListener() {
        @Override
        public void onSuccessStatus(boolean status) {
            load(false, false, false);
        }
    };


    public interface OnCookBookAddedListener {
        void onCookBookAdded();
    }

    /**
     * Inserts one new extra ingredient, given as a JSON string, without refetching. A string that
     * is not valid JSON, or an adapter that is still null, does nothing. An empty list triggers a
     * full reload instead.
     */
    public void addNewExtraIngredientFromResult(String jsonObject) {
        if (mAdapter != null) {
            JSONObject newJSONObject;
            JSONObject extraData = null;
            try {
                newJSONObject = new JSONObject(jsonObject);
            } catch (Exception e) {
                newJSONObject = null;
            }

            if (newJSONObject != null) {
                boolean isExtraAvalabale = false;
                JSONArray items = mAdapter.getItems();
                if (items.length() > 0) {
                    JSONArray newItemsJSONArray = new JSONArray();
                    // extraData keeps the last row seen whose receta is "-1" or "-2". The new item
                    // is placed once, just before the first row whose receta is "-2". For example,
                    // [A, H(-2), B] becomes [A, new, H(-2), B].
                    for (int i = 0; i < items.length(); i++) {
                        try {
                            if (JSONManager.hasValueInObject(items.getJSONObject(i), "receta", "-1") || JSONManager.hasValueInObject(items.getJSONObject(i), "receta", "-2")) {
                                extraData = items.getJSONObject(i);
                            }
                        } catch (JSONException e) {
                        }
                        if (!isExtraAvalabale && JSONManager.hasValueInObject(extraData, "receta", "-2")) {
                            newItemsJSONArray.put(newJSONObject);
                            isExtraAvalabale = true;
                        } else if (JSONManager.hasValueInObject(extraData, "receta", "-1")) {
                        }
                        try {
                            newItemsJSONArray.put(items.getJSONObject(i));
                        } catch (JSONException e) {
                        }
                    }

                    // The adapter is updated only if a "-2" row was found. Otherwise the new item
                    // is dropped and no reload happens.
                    if (isExtraAvalabale) {
                        mAdapter.setItems(newItemsJSONArray);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    load(false, false, true);
                }
            }
        }


    }

    /**
     * Turns the raw response into display rows. recetas may be an array or an object of keyed
     * entries. Either way the entries are sorted by nombre with String.compareTo, which is
     * case-sensitive, so "Zucchini" sorts before "apple". A missing or null recetas returns an
     * empty array. A JSON error keeps whatever was read before the error.
     */
    public JSONArray parse(JSONObject response) {

        JSONArray parsedResult = new JSONArray();
        JSONArray responseJSONArray = new JSONArray();

        if (response == null) {
            return parsedResult;
        }

        JSONObject res = null;
        try {
            if (!response.isNull("recetas")) {

                List<JSONObject> ingredientList = new ArrayList<JSONObject>();

                if (response.get("recetas") instanceof JSONArray) {
                    for (int i = 0; i < response.getJSONArray("recetas").length(); i++) {
                        ingredientList.add(response.getJSONArray("recetas").getJSONObject(i));
                    }
                    res = null;
                    Log.e("respuestaRecetas1", ingredientList.toString());
                } else if (response.get("recetas") instanceof JSONObject) {
                    res = response.getJSONObject("recetas");
                    Iterator<String> iterator = res.keys();

                    while (iterator.hasNext()) {
                        ingredientList.add(res.getJSONObject(iterator.next()));
                    }
                }
                Collections.sort(ingredientList, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject lhs, JSONObject rhs) {
                        try {
                            // An entry without nombre compares as equal to every other entry and
                            // is not moved relative to them.
                            return lhs.getString("nombre").compareTo(rhs.getString("nombre"));
                        } catch (JSONException e) {
                            return 0;
                        }
                    }
                });
                responseJSONArray = new JSONArray(ingredientList);
            } else
                return parsedResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (responseJSONArray.length() == 0)
            return parsedResult;

        // Runs on the AsyncTask thread but reads getActivity() for string resources and, in
        // corridor mode, for the local database.
        if (listMode == SUPER_LIST_COOKBOOK) {
            parseByCookbook(getActivity(), responseJSONArray, parsedResult);
        } else if (listMode == SUPER_LIST_CORRIDOR) {
            parseByCorridor(getActivity(), responseJSONArray, parsedResult);
        }

        return parsedResult;
    }

    /**
     * Appends ingredient rows to tmp and changes the source objects in place. When extra is
     * non-empty it is copied onto each ingredient, and nombrecompuesto is replaced by its
     * Html.fromHtml rendering. If any step after that throws, the object is appended as it is.
     */
    public static void parseIngredients(Object object, JSONArray tmp, String extra, final int RoC, boolean cookbook) {
        if (object instanceof JSONObject) {
            JSONObject ingredients = ((JSONObject) object);
            Iterator<String> iterator = ingredients.keys();
            String ingredientKey;
            while (iterator.hasNext()) {
                try {
                    ingredientKey = iterator.next();

                    if (!TextUtils.isEmpty(extra)) {
                        ingredients.getJSONObject(ingredientKey).put("extra", extra);
                    }
                    try {
                        tmp.put(ingredients.getJSONObject(ingredientKey).put("nombrecompuesto", Html.fromHtml(ingredients.getJSONObject(ingredientKey).getString("nombrecompuesto"))));
                    } catch (Exception e) {
                        tmp.put(ingredients.getJSONObject(ingredientKey));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (object instanceof JSONArray) {
            JSONArray ingredients = ((JSONArray) object);
            for (int i = 0; i < ingredients.length(); i++) {
                try {
                    if (!TextUtils.isEmpty(extra)) {
                        ingredients.getJSONObject(i).put("extra", extra);
                    }
                    try {
                        tmp.put(ingredients.getJSONObject(i)
                                .put("nombrecompuesto", Html.fromHtml(ingredients.getJSONObject(i).getString("nombrecompuesto")))
                                .put("inheder", RoC != -1 & cookbook ? RoC : -11));
                    } catch (Exception e) {
                        tmp.put(ingredients.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //Cookbook
    public static void parseByCookbook(final Activity context, JSONArray ingredientList, JSONArray tmp) {
        JSONArray parsedExtras = new JSONArray();
        JSONArray parsedExtrasP = new JSONArray();
        JSONObject ingredient;
        JSONArray ingredients;
        for (int i = 0; i < ingredientList.length(); i++) {
            try {
                ingredient = ingredientList.getJSONObject(i);
                ingredients = null;

                if (ingredient.has("ingredientes") && !ingredient.isNull("ingredientes")) {
                    try {
                        ingredients = ingredient.getJSONArray("ingredientes");
                    } catch (Exception e) {
                    }
                }
                if (ingredients != null) {
                    if (JSONManager.hasValueInObject(ingredient, "extra", "1")
                            || JSONManager.hasValueInObject(ingredient, "extra", "2")) {
                        JSONObject header = getHeaderItem(ingredient.getString("nombre"), ingredient.getString("clave"));
                        if (JSONManager.hasValueInObject(ingredient, "extra", "1") && ingredients.length() > 0) {
                            parsedExtrasP.put(header);
                            parseIngredients(ingredient.get("ingredientes"), parsedExtrasP, JSONManager.hasValidKey(ingredient, "extra") ? ingredient.getString("extra") : null, -1, true);
                        } else if (JSONManager.hasValueInObject(ingredient, "extra", "2") && ingredients.length() > 0) {
                            parsedExtras.put(header);
                            parseIngredients(ingredient.get("ingredientes"), parsedExtras, JSONManager.hasValidKey(ingredient, "extra") ? ingredient.getString("extra") : null, -1, true);
                        }
                    } else if (ingredients.length() > 0) {
                        // A collapsed recipe still gets its header, with onDismis set to true, but
                        // its ingredient rows are left out.
                        final boolean onDismis = dismissRecipe(ingredient.getString("nombre"), dismiRecipe);
                        boolean hasValidKey = JSONManager.hasValidKey(ingredient, "nombre");
                        // The header's receta is listasuperdetalle when that key is valid,
                        // otherwise the entry's clave. checks holds a count such as "  (2 / 5)",
                        // and headerPosition is the entry's index after sorting.
                        tmp.put(getHeaderItem(hasValidKey ? ingredient.getString("nombre") : context.getString(R.string.super_list_no_cookbook), JSONManager.hasValidKey(ingredient, "listasuperdetalle") ? ingredient.getString("listasuperdetalle") : ingredient.getString("clave"))
                                .put("onDismis", onDismis)
                                .put("checks", getChecks(ingredients))
                                .put("headerPosition", i));
                        if (!onDismis) {
                            parseIngredients(ingredient.get("ingredientes"), tmp, JSONManager.hasValidKey(ingredient, "extra") ? ingredient.getString("extra") : null, i, true);
                        }
                    }
                }

            } catch (JSONException e) {
            }
        }
        addArrayToArray(parsedExtrasP, tmp, true);
        addArrayToArray(parsedExtras, tmp, true);
    }


    /**
     * Counts the rows that have a checado key and returns the count with the total. For example, 2
     * checked out of 5 gives "  (2 / 5)".
     */
    private static String getChecks(JSONArray recipies) {
        int check = 0;
        Log.e("array", recipies.toString());
        for (int i = 0; i < recipies.length(); i++) {
            try {
                if (recipies.getJSONObject(i).has("checado")) {
                    check++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return recipies != null ? "  (" + check + " / " + recipies.length() + ")" : "";

    }


    /**
     * Like getChecks, but only counts the rows whose pasillo equals the given aisle id. For
     * example, three rows in aisle 4, one of them checked, give "  (1 / 3)". A row without an int
     * pasillo throws inside the loop and is left out of both counts.
     */
    private static String getChecksCorritor(JSONArray ingredients, int CorritorID) {
        int check = 0;
        int count = 0;
        Log.e("array", ingredients.toString());
        for (int i = 0; i < ingredients.length(); i++) {
            try {
                if (ingredients.getJSONObject(i).getInt("pasillo") == CorritorID)
                    count++;
                if (ingredients.getJSONObject(i).getInt("pasillo") == CorritorID && ingredients.getJSONObject(i).has("checado"))
                    check++;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ingredients != null ? "  (" + check + " / " + count + ")" : "";

    }

    /**
     * True only when the map is non-empty and holds the recipe name as a key. Because the key is
     * the name, two recipes with the same name collapse together.
     */
    private static Boolean dismissRecipe(String recipeID, JSONObject returnFromDismis) {
        return (returnFromDismis.length() > 0 && returnFromDismis != null && returnFromDismis.has(recipeID)) ? true : false;
    }


    /**
     * Appends a buffered extras group to the output, using the cookbook or the corridor map. Each
     * header gets onDismis set from the "-1" key. While the map is empty, every row is appended.
     * Once the map has any key, a row is appended only if the map lacks "-1" and the row's extra
     * is not "1". So a single "-1" key marks both extras headers as collapsed and hides the rows
     * of both groups.
     */
    public static void addArrayToArray(JSONArray from, JSONArray to, boolean recipe) {
        JSONObject dismissExtras;
        if (recipe) {
            //receta
            dismissExtras = dismisExtrasR;
        } else {
            //corridor
            dismissExtras = dismisExtras;
        }
        for (int i = 0; i < from.length(); i++) {
            try {
                if (from.getJSONObject(i).has("isHeader")) {
                    to.put(from.getJSONObject(i).put("onDismis", isDismissed(-1, dismissExtras)));
                } else {
                    if (dismissExtras.length() > 0) {
                        if (!dismissExtras.has("-1") && !from.getJSONObject(i).getString("extra").equals("1")) {
                            to.put(from.getJSONObject(i));
                        }
                    } else {
                        //hay un Extra pero no esta dimisseado
                        to.put(from.getJSONObject(i));
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * A header row is marked by the isHeader key. receta carries the recipe key used by the
     * delete-recipe request and by the "-1"/"-2" checks.
     */
    public static JSONObject getHeaderItem(String name, String receta) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isHeader", true).put("nombre", name).put("receta", receta);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    /**
     * Flattens the ingredients of all ordinary recipes, sorts them by aisle and puts an aisle
     * header in front of each run. The extras groups are buffered as in parseByCookbook and
     * appended last. The aisle dictionary is read from the local pasillos table.
     */
    public static void parseByCorridor(final Activity context, JSONArray items, JSONArray tmp) {

        HashMap<String, String> corridorParameters = new HashMap<String, String>();
        corridorParameters.put("order_by", "nombrepasillo ASC");
        JSONArray corridores = DataBaseHelper.getInstance(context).requestJSONArrayDictionary("pasillos", corridorParameters);
        JSONArray parsedItems = new JSONArray();
        JSONArray parsedExtras = new JSONArray();
        JSONArray parsedExtrasP = new JSONArray();
        JSONObject ingredient = null;

        Log.e("que_corredores_hay", corridores.toString());
        for (int i = 0; i < items.length(); i++) {
            try {
                ingredient = items.getJSONObject(i);
                ingredientes = null;

                if (ingredient != null && ingredient.has("ingredientes") && !ingredient.isNull("ingredientes")) {
                    try {
                        ingredientes = ingredient.getJSONArray("ingredientes");
                    } catch (Exception e) {
                    }
                }
                if (ingredientes != null) {
                    if (JSONManager.hasValueInObject(ingredient, "extra", "1")
                            || JSONManager.hasValueInObject(ingredient, "extra", "2")) {
                        JSONObject header = getHeaderItem(ingredient.getString("nombre"), ingredient.getString("clave"));
                        if (JSONManager.hasValueInObject(ingredient, "extra", "1") && ingredientes.length() > 0) {
                            parsedExtrasP.put(header);
                            parseIngredients(ingredient.get("ingredientes"), parsedExtrasP, JSONManager.hasValidKey(ingredient, "extra") ? ingredient.getString("extra") : null, -1, false);
                        } else if (JSONManager.hasValueInObject(ingredient, "extra", "2") && ingredientes.length() > 0) {
                            parsedExtras.put(header);
                            parseIngredients(ingredient.get("ingredientes"), parsedExtras, JSONManager.hasValidKey(ingredient, "extra") ? ingredient.getString("extra") : null, -1, false);
                        }
                    } else if (ingredientes.length() > 0) {
                        parseIngredients(ingredient.get("ingredientes"), parsedItems, JSONManager.hasValidKey(ingredient, "extra") ? ingredient.getString("extra") : null, -1, false);
                    }
                }
            } catch (JSONException e) {
            }
        }

        // Sorting the JSONArray
        List<JSONObject> jsonItemList = new ArrayList<JSONObject>();
        for (int i = 0; i < parsedItems.length(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = parsedItems.getJSONObject(i);
                jsonItemList.add(jsonObject);
            } catch (JSONException e) {
                Log.e("exeption", e.toString());
            }

        }

        // The sort compares pasillo as a string, so ids order as text: "10" comes before "2". Rows
        // without pasillo compare as equal.
        Collections.sort(jsonItemList, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject lhs, JSONObject rhs) {
                try {
                    return lhs.getString("pasillo").compareTo(rhs.getString("pasillo"));
                } catch (JSONException e) {
                    return 0;
                }
            }
        });


        String actualCorridor = null;
        parsedItems = new JSONArray(jsonItemList);
        for (int j = 0; j < parsedItems.length(); j++) {
            try {
                JSONObject corridorItem = parsedItems.getJSONObject(j);

                // A header is written whenever the pasillo value changes from the previous row. It
                // is written only if the aisle is found in the dictionary by idreal; rows of an
                // unknown aisle still appear, just without a header.
                if (actualCorridor == null || !TextUtils.equals(corridorItem.getString("pasillo"), actualCorridor)) {
                    try {
                        if (!corridorItem.isNull("pasillo")) {
                            JSONObject corridor = getCorridorByID(corridores, corridorItem.getInt("pasillo"));
                            if (corridor != null) {
                                boolean onDismis = isDismissed(corridor.getInt("idreal"), dismisCorritor);
                                tmp.put((new JSONObject())
                                        .put("isHeader", true)
                                        .put("nombre", corridor.getString("nombrepasillo"))
                                        .put("id", corridor.getInt("idreal"))
                                        .put("checks", getChecksCorritor(parsedItems, corridor.getInt("idreal")))
                                        .put("onDismis", onDismis));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                actualCorridor = corridorItem.getString("pasillo");
                // Rows of a collapsed aisle are left out, but the header stays so it can be tapped
                // to expand. A null pasillo short-circuits before Integer.valueOf, so such rows
                // are always kept.
                if (corridorItem.isNull("pasillo") || !isDismissed(Integer.valueOf(actualCorridor), dismisCorritor)) {
                    tmp.put(corridorItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        addArrayToArray(parsedExtrasP, tmp, false);
        addArrayToArray(parsedExtras, tmp, false);
    }


    /**
     * Looks up an int id as its string key. An empty map returns false without a lookup.
     */
    private static boolean isDismissed(int rclave, JSONObject rparm) {


        if (rparm.length() > 0) {
            try {
                return rparm.has(String.valueOf(rclave));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;

    }


    /**
     * Linear search that returns the first dictionary entry whose idreal matches, or null when
     * none matches. Entries that cannot be read are skipped.
     */
    public static org.json.JSONObject getCorridorByID(JSONArray corridores, int clave) {
        for (int i = 0; i < corridores.length(); i++) {
            try {
                if (JSONManager.hasValueInObject(corridores.getJSONObject(i), "idreal", clave)) {
                    try {
                        return corridores.getJSONObject(i);
                    } catch (JSONException e) {
                        return null;
                    }
                }

            } catch (JSONException e) {
                continue;
            }
        }
        return null;
    }

    @Override
    public void onItemClick(View view, final int position) {

        if (mAdapter == null) {
            return;
        }

        // Corridor header taps toggle a collapse only for pro clients. For other clients the later
        // branches do not match corridor headers either, so the tap does nothing.
        if (mAdapter.getItemViewType(position) == 1 && listMode == SUPER_LIST_CORRIDOR && clientPro(getContext())) {

            try {
                if (mAdapter.getItem(position).getBoolean("onDismis")) {
                    // A header whose name contains Ingredientes extras toggles the shared "-1"
                    // key. Any other header is treated as an aisle and toggled by its id.
                    if (mAdapter.getItem(position).getString("nombre").contains("Ingredientes extras")) {
                        dismisExtras.remove("-1");
                    } else {
                        // Keeps the last showcorritor index whose id matches the tapped header,
                        // and removes that entry along with the map key.
                        int shownIndex = -1;
                        for (int i = 0; i < showcorritor.length(); i++) {
                            if (showcorritor.getJSONObject(i).getString("id").equals(mAdapter.getItem(position).getString("id"))) {
                                shownIndex = i;
                            }
                        }
                        dismisCorritor.remove(
                                mAdapter.getItem(position).getString("id"));
                        showcorritor.remove(shownIndex);
                    }
                } else {
                    if (mAdapter.getItem(position).getString("nombre").contains("Ingredientes extras")) {
                        dismisExtras.put("-1", mAdapter.getItem(position).getString("nombre"));
                    } else {
                        // Putting at index length appends the header to the end.
                        showcorritor.put(showcorritor.length() > 0 ? showcorritor.length() : 0, mAdapter.getItem(position));
                        dismisCorritor.put(String.valueOf(mAdapter.getItem(position).getInt("id")), mAdapter.getItem(position).getString("nombre"));
                    }
                }
                // Refetches, and the new parse applies the updated collapse maps.
                load(false, false, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (mAdapter.getItemViewType(position) == 1 && listMode == SUPER_LIST_COOKBOOK && view.getId() == R.id.collapsedCorritor) {

            try {
                if (mAdapter.getItem(position).getBoolean("onDismis")) {
                    if (mAdapter.getItem(position).getString("nombre").contains("Ingredientes extras")) {
                        dismisExtrasR.remove("-1");
                    } else {
                        String key1 = mAdapter.getItem(position).getString("nombre");
                        dismiRecipe.remove(key1);
                    }
                } else {
                    if (mAdapter.getItem(position).getString("nombre").contains("Ingredientes extras")) {
                        dismisExtrasR.put("-1", mAdapter.getItem(position).getString("nombre"));
                    } else {
                        dismiRecipe.put(
                                mAdapter.getItem(position).getString("nombre"),
                                mAdapter.getItem(position).getBoolean("onDismis")
                        );
                    }

                }
                load(true, false, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (mAdapter.getItemViewType(position) == 1 && listMode == SUPER_LIST_COOKBOOK) {
            // Any other tap on a cookbook header asks to delete the whole recipe from the list.
            // Extras headers, whose receta is "-1" or "-2", are ignored.
            if (JSONManager.hasValueInObject(mAdapter.getItem(position), "receta", "-1") || JSONManager.hasValueInObject(mAdapter.getItem(position), "receta", "-2")) {
                //Do nothing
            } else {//delete all ingredients of a recipe
                Tools.showPrompt(getActivity(), null, getString(R.string.confirm_delete_all_recipes), getString(R.string.action_accept), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Deletes by the header's receta value, which is listasuperdetalle or
                            // clave as set in parseByCookbook. The analytics event, toast and
                            // reload run only when estatus is OK.
                            String gurl = Api.url("listasuper", Login.getToken(getActivity()) + "/receta/" + mAdapter.getItem(position).getString("receta"), JSONManager.HTTPMethod.Delete);
                            JsonObjectRequest myRequest = new JsonObjectRequest(Method.DELETE, gurl, null, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    if (JSONManager.hasValueInObject(response, "estatus", "OK")) {
                                        GoogleAnalytics.sendEventToGoogleAnalitycs("usuario", "listasuper", "borrar", (long) -1, null);
                                        Toast.makeText(getContext(), getString(R.string.ingredient_cookbook_error), Toast.LENGTH_SHORT).show();
                                        load(true, false, true);
                                    } else if (JSONManager.hasValueInObject(response, "estatus", "Error"))
                                        try {
                                            Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
                                        } catch (JSONException e) {
                                        }

                                }

                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    Tools.toast(getActivity(), getString(R.string.ingredient_delete_cookbook_error));
                                }
                            });
                            MelveVio.getInstance().addToRequestQueue(myRequest, MelveVio.Requests.DELETE_COOKBOOK_SUPER_LIST_REQUEST);
                        } catch (JSONException e) {
                        }
                    }

                }, getString(R.string.action_cancel), new DialogInterface.OnClickListener() {//Cancela

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

        } else if (mAdapter.getItemViewType(position) == 0) {
            Log.e("itemCheckbox", mAdapter.getItem(position).toString());
            CheckBoxView checkBox = view.findViewById(R.id.ingredient_checkbox);
            if (view.getId() == R.id.ingredient_checkbox) {
                checkBox.setChecked(!checkBox.isChecked());
                // Only rows whose extra is "2" pass statusListener, so only those trigger a reload
                // after the status change.
                SuperListAdapter.setStatus(getActivity(), mAdapter.getItem(position), checkBox, mAdapter, JSONManager.hasValueInObject(mAdapter.getItem(position), "extra", "2") ? statusListener : null, listMode);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}

/*
 * Shows a paged grid of recipes, tips, cookbooks, favorites or collection entries, with the kind
 * of list chosen by the integer adapterMode that getInstance stores in the arguments. onCreate
 * settles the key, title, request tag and analytics event; onCreateView then fires two side
 * requests whose replies land in the static top_recipe and classification_recipe, and setup builds
 * the grid and calls init, which calls load. load gets data for resolvePrimaryUrl's address from a
 * bundled raw file, the response cache, the local favorites table or a Volley request, and its
 * successful paths end in show. show may redirect to a "virtual" key, builds a
 * ClasificationAdapter, and attaches endless-scroll paging and click handling. The context menu
 * deletes an entry from a collection or from favorites and then reloads; static fields such as
 * mTitle, keys and link are shared by every instance.
 */
package com.melvevio.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melvevio.Aplication.AppConstants;
import com.melvevio.Utils.KiwiLog;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.adapter.ClasificationAdapter;
import com.melvevio.adapter.RecyclerGridAdapter;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseFragment;
import com.melvevio.billing.IabHelper;
import com.melvevio.composite.DataBaseHelper;
import com.melvevio.composite.EndlessRecyclerOnScrollListeners;
import com.melvevio.composite.Login;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.LocaleHelper;
import com.melvevio.framework.Tools;
import com.renvovel.MelveVio;
import com.renvovel.MainActivity;
import com.renvovel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows list of cookbook, categories, favorites or collections
 */
public class ClasificationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<JSONArray>, Response.ErrorListener {

    /**
     * Used only as the message text of the log call in onCreate.
     */
    private static final String KIWI_TAG = "ClasificationFragment";

    /**
     * resolvePrimaryUrl returns this marker instead of a network address in subclassification
     * mode, where load renders the items handed over in MelveVio.LeftItems rather than fetching a
     * page.
     */
    public static final String SUBCLASIFICATION_DATA_BOUNDARY = "subclasification";
    public static final String TMP_DATA_CLASIFICATION = "tmpData";
    /**
     * Key of the shown list. It is never null after onCreate, because an absent argument becomes
     * "". It goes into every URL, is compared with the fixed key 888888 to switch to the bundled
     * file, and can be replaced by a "virtual" key in show.
     */
    public String mClave = "";
    public String path_Clasification = "";
    /**
     * Holds one of the Clasification mode constants. It decides the URL, request tag, menu,
     * adapter constructor and analytics event, and show can switch it to 1 at runtime.
     */
    private int adapterMode = 0;
    /**
     * Sort code sent in the feed URLs. It starts as "nuevo"; the options menu and the ordering row
     * set it to "1", "2" or "3". It survives recreation through onSaveInstanceState.
     */
    public String mFilter = "nuevo";
    /**
     * Passed unchanged into every adapter and recipe intent built here.
     */
    private boolean isPurchased = false;
    /**
     * Volley tag for the main and pagination requests, set by resolveTag. load cancels it before
     * each new load and onDestroy cancels it. It stays null for a mode that the switch does not
     * list.
     */
    private String requestTag;
    /**
     * Counts the rows appended by commonScroll paging and decides where ad rows go. setup resets
     * it to 0 for each new view.
     */
    private int itemCount = 0;
    private boolean changeOrdering = false;
    /**
     * Static list of purchase entries, read through getPurchasesCache when a pagination entry is
     * marked "adpremium".
     */
    static JSONArray cache;
    /**
     * Static, so one instance's side request can overwrite what another instance sees. onCreate
     * resets both objects to empty, and only the onCreateView callbacks fill them.
     */
    public static JSONObject top_recipe;
    /**
     * The reply to the classification-info request; show reads its "shorttitle" to replace a
     * placeholder title.
     */
    public static JSONObject classification_recipe;
    /**
     * Grid with 6 spans on phones and 12 on tablets; the span lookup in setup decides how many
     * spans each row takes.
     */
    GridLayoutManager layoutManager;
    /**
     * The paging listener currently attached to the list. show removes it before rebuilding, so
     * repeated loads do not stack listeners.
     */
    EndlessRecyclerOnScrollListeners mScrollListener;
    private List<Object> recyclerViewItems = new ArrayList<Object>();
    /**
     * Captured in onCreateOptionsMenu so that later filter changes can refresh the menu through
     * ActionBarUtils.updateFilter; it is null until the options menu has been created.
     */
    Menu menu;
    View rootView;
    ClasificationAdapter mAdapter;
    /**
     * Static copy of mClave, set on every non-file load and passed to the adapter built in show.
     */
    public static String keys = "";
    /**
     * Static; it is overwritten only when the arguments contain "link", so otherwise it keeps the
     * value of an earlier instance. The tip modes build their info URL from it.
     */
    public static String link = "";
    ImageView saveDataBase;
    /**
     * Replacement key read from the response or from the arguments; show loads it in place of
     * mClave.
     */
    private String virtual = null;
    /**
     * Static title shared by all instances. onCreate resolves it, and show replaces it with the
     * server's "shorttitle" when it still holds the placeholder category text.
     */
    public static String mTitle = "";
    /**
     * Removes the long-pressed entry from a collection or from favorites. It needs a connection, a
     * login and a non-empty mClave. The collection action gets collection texts and request tag;
     * any other item id gets the favorites ones. The DELETE path is token/mClave/entry key, e.g.
     * T/42/7 for token T, list 42 and entry 7.
     */
    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        if (!InternetConnection.isOnline(getActivity())) {
            Tools.toast(getActivity(), getString(R.string.no_internet_connection));
            return super.onContextItemSelected(item);
        }

        if (!Login.isLogged(getActivity())) {
            Tools.toast(getActivity(), getString(R.string.login_for_action_required));
            return super.onContextItemSelected(item);
        }

        // With no list key there is nothing to delete from, so the event is consumed without a
        // request.
        if (TextUtils.isEmpty(mClave)) {
            return true;
        }

        // Stays -1 when getPosition throws, and then nothing is sent.
        int position = -1;
        try {
            position = mAdapter.getPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (position != -1) {
            JSONObject data = mAdapter.mItems.get(position).getItem();
            String key = "";

            // The entry key is taken from "k" and, failing that, from "clave". When neither is
            // valid it stays "", so the path ends in a slash.
            if (JSONManager.hasValidKey(data, "k")) {
                try {
                    key = data.getString("k");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (JSONManager.hasValidKey(data, "clave")) {
                try {
                    key = data.getString("clave");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            String url = Api.url("coleccionreceta", Login.getToken(getActivity()) + "/" + mClave + "/" + key, JSONManager.HTTPMethod.Delete);
            Log.e("url", url);
            // The dialog is shown before the request is queued, and both callbacks dismiss it.
            final ProgressDialog dialog = Tools.getActionProgressIndicator(getActivity(), null, getString(item.getItemId() == R.id.action_remove_cookbook_from_collection ? R.string.message_delete_cookbook_from_collection : R.string.message_delete_cookbook_from_favorites));
            dialog.show();
            JsonObjectRequest eliminar = new JsonObjectRequest(Request.Method.DELETE, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    dialog.dismiss();
                    // Only "estatus" equal to "OK" counts as success. "Error" shows the server's
                    // "message", and any other value just closes the dialog.
                    if (JSONManager.hasValueInObject(response, "estatus", "OK")) {
                        GoogleAnalytics.sendCustomEventToFirebase(getContext(), "see_collection", "favoritos", null);
                        MelvevioUtils.broadcastUpdateNavigation(getActivity(), false);
                        Tools.toast(getActivity(), getString(item.getItemId() == R.id.action_remove_cookbook_from_collection ? R.string.message_delete_cookbook_from_collection_success : R.string.message_delete_cookbook_from_favorites_success));
                        // Reloads the list without a progress indicator or a connection check so
                        // that the removed entry disappears.
                        load(false, false, false);
                        if (item.getItemId() == R.id.action_remove_cookbook_from_collection) {
                            // RESULT_OK lets the activity that opened this screen see that the
                            // collection changed.
                            getActivity().setResult(Activity.RESULT_OK);

                            // The header count is updated locally instead of refetched. With
                            // "recetas" 5 it becomes 4, "nombre" is rebuilt with
                            // getCookBookHow(4), and the intent extra "cantidadrecetas" becomes
                            // "4". A count of 1, or a missing count read as 0, leaves the header
                            // unchanged.
                            if (mAdapter.collectionDetailHeader != null) {
                                JSONObject object = mAdapter.collectionDetailHeader.getItem();
                                int total = 0;
                                try {
                                    total = object.getInt("recetas");
                                } catch (JSONException e) {

                                }

                                if (total > 1) {
                                    try {
                                        total--;
                                        object.put("nombre", MelvevioUtils.getCookBookHow(getActivity(), total));
                                        object.put("recetas", total);
                                        getActivity().getIntent().putExtra("cantidadrecetas", "" + total);
                                        mAdapter.notifyDataSetChanged();
                                    } catch (JSONException e) {
                                    }
                                }
                            }
                        }
                    } else if (JSONManager.hasValueInObject(response, "estatus", "Error")) {
                        try {
                            Tools.toast(getActivity(), response.getString("message"));
                        } catch (JSONException e) {
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog.dismiss();
                    Tools.toast(getActivity(), getString(item.getItemId() == R.id.action_remove_cookbook_from_collection ? R.string.message_delete_cookbook_from_collection_error : R.string.message_delete_cookbook_from_favorites_error));
                }
            });

            // The two tags used here are among those that onDestroy cancels.
            MelveVio.getInstance().addToRequestQueue(eliminar, item.getItemId() == R.id.action_remove_cookbook_from_collection ? MelveVio.Requests.REMOVE_COOKBOOK_FROM_COLLECTION_REQUEST : MelveVio.Requests.REMOVE_COOKBOOK_FROM_FAVORITES_REQUEST);
        }
        return super.onContextItemSelected(item);
    }

    public String getClave() {
        return mClave;
    }

    /**
     * Changing the key does not reload; the next load picks it up through resolvePrimaryUrl.
     */
    public void setClave(String mClave) {
        this.mClave = mClave;

    }

    /**
     * Cancels this screen's main tag, both delete tags and the two side-request tags before the
     * view goes away, so their callbacks do not touch a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        MelvevioUtils.cancelRequests(requestTag,
                MelveVio.Requests.REMOVE_COOKBOOK_FROM_FAVORITES_REQUEST,
                MelveVio.Requests.REMOVE_COOKBOOK_FROM_COLLECTION_REQUEST,
                MelveVio.Requests.LOAD_CLASIFICATION_INFOCLASIFICATION,
                MelveVio.Requests.LOAD_CLASIFICATION_TOP);

        // The extra-data tag is cancelled only in favorites and my-cookbooks modes.
        if (adapterMode == Clasification.FAVORITES || adapterMode == Clasification.MY_COOKBOOKS) {
            MelvevioUtils.cancelRequests(MelveVio.Requests.CLASIFICATION_EXTRA_DATA_REQUEST);
        }

        super.onDestroy();
    }

    /**
     * Builds the arguments that onCreate reads. Empty strings and negative modes are left out, so
     * onCreate falls back to "" for key and title and to mode 0. isPurchased is always stored.
     */
    public static ClasificationFragment getInstance(String mTittle, String mClave, int adapterMode, String chef, String link, boolean isPurcheased, String virtual) {
        ClasificationFragment myFragment = new ClasificationFragment();

        Bundle args = new Bundle();

        // The argument key is "mTitle" even though the parameter is spelled mTittle.
        if (!TextUtils.isEmpty(mTittle)) {
            args.putString("mTitle", mTittle);
        }

        if (!TextUtils.isEmpty(mClave)) {
            args.putString("mClave", mClave);
        }

        if (adapterMode >= 0) {
            args.putInt("adapterMode", adapterMode);
        }

        if (!TextUtils.isEmpty(chef)) {
            args.putString("chef", chef);
        }

        if (!TextUtils.isEmpty(link)) {
            args.putString("link", link);
        }

        if (!TextUtils.isEmpty(virtual)) {
            args.putString("virtual", virtual);
        }

        // Stored unconditionally, so an absent value reads back as false.
        args.putBoolean("isPurchased", isPurcheased);
        myFragment.setArguments(args);

        return myFragment;
    }

    /**
     * The order matters. Saved state is read first and the arguments are read after it, then the
     * title rules are applied, and only then are the tag and analytics resolved, because both
     * depend on the final adapterMode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("instantiated in ", KIWI_TAG);

        top_recipe = new JSONObject();
        classification_recipe = new JSONObject();

        // A recreated fragment still has its arguments, so key, mode, title and purchase flag are
        // overwritten again below; in that case only mFilter comes from saved state.
        if (savedInstanceState != null) {
            mClave = savedInstanceState.getString("mClave");
            mTitle = savedInstanceState.getString("mTitle");
            adapterMode = savedInstanceState.getInt("adapterMode");
            mFilter = savedInstanceState.getString("mFilter");
            isPurchased = savedInstanceState.getBoolean("isPurchased");
        }

        // Null key and title become "" so that later equals and isEmpty calls on them cannot
        // throw.
        if (getArguments() != null) {
            mClave = getArguments().getString("mClave");
            if (TextUtils.isEmpty(mClave)) {
                mClave = "";
            }

            adapterMode = getArguments().getInt("adapterMode", 0);

            mTitle = getArguments().getString("mTitle");
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = "";
            }

            isPurchased = getArguments().getBoolean("isPurchased", false);

        }

        // link is assigned only when the argument exists, so a fragment without one reuses the
        // static value left by another instance.
        if (getArguments() != null && getArguments().containsKey("link")) {
            link = getArguments().getString("link");
        }

        // Favorites and my-cookbooks always get their fixed titles. Classification,
        // classification-cookbooks and collection-detail modes get a default only when no title
        // was passed; other modes keep "".
        if (adapterMode == Clasification.FAVORITES) {
            mTitle = getString(R.string.title_favorites);
        } else if (adapterMode == Clasification.MY_COOKBOOKS) {
            mTitle = getString(R.string.title_my_cookbooks);
        } else if (TextUtils.isEmpty(mTitle)) {
            if (adapterMode == Clasification.CLASIFICATION || adapterMode == Clasification.CLASIFICATION_COOKBOOKS) {
                mTitle = getString(R.string.title_clasification);
            } else if (adapterMode == Clasification.COLLECTION_DETAIL) {
                mTitle = getString(R.string.title_collection);
            }
        }

        //Resolve tag
        resolveTag();
        //Resolve analytics
        resolveAnalytics();
    }

    /**
     * Picks the Volley tag for the current mode. Both tip modes share TIP_REQUEST, so cancelling
     * one also cancels the other, and an unlisted mode leaves requestTag null.
     */
    private void resolveTag() {
        switch (adapterMode) {
            case Clasification.CLASIFICATION:
                requestTag = MelveVio.Requests.CLASIFICATION_REQUESTV6;
                break;
            case Clasification.CLASIFICATION_COOKBOOKS:
                requestTag = MelveVio.Requests.CLASIFICATION_COOKBOOKS_REQUEST;
                break;
            case Clasification.COLLECTION_DETAIL:
                requestTag = MelveVio.Requests.CLASIFICATION_COLLECTION_DETAIL_REQUEST;
                break;
            case Clasification.FAVORITES:
                requestTag = MelveVio.Requests.CLASIFICATION_FAVORITES_REQUEST;
                break;
            case Clasification.MY_COOKBOOKS:
                requestTag = MelveVio.Requests.CLASIFICATION_MY_COOKBOOKS_REQUEST;
                break;
            case Clasification.CHEF_COOKBOOKS:
                requestTag = MelveVio.Requests.CLASIFICATION_CHEF_COOKBOOKS_REQUEST;
                break;
            case Clasification.ANOTHER_CHEF_COOKBOOKS:
                requestTag = MelveVio.Requests.CLASIFICATION_ANOTHER_CHEF_COOKBOOKS_REQUEST;
                break;
            case Clasification.ANOTHER_COLLECTION_DETAIL:
                requestTag = MelveVio.Requests.CLASIFICATION_ANOTHER_COLLECTION_DETAIL_REQUEST;
                break;
            case Clasification.CLASIFICATION_SUBCLASIFICATIONS:
                requestTag = MelveVio.Requests.CLASIFICATION_SUBCLASIFICATIONS_REQUEST;
                break;
            case Clasification.CLASIFICATION_TIP:
                requestTag = MelveVio.Requests.TIP_REQUEST;
                break;
            case Clasification.CLASIFICATION_TIP_FAMILY:
                requestTag = MelveVio.Requests.TIP_REQUEST;
                break;
            default:
                break;
        }
    }

    /**
     * Sends one screen event per mode; modes that are not listed send none. The two classification
     * modes need non-null arguments, because they read "link" from them directly.
     */
    private void resolveAnalytics() {
        switch (adapterMode) {
            case Clasification.CLASIFICATION:
                // The event label is mClave, or the "link" argument when the key is empty, or ""
                // when neither is present.
                String key = "";
                if (getArguments().containsKey("link")) {
                    key = getArguments().getString("link");
                }
                GoogleAnalytics.sendCustomEventToFirebase(getContext(), "see_clasification", "coleccion", mClave.isEmpty() ? key : mClave);
                break;
            case Clasification.CLASIFICATION_COOKBOOKS:
                key = "";
                if (getArguments().containsKey("link")) {
                    key = getArguments().getString("link");
                }
                GoogleAnalytics.sendCustomEventToFirebase(getContext(), "see_clasification", "coleccion", mClave.isEmpty() ? key : mClave);
                break;
            case Clasification.FAVORITES:
                GoogleAnalytics.sendCustomEventToFirebase(getContext(), "see_clasification", "favoritos", null);
                break;
            case Clasification.MY_COOKBOOKS:
                GoogleAnalytics.sendCustomEventToFirebase(getContext(), "see_clasification", "misrecetas", null);
                break;
            case Clasification.ANOTHER_CHEF_COOKBOOKS:
                GoogleAnalytics.sendCustomEventToFirebase(getContext(), "see_clasification", "recetas", null);
                break;
            case Clasification.ANOTHER_COLLECTION_DETAIL:
                GoogleAnalytics.sendCustomEventToFirebase(getContext(), "see_clasification", "coleccion", null);
                break;
        }
    }

    /**
     * Inflates the layout with a theme chosen at runtime, then fires two side requests and hands
     * the view to setup. Dark mode gives Pro_Dark for pro clients and Dark_Theme for others; light
     * mode always uses Melvevio.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int style;
        if (AppConstants.INSTANCE.darkModeIsActive( getResources().getConfiguration() )) {
            if (clientPro(getContext())){
                style = R.style.Pro_Dark;
            } else {
                style = R.style.Dark_Theme;
            }
        } else {
            style =  R.style.Melvevio;
        }

        // Cloning the inflater with a ContextThemeWrapper makes the layout use the chosen theme
        // instead of the activity's theme.
        LayoutInflater inflaterM = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), style));
        rootView = inflaterM.inflate(R.layout.activity_single_6, container, false);

        // Requests page 1 of the top list with the current filter. The tip, tip-family and recipe
        // variants differ only in the feed name.
        String url = "";
        try {
            if (adapterMode == Clasification.CLASIFICATION_TIP) {
                url = Api.getUrlV6("feed","tipclasificaciontop", mClave, mFilter, 1, getActivity());
            } else if (adapterMode == Clasification.CLASIFICATION_TIP_FAMILY) {
                url = Api.getUrlV6("feed","tipfamiliatop", mClave, mFilter, 1, getActivity());
            } else {
                url = Api.getUrlV6("feed","recetaclasificaciontop", mClave, mFilter, 1, getActivity());
            }

            // The reply only replaces top_recipe and failures are only logged, so the empty object
            // from onCreate remains when the call fails.
            JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.POST, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                top_recipe = response;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("errores", error.toString());
                }
            });

            MelveVio.getInstance().addToRequestQueue(jsonArrayRequest, MelveVio.Requests.LOAD_CLASIFICATION_TOP);
            //Get info for clasification

            url = "";
            // Both tip modes fetch their info by the static link, while the other modes fetch it
            // by mClave.
            if (adapterMode == Clasification.CLASIFICATION_TIP) {
                url = Api.getUrlV6("tipfamily", link, null, null, 0,getActivity());
            } else if (adapterMode == Clasification.CLASIFICATION_TIP_FAMILY) {
                url = Api.getUrlV6("tipfamily", link, null, null, 0,getActivity());
            } else {
                url = Api.getUrlV6("recipeclassification", null, mClave, null, 0,getActivity());
            }

            // show reads classification_recipe whenever it runs, so it may or may not see this
            // reply, depending on which request finishes first.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                classification_recipe = response;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("errores", error.toString());
                }
            });

            // Any exception while building either request is swallowed, and setup still runs, so
            // the main list loads even without the side data.
            MelveVio.getInstance().addToRequestQueue(jsonObjectRequest, MelveVio.Requests.LOAD_CLASIFICATION_INFOCLASIFICATION);

        } catch (Exception E) {

        }

        //Call setup method.
        setup(rootView, savedInstanceState);

        return rootView;
    }

    /**
     * Sets the title and chooses the menu by mode. Anything not listed gets the global menu;
     * classification, classification-cookbooks and subclassification share the classification
     * menu, and favorites gets an empty one.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
        //Set default title in Action bar.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null &&  adapterMode != Clasification.ANOTHER_CHEF_COOKBOOKS) {

            // For the fixed key 888888 the title comes from a string resource instead of mTitle.
            // Other-chef-cookbooks mode keeps its own title.
            ActionBarUtils.setTitle(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(), mClave.equals(String.valueOf(888888)) ? getResources().getString(R.string.huaweiTag) : mTitle, 0, false);
        }

        int resource = R.menu.global;

        if (adapterMode == Clasification.CLASIFICATION || adapterMode == Clasification.CLASIFICATION_COOKBOOKS) {
            resource = R.menu.clasificacion;
        } else if (adapterMode == Clasification.FAVORITES) {
            resource = R.menu.empty;
        } else if (adapterMode == Clasification.MY_COOKBOOKS) {
            resource = R.menu.my_cookbooks;
        } else if(adapterMode == Clasification.CLASIFICATION_SUBCLASIFICATIONS){
            resource = R.menu.clasificacion;
        }

        // updateFilter runs after inflation so that the new menu items reflect the current sort
        // state.
        inflater.inflate(resource, menu);
        ActionBarUtils.updateFilter(getResources(), menu);
    }

    /**
     * Returns the static cache. It may be null, and the paging code checks for that before picking
     * a banner.
     */
    public JSONArray getPurchasesCache(){
        return cache;
    }

    /**
     * Tints the my-cookbooks icon white and wires the search view so that the advanced-search
     * button is visible only while search is expanded.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        //Apply white color icon when toolbar background is a color.
        MelvevioUtils.applyColorFilterToActionView(getActivity(), menu.findItem(R.id.action_my_cookbooks), android.R.color.white);

        // A null result means this menu has no search item, and then the expand listener is not
        // installed.
        MenuItem searchItem = MelvevioUtils.initGlobalSearchView(getActivity(),menu, null, this.mSearchView);

        //Show advanced search item only when search view is expanded.
        if (searchItem != null) {
            final MenuItem as = menu.findItem(R.id.action_advanced_search_button);

            MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    if (as != null) {
                        MenuItemCompat.setShowAsAction(as, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
                        as.setVisible(true);
                    }
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    if (as != null) {
                        MenuItemCompat.setShowAsAction(as, MenuItemCompat.SHOW_AS_ACTION_NEVER);
                        as.setVisible(false);
                    }
                    return true;
                }
            });

            // The button starts hidden because the search view starts collapsed.
            if (as != null) {
                as.setVisible(false);
            }
        }

        super.onPrepareOptionsMenu(menu);

    }

    /**
     * Handles the sort items and three navigation actions. Sorting compares a local filter with
     * the field and reloads only when they differ.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clicks within 1000 ms of the previous one are ignored and return false, e.g. a second
        // tap 400 ms after the first does nothing.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // The local variable shadows the field. An item that is neither a sort nor a handled
        // action keeps "nuevo", so with the field at "1" it resets the sort and reloads.
        String mFilter = "nuevo";

        // Handle item selection
        int id = item.getItemId();

        item.setChecked(item.isChecked());

        ActionBarUtils.updateFilter(getResources(), menu);

        // Search items are left to the search view itself.
        if (id == R.id.action_search) {
            return true;
        } else if (id == R.id.action_sort_newest) {
            mFilter = "1";
        } else if (id == R.id.action_sort_most_commented) {
            mFilter = "2";
        } else if (id == R.id.action_sort_most_recommended) {
            mFilter = "3";
        } else if (id == R.id.action_my_cookbooks) {
            // The drawer is switched only when the host is MainActivity, but the click counts as
            // handled either way.
            if (getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                activity.getNavigationDrawerFragment().select(8, R.id.fragment_upload_cookbook);
                if (activity.getNavigationDrawerFragment().getDrawerAdapter() != null) {
                    activity.getNavigationDrawerFragment().getDrawerAdapter().notifyDataSetChanged();
                }
            }
            return true;
        } else if (id == R.id.action_advanced_search_button) {
            // Focus is cleared first so the keyboard closes before the advanced search opens. The
            // open happens only in a Clasification host.
            if (mSearchView != null) {
                mSearchView.clearFocus();
            }
            if (getActivity() instanceof Clasification) {
                MelvevioUtils.broadcastCloseKeyBoard(getActivity());
                ((Clasification) getActivity()).openAdvancedSearch();
            }
            return true;
        }

        // The subtitle shows the chosen item's title even when the sort does not change.
        ActionBarUtils.setSubTitle(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(), item.getTitle().toString(), 0);
        // Example: with the field at "nuevo", choosing most-commented gives "2", so the field
        // becomes "2" and a load with progress and connection check follows.
        if (!TextUtils.equals(mFilter, this.mFilter)) {
            this.mFilter = mFilter;
            showProgress();
            load(false, true, true);
        }
        return true;
    }

    /**
     * Builds the grid, the swipe refresh and the span rules, then starts the first load. itemCount
     * is reset so that ad placement restarts for the new list.
     */
    @Override
    public void setup(View rootView, Bundle savedInstanceState) {
        initViews(rootView);

        initDefaultSwipe(rootView, this);

        itemCount = 0;
        mRecyclerView = rootView.findViewById(R.id.recycler_view);

        // Tablets get 12 spans and phones 6. Both numbers divide by 2, 3 and 4, which the span
        // sizes below rely on.
        if (BaseActivity.isTablet(getContext())) {
            layoutManager = new GridLayoutManager(getContext(), 12);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 6);
        }

        mRecyclerView.setLayoutManager(layoutManager);

        // The lookup reads mAdapter, which is only consulted once show has attached an adapter.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_BANNER_AD ||
                        mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_TITLE ||
                        mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_CLASSIFICATION ||
                        mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_RECIPECLASIFICATION ||
                        mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_CONTEST) {
                    // Banner, title, classification, recipe-classification and contest rows take
                    // the whole width.
                    return layoutManager.getSpanCount();
                } else if (mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_ORDERING) {
                    // Ordering rows take 4 of 12 or 2 of 6 spans, so three fit in a row on either
                    // device.
                    if (BaseActivity.isTablet(getContext())) {
                        return 4;
                    } else {
                        return 2;
                    }
                }
                // Any other row takes 3 spans: 12 / 3 gives four per row on tablets and 6 / 3
                // gives two on phones.
                return 3;
            }

        });

        init();
    }

    /**
     * First load: shows progress and loads with the progress and connection-check flags set.
     */
    public void init() {
        showProgress();
        load(false, true, true);
    }

    /**
     * Requires the host to be a BaseActivity; any other host makes the cast throw.
     */
    public IabHelper getPurchasesHelper() {
        return ((BaseActivity) getActivity()).getPurchasesHelper();
    }

    /**
     * Renders one loaded result. A null result shows the no-items message. Otherwise it sets
     * titles and bar colours, may redirect to a virtual key and return, works out the size and
     * paging flag, builds the adapter for the mode, and finally sets up the ad.
     */
    public void show(final JSONObject result) {
        // The placeholder title is replaced only in classification mode and only while the
        // activity is attached; a reply without "shorttitle" throws and leaves the title
        // unchanged.
        if (mTitle.equals("Categor\u00eda") && adapterMode == Clasification.CLASIFICATION && getActivity() != null) {
            try {
                if (classification_recipe != null) {
                    mTitle = classification_recipe.getString("shorttitle");
                    ActionBarUtils.setTitle(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(), mTitle == null ? "" : mTitle, 0, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            new ClasificationAdapter(getActivity(), top_recipe, classification_recipe, 16, adapterMode, isPurchased, mTitle, keys);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A null result skips all rendering and falls through to the no-items message at the end.
        if (result != null) {
            // The old listener is detached before a new adapter is built, so pages of an earlier
            // list cannot be appended to this one.
            if (mScrollListener != null) {
                mRecyclerView.removeOnScrollListener(mScrollListener);
                mScrollListener = null;
            }

            try {
                // Both "n" and "nombre" are tried, so when a result has both the "nombre" title
                // set below wins; a missing key only logs.
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null &&  adapterMode != Clasification.ANOTHER_CHEF_COOKBOOKS) {
                    ActionBarUtils.setTitle(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(), result.getString("n"), 0, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null &&  adapterMode != Clasification.ANOTHER_CHEF_COOKBOOKS) {
                    ActionBarUtils.setTitle(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(), result.getString("nombre"), 0, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Dark mode paints the bar black, and pro clients then override it with the pro
            // colour, a sticky immersive flag and a matching status bar colour.
            try {
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null){
                    //Set background to Actionbar when dark mode is enabled
                    if (AppConstants.INSTANCE.darkModeIsActive( getContext().getResources().getConfiguration() )) {
                        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_black)));
                    }

                    if (clientPro(getContext())){
                        ((AppCompatActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.name_color_pro)));
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.name_color_pro));
                    }
                }
            } catch (Exception e) {
                KiwiLog.INSTANCE.e("errorDecored", e.toString());
            }

            // When the response has no usable "virtual" key, a "virtual" argument is used instead.
            // When it has one, that key is used. Either way the list is reloaded under the new key
            // and this call stops before building an adapter.
            if (result.isNull("virtual") || !JSONManager.hasValidKey(result, "virtual")) {

                // The argument is removed before reloading, so it triggers only one redirect; the
                // reloaded result cannot loop through this branch again.
                if (getArguments().containsKey("virtual") && !TextUtils.isEmpty(getArguments().getString("virtual"))) {

                    try {
                        // Mode becomes 1 and mClave the virtual key, and the menu is rebuilt for
                        // the new mode; requestTag stays as resolved in onCreate.
                        virtual = getArguments().getString("virtual");
                        getArguments().remove("virtual");
                        adapterMode = 1;
                        mClave = virtual;
                        getActivity().supportInvalidateOptionsMenu();
                        load(false, true, true);
                        return;
                    } catch (Exception e) {

                    }

                }

            } else {
                Log.e("virtual", "no es nulo");
                try {
                    virtual = result.getString("virtual");

                    Log.e("virtual", virtual);
                    adapterMode = 1;
                    mClave = virtual;
                    Log.e("virtual", mClave);
                    getActivity().supportInvalidateOptionsMenu();
                    load(false, true, true);
                    return;
                } catch (Exception e) {

                }
            }

            // size decides hasMore. It is taken from "cantidadsubclasificaciones", then "total",
            // then "cantidadrecetas", each tried only while size is still 0.
            try {
                int size = 0;

                try {
                    size = result.getInt("cantidadsubclasificaciones");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //Adapters >>>
                //1 - Cookbooks/Recetas/arrayjson
                //2 - CollectionDetail/payloadJson
                //3 - Favorites/arrayjson
                //4 - MyCookbooks/arrayjson
                //6 - ChefCookbooks
                //7 - anotherChefCookbooks
                //8 - anotherCollectionsDetail//
                //9 - subclasification

                //Get size or number of subclasifications
                try {
                    size = result.getInt("cantidadsubclasificaciones");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //Get size or number of total of recipes for sort options
                if (size == 0) {
                    // The counts arrive as strings and are parsed; a missing or non-numeric value
                    // leaves size at 0.
                    try {
                        size = Integer.parseInt(result.getString("total"));
                    } catch (Exception e) {

                    }
                }

                if (size == 0) {
                    try {
                        size = Integer.parseInt(result.getString("cantidadrecetas"));
                    } catch (Exception e) {

                    }
                }

                // In the array-based modes the length of "array" replaces any count, and a missing
                // "array" throws into the no-items catch below.
                if (adapterMode == Clasification.CLASIFICATION_COOKBOOKS || adapterMode == Clasification.ANOTHER_COLLECTION_DETAIL || adapterMode == Clasification.ANOTHER_CHEF_COOKBOOKS || adapterMode == Clasification.FAVORITES || adapterMode == Clasification.MY_COOKBOOKS || adapterMode == Clasification.CLASIFICATION_SUBCLASIFICATIONS) {
                    size = result.getJSONArray("array").length();
                }

                // Example: "total" of "25" gives 25, so more pages are expected; an array of 7
                // gives 7, so paging stops.
                hasMore = size >= 10;

                // Collection detail counts its "payload" entries instead of size.
                final int count = adapterMode == Clasification.COLLECTION_DETAIL ? result.getJSONArray("payload").length() : size;

                // Three paths: a non-empty list outside collection detail, collection detail at
                // any count, and any other empty result, which still gets an object-based adapter
                // but no paging listener.
                if (count > 0 && adapterMode != Clasification.COLLECTION_DETAIL) {

                    // The array modes build the adapter from "array" and page with array requests;
                    // the listener is created only if none is attached.
                    if (adapterMode == Clasification.CLASIFICATION_COOKBOOKS || adapterMode == Clasification.FAVORITES || adapterMode == Clasification.MY_COOKBOOKS || adapterMode == Clasification.ANOTHER_CHEF_COOKBOOKS || adapterMode == Clasification.ANOTHER_COLLECTION_DETAIL || adapterMode == Clasification.CLASIFICATION_SUBCLASIFICATIONS) {
                        try {

                            mAdapter = new ClasificationAdapter(getActivity(), result.getJSONArray("array"), 16, null, adapterMode, isPurchased);
                        } catch (Exception e) {
                        }

                        if (mScrollListener == null) {
                            mScrollListener = new EndlessRecyclerOnScrollListeners(layoutManager) {
                                @Override
                                public void onLoadMore(int current_page) {
                                    // Nothing is requested once hasMore is false, so a short page
                                    // ends paging.
                                    if (hasMore) {
                                        try {
                                            // The page number comes from the row count minus one
                                            // instead of current_page, e.g. 16 rows ask for page
                                            // 15. If resolving throws, the previous mUrl is used.
                                            mUrl = resolvePrimaryUrl(mAdapter.mItems.size() - 1);
                                        } catch (Exception e) {

                                        }
                                        JsonArrayRequest paginationRequest = new JsonArrayRequest(mUrl, new Response.Listener<JSONArray>() {
                                            @Override
                                            public void onResponse(JSONArray _result) {
                                                // Clearing the inherited loading flag lets the
                                                // scroll listener fire again for the next page.
                                                loading = false;
                                                try {
                                                    for (int i = 0; i < _result.length(); i++) {
                                                        // Entries with "adpremium" 1 are replaced by a
                                                        // random entry from the purchase cache as a banner
                                                        // row. With a null or empty cache they add no row,
                                                        // and all other entries become recipe rows.
                                                        if (JSONManager.hasValueInObject(_result.getJSONObject(i), "adpremium", 1)) {

                                                            if (getPurchasesCache() != null && getPurchasesCache().length() > 0){
                                                                JSONObject object = getPurchasesCache().getJSONObject(new Random().nextInt(getPurchasesCache().length()));
                                                                if (object != null){
                                                                    mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(object, false, 0, 0).isBanner());
                                                                }
                                                            }

                                                        } else {
                                                            mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(_result.getJSONObject(i), false, 0, 0).isReceta());
                                                        }
                                                    }

                                                    // Another page is expected only when this one had at
                                                    // least 10 entries; a JSON error stops paging.
                                                    hasMore = _result.length() >= 10 ? true : false;
                                                    mAdapter.notifyDataSetChanged();

                                                } catch (JSONException e) {
                                                    hasMore = false;
                                                }
                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // Network failures go to the inherited pageFailed
                                                // handler and leave hasMore unchanged.
                                                pageFailed();
                                            }
                                        });
                                        // Queued under requestTag, so the next load or onDestroy
                                        // cancels a page still in flight.
                                        MelveVio.getInstance().addToRequestQueue(paginationRequest, requestTag);
                                    }
                                }
                            };
                            mRecyclerView.addOnScrollListener(mScrollListener);
                        }
                    } else {
                        // The object-based modes give the whole result and the filter to the
                        // adapter and page through commonScroll with object requests.
                        try {
                            mAdapter = new ClasificationAdapter(getActivity(), result, 16, adapterMode, isPurchased, mFilter);
                        } catch (Exception e) {

                        }
                        commonScroll();
                    }

                    // Click handling is attached to whichever adapter was just created.
                    commonListener();

                    if (getActivity() != null) {
                        // The adapter is attached on the UI thread. The second activity check
                        // skips the work when the fragment detached while the runnable waited. The
                        // list is then nudged by 10 pixels and the loaders are hidden.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    mRecyclerView.setAdapter(mAdapter);
                                    mRecyclerView.smoothScrollBy(0, 10);
                                    showMainContainer();
                                    removeLoaders();
                                }
                            }
                        });
                    }
                } else if (adapterMode == Clasification.COLLECTION_DETAIL) {
                    // Collection detail runs directly on the calling thread and clears the loading
                    // flag itself, since paging for it goes through commonScroll.
                    mAdapter = new ClasificationAdapter(getActivity(), result.getJSONArray("payload"), 16, null, adapterMode, isPurchased);
                    commonScroll();
                    commonListener();
                    loading = false;
                    mRecyclerView.setAdapter(mAdapter);
                    showMainContainer();
                    removeLoaders();

                } else {
                    // An empty result outside collection detail still attaches an adapter built
                    // from the whole result, so the screen leaves its loading state.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter = new ClasificationAdapter(getActivity(), result, 16, adapterMode, isPurchased, mFilter);
                                mRecyclerView.setAdapter(mAdapter);
                                mRecyclerView.smoothScrollBy(0, 10);
                                showMainContainer();
                                removeLoaders();
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                // Missing keys such as "array" or "payload" end here and show the no-items
                // message.
                e.printStackTrace();
                showMessage(getString(R.string.message_no_items), false, refreshListener);
            }
        } else {
            // A null result leaves the current adapter in place and only shows the message.
            showMessage(getString(R.string.message_no_items), false, refreshListener);
        }

        // Ads are set up only for non-pro clients and never for the fixed key 888888. The second
        // argument is false only in other-chef-cookbooks mode.
        if (!clientPro(getContext()) && !mClave.equals(String.valueOf(888888))) {
          this.initDefaultAd((AdManagerAdView) rootView.findViewById(R.id.adView), adapterMode != Clasification.ANOTHER_CHEF_COOKBOOKS, getActivity());
        }
    }

    /**
     * Sets fixed margins from a resource, ignoring failures, and installs the click handler. On a
     * click the ordering rows are handled first, then purchase sheets, then premium banners, and
     * last plain recipes, tips and classifications.
     */
    private void commonListener() {
        try {
            mAdapter.setMarginsFixed(getActivity().getResources().getBoolean(R.bool.default_margins_fixed));
        } catch (Exception e) {

        }
        // Every path reads the clicked row from mAdapter.mItems by position, so the adapter must
        // not be swapped between layout and click.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final JSONObject item = mAdapter.mItems.get(position).getItem();

                //Reset mFilter when adapter mode is cookbooks and sort option is changed.
                if (adapterMode == Clasification.CLASIFICATION || adapterMode == Clasification.CLASIFICATION_TIP && mAdapter.isOrdering(position)) {
                    try {

                        // The row's "named" label is compared with the localized filter strings
                        // and mapped to "1", "2" or "3". An unmatched label keeps the current
                        // filter, but the list still reloads without progress.
                        String type = item.getString("named");
                        if (type.equals(getString(R.string.filter_newest))) {
                            mFilter = "1";
                        } else if (type.equals(getString(R.string.filter_most_commented))) {
                            mFilter = "2";
                        } else if (type.equals(getString(R.string.filter_most_recommended))) {
                            mFilter = "3";
                        }

                        changeOrdering = true;

                        ActionBarUtils.updateFilter(getResources(), menu);
                        load(false, false, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Banner rows in classification-cookbooks mode and premium rows in classification
                // mode open the purchase sheet in the child fragment manager instead of
                // navigating.
                if (adapterMode == Clasification.CLASIFICATION_COOKBOOKS && mAdapter.mItems.get(position).isBanner) {
                    Collecctions.PurchaseItem.open(getChildFragmentManager(), item);
                } else if (adapterMode == Clasification.CLASIFICATION && mAdapter.mItems.get(position).isPremiun) {
                    Collecctions.PurchaseItem.open(getChildFragmentManager(), item);
                } else if(mAdapter.mItems.get(position).isBanner && mAdapter.mItems.get(position).isPremiun) {
                    // A row that is both banner and premium opens its subclassification. Items
                    // stored by the adapter are looked up under "k" and then under "clave", and
                    // the "clave" lookup wins when both exist.
                    try {
                        JSONArray aux = null;
                        try {
                            if (mAdapter.getTmpItems().containsKey(item.getString("k")) && mAdapter.getTmpItems().get(item.getString("k")) != null){
                                aux = mAdapter.getTmpItems().get(item.getString("k"));
                                Log.e("clavest9","left" + aux);
                            }
                        } catch (Exception e){

                        }

                        try {
                            if (mAdapter.getTmpItems().containsKey(item.getString("clave")) && mAdapter.getTmpItems().get(item.getString("clave")) != null){
                                aux = mAdapter.getTmpItems().get(item.getString("clave"));
                                Log.e("clavest9","left" + aux);
                            }
                        } catch (Exception e){

                        }

                        Intent recipe;
                        // With stored items, the static hand-off is set before launching, so the
                        // new screen reads them instead of calling a URL.
                        if (aux != null){
                            Log.e("step","9.2");

                            // Static hand-off: load() in mode 9 reads MelveVio.LeftItems instead
                            // of a URL.
                            MelveVio.LeftItems = aux;

                            try {
                                // Two launch attempts follow, one with the "n"/"k"/"total" keys
                                // and one with "nombre"/"clave"/"cantidadrecetas". Each launches
                                // only if every key it reads exists, since a missing key throws
                                // and skips that launch.
                                recipe = Clasification.getIntentWithResult(getActivity(), item.getString("n"), item.getString("k"), item.getString("total"), Clasification.CLASIFICATION_SUBCLASIFICATIONS, getArguments().getString("chef"));
                                MelvevioUtils.startActivityAnimated(getActivity(), recipe);
                            } catch (Exception e){
                            }

                            try {
                                recipe = Clasification.getIntentWithResult(getActivity(), item.getString("nombre"),item.getString("clave"), item.getString("cantidadrecetas"), Clasification.CLASIFICATION_SUBCLASIFICATIONS, getArguments().getString("chef"));
                                MelvevioUtils.startActivityAnimated(getActivity(), recipe);
                            } catch (Exception e){
                            }
                            MelveVio.LeftItems = aux;
                        } else {
                            // Without stored items the row opens in classification-cookbooks mode.
                            // The chef value comes from the "cn" argument, and a missing "nombre"
                            // or "clave" throws into the outer catch and opens nothing.
                            recipe = Clasification.getIntentWithResult(getActivity(),
                                    item.getString("nombre"),
                                    item.getString("clave"),
                                    "9",
                                    Clasification.CLASIFICATION_COOKBOOKS,
                                    getArguments().getString("cn"));

                            // The virtual extra is read from "k" only when "clave" is valid and
                            // not null; the target screen's arguments then carry it into show's
                            // redirect.
                            if (JSONManager.hasValidKey(item, "clave") && !item.isNull("clave")) {
                                try {
                                    recipe.putExtra("virtual", item.getString("k"));
                                } catch (Exception e) {

                                }
                            }

                            try {
                                recipe.putExtra("pa", item.getString("pa"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e("trinng", recipe.toString());
                            MelvevioUtils.startActivityAnimated(getActivity(), recipe);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        //Recipe or classification can be clicked.
                        //User wants to see a classification of recipe.
                        if (item.getString("t").equals("clasificacionreceta")) {
                            // The row's "t" type picks the screen: "clasificacionreceta" opens
                            // another classification list, "tip" opens Article, and every other
                            // type opens Recipe.
                            Intent classification = Clasification.getIntentWithResult(getActivity(), item.getString("n"), item.getString("k"), null, Clasification.CLASIFICATION, null);
                            MelvevioUtils.startActivityAnimated(getActivity(), classification);
                        } else {
                            Intent recipe = new Intent(getActivity(), item.getString("t").equals("tip") ? Article.class : Recipe.class);
                            recipe.putExtra("nombre", item.getString("n"));
                            recipe.putExtra("clave", item.getString("k"));
                            // local is true only for favorites while offline, matching the rows
                            // that load read from the local database.
                            recipe.putExtra("local", adapterMode == Clasification.FAVORITES && !InternetConnection.isOnline(getActivity()));


                            try {
                                // Competition entries of type "creceta" get an extra flag, and
                                // tips also pass their type under "tipo".
                                if(item.getString("t").equals("creceta")){
                                    recipe.putExtra("competition",true);
                                }
                            } catch (JSONException e){

                            }

                            //Just for tips
                            try {
                                if (item.getString("t").equals("tip")) {
                                    recipe.putExtra("tipo", item.getString("t"));
                                }
                            } catch (JSONException e) {

                            }
                            recipe.putExtra("isPurchased", isPurchased);
                            MelvevioUtils.startActivityAnimated(getActivity(), recipe);
                        }
                    } catch (JSONException e) {
                    }

                    // Runs after the block above in every case and always opens Recipe, but only
                    // when the item has both "nombre" and "clave"; otherwise getString throws and
                    // nothing launches.
                    try {
                        Intent recipe = new Intent(getActivity(), Recipe.class);
                        recipe.putExtra("nombre", item.getString("nombre"));
                        recipe.putExtra("clave", item.getString("clave"));
                        recipe.putExtra("local", adapterMode == Clasification.FAVORITES && !InternetConnection.isOnline(getActivity()));
                        recipe.putExtra("isPurchased", isPurchased);
                        MelvevioUtils.startActivityAnimated(getActivity(), recipe);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * Pages object responses with GET requests routed through Api.route, appending the "payload"
     * entries that carry "n" and interleaving ad rows for non-pro clients. hasMore follows the
     * response's "more" flag.
     */
    private void commonScroll() {
        mScrollListener = new EndlessRecyclerOnScrollListeners(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The URL is resolved from current_page before hasMore is checked, so mUrl moves
                // on even when no request is sent.
                mUrl = resolvePrimaryUrl(current_page);
                if (hasMore) {
                    final String url = mUrl;

                    // The request goes to the shared queue under requestTag, so
                    // cancelPendingRequests and onDestroy cancel it.
                    MelveVio.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, Api.route(url), null, new Response.Listener<JSONObject>(){
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray payload = response.getJSONArray("payload");

                                for (int i = 0; i < payload.length(); i++){
                                    if (payload.getJSONObject(i).has("n")){
                                        try {
                                            // randomBanner is computed but not read.
                                            double randomBanner = Math.random();

                                            if (!BaseFragment.clientPro(getContext())){

                                                if (BaseActivity.isTablet(getContext())) {
                                                    // An ad row goes before the item whenever itemCount
                                                    // is a non-zero multiple of 12 on tablets or 6 on
                                                    // phones. On a phone, after six counted items the
                                                    // seventh is preceded by an ad, and again after
                                                    // twelve.
                                                    if (itemCount != 0 && itemCount % 12 == 0) {
                                                        JSONObject ad = new JSONObject();
                                                        ad.put("is ad", "ad");
                                                        mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(ad, false, 0, 0).isAdd());
                                                    }
                                                }else{
                                                    if (itemCount != 0 && itemCount % 6 == 0) {
                                                        JSONObject ad = new JSONObject();
                                                        ad.put("is ad", "ad");
                                                        mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(ad, false, 0, 0).isAdd());
                                                    }
                                                }
                                            }

                                            // Only "clasificacionreceta", "receta" and "tip"
                                            // entries are appended and counted; an entry of
                                            // another type, or one without "t", adds no row.
                                            if (payload.getJSONObject(i).getString("t").equals("clasificacionreceta")){
                                                mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(payload.getJSONObject(i), true, 0, 0));
                                                itemCount = itemCount + 1;
                                            } else if(payload.getJSONObject(i).getString("t").equals("receta")){
                                                mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(payload.getJSONObject(i), false, 0, 0).isReceta());
                                                itemCount = itemCount + 1;
                                            } else if(payload.getJSONObject(i).getString("t").equals("tip")){
                                                mAdapter.mItems.add(new RecyclerGridAdapter.LineItem(payload.getJSONObject(i), false, 0, 0).isReceta());
                                                itemCount = itemCount + 1;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                // One refresh after the whole page avoids redrawing for every
                                // appended row.
                                mAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // A reply without "more" leaves hasMore as it was.
                            try {
                                Boolean more = response.getBoolean("more");
                                hasMore = more ? true : false;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            pageFailed();
                        }
                    }), requestTag);
                }
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * Resets the inherited first-load state and hides loaders, then shows the host's general error
     * when it is non-empty, or the generic error string otherwise. Failures such as a detached
     * host are ignored.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        setFirst();
        removeLoaders();

        try {
            showMessage(((BaseActivity) getActivity()).getGeneralError() != null && !((BaseActivity) getActivity()).getGeneralError().isEmpty() ? ((BaseActivity) getActivity()).getGeneralError() : ((BaseActivity) getActivity()).getString(R.string.title_error_general), false, refreshListener);
        } catch (Exception e) {

        }
    }

    /**
     * Array responses are wrapped under "array", the shape show() reads for cached and offline
     * data. Mode 1 responses are rendered here too.
     */
    @Override
    public void onResponse(final JSONArray response) {
        setFirst();
        try {
            removeLoaders();
            show(new JSONObject().put("array", response));
        } catch (Exception e) {

            // On any exception while rendering, the exception text goes into a Crashlytics custom
            // key and a generic error is shown; when even the resource lookup fails, a literal
            // fallback message is shown.
            FirebaseCrashlytics.getInstance().setCustomKey("ClasificationFragment.onResponse", "" + e.toString());

            try {
                showMessage(getActivity().getApplicationContext().getString(R.string.title_error_general), false, refreshListener);
            } catch (Exception E) {
                FirebaseCrashlytics.getInstance().setCustomKey("ClasificationFragment.onResponse_exceptionJ", "" + E.toString());
                showMessage("Ocurrió un error, intentalo de nuevo", false, refreshListener);
            }
        }
    }

    /**
     * Swipe refresh reloads without a progress indicator or connection check.
     */
    @Override
    public void onRefresh() {
        load(false, false, false);
    }

    /**
     * Loads the current list. The fixed key 888888 parses the bundled raw file and shows it at
     * once. Every other key cancels earlier requests, then resolves the URL on a background thread
     * and either returns cached or local data to onPostExecute or queues a request whose callback
     * calls show.
     */
    @Override
    public void load(boolean usesCache, boolean showProgress, boolean withInternetComprobation) {
        // A parse failure of the bundled file is swallowed, and then nothing is shown.
        if (mClave.equals(String.valueOf(888888))) {
            try {
                String file = readJsonDataFromFile(R.raw.example, getActivity());
                show(new JSONObject(file));
            } catch (Exception e) {

            }
        }  else {

            // keys is updated before the background work so that show passes the current key to
            // the adapter.
            keys = mClave;

            // Cancelling first keeps a slower reply for an earlier filter or key from rendering
            // over the new one.
            MelveVio.getInstance().cancelPendingRequests(requestTag);


            new AsyncTask<Void, Void, JSONObject>() {
                @Override
                protected JSONObject doInBackground(Void... params) {
                    // Page 1 is always requested here; later pages come from the scroll listeners.
                    mUrl = resolvePrimaryUrl(1);

                    JsonRequest request = null;
                    String data = MelveVio.isCached(mUrl);

                    // Collection detail never uses the cache. Classification and tip modes use a
                    // cached JSON object only when the inherited useCache flag is set and cached
                    // data exists.
                    if (adapterMode == Clasification.COLLECTION_DETAIL) {
                        KiwiLog.INSTANCE.e("aa", "<<<");
                        request = loadObjectFromServer(mUrl);
                    } else if (adapterMode == Clasification.CLASIFICATION||adapterMode == Clasification.CLASIFICATION_TIP||adapterMode == Clasification.CLASIFICATION_TIP_FAMILY) {
                        if (!useCache) {
                            request = loadObjectFromServer(mUrl);
                        } else if (TextUtils.isEmpty(data)) {
                            request = loadObjectFromServer(mUrl);
                        } else {
                            // A cached value that is not valid JSON leaves request null, so this
                            // call neither shows data nor queues a request.
                            try {
                                return new JSONObject(data);
                            } catch (JSONException e) {

                            }
                        }
                    } else if(adapterMode == Clasification.CLASIFICATION_SUBCLASIFICATIONS && MelveVio.LeftItems != null){
                        //Show fragment from ArrayJson cache
                        if (getActivity() != null) {
                            // A placeholder array with one entry, {"placeholder":"1"}, takes
                            // show's array path with size 1, so an adapter is built in
                            // subclassification mode and hasMore is false because 1 is below 10.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setFirst();
                                    removeLoaders();
                                    try {
                                        show(new JSONObject().put("array", new JSONArray().put(new JSONObject().put("placeholder","1"))));
                                    } catch (Exception e){

                                    }
                                }
                            });
                        }
                    } else if (adapterMode == Clasification.FAVORITES) {
                        // Offline favorites come from the local "favoritos" table. Each row's
                        // "json" column is parsed, rows that fail to parse are skipped, and the
                        // result is wrapped under "array" like a server reply.
                        if (!InternetConnection.isOnline(getActivity())) {
                            JSONArray self = DataBaseHelper.getInstance(getActivity()).requestJSONArrayDictionary("favoritos", null);
                            JSONArray temp = new JSONArray();
                            for (int i = 0; i < self.length(); i++) {
                                try {
                                    temp.put(new JSONObject(self.getJSONObject(i).getString("json")));
                                } catch (JSONException e) {

                                }
                            }
                            try {
                                return new JSONObject().put("array", temp);
                            } catch (JSONException e) {
                                return null;
                            }
                        } else {
                            request = loadArrayFromServer(mUrl);
                        }
                    } else {
                        // The remaining modes use array requests or a cached array, which is
                        // wrapped under "array" before show reads it.
                        if (!useCache) {
                            request = loadArrayFromServer(mUrl);
                        } else if (TextUtils.isEmpty(data)) {
                            request = loadArrayFromServer(mUrl);
                        } else {
                            try {
                                return new JSONObject().put("array", new JSONArray(data));
                            } catch (JSONException e) {
                            }
                        }
                    }

                    // The request is queued from the background thread under requestTag; its reply
                    // reaches show through onResponse or the object listener, not through
                    // onPostExecute.
                    if (request != null) {
                        MelveVio.getInstance().addToRequestQueue(request, requestTag);
                    }
                    // Returning null tells onPostExecute that the result will arrive through a
                    // request callback or a posted runnable.
                    return null;
                }


                // A non-null result here comes from the cache or the local database; null results
                // are skipped because another path renders them.
                @Override
                protected void onPostExecute(JSONObject result) {
                    // Runs on the main thread.
                    if (result != null) {
                        show(result);
                    }
                }
            }.execute();
        }
    }

    /**
     * Uses the mUrl field that load sets just before the call, and routes success and failure to
     * this fragment's onResponse and onErrorResponse.
     */
    public JsonArrayRequest loadArrayFromServer(String mUrl) {
        return new JsonArrayRequest(this.mUrl, this, this);
    }

    /**
     * Also uses the mUrl field; with a null body Volley sends it as a GET. Success clears the
     * first-load state and loaders before show, and errors go to onErrorResponse.
     */
    public JsonObjectRequest loadObjectFromServer(String mUrl) {
        return new JsonObjectRequest(this.mUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                setFirst();
                removeLoaders();
                show(result);
            }
        }, this);
    }

    /**
     * Builds the page URL for the current mode, key and filter. A mode that is not listed returns
     * "", and subclassification returns the marker constant.
     */
    public String resolvePrimaryUrl(int current_page) {
        String meal = "";
        KiwiLog.INSTANCE.e("resolvePrimary", "resolve" + adapterMode);
        switch (adapterMode) {
            case Clasification.CLASIFICATION:
                Log.e("keyRecipeClasification", mClave + " ");
                meal = Api.getUrlV6("feed","recetaclasificacion", mClave, mFilter, current_page, getActivity());
                break;
            case Clasification.CLASIFICATION_COOKBOOKS:
                meal = Api.url("clasificacion", mClave, mFilter + "/" + Api.getResource("mrecetas", "json"), JSONManager.HTTPMethod.Get, current_page);
                break;
            case Clasification.CHEF_COOKBOOKS:
                meal = Api.url("colecciones", mClave, Api.getResource("recetas", "json"), JSONManager.HTTPMethod.Get, current_page);
                Log.e("urlCollections", meal);
                break;
            case Clasification.ANOTHER_CHEF_COOKBOOKS:
                meal = Api.url("coleccion", mClave + "/misrecetas", Api.getResource("recetas", "json"), JSONManager.HTTPMethod.Get, current_page);
                break;
            case Clasification.ANOTHER_COLLECTION_DETAIL:
                // The owner segment comes from the "chef" argument, so this mode needs that
                // argument to be set.
                meal = Api.url("coleccion", getArguments().getString("chef") + "/" + mClave, Api.getResource("recetas", "json"), JSONManager.HTTPMethod.Get, current_page);
                break;
            case Clasification.MY_COOKBOOKS:
                // My-cookbooks is addressed by the login token instead of mClave.
                meal = Api.url("coleccion", Login.getToken(getActivity()) + "/misrecetas", Api.getResource("recetas", "json"), JSONManager.HTTPMethod.Get, current_page);
                break;
            case Clasification.CLASIFICATION_SUBCLASIFICATIONS:
                meal = SUBCLASIFICATION_DATA_BOUNDARY;
                break;
            case Clasification.COLLECTION_DETAIL:
                // The address is built directly with the persisted language (default "es"), the
                // page, mClave and the token.
                meal = "https://api.example/v6/feedcuenta?v=1&language="+ new LocaleHelper().getPersistedData(getContext(), "es") + "&device=pc&human=1&type=collectiondetalle&quantity=20&page=" +  current_page + "&key=" + mClave + "&token="+ Login.getToken(getContext());
                KiwiLog.INSTANCE.e("resolvePrimary", "final url" + meal);
                break;
            case Clasification.CLASIFICATION_TIP:
                meal = Api.getUrlV6("feed","tipclasificacion", mClave, mFilter, current_page, getActivity());
                break;
            case Clasification.CLASIFICATION_TIP_FAMILY:
                meal = Api.getUrlV6("feed","tipfamilia", mClave, mFilter, current_page, getActivity());
                break;
        }

        MelveVio.log("URL: " + meal);

        return meal;
    }

    /**
     * Saves the five fields that onCreate restores; arguments still override all of them except
     * mFilter.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("mClave", mClave);
        outState.putString("mTitle", mTitle);
        outState.putInt("adapterMode", adapterMode);
        outState.putString("mFilter", mFilter);
        outState.putBoolean("isPurchased", isPurchased);
    }

    /**
     * Per-row holder with view data and an ad view slot. The constructor copies the ID counter
     * into id and then advances the counter.
     */
    public class Item {

        protected String text;
        protected Integer id;
        protected int viewType;
        public Boolean newRequest;
        public AdManagerAdView mAdView;
        private Integer ID = 1;

        public Item() {
            id = ID;
            ID = ID + 1;
        }
    }

    public int getAdapterMode() {
        return adapterMode;
    }

    /**
     * Changing the mode here does not re-resolve requestTag or the menu; only a later load uses
     * it.
     */
    public void setAdapterMode(int adapterMode) {
        this.adapterMode = adapterMode;
    }
}

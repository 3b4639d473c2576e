/*
 * Shows one of several profile lists in a RecyclerView: the chefs a user follows, the user's
 * followers, or the account's activity timeline, chosen by a mode read from saved state or
 * fragment arguments. Follower lists are fetched as JSON arrays through a tagged request queue,
 * normalised by parseArray and extended page by page through onLoadMore and onResponse. The
 * timeline instead comes from an AccountFeedViewModel, whose Payload items getArrayActivity turns
 * into the same JSON shape. Both paths feed ProfileSectionAdapter, which picks a user row or a
 * cookbook row per item from its tipoevento code, while scroll listeners request further pages
 * near the end of the list. Follow toggles and item taps call back into the fragment, which
 * updates rows, asks a parent ActivityHome to reload, or opens another screen. The mode must be
 * set before resolveTag and getPrimaryUrl run, since both switch on it.
 */
package com.melvevio.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.base.BaseFragment;
import com.melvevio.composite.CircleTransform;
import com.melvevio.composite.Login;
import com.melvevio.composite.VerticalSpaceItemDecoration;
import com.melvevio.core.Resource;
import com.melvevio.data.Models.feedCuenta.activity.Activity;
import com.melvevio.data.Models.feedCuenta.activity.Payload;
import com.melvevio.data.remote.feedCuenta.AccountFeed;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.melvevio.repository.Gr_melvevio_V6;
import com.melvevio.repository.accountFeed.AccountFeedImp;
import com.melvevio.ui.CheckBoxView;
import com.melvevio.ui.LabelView;
import com.melvevio.viewmodels.account_feed.AccountFeedViewModel;
import com.melvevio.viewmodels.account_feed.AccountFeedViewModelFactory;
import com.renvovel.MelveVio;
import com.renvovel.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocpsoft.prettytime.PrettyTime;

/*
 * Fragmento para manejar todo tipo de listados:
 * 0-[FOLLOWING], 1-[FOLLOWING_ME], 2-[TIMELINE], 3-[USER_COOKBOOKS], 4-[USER_COLLECTIONS]
 * Las funcionalidades de los modos varia según el tipo de listado
 * EX: Un timeline tiene onClick diferentes que un following
 *
 */
public class ProfileSection extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<JSONArray>, Response.ErrorListener, BaseAdapter.OnItemClickListener {
    /**
     * Timeline page number passed to the account feed; onRefresh resets it to 1 and the timeline
     * scroll listener raises it.
     */
    public int currentPage = 1;
    private static final String KIWI_TAG = "ProfileSection";

    public static final int FOLLOWING = 0; //Seguidos, del usuario
    public static final int FOLLOWING_ME = 1; //Seguidores, del usuario
    public static final int TIMELINE = 2; //Timeline
    public static final int USER_COOKBOOKS = 3; //Recetas del usuario
    public static final int USER_COLLECTIONS = 4; //Colecciones del usuario
    /**
     * Stays at TIMELINE when neither saved state nor arguments supply a mode.
     */
    private int mode = 2;

    /**
     * Event codes that getItemViewType renders with the user row layout; membership is checked
     * with contains.
     */
    public static final int[] UserEventCodes = {
            101,
            102,
            103,
            201,
            203,
            204,
            401,
            402,
            403,
            404,
            405,
            406,
            407,
            408,
            409,
            410,
            601,
            602
    };

    /**
     * Event codes that getItemViewType renders with the cookbook row layout.
     */
    public static final int[] CookBookEventCodes = {
            202,
            301,
            302,
            303,
            304,
            501,
            502,
            503,
            504
    };

    /**
     * Replaced on every first-page load; later pages append to its backing array.
     */
    ProfileSectionAdapter mAdapter;
    /**
     * Kept so the timeline path can remove the previous listener before adding a new one.
     */
    private RecyclerView.OnScrollListener timelineScrollListener;
    /**
     * Chef id passed to the follower URLs; null when no chef was supplied.
     */
    String mChef = null;
    /**
     * Set by resolveTag from the mode and used to queue and cancel this fragment's requests.
     */
    private String requestTag;

    private AccountFeedViewModel accountFeedViewModel;
    private AccountFeedViewModelFactory accountFeedViewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("instantiated in ", KIWI_TAG);

        // Saved state wins over arguments, so a recreated fragment keeps the mode it had.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("mode");
            mChef = savedInstanceState.getString("chef");
        } else if (getArguments() != null) {
            mode = getArguments().getInt("mode");
            mChef = getArguments().getString("chef");
        }

        // Must run after the mode is restored, because the tag is chosen by switching on mode.
        resolveTag();

        accountFeedViewModelFactory = new AccountFeedViewModelFactory(new AccountFeedImp(new AccountFeed(Gr_melvevio_V6.ClientRetrofit.INSTANCE.instanceService("https://gr.recipes.example/v6/"), getContext())));
        // The provider is keyed on the hosting context cast to ViewModelStoreOwner, so the view
        // model lives in the host's store rather than this fragment's; the cast throws if the
        // context is not an owner.
        accountFeedViewModel = new ViewModelProvider((ViewModelStoreOwner) getContext(), accountFeedViewModelFactory).get(AccountFeedViewModel.class);
    }

    /**
     * When the fragment becomes visible while already resumed, logs a Firebase view event for the
     * follower modes or the timeline and reruns onResume so the first load can start. The cookbook
     * and collection modes log nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            switch (mode) {
                case FOLLOWING:
                case FOLLOWING_ME:
                    GoogleAnalytics.sendCustomEventToFirebase(getContext(), "actions_profile", "ver", "chef");
                    break;
                case TIMELINE:
                    GoogleAnalytics.sendCustomEventToFirebase(getContext(), "actions_profile", "ver", "perfil");
                    break;
            }
            onResume();
        }
    }

    /**
     * Picks the empty-list text for the mode; any mode other than the three listed falls back to
     * the generic no-items string.
     */
    public int getEmptyMessage() {
        switch (mode) {
            case FOLLOWING:
                return R.string.empty_following_self;
            case FOLLOWING_ME:
                return R.string.empty_followers_self;
            case TIMELINE:
                return R.string.empty_timeline_self;
        }

        return R.string.message_no_items;
    }


    /**
     * Called from onCreateView. Wires the inherited views, ad banner and swipe refresh, with this
     * fragment as refresh listener, then gives the RecyclerView spacing, a vertical linear layout
     * and an animator before any adapter exists.
     */
    @Override
    public void setup(View v, Bundle savedInstanceState) {
        initViews(v);
        initDefaultAd((AdManagerAdView) v.findViewById(R.id.adView), false, getActivity());
        initDefaultSwipe(v, this);
        mRecyclerView = v.findViewById(R.id.recycler_view);
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getConfiguration(), getResources().getDimensionPixelOffset(R.dimen.activity_normal_padding), true));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Handles a tap on a row's follow box. The box's checked state decides the action: unchecked
     * goes through a confirmation prompt before unfollowing, checked follows at once.
     */
    public void onFollowClick(final CheckBoxView v, final int p) {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }

        // The time is stamped only after the check passes, so taps at 0 ms and 600 ms run once,
        // while a tap at 1200 ms runs again.
        mLastClickTime = SystemClock.elapsedRealtime();

        // A missing row or name is swallowed and leaves chefName null, which selects the prompt
        // text that carries no name.
        String chefName = null;
        try {
            chefName = mAdapter.getItems().getJSONObject(p).getString("nombre");
        }catch (Exception e) {}

        String message = TextUtils.isEmpty(chefName) ? getString(R.string.title_chef_prompt_defollower_1) :  getString(R.string.title_chef_prompt_defollower, chefName);
        if (!v.isChecked())
            Tools.showPrompt(getActivity(), getString(R.string.title_chef), message , getString(R.string.action_continue), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    followAction(v, p);
                }
            }, getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling puts the box back to checked, so the row still shows the chef as
                    // followed.
                    dialog.dismiss();
                    if (!v.isChecked())
                        v.setChecked(true);
                }
            });
        else {
            followAction(v, p);
        }


    }

    /**
     * Sends a follow or unfollow for row p according to the box state, behind a progress dialog.
     * The dialog is dismissed in the success callback, in the network error callback, and when
     * reading the row throws a JSONException.
     */
    public void followAction(final CheckBoxView v, final int p) {
        final ProgressDialog dialog = Tools.getActionProgressIndicator(getActivity(), null, getString((v.isChecked() ? R.string.action_following : R.string.action_defollowing)));
        dialog.show();
        try {

            // The row's clave is the id sent to the server; a row or key that cannot be read jumps
            // to the catch at the end.
            final JSONObject item = mAdapter.getItems().getJSONObject(p);
            MelvevioUtils.follow(getActivity(), v, item.getString("clave"), v.isChecked(), new MelvevioUtils.OnSuccessFollowListener() {
                @Override
                public void onSuccess(JSONObject response, boolean follow) {
                    // Only an estatus of OK changes local state. An Error estatus toasts the
                    // server's message, and any other reply just closes the dialog.
                    if (JSONManager.hasValueInObject(response, "estatus", "OK")) {
                        try {
                            if (v.isChecked()) {
                                // Setting following lets a later bind of a FOLLOWING_ME row show
                                // the box checked.
                                item.put("following", true);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                item.remove("following");
                                JSONArray items = new JSONArray();
                                for (int i = 0; i < mAdapter.getItems().length(); i++) {
                                    if (i != p) items.put(mAdapter.getItems().getJSONObject(i));
                                }
                                // Only the FOLLOWING list drops the row. In FOLLOWING_ME the row
                                // stays, with its following key removed.
                                if (mode == FOLLOWING) mAdapter.getItems().remove(p);

                                mAdapter.notifyDataSetChanged();

                            }

                        } catch (JSONException e) {

                        }
                        // Refreshes the parent after the change, then toasts using the follow flag
                        // reported by the callback rather than the box state.
                        updateProfile();
                        Tools.toast(getActivity(), getString(follow ? R.string.action_already_follow : R.string.action_already_unfollow));
                    } else if (JSONManager.hasValueInObject(response, "estatus", "Error")) {
                        try {
                            Tools.toast(getActivity(), response.getString("message"));
                        } catch (JSONException e) {

                        }
                    }
                    dialog.dismiss();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog.dismiss();
                    Tools.toast(getActivity(), getString(R.string.title_error_general));
                }
            });
        } catch (JSONException e) {
            dialog.dismiss();
            Tools.toast(getActivity(), getString(R.string.title_error_general));
        }
    }

    /**
     * Asks the enclosing ActivityHome to reload, when this fragment is nested in one, so the
     * parent can reflect the change.
     */
    public void updateProfile() {


        if (getParentFragment() != null && getParentFragment() instanceof ActivityHome) {
            ((ActivityHome) getParentFragment()).load();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint())
            return;

        // Loads only while the fragment is visible and the inherited first flag is set; the
        // first-page and error handlers all call setFirst.
        if (first)
            load(false, true, true);
    }


    /**
     * Pull-to-refresh restarts at page 1, so the timeline path rebuilds the adapter instead of
     * appending. It reloads without the progress view and refreshes the parent.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        load(false, false, true);
        updateProfile();
    }

    /**
     * Fetches the list for the current mode. Pending requests under this mode's tag are cancelled
     * first, so a late reply cannot overwrite the new one. The timeline then goes through the view
     * model, and every other mode through a JsonArrayRequest.
     */
    @Override
    public void load(boolean cache, boolean showProgress, boolean showMessage) {
        super.load(cache, showProgress, showMessage);
        removeLoaders();


        // The parent ActivityHome reloads on every call, including the page loads that the
        // timeline scroll listener triggers.
        if (getParentFragment() != null && getParentFragment() instanceof ActivityHome) {
            ((ActivityHome) getParentFragment()).load();
        }

        MelveVio.getInstance().cancelPendingRequests(requestTag);
        // Offset 0 asks for the first page; for TIMELINE, getPrimaryUrl returns the marker string
        // that the check below matches.
        mUrl = getPrimaryUrl(0);

        // El timeline se carga desde el feed de la cuenta y no por URL
        if (mUrl == "temporal_fix") {



                // Requests page currentPage for the logged-in token and observes the result
                // against the view lifecycle owner.
                accountFeedViewModel.getClientActivity(Login.getToken(getContext()), currentPage).observe(getViewLifecycleOwner(), new Observer<Resource<Activity>>() {
                    @Override
                    public void onChanged(Resource<Activity> activityResource) {
                        // Loading states are ignored. Failure shows the general error with a retry
                        // listener, and Success converts the payload into rows.
                        if(activityResource instanceof Resource.Loading ){

                        }else if (activityResource instanceof Resource.Failure) {
                            setFirst();
                            showMessage(getString(R.string.title_error_general), false, refreshListener);
                        }else if (activityResource instanceof Resource.Success) {
                            setFirst();
                            Activity activity =  ((Resource.Success<Activity>) activityResource).getData();


                            try {
                                JSONArray jsonArray =  getArrayActivity(activity.getPayload());
                                // Pages after the first are appended in place to the current
                                // adapter's array and hasMore is left as it was. For example, page
                                // 2 with 8 payloads grows a 20-row list to 28.
                                if(currentPage > 1){
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        mAdapter.getItems().put(jsonArray.getJSONObject(i));
                                    }
                                    mAdapter.notifyDataSetChanged();

                                }else {


                                    // An empty first page shows the mode's empty message and
                                    // builds no adapter.
                                    if(activity.getPayload().size() <= 0){
                                        showMessage(getString(getEmptyMessage()), true, refreshListener);
                                        return;
                                    }

                                    // Here hasMore comes from the feed's own more flag, not from
                                    // the 10-row rule used for follower lists.
                                    hasMore = activity.getMore();

                                    // A first page, including one after a refresh, gets a fresh
                                    // adapter. The previous timeline listener is removed so that
                                    // only one listener pages the list.
                                    mAdapter = new ProfileSectionAdapter(getActivity(), jsonArray);
                                    if (timelineScrollListener != null)
                                        mRecyclerView.removeOnScrollListener(timelineScrollListener);
                                    timelineScrollListener = new RecyclerView.OnScrollListener() {
                                        // previousTotal holds the item count seen when the last
                                        // page arrived. loading stays true until the count grows
                                        // past it, so each growth allows one more request.
                                        private int previousTotal = 0;
                                        public boolean loading = true;
                                        private int visibleThreshold = 2;
                                        int firstVisibleItem, visibleItemCount, totalItemCount;

                                        @Override
                                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                            super.onScrolled(recyclerView, dx, dy);
                                            visibleItemCount = recyclerView.getChildCount();
                                            // The count leaves out one item, so with 10 rows
                                            // totalItemCount is 9.
                                            totalItemCount = (((LinearLayoutManager) mRecyclerView.getLayoutManager())).getItemCount() - 1;
                                            firstVisibleItem = (((LinearLayoutManager) mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();


                                            if (loading) {
                                                if (totalItemCount > previousTotal) {
                                                    loading = false;
                                                    previousTotal = totalItemCount;

                                                }
                                            }

                                            // Example: 10 rows give totalItemCount 9. With 5 rows
                                            // on screen and the first visible at position 3, 9 - 5
                                            // = 4 is at most 3 + 2 = 5, so the next page is
                                            // requested.
                                            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                                                currentPage = currentPage + 1;
                                                loading = true;
                                                // Reenters load, which now takes the append branch
                                                // because currentPage is above 1.
                                                load(false,false,true);
                                            }

                                        }
                                    };
                                    mRecyclerView.addOnScrollListener(timelineScrollListener);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.setOnItemClickListener(ProfileSection.this);

                                }


                                showMainContainer();


                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                            }
                        }

                });

        } else {

            // Follower lists come from a JSON array endpoint. This listener handles only the first
            // page, and the fragment itself is the error listener.
            JsonArrayRequest request = new JsonArrayRequest(mUrl, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    setFirst();

                    // An empty first page shows the empty message and adds no adapter or scroll
                    // listener.
                    if (response.length() <= 0) {
                        showMessage(getString(getEmptyMessage()), true, refreshListener);
                        return;
                    }

                    // Pages are treated as 10 rows. A first page of 7 rows sets hasMore false; one
                    // of 10 rows leaves more pages possible.
                    hasMore = response.length() < 10 ? false : true;
                    // parseArray rewrites image and follower fields in place before the adapter
                    // wraps the same array, so rows bind the normalised values.
                    parseArray(response);
                    mAdapter = new ProfileSectionAdapter(getActivity(), response);
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(ProfileSection.this);
                    // Uses the same threshold test as the timeline listener, but counts pages in
                    // its own current_page and hands them to onLoadMore, which builds the offset
                    // from the adapter's row count.
                    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        private int previousTotal = 0;
                        public boolean loading = true;
                        private int visibleThreshold = 2;
                        int firstVisibleItem, visibleItemCount, totalItemCount;
                        private int current_page = 1;

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            visibleItemCount = recyclerView.getChildCount();
                            totalItemCount = (((LinearLayoutManager) mRecyclerView.getLayoutManager())).getItemCount() - 1;
                            firstVisibleItem = (((LinearLayoutManager) mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();

                            if (loading) {
                                if (totalItemCount > previousTotal) {
                                    loading = false;
                                    previousTotal = totalItemCount;
                                }
                            }

                            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                                current_page++;
                                loading = true;
                                onLoadMore(current_page);
                            }
                        }
                    });
                    showMainContainer();
                }
            }, this);

            // The tag lets load and onDestroy cancel this request.
            MelveVio.getInstance().addToRequestQueue(request, requestTag);
        }

    }

    /**
     * Inflates the shared list layout and wires it through setup before returning it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_single_6, container, false);
        setup(v, savedInstanceState);
        return v;
    }

    /**
     * Builds the endpoint for the mode. start is the item offset handed to Api.url: 0 for the
     * first page and the current row count when paging. TIMELINE returns a marker instead of a
     * URL, and the cookbook and collection modes leave the string empty.
     */
    public String getPrimaryUrl(int start) {
        String url = "";
        switch (mode) {
            case FOLLOWING:
            case FOLLOWING_ME:
                // Both follower modes use the same seguidores resource for mChef and differ only
                // in the sub-resource name.
                url = Api.url("seguidores", mChef, Api.getResource(mode == FOLLOWING ? "sigo" : "siguiendome", "json"), JSONManager.HTTPMethod.Get, start);
                break;
            case TIMELINE:
                url = "temporal_fix";
                break;
        }
        return url;
    }

    /**
     * Shared error listener for the first follower page and for onLoadMore pages. It replaces the
     * list with the general error message and a retry listener.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        setFirst();
        showMessage(getString(R.string.title_error_general), false, refreshListener);
    }

    /**
     * Normalises follower rows in place so they bind like timeline rows; a null array is ignored.
     * Each row has two separate try blocks, so a missing image key skips only the image rewrite
     * and a missing name field skips only the follower mapping.
     */
    public void parseArray(JSONArray items) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length(); i++) {
            try {
                // Image names without https become thumbnail URLs built from the image name and
                // the row's receta key. Rows that already hold an https URL are left as they are.
                if (!items.getJSONObject(i).getString("imagen").contains("https"))
                    items.getJSONObject(i).put("imagen", Api.getImageURL("thumb75x60-" + items.getJSONObject(i).getString("imagen"), "recetaimagen",
                            items.getJSONObject(i).getString("receta"), false));
            } catch (Exception e) {

            }
            try {
                JSONObject item = items.getJSONObject(i);

                // Follower rows get event code 601, which is in UserEventCodes, so getItemViewType
                // gives them the user layout. Their avatar becomes imagen, and first name plus
                // last name become mensaje.
                if(this.mode==FOLLOWING || this.mode==FOLLOWING_ME){
                    item.put("tipoevento",601)
                            .put("imagen",item.getString("avatar"))
                            .put("mensaje",item.getString("nombre")+" "+item.getString("apellido"));
                }

            }catch (JSONException e){
                Log.e("exeption0",e.toString());
            }


        }
    }

    /**
     * Turns each timeline Payload into a JSONObject with the imagen, tipoevento, mensaje and fecha
     * keys the holders read, one object per payload and in the same order. Which image field is
     * filled decides the branch.
     */
    public JSONArray getArrayActivity(List<Payload>  itemsTimeLine)throws JSONException{
        JSONArray jsonArray = new JSONArray();
        JSONObject ipaItem = null;
        for (Payload item : itemsTimeLine) {
            // A non-empty ipa is prefixed with a fixed image host. The row also stores key and n,
            // which the cookbook holder's click uses to open Recipe.
            if(!item.getIpa().isEmpty()){
                ipaItem = new JSONObject();
                 ipaItem.put("imagen", "https://cdn7.recipes.example/" + item.getIpa())
                        .put("tipoevento", item.getTipoevento())
                        .put("mensaje", item.getMensaje())
                        .put("fecha", item.getFecha())
                        .put("key", item.getReceta())
                        .put("n", item.getN());
                jsonArray.put(ipaItem);
            }else if(item.getAv().isEmpty()){

                // With an empty av, the row takes its text from the payload's titulo, and its
                // imagen is that empty av.
                jsonArray.put(new JSONObject()
                        .put("imagen", item.getAv())
                        .put("tipoevento", item.getTipoevento())
                        .put("mensaje", item.getTitulo())
                        .put("fecha", item.getFecha()));
            }else {
                // Otherwise av is the image and mensaje is the text.
                jsonArray.put(new JSONObject()
                        .put("imagen", item.getAv())
                        .put("tipoevento", item.getTipoevento())
                        .put("mensaje", item.getMensaje())
                        .put("fecha", item.getFecha()));
            }


        }

        return jsonArray;

    }

    /**
     * Receives a follower page requested by onLoadMore: parses it, appends each row to the
     * adapter's array and redraws. A page under 10 rows, or any failure while appending, ends
     * paging by clearing hasMore.
     */
    @Override
    public void onResponse(JSONArray response) {
        if(response!=null) {
            try {
                parseArray(response);
                for (int i = 0; i < response.length(); i++) {
                    mAdapter.getItems().put(response.getJSONObject(i));
                }
                mAdapter.notifyDataSetChanged();
                if (response.length() < 10) hasMore = false;
            } catch (Exception e) {
                e.printStackTrace();
                hasMore = false;
            }
            // Clearing the fragment's loading flag, which is separate from the scroll listener's
            // own flag, lets the next onLoadMore send a request.
            loading = false;
        }
    }

    /**
     * Linear scan from the end of arr. It returns true on the first match, and false for an empty
     * array or when nothing matches.
     */
    public static boolean contains(int[] arr, int item) {

        for (int i = arr.length - 1; i >=0; i--) {

            if (String.valueOf(item) == null) {

                continue;

            }
            if (arr[i] == item) {

                return true;

            }
        }
        return false;
    }


    /**
     * Saves the mode and chef so that onCreate restores them ahead of the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("mode", mode);
        outState.putString("chef", mChef);
    }

    /**
     * Factory that stores mode and chef as arguments, which onCreate reads when there is no saved
     * state.
     */
    public static ProfileSection getInstance(int mode, String chef) {
        ProfileSection fragment = new ProfileSection();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putString("chef", chef);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the next follower page only when no request is in flight and hasMore is still set.
     * The offset is the adapter's row count, so after 10 rows the next request starts at 10;
     * replies go to onResponse and failures to onErrorResponse.
     */
    public void onLoadMore(int page) {
        if (!loading && hasMore) {
            loading = true;
            MelveVio.getInstance().addToRequestQueue(new JsonArrayRequest(getPrimaryUrl(mAdapter.getItems().length()), this, this), requestTag);
        }
    }

    /**
     * Maps the mode to the request tag. A mode outside the switch keeps the timeline tag assigned
     * first.
     */
    public void resolveTag() {
        requestTag = MelveVio.Requests.PROFILE_SECTION_TIMELINE_REQUEST;
        switch (mode) {
            case FOLLOWING:
                requestTag = MelveVio.Requests.PROFILE_SECTION_FOLLOWING_REQUEST;
                break;
            case FOLLOWING_ME:
                requestTag = MelveVio.Requests.PROFILE_SECTION_FOLLOWERS_REQUEST;
                break;
            case USER_COOKBOOKS:
                requestTag = MelveVio.Requests.PROFILE_SECTION_USER_COOKBOOKS_REQUEST;
                break;
            case USER_COLLECTIONS:
                requestTag = MelveVio.Requests.PROFILE_SECTION_USER_COLLECTIONS_REQUEST;
                break;
            case TIMELINE:
                requestTag = MelveVio.Requests.PROFILE_SECTION_TIMELINE_REQUEST;
                break;
        }

    }

    /**
     * Cancels requests under this fragment's tag before destruction.
     */
    @Override
    public void onDestroy() {
        MelvevioUtils.cancelRequests(requestTag);
        super.onDestroy();
    }

    /**
     * Builds the bundle for opening ActivityHome on a chef: its clave, a title when one is given,
     * whether the profile is the user's own, and the startWith value.
     */
    public static Bundle getProfileArguments(String clave, String obj, boolean self, int mStartWith) {
        Bundle args = new Bundle();
        args.putInt("startWith", mStartWith);
        args.putString("mClave", clave);

        // An empty or null title is left out of the bundle entirely.
        if (!TextUtils.isEmpty(obj))
            args.putString("title", obj);
        args.putBoolean("self", self);

        return args;
    }

    /**
     * Row taps: follower rows open that chef's profile, and timeline rows open a recipe, a
     * classification or a follower's profile depending on tipoevento. Other modes do nothing, and
     * JSON errors are logged and the tap dropped.
     */
    @Override
    public void onItemClick(View v, int p) {
        switch (mode) {
            case FOLLOWING:
            case FOLLOWING_ME:
                try {
                    JSONObject item = mAdapter.getItem(p);

                    // The title is the chef's first and last name, and the profile is opened as
                    // not self.
                    Bundle args = getProfileArguments(item.getString("clave"), item.getString("nombre")+" " +item.getString("apellido"), false, 3 );
                    FragmentWrapper.open(getActivity(), "com.melvevio.view.ActivityHome", args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case TIMELINE:
                try {
                    JSONObject item = mAdapter.getItem(p);

                    int tipoevento = item.getInt("tipoevento");

                    // Codes not listed here, such as 101, do nothing on tap.
                    switch (tipoevento){
                        case 303:
                        case 201:
                        case 202:
                        case 203:
                        case 501:
                        case 502:
                        case 503:
                        case 504:

                        // The receta key is tried first; only code 502 falls back to opening the
                        // classification screen when there is no recipe key.
                        if (!item.isNull("receta") && JSONManager.hasValidKey(item, "receta")) {
                                Recipe.Companion.open(getActivity(), "", item.getString("receta"), false);
                            } else if (tipoevento == 502 && !item.isNull("clasificacion") && JSONManager.hasValidKey(item, "clasificacion")) {
                                Intent intent = Clasification.getIntentWithResult(getActivity(), "", item.getString("clasificacion"), null, 0, null);
                                MelvevioUtils.startActivityAnimated(getActivity(), intent);
                            }
                            break;

                        case 304:
                            if (!item.isNull("receta") && JSONManager.hasValidKey(item, "receta")) {
                                Recipe.Companion.open(getActivity(), "", item.getString("receta"), false);
                            }

                            break;

                        // These codes open the profile of the chef in chefseguidor, with an empty
                        // title.
                        case 601:
                        case 602:
                            if(!item.isNull("chefseguidor") && JSONManager.hasValidKey(item,"chefseguidor")){
                                Bundle args = getProfileArguments(item.getString("chefseguidor"), "", false, 3 );
                                FragmentWrapper.open(getActivity(), "com.melvevio.view.ActivityHome", args);
                                }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Adapter over the fragment's JSON array. It reads the outer fragment's mode to decide how
     * user rows look and whether the follow box works.
     */
    public class ProfileSectionAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
        public static final int ITEM_USER_COOKBOOK = 1;
        public static final int ITEM_USER_PROFILE = 0;
        public SimpleDateFormat format;

        /**
         * One formatter per adapter parses fecha values in this pattern as UTC, feeding the
         * relative time labels of both holders.
         */
        public ProfileSectionAdapter(android.app.Activity context, JSONArray items) {
            super(context, items);
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        /**
         * Codes in UserEventCodes give the user layout and codes in CookBookEventCodes the
         * cookbook layout; unknown codes and rows without tipoevento fall back to the user layout.
         * For example, 202 maps to the cookbook row and 601 to the user row.
         */
        @Override
        public int getItemViewType(int position) {
            //Timeline & Followers
            try {
                int tipoevento = getItem(position).getInt("tipoevento");
                if(contains(UserEventCodes,tipoevento))
                    return ITEM_USER_PROFILE;

                if(contains(CookBookEventCodes,tipoevento))
                    return ITEM_USER_COOKBOOK;

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return ITEM_USER_PROFILE;
        }

        /**
         * Any type other than ITEM_USER_PROFILE gets the cookbook holder, matching the cast in
         * onBindViewHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh;
            View v;
            LayoutInflater inflater = getLayoutInflater(parent);
            switch (viewType) {

                case ITEM_USER_PROFILE:
                    v = inflater.inflate(R.layout.timeline_chef, parent, false);
                    vh = new TimeLineUserHolder(v);
                    break;

                case ITEM_USER_COOKBOOK:
                default:
                    v = inflater.inflate(R.layout.timeline_cookbook, parent, false);
                    vh = new TimeLineCookBookHolder(v);
                    break;
            }
            return vh;
        }

        /**
         * Clears any long-click listener before the view is reused for another row.
         */
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            View item = holder.itemView;
            item.setOnLongClickListener(null);
            super.onViewRecycled(holder);
        }

        /**
         * Recomputes the view type to choose the cast. It matches because onCreateViewHolder used
         * the same type for this position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final JSONObject item = getItem(position);
            if (getItemViewType(position) == ITEM_USER_PROFILE) {
                TimeLineUserHolder userHolder = (TimeLineUserHolder) holder;
                try {
                    userHolder.bind(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                TimeLineCookBookHolder timeLineHolder = (TimeLineCookBookHolder) holder;
                timeLineHolder.bind(item);
            }

        }

        /**
         * View fields shared by both holders; the subclasses look them up in their constructors,
         * and only the cookbook holder sets timeLineView.
         */
        public class TimeLineHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public LabelView message;
            public LabelView dateTime;
            public View timeLineView;

            public TimeLineHolder(View itemView) {
                super(itemView);

            }

        }

        /**
         * Row for users and user events; in the follower modes it also shows counts and a follow
         * box.
         */
        public class TimeLineUserHolder extends TimeLineHolder implements View.OnClickListener {

            public LabelView recetasLabel;
            public LabelView coleccionesLabel;
            public LabelView listasLabel;
            CheckBoxView actionFollow;
            LinearLayout data;
            boolean following = false;

            public TimeLineUserHolder(View v) {
                super(v);
                image = v.findViewById(com.facebook.R.id.image);
                message = v.findViewById(com.facebook.R.id.message);
                dateTime = v.findViewById(R.id.dateTime);
                recetasLabel = v.findViewById(R.id.recetasLabel);
                coleccionesLabel = v.findViewById(R.id.coleccionesLabel);
                listasLabel = v.findViewById(R.id.listasLabel);
                data = v.findViewById(R.id.data);
                actionFollow = v.findViewById(R.id.actionFollow);
                // The follow box gets a listener only outside TIMELINE. It passes the holder's
                // position at tap time, so a recycled row acts on its current item.
                if (mode != TIMELINE) {
                    actionFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onFollowClick((CheckBoxView) v, getAdapterPosition());
                        }
                    });
                }

                // Taps elsewhere on the row go to the adapter's item listener, which the fragment
                // sets to itself.
                v.setOnClickListener(this);
            }

            /**
             * Loads imagen as a circular image with a user placeholder, then shows mensaje as
             * HTML. Each text field has its own try block, so a missing key leaves that label as
             * it was.
             */
            public void bind(JSONObject item) throws JSONException {
                Glide.with((android.app.Activity) mContext).load(item.get("imagen")).error(R.drawable.ic_user_placeholder).placeholder(R.drawable.ic_user_placeholder).transform(new CircleTransform(mContext)).into(image);
                try {
                    message.setText(Html.fromHtml(item.getString("mensaje")));
                    // Timeline rows use smaller, vertically centred text.
                    if (mode == TIMELINE) {
                        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        message.setGravity(Gravity.CENTER_VERTICAL);
                    }
                } catch (Exception e) {

                }

                // Timeline rows show the relative time and hide the follow box; follower rows do
                // the opposite.
                if (mode == TIMELINE) {
                    dateTime.setVisibility(View.VISIBLE);
                    actionFollow.setVisibility(View.GONE);
                    try {
                        PrettyTime timeFormat = new PrettyTime();
                        dateTime.setText(timeFormat.format(format.parse(item.getString("fecha"))));
                    } catch (Exception e) {

                    }

                } else {
                    dateTime.setVisibility(View.GONE);
                    actionFollow.setVisibility(View.VISIBLE);
                    // Every row in FOLLOWING is a chef already followed, so the box starts
                    // checked. In FOLLOWING_ME it reflects the following key that followAction
                    // sets or removes.
                    if (mode == FOLLOWING) {
                        actionFollow.setChecked(true);
                    } else {
                        actionFollow.setChecked(JSONManager.hasValidKey(item, "following"));
                    }
                }

                // The cantidadrecetas, cantidadcolecciones and cantidadlistasuper counts appear
                // only in the follower modes.
                if (mode == TIMELINE)
                    data.setVisibility(View.GONE);
                else {
                    data.setVisibility(View.VISIBLE);
                    try {
                        recetasLabel.setText(item.getString("cantidadrecetas"));
                    } catch (Exception e) {

                    }
                    try {
                        coleccionesLabel.setText(item.getString("cantidadcolecciones"));
                    } catch (Exception e) {

                    }
                    try {
                        listasLabel.setText(item.getString("cantidadlistasuper"));
                    } catch (Exception e) {

                    }
                }
            }

            /**
             * Forwards the tap with the holder's current adapter position.
             */
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(v, getAdapterPosition());
            }

        }

        /**
         * Row for cookbook-type events, with an image, a message and a relative time.
         */
        public class TimeLineCookBookHolder extends TimeLineHolder implements View.OnClickListener {

            public TimeLineCookBookHolder(View v) {
                super(v);
                image = v.findViewById(com.facebook.R.id.image);
                message = v.findViewById(com.facebook.R.id.message);
                dateTime = v.findViewById(R.id.dateTime);
                // Keeping the root view lets bind replace the click listener for each item.
                timeLineView = v;
                v.setOnClickListener(this);
            }

            /**
             * Does nothing itself; bind installs the listener that handles taps.
             */
            @Override
            public void onClick(View v) {

            }

            /**
             * Binds the circular image, the HTML message and the relative time from fecha. Each is
             * guarded, so a missing or unparsable value leaves that view unchanged.
             */
            public void bind(JSONObject item) {
                try {
                    Glide.with((android.app.Activity) mContext).load(item.getString("imagen")).error(R.drawable.ic_placeholder).placeholder(R.drawable.ic_placeholder).transform(new CircleTransform(mContext)).into(image);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    message.setText(Html.fromHtml(item.getString("mensaje")));
                } catch (Exception e) {

                }

                try {
                    PrettyTime timeFormat = new PrettyTime();
                    dateTime.setText(timeFormat.format(format.parse(item.getString("fecha"))));
                } catch (Exception e) {

                }

                // Replaces the listener set in the constructor with one tied to this item.
                if (timeLineView != null) {

                    timeLineView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rows with a key, which getArrayActivity sets only in its ipa branch,
                            // open Recipe directly with n as the name and key as the clave. Other
                            // rows go to the fragment's onItemClick.
                            if (item.has("key")) {
                                try {
                                    Intent intent = new Intent(mContext, Recipe.class);
                                    intent.putExtra("nombre", item.getString("n")).putExtra("clave", item.getString("key")).putExtra("local", false).putExtra("isPurchased", false);
                                    MelvevioUtils.startActivityAnimated(mContext, intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (listener != null)
                                    listener.onItemClick(v, getAdapterPosition());
                            }
                        }
                    });
                }
            }

        }


    }
}

/*
 * Builds the tips home screen inside one vertical container: a header view, a horizontal gallery
 * of tip families, a row of top tips and a filterable grid of tips, each filled by its own Volley
 * request. load gets the families from the cache or the network, and publishHome rebuilds the
 * container each time a result arrives. getTopTip and getRecipesHome return reused views at once
 * and start requests whose callbacks fill those views later. The families response is accepted
 * either as a bare JSON array or as an object whose "families" field holds that array.
 */
package com.melvevio.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melvevio.adapter.BannerAdapter;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.adapter.ClasificationAdapter;
import com.melvevio.adapter.RecyclerGridAdapter;
import com.melvevio.adapter.Top_Classification_Adapter;
import com.melvevio.adapter.homeFamiliesAdapter;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseFragment;
import com.melvevio.framework.Api;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.ui.LabelView;
import com.melvevio.ui.SmartViewPager;
import com.renvovel.MelveVio;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainTips extends BaseFragment {
    View rootView;
    /**
     * These views are inflated on first use and kept, so each publishHome re-adds the same
     * instances instead of inflating new ones; SliderTop is set only by getSlider.
     */
    View SliderTop, HomeTopTips, recipeHome, viewDescription;
    private LinearLayout Tip_container;
    public ClasificationAdapter mAdapter;
    /**
     * Static, so it holds the key of the family last tapped in any instance, and the value
     * outlives the fragment.
     */
    public static String Key = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_maintip, container, false);
        // Casts the host to MainActivity, so this fragment needs that activity as its host.
        getToolbar();
        setup(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void setup(View view, Bundle savedInstanceState) {
        Tip_container = view.findViewById(R.id.homeTipContainer);
        // Starts with the cache allowed and a spinner, without sending the user token; the
        // container must be looked up first because every publish path writes into Tip_container.
        load(true, true,false);
    }

    homeFamiliesAdapter familiesAdapter;
    @Override
    public void load(boolean useCache, boolean useSpinner, boolean sendUserToken) {
        // The base call runs first, and the branch below reads this.useCache rather than the
        // parameter.
        super.load(useCache, useSpinner, sendUserToken);
        // One URL string serves as both the cache key passed to isCached and the request URL.
        mUrl = Api.getUrlV6("tipfamilies", null, "", null, 0, getActivity());
        if (this.useCache) {
            String json = MelveVio.isCached(mUrl);
            // Empty or null cached text counts as a miss and goes straight to the network.
            if (!TextUtils.isEmpty(json)) {
                try {
                    mArray = new JSONArray(json);
                    // removeLoaders runs here only after a successful publish of the array form;
                    // any exception from parsing or from publishHome falls to the catch.
                    publishHome(mArray, getResources().getConfiguration());
                    removeLoaders();
                } catch (Exception e) {
                    // The cached response may be an object holding the "families" array
                    try {
                        publishHome(new JSONObject(json).getJSONArray("families"), getResources().getConfiguration());
                    } catch (JSONException e1) {
                        // Neither form parsed, so the cached text is ignored and the network is
                        // tried.
                        loadFromServer(mUrl);
                    }
                }
            } else {
                loadFromServer(mUrl);
            }
        } else {
            loadFromServer(mUrl);
        }

    }

    private void loadFromServer(final String mUrl) {
        // When offline, the loaders are removed and nothing is shown or retried.
        if (InternetConnection.isOnline(getActivity())) {
            // The first attempt expects a bare JSON array; a response that is an object fails to
            // parse as an array and arrives in the error listener.
            JsonArrayRequest familiesRequest = new JsonArrayRequest(Request.Method.GET, mUrl, null, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(final JSONArray response) {
                    mArray = response;
                    Log.e("publishHome",mArray.toString());
                    publishHome(mArray, getResources().getConfiguration());

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError u) {
                    removeLoaders();
                    // The error path retries the same URL as an object request, so an
                    // object-wrapped "families" payload still gets published; the retry also runs
                    // for network errors, not only for parse failures.
                    newLoad(mUrl);
                    Log.e("u.un", u.toString()+mUrl);

                }
            });
            // Tagged TIP_REQUEST, the same tag newLoad uses, so both families requests share one
            // group in the queue.
            MelveVio.getInstance().addToRequestQueue(familiesRequest, MelveVio.Requests.TIP_REQUEST);
        } else {
            removeLoaders();
        }
    }



    /**
     * Object form of the families request: the array is read from "families". A missing field is
     * only printed and request errors are ignored, so the container keeps whatever it already
     * showed.
     */
    public void newLoad(String newUrl)
    {
        JsonObjectRequest familiesObjectRequest = new JsonObjectRequest(Request.Method.GET, newUrl, null,
        new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    mArray=response.getJSONArray("families");
                    publishHome(mArray, getResources().getConfiguration());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });
        MelveVio.getInstance().addToRequestQueue(familiesObjectRequest, MelveVio.Requests.TIP_REQUEST);
    }




    /**
     * Rebuilds the whole container in the order header, families gallery, top tips, grid. It runs
     * again for each families result, so views kept from an earlier run must be detached before
     * they are re-added.
     */
    private void publishHome(final JSONArray familias, Configuration newConfig) {
        try {
            // HomeTopTips, kept from an earlier publish, still has a parent, and Android refuses
            // to add a view that already has one, so it is detached first; any failure in this
            // block is swallowed and the build continues.
            if (HomeTopTips != null) {
                ((LinearLayout) HomeTopTips.getParent()).removeView(HomeTopTips);
            }
            Tip_container.removeAllViews();
            Tip_container.addView(getDescrition());
        } catch (Exception ex) {

        }
        // The gallery is inflated anew on each publish, so the decoration and adapter below are
        // set on a fresh RecyclerView and never stack up.
        View view = getGallery("");
        RecyclerView familiesList = view.findViewById(R.id.list);
        Main.HomeScrollGalleryDecoration decoration = new Main.HomeScrollGalleryDecoration(
        (int) getResources().getDimension(R.dimen.activity_normal_padding));
        familiesList.addItemDecoration(decoration);
        LinearLayoutManager layoutManager
        = new LinearLayoutManager(getActivity());
        layoutManager.canScrollHorizontally();
        // Horizontal orientation turns the families into a single swipeable row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        familiesList.setLayoutManager(layoutManager);
        // Holds only the families that pass the checks below, so adapter positions index this
        // array, not familias.
        final JSONArray jsonArrayfamilias = new JSONArray();
        for (int i = 0; i < familias.length(); i++) {
            try {
                // Example: imagepath "/tips/" and image "p12" give the host followed by
                // "/tips/70x70/p12.webp". A family missing imagepath, image or shorttitle throws,
                // is logged and is left out.
                String url_image = "https://cdn7.example" + familias.getJSONObject(i).getString("imagepath") + "70x70/" + familias.getJSONObject(i).getString("image") + ".webp";
                // Writes url_image into the family object itself, so the objects in mArray gain it
                // too; shorttitle is written back with its own value.
                familias.getJSONObject(i).put("url_image",url_image).put("shorttitle", familias.getJSONObject(i).getString("shorttitle"));
                jsonArrayfamilias.put(familias.get(i));
            }catch (Exception e){
                Log.e("Erroreeeee",e.toString());
            }
        }

        familiesAdapter = new homeFamiliesAdapter(getActivity(), jsonArrayfamilias);
        familiesAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                try {
                    // Key is set before the intent is built and stays set after the tap.
                    Key = jsonArrayfamilias.getJSONObject(position).getString("key");
                    // A family missing h1title, key or path throws here, and the tap does nothing
                    // beyond printing the trace.
                    Intent intent = Clasification.getIntentWithResult(getActivity(), jsonArrayfamilias.getJSONObject(position).getString("h1title"), Key, null, Clasification.CLASIFICATION_TIP_FAMILY, null);
                    intent.putExtra("link", jsonArrayfamilias.getJSONObject(position).getString("path"));
                    MelvevioUtils.startActivityAnimated(getActivity(), intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        familiesList.setAdapter(familiesAdapter);


        // The order of these adds sets the on-screen order; getTopTip and getRecipesHome return at
        // once, and their content arrives later through callbacks.
        Tip_container.addView(view);
        Tip_container.addView(getTopTip());
        Tip_container.addView(getRecipesHome());
    }



    /**
     * Inflates the pager-based slider view on first use and requests the same "tiphometop" feed as
     * getTopTip, but by POST; publishSiler maps the response into pages.
     */
    private View getSlider() {
        if (SliderTop == null) {
            SliderTop = getActivity().getLayoutInflater().inflate(R.layout.fragment_recomendados, Tip_container, false);
        }
        String URLH = Api.getUrlV6("feed", "tiphometop", "", null, 0, getActivity());
        loadSlideTipsFromServer(URLH);

        return SliderTop;
    }


    /**
     * Inflated once; removeAllViews in publishHome detaches it, so the same instance can be added
     * again.
     */
    private View getDescrition() {
        if (viewDescription == null) {
            viewDescription = getActivity().getLayoutInflater().inflate(R.layout.present_artitles, Tip_container, false);
        }
        return viewDescription;
    }

    /**
     * Each call starts a new request, so every publish reloads the top tips into the one reused
     * view.
     */
    private View getTopTip() {
        if (HomeTopTips == null) {
            HomeTopTips = getActivity().getLayoutInflater().inflate(R.layout.clasification_top, Tip_container, false);
        }
        String URLTOp=Api.getUrlV6("feed", "tiphometop", "", null, 0, getActivity());
        Log.e("URLTOP",URLTOp);
        loadTopTipsFromServer(URLTOp);

        return HomeTopTips;
    }

    /**
     * Public, and also called when an ordering item is tapped. Each call requests the tiphome feed
     * with the current mFilter and page, so changing mFilter before the call reloads the grid in
     * the new order.
     */
    public View getRecipesHome() {
        if (recipeHome == null) {
            recipeHome = getActivity().getLayoutInflater().inflate(R.layout.homerecipes, Tip_container, false);
        }

        loadRecipesFromServer(Api.getUrlV6("feed", "tiphome", "", mFilter, page, getActivity()));
        return recipeHome;
    }

    //========= 	Metodos para obtener los tips en el slider ================
    private void loadSlideTipsFromServer(String sliderURL) {

        // Sent to the routed URL without a tag, and its errors are ignored.
        JsonObjectRequest sliderRequest = new JsonObjectRequest(Request.Method.POST, Api.route(sliderURL), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        publishSiler(response, SliderTop);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MelveVio.getInstance().addToRequestQueue(sliderRequest);
    }

    private void loadTopTipsFromServer(String url) {

        // Cancelling the tagged requests first means only the newest request can fill HomeTopTips,
        // so an older, slower reply can't overwrite a newer one.
        MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.TOP_RECIPE);

        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                            publishTopTips(response, HomeTopTips);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                removeLoaders();

            }
        });
        MelveVio.getInstance().addToRequestQueue(jsonRequest, MelveVio.Requests.TOP_RECIPE);
    }

    /**
     * Turns each payload item into a banner entry: "n" becomes title, subtitle is empty, image is
     * built from the thumb prefix plus "i" with key "k", and single is false. The payload objects
     * themselves are changed.
     */
    private void publishSiler(JSONObject response, View Slide) {
        try {

            JSONArray newArray = new JSONArray();
            for (int i = 0; i < response.getJSONArray("payload").length(); i++) {
                newArray.put(
                        response.getJSONArray("payload").getJSONObject(i)
                                .put("title", response.getJSONArray("payload").getJSONObject(i).getString("n"))
                                .put("subtitle", "")
                                .put("image", Api.getImageURL(Top_Classification_Adapter.getClasificationThumbPrefix(getActivity()) + response.getJSONArray("payload").getJSONObject(i).getString("i"), "ss_secreto", response.getJSONArray("payload").getJSONObject(i).getString("k"), false))
                                .put("single", false)
                );
            }
            // Only the pager layout is handled; if the view holds recycler_view, nothing is bound.
            if (Slide.findViewById(R.id.recycler_view) == null) {
                SmartViewPager slider = Slide.findViewById(R.id.pager);
                CirclePageIndicator indicator = Slide.findViewById(R.id.indicator);
                // Keeps up to five pages on each side alive, so swiping between nearby banners
                // does not recreate them.
                slider.setOffscreenPageLimit(5);

                slider.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        // While a finger is on the pager, pull-to-refresh is disabled so
                        // horizontal drags aren't taken as refresh gestures, and ACTION_UP enables
                        // it again; returning false leaves the event to the pager.
                        if (MelvevioUtils.getRefreshLayout() != null) {
                            MelvevioUtils.getRefreshLayout().setEnabled(false);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                MelvevioUtils.getRefreshLayout().setEnabled(true);
                            }
                        }
                        return false;
                    }
                });
                // The adapter and indicator are bound only once; later responses still build
                // newArray but do not replace the pages.
                if (slider.getAdapter() == null) {
                    slider.setAdapter(new BannerAdapter(getChildFragmentManager(), newArray));
                    indicator.setViewPager(slider);
                    indicator.setCurrentItem(0);
                }
            }
        } catch (Exception ex) {
            Log.e("SliderTipHerror", ex.toString());

        }
    }

    //Definimos el Numero de Paginas y el Filtro
    int page = 1;
    /**
     * Sort code sent with the grid request: "1" newest, "2" most commented, "3" most recommended,
     * as set by the ordering taps below.
     */
    String mFilter = "1";
   /**
    * A field rather than a local, so the span lookup can read the span count of the manager in
    * use.
    */
   GridLayoutManager layoutManager;
    public void loadRecipesFromServer(String url) {
        // Cancels any earlier grid request, so after a filter change only the reply for the new
        // filter fills recipeHome.
        MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.RECIPE_HOME);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                          publishHomeTips(response, recipeHome);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                   removeLoaders();
            }
        });
        MelveVio.getInstance().addToRequestQueue(jsonRequest, MelveVio.Requests.RECIPE_HOME);
    }

    /**
     * Each payload item becomes an itemTop; an item whose constructor throws JSONException is
     * skipped, while a missing payload skips the whole update.
     */
    private void publishTopTips(JSONObject response, View viewTop) {
        try {
            JSONArray array = response.getJSONArray("payload");
            List<Top_Classification_Adapter.itemTop> items = new ArrayList<Top_Classification_Adapter.itemTop>();
            RecyclerView rcv = viewTop.findViewById(R.id.rcv);
            TextView title = viewTop.findViewById(R.id.title_top);
            for (int i = 0; i < array.length(); i++) {
                try {
                    items.add(new Top_Classification_Adapter.itemTop(array.getJSONObject(i)));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            title.setText(getContext().getString(R.string.top_tips));

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rcv.setLayoutManager(layoutManager);
            Top_Classification_Adapter adapter = new Top_Classification_Adapter(items, getActivity());
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });

            rcv.setAdapter(adapter);


        } catch (JSONException e) {

            e.printStackTrace();
        }

    }

    private void publishHomeTips(JSONObject response, View viewRecipe) {
        try {
            RecyclerView rcv = viewRecipe.findViewById(R.id.rcvrecipeshome);
            ViewCompat.setNestedScrollingEnabled(rcv, true);
            // Fails early when the response has no payload
            JSONArray array = response.getJSONArray("payload");

            // Spans: the full-width types take the whole row. An ordering item takes 4 of 12 on a
            // tablet or 2 of 6 on a phone, so three fit per row either way. Any other item takes
            // 3, which fits four per row on a tablet and two on a phone.
            if(BaseActivity.isTablet(getContext())) {
                layoutManager = new GridLayoutManager(getContext(), 12);
            } else {
                layoutManager = new GridLayoutManager(getContext(), 6);
            }
            rcv.setLayoutManager(layoutManager);
            // The lookup reads mAdapter, which is assigned below; it is only queried during
            // layout, after setAdapter has run.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // These view types take the whole row
                    if (mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_BANNER_AD ||
                            mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_TITLE ||
                            mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_CLASSIFICATION ||
                            mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_RECIPECLASIFICATION){
                        return layoutManager.getSpanCount();
                    } else if(mAdapter.getItemViewType(position) == RecyclerGridAdapter.VIEW_TYPE_ORDERING) {
                        return (BaseActivity.isTablet(getContext()) ? 4 : 2);
                    }
                    return 3;
                }
            });

            // A new adapter is built from the whole response on each reply and replaces the
            // previous one.
            mAdapter = new ClasificationAdapter(getActivity(), response, 16, 18, false, mFilter);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    final JSONObject item = mAdapter.mItems.get(position).getItem();
                    if (mAdapter.isOrdering(position)) {
                        try {
                            // The tapped name is compared with localized filter labels, so it must
                            // match the current language's strings; a name matching none keeps
                            // mFilter, but the grid still reloads.
                            if (item.getString("named").equals(getString(R.string.filter_newest))) {
                                mFilter = "1";
                            } else if (item.getString("named").equals(getString(R.string.filter_most_commented))) {
                                mFilter = "2";
                            } else if (item.getString("named").equals(getString(R.string.filter_most_recommended))) {
                                mFilter = "3";
                            }
                            getRecipesHome();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // Only items of type "tip" open anything; "local" is passed as true
                            // when the device is offline.
                            if (item.getString("t").equals("tip")) {
                                Intent intent = new Intent(getContext(), Article.class).putExtra("nombre", item.getString("n")).putExtra("clave", item.getString("k")).putExtra("local", !InternetConnection.isOnline(getContext()));
                                intent.putExtra("tipo", item.getString("t"));
                                intent.putExtra("isPurchased",false);
                                MelvevioUtils.startActivityAnimated(getActivity(),intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

            rcv.setAdapter(mAdapter);

        } catch (Exception e) {
            // Any failure is only logged, and the earlier adapter stays in place.
            Log.e("aaaa", e.toString());
        }
    }


    /**
     * Casts the host to MainActivity, so any other host throws ClassCastException.
     */
    public Toolbar getToolbar() {
        return ((MainActivity) getActivity()).getToolbar();
    }

    /**
     * Inflates a fresh horizontal-scroll template each call, zeroes the family container's padding
     * when it is present and hides the label.
     */
    private View getGallery(String title) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.template_horizontal_scroll, Tip_container, false);
        LinearLayout containerFamilies = view.findViewById(R.id.container_family);
        if (containerFamilies != null) {
            containerFamilies.setPadding(0, 0, 0, 0);
        }
        LabelView label = view.findViewById(R.id.label);
        label.setVisibility(View.GONE);
        return view;
    }





}

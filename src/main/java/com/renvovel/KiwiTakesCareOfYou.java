/*
 * Shows a swipeable row of three fixed nutritionist cards, then fills three horizontal lists and a
 * recipe grid from four network requests chained in order. The family list's success calls
 * initGallery, which starts the article request. The article handler starts the
 * recipe-classification request, and that handler's initGallery starts the recipe feed. Every
 * stage's error handler shows a no-items message with refreshListener, and load restarts the chain
 * from the first request. Taps open classification, recipe or article screens, writing the chosen
 * classification key to the static Key and the chosen feed order to mFilter.
 */
package com.renvovel;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melvevio.Aplication.AppConstants;
import com.melvevio.adapter.AdapterArticleHorizontal;
import com.melvevio.adapter.AdapterPagerNutritionist;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.adapter.ClasificationAdapter;
import com.melvevio.adapter.homeFamiliesAdapter;
import com.melvevio.base.BaseActivity;
import com.melvevio.data.Models.Nutritionist;
import com.melvevio.framework.Api;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.view.Article;
import com.melvevio.view.Clasification;
import com.melvevio.view.Main;
import com.melvevio.view.Recipe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits the progress, main-container and message views and refreshListener from BaseActivity;
 * all four request stages share them.
 */
public class KiwiTakesCareOfYou extends BaseActivity {

    ViewPager pager;
    AdapterPagerNutritionist adapter;
    RecyclerView articlesrcv,clasificationsrcv,recipeClasification;
    public ClasificationAdapter mAdapter;
    homeFamiliesAdapter familiesAdapter;
    /**
     * Public and static, so the last tapped classification key outlives this activity instance and
     * other classes can read it. It holds the item's "virtual" value when one is set, otherwise
     * its "key".
     */
    public static String Key = "";
    RecyclerView feedRecipes;
    /**
     * Feed order sent with the feed request: "1" newest, "2" most commented, "3" most recommended,
     * matching the ordering taps handled in showFeed.
     */
    String mFilter = "1";
    private int adapterMode =0;
    /**
     * Kept as a field so the span lookup can read the span count of the manager that initFeed
     * created last.
     */
    GridLayoutManager layoutManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiwi_takes_care_of_you);
        // The pager cards come from an in-memory list, not from the network, so they show even
        // when every request fails.
        adapter = new AdapterPagerNutritionist(this, getCardsNutritionist());
        pager = findViewById(R.id.pager_nutritionist);

        pager.setAdapter(adapter);
        // With clipping off and side padding, the neighbouring cards peek in at both edges. The
        // page margin reuses the left padding value as the gap between cards.
        pager.setClipToPadding(false);

        pager.setPadding((int) getResources().getDimension(R.dimen.view_pager_left_marging), 0, (int) getResources().getDimension(R.dimen.view_pager_rigth_marging), 0);
        pager.setPageMargin((int) getResources().getDimension(R.dimen.view_pager_left_marging));



        clasificationsrcv= findViewById(R.id.first_list);
        articlesrcv=findViewById(R.id.articles_list);
        recipeClasification=findViewById(R.id.recipeClasificaion_list);
        feedRecipes=findViewById(R.id.feedRecipesTakesCareOfYou);


        // The recycler fields must be found before getClasificationts runs, because its callbacks
        // build adapters on them.
        initViews();
        getClasificationts();
        setDefaultToolBar();

        setOnBackToolBar();

        // Any exception in the pro styling, such as a null action bar, is swallowed and the
        // default colours stay.
        try {
            if (clientPro(this)){
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.name_color_pro)));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.name_color_pro));
            }
        } catch (Exception e) {

        }


    }
    /**
     * Three hard-coded cards. Each passes name and biography text, a drawable, a card colour
     * resource and two URLs to Nutritionist.
     */
    private List<Nutritionist> getCardsNutritionist() {
        List<Nutritionist> cards = new ArrayList<Nutritionist>();
        cards.add(new Nutritionist("Laura Fuentes Rivas",
                "Con más de 23 de años de experiencia, es fundadora y socia de Centro Vitalia, donde enseña y se compromete al cuidado y nutrición del cuerpo para generar bienestar a toda la familia. Su filosofía es: \"transitemos al viaje: vida con un cuerpo sano\".",
               R.drawable.mayte,
                R.color.card1,
                "http://www.centro-vitalia.example/2013/",
                "https://cdn.recipes-app.example/pages/te-cuida/250x250/nutritionist-one.jpg.webp"));

        cards.add(new Nutritionist("Elena Torres",
                "Chef, health coach (certificada por el INN, Integrative Institute of Nutrition of New York) y mamá. Tiene estudios en Bodhi Medicine, Nutrición Infantil y Clean Food. Actualmente se especializa en medicina digestiva y trofología.",
                R.drawable.gina,
                R.color.card2,
                "https://elena-torres.example/",
               "https://cdn.recipes-app.example/pages/te-cuida/250x250/nutritionist-two.jpg.webp"));

        cards.add(new Nutritionist("Sofía Medina",
                "Nutrióloga Clínica, especialista en diabetes y en pacientes con enfermedades renales, con más de 20 años de experiencia. Tiene estudios de posgrado en biología molecular. Es creadora de Consultorio Verde y la marca Brote Sano.",
                R.drawable.jennifer,
               R.color.card3,
                "https://consultorio-verde.example/",
                "https://cdn.recipes-app.example/pages/te-cuida/250x250/nutritionist-three.jpg.webp"));
        return cards;
    }

    /**
     * The framework calls this when it needs the theme, and each call also sets the app-wide night
     * mode from this screen's configuration. Dark mode applies Pro_Dark for pro clients and
     * Dark_Theme otherwise, while light mode uses Melvevio. Passing true to applyStyle overrides
     * attributes already in the theme.
     */
    @Override
    public Resources.Theme getTheme() {
        // Get new Theme
        Resources.Theme theme = super.getTheme();
        if(AppConstants.INSTANCE.darkModeIsActive(getResources().getConfiguration())) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            theme.applyStyle(clientPro(this) ? R.style.Pro_Dark : R.style.Dark_Theme,
                    true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            theme.applyStyle(R.style.Melvevio, true);
        }
        return theme;
    }



    /** The error view's retry (refreshListener) starts the chain again. */
    @Override
    public void load(boolean useCache, boolean showProgress, boolean withInternetComprobation) {
        super.load(useCache, showProgress, withInternetComprobation);
        // The chain restarts only when no connectivity check was requested or the device is
        // online. When the check is on and the device is offline, nothing is requested.
        if (!withInternetComprobation || InternetConnection.isOnline(this)) getClasificationts();
    }

    private void getClasificationts() {

        // Progress stays up until the first success calls showMainContainer; the later stages
        // neither show nor hide it.
        showProgress();

        // Stage one: the "cuida" family list.
        String novoUrl = Api.getUrlV6("recipefamily",null, "cuida",null, 0, this);

        MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_TAKES_CARE_OF_YOU);
        JsonObjectRequest entriesRequest = new JsonObjectRequest(
                Request.Method.GET,
                novoUrl,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // The container is shown before parsing. A response without
                            // "classifications" therefore leaves it visible but empty, and the
                            // chain stops because initGallery is never reached.
                            showMainContainer();

                            JSONArray jsonArray = response.getJSONArray("classifications");

                            // Passing "recipefamily" makes initGallery continue to the articles
                            // stage.
                            initGallery(jsonArray,"recipefamily",clasificationsrcv);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // This request reports a failure and offers a refresh. Every
                        // later section is started from this one's success, so when it fails
                        // nothing else loads.
                        showMessage(getString(R.string.message_no_items),false, refreshListener);
                    }
                });

        MelveVio.getInstance().addToRequestQueue(entriesRequest,MelveVio.Requests.LOAD_TAKES_CARE_OF_YOU);
    }

    /**
     * Used by stage one and stage three. It decorates rcv, lays it out horizontally, builds a
     * homeFamiliesAdapter over the array, then starts the next stage chosen by container. The
     * array is changed in place, so the click handler reads the same objects the adapter shows.
     */
    private void initGallery(final JSONArray classifications, String container, RecyclerView rcv) {
        try {

            // A retry calls this again on the same list, so the decoration is added only once.
            if (rcv.getItemDecorationCount() == 0)
                rcv.addItemDecoration(new Main.HomeScrollGalleryDecoration((int) getResources().getDimension(R.dimen.activity_normal_padding)));
            LinearLayoutManager lmn = new LinearLayoutManager(this);
            lmn.canScrollHorizontally();
            lmn.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcv.setLayoutManager(lmn);

            // Each element gains "url_image", built by Api.getImageURL from its "image" and "key",
            // plus a "recipefamily" marker. An element missing either field throws, which skips
            // the remaining elements and the adapter.
            for(int i=0; i<classifications.length();i++ ) {

                String image = Api.getImageURL(classifications.getJSONObject(i).getString("image"),"clasificacion",classifications.getJSONObject(i).getString("key"),false);
                classifications.getJSONObject(i).put("url_image",image).put("recipefamily", "recipefamily");
            }

            familiesAdapter=new homeFamiliesAdapter(this,classifications);
            familiesAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {

                        // org.json returns a JSON null as the text "null". A real virtual key is
                        // used when present, and a null one falls back to "key". A missing
                        // "virtual" field throws, so the tap does nothing.
                        if (!classifications.getJSONObject(position).getString("virtual").equals("null")){
                            Key=classifications.getJSONObject(position).getString("virtual");
                        }else{
                            Key= classifications.getJSONObject(position).getString("key");
                        }
                        Intent clasificationIntent = Clasification.getIntentWithResult(KiwiTakesCareOfYou.this, classifications.getJSONObject(position).getString("shorttitle"),Key,null,Clasification.CLASIFICATION,null);
                        Log.e("aqui","aqui puedo combiar hacia donnde redirije");
                        // The inner try means an item without "link" still opens the
                        // classification, just without that extra.
                        try {
                            clasificationIntent.putExtra("link", classifications.getJSONObject(position).getString("link"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        MelvevioUtils.startActivityAnimated(KiwiTakesCareOfYou.this, clasificationIntent);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });

            rcv.setAdapter(familiesAdapter);

        } catch (Exception e) {
        }


        // Reached even when the setup above threw, since that catch swallows the error.
        // "recipeclassification" marks stage three and leads to the feed; any other value leads to
        // the articles.
        if(container.equals("recipeclassification")){
            initFeed(0);

        }else{
            initArticles();
        }

    }
    /**
     * Stage four rebuilds the grid and requests recipe feed 3185 ordered by mFilter, passing main
     * to Api.getUrlV6. A reorder tap calls this again, so each call replaces the layout manager
     * and, on success, the adapter.
     */
    private void initFeed(int main) {

        // Tablets use 12 columns and phones use 6.
        if (BaseActivity.isTablet(this)){
            layoutManager=new GridLayoutManager(this, 12);


        }
        else{ layoutManager=new  GridLayoutManager(this, 6);


        }
        feedRecipes.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 3, 5, 7 and 8 fill the whole row. Type 6 takes 2 of 6 columns on a
                // phone and 4 of 12 on a tablet, so three fit per row either way. Every other type
                // takes 3, which fits two per row on a phone and four on a tablet.
                if (mAdapter.getItemViewType(position) == 3 || mAdapter.getItemViewType(position)== 7 || mAdapter.getItemViewType(position)== 8 || mAdapter.getItemViewType(position)==5 ) {
                    return layoutManager.getSpanCount();
                }else if (mAdapter.getItemViewType(position)== 6){
                    return BaseActivity.isTablet(KiwiTakesCareOfYou.this)?4:2;
                }

                return 3;
            }
        });


        String UrlRcv = Api.getUrlV6("feed", "recetaclasificacion", "3185", mFilter, main, this);

        MelvevioUtils.cancelRequests(MelveVio.Requests.CLASIFICATION_REQUESTV6);
        JsonObjectRequest entriesRequest = new JsonObjectRequest(
                Request.Method.GET,
                UrlRcv,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        showFeed(response);
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showMessage(getString(R.string.message_no_items),false, refreshListener);

                    }
                });

        MelveVio.getInstance().addToRequestQueue(entriesRequest,MelveVio.Requests.CLASIFICATION_REQUESTV6);
    }

    private void showFeed(JSONObject response) {
        // Each response builds a new adapter over the whole response, so earlier items are not
        // kept. mAdapter is also what the span lookup queries.
        mAdapter = new ClasificationAdapter(this,response, 16, 16, false, mFilter);

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                JSONObject item = mAdapter.mItems.get(position).getItem();

                // An ordering row sets mFilter by comparing its "named" text with the localized
                // filter labels. Text that matches none keeps the previous filter, and the feed
                // reloads either way.
                if (mAdapter.isOrdering(position)){
                    //se le puede cambiar el orden a las recetas
                    try {
                        if (item.getString("named").equals(getString(R.string.filter_newest))) {
                            mFilter = "1";
                        } else if (item.getString("named").equals(getString(R.string.filter_most_commented))) {
                            mFilter = "2";
                        } else if (item.getString("named").equals(getString(R.string.filter_most_recommended))) {
                            mFilter = "3";
                        }

                        initFeed(0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{

                    try {
                        // Only "receta" items open a screen; taps on other types are ignored.
                        if (item.getString("t").equals("receta")) {

                            Intent intRecipe = new Intent(KiwiTakesCareOfYou.this, Recipe.class)
                                    .putExtra("nombre", item.getString("n"))
                                    .putExtra("clave", item.getString("k"))
                                    .putExtra("local", adapterMode == 3 && !InternetConnection.isOnline(KiwiTakesCareOfYou.this));
                            intRecipe.putExtra("isPurchased", false);

                            MelvevioUtils.startActivityAnimated(KiwiTakesCareOfYou.this, intRecipe);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            }
        });
        feedRecipes.setAdapter(mAdapter);

    }


    public void initArticles(){


        // Stage two: article feed 6705 with an empty filter. Its "payload" array feeds the
        // horizontal article list.
        String UrlRcv = Api.getUrlV6("feed", "articuloclasificacion","6705", "",0, this);


        MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_FEED);
        JsonObjectRequest feedRequest = new JsonObjectRequest(Request.Method.GET, UrlRcv,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A response without "payload" is only logged, and the chain stops before
                    // recipeClasifications.
                    initArtitles(response.getJSONArray("payload"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showMessage(getString(R.string.message_no_items),false, refreshListener);
                    }
                });
        MelveVio.getInstance().addToRequestQueue(feedRequest,MelveVio.Requests.LOAD_FEED);

    }

    /**
     * Builds the article list and then starts stage three, so recipe classifications load only
     * after the articles have answered.
     */
    private void initArtitles(final JSONArray payload) {
        LinearLayoutManager lmn = new LinearLayoutManager(this);
        lmn.canScrollHorizontally();
        lmn.setOrientation(LinearLayoutManager.HORIZONTAL);
        AdapterArticleHorizontal adapterCategory = new AdapterArticleHorizontal(payload, this);

        adapterCategory.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JSONObject item;
                try {
                    // Reads from the captured payload, the same array the adapter was given.
                    item = payload.getJSONObject(position);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    Log.e("ITEM",item.getString("t"));
                    // Dispatches on "t". Recipes open through Recipe.Companion.open and recipe
                    // classifications through Clasification. "tip" and "articulo" both open
                    // Article with "tipo" set to that type, and any other type does nothing.
                    if (item.getString("t").equals("receta")) {
                        Recipe.Companion.open(KiwiTakesCareOfYou.this, item.getString("n"), item.getString("k"), false);
                        return;
                    } else if (item.getString("t").equals("clasificacionreceta")) {
                        String name;

                        // For key 888888 the title comes from a string resource instead of the
                        // item's "n".
                        if (item.getString("k").equals(String.valueOf(888888))) {
                            name = getString(R.string.huaweiTag);
                        } else {
                            name = item.getString("n");
                        }
                        Intent clasificationIntent = Clasification.getIntentWithResult(KiwiTakesCareOfYou.this, name, item.getString("k"), null, Clasification.CLASIFICATION, null);
                        MelvevioUtils.startActivityAnimated(KiwiTakesCareOfYou.this, clasificationIntent);
                        return;
                    } else if (item.getString("t").equals("tip")) {
                        Intent articleIntent = new Intent(KiwiTakesCareOfYou.this, Article.class)
                                .putExtra("nombre", item.getString("n"))
                                .putExtra("clave", item.getString("k"))
                                .putExtra("local", InternetConnection.isOnline(KiwiTakesCareOfYou.this) ? false : true);
                        articleIntent.putExtra("tipo", item.getString("t"));
                        articleIntent.putExtra("isPurchased", false);

                        MelvevioUtils.startActivityAnimated(KiwiTakesCareOfYou.this, articleIntent);

                        return;
                    } else if (item.getString("t").equals("articulo")) {
                        Intent articleIntent = new Intent(KiwiTakesCareOfYou.this, Article.class)
                                .putExtra("nombre", item.getString("n"))
                                .putExtra("clave", item.getString("k"))
                                .putExtra("local", InternetConnection.isOnline(KiwiTakesCareOfYou.this) ? false : true);
                        articleIntent.putExtra("tipo", item.getString("t"));
                        articleIntent.putExtra("isPurchased", false);

                        MelvevioUtils.startActivityAnimated(KiwiTakesCareOfYou.this, articleIntent);
                        return;
                    }

                } catch (JSONException e) {
                    Log.e("exepcion", e.toString());
                }

            }
        });


        articlesrcv.setLayoutManager(lmn);
        articlesrcv.setAdapter(adapterCategory);

        // Stage three starts only after the article adapter is in place.
        recipeClasifications();
    }

    public void recipeClasifications(){
        // Looked up now and captured by the callback; the null check below covers layouts that
        // lack this view.
        final TextView title=findViewById(R.id.title_recycler);


        // Stage three: recipe classifications for 3185, the same id the feed uses.
        String novoUrl = Api.getUrlV6("recipeclassification",null, "3185",null, 0, this);
        MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_TAKES_CARE_OF_YOU);
        JsonObjectRequest entriesRequest = new JsonObjectRequest(
                Request.Method.GET,
                novoUrl,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("classifications");

                            // The gallery and the feed start before the heading is read. A missing
                            // "h1title" therefore leaves the title unchanged, but the feed still
                            // loads.
                            initGallery(jsonArray,"recipeclassification",recipeClasification);
                            if (title!=null) {
                                title.setText(response.getString("h1title"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showMessage(getString(R.string.message_no_items),false, refreshListener);
                    }
                });

        MelveVio.getInstance().addToRequestQueue(entriesRequest,MelveVio.Requests.LOAD_TAKES_CARE_OF_YOU);

    }


}

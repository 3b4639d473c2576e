/*
 * Plays a recipe or catalogue video and, for pro clients when Constants.liberatded is set, adds a
 * chef mode with a sliding panel of recipe steps and ingredients and a proximity-sensor play/pause
 * toggle. The openUrl overloads build the launch intent, and onCreate copies its extras into
 * static fields (video id, start position, recipe key) and picks the normal or chef layout.
 * modeCheff then loads the recipe JSON from the Room database or over Volley. The nested
 * VideoFragment reads those static fields to build its media URI, requests IMA preroll ads for
 * non-pro clients and drives the playback controls. Activity and fragment share state through
 * static fields and a local "fragment-sensor" broadcast.
 */
package com.melvevio.view;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.Rational;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.Room;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.melvevio.DataBase.AppDataBase;
import com.melvevio.adapter.videoAdapter.VideoAdPlayerAdapter;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.VideoPlayerKiwi;
import com.melvevio.composite.Login;
import com.melvevio.framework.Api;
import com.melvevio.framework.ContentOffline;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.MelvevioUtils;
import com.renvovel.Constants;
import com.renvovel.MelveVio;
import com.renvovel.R;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that hosts the video and the chef-mode panel. It is its own click listener, so every
 * view given setOnClickListener(this) needs a matching case in onClick, or its taps do nothing.
 */
public class PlayerVideo extends BaseActivity implements View.OnClickListener {

    // --------------------------------------------------------------------------------------------------------
    // Atributos
    // --------------------------------------------------------------------------------------------------------
    public static String IDVIDEO = "";
    public static ImageView Isensor;
    /**
     * Static copies of the recipe JSON (steps) and the full JSON (ingredients). The panel is
     * rebuilt from them when the activity is recreated, and they are written to the saved-instance
     * bundle as strings under "normal" and "full".
     */
    public static JSONObject cacheRecipedata;
    public static JSONObject cacheIngereDients = new JSONObject();
    public static int videoPosition = 0;
    /**
     * Set to true when all preroll ads finish or an ad error arrives. While it is true, onPlay
     * requests no ads. Code in this class only ever sets it to true, and the field is static, so
     * later videos in the same process also skip the ad request.
     */
    public static boolean adscomplete = false;
    // Estados del modo Chef
    private static String savedId = "0";
    /**
     * Chef-mode state kept in static fields so that VideoFragment can read stateSensor directly
     * and a new activity instance in the same process still sees the values. The panel methods set
     * stateSteps and stateIngredients as a pair, and the pair says which tab to reopen.
     */
    private static boolean stateSensor,stateSteps,stateIngredients;
    // UI del modo Chef
    public static View step;
    public static View ingredientsContainer;
    public static View ingredient;
    // --------------------------------------------------------------------------------------------------------
    // Vars
    // --------------------------------------------------------------------------------------------------------
    public static int POSITION;
    /**
     * Set by modeCheff when the recipe is stored locally. VideoFragment reads both fields to
     * choose the local URI over the stream. onCreate clears them first because, being static, they
     * would otherwise carry over from an earlier recipe.
     */
    public static boolean isOffline=false;
    public static String uriVideoOffline= "";
    ImageView actionImage,closedDetails,imageClosed;
    ConstraintLayout cheffMVideo;
    LinearLayout normalvideo,layoutDetails,container,container2;
    ScrollView ingredientsTable,stepsTable;
    TextView showIngredients,showSteps;
    SensorManager sm;
    Sensor sensor;
    /**
     * Room database opened in onCreate and closed in onDestroy. It is built with
     * allowMainThreadQueries because modeCheff queries it on the UI thread.
     * fallbackToDestructiveMigration rebuilds the database, dropping stored recipes, when the
     * schema version does not match.
     */
    AppDataBase dataBase;
    /**
     * Recipe JSON from the database or from the first Volley request. Its "steps" array fills the
     * steps panel.
     */
    JSONObject Recipedata;
    Animation animation;
    VideoFragment fragmen;
    String recipeId;
    /**
     * True when the launch intent carries "kiwi_tv" set to true. modeCheff then hides the panel,
     * its toggle and both tab labels, leaving the video, the close button and the sensor toggle.
     */
    Boolean asKiwiTv =false;
    /**
     * Starts as the "list" extra passed to openUrl and is handed to setCheck for each measured
     * ingredient row. addInformation replaces it with an empty array when the tag is
     * "ingredients".
     */
    String[] keySelected;
    /**
     * Full recipe JSON whose ingredient arrays are keyed by measure system. It starts empty, and
     * load fetches it only while length() is still 0.
     */
    JSONObject dataIngereDients = new JSONObject();

    public static void setAdscomplete(boolean adscomplete) {
        PlayerVideo.adscomplete = adscomplete;
    }

    public static boolean isAdscomplete() {
        return adscomplete;
    }

    //------------------------------------------
    //Getters & Setters Modo Chef
    //------------------------------------------
    public boolean isStateSensor() {
        return stateSensor;
    }

    /**
     * Instance setter over a static field, so the value is shared by every instance and by
     * VideoFragment.
     */
    public void setStateSensor(boolean stateSensor) {
        this.stateSensor = stateSensor;
    }

    public static void setStateSteps(boolean state) {
        stateSteps = state;
    }

    public static void setStateIngredients(boolean state) {
        stateIngredients = state;
    }

    public static void setSavedId(String state) {
        savedId = state;
    }

    public static String getSavedId() {
        return savedId;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public static boolean isStateSteps() {
        return stateSteps;
    }

    public static boolean isStateIngredients() {
        return stateIngredients;
    }

    /**
     * POSITION is the playback position in milliseconds. It is saved on pause and just before an
     * ad starts, and startVideoKiwi seeks to it, so content resumes where it stopped after a
     * recreation or a preroll.
     */
    public static int getPOSITION() {
        return POSITION;
    }

    public static void setPOSITION(int POSITION) {
        PlayerVideo.POSITION = POSITION;
    }

    // --------------------------------------------------------------------------------------------------------
    // Metodos
    // --------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chef-mode state is read back only for pro clients. Missing boolean keys read as false,
        // and savedid keeps its current static value when absent.
        if (savedInstanceState != null && clientPro(getApplicationContext())) {
            stateSteps = savedInstanceState.getBoolean("msteps");
            stateIngredients = savedInstanceState.getBoolean("mingredients");
            stateSensor = savedInstanceState.getBoolean("sensor");
            savedId = savedInstanceState.getString("savedid", savedId);
            // If parsing throws, the remaining cache keeps its previous static value; the
            // exception is only printed.
            try {
                cacheIngereDients = MelveVio.getJSON(savedInstanceState.getString("full"));
                cacheRecipedata = MelveVio.getJSON(savedInstanceState.getString("normal"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setContentView(R.layout.activity_player_video);
        // Keeps the display awake for as long as this activity is in front, so playback is not cut
        // by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Immersive mode and the pro status-bar colour apply only to pro clients. Any exception
        // here is swallowed so the activity still opens.
        try {
            if(clientPro(this)){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.name_color_pro));
            }
        }catch (Exception e){}
        normalvideo = findViewById(R.id.normalLayout);
        cheffMVideo = findViewById(R.id.cheffLayout);
        isOffline = false;
        uriVideoOffline = "";
        // Database access happens synchronously from modeCheff, which is why main-thread queries
        // are allowed.
        dataBase = Room.databaseBuilder(this, AppDataBase.class, Constants.BD_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
           // Two launch shapes that match the two openUrl overloads. Recipe launches carry
           // videoID, mkey and optionally kiwi_tv. Catalogue launches carry embed_code and
           // position.
           if (extras.getBoolean("fromRecipe",false)){
               // POSITION is reset only on a fresh launch. On a recreation after rotation the
               // static position survives, and the video resumes from it.
               if (savedInstanceState == null) {
                   POSITION = 0;
               }
               try {
                   IDVIDEO = getIntent().getExtras().getString("videoID");
                   recipeId  = getIntent().getExtras().getString("mkey");
                   if(getIntent().getExtras().containsKey("kiwi_tv")){
                       asKiwiTv  = getIntent().getExtras().getBoolean("kiwi_tv",false);
                   }
               }catch (Exception e){}
               // Chef mode needs both a pro client and Constants.liberatded; otherwise a recipe
               // video plays in the normal layout.
               if (clientPro(getApplicationContext()) && Constants.liberatded){
                   modeCheff();
               }else {
                   normalvideo.setVisibility(View.VISIBLE);
                   cheffMVideo.setVisibility(View.GONE);
               }
           }else{
               normalvideo.setVisibility(View.VISIBLE);
               cheffMVideo.setVisibility(View.GONE);
               try {
                   IDVIDEO = extras.getString("embed_code");
                   // The position extra is the start offset in milliseconds that startVideoKiwi
                   // seeks to; a missing key reads as 0.
                   POSITION = extras.getInt("position"); //obtenemos el positio
               }catch (Exception e){}
           }
        }
        // fragmen is used only as a non-null check in onSaveInstanceState, so state is saved for
        // any instance that has finished onCreate.
        fragmen = new VideoFragment();
    }


    /*
    * Actividad para modo Chef
    *
    *
    */

    private void modeCheff() {
        // Shows the chef layout and wires the panel controls to onClick. It then loads the recipe
        // from local storage or the network and finally restores the panel and sensor icon saved
        // for this same recipe.
        normalvideo.setVisibility(View.GONE);
        cheffMVideo.setVisibility(View.VISIBLE);
        actionImage = findViewById(R.id.actionScreen);
        closedDetails = findViewById(R.id.closedwindow);
        layoutDetails = findViewById(R.id.bottomShet);
        showSteps =findViewById(R.id.stepsTable);
        showIngredients = findViewById(R.id.ingredientsTable);
        ingredientsTable =findViewById(R.id.ingredientsScrool);
        stepsTable = findViewById(R.id.stepssScrool);
        Isensor = findViewById(R.id.containSensor);
        if (asKiwiTv){
            layoutDetails.setVisibility(View.GONE);
            actionImage.setVisibility(View.GONE);
            showSteps.setVisibility(View.GONE);
            showIngredients.setVisibility(View.GONE);
        }

        // Listener
        actionImage.setOnClickListener(this);
        closedDetails.setOnClickListener(this);
        showSteps.setOnClickListener(this);
        showIngredients.setOnClickListener(this);
        Isensor.setOnClickListener(this);
        // getExtras is non-null here because modeCheff is only reached from the branch in onCreate
        // that already checked extras.
        keySelected = getIntent().getExtras().getStringArray("list");

        // implementamos el sensor
        try {
            // Without a proximity sensor the hand toggle is hidden. With one it starts on the off
            // icon, and the end of this method corrects the icon from stateSensor.
            sm = (SensorManager) getSystemService(SENSOR_SERVICE);
            sensor = sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);

            if (sensor != null) {
                Isensor.setImageResource(R.drawable.ic_handoff);
            } else {
                Isensor.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        // A locally stored recipe supplies both JSON documents and the video URI and marks the
        // session offline, so no network request is made. Otherwise only load runs and the
        // fragment streams the video.
        if (ContentOffline.existKey( dataBase,recipeId)){
            int mposition = ContentOffline.getPositionRecipe(dataBase, recipeId);
            try {
            Recipedata =MelveVio.getJSON(dataBase.RecipeDao().getContentRecipe().get(mposition).getRecipeContent());
            dataIngereDients = MelveVio.getJSON(dataBase.RecipeDao().getContentRecipe().get(mposition).getRecipeMeasures());
            uriVideoOffline = dataBase.RecipeDao().getContentRecipe().get(mposition).getUriVideo();
                isOffline = true;
            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            // The three flags are passed to BaseActivity.load unchanged; the request itself is
            // built below in load.
            load(false, false, false);
        }


        // Restauramos el panel de detalles guardado para esta receta
        if (stateIngredients || stateSteps)


            if (savedId.equals(recipeId)) {


                // A rotation of 0 or 180 counts as portrait and keeps the layout background. 90 or
                // 270 gives the panel a white backdrop, matching what onClick sets when the panel
                // opens in landscape.
                int orientation = getWindowManager().getDefaultDisplay().getRotation();

                if ((orientation == 0) || (orientation == Surface.ROTATION_180)) {
                } else {
                    cheffMVideo.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                }

                layoutDetails.setVisibility(View.VISIBLE);
                actionImage.setImageResource(R.drawable.ic_eye);

                Log.e("peronooahh", "ingredients" + stateIngredients + isStateIngredients() + "\nsteps" + stateSteps + isStateSteps());


                // Ingredients are shown if that flag is set; otherwise the steps tab is shown. The
                // active tab label gets the modePro colour and the other one gray.
                if (isStateIngredients()) {
                    showingredientstable(true);
                    showIngredients.setTextColor(getResources().getColor(R.color.modePro));
                    showSteps.setTextColor(getResources().getColor(R.color.grayColor));
                } else {
                    showStepstable(true);
                    showIngredients.setTextColor(getResources().getColor(R.color.grayColor));
                    showSteps.setTextColor(getResources().getColor(R.color.modePro));
                }
            }
        // The icon is set from stateSensor for every device, so it shows even if the try block
        // above hid the toggle.
        if (stateSensor) {
            Isensor.setImageResource(R.drawable.ic_handok);
        } else {
            Isensor.setImageResource(R.drawable.ic_handoff);
        }
    }

    //------------------------------------------
    //Metodos Animación Modo Cheff
    //------------------------------------------
//acomodar las vistas de las imágenes
    private void sentVisibleimage(int id, Boolean visible) {
        // If no view has this id, findViewById returns null and setVisibility throws; both callers
        // catch that.
        ImageView imageView = findViewById(id);
        if (visible) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

    }

    public void load(boolean mUseCache, boolean mCookies, boolean mTouchy) {


        // The base load runs first. mUrl, inherited from BaseActivity, is then replaced with the
        // recipe endpoint, and the login token is appended only for a logged-in user.
        super.load(mUseCache, mCookies, mTouchy);

        mUrl = Api.getUrlV6("recipe", "", recipeId, "", 0,this) +
                (Login.isLogged(this) ? ("&token=" + Login.getToken(this)) : "");

        // Cancels any pending request under the same tag, so only the latest recipe request
        // delivers its response.
        MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_COOKBOOK_REQUEST);
        JsonObjectRequest jr = new JsonObjectRequest(
                Request.Method.GET,
                mUrl,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("responseinvideo",response.toString());

                        Recipedata = response;
                        // The full recipe is requested only while no ingredient data is present,
                        // so a repeated response does not refetch it. Chaining it here matters
                        // because loadingredients cancels the same tag, which would abort this
                        // request if both were started together.
                        if (dataIngereDients.length()<=0){
                            loadingredients(PlayerVideo.this);
                        }


                    }
                },
                new Response.ErrorListener() {
                    // Errors are ignored. Recipedata keeps its previous value, and with no data
                    // addInformation2 adds no rows.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );
        MelveVio.getInstance().addToRequestQueue(jr, MelveVio.Requests.LOAD_COOKBOOK_REQUEST);
    }
    public void loadingredients( Activity activity) {
        try {
            // Called from load's response, after that request has completed, so this cancel only
            // drops other pending requests under the shared tag.
            MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_COOKBOOK_REQUEST);
            // The "full" variant of the recipe endpoint. Its response replaces dataIngereDients as
            // a whole, and the ingredient arrays are read from it by measure tag.
            mUrl = Api.getUrlV6("recipe", "", recipeId, "full", 0,activity)  +
                    (Login.isLogged(activity) ? ("&token=" + Login.getToken(this)) : "");
            JsonObjectRequest jr = new JsonObjectRequest(
                    Request.Method.GET,
                    mUrl,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            dataIngereDients = response;

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            );
            MelveVio.getInstance().addToRequestQueue(jr, MelveVio.Requests.LOAD_COOKBOOK_REQUEST);
        } catch (Exception e) {

        }
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so after modeCheff has already rebuilt the panel. It sets the same
        // static chef-mode values again from the bundle without touching the UI; later clicks and
        // the next save read them.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
                savedInstanceState.getString("changes2").isEmpty();

                    // Only pro clients had these keys written by onSaveInstanceState, so the
                    // restore applies the same check.
                    if (clientPro(getApplicationContext())){
                        try {
                            Log.e("nose", "steps" + savedInstanceState.getBoolean("msteps") + "\ningredients" + savedInstanceState.getBoolean("mingredients")+"\nsavedid" + savedInstanceState.getString("savedid"));
                        }catch (Exception e){
                            Log.e("porque",e.toString());
                        }
                        setStateSteps(savedInstanceState.getBoolean("msteps"));
                        stateSteps  = savedInstanceState.getBoolean("msteps");
                        setStateIngredients(savedInstanceState.getBoolean("mingredients"));
                        stateIngredients   = savedInstanceState.getBoolean("mingredients");
                        setStateSensor(savedInstanceState.getBoolean("sensor"));
                        stateSensor   = savedInstanceState.getBoolean("sensor");
                        setSavedId(savedInstanceState.getString("savedid"));
                        savedId   = savedInstanceState.getString("savedid");
                        try{
                            cacheIngereDients = MelveVio.getJSON(savedInstanceState.getString("full"));
                            cacheRecipedata = MelveVio.getJSON(savedInstanceState.getString("normal"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

            }


    }

    @Override
    protected void onDestroy() {
        // Closes the Room database opened in onCreate before the activity is torn down.
        if (dataBase != null) {
            dataBase.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // "changes2" stores POSITION as a string. The chef-mode keys are written only for pro
        // clients, mirroring the checks in onCreate and onRestoreInstanceState, and a null cache
        // is stored as an empty string.
        if (fragmen != null) {
            outState.putString("changes2", String.valueOf(PlayerVideo.getPOSITION()));

            if (clientPro(getApplicationContext())){
                outState.putBoolean("mingredients", isStateIngredients());
                outState.putBoolean("msteps", isStateSteps());
                outState.putBoolean("sensor", isStateSensor());
                outState.putString("savedid", getSavedId());
                outState.putString("full", cacheIngereDients == null ? "":cacheIngereDients.toString());
                outState.putString("normal", cacheRecipedata != null ? cacheRecipedata.toString():"");
            }
        }

    }

    //------------------------------------------
    //Añadir Pasos
    //------------------------------------------
    public void addInformation2(JSONObject response, int infoContainerId, int layout, String tag) {
        // Appends one inflated row per element of response[tag] to the given container; callers
        // clear it first. Rows get text only when tag is "steps", with the HTML in each "text"
        // field flattened to plain text. For a three-element steps array, three rows are added. A
        // null response or missing array throws inside the try and adds nothing, and a failure
        // partway keeps the rows already added.
        container2 = findViewById(infoContainerId);

        try {
            JSONArray jsonArray = response.getJSONArray(tag);
            for (int i = 0; i < jsonArray.length(); i++) {
                step = getLayoutInflater().inflate(layout, container2, false);
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (tag.equals("steps")) {
                    Spanned stext = Html.fromHtml(jsonObject.getString("text"));
                    setProText(step, R.id.infoText, stext.toString());

                }
                container2.addView(step);
            }
        } catch (Exception e) {
        }

    }

    //------------------------------------------
    //Añadir Ingredientes
    //------------------------------------------
    public void addInformation(JSONObject response, int infoContainerId, int layout, String tag) {
        // Builds the ingredient rows from response[tag], where tag is the measure preference,
        // "original" by default. For the four measure tags each row gets its text, and setCheck
        // gets the row index and keySelected. For "ingredients" the text is set and keySelected is
        // replaced. Any other tag gives rows without text. Errors are logged and stop the loop,
        // keeping the rows added so far.
        container = findViewById(infoContainerId);
        try {
            Log.e("datavideogio", response.toString());
            JSONArray jsonArray = response.getJSONArray(tag);
            for (int i = 0; i < jsonArray.length(); i++) {
                ingredient = getLayoutInflater().inflate(layout, container, false);
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (tag.equals("ingredients")) {
                    ingredientsContainer = container;
                    Spanned stext = Html.fromHtml(jsonObject.getString("text"));
                    setProText(ingredient, R.id.infoText, stext.toString());

                    // Reallocated on each iteration, so after a five-item list keySelected is an
                    // array of five nulls.
                    keySelected = new String[jsonArray.length()];

                } else if (tag.equals("original") || tag.equals("international") || tag.equals("american") || tag.equals("cooking")) {
                    ingredientsContainer = container;
                    Spanned stext = Html.fromHtml(jsonObject.getString("text"));
                    setProText(ingredient, R.id.infoText, stext.toString());
                    // A failing setCheck skips only the checkbox; the row is still added below.
                    try {
                        setCheck(ingredient, R.id.ingredientChecker, i, keySelected);
                    } catch (Exception e) {

                    }
                }

                container.addView(ingredient);


            }

        } catch (Exception e) {
            Log.e("u.u", e.toString());
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.actionScreen:{
                // The panel's current visibility decides the direction. A visible panel closes and
                // both tab flags are cleared, so nothing is restored later. A hidden panel opens
                // on the steps tab.
                int verificarvisibility = layoutDetails.getVisibility();
                int orientation = getWindowManager().getDefaultDisplay().getRotation();
                if (verificarvisibility == View.VISIBLE) {
                    actionImage.setImageResource(R.drawable.ic_text);
                    setStateSteps(false);
                    setStateIngredients(false);

                    try {
                        sentVisibleimage(R.id.ic_q, true);
                    } catch (Exception e) {
                    }


                    // In portrait the panel slides down out of view. In landscape it slides right
                    // and the background returns to black.
                    if ((orientation == 0) || (orientation == Surface.ROTATION_180)) {
                        AnimElement(animation, 800, R.anim.slide_down_out, layoutDetails);
                        layoutDetails.setVisibility(View.GONE);

                    } else {

                        AnimElement(animation, 800, R.anim.slide_right_out, layoutDetails);

                        layoutDetails.setVisibility(View.GONE);
                        cheffMVideo.setBackgroundColor( getResources().getColor(R.color.color_black));


                    }


                } else {
                    layoutDetails.setVisibility(View.VISIBLE);
                    // Recording this recipe as savedId is what lets modeCheff restore the panel
                    // after a recreation.
                    savedId = recipeId;

                    actionImage.setImageResource(R.drawable.ic_eye);

                    try {
                        sentVisibleimage(R.id.ic_q, false);
                    } catch (Exception e) {
                    }

                    if ((orientation == 0) || (orientation == Surface.ROTATION_180)) {
                        AnimElement(animation, 800, R.anim.slide_up, layoutDetails);
                        // Passing false rebuilds the panel from the live Recipedata and refreshes
                        // cacheRecipedata with it.
                        showStepstable(false);
                        showIngredients.setTextColor(getResources().getColor(R.color.grayColor));
                        showSteps.setTextColor(getResources().getColor(R.color.modePro));

                    } else {
                        AnimElement(animation, 800, R.anim.slide_left_in, layoutDetails);
                        showStepstable(false);
                        showIngredients.setTextColor(getResources().getColor(R.color.grayColor));
                        showSteps.setTextColor(getResources().getColor(R.color.modePro));
                        cheffMVideo.setBackgroundColor( getResources().getColor(R.color.colorWhite));



                    }


                }
            }
            break;

            case R.id.closedwindow:{
                finish();

            }
               break;
            case R.id.stepsTable: {
                showStepstable(false);
                showIngredients.setTextColor(getResources().getColor(R.color.grayColor));
                showSteps.setTextColor(getResources().getColor(R.color.modePro));
            }
            break;
            case R.id.ingredientsTable: {
                showingredientstable(false);
                showIngredients.setTextColor(getResources().getColor(R.color.modePro));
                showSteps.setTextColor(getResources().getColor(R.color.grayColor));
            }
            break;
            case R.id.containSensor:{
                // Flips the shared stateSensor and tells VideoFragment, over the local broadcast,
                // to unregister or register its proximity listener. The fragment also reads
                // stateSensor directly when its view is built.
                if (stateSensor) {
                    Isensor.setImageResource(R.drawable.ic_handoff);
                    stateSensor=false;
                    setStateSensor(false);
                    sendVolumeBroadcast("stop");
                } else {
                    sendVolumeBroadcast("start");
                    stateSensor=true;
                    setStateSensor(true);
                    Isensor.setImageResource(R.drawable.ic_handok);
                }
            }
            break;
        }

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Reapplies the language saved under "selectedLenguage" on every resume. "en" selects
        // English; any other value, including the default "es", selects Constants.Español.
        // updateConfiguration changes this activity's resources in place.
        Configuration config = new Configuration(getResources().getConfiguration());
        SharedPreferences sharedPreferences = getSharedPreferences("mConfiguration", MODE_PRIVATE);
        String lang = sharedPreferences.getString("selectedLenguage", "es");
        if (lang.equals("en")) {
            config.locale = Locale.ENGLISH;
        } else {
            config.locale = Constants.Español;
        }
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        // Hands the launch intent's data URI, which may be null, to the conversion reporter.
        AdWordsConversionReporter.registerReferrer(getApplicationContext(), getIntent().getData());

    }

    //------------------------------------------
    //Send Value static broadcast receriver
    //------------------------------------------
    private void sendVolumeBroadcast(String mensajeFragment) {
        // The extra's key and value are both the message, because the fragment's receiver only
        // checks containsKey("stop") or containsKey("start").
        Intent intent = new Intent("fragment-sensor");
        intent.putExtra(mensajeFragment, mensajeFragment);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Switches to the ingredients tab and records it in the state flags. With b false the current
     * data is first copied into cacheIngereDients; with b true, when restoring, the cached copy is
     * shown instead. container stays null until addInformation has run once, so the clear is
     * guarded.
     */
    public void showingredientstable(boolean b) {
        setStateSteps(false);
        setStateIngredients(true);
        stepsTable.setVisibility(View.GONE);
        ingredientsTable.setVisibility(View.VISIBLE);
        try {
            container.removeAllViews();
        } catch (Exception e) {

        }
        // The measure preference chooses which array of the full JSON is listed; with no saved
        // choice it is "original".
        String type = getApplicationContext().getSharedPreferences(
                "mConfiguration", Context.MODE_PRIVATE).getString("smeasure", "original");
        if (!b) {
            cacheIngereDients = dataIngereDients;
        }
    addInformation(b?cacheIngereDients:dataIngereDients , R.id.ingredientsContainer, R.layout.cookbook_info_single_item, type);

    }

    /**
     * Steps counterpart of showingredientstable. It sets the flags to steps, clears container2
     * (null before the first addInformation2 call) and, with b false, refreshes cacheRecipedata
     * from Recipedata before listing "steps".
     */
    public void showStepstable(boolean b) {
        setStateSteps(true);
        setStateIngredients(false);
        stepsTable.setVisibility(View.VISIBLE);
        ingredientsTable.setVisibility(View.GONE);
        try {
            container2.removeAllViews();
        } catch (Exception e) {

        }
        if (!b) {
            cacheRecipedata = Recipedata;
        }

        addInformation2(b?cacheRecipedata:Recipedata, R.id.stepsContainer, R.layout.cookbook_info_single_item, "steps");

    }
    public void AnimElement(Animation anim, long time, int type, View Element) {
        // The anim parameter is only a local slot. It is overwritten by the loaded resource, so
        // the animation field the callers pass stays unchanged. Callers use 800 ms.
        anim = AnimationUtils.loadAnimation(getApplicationContext(), type);
        anim.setDuration(time);
        Element.startAnimation(anim);
    }

    /**
     * Launches a catalogue video. embed_code becomes IDVIDEO, and position is the start offset in
     * milliseconds.
     */
    public static void openUrl(Activity activity, String url , int position){
        Log.e("Code",url);
        MelvevioUtils.startActivityAnimated(activity, new Intent(
                activity, PlayerVideo.class).
                putExtra("embed_code", url).
                putExtra("position", position).
                putExtra("fromRecipe", false)
        );
    }
    public static void openUrl(Activity activity,JSONObject json,String key_recipe, String[] list) {
        // If the JSON has no "videoid", an empty id is sent and the error is only logged.
        String data ="";
        try {
            data= json.getString("videoid");
        }catch (Exception e){
            Log.e("OOOK",e.toString());
        }
        Intent intent =  new Intent(
                activity, PlayerVideo.class).
                putExtra("videoID",data ).
                putExtra("mkey",key_recipe).
                putExtra("fromRecipe", true)
                .putExtra("list",list
                );
        // CLEAR_TOP brings an existing PlayerVideo in the task to the front instead of stacking
        // another one above it, and NEW_TASK lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MelvevioUtils.startActivityAnimated(activity, intent);
    }





    /**
     * Plays the video named by PlayerVideo's static fields. The lifecycle order matters:
     * onCreateView inflates the layout and runs initUi, which finds the player and audio manager;
     * onActivityCreated, which runs after it, builds the URI, sets up IMA with those objects and
     * starts playback. Ad events pause and resume the content, and the proximity listener is
     * registered or unregistered from broadcasts sent by the activity.
     */
    public static class VideoFragment extends Fragment implements MediaPlayer.OnPreparedListener,View.OnClickListener,AdEvent.AdEventListener,
            AdErrorEvent.AdErrorListener  {
        SensorEventListener sensorEventListener;
        Sensor sensor;
        SensorManager sm;
        /**
         * Set in startVideoKiwi. startSensor, stopSensor and onPause pass it to clientPro.
         */
        Context mContex;
        public VideoPlayerKiwi mVideoPlayer;
        MediaPlayer mp2;
        Uri path;
        String id = "";
        View view;
        LinearLayout back,next,playvideo;
        SeekBar volume;
        AudioManager audioManager;
        ImageView controlMute;
        ConstraintLayout controllpremium;
        MediaController mediaController;
        /**
         * True while the proximity sensor reads near, so one hand wave toggles playback once,
         * however many near readings arrive.
         */
        boolean flagvideo = false;
        ImageView full,play;
        public boolean isEnding = false;
        /**
         * Music-stream level remembered when muting and restored on unmute; it starts at 0.
         */
        int savedVolume=0;
        String IdVideo = "";
        ImageView background;
        private boolean isAdPlaying = false;
        ImageView playpause;



        /**
         * Receives the activity's "fragment-sensor" broadcast. A "stop" key unregisters the
         * proximity listener, a "start" key registers it, and any other intent is ignored.
         */
        private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                Bundle extras = intent.getExtras();

                if (extras != null) {
                    if (extras.containsKey("stop")) {
                        stopSensor();
                    } else if (extras.containsKey("start")) {
                        startSensor();
                    }
                }

            }
        };


        // Instancias de IMA SDK Factory
        private ImaSdkFactory mSdkFactory;
        private AdsLoader mAdsLoader;
        private AdsManager mAdsManager;
        private VideoAdPlayerAdapter videoAdPlayerAdapter;
        private ViewGroup mAdUiContainer;
        /**
         * True between CONTENT_PAUSE_REQUESTED and CONTENT_RESUME_REQUESTED. While it is set,
         * onPause and onResume act on the ad manager instead of the content, and the progress
         * provider reports not ready.
         */
        private boolean mIsAdDisplayed; // Estado para controlar si el anuncio se está mostrando

        // Runnable para actualizar la seekbar
        private Runnable onEverySecond = new Runnable() {
            @Override
            public void run() {
                if(volume != null) {
                    volume.setProgress(mVideoPlayer.getCurrentPosition());
                }

                if(mVideoPlayer.isPlaying()) {
                    volume.postDelayed(onEverySecond, 1000);
                }
            }
        };

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // The id and the offline choice come from PlayerVideo's static fields, which the
            // activity sets when it is created.
            IdVideo = PlayerVideo.IDVIDEO;
            // Offline sessions play the stored URI; otherwise a streaming playlist URI is built
            // around the video id.
            if (PlayerVideo.isOffline) {
                path = Uri.parse(uriVideoOffline);
            } else {
                 path = Uri.parse("https://video.cooking-app.example:1935/vod/smil:" + IdVideo + ".smil/playlist.m3u8");
                Log.e("revisar",path.toString());

            }



            // Inicializar IMA
            videoAdPlayerAdapter = new VideoAdPlayerAdapter(mVideoPlayer, audioManager);
            // The ad adapter wraps mVideoPlayer and audioManager, which initUi set in
            // onCreateView, so this setup depends on the view already existing.
            mSdkFactory = ImaSdkFactory.getInstance();
            AdDisplayContainer container = ImaSdkFactory.createAdDisplayContainer(mAdUiContainer, videoAdPlayerAdapter);
            ImaSdkSettings settings = mSdkFactory.createImaSdkSettings();
            mAdsLoader = mSdkFactory.createAdsLoader(getContext(), settings, container);
            mAdsLoader.addAdErrorListener(this);
            // When an ad request resolves, the manager gets this fragment as its error and event
            // listener and is initialised. The ad itself starts later, on the LOADED event.
            mAdsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
                @Override
                public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                    mAdsManager = adsManagerLoadedEvent.getAdsManager();
                    mAdsManager.addAdErrorListener(VideoFragment.this);
                    mAdsManager.addAdEventListener(VideoFragment.this);
                    mAdsManager.init();
                }
            });
            // Content starts at once; for non-pro clients the first play callback is what triggers
            // the ad request.
            startVideoKiwi();

        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View inflatedView = inflater.inflate(R.layout.fragment_video, container, false);
            // Registered with the view and unregistered in onDestroyView, so sensor commands
            // arrive only while the view exists.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver, new IntentFilter("fragment-sensor"));
            initUi(inflatedView);
            return inflatedView;
        }

        @Override
        public void onDestroyView() {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
            super.onDestroyView();
        }
        private void startVideoKiwi(){
            // When content finishes, contentComplete tells the ads loader, so any postroll in the
            // response can play.
            mVideoPlayer.addVideoCompletedListener(new VideoPlayerKiwi.OnVideoCompletedListener() {
                @Override
                public void onVideoCompleted() {
                    // Cuando el contenido de video principal termine, intenta mostrar los anuncios postroll.
                    if (mAdsLoader != null) {
                        mAdsLoader.contentComplete();
                    }
                }
            });
            // Sets the URI, seeks to POSITION and plays. On first start that is 0 or the catalogue
            // offset; after ads it is the position saved on the LOADED event.
            mVideoPlayer.setVideoURI(path);
            mVideoPlayer.seekTo(PlayerVideo.getPOSITION());
            mVideoPlayer.play();

            // id labels the analytics events sent on play, pause and picture-in-picture changes.
            id = IdVideo;
            mContex = getContext();

            mVideoPlayer.setPlayListener(new VideoPlayerKiwi.PlayPauseListener() {
                @Override
                public void onPlay() {
                    try {
                        // Non-pro clients request preroll ads on every play until adscomplete
                        // turns true.
                        if (!BaseActivity.clientPro(getContext()) ) {
                            if (!PlayerVideo.isAdscomplete()){
                                // Solicitar anuncios preroll
                                String adTagUrl = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/YOUR_NETWORK_CODE/preroll_app&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=&correlator=";
                                requestAds(adTagUrl);
                            }
                        }
                        GoogleAnalytics.sendCustomEventToFirebase(getContext(), "video_actions", "vid/pla/play", id);
                        // Pro clients get the pause icon, and the seek-bar updater restarts, since
                        // it stops rescheduling once playback pauses.
                        if (BaseActivity.clientPro(getContext())) {
                            if (playpause != null) {
                                playpause.setImageResource(R.drawable.ic_pausevideo_pro);
                            }
                            volume.postDelayed(onEverySecond, 1000);
                        }

                    }catch (Exception e){
                        Log.e("gio exeption","client error :" + e.toString());
                    }
                }

                @Override
                public void onPause() {
                    try {
                    // Saving the position on pause lets a recreation, or the restart after ads,
                    // resume from here.
                    PlayerVideo.setPOSITION(mVideoPlayer.getCurrentPosition());
                    }catch (Exception e){}
                    GoogleAnalytics.sendCustomEventToFirebase(getContext(), "video_actions", "vid/pla/pause", id);
                    if (playpause != null) {
                        playpause.setImageResource(R.drawable.ic_playvideo_pro);
                    }
                }
            });

        }

        /**
         * Configuración inicial de la UI.
         *
         * @param rootView View para buscar la referencia a los elementos de la UI
         */

        protected void initUi(View rootView) {
            // Finds every control in the inflated layout and chooses between the custom pro
            // controls and the stock MediaController. It then prepares the proximity listener and
            // the picture-in-picture button.
            view = rootView;
            mVideoPlayer = rootView.findViewById(R.id.videoPlayer);
            mediaController = new MediaController(getContext());
            full = rootView.findViewById(R.id.fullScreenButton);
            play = rootView.findViewById(R.id.startPlayer);
            background = rootView.findViewById(R.id.imageFragment);
            play.setVisibility(View.GONE);
            background.setVisibility(View.GONE);
            playvideo = rootView.findViewById(R.id.playandpause);
            back = rootView.findViewById(R.id.back);
            next = rootView.findViewById(R.id.next);
            volume = rootView.findViewById(R.id.volumeController);
            controlMute = rootView.findViewById(R.id.controlmute);
            mAdUiContainer = rootView.findViewById(R.id.videoPlayerWithAdPlayback);
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            controllpremium = (ConstraintLayout) rootView. findViewById(R.id.premiumController);
            playpause = rootView.findViewById(R.id.playpause);
            // The condition reduces to clientPro and Constants.liberatded. Those clients get the
            // custom controls with seeking and mute; everyone else gets the stock MediaController
            // and the custom bar is hidden.
            if (clientPro(getContext()) && (!clientPro(getContext()) || Constants.liberatded)){
                playvideo.setOnClickListener(this);
                back.setOnClickListener(this);
                next.setOnClickListener(this);
                controlMute.setOnClickListener(this);
                volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if(fromUser) {
                            // Only user drags seek. The onEverySecond updates also fire this
                            // callback, with fromUser false, and are ignored.
                            mVideoPlayer.seekTo(progress);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                mVideoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The seek bar counts in milliseconds: a 90 000 ms video gives a max of 90
                        // 000, matching the positions onEverySecond writes.
                        volume.setMax(mVideoPlayer.getDuration());
                        volume.postDelayed(onEverySecond, 1000);
                    }
                });

            }else {
                controllpremium.setVisibility(View.GONE);
                mVideoPlayer.setMediaController(mediaController);
            }
            // isAdPlaying is cleared when a completion arrives while it is set; a content
            // completion is only logged.
            mVideoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (isAdPlaying) {
                        // Esto significa que un anuncio postroll ha terminado
                        isAdPlaying = false;
                    } else {
                        // Esto significa que el video principal ha terminado
                        Log.d("VideoFragment", "Video principal completado");
                    }
                }
            });

            sm = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
            sensor = sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            // The listener is created once per view. stateSensor, shared with the activity,
            // decides whether it is registered now.
            if (sensor != null && clientPro(getContext())) {
                activatesensor();
                if (stateSensor) {
                    startSensor();
                } else {
                    stopSensor();
                }
            }


            // getOrientation returns the display rotation; only rotation 0 allows
            // picture-in-picture below.
            int rotation  = ((WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation();


            // The fullscreen button becomes a picture-in-picture button only on tablets, at API 26
            // or higher and with rotation 0; otherwise it is hidden.
            if (isTablet(getContext()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (rotation == 0 )) {
                full.setImageResource(R.drawable.ic_picture_in_picture_alt_black_24dp);
                full.setContentDescription("Picture in Picture");
                full.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            Display display = getActivity().getWindowManager().getDefaultDisplay();
                            Point point = new Point();
                            display.getSize(point);
                            int width = point.x;
                            int height = point.y;
                            // The aspect ratio is the current display size: a 1200×1920 display
                            // gives Rational(1200, 1920).
                            Rational rational = new Rational(width, height);

                            android.app.PictureInPictureParams.Builder
                                    pictureInPictureParamsBuilder =
                                    new PictureInPictureParams.Builder();


                            pictureInPictureParamsBuilder.setAspectRatio(rational).build();
                            getActivity().enterPictureInPictureMode(pictureInPictureParamsBuilder.build());
                        }
                    }
                });
            } else {
                rootView.findViewById(R.id.fullScreenButton).setVisibility(View.GONE);

            }

        }

        public void activatesensor(){
            // Builds the proximity listener but does not register it; startSensor and stopSensor
            // do that.
            sensorEventListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // A reading of exactly 0 is treated as near and any other value as far.
                    float value = Float.parseFloat(String.valueOf(event.values[0]));
                    if(value == 0) {
                        // Readings 0, 0, 5, 0 toggle playback on the first 0, ignore the second,
                        // re-arm on 5 and toggle again on the last 0.
                        if(!flagvideo) {
                            flagvideo = true;
                            if (mVideoPlayer.isPlaying()) {
                                mVideoPlayer.pause();
                            } else {
                                mVideoPlayer.play();
                            }
                        }
                    } else {
                        flagvideo = false;
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
        }



        public void startSensor() {

            // Registers only for pro clients. If the check with mContex throws, it retries the
            // same steps with getContext().
            try {
                if (clientPro(mContex)) {
                    Log.e("start", "sensor");
                    // The last argument is a sampling period in microseconds, 3 000 000 being 3 s,
                    // which the platform takes as a hint.
                    sm.registerListener(sensorEventListener, sensor, 3000000);
                }
            } catch (Exception e) {
                if (clientPro(getContext())) {
                    Log.e("start", "sensor");
                    sm.registerListener(sensorEventListener, sensor, 3000000);
                }
            }
        }

        public void stopSensor() {
            // Mirror of startSensor: it tries getContext() first and falls back to mContex if that
            // throws.
            try {
                if (clientPro(getContext())) {
                    Log.e("stop", "sensor");
                    sm.unregisterListener(sensorEventListener);
                }
            } catch (Exception e) {
                if (clientPro(mContex)) {
                    Log.e("stop", "sensor");
                    sm.unregisterListener(sensorEventListener);
                }
            }

        }


        @Override
        public void onResume() {
            // Resumes an ad that was on screen when the fragment paused, and re-registers the
            // sensor only if the user had it on and the listener exists.
            if (mAdsManager != null && mIsAdDisplayed) {
                mAdsManager.resume();
            }
            if (stateSensor && sensorEventListener != null) {
                startSensor();
            }
            super.onResume();
        }


        @Override
        public void onPause() {
            // Releases the sensor for pro clients, then pauses whichever is active: the ad while
            // one is displayed, otherwise the content.
            if (clientPro(mContex)) {
                stopSensor();
            }
            if (mAdsManager != null && mIsAdDisplayed) {
                if (mAdsManager.getCurrentAd() == null) {
                    Log.e("Ads", "Attempting to pause ad but adMediaInfo is null");
                }
                mAdsManager.pause();
            } else {
                mVideoPlayer.pause();
            }
            super.onPause();
        }

        @Override
        public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode);
            // Entering picture-in-picture hides the button and keeps the video playing. The enter
            // and exit events are sent only on tablets.
            if (isInPictureInPictureMode) {
                view.findViewById(R.id.fullScreenButton).setVisibility(View.GONE);
                mVideoPlayer.play();
                if (isTablet(getContext())) {
                    GoogleAnalytics.sendCustomEventToFirebase(getContext(), "video_actions", "vid/pla/picon", id);
                }

            } else {
                if (isTablet(getContext())) {
                    GoogleAnalytics.sendCustomEventToFirebase(getContext(), "video_actions", "vid/pla/picof", id);
                }
            }
        }
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp2 = mp;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.playandpause:{

                    // Toggles between pause and play from the player's current state.
                    if (mVideoPlayer.isPlaying()) {
                        mVideoPlayer.pause();
                    } else {
                        mVideoPlayer.play();
                    }
                    if (isEnding) {
                        mVideoPlayer.start();
                    }
                }
                break;
                case R.id.back:{

                    // Seeks 10 s back; at 25 000 ms this seeks to 15 000 ms.
                    int milliseconds = mVideoPlayer.getCurrentPosition();
                    milliseconds = milliseconds - 10000;
                    mVideoPlayer.seekTo(milliseconds);
                }
                break;
                case R.id.next:{

                    // Seeks 10 s forward; at 25 000 ms this seeks to 35 000 ms.
                    int milliseconds = mVideoPlayer.getCurrentPosition();
                    milliseconds = milliseconds + 10000;
                    mVideoPlayer.seekTo(milliseconds);
                }
                break;
                case R.id.controlmute: {
                    // Muting remembers the current music-stream level and sets it to 0; unmuting
                    // restores the remembered level. Because savedVolume starts at 0, a stream
                    // already silent before any mute stays at 0. Flag 0 shows no system volume UI.
                    int volumelevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if (volumelevel > 0) {
                        savedVolume = volumelevel;
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                        controlMute.setImageResource(R.drawable.ic_iconovolumeoff);

                    } else {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                        controlMute.setImageResource(R.drawable.ic_iconovolumeon);

                    }
                }
                break;

            }
        }

        @Override
        public void onAdEvent(AdEvent adEvent) {
            Log.i("Ads", "Event: " + adEvent.getType());
            // Drives content around the ad. LOADED saves the position and starts the ad, or plays
            // the content if no manager exists. The pause and resume requests hand the screen to
            // the ad and back. ALL_ADS_COMPLETED ends ad handling.
            switch (adEvent.getType()) {
                case LOADED:
                    if (mAdsManager != null) {
                        PlayerVideo.setPOSITION(mVideoPlayer.getCurrentPosition());
                        mAdsManager.start();
                    } else {
                        mVideoPlayer.play();
                    }
                    break;
                case CONTENT_PAUSE_REQUESTED:
                    mIsAdDisplayed = true;
                    mVideoPlayer.pause();

                    break;
                case CONTENT_RESUME_REQUESTED:
                    mIsAdDisplayed = false;
                    mVideoPlayer.play();
                    break;
                case ALL_ADS_COMPLETED:
                        // Marking ads complete stops later plays from requesting them. The manager
                        // is destroyed and dropped so that onPause and onResume fall back to the
                        // content.
                        PlayerVideo.setAdscomplete(true);
                    if (mAdsManager != null) {
                        mAdsManager.destroy();
                        mAdsManager = null;
                    }
                    // Restarting re-sets the URI and seeks to the saved POSITION, so content
                    // resumes from where the ad interrupted it.
                    startVideoKiwi();
                    break;
            }
        }

        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            Log.e("ERROR", adErrorEvent.toString() + " " + adErrorEvent.getError());
            try {
                // Every error code, including no ads after a wrapper, ends the same way: ads are
                // marked complete so onPlay stops requesting them, and the content plays.
                switch (adErrorEvent.getError().getErrorCode()) {
                    case VAST_NO_ADS_AFTER_WRAPPER:
                        Log.i("Ads", "No se encontraron anuncios después del Wrapper. Continuando con el contenido.");

                        break;
                    default:
                        Log.e("Ads", "Error desconocido de anuncios: " + adErrorEvent.getError().getErrorType());
                        break;
                }
                PlayerVideo.setAdscomplete(true);
                mVideoPlayer.play();
            }catch (Exception e){

            }
        }

        private void requestAds(String adTagUrl) {
            // Builds a request for the given tag URL. The progress provider lets the SDK follow
            // content playback, and the manager arrives through the listener set in
            // onActivityCreated.
            AdsRequest request = mSdkFactory.createAdsRequest();
            request.setAdTagUrl(adTagUrl);

            request.setContentProgressProvider(new ContentProgressProvider() {
                @Override
                public VideoProgressUpdate getContentProgress() {
                  // Progress is reported as not ready while an ad is on screen, before the player
                  // exists or before it knows a positive duration; otherwise it is the current
                  // position and duration in milliseconds.
                  if (mIsAdDisplayed || mVideoPlayer == null || mVideoPlayer.getDuration() <= 0) {
                        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                    }
                  return new VideoProgressUpdate(mVideoPlayer.getCurrentPosition(), mVideoPlayer.getDuration());

                }
            });



            mAdsLoader.requestAds(request);
        }

    }
}

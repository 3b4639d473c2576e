/*
 * Shows one tip or blog article fetched as JSON with Volley. inflateView picks the layout: a tip
 * gets a header plus a RecyclerView of steps, and an article gets a header plus a WebView filled
 * from an HTML template. onCreate and onNewIntent pick the key and type, or build a URL from a
 * deep link, and then send a request. onResponse keeps the JSON in mData and calls publishView to
 * rebuild the views. When the response holds a "video" object, onResponse writes static fields
 * that the nested VideoFragment reads to show a poster and play a stream, with IMA ads first when
 * clientPro is false.
 */
package com.melvevio.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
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
import com.melvevio.Aplication.AppConstants;
import com.melvevio.Utils.KiwiLog;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.adapter.adapterContent_Whit_HTML;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.VideoPlayerKiwi;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.HtmlTools;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.ShareUtils;
import com.melvevio.framework.Tools;
import com.renvovel.MelveVio;
import com.renvovel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Article extends BaseActivity implements Response.Listener<JSONObject>, Response.ErrorListener, View.OnClickListener
{
      NestedScrollView scroll;
    LinearLayout linearLayout;
    /**
     * KeyVideo, isVideo and urlImage are written by onResponse and read by VideoFragment. Being
     * static, they are shared by every Article instance and keep the last video's values until
     * another video response arrives.
     */
    public static String KeyVideo = "";
    public static boolean isVideo;
    public static String urlImage = "";
    /**
     * These are the tip header, step list, article header and web body; each is inflated once by
     * publishView and its helpers and then reused.
     */
    View Content;
    View UpperLevel;
    View UpperLevelArticle;
    View WebArticle;
    adapterContent_Whit_HTML adapter;
    protected String currentArtitleKey = ""; // Current key
    private LinearLayout containerTip;
    /**
     * 0 selects the tip layout and tip endpoint, 1 the blog article layout and endpoint;
     * onNewIntent sets it before any request is sent.
     */
    int inflateView = 0;
    /**
     * getUpperlevel sets this to the tip header's constraint layout so it can be reached
     * statically; onDestroy clears it.
     */
    public static ConstraintLayout constrain;
    private int stepsWithImages = 0;
    /**
     * HTML template read from assets by LoadWeb; Loadurl writes the description into it in place.
     */
    String mText = "";
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // constrain is cleared only when it belongs to this activity, so a newer Article instance
        // keeps its view, while this destroyed activity's view is no longer held by a static
        // field.
        if (constrain != null && constrain.getContext() == this) {
            constrain = null;
        }
        // Cancels this screen's pending requests by tag so their listeners are not called after
        // destruction.
        MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_ARTITLE_REQUEST,
                MelveVio.Requests.LOAD_CHEF_COOKBOOK_REQUEST,
                MelveVio.Requests.ADD_COOKBOOK_TO_COLLECTION_REQUEST,
                MelveVio.Requests.ADD_COOKBOOK_TO_SUPER_LIST_REQUEST,
                MelveVio.Requests.ADD_COOKBOOK_TO_COLLECTION_REQUEST,
                MelveVio.Requests.COLLECTION_SELECTOR_REQUEST);
    }
    WebView myweb;
    VideoPlayerKiwi mvideo;
    View adWortsite=null;

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the launch intent's URI to the conversion reporter on every resume.
        AdWordsConversionReporter.registerReferrer(getApplicationContext(),
                getIntent().getData());
        // Each resume reapplies the language preference. "en" forces English, and any other stored
        // value, including the default "es", uses the device locale. updateConfiguration affects
        // resources loaded after this call.
        Configuration config = new Configuration(getResources()
                .getConfiguration());
        String lang = getSharedPreferences("mConfiguration", MODE_PRIVATE)
                .getString("selectedLenguage", "es");
        if (lang.equals("en")){
            config.locale = Locale.ENGLISH;

        }else{
            config.locale = Locale.getDefault();
        }
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }

    /**
     * Handles three cases in order. A VIEW intent with a data URI is a deep link and is fetched
     * directly. Otherwise, once onCreate has finished (inited), a different key loads only after
     * the user confirms. The first call from onCreate just reads the "clave" and "tipo" extras and
     * loads.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        final String data = intent.getDataString();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // A URI containing "/tips/" uses the tip endpoint and one containing "/blog/" the
            // article endpoint. The value passed starts one character after the last "m/": for
            // data ending "am/tips/x1" it is "/tips/x1". If "m/" is absent, lastIndexOf gives -1
            // and the whole string is passed.
            if (data.contains("/tips/")) {
                inflateView = 0;

                mUrl = Api.getUrlV6("tip", data.substring(data.lastIndexOf("m/") + 1), "", null, 0, this);
            } else if (data.contains("/blog/")) {
                inflateView = 1;
                mUrl = Api.getUrlV6("article", data.substring(data.lastIndexOf("m/") + 1), "", null, 0, this);
            }
            // Deep-link results come back through onResponse like load's, but by GET and under the
            // LOAD_COOKBOOK_REQUEST tag. That tag is cancelled first, so an earlier pending
            // deep-link request does not deliver.
            showProgress();
            MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_COOKBOOK_REQUEST);
            final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, mUrl, null, this, this);
            MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.LOAD_COOKBOOK_REQUEST);
        } else if (inited) {
            // Asking again for the key already shown only shows a toast.
            if (TextUtils.equals(currentArtitleKey, intent.getStringExtra("clave"))) {

                Tools.toast(this, getString(R.string.action_open_article_onnewintent_already));
            } else {
                Tools.showPrompt(this, null, getString(R.string.action_open_artitle_onnewintent),
                        getString(R.string.action_openl), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                currentArtitleKey = intent.getStringExtra("clave");
                                // A missing or non-"tip" type selects the article layout. mData is
                                // cleared because load does nothing while mData still holds a
                                // response.
                                inflateView = "tip".equals(intent.getStringExtra("tipo")) ? 0 : 1;
                                mData = null;
                                load(false, true, true);
                            }
                        }, getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }
                        });
            }
        } else {
            // On the first call the intent must carry a "tipo" extra, since equals is called on
            // it. Any value other than "tip" selects the article layout.
            currentArtitleKey = intent.getStringExtra("clave");
            final String Artitle = intent.getStringExtra("tipo");
            inflateView = Artitle.equals("tip") ? 0 : 1;
            load(false, false, true);
        }
    }
    String response="";
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_nestedscrooll);
          containerTip = findViewById(R.id.TipContainer);
        scroll = findViewById(R.id.generalNestedscroll);

        linearLayout = ((LinearLayout)findViewById(R.id.linearLayout));

        // The toolbar becomes the action bar with its title hidden, and the back handler is set
        // only in portrait. Errors while applying the clientPro colours are swallowed, so the
        // screen still opens.
        if ((toolbar = findViewById(R.id.toolbar)) != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setOnBackToolBar();
            }
            try {
                if (clientPro(this)) {
                    getSupportActionBar().setBackgroundDrawable(
                            new ColorDrawable(ContextCompat.getColor(this, R.color.name_color_pro)));
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.name_color_pro));
                }
            } catch (final Exception ignore) {
            }
    }
        // onNewIntent runs before inited is set, so the launch intent takes its first-call branch
        // instead of the confirm prompt.
        onNewIntent(getIntent());
        inited = true;

        Log.e("Current",currentArtitleKey);

    }
    int[] viewIds = { R.id.shareFacebookButton, R.id.shareTwitterButton, R.id.shareMoreButton,
            R.id.shareWhatssapButton }; // Ids of views that have click delegates
    /**
     * Fetches the current key by POST from the tip or article endpoint chosen by inflateView,
     * under the LOAD_ARTITLE_REQUEST tag. A previous pending load is cancelled first, so only the
     * newest one answers. Nothing is sent while mData already holds a response.
     */
    @Override
    public void load(final boolean usesCache, final boolean showProgress, final boolean withInternetComprobation) {
        if (mData == null && (!getIntent().getBooleanExtra("local", false) || InternetConnection.isOnline(Article.this))) { // Skip loading if the content is local and there's no internet connection
            super.load(usesCache, showProgress, withInternetComprobation);
            MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_ARTITLE_REQUEST);
            mUrl = (inflateView == 0) ? Api.getUrlV6("tip", null, currentArtitleKey, null, 0, this)
                    : Api.getUrlV6("article", null, currentArtitleKey, null, 0, this);
            final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, mUrl, null, this, this);
            MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.LOAD_ARTITLE_REQUEST);
        }
    }
    @Override
    public void onResponse(final JSONObject response) {
        // The deep-link tag is shared with other screens, so it is not cancelled at destroy.
        if (isDestroyed()) return;
        // Every view builder and share handler reads from mData.
        mData = response;
        if (mData != null) {
            try{
                // getJSONObject throws when "video" is absent, so a response without video jumps
                // to the catch and leaves the static video fields as they were. When it is
                // present, the poster URL, flag and video id are stored for VideoFragment, which
                // reads them when it builds its views.
                if( mData.getJSONObject("video")!= null){
                    JSONObject videoJson = mData.getJSONObject("video");
                    urlImage = Api.getImageURL(mData.getString("image"), "ss_secreto", mData.getString("key"), false);

                    new VideoFragment();
                    isVideo = true;
                    Log.e("OK", KeyVideo = videoJson.getString("videoid"));

                }
            }catch (Exception h){

            }
            // publishView runs for every non-null response, with or without video.
            publishView();
        }
    }

    /**
     * Rebuilds containerTip for the current response. The header and body views are reused, so all
     * four are detached first; otherwise addView would throw for a view that still has a parent
     * when a second response arrives. The analytics event is sent only when a header is first
     * inflated, so reloads in the same activity do not resend it.
     */
    private void publishView(){
        containerTip.removeView(UpperLevel);
        containerTip.removeView(Content);
        containerTip.removeView(UpperLevelArticle);
        containerTip.removeView(WebArticle);
        // A tip gets a header and a step list; an article gets its own header and a WebView with
        // the HTML description.
        if(inflateView == 0){ // tip

            if(UpperLevel == null) {
                UpperLevel = getLayoutInflater().inflate(R.layout.upperlevel, containerTip, false);
                try{
                    GoogleAnalytics.sendCustomEventToFirebase(getApplicationContext(), "see_article", "tip", currentArtitleKey);

                }catch (Exception j){


                }
            }
            // Share buttons are wired on each publish; every id in viewIds must exist in both
            // header layouts.
            setDelegateFor(UpperLevel,viewIds);
            getUpperlevel(UpperLevel);
            containerTip.addView(UpperLevel);
            containerTip.addView(getContert());
        }else {

            if(UpperLevelArticle == null) {
                UpperLevelArticle = getLayoutInflater().inflate(R.layout.upperlevelarticle, containerTip, false);
                try{
                    GoogleAnalytics.sendCustomEventToFirebase(getApplicationContext(), "see_article", "blog", currentArtitleKey);

                }catch (Exception j){


                }
            }

            setDelegateFor(UpperLevelArticle,viewIds);
            getUpperArtitle(UpperLevelArticle);
            containerTip.addView(UpperLevelArticle);
            containerTip.addView(getWebview());

        }
    }

    /**
     * Returns the reused WebView layout after loading the response's "description". If that field
     * is missing, the trace is printed and the view keeps whatever it showed before.
     */
    private View getWebview(){

            if(WebArticle == null)
                WebArticle = getLayoutInflater().inflate(R.layout.general_webview, containerTip, false);

            try {
                LoadWeb(mData.getString("description"),WebArticle);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        return WebArticle;
    }

    /**
     * Stores the description and WebView in fields, applies the shared settings, and reads the
     * template again from assets before each load. The reread matters because Loadurl overwrites
     * mText with the placeholder already replaced, so a second load would otherwise find no
     * placeholder.
     */
    private void LoadWeb(String desciption, View v){

        response = desciption;
        WebView webView = v.findViewById(R.id.webviewgeneral);
         myweb = webView;
        initWebInstructions(this, webView);
        mText =Tools.loadTextFromAssetFile(this, "public_html/baseartitle.html");
        Loadurl(  HtmlTools.remplaceTextSimbols(response) ,webView);
    }
    /**
     * Fills the blog header with the image built from key and file name, the title, the author's
     * first name and a month-year label. A failure at any step is logged and leaves the fields
     * after it unset.
     */
    private void getUpperArtitle(View v){
        TextView Title_up = v.findViewById(R.id.upperTitle);
        TextView Editor_up = v.findViewById(R.id.editor_uperlevel);
        ImageView img_up = v.findViewById(R.id.imageuperleve);
        TextView date = v.findViewById(R.id.editor_date);
        String image = "";
        try {
            image = "https://cdn7.recipes.example//articuloimagen/" + mData.getString("key") + "/" + mData.getString("image");
            KiwiLog.INSTANCE.e("Article", "420 " + image);
        }catch (Exception f){

        }
        // Clearing first cancels any earlier Glide load into this reused ImageView. If building
        // the URL failed, image is still empty and the placeholder is set.
        Glide.with(getBaseContext()).clear(img_up);
        Log.e("IMAGEN",image);
        Glide.with(Article.this)
                .load(image)
                .placeholder(R.drawable.ic_placeholder)
                .into(img_up);
        try{
            Log.e("DATA",mData.toString());
            Title_up.setText(mData.getString("h1title"));
            Editor_up.setText(mData.getJSONObject("clientdata").getString("firstname"));

            // creationdate is split on dashes: piece 0 is the year and piece 1 the month number,
            // which indexes months from zero. A second piece of "03" parses to 3 and shows
            // months[2]. A month outside 1 to 12 throws and is caught below, after the title and
            // author were already set.
            String[] pieces = mData.getString("creationdate").split("-");
            String año = pieces[0];
            int value;


                value  = Integer.valueOf(pieces[1]);
            Log.e("fecha",""+value);
            date.setText(" "+ months[value-1] +" "+ año);

        }catch (Exception k){
            Log.e("ERRoR",k.toString());
        }
    }
    /**
     * Plays the article's video inside the header. Views are bound in onCreateView, and the IMA
     * objects are created in onActivityCreated, which runs afterwards, so mAdUiContainer and
     * mVideoPlayer already exist by then. Playback starts when the user taps the start image: with
     * clientPro true it plays at once; otherwise a preroll is requested, and the ad events pause
     * and resume the player.
     */
    public static class VideoFragment extends Fragment implements com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener,
            AdErrorEvent.AdErrorListener{
        public VideoPlayerKiwi mVideoPlayer;
        private AdsLoader mAdsLoader;
        ImageView Backgroud;
        private AdsManager mAdsManager;
        private static String LOGTAG = "ImaExample";
        private  ImaSdkFactory mSdkFactory;

        private ViewGroup mAdUiContainer;
        @Override
        public void onActivityCreated(Bundle saved) {
            super.onActivityCreated(saved);
            // KeyVideo is read now, so it must already hold the id written by Article.onResponse.
            IdVideo = KeyVideo;
            ImaSdkSettings imaSdkSettings = null;
            mSdkFactory = ImaSdkFactory.getInstance();

            imaSdkSettings = mSdkFactory.createImaSdkSettings();

            AdDisplayContainer adDisplayContainer = mSdkFactory.createAdDisplayContainer();
            adDisplayContainer.setAdContainer(mAdUiContainer);

            // Create an AdsLoader.
            mAdsLoader = mSdkFactory.createAdsLoader(getContext(), imaSdkSettings, adDisplayContainer);
            mAdsLoader.addAdErrorListener(this);
            // The manager arrives asynchronously after requestAds. Calling init here leads to a
            // LOADED event, and onAdEvent then starts the ads.
            mAdsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
                @Override
                public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                    mAdsManager = adsManagerLoadedEvent.getAdsManager();
                    mAdsManager.addAdErrorListener (VideoFragment.this);
                    mAdsManager.addAdEventListener (VideoFragment.this);
                    mAdsManager.init();
                }
            });

                    // Telling the loader the content has finished lets it play any ads scheduled
                    // after the content.
                    mVideoPlayer.addVideoCompletedListener(new VideoPlayerKiwi.OnVideoCompletedListener() {
                        @Override
                        public void onVideoCompleted() {

                            // Notify our AdsLoader that the main video is complete
                            if (mAdsLoader != null)
                                mAdsLoader.contentComplete();

                        }
                    });
            // Tapping the start image sends an event, reveals the full-screen button and points
            // the player at the playlist built from IdVideo. With clientPro false, ads are
            // requested and the video starts when the ad flow sends CONTENT_RESUME_REQUESTED;
            // otherwise it plays at once. The poster and the start image are then hidden.
            player.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoogleAnalytics.sendCustomEventToFirebase(getContext(),"video_actions","vid/pla/fullof",
                            IdVideo);
                    fullScreen.setVisibility(View.VISIBLE);
                    Uri uri = Uri.parse("https://video.recipes.example:1935/recipes/smil:" + IdVideo + ".smil/playlist.m3u8");
                    Log.e("videourik",uri.toString());

                    mVideoPlayer.setVideoURI(uri);

                    if(!clientPro(getContext()))
                    requestAds("https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/NETWORK_CODE/preroll_app&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=&correlator=");
                    else
                        mVideoPlayer.play();
                    Backgroud.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);

                }
            });
        }
        ImageView player;
        String IdVideo;
        ImageView fullScreen;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

            View rootkiwilimon = inflater.inflate(R.layout.fragment_video, container,false);
            initUi(rootkiwilimon);
            return rootkiwilimon;
        }

        /**
         * Initialize the view references, listeners etc
         * @param rootView the fragment's root view
         */
        protected void initUi(View rootView) {
            GoogleAnalytics.sendCustomEventToFirebase(getContext(),"video_actions","vid/pla/print",
                    KeyVideo);


            //Grab references to UI elements
            mVideoPlayer = rootView.findViewById(R.id.videoPlayer);
            mAdUiContainer = rootView.findViewById(R.id.videoPlayerWithAdPlayback);
            Backgroud = rootView.findViewById(R.id.imageFragment);
            player = rootView.findViewById(R.id.startPlayer);
            fullScreen = rootView.findViewById(R.id.fullScreenButton);
            MediaController controller= new MediaController(getContext());
            mVideoPlayer.setMediaController(controller);
            // The full-screen button stays hidden until playback starts from the start image.
            fullScreen.setVisibility(View.GONE);
            Glide.with(getContext()).clear(Backgroud);

            // The poster is the static urlImage stored with the video key.
            Glide.with(getContext())
                    .load(urlImage)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(Backgroud);
            mVideoPlayer.requestFocus();
            mVideoPlayer.setPlayListener(new VideoPlayerKiwi.PlayPauseListener() {
                @Override
                public void onPlay() {
                    GoogleAnalytics.sendCustomEventToFirebase(getContext(),"video_actions","vid/pla/play",
                            IdVideo);
                }

                @Override
                public void onPause() {
                    GoogleAnalytics.sendCustomEventToFirebase(getContext(),"video_actions","vid/pla/pause",
                            IdVideo);
                }
            });
            // Full screen hands off to PlayerVideo with the current position, so playback
            // continues from the same point.
            if (fullScreen != null) {
                fullScreen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoogleAnalytics.sendCustomEventToFirebase(getContext(),"video_actions","vid/pla/fullon",
                                IdVideo);
                        PlayerVideo.openUrl(getActivity(), IdVideo, mVideoPlayer.getCurrentPosition());

                    }
                });
            }
        }
        /**
         * While an ad is showing, the ads manager resumes; in every other case, including before
         * any ad request, the content player is told to play.
         */
        public void onResume(){

            if(mAdsManager != null && mIsAdDisplayed){
                mAdsManager.resume();
            }else{
                mVideoPlayer.play();
            }

            super.onResume();
        }

        /**
         * The ad is paused only while it is showing and clientPro is false; in every other case
         * the content player is paused.
         */
        public void onPause(){
            if(mAdsManager != null && mIsAdDisplayed && !clientPro(getContext())){
                mAdsManager.pause();
            }else
                mVideoPlayer.pause();



            super.onPause();
        }
        /**
         * True from CONTENT_PAUSE_REQUESTED until CONTENT_RESUME_REQUESTED; onResume, onPause and
         * the progress provider check it.
         */
        private boolean mIsAdDisplayed;
        @Override
        //These are the main events our interest in for
        //this simple video player activity
        public void onAdEvent(AdEvent adEvent) {
            Log.i(LOGTAG, "Event: " + adEvent.getType());

            // LOADED starts the ads, and the pause and resume requests hand the screen between ad
            // and content. After ALL_ADS_COMPLETED the manager is destroyed and nulled, so
            // onResume and onPause act only on the content player from then on.
            switch (adEvent.getType()) {
                case LOADED:
                    mAdsManager.start();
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
                    if (mAdsManager != null) {
                        mAdsManager.destroy();
                        mAdsManager = null;
                    }
                default:
                    break;
            }
        }

        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            android.util.Log.e("ERROR",adErrorEvent.toString()+" "+adErrorEvent.getError());
        }

        /**
         * Builds an ads request with its own display container on mAdUiContainer and sends it. The
         * result comes back through the loaded listener set in onActivityCreated.
         */
        private void requestAds(String adTagUrl) {
            // Create the container for our ad's UI.
            AdDisplayContainer adDisplayContainer = mSdkFactory.createAdDisplayContainer();
            adDisplayContainer.setAdContainer(mAdUiContainer);

            // Prepare an AdsRequest and send it off
            AdsRequest request = mSdkFactory.createAdsRequest();
            request.setAdTagUrl(adTagUrl);
            request.setContentProgressProvider(new ContentProgressProvider() {
                @Override
                public VideoProgressUpdate getContentProgress() {
                    // The SDK polls this to time ads against the content. It returns
                    // VIDEO_TIME_NOT_READY while an ad shows, while the player is null, or while
                    // the duration is zero or negative. Otherwise it returns the player's position
                    // and duration.
                    if (mIsAdDisplayed || mVideoPlayer == null || mVideoPlayer.getDuration() <= 0) {
                        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                    }
                    return new VideoProgressUpdate(mVideoPlayer.getCurrentPosition(),
                            mVideoPlayer.getDuration());
                }
            });
            mAdsLoader.requestAds(request);
        }



    }
    /**
     * Builds the tip step list. Steps come from "pasos", or from "steps" when step is still null.
     * Each JSON step becomes an itemContent with withPhoto, and a step that fails to read is
     * skipped with a printed trace. A new adapter is set on each call, so the list follows the
     * latest response.
     */
    private View getContert(){

        if(Content == null)
            Content = getLayoutInflater().inflate(R.layout.recyclerviewgeneral, containerTip, false);
        try {
            step = mData.getJSONArray("pasos");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if( step== null)
            try {
                step = mData.getJSONArray("steps");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        RecyclerView rcv =Content.findViewById(R.id.rcv);
        List<adapterContent_Whit_HTML.itemContent> datos = new ArrayList<adapterContent_Whit_HTML.itemContent>();
        rcv.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        for(int i =0;i< step.length();i++){
            try {
               datos.add(new adapterContent_Whit_HTML.itemContent(step.getJSONObject(i)).withPhoto());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

            adapter = new adapterContent_Whit_HTML(datos,getApplicationContext(),this);
            // The arrows page through the steps. Both first set the outer scroll to
            // getMaxScrollAmount(), half the scroll view's height, plus the arrow's height: a
            // 1000-pixel view and an 80-pixel arrow give 580. Then a 400 ms slide animation is
            // attached, and the list jumps one item forward for the right arrow or back for the
            // left.
            adapter.setOnITemListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Animation animation ;
                    switch (view.getId()){
                        case R.id.arroq_rigth:

                                int nextPosition = position+1;
                                if(nextPosition  <= rcv.getLayoutManager().getItemCount()){
                                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left_in);
                                    animation.setDuration(400);

                                    int stepY = scroll.getMaxScrollAmount() + view.getHeight();

                                    scroll.setScrollY(stepY);



                                    rcv.setAnimation(animation);
                                    rcv.getLayoutManager().scrollToPosition(nextPosition);
                                }

                            break;
                        case R.id.arrow_left:
                            nextPosition = position+1;
                                if(nextPosition >0){
                                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right_in);
                                    animation.setDuration(400);

                                    int stepY = scroll.getMaxScrollAmount() + view.getHeight();

                                    scroll.setScrollY(stepY);

                                    Log.e("medidas"," "+(scroll.getMaxScrollAmount())+"\n"+(scroll.getScrollY())+"\n"+
                                            (scroll.getScaleY())+"\n"+(scroll.getPaddingEnd())+"\n"+(linearLayout.getLayoutParams())
                                            );
                                    rcv.setAnimation(animation);
                                    rcv.getLayoutManager().scrollToPosition(position-1);
                            }

                            break;
                    }
                }
            });
        rcv.setAdapter(adapter);
        return Content;
    }
    private boolean getTypeRecycler(){

        boolean mostStepsHaveImages = false;
        stepsWithImages = 0;
        for(int i =0;i<step.length();i++){
            try {
                if(!step.getJSONObject(i).getString("imagen").equals("") && !step.getJSONObject(i).getString("imagen").equals("null")) {
                    stepsWithImages++;
                }

            } catch (JSONException e) {

                Log.e("Erro",e.toString());
            }


        }

        if(stepsWithImages >= step.length()/2){
            mostStepsHaveImages= true;
        }
        return mostStepsHaveImages;
    }

    JSONArray step;
    /**
     * Makes this activity the click listener of each share button in the header, so onClick
     * receives their taps. Each id must exist under view, because the findViewById result is used
     * directly.
     */
    public void setDelegateFor(View view, int... viewsIds) {
        for (int i = 0; i< viewIds.length; i++){
                view.findViewById(viewsIds[i]).setOnClickListener(this);
        }
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (!isDestroyed()) Tools.toast(this, getString(R.string.surgio_un_error));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shareFacebookButton:

                try {
                    MelvevioUtils.shareCompat(this, "https://www.recipes.example" + mData.getString("path"), "https://www.facebook.com/sharer/sharer.php?u=", "com.facebook.katana");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.shareTwitterButton:

                try {
                    MelvevioUtils.shareCompat(this, "https://www.recipes.example" + mData.getString("path"), "https://twitter.com/intent/tweet?url=", "com.twitter.android");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.shareWhatssapButton:

                try {
                    MelvevioUtils.shareCompat(this, "https://www.recipes.example" + mData.getString("path"), "", "com.whatsapp");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.shareMoreButton:

                share(view.getId());
                break;

            default:
                break;
        }

    }
    /**
     * Shares the response's "name" and site link through ShareUtils.shareLink; a missing field
     * silently skips sharing.
     */
    public void share(int id)
    {
        String shareVia = "all";

        if (TextUtils.equals(shareVia, "all")) {
            try {

                ShareUtils.shareLink(this,  mData.getString("name"), "https://www.recipes.example"+mData.getString("path"), false);
            } catch (final JSONException ignore) {}
        }
    }
    /**
     * Puts the processed description at the <ApiText/> placeholder and loads the result with the
     * asset folder as base URL, so relative paths in the template resolve to app assets.
     */
    private void Loadurl(String response, WebView webView){
        Log.e("LAURL",response);
        mText = mText.replace("<ApiText/>", response);
        webView.loadDataWithBaseURL("file:///android_asset/", mText, "text/html", "utf-8", null);
    }
    /**
     * Static, so it takes the activity used for opening links as a parameter. JavaScript is on,
     * while file and DOM storage access are off. Long presses are consumed and long-click is
     * disabled. The transparent background lets the layout show behind the page, and overview mode
     * with a wide viewport fits the page to the view width.
     */
    public static void initWebInstructions(final Activity activity,final WebView webView){
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.getBlockNetworkImage();
        webSettings.setDomStorageEnabled(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Every link tap is handed to Tools.openURLArtitle and true is returned, so the WebView
        // itself never navigates; a failure to open is ignored.
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                try {
                    Tools.openURLArtitle(activity, url, false);
                } catch (final Exception ignore) {}
                return true;
            }});
    }
    /**
     * Fills the tip header and publishes its constraint layout through the static constrain. The
     * description prefers "desciption" and falls back to "description" when that key is missing or
     * null, with HTML stripped. A JSON failure is logged and leaves later fields unset, but the
     * image load still runs.
     */
    private void getUpperlevel(View v){
        ImageView upperImage = v.findViewById(R.id.imageuperleve);
        TextView upperTitle = v.findViewById(R.id.upperTitle);
        TextView upperDecription = v.findViewById(R.id.descriptionuperleve);
        TextView upperClient = v.findViewById(R.id.upperClient);
         constrain = v.findViewById(R.id.Constrain);
        String image = "";
        try {
            image = Api.getImageURL(mData.getString("image"), "ss_secreto", mData.getString("key"), false);
            upperDecription.setText((HtmlTools.deleteHtml(((!mData.isNull("desciption")) ? mData.getString("desciption") : mData.getString("description")))));
            JSONObject clientdata = mData.getJSONObject("clientdata");
            upperClient.setText(clientdata.getString("firstname")+" "+clientdata.getString("lastname"));
            upperTitle.setText(mData.getString("h1title"));
        } catch (JSONException e) {
            Log.e("habe", e.toString());

        }

        Glide.with(getBaseContext()).clear(upperImage);
        Log.e("IMAGEN",image);
        Glide.with(Article.this)
                .load(image)
                .placeholder(R.drawable.ic_placeholder)
                .into(upperImage);
        // When a "video" object exists, the image is made invisible, which keeps its space, and
        // the title is removed. Otherwise getJSONObject throws and both stay visible.
        try{
            if( mData.getJSONObject("video")!= null){
                upperImage.setVisibility(View.INVISIBLE);
                upperTitle.setVisibility(View.GONE);
                mData.getJSONObject("video");


            }
        }catch (Exception h){

        }

            // A title that is still visible means there is no video, so the VideoView area is
            // hidden; with a video the area stays shown.
            if(upperTitle != null && upperTitle.getVisibility() == View.VISIBLE){
                v.findViewById(R.id.VideoView).setVisibility(View.GONE);
            }

    }
    @Override
    public Resources.Theme getTheme() {

        Resources.Theme theme = super.getTheme();

        // The style is applied with force set to true, so it overrides the base theme. Dark mode
        // picks Pro_Dark or Dark_Theme by pro status, and light mode always uses Melvevio.
        // setDefaultNightMode changes the app-wide night mode too.
        if ( AppConstants.INSTANCE.darkModeIsActive(getResources().getConfiguration())) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                theme.applyStyle(clientPro(this) ?
                                R.style.Pro_Dark : R.style.Dark_Theme,
                        true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            theme.applyStyle(R.style.Melvevio, true);
        }

        return theme;
    }

}

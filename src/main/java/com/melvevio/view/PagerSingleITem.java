/*
 * Shows one pager page as either a video thumbnail or a still image, using only the values
 * newInstance packs into the fragment arguments. onCreate reads the mode flags, onCreateView
 * inflates the matching layout, and setup passes control to initVideoView or initNormal. Each init
 * method resolves urlPager to a file under the app directory or to a remote address and loads it
 * with Glide into a SimpleTarget that switches the ViewAnimator child. A tap on a video thumbnail
 * sends a local "sendlist-video" broadcast, while a tap on an image opens ImageDetailActivity or
 * passes the click to the host activity. The options menu shares urlPager or saves the last loaded
 * bitmap. The static fields are shared by every instance, so the instance that wrote them last
 * sets their values.
 */
package com.melvevio.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvevio.base.BaseFragment;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.MediaUtils;
import com.melvevio.framework.ShareUtils;
import com.melvevio.framework.StorangedUtils;
import com.melvevio.framework.Tools;
import com.melvevio.ui.LabelView;
import com.melvevio.ui.TouchImageView;
import com.renvovel.R;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everything a page shows comes from its arguments Bundle: newInstance writes it, and onCreate and
 * the init methods read it back using the same keys.
 */
public class PagerSingleITem extends BaseFragment {

    private final static String KIWI_TAG = PagerSingleITem.class.getSimpleName();

    /**
     * Static and shared: holds the "videoid" of whichever instance last ran initVideoView with
     * data it could parse.
     */
    public static String KeyVideo = "";
    public static String keyPast = "";

    /**
     * Path or URL of this page's image; it is used for loading, for sharing, and for building the
     * saved file name.
     */
    private String urlPager = "";
    /**
     * Static copy of the "cookBookClave" argument, written only when initVideoView parsed its
     * data.
     */
    public static String finalVKey;

    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds; every click listener in this
     * fragment shares it.
     */
    protected long mLastClickTime = 0;
    private boolean isVideo = false;
    private boolean isLocal = false;
    private int position = 0;
    /**
     * Set only by the normal-mode target when the result is a BitmapDrawable; while it is null the
     * save action does nothing.
     */
    private Bitmap mBitmap = null;

    /**
     * Static state shared across instances and reached only through the static accessors below.
     */
    public static int advance;
    public static boolean adComplete;

    public static int getAdvance() {
        return advance;
    }

    public static void setAdvance(int advance) {
        PagerSingleITem.advance = advance;
    }

    public static boolean isAdComplete() {
        return adComplete;
    }

    public static void setAdComplete(boolean adComplete) {
        PagerSingleITem.adComplete = adComplete;
    }

    public static String getKeyPast() {
        return keyPast;
    }

    public static void setKeyPast(String keyPast) {
        PagerSingleITem.keyPast = keyPast;
    }

    /**
     * Create a new instance of PagerSingleITem, storing the given values
     * as its arguments.
     */
    public static PagerSingleITem newInstance(String title,
                                              String subtitle,
                                              String image,
                                              boolean single,
                                              boolean video,
                                              String data,
                                              int position,
                                              boolean setClickListenerForImages,
                                              String adapterdata,
                                              Map<String, String> extra,
                                              JSONObject json,
                                              boolean isLocal) {
        // The fragment starts empty and all of its state travels in the arguments, which the
        // framework keeps when it recreates the fragment.
        PagerSingleITem f = new PagerSingleITem();

        Bundle args = new Bundle();

        // Null or empty text is stored as "", so later getString calls for these four keys return
        // non-null.
        args.putString("title", TextUtils.isEmpty(title) ? "" : title);
        args.putString("subtitle", TextUtils.isEmpty(subtitle) ? "" : subtitle);
        args.putString("image", TextUtils.isEmpty(image) ? "" : image);
        args.putString("adapterdata", TextUtils.isEmpty(adapterdata) ? "" : adapterdata);
        args.putBoolean("single", single);
        args.putBoolean("video", video);
        args.putInt("position", position);
        args.putBoolean("withImgListener", setClickListenerForImages);

        args.putBoolean("isLocal", isLocal);

        // "data" is stored only when it is non-empty; without it, initVideoView has no JSON to
        // parse and shows no thumbnail and no tap action.
        if (!TextUtils.isEmpty(data)) {
            args.putString("data", data.toString());
        }

        // Only the presence of "touch" or "chooser" in json counts: the stored flag is always
        // true, and the json value is ignored.
        if (json.has("touch")) {
            args.putBoolean("touch", true);
        }

        if (json.has("chooser")) {
            args.putBoolean("chooser", true);
        }

        // Extra entries are written last as strings, so an extra key equal to a built-in key such
        // as "title" replaces it; keys read elsewhere, such as "cookBookClave", "toolbarTitle" and
        // "isPreview", arrive only this way.
        if (extra != null) {
            for (String key : extra.keySet()) {
                args.putString(key, extra.get(key));
            }
        }

        f.setArguments(args);

        return f;
    }

    /**
     * Empty constructor, required as per Fragment docs
     */
    public PagerSingleITem() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("instantiated in ", KIWI_TAG);
        // The mode flags are read here, before onCreateView, because the layout chosen there
        // depends on isVideo.
        isVideo = getArguments().getBoolean("video", false);
        position = getArguments().getInt("position", 0);
        isLocal = getArguments().getBoolean("isLocal");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both layouts must contain R.id.image and R.id.animator; the pager layout must also
        // contain dataContainer, title and subtitle, which initNormal uses.
        View view = inflater.inflate(isVideo ? R.layout.fragment_single_video_item : R.layout.fragment_single_pager_item, container, false);

        setup(view, savedInstanceState);
        return view;
    }

    @Override
    public void setup(View v, Bundle savedInstanceState) {
        if (isVideo) {
            initVideoView(v, savedInstanceState);
        } else {
            initNormal(v, savedInstanceState);
        }
    }

    /**
     * These view fields are set by the init methods; initNormal may replace image with a
     * TouchImageView, so code should use the field and not findViewById.
     */
    ViewAnimator animator;
    ImageView image;
    ConstraintLayout outCollapse, inCollapse;
    ImageView outCollapsed,inCollapsed;
    ImageView addcoll, addfav, addlis;
    /**
     * Static and shared: the last remote address any instance started loading.
     */
    public static String urlImage = "";

    @Override
    public void onPause() {
        super.onPause();

        // Clears the Glide request bound to the image view, which cancels a load that has not
        // finished when the page pauses.
        if (image != null) Glide.with(getActivity()).clear(image);
    }

    public void initVideoView(View view, Bundle savedInstanceState) {

        animator = view.findViewById(R.id.animator);

        Log.e("animator0", getArguments().toString());
        // If reading the arguments throws, data stays null and thumb and vKey stay "", so the
        // whole block at the data check below is skipped.
        JSONObject data = null;
        String vKey = "";
        String thumb ="";
        try {
            data = new JSONObject(getArguments().getString("data"));
            thumb = getArguments().getString("image");
            vKey = getArguments().getString("cookBookClave");
        } catch (Exception e) {
            Log.e("0000000a", e.toString());
        }
        image = view.findViewById(R.id.image);


        // When "touch" is present, the thumbnail uses FIT_CENTER; the video path never swaps in a
        // TouchImageView.
        if (getArguments().containsKey("touch")) {
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // Shows animator child 0 while loading and child 1 once the load ends, whether it
        // succeeded or failed.
        target = new SimpleTarget<Drawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                animator.setDisplayedChild(0);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                animator.setDisplayedChild(1);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                image.setImageDrawable(resource);
                animator.setDisplayedChild(1);
            }
        };
        if (data != null) {
            try {
                KeyVideo = data.getString("videoid");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isLocal) {
                try {
                    // A local thumbnail is read from appDirectory/cookBookClave/ plus the density
                    // prefix and the "thumb" field; for example, on a DENSITY_HIGH screen with
                    // thumb "a.jpg", the file name is "thumb150x90-a.jpg".
                    urlPager = MelvevioUtils.getAppDirectory() + File.separator + getArguments().getString("cookBookClave") + File.separator + getVideoThumbPrefix(getActivity()) + data.getString("thumb");

                    Glide.with(getActivity()).load(new File(urlPager)).into(target);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {

                // thumb was read from the "image" argument, so urlPager ends up holding that
                // argument here.
                urlPager = thumb.equals("") ? getArguments().getString("image") : thumb;
                urlImage = urlPager;
                Glide.with(getActivity()).load(urlPager).into(target);
            }

            finalVKey = vKey;
            // The listener is attached only when data parsed, so a page without data ignores taps.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    // Only accepted taps update the time: taps at 5000, 5600 and 6100 ms pass, are
                    // dropped, and pass, because 600 < 1000 but 1100 >= 1000.
                    mLastClickTime = SystemClock.elapsedRealtime();

                        // When offline, the user gets a toast unless BaseFragment.clientPro
                        // returns true; otherwise a "sendlist-video" broadcast with a "govideo"
                        // extra goes to any local receiver registered for that action.
                        if (!InternetConnection.isOnline(getActivity()) && !BaseFragment.clientPro(getContext())) {
                            Tools.toast(getActivity(), getString(R.string.no_internet_connection));
                        } else {
                            Intent launchvice = new Intent("sendlist-video");
                            launchvice.putExtra("govideo", "govideo");
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(launchvice);
                        }

                }
            });
        }
    }

    private SimpleTarget<Drawable> target;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The image menu is offered only for non-video pages created with the "touch" flag.
        if (getArguments().containsKey("touch") && !isVideo) {
            inflater.inflate(R.menu.image_detail, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the "isPreview" key is present, whatever its value, both actions are blocked;
        // saving also needs a bitmap from a finished load.
        if (item.getItemId() == R.id.action_share && !getArguments().containsKey("isPreview")) {
            ShareUtils.shareLink(getActivity(), getString(R.string.share_default_text), urlPager, false);

        } else if (item.getItemId() == R.id.action_save_to_device && !getArguments().containsKey("isPreview") && mBitmap != null) {

            // From Android Q on, the image goes through MediaStore as a JPEG. Its name is "img"
            // plus the current millisecond time, and it is placed in the pictures relative path
            // joined with the image_saved_directory string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                Bitmap imageToSave = mBitmap;

                String object = new StorangedUtils().createMediaStoreImage(
                        getActivity().getApplicationContext(),
                        "img" + System.currentTimeMillis(),
                        StorangedUtils.Companion.getMIME_TYPE_IMAGE_JPEG(),
                        StorangedUtils.Companion.getRELATIVE_PATH_PICTURES()+ getActivity().getResources().getString(R.string.image_saved_directory),
                        imageToSave
                ).toString();
                // Success is judged only by whether the returned value's text contains "fail".
                if (!object.contains("fail")) {
                    Tools.toast(getActivity(), getActivity().getResources().getString(R.string.saved_image));
                }else{
                    Tools.toast(getActivity(), getActivity().getResources().getString(R.string.image_dont_save));

                }

            } else {
                File appDir = new File(MelvevioUtils.getAppDirectory() + File.separator + getActivity().getResources().getString(R.string.image_saved_directory) + File.separator);
                if (!appDir.exists()) appDir.mkdirs();
                String name = null;
                try {
                    // The file name comes from urlPager: first the text after the last "/", then
                    // the text after the last "-". For example, ".../thumb150x90-abc.jpg" gives
                    // "abc.jpg". A string with neither separator is kept whole, because
                    // lastIndexOf returns -1.
                    name = urlPager.substring(urlPager.lastIndexOf("/") + 1);
                    name = name.substring(name.lastIndexOf("-") + 1);

                } catch (Exception er) {
                    name = null;

                }
                Log.e("SavedDirection", name);
                File file = new File(appDir, name);
                // An existing file with the same name is not overwritten; the user sees the
                // not-saved toast instead, just as for an empty name.
                if (!file.exists() && !TextUtils.isEmpty(name)) {
                    boolean success = MediaUtils.save(mBitmap, file);
                    Tools.toast(getActivity(), success ? getActivity().getResources().getString(R.string.saved_image) : getActivity().getResources().getString(R.string.image_dont_save));

                } else {
                    Tools.toast(getActivity(), getActivity().getResources().getString(R.string.image_dont_save));

                }

            }

        }
        // Handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps the screen's densityDpi to a thumbnail name prefix. For example, DENSITY_XHIGH gives
     * "thumb230x115-", and DENSITY_TV or any density not listed, such as DENSITY_XXXHIGH, gives
     * "thumb450x270-".
     */
    public static String getVideoThumbPrefix(Context context) {
        int displayDp = context.getResources().getDisplayMetrics().densityDpi;
        String prefix = "";
        switch (displayDp) {
            case DisplayMetrics.DENSITY_DEFAULT:
                prefix += "120x90";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                prefix += "150x90";
                break;
            case DisplayMetrics.DENSITY_TV:
                prefix += "450x270";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                prefix += "230x115";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                prefix += "250x180";
                break;
            default:
                prefix += "450x270";
        }
        return "thumb" + prefix + "-";
    }


    /**
     * Uses the same scheme for banners with its own sizes: DENSITY_DEFAULT gives "thumb290x218-",
     * while DENSITY_TV, DENSITY_XXXHIGH and any density not listed give "thumb960x720-".
     */
    public static String getBannerCookBookPrefix(Context context) {
        int displayDp = context.getResources().getDisplayMetrics().densityDpi;
        String prefix = "";
        switch (displayDp) {
            case DisplayMetrics.DENSITY_DEFAULT:
                prefix += "290x218";
                break;
            case DisplayMetrics.DENSITY_TV:
                prefix += "960x720";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                Log.e("detected", "2");
                prefix += "400x300";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                Log.e("detected", "3");
                prefix += "480x360";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                Log.e("detected", "4");
                prefix += "580x436";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                prefix += "960x720";
                break;

            default:
                prefix += "960x720";
                Log.e("detected", "indefault");

        }
        Log.e("dimencion detectada", String.valueOf(context.getResources().getDisplayMetrics()));
        return "thumb" + prefix + "-";
    }


    /**
     * The switch only logs; for every density the method returns "th5-640x640-".
     */
    public static String getBannerArtitlePrefix(Context context) {
        int displayDp = context.getResources().getDisplayMetrics().densityDpi;
        switch (displayDp) {
            case DisplayMetrics.DENSITY_DEFAULT:
            case DisplayMetrics.DENSITY_TV:
            case DisplayMetrics.DENSITY_XXXHIGH:
                break;
            case DisplayMetrics.DENSITY_HIGH:
                Log.e("detected", "2");
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                Log.e("detected", "3");
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                Log.e("detected", "4");
                break;

            default:
                Log.e("detected", "indefault");

        }
        String auxPrefix = "640x640";
        Log.e("dimencion detectada", String.valueOf(context.getResources().getDisplayMetrics()));
        return "th5-"+auxPrefix+"-";
    }

    public void initNormal(View view, Bundle savedInstanceState) {

        image = view.findViewById(R.id.image);
        animator = view.findViewById(R.id.animator);

        // In touch mode, the layout's child 0 is replaced by a TouchImageView in the same slot,
        // and the image field now points to it, so the Glide target and listeners below act on the
        // new view.
        if (getArguments().getBoolean("touch")) {
            Log.e("animator??", "ok");
            animator.removeViewAt(0);
            image = new TouchImageView(getActivity());
            image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ((TouchImageView) image).setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            animator.addView(image, 0);
            // The host activity receives image clicks only if it implements View.OnClickListener
            // and Tools.hasHoneycomb() returns true; a listener set later in this method replaces
            // this one.
            if (View.OnClickListener.class.isInstance(getActivity()) && Tools.hasHoneycomb()) {
                image.setOnClickListener((View.OnClickListener) getActivity());
            }
        }


        // Unlike the video target, a successful load shows child 0 and a failed load changes
        // nothing; BitmapDrawable results are kept in mBitmap for the save action.
        target = new SimpleTarget<Drawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                animator.setDisplayedChild(0);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                if (resource instanceof BitmapDrawable) {
                    mBitmap = ((BitmapDrawable) resource).getBitmap();
                }
                image.setImageDrawable(resource);
                animator.setDisplayedChild(0);
            }
        };

        try {
            urlPager = getArguments().getString("image");
            if (isLocal) {
                try {
                    // A local image is looked up by the last path segment of the image argument
                    // inside appDirectory/cookBookClave; an argument ending in "/photos/pic.jpg"
                    // loads "pic.jpg" from that folder. On failure, only the stack trace is
                    // printed.
                    urlPager = MelvevioUtils.getAppDirectory() + File.separator + getArguments().getString("cookBookClave") + File.separator + urlPager.substring(urlPager.lastIndexOf("/") + 1);
                    Glide.with(getActivity()).load(new File(urlPager)).into(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                if (getArguments().containsKey("touch")) {
                    urlImage = urlPager;

                    Glide.with(getActivity()).load(urlPager).into(target);
                } else {
                    urlImage = urlPager;

                    Glide.with(getActivity()).load(urlPager).into(target);
                }

            }

        } catch (Exception er) {
            // If resolving the path or starting the load throws, child 0 is left showing.
            animator.setDisplayedChild(0);
        }

        try {
            if (getArguments().getBoolean("withImgListener", false)) {
                // Image taps are wired only when withImgListener is true; in chooser mode a
                // placeholder tap that forwards to the activity replaces the detail-screen tap.
                if (!getArguments().getBoolean("chooser", false)) {
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mis-clicking prevention, using threshold of 1000 ms
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();
                            // With "isPreview" present, an accepted tap does nothing.
                            if (!getArguments().containsKey("isPreview")) {
                                // The detail screen receives the page position as "extra_image",
                                // the "adapterdata" string, the toolbar title and subtitle,
                                // "cookBookClave" and the isLocal flag.
                                Intent i = new Intent(getActivity(), ImageDetailActivity.class);
                                i.putExtra("extra_image", position);
                                i.putExtra("data_Array_image", getArguments().getString("adapterdata"));
                                i.putExtra("toolbarTitle", getArguments().getString("toolbarTitle"));
                                i.putExtra("toolbarSubTitle", getArguments().getString("toolbarSubTitle"));
                                i.putExtra("cookBookClave", getArguments().getString("cookBookClave"));
                                i.putExtra("isLocal", isLocal);
                                MelvevioUtils.startActivityAnimated(getActivity(), i);
                            }
                        }
                    });
                } else {
                    // Chooser mode shows the ic_prepare_photo drawable in child 0 with the id
                    // chooserImage; the cast in the listener requires the host activity to
                    // implement View.OnClickListener.
                    animator.setDisplayedChild(0);
                    image.setId(R.id.chooserImage);
                    image.setImageResource(R.drawable.ic_prepare_photo);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mis-clicking prevention, using threshold of 1000 ms
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();
                            ((View.OnClickListener) getActivity()).onClick(image);
                        }
                    });

                }
            }

        } catch (Exception er) {
            er.printStackTrace();
        }

        // Single pages hide the caption container. Otherwise the title is upper-cased with the
        // default locale and the subtitle is set as is, each in its own try, so a failure in one
        // does not block the other.
        if (getArguments().getBoolean("single", false)) {
            view.findViewById(R.id.dataContainer).setVisibility(View.GONE);
        } else {

            try {
                LabelView title = view.findViewById(R.id.title);
                title.setText(getArguments().getString("title").toUpperCase(Locale.getDefault()));
            } catch (Exception er) {
            }

            try {
                LabelView title = view.findViewById(R.id.subtitle);
                title.setText(getArguments().getString("subtitle"));
            } catch (Exception er) {
            }
        }

    }
}

/*
 * Downloads a recipe for offline use and records it through MelveVio.savedRecipe.
 * AsyncDowloadRecipe fetches the recipe and then its "full" form with Volley. getComplements saves
 * the banner image through getImage. For recipes with video, getQualities reads the SMIL manifest
 * and picks a rendition, then startDowload enqueues it with DownloadManager; onCreateDialog
 * reaches startDowload directly. savedRecipe gets a final argument that is one of three things: a
 * local video path, a "pendingDownload::path::uri" marker, or "empty". The shared fields mdialog
 * and readPreferences carry state between these steps.
 */
package com.melvevio.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvevio.DataBase.AppDataBase;
import com.melvevio.composite.Login;
import com.melvevio.view.PagerSingleITem;
import com.renvovel.MelveVio;
import com.renvovel.R;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DowloadRecipe {

    /**
     * The last SMIL manifest converted to JSON by the getQualities listener; it is overwritten on
     * each response.
     */
    private JSONObject smilJson;
    /**
     * Id returned by the most recent enqueue. Each new download overwrites it, so the receiver
     * uses its own final copy instead.
     */
    private long mdowloadid;
    public ArrayList<String> getITems = new ArrayList<>();
    /**
     * Set only by the positive button of onCreateDialog. getQualities forwards this field as it
     * stands, so it holds whatever dialog that button last created on this instance.
     */
    ProgressDialog mdialog;
    private Activity activity;
    /**
     * The "mConfiguration" preferences; startDowload reads "onlyWifi" from them.
     */
    SharedPreferences readPreferences;
    private Context context;

    /**
     * Only this constructor sets activity, which AsyncDowloadRecipe needs for runOnUiThread and
     * the request URLs.
     */
    public DowloadRecipe(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        readPreferences = this.context.getSharedPreferences("mConfiguration", Context.MODE_PRIVATE);
    }

    /**
     * Leaves activity null, so an instance built this way fits onCreateDialog and getQualities but
     * not AsyncDowloadRecipe.
     */
    public DowloadRecipe(Context context) {
        this.context = context;
        readPreferences = this.context.getSharedPreferences("mConfiguration", Context.MODE_PRIVATE);
    }

    /**
     * Builds the confirmation dialog, which the caller must show. The positive button opens a
     * progress dialog and starts the download, passing resolution[0] as the quality suffix of the
     * video file name. The negative button only closes the dialog.
     */
    public Dialog onCreateDialog(String[] data, String Keyvideo, String[] resolution, AppDataBase dataBase,
                                 Context applicationContext,
                                 String mRecetaClave, JSONObject jsonObject, JSONObject recipecomplete,
                                 String htmltitle, double starts, String text, String imageURL) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Deseas descargar la receta")
                .setPositiveButton(context.getText(R.string.downloadRecipe), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        mdialog = new ProgressDialog(context);
                        mdialog.setMessage(context.getString(R.string.dialog_dowload));
                        mdialog.show();
                        // Because the dialog is not cancelable, the user cannot dismiss it; only
                        // code can, and the receiver's success branch does so.
                        mdialog.setCancelable(false);
                        startDowload(Keyvideo, resolution[0],
                                mdialog, dataBase, applicationContext,
                                mRecetaClave, jsonObject, recipecomplete,
                                htmltitle, starts, text, imageURL);
                    }
                })
                .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        return builder.create();
    }

    /**
     * Builds the video URL as base + key + "/" + key + Quality. For example, key "abc" with
     * Quality "-720.mp4" gives .../abc/abc-720.mp4, saved locally as abc.mp4.
     */
    private void startDowload(String key, String Quality, ProgressDialog mdialog,
                              AppDataBase dataBase, Context applicationContext,
                              String mRecetaClave, JSONObject jsonObject, JSONObject recipecomplete,
                              String htmltitle, double starts, String text, String imageURL) {
        Uri uri = Uri.parse("https://video.recipes.example/" + key + "/" + key + Quality);
        DownloadManager.Request mRequest = new DownloadManager.Request(uri);

        // When "onlyWifi" is on and there is no wifi, the recipe is saved at once with the pending
        // marker. The request is still limited to wifi, so DownloadManager holds it until wifi is
        // available.
        if (readPreferences.getBoolean("onlyWifi", false)) {
            if (!InternetConnectionChecker.isOnlineType(applicationContext, "wifi")) {
                MelveVio.savedRecipe(dataBase, applicationContext, mRecetaClave,
                        jsonObject, recipecomplete, htmltitle, starts, text, imageURL,
                        "pendingDownload::/storage/self/primary/Android/data/com.renvovel/files/Download/" + key
                                + ".mp4::" + uri);
                Toast.makeText(context, context.getText(R.string.addedRecipetodownload), Toast.LENGTH_SHORT).show();
                Toast.makeText(applicationContext, "Descarga pendiente", Toast.LENGTH_SHORT).show();
            }
            mRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        mRequest.setTitle(context.getResources().getString(R.string.download_title));
        mRequest.setDescription(context.getResources().getString(R.string.download_description));
        mRequest.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The destination is the app-specific external Downloads folder. The literal paths passed
        // to savedRecipe name this same folder as key + ".mp4".
        mRequest.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, key + ".mp4");
        DownloadManager manager = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
        mdowloadid = manager.enqueue(mRequest);
        // The anonymous receiver needs an effectively final id that later enqueues cannot change.
        final long downloadId = mdowloadid;
        Log.e("public_download_id", mdowloadid + "__");

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered on this object's context. It stays registered and receives every completion
        // broadcast until the one for downloadId arrives.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // ACTION_DOWNLOAD_COMPLETE is sent for every download in the system, so only the
                // id enqueued with this receiver is handled.
                if (id == downloadId) {
                    DowloadRecipe.this.context.unregisterReceiver(this);
                    // Any other status, including 1000 when the row is gone, stores the pending
                    // marker instead of a playable path.
                    if (getDowloadStatus(downloadId) == DownloadManager.STATUS_SUCCESSFUL) {
                        try {
                            MelveVio.savedRecipe(dataBase, applicationContext, mRecetaClave,
                                    jsonObject, recipecomplete, htmltitle, starts, text, imageURL,
                                    "/storage/self/primary/Android/data/com.renvovel/files/Download/" + key + ".mp4");
                            Toast.makeText(context, context.getText(R.string.addedRecipetodownload), Toast.LENGTH_SHORT).show();
                            mdialog.dismiss();
                        } catch (Exception ignored) {
                        }

                    } else {
                        try {
                            // The marker joins three parts with "::": a prefix, the target file
                            // path and the source uri, so a later retry has both the destination
                            // and the source.
                            String path = "pendingDownload::/storage/self/primary/Android/data/com.renvovel/files/Download/"
                                    + key + ".mp4::" + uri;
                            MelveVio.savedRecipe(dataBase, applicationContext, mRecetaClave,
                                    jsonObject, recipecomplete, htmltitle, starts, text, imageURL, path);

                            Toast.makeText(context, context.getText(R.string.addedRecipetodownload), Toast.LENGTH_SHORT).show();
                            Toast.makeText(applicationContext, "Descarga pendiente", Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Runs for every completion broadcast this receiver gets, including those for
                // other downloads and the one just after it unregistered.
                Log.e("statusDowload", "__" + getDowloadStatus(downloadId));
            }
        }, filter);

    }

    /**
     * Returns a DownloadManager.STATUS_* value for downloadId, or 1000 when the query finds no
     * row, for example after the download was removed.
     */
    private int getDowloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        // Filtering by a single id gives at most one row, so only the first row is read.
        query.setFilterById(downloadId);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(query);
        try {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                return cursor.getInt(columnIndex);
            }
            return 1000;
        } finally {
            cursor.close();
        }
    }

    /**
     * Fetches the video's SMIL manifest, chooses one rendition suffix from the "dquality"
     * preference and hands it to startDowload together with the mdialog field. Failures are only
     * logged, or shown as a toast for network errors, and nothing is enqueued.
     */
    public void getQualities(String videoID, AppDataBase dataBase, Context applicationContext,
                             String mRecetaClave, JSONObject jsonObject, JSONObject recipecomplete,
                             String htmltitle, double starts, String text, String imageURL) {
        try {

            final String url = "https://video.recipes.example/" + videoID + ".smil";
            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        XmlToJson xmlToJson = new XmlToJson.Builder(response)
                                .skipTag("/library/owner")
                                .skipAttribute("/library/book/id")
                                .build();
                        smilJson = xmlToJson.toJson();
                        JSONArray valoriginal = smilJson.getJSONObject("smil")
                                .getJSONObject("body").getJSONObject("switch").getJSONArray("video");
                        String[] resolution = new String[valoriginal.length()];
                        String[] quality = new String[valoriginal.length()];

                        for (int i = 0; i < valoriginal.length(); i++) {
                            // resolution entries become labels like "720px" built from the width
                            // attribute; the selection below uses only quality.
                            resolution[i] = valoriginal.getJSONObject(i).getString("width") + "p";
                            resolution[i] = resolution[i] + "x";
                            // Only the part after the first dash is kept. For example, src
                            // "abc-720.mp4" gives "-720.mp4", and "abc-720-hd.mp4" gives "-720".
                            String[] qualities = valoriginal.getJSONObject(i).getString("src").split("-");
                            quality[i] = "-" + qualities[1];

                        }
                        SharedPreferences preferences = context.getSharedPreferences("mConfiguration", Context.MODE_PRIVATE);
                        String URLENDPOINT = "dquality";
                        // "dquality" is read as 0 to 3, with 0 the default. Values 0 and 3 and
                        // anything unknown pick the first rendition.
                        int qualityResolution = preferences.getInt(URLENDPOINT, 0);
                        int lenoriginal = quality.length;
                        String strQuality = "";
                        // With two renditions, 1 or 2 pick the second. With three, 0 to 2 pick the
                        // same index. With no renditions every branch indexes an empty array, and
                        // the catch below logs the exception.
                        if (lenoriginal == 1) {
                            strQuality = quality[0];
                        } else if (lenoriginal == 2) {
                            switch (qualityResolution) {
                                case 0:
                                    strQuality = quality[0];
                                    break;
                                case 1:
                                case 2:
                                    strQuality = quality[1];
                                    break;
                                case 3:
                                default:
                                    strQuality = quality[0];
                                    break;
                            }
                        } else if (lenoriginal == 3) {
                            switch (qualityResolution) {
                                case 2:
                                    strQuality = quality[2];
                                    break;
                                case 1:
                                    strQuality = quality[1];
                                    break;
                                case 0:
                                    strQuality = quality[0];
                                    break;
                                case 3:
                                default:
                                    strQuality = quality[0];
                                    break;
                            }
                        } else {
                            // With four or more renditions, 2 picks the last and 1 the one before
                            // it. For example, with five renditions flag is 4, so preference 1
                            // picks quality[3].
                            int flag = lenoriginal - 1;
                            switch (qualityResolution) {
                                case 2:
                                    strQuality = quality[flag];
                                    break;
                                case 1:
                                    strQuality = quality[flag - 1];
                                    break;
                                case 0:
                                    strQuality = quality[0];
                                    break;
                                case 3:
                                default:
                                    strQuality = quality[0];
                                    break;
                            }
                        }
                        startDowload(videoID, strQuality, mdialog, dataBase, applicationContext,
                                mRecetaClave, jsonObject, recipecomplete,
                                htmltitle, starts, text, imageURL);
                    } catch (Exception ex) {
                        Log.e("getQualities", ex.toString());
                    }
                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(context, "ocurri un error", Toast.LENGTH_SHORT).show();
                }
            };
            StringRequest request = new StringRequest(url, listener, errorListener);
            // Cancels any earlier string request with the same tag, so only the latest manifest
            // lookup reaches startDowload.
            MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.STRING_DATA_REQUEST);
            MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.STRING_DATA_REQUEST);

        } catch (Exception ex) {
            Log.e("DATEEE", ex.toString());
        }

    }

    /**
     * Runs two chained GETs on the UI thread: first the recipe, then its "full" form. The full
     * response then goes to getImage and to either getQualities or a direct save. The title,
     * rating, subtitle and image become the htmltitle, starts, text and imageURL of savedRecipe.
     */
    public void AsyncDowloadRecipe(final AppDataBase dataBase, final String Key,
                                   final boolean hasVideo, final String title, final String subtitle,
                                   final double rating, final String image) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String RECIPE = "recipe";
                // The login token is appended as a query parameter only while Login.isLogged
                // reports a session.
                String url = Api.getUrlV6(RECIPE, "", Key, "", 0, activity) + "" + (Login.isLogged(activity) ? ("&token=" + Login.getToken(context)) : "");
                // Cancels in-flight requests with this tag before adding the new one. Starting
                // another recipe download therefore drops earlier recipe fetches that are still
                // pending.
                MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_COOKBOOK_REQUEST);
                JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, url,
                        null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        getComplements(Key, hasVideo, response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("desdeaqui", "error");
                    }
                });
                MelveVio.getInstance().addToRequestQueue(jsonArrayRequest, MelveVio.Requests.LOAD_COOKBOOK_REQUEST);
            }

            private void getComplements(final String key, final boolean hasVideo, final JSONObject recipe) {
                // This is the same tag as the first request, which has already answered by the
                // time this runs.
                MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_COOKBOOK_REQUEST);
                String url = Api.getUrlV6("recipe", "", key, "full", 0, activity) + "" + (Login.isLogged(activity) ? ("&token=" + Login.getToken(context)) : "");
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(final JSONObject response) {
                                try {

                                    // getImage returns at once with a MediaStore uri, or otherwise
                                    // the remote image URL, and keeps writing the file in the
                                    // background.
                                    final String pathImage = getImage(context, Key, recipe);
                                    if (hasVideo) {
                                        // The video id comes from the first response's "video"
                                        // object, while the full response is stored as
                                        // recipecomplete.
                                        getQualities(recipe.getJSONObject("video").getString("videoid"), dataBase, context, Key, recipe, response, title, rating, subtitle, pathImage);
                                    } else {
                                        MelveVio.savedRecipe(dataBase, context, Key, recipe,
                                                response, title, rating, subtitle, pathImage, "empty");
                                    }
                                } catch (Exception e) {
                                    Log.e("getComplements", e.toString());
                                    Toast.makeText(context, "ocurri un error", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
                );
                MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.LOAD_COOKBOOK_REQUEST);
            }
        });
    }

    /**
     * Loads the recipe banner with Glide and writes it to shared storage: a MediaStore JPEG under
     * Pictures/Melvevio on Q and later, or Pictures/<key>.jpg before Q. Glide delivers
     * onResourceReady asynchronously, so url[0] may still be empty when checked below.
     */
    private String getImage(final Context context, final String key, JSONObject recipe) {
        final String[] url = {""};
        try {
            Glide.with(context)
                    .asBitmap()
                    .load(Api.getImageURL(PagerSingleITem.getBannerCookBookPrefix(context) + recipe.getString("image"), "recetaimagen", recipe.getString("key"), false))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            final String MELVEVIO = "Melvevio";
                            String direccion = "";
                            File imageFile = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // On Q and later the returned MediaStore uri becomes the result,
                                // if the callback runs before getImage returns.
                                url[0] = new StorangedUtils().createMediaStoreImage(context, key,
                                        StorangedUtils.Companion.getMIME_TYPE_IMAGE_JPEG(),
                                        StorangedUtils.Companion.getRELATIVE_PATH_PICTURES() + MELVEVIO, resource).toString();
                            } else {
                                direccion = Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES).toString();
                                imageFile = new File(direccion, key + ".jpg");
                                FileOutputStream outputStream = null;
                                try {
                                    outputStream = new FileOutputStream(imageFile);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    // If the file cannot be opened, the method returns early, so
                                    // nothing is written and nothing is scanned.
                                    return;
                                }
                                // Quality 100 keeps the JPEG at maximum quality.
                                resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // imageFile is only set on the pre-Q path. Scanning makes the new file
                            // visible to gallery apps.
                            if (imageFile != null) {
                                MediaScannerConnection.scanFile(context, new String[]{imageFile.toString()}, null, null);
                            }
                        }
                    });
        } catch (
                Exception e) {
        }
        try {
            // If no local uri was produced yet, the remote image URL built the same way as the
            // Glide request is returned instead.
            if (url[0].isEmpty()) {
                url[0] = Api.getImageURL(PagerSingleITem.getBannerCookBookPrefix(context) + recipe.getString("image"), "recetaimagen", recipe.getString("key"), false);
            }
        } catch (Exception ignored) {

        }
        return url[0];
    }
}

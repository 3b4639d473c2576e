/*
 * Static helpers for an Android app. They read preferences, start activities with transitions, and
 * build an image-source chooser. They write recipe ingredients, measures, equivalences and
 * favorites to a local SQLite database through DataBaseHelper. They also send Volley requests to
 * follow or unfollow a chef, to sync shopping corridors and to cache purchases. Two pieces of
 * state persist between calls: the static refresh layout stored by onCreateSwipeToRefresh and read
 * by getRefreshLayout, and the "corridorsSychronized" preference flag written by
 * getCorridorsIfNeeded and read by corridorsSychronized. Network helpers cancel requests pending
 * under a tag before adding a new one under that tag.
 */
package com.melvevio.framework;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseFragment;
import com.melvevio.composite.DataBaseHelper;
import com.melvevio.composite.Login;
import com.melvevio.http.JsonRequest;
import com.melvevio.ui.CheckBoxView;
import com.melvevio.ui.GlobalSearchView;
import com.melvevio.ui.LabelView;
import com.melvevio.view.Collecctions;
import com.renvovel.Constants;
import com.renvovel.MelveVio;
import com.renvovel.R;
import com.renvovel.SearchResultsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelvevioUtils {

	/**
	 * BuildConfig.BUILD_TYPE of a debug build.
	 */
	public static final String DEBUG = "debug";

	/**
	 * Last layout passed to onCreateSwipeToRefresh; it is null until that method runs, and each
	 * later call replaces it.
	 */
	static SwipeRefreshLayout mainrefreshLayout;
	/**
	 * Creates the whole directory chain when it is missing; the result of mkdirs is not checked,
	 * so the returned File can still point to a missing directory if creation failed.
	 */
	public static File getAppDirectory() {
		File file = new File(Constants.AppDirectory);
		if(!file.exists()){
			file.mkdirs();
		}
		return file;
	}

	/**
	 * Builds one explicit capture intent per installed camera activity and wraps them in a
	 * chooser. Results come back with RESULT_LOAD_IMG, to the fragment when isFragment is true and
	 * to the activity otherwise.
	 */
	public static void openImageContentChooser(Activity context, Fragment f, int RESULT_LOAD_IMG, Uri imagepath, boolean isFragment, boolean isCameraPermission, boolean isMediaPermission) {
		List<Intent> cameraIntents = new ArrayList<>();
		Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		final PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
		Uri qImageUri = null;
		for (ResolveInfo res : listCam) {
			final String packageName = res.activityInfo.packageName;
			// On Android 10 and later, the photo target is a MediaStore image row, created once on
			// the first camera found and shared by every camera intent. It is stored in
			// MelveVio.cameraUriQ so it stays reachable after this method returns.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				if (qImageUri == null) {
					ContentValues values = new ContentValues();
					values.put(MediaStore.Images.Media.TITLE, "img" + System.currentTimeMillis());
					values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
					qImageUri = context.getContentResolver().insert(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					MelveVio.cameraUriQ.setValue(qImageUri);
				}
				// This reassigns only the local parameter; the caller's Uri is not changed.
				imagepath = qImageUri;
				// setComponent pins the intent to a single camera activity, so each camera app
				// shows as its own entry. EXTRA_OUTPUT tells that app where to write the full-size
				// image.
				final Intent intent = new Intent(captureIntent).setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name)).setPackage(packageName).putExtra(MediaStore.EXTRA_OUTPUT, imagepath);
				cameraIntents.add(intent);
			}else {

				if (isCameraPermission) {
					final Intent intent = new Intent(captureIntent).setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name)).setPackage(packageName).putExtra(MediaStore.EXTRA_OUTPUT, imagepath);
					cameraIntents.add(intent);
				} else {
					final Intent intent = new Intent(captureIntent).setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name)).setPackage(packageName).putExtra(MediaStore.EXTRA_OUTPUT, imagepath);
					cameraIntents.add(intent);
					Log.e("mayor a1", "bbb");
				}
			}
		}
		Intent bannerChooserIntent;
		if (isMediaPermission) {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			bannerChooserIntent = Intent.createChooser(intent, context.getString(R.string.upload_select_source));
			if (isCameraPermission) {
				Log.e("is camera", "permision");
				bannerChooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
			}
		} else {
			bannerChooserIntent = Intent.createChooser(captureIntent, context.getString(R.string.upload_select_source));
		}
		// When isFragment is true, f must be non-null so the result reaches the fragment's
		// onActivityResult.
		if (isFragment) f.startActivityForResult(bannerChooserIntent, RESULT_LOAD_IMG);
		else startActivityForResultAnimated(context, bannerChooserIntent, RESULT_LOAD_IMG);
	}

	public static String getCookBookHow(Context mContext, int res) {
		// Chooses the singular string for exactly 1 and the plural string otherwise, passing the
		// count as the format argument; for example, res 3 formats message_cookbooks_hows with 3.
		return mContext.getString(res == 1 ? R.string.message_cookbooks_how : R.string.message_cookbooks_hows, res);
	}

	/**
	 *
	 * @param context should be an instance of containing {@link SwipeRefreshLayout.OnRefreshListener}
	 * @param refreshLayout
	 */
	public static void onCreateSwipeToRefresh(SwipeRefreshLayout.OnRefreshListener context,
			SwipeRefreshLayout refreshLayout) {
		refreshLayout.setOnRefreshListener(context);
		// Four colors alternate as the refresh spinner animates.
		refreshLayout.setColorSchemeResources(R.color.main_color,
				R.color.main_color_secondary,
				R.color.main_color,
				R.color.main_color_secondary);
		// Stored statically so other screens can reach the layout through getRefreshLayout.
		mainrefreshLayout=refreshLayout;
	}
	public static SwipeRefreshLayout getRefreshLayout(){
		return mainrefreshLayout;
	}
	/**
	 * Returns null when the key is absent.
	 */
	public static String getString(Context context, String key) {
		return BaseActivity.getSharedPreferences(context).getString(key, null);
	}

	/**
	 * An absent key returns -1, so a stored -1 reads the same as a missing value.
	 */
	public static int getInt(Context context, String key) {
		return BaseActivity.getSharedPreferences(context).getInt(key, -1);
	}

	/**
	 * An absent key returns -1f.
	 */
	public static float getFloat(Context context, String key) {
		return BaseActivity.getSharedPreferences(context).getFloat(key, -1f);
	}

	/**
	 * An absent key returns false.
	 */
	public static boolean getBoolean(Context context, String key) {
		return BaseActivity.getSharedPreferences(context).getBoolean(key, false);
	}

	public static void showNoInternetToast(Activity context) {
		Tools.toast(context, context.getString(R.string.no_internet_connection));
	}

	public static void startActivityAnimated(Activity activity, Intent intent) {
		// overridePendingTransition must come right after startActivity to affect this transition.
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * The closing animation of a finished activity: it slides out to the right.
	 */
	public static void finishAnimationRight(Activity activity) {
		// Must be called right after finish() for the slide to replace the default exit animation.
		activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}

	public static void startActivityForResultAnimated(Activity activity,
			Intent intent, int requestCode) {
		// Unlike startActivityAnimated, no transition override is applied here.
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Add the ingredient to the db list
	 * */
	public static boolean addIngredientToList(Activity context, JSONObject obj) {
		try {
			// cantidad falls back to "0" when the key is missing or not valid per
			// JSONManager.hasValidKey. Every other key is required: a missing one throws
			// JSONException, nothing is inserted, and the method returns false.
			String cantidad = "0";
			if(JSONManager.hasValidKey(obj, "cantidad")) cantidad = obj.getString("cantidad");

			ContentValues values = new ContentValues();
			values.put("ingrediente", obj.getString("ingrediente"));
			values.put("receta", obj.getString("receta"));
			values.put("cantidad", cantidad);
			values.put("clave", obj.getString("clave"));
			// JSON keys and columns differ in two places: nombrecompuesto is stored as nombre and
			// pasillo as ipasillo. New rows start with status 0.
			values.put("nombre", obj.getString("nombrecompuesto"));
			values.put("num", obj.getString("num"));
			values.put("orden", obj.getString("orden"));
			values.put("ipasillo", obj.getString("pasillo"));
			values.put("status", 0);
			values.put("nombrereceta", obj.getString("nombrereceta"));

			// Success means the insert returned a row id other than -1.
			return DataBaseHelper
					.getInstance(context)
					.insert("ingrediente",
							"ingrediente,receta,cantidad,clave,nombre,num,orden,ipasillo,status,nombrereceta",
							values) != -1;

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Counts rows in table eq whose imedidaeq matches the value. The value goes into the condition
	 * text as is, so it must already be a valid SQL literal. Any exception returns false.
	 */
	public static boolean hasEquivalences(Activity context, String imedingrec) {
		try {
			return DataBaseHelper.getInstance(context).getCount("eq",
					"imedidaeq = " + imedingrec) > 0;
		} catch (Exception e) {
		}

		return false;
	}

	/**
	 * All four keys are required. idreal becomes the row's _id, and any JSONException returns
	 * false without inserting.
	 */
	public static boolean addMed(Activity context, JSONObject med) {
		try {
			ContentValues values = new ContentValues();
			values.put("_id", med.getString("idreal"));
			values.put("abrevmed", med.getString("abrevmed"));
			values.put("activo", med.getString("activo"));
			values.put("nombremed", med.getString("nombremed"));

			return DataBaseHelper
					.getInstance(context)
					.insert("med",
							"_id,abrevmed,activo,nombremed",
							values) != -1;
		} catch (JSONException e) {
		}

		return false;
	}

	/**
	 * Stores a measure equivalence keyed by idreal. hasEquivalences later finds these rows through
	 * their imedidaeq column.
	 */
	public static boolean addEquiv(Activity context, JSONObject equiv) {
		try {
			ContentValues values = new ContentValues();
			values.put("_id", equiv.getString("idreal"));
			values.put("activo", equiv.getString("activo"));
			values.put("cantidadeq", equiv.getString("cantidadeq"));
			values.put("imedidaeq", equiv.getString("imedidaeq"));
			values.put("imedidaigualeq", equiv.getString("imedidaigualeq"));

			return DataBaseHelper
					.getInstance(context)
					.insert("eq",
							"_id,activo,cantidadeq,imedidaeq,imedidaigualeq",
							values) != -1;
		} catch (JSONException e) {
		}

		return false;
	}

	public static boolean setStatusIngredient(Activity context, JSONObject ingrediente,
			String whereClause, boolean status) throws Exception {
		ContentValues values = new ContentValues();
		// Writes status as "1" or "0" on every ingrediente row matched by whereClause. It returns
		// true when at least one row changed, and exceptions from the helper reach the caller.
		values.put("status", ((status) ? "1" : "0"));
		return DataBaseHelper.getInstance(context).update("ingrediente", values, whereClause, null) != 0;
	}

	/**
	 * get the status of an ingredient on the saved list
	 * */
	public static boolean getStatusIngredient(Activity context, String ingId) {
		// Returns false for null or empty ids without touching the database.
		if (TextUtils.isEmpty(ingId))
			return false;

		try {
			// ingId must parse as an int. A failed parse, a null result from the lookup or a
			// missing statuslista value all end in the catch and return false.
			return DataBaseHelper.getInstance(context).getRegister("lista", Integer.parseInt(ingId), null, null, true)
					.get("statuslista").equals("1");
		} catch (Exception e) {
		}

		return false;
	}

	/**
	 * Delete the ingredient from the db list
	 * */
	public static boolean deleteIngredientFromList(Activity context,
			JSONObject obj) {
		try {
			// Deletes from the lista table by the object's idreal and returns true only when at
			// least one row was removed.
			return DataBaseHelper.getInstance(context).delete("lista",
					"_id=" + obj.getString("idreal")) != 0;
		} catch (JSONException e) {
		}

		return false;
	}

	public static boolean ingredientExistsInList(Activity context, int clave,
			String orden) {
		// -1 means the ingredient has no clave, so false is returned without a query.
		if (clave == -1)
			return false;

		String ord = "";

		// With a non-empty orden, the lookup is limited to one recipe; for example, clave 12 and
		// orden "5" look up clave 12 with " AND receta = 5" added.
		if (!TextUtils.isEmpty(orden))
			ord = " AND receta = " + orden;

		try {
			return DataBaseHelper.getInstance(context).getRegister(
					"ingrediente", clave, ord, "clave", true) != null;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return false;
	}

	public static void follow(final Activity context, final CheckBoxView v, final String mClaveChef,
            final boolean follow, final OnSuccessFollowListener listener, Response.ErrorListener errorListener) {
		// Each chef and direction gets its own tag, for example the follow tag plus "_" plus the
		// chef key. Cancelling by tag keeps at most one follow and one unfollow request pending
		// per chef, but a follow and an unfollow for the same chef do not cancel each other.
		String requestTag = (follow ? MelveVio.Requests.FOLLOW_CHEF_REQUEST : MelveVio.Requests.UNFOLLOW_CHEF_REQUEST)
                + "_"
                + mClaveChef;

		if (TextUtils.isEmpty(mClaveChef))
			return;

		// When offline or not logged in, a toast is shown and no request is sent.
		if (InternetConnection.isOnline(context)) {
			if (Login.isLogged(context)) {
				// Follow sends a POST with chef and token in the body; unfollow sends a DELETE
				// with token and chef in the path and no body, which is why data stays null.
				String url = follow ? Api.url("seguidor", null, JSONManager.HTTPMethod.Post) : Api.url(
						"seguidor", Login.getToken(context) + "/" + mClaveChef,
						JSONManager.HTTPMethod.Delete);

				Map<String, String> data = null;
				if (follow) {
					data = new HashMap<>();
					data.put("chef", mClaveChef);
					data.put("token", Login.getToken(context));
				}

				JsonRequest request = new JsonRequest(follow ? Request.Method.POST : Request.Method.DELETE, url ,
                        data, new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								// The success listener is optional, and the follow flag tells it
								// which direction succeeded. Errors go straight to the caller's
								// errorListener.
								if (listener != null)
									listener.onSuccess(response, follow);
							}
						}, errorListener);

                MelveVio.getInstance().cancelPendingRequests(requestTag);
				MelveVio.getInstance().addToRequestQueue(request, requestTag);
			} else {
				Tools.toast(context,
						context.getString(R.string.login_for_action_required));
			}
		} else {
			Tools.toast(context, context.getString(R.string.no_internet_connection));
		}
	}

	/**
	 * Downloads corridor data only when online and not already synced. Any pending corridor
	 * request is cancelled first so only one is queued.
	 */
	public static void getCorridorsIfNeeded(final Activity context) {
		if (InternetConnection.isOnline(context)) {
			if (!corridorsSychronized(context)) {
				String url = Api.url("ingredientepasillos", null, Api.getResource("mdata", "json"), JSONManager.HTTPMethod.Get, -1);
                cancelRequests(MelveVio.Requests.GET_CORRIDORS_REQUEST);
				JsonArrayRequest request = new JsonArrayRequest(url,
						new Response.Listener<JSONArray>() {
							@Override
							public void onResponse(final JSONArray response) {
								// The response is written to the database on a background
								// AsyncTask instead of on the main thread where Volley delivers
								// it.
								new AsyncTask<Void, Void, Void>() {
									@Override
									protected Void doInBackground(Void... params) {
                                        try {
											boolean synchronizingSucessful = false;
                                            ContentValues values;
											for (int i = 0; i < response.length(); i++) {
												values = new ContentValues();
												// Each item's clave becomes the row _id and its
												// nombre becomes nombrepasillo. CONFLICT_REPLACE
												// overwrites existing rows with the same _id, so a
												// repeated sync does not fail on duplicates.
												values.put("_id", response.getJSONObject(i).getInt("clave"));
                                                values.put("orden", response.getJSONObject(i).getString("orden"));
                                                values.put("nombrepasillo", response.getJSONObject(i).getString("nombre"));

												// The flag starts with the first insert's result and
												// is then ANDed with each later one; for example,
												// results ok, fail, ok give true, false, false. Any
												// failure keeps it false.
												synchronizingSucessful = DataBaseHelper.getInstance(context).getWritableDatabase()
														.insertWithOnConflict("pasillos", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1
														&& (i == 0 || synchronizingSucessful);
											}

                                            // The preference is set only when every row was
                                            // stored. An empty array or a JSON exception mid-loop
                                            // leaves it unset, so the next call downloads again.
                                            if (synchronizingSucessful) {
                                                // Save the flag of synchronized data
                                                BaseActivity.getSharedPreferences(context).edit().putBoolean("corridorsSychronized", true).commit();
                                                Tools.toast(context, context.getString(R.string.message_data_sychronized));
                                            }
                                        } catch (Exception e) {
										}

										return null;
									}
								}.execute();
							}
						}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A network error explicitly resets the flag, so a later call retries the
						// download.
						BaseActivity.getSharedPreferences(context).edit().putBoolean("corridorsSychronized", false).commit();
					}
				});

				MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.GET_CORRIDORS_REQUEST);
			}
		}
	}

	public static boolean corridorsSychronized(Activity context) {
		// Defaults to false, meaning the corridors have never been synced.
		return BaseActivity.getSharedPreferences(context).getBoolean("corridorsSychronized", false);
	}

	public static boolean isIntentAvailable(Context context, String action) {
		final PackageManager packageManager = context.getPackageManager();
	    final Intent intent = new Intent(action);
	    // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones an
	    // implicit startActivity can reach.
	    List<ResolveInfo> resolveInfo =
	            packageManager.queryIntentActivities(intent,
	    		PackageManager.MATCH_DEFAULT_ONLY);
	    return resolveInfo.size() > 0;
	}

	public static void showMediaSelector(final Activity context, DialogInterface.OnClickListener listener) {
		// Only logged-in users get the dialog; others see a toast.
		if (!Login.isLogged(context)) {
			Tools.toast(context, context.getString(R.string.login_for_action_required));
			return;
		}

		// Item order is fixed: the listener receives index 0 for the gallery and index 1 for
		// taking a picture.
		CharSequence[] items = {
				context.getString(R.string.media_selector_opengallery),
				context.getString(R.string.media_selector_takepic),
		};

		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(context,
				R.layout.simple_list_item_1, android.R.id.text1, items);

		new AlertDialog.Builder(context)
				.setTitle(R.string.upload_photo_dialog_title)
				.setAdapter(adapter, listener)
				.setPositiveButton("OK", null).show();
	}

	public static void cancelTaskIfNeeded(AsyncTask<?, ?, ?> task) {
		// Null tasks and FINISHED tasks are left alone. cancel(true) also interrupts a task that
		// is running.
		if (task != null
                && (task.getStatus() == AsyncTask.Status.PENDING || task.getStatus() == AsyncTask.Status.RUNNING)) {
            task.cancel(true);
		}
	}

	/**
	 * Depth-first search: when recursive, a ViewGroup's descendants are added before the group
	 * itself. For example, a group G and its child V that share the id give [V, G]. Without
	 * recursion, only direct children are checked.
	 */
	public static ArrayList<View> getViewsByID(ViewGroup parentView, int id, boolean recursive) {
		ArrayList<View> foundViews = new ArrayList<>();
		int childCount = parentView.getChildCount();

		for (int i = 0; i < childCount; i++) {
			View child = parentView.getChildAt(i);
			if (child instanceof ViewGroup && recursive) {
				foundViews.addAll(getViewsByID((ViewGroup) child, id, recursive));
			}

			// Views without an id (-1) are skipped.
			if (child.getId() != -1) {
				if (child.getId() == id) {
					foundViews.add(child);
				}
			}
		}
		return foundViews;
	}

	/**
	 * @param view - ViewAnimator container
	 * @param child - The child to display
	 * @param emptyViewContainer - Empty view container
	 * @param detail - The detail to show in the emptyViewContainer (TextView)
	 * */
	public static void showMessage(ViewAnimator view, int child, View emptyViewContainer,
			String detail, View.OnClickListener listener) {
		// Switches the animator to the child at that index. When a container is given, its message
		// label shows detail.
		view.setDisplayedChild(child);
		if (emptyViewContainer != null) {
			((LabelView) emptyViewContainer.findViewById(com.facebook.R.id.message)).setText(detail);
			// The refresh listener is attached only when non-null, so a previously set listener
			// stays when null is passed.
			if (listener != null)
				emptyViewContainer.findViewById(R.id.refresh).setOnClickListener(listener);
		}
	}

	public static void broadcastCloseKeyBoard(Activity context) {
        context.sendBroadcast(new Intent(Constants.BroadCastHideKeyBoard));
    }

	public static void broadcastLogout(Activity context) {
		context.sendBroadcast(new Intent(Constants.LogOut));
	}

	public static void broadcastUpdateNavigation(Activity context, boolean home) {
        // The ToHome extra is added only for home; otherwise it is absent rather than false.
        Intent intent = new Intent("UPDATE_NAVIGATION_INTENT");

        if (home)
            intent.putExtra(Constants.ToHome, true);

        context.sendBroadcast(intent);
    }

    public static void cancelRequests(String... tags) {
        MelveVio manager = MelveVio.getInstance();
		// Zero tags cancel nothing; one or many tags behave the same.
		if (tags.length == 1) {
			manager.cancelPendingRequests(tags[0]);
		} else {
			for (String tag : tags) {
				manager.cancelPendingRequests(tag);
			}
		}
    }

	/**
	 * @return - True if purchases are cached and false if they aren't
	 * */
	public static boolean isPurchasesCached() {
		// Uses the same URL as cachePurchasesIfNeeded because the cache is keyed by URL. Null or
		// empty cached text means not cached.
		String url = Api.url("colecciones", "1", Api.getResource("porcomprar", "json"), JSONManager.HTTPMethod.Get, -1);
		return !TextUtils.isEmpty(MelveVio.isCached(url));
	}

	public static void cachePurchasesIfNeeded(Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
		String url = Api.url("colecciones", "1", Api.getResource("porcomprar", "json"), JSONManager.HTTPMethod.Get, -1);
		String cached = MelveVio.isCached(url);

		// On a cache miss, any earlier purchases request is cancelled and a new one is queued with
		// the caller's listeners.
		if (TextUtils.isEmpty(cached)) {
			MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.PURCHASES_CACHE_REQUEST);
			Collecctions.JSONArrayKRequest request = new Collecctions.JSONArrayKRequest(url, listener, errorListener);
			MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.PURCHASES_CACHE_REQUEST);
		} else {
			if (listener != null)
				try {
					// On a hit, the cached text is parsed and passed to the listener on the
					// calling thread. If parsing fails, errorListener, when present, receives an
					// empty VolleyError. Nothing happens when the listener is null.
					listener.onResponse(new JSONArray(cached));
				} catch (Exception e) {
					if (errorListener != null)
						errorListener.onErrorResponse(new VolleyError());
				}
		}
	}

	/**
	 * One callback serves both directions; the follow flag says which request succeeded.
	 */
	public static interface OnSuccessFollowListener {
		void onSuccess(JSONObject response, boolean follow);
	}

	/**
	 * Synchronized on the MelvevioUtils class, so concurrent calls run one at a time. The lookup
	 * matches favoritos rows by their clave column.
	 */
	public static synchronized boolean favoriteExists(Context context, int clave) {
		return DataBaseHelper.getInstance(context).getRegister("favoritos", clave, null, "clave", true) != null;
	}


	public static void saveFavorite(final Context context,
			final JSONObject object) {
		// Builds and inserts the favorite row on a background task. The insert runs only when no
		// favorite with that clave exists, and a missing or non-integer clave returns false.
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					ContentValues values = new ContentValues();
					addValue(values, object, "clave", "clave");
					values.put("json", object.toString());
					// nombre is optional: when it is absent, the column is left out of the row.
					try {
						values.put("nombre", object.getString("nombre"));
					} catch (JSONException e) {
					}

					addValue(values, object, "chef", "chef");
					// Stores the save time in milliseconds.
					values.put("timestamp", System.currentTimeMillis());

					return !favoriteExists(context, object.getInt("clave"))
							&& DataBaseHelper.getInstance(context).insert(
									"favoritos",
									"clave,json,nombre,chef,timestamp", values) != -1;
				} catch (JSONException e) {
				}

				return false;
			}

			@Override
			protected void onPostExecute(Boolean result) {
			}
		}.execute();
	}

	/**
	 * Puts withKey's value as an int under toKey, or an empty string when it is missing or not
	 * numeric. org.json coerces numeric strings, so "7" stores 7 while "abc" stores "".
	 */
	public static void addValue(ContentValues values, JSONObject object,
			String toKey, String withKey) {
		try {
			values.put(toKey, object.getInt(withKey));
		} catch (JSONException e) {
			values.put(toKey, "");
		}
	}

	public static MenuItem initGlobalSearchView(final Activity context, final Menu menu, String searchColorId, GlobalSearchView searchView) {
		// Returns null when the menu has no search item; in that case no listeners are set.
		MenuItem searchItem = menu.findItem(R.id.action_search);

		if (searchItem != null) {
			final GlobalSearchView s = (GlobalSearchView) MenuItemCompat
					.getActionView(searchItem);

			// A non-empty searchColorId pre-fills the query without submitting it.
			if(!TextUtils.isEmpty(searchColorId)) {
				s.setQuery(searchColorId,false);
			}

			s.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

				@Override
				public boolean onQueryTextSubmit(String query) {
					// Submitting opens the results screen, hides the keyboard by clearing focus
					// and collapses the search item.
					SearchResultsActivity.search(context, query);
					s.clearFocus();
					MenuItemCompat.collapseActionView(searchItem);
					// Returning false lets SearchView also run its default submit handling.
					return false;
				}

				@Override
				public boolean onQueryTextChange(String newText) {
					// Each keystroke asks BaseFragment to show suggestions for the current text.
					BaseFragment.ShowSuggestions(context, newText);
					return false;
				}
			});

			s.clearFocus();
		}else{
			Log.e("is null", "ahhhhhh");
		}

		return searchItem;
	}


	public static void applyColorFilterToActionView(Activity context,
			MenuItem menuItem, int color_res) {
		// A null item is ignored.
		if (menuItem == null) {
			return;
		}

		Drawable drw = menuItem.getIcon();

		if (drw != null) {
			// SRC_IN replaces the icon's colors with the tint while keeping its alpha shape.
			drw.setColorFilter(context.getResources().getColor(color_res),
					PorterDuff.Mode.SRC_IN);
		}
	}

	/**
	 * Shows a message-only dialog whose text is large, centered and padded by
	 * activity_horizontal_margin on all sides.
	 */
	public static void openPopupMsg(Activity context, int text_rs){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LabelView info = new LabelView(context);
		info.setTextAppearance(context, android.R.style.TextAppearance_Large);
		info.setTypeface(FontFactory.getInstance().getFont(context, "trebuchet"));
		info.setTextColor(context.getResources().getColor(R.color.text_gray));
		info.setText(context.getString(text_rs));
		info.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);

		int horizontalMargin = (int) context.getResources().getDimension(
				R.dimen.activity_horizontal_margin);
		info.setLayoutParams(layout);
		info.setPadding(horizontalMargin, horizontalMargin, horizontalMargin, horizontalMargin);
		builder.setView(info);

		Dialog dialog = builder.create();
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		// The window attributes are copied before show() and applied after it, once the dialog
		// window exists, so the dialog spans the full width with content height.
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		dialog.show();
		dialog.getWindow().setAttributes(lp);
	}
	
	/**
	 * Shares url through the first app whose lower-cased package name starts with nameApp, so
	 * nameApp must be lower case to match.
	 */
	public static void shareCompat(Activity context, String url, String notPermited,String nameApp) {
		try {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, url);
			PackageManager m = context.getPackageManager();
			boolean isIntent=false;
			for (ResolveInfo resolveinfo : m.queryIntentActivities(share,
					0)) {
				String packageName = resolveinfo.activityInfo.packageName;
				if(packageName.toLowerCase(Locale.getDefault()).startsWith(nameApp)){
					share.setPackage(resolveinfo.activityInfo.packageName);
					isIntent = true;
					break;
				}
			}
			// When no app matches, a non-empty notPermited is used as a prefix and notPermited+url
			// is opened with ACTION_VIEW. An empty value shows a toast and returns without
			// starting anything.
			if(!isIntent){
				if(!notPermited.equals("")){
					share = new Intent(Intent.ACTION_VIEW, Uri.parse(notPermited+url));
				}else{
					ToastFactory.getInstance().getToast(context, "No se puede compartir");
					return;
				}
			}
			// Either intent is wrapped in a chooser and started with the fade transition. Any
			// exception, such as a null notPermited, is printed and swallowed.
			MelvevioUtils.startActivityAnimated(context, Intent.createChooser(share, context.getString(R.string.share_intent)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}

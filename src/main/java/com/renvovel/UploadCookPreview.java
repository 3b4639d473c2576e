/*
 * Shows a read-only preview of a recipe being uploaded, built from a JSON string passed in the
 * launching intent, and lets the user send it for review or go back to edit it. onCreate parses
 * that string and calls setup, which fills the image pager or a placeholder, the steps and
 * ingredients lists, the text fields, difficulty and portions, and the chef header from cached
 * login data or a Volley request. The close button opens a three-option dialog, and sending posts
 * the recipe key with revision set to "1". A successful send finishes the screen with RESULT_OK,
 * while back or "Modificar" finish it with RESULT_CANCELED. Requests are tagged, so a new one
 * cancels a pending one with the same tag, and onDestroy cancels both tags.
 */
package com.renvovel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.melvevio.Utils.ImagesUtils;
import com.melvevio.adapter.GenericBannerAdapter;
import com.melvevio.animation.DepthPageTransformer;
import com.melvevio.base.BaseActivity;
import com.melvevio.composite.CircleTransform;
import com.melvevio.composite.Login;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.melvevio.http.JsonRequest;
import com.melvevio.ui.LabelView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadCookPreview extends BaseActivity implements View.OnClickListener {
	private static final String KIWI_TAG = "UploadCookPreview";

    /**
     * Recipe key read from the "mRecetaClave" extra, or null if the extra is absent; it is passed
     * to the banner adapter as "cookBookClave" and posted as "clave" by send.
     */
    public String mReceta = null;

    private ViewPager pager;
	private CirclePageIndicator indicator;
	
	/**
	 * Each TextView below that has a WebView partner is shown by setText, which also hides the
	 * partner.
	 */
	private TextView 	cookBookName;
	private TextView 	Description;
	private TextView 	tipsPreview;
	private WebView 	dismisTip;
	private WebView 	DismisWeb;

    private LinearLayout stepsContainer;
    private LinearLayout ingredientsContainer;

	private LabelView chefName;
	private LabelView chefPoints;
	private RatingBar cookBookCalificationValue;
	private LabelView cookBookTime;
	private LabelView cookBookDifficulty;
	private LabelView cookBookPortions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_cook_preview);
		Log.e("instantiated in ", KIWI_TAG);

		try {
			// If parsing throws a JSONException, the trace is printed and setup runs only if mData
			// is not null afterwards.
			mData = new JSONObject(getIntent().getStringExtra("mData"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setDefaultToolBar();
        setOnBackToolBar();
		mReceta = getIntent().getStringExtra("mRecetaClave");

        if (mData != null)
            setup();

		// Registramos que el usuario entro a la vista previa
        if (!getSharedPreferences(this).contains("firstPreview")) {
            GoogleAnalytics.sendCustomEventToFirebase(getApplicationContext(),
					"upload_cookbook", "crear", null);
            // commit writes the flag synchronously, so the create event is sent once per upload
            // until a successful send removes the flag again.
            getSharedPreferences(this).edit().putBoolean("firstPreview", true).commit();
        }
    }

    private void setup() {
		cookBookName = findViewById(R.id.titleRecipe);
		Description = findViewById(R.id.onFailedText);
		tipsPreview = findViewById(R.id.onfailedTip);
		dismisTip = findViewById(R.id.tipsforRecipe);
		DismisWeb = findViewById(R.id.descriptionRecipe);
		pager = findViewById(R.id.pager);
		indicator = findViewById(R.id.indicator);
		cookBookTime = findViewById(R.id.cookBookTime);
		cookBookDifficulty = findViewById(R.id.cookBookDifficulty);
		cookBookPortions = findViewById(R.id.cookBookPortions);

        JSONArray aux = new JSONArray();
        try {
            // "imagenes" holds the image count; if it is missing, getInt throws into the outer
            // catch, and neither the pager nor the placeholder is set up.
            if (mData.getInt("imagenes") > 0) {
                List<String> list = new ArrayList<>();
                // Image URLs are stored under separate keys whose names contain "recetaimagenes",
                // so the keys are collected first and then ordered.
                for (Iterator<String> iter = mData.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    if (key.contains("recetaimagenes"))
                        list.add(key);
                }

                // The sort is lexical, so "recetaimagenes10" comes before "recetaimagenes2".
                Collections.sort(list, String.CASE_INSENSITIVE_ORDER);

                for (int i = 0; i < list.size(); i++) {
                    // Each key becomes one banner entry with an empty title and subtitle. An entry
                    // whose value cannot be read is skipped silently, so the pager may hold fewer
                    // pages than the count.
                    try {
                        aux.put(new JSONObject().put("title", "").
                                put("subtitle", "").
                                put("image", mData.getString(list.get(i))).
                                put("single", true).
                                put("video", false));
                    } catch (Exception e) {
					}
                }

                Map<String, String> headerParams = new HashMap<>();
                headerParams.put("toolbarTitle", mData.getString("nombre"));
                headerParams.put("cookBookClave", mReceta);
                // "isPreview" is passed to the adapter as the string "1" along with the recipe
                // name and key.
                headerParams.put("isPreview", "1");

                pager.setPageTransformer(true, new DepthPageTransformer());
                pager.setAdapter(new GenericBannerAdapter(getSupportFragmentManager(), aux, true, headerParams, false));
                indicator.setViewPager(pager);
            }
            else {
                // With zero images, the whole pager area is hidden and the no-photo placeholder is
                // shown and loaded in its place.
                findViewById(R.id.pagerContainer).setVisibility(View.GONE);

                ImageView default_cookbook_photo = findViewById(R.id.noPhotoPlace);

                if (default_cookbook_photo != null)
                    default_cookbook_photo.setVisibility(View.VISIBLE);

                pager.setVisibility(View.GONE);
                indicator.setVisibility(View.GONE);

                Glide.with(this)
						.load(ImagesUtils.INSTANCE.getNoPhotoPlaceHolder(this))
						.into(default_cookbook_photo);
            }
        }
        catch (Exception e) {
			e.printStackTrace();
		}

        stepsContainer = findViewById(R.id.stepsContainer);
        ingredientsContainer = findViewById(R.id.ingredientsContainer);
        // Steps and ingredients share one row layout; the key decides how each line is cleaned
        // before display.
        addInformation(mData, stepsContainer, R.layout.cookbook_info_single_item_1, "recetapasos1");
        addInformation(mData, ingredientsContainer, R.layout.cookbook_info_single_item_1, "recetaingredientes1");

		//Datos del Chef
		chefName = findViewById(R.id.nameAvatar);
		chefPoints = findViewById(R.id.chefPoints);
		// The actions row is hidden because the recipe is not published yet.
		findViewById(R.id.cookBookActions).setVisibility(View.GONE);

		// A valid cached login fills the chef header at once; otherwise the chef record is fetched
		// by the current UID.
		if (Login.isValidUserCache(this)) {
			JSONObject chefUserData = Login.getUserCache(this);

			try {
				chefName.setText(chefUserData.getString("nombre"));
            } catch (JSONException e) {
			}

			try {
				ImageView imageAvatar = findViewById(R.id.avatarImage);
				Glide.with(this).load(chefUserData.getString("avatar")).transform(new CircleTransform(this))
						.into(imageAvatar);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				chefPoints.setText(chefUserData.getString("cantidadrecetas"));
			} catch (JSONException e) {
			}

		} else {

            // No error listener is given, so a failed request leaves the chef fields as the layout
            // defines them.
            JsonObjectRequest request = new JsonObjectRequest(Api.url("chef", Login.getUID(this), JSONManager.HTTPMethod.Get), null, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        chefName.setText(response.getString("nombre"));
                    } catch (JSONException e) {
                    }

                    try {
                        ImageView avatarImageChefUser = findViewById(R.id.avatarImage);
                        Glide.with(UploadCookPreview.this).
                                load(response.getString("avatar")).
                                transform(new CircleTransform(UploadCookPreview.this)).
                                into(avatarImageChefUser);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        chefPoints.setText(response.getString("cantidadrecetas"));
                    } catch (JSONException e) {
                    }

                }
            }, null);

            // Cancelling the tag first keeps at most one chef request from this screen queued.
            MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_CHEF_UPLOAD_COOKBOOK_PREVIEW_REQUEST);
            MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.LOAD_CHEF_UPLOAD_COOKBOOK_PREVIEW_REQUEST);
        }

		// The title has no WebView partner, so null is passed and only the TextView is shown.
		setText(cookBookName, null, mData, "nombre");
        setText(Description, DismisWeb, mData, "descripcion");
		setText(tipsPreview, dismisTip, mData, "tips");

		putString(cookBookTime, mData, "tiemporeceta");

		try {
            // Only difficulty values "1", "2" and "3" map to labels; any other value leaves the
            // view unchanged.
            if (JSONManager.hasValueInObject(mData, "dificultad", "1"))
                cookBookDifficulty.setText(getString(R.string.upload_cookbook_label_11));
            else if (JSONManager.hasValueInObject(mData, "dificultad", "2"))
                cookBookDifficulty.setText(getString(R.string.upload_cookbook_label_12));
            else if (JSONManager.hasValueInObject(mData, "dificultad", "3"))
                cookBookDifficulty.setText(getString(R.string.upload_cookbook_label_13));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

		try {
        	cookBookPortions.setText(mData.getString("porciones"));
		}
		catch (Exception e){
			e.printStackTrace();
		}

        // The preview has no nutrient data, so both the toggle and its container are hidden.
        findViewById(R.id.nutrientsSectionToggleButton).setVisibility(View.GONE);
        findViewById(R.id.nutrientsContainer).setVisibility(View.GONE);

        LabelView sendCookbookToValidationButton = findViewById(R.id.closeButton);
        if (sendCookbookToValidationButton != null) {
			sendCookbookToValidationButton.setOnClickListener(this);
			sendCookbookToValidationButton.setText(getString(R.string.action_send) + "/" + getString(R.string.action_close));
			// Index 2 of getCompoundDrawables is the right-hand drawable; it is tinted with the
			// main colour, and SRC_IN keeps its shape.
			Drawable closeButtonDrawable = sendCookbookToValidationButton.getCompoundDrawables()[2];

            if (closeButtonDrawable != null) {
				closeButtonDrawable.setColorFilter(getResources().getColor(R.color.main_color),
                        PorterDuff.Mode.SRC_IN);
            }
        }
    }

	/**
	 * Splits the value under key on newlines and inflates one row per line into the container. For
	 * example, "Boil\nServe" gives two rows. Ingredient lines are trimmed before HTML is stripped,
	 * while step lines are not; any other key adds rows with no text set. An exception stops the
	 * loop, but rows already added stay.
	 */
	public void addInformation(JSONObject cookBook, LinearLayout container, int layout, String key) {
        String[] data = null;

        try {
            data = cookBook.getString(key).split("\n");
        }
        catch (Exception e) {}

        // data is null when the key is missing or not readable as a string, and then nothing is
        // added.
        if (data != null) {
            try {
                for (int i = 0; i < data.length; i++) {
                    View infoItem = getLayoutInflater().inflate(layout,
                            container, false);

                    if (TextUtils.equals(key, "recetaingredientes1"))
                        setText(infoItem, R.id.infoText,
                                android.text.Html.fromHtml(
                                        data[i].trim()).toString());
                    else if (TextUtils.equals(key, "recetapasos1"))
                        setText(infoItem, R.id.infoText,
                                android.text.Html.fromHtml(data[i]).toString());


                    container.addView(infoItem);
                }
            } catch (Exception e) {
            }
        }
    }

	@Override
	protected void onDestroy() {
		// Both tags that this screen can enqueue are cancelled before the activity is torn down.
		MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_CHEF_UPLOAD_COOKBOOK_PREVIEW_REQUEST,
                MelveVio.Requests.SEND_COOKBOOK_TO_VALIDATION_REQUEST);

		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back goes through notifyPreview so the caller always receives RESULT_CANCELED for a
		// plain back.
		notifyPreview();
	}

	public void notifyPreview(){
		setResult(RESULT_CANCELED);
		back();
	}

    /**
     * Any failure, such as a missing key, is swallowed, and the label keeps its current text.
     */
    public void putString(LabelView v, JSONObject o, String s) {
		try {
			v.setText(o.getString(s));
		}catch (Exception e){}
	}

    public void setText(TextView v, WebView w, JSONObject o, String s) {
		try {
			// Visibility is switched before the value is read, so even a missing key leaves the
			// TextView shown and the WebView hidden.
			v.setVisibility(View.VISIBLE);

			if (w != null)
				w.setVisibility(View.GONE);

			v.setText(o.getString(s));
		}catch (Exception e){}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.closeButton:
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			String[] itemOptions = {"Enviar a revisión",
					"Modificar",
					"Cancelar"};

			// Item indexes follow itemOptions: 0 sends for review, 1 returns to editing with
			// RESULT_CANCELED, and 2 only closes the dialog.
			dialog.setItems(itemOptions,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int item) {

							switch (item) {

							case 0:
								send();
								break;

							case 1:
								notifyPreview();
								break;

							case 2:
								dialog.dismiss();
								break;

							default:
								break;
							}
						}
					});

			dialog.show();

			break;
		}
	}

	public void send() {
		// The progress dialog stays up until one of the two listeners below dismisses it.
		final ProgressDialog progressDialog = Tools.getActionProgressIndicator(this, null,
				getString(R.string.upload_cookbook_preview_7));
		progressDialog.show();

		Map<String, String> params = new HashMap<>();
		params.put("token", Login.getToken(this));
		params.put("clave", mReceta);
		// "revision" = "1" marks this post as a submission for review of the recipe with key
		// mReceta.
		params.put("revision", "1");

		JsonRequest request = new JsonRequest(com.android.volley.Request.Method.POST, Api.url("receta", null,
                null, JSONManager.HTTPMethod.Post, -1), params,
                new com.android.volley.Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {

                        // Only "OK" and "Error" statuses are handled; any other status just
                        // dismisses the progress dialog.
                        if (JSONManager.hasValueInObject(response, "estatus", "OK")) {
                            GoogleAnalytics.sendCustomEventToFirebase(getApplicationContext(),
                                    "upload_cookbook", "enviar", null);
                            // Clearing the flag lets the next upload's first preview send the
                            // create event again.
                            getSharedPreferences(UploadCookPreview.this).edit()
									.remove("firstPreview").commit();

                            Tools.showSimpleAlert(UploadCookPreview.this,
									getString(R.string.upload_cookbook_preview_8),
                                    getString(R.string.upload_cookbook_preview_9),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // RESULT_OK is set only after the user acknowledges
                                            // the success alert.
                                            setResult(RESULT_OK);
                                            back();
                                        }
                                    });
                        }

                        else if (JSONManager.hasValueInObject(response, "estatus", "Error")) {
                            try {
                                Tools.toast(UploadCookPreview.this, response.getString("message"));
                            }
                            catch (Exception e) {
							}
                        }

						progressDialog.dismiss();
					}
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Tools.toast(UploadCookPreview.this, getString(R.string.upload_cookbook_preview_10));
                    }
                }
        );

        // Any earlier send still pending is cancelled, so repeated taps leave a single submission
        // queued.
        MelvevioUtils.cancelRequests(MelveVio.Requests.SEND_COOKBOOK_TO_VALIDATION_REQUEST);
        MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.SEND_COOKBOOK_TO_VALIDATION_REQUEST);
	}

	/**
	 * Calls the superclass directly because this class's onBackPressed calls notifyPreview, which
	 * calls back; calling the override here would loop forever.
	 */
	public void back() {
		super.onBackPressed();
	}
}

/*
 * Shows a recipe as swipeable full-screen pages: an ingredients summary first, then one page per
 * step, all read from JSON passed in the launching Intent. onCreate parses the extras, builds
 * FullScreenAdapter and wires up the pager, the slide-in ingredients panel and the proximity
 * toggle. addInformation rebuilds the panel's rows each time the panel opens, and a touch, the
 * back key or another tap hides it again. When a proximity sensor exists and clientPro allows it,
 * activatesensor creates a listener that advances one page per near reading. onResume and onPause
 * register and unregister that listener through startSensor and stopSensor.
 */
package com.melvevio.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvevio.view.autentication.LoginKL;
import com.melvevio.animation.DepthPageTransformer;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseFragment;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.ui.LabelView;
import com.renvovel.Constants;
import com.renvovel.MelveVio;
import com.renvovel.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FullScreen extends BaseActivity implements
		View.OnClickListener {
	
	private final static String KIWI_TAG = FullScreen.class.getSimpleName();

	/**
	 * Filled from the "list" extra, replaced by a new array in addInformation for the
	 * "ingredients" key, and handed to setCheck for each measurement row.
	 */
	String[] keySelected ;
	ViewPager pager;
	com.melvevio.view.FullScreen.FullScreenAdapter mAdapter;

	SensorManager sm;
	Sensor sensor;
	ImageView mSensorImage;
	
	/**
	 * Static fields that addInformation writes with the most recently inflated row and its
	 * container; they outlive this activity instance.
	 */
	public static View ingredient;
	public static View ingredientsContainer;
	
	/**
	 * Static, so the user's on/off choice survives recreating the activity; onResume reads it to
	 * choose between startSensor and stopSensor.
	 */
	static boolean sensorActive = true;



	/**
	 * Set on the first near reading and cleared on the next far one, so one hand wave moves
	 * exactly one page rather than one per sensor event.
	 */
	boolean stepflag = false;
	SensorEventListener sensorEventListener;
	JSONObject ingredientsfull = new JSONObject();

	TextView ingredientsShow;
	LinearLayout container;
	LinearLayout containeringredients;
	LinearLayout screen;

	Animation animation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_screen);
		Log.e("instantiated in " , KIWI_TAG);
		try {
			// mData is inherited. A parse failure skips the assignments after it, for example
			// leaving ingredientsfull empty and keySelected null, and is only logged.
			mData = new JSONObject(getIntent().getStringExtra("mData"));
			ingredientsfull = new JSONObject(getIntent().getStringExtra("mIngredients"));
			keySelected = getIntent().getStringArrayExtra("list");
		} catch (JSONException e){Log.e("intentan", e.toString());}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		final View separator = findViewById(R.id.separatorShadow);

		if(separator != null) {
			separator.setVisibility(View.GONE);
		}

		isPurchased = getIntent().getBooleanExtra("isPurchased", false);

		containeringredients = findViewById(R.id.actionsContainer);
		ingredientsShow = findViewById(R.id.ingredientsShow);
		pager = findViewById(R.id.pager);
		screen = findViewById(R.id.touch_gone);
		pager.setPageTransformer(true, new DepthPageTransformer());

		CirclePageIndicator indicator = findViewById(R.id.indicator);
		mSensorImage = findViewById(R.id.containSensor);

		// Watch for button clicks.
		ingredientsShow.setOnClickListener(this);

		// Any press or drag on the page area slides the ingredients panel out. Returning true
		// consumes those events, while other actions fall through.
		screen.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = MotionEventCompat.getActionMasked(event);
				switch (action) {
					case (MotionEvent.ACTION_DOWN):
					case (MotionEvent.ACTION_MOVE):
						if (containeringredients.getVisibility() == View.VISIBLE) {
							AnimElement(animation, 500, R.anim.slide_left_out, containeringredients);
							containeringredients.setVisibility(View.GONE);
						}
						return true;
					default:
						return false;
				}
			}

		});

		if (mSensorImage != null) {
			mSensorImage.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (sensorActive) {
						stopSensor();
						sensorActive = false;
					} else {
						startSensor();
						sensorActive = true;
					}
				}
			});
		}

		// If mData has no "steps" array, the exception is swallowed and the pager keeps no
		// adapter, which the sensor listener checks before paging.
		try {
			mAdapter = new FullScreenAdapter(getSupportFragmentManager(), mData.getJSONArray("steps"));
			pager.setAdapter(mAdapter);
			indicator.setViewPager(pager);
		} catch (Exception e) {
			
		}
		
		sm = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensor = sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);

		// activatesensor only builds the listener; registration happens later, in onResume via
		// startSensor.
		if (sensor != null && clientPro(getApplicationContext())) {
			activatesensor();
			mSensorImage.setVisibility(View.VISIBLE);
		} else {
			mSensorImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Page 0 is an HTML ingredients summary flagged "ingredientes", and the following pages are
	 * the entries of the steps array in order. getCount is therefore the step count plus one when
	 * the summary builds.
	 */
	class FullScreenAdapter extends FragmentPagerAdapter {

		JSONArray items = new JSONArray();

		public FullScreenAdapter(FragmentManager fm, JSONArray a) {
			super(fm);

			try {
			// Each ingredient's "cantidad" is cut out of "nombrecompuesto" and shown before it in
			// bold orange. For example, "2 tazas harina" with cantidad "2 tazas" becomes a bold "2
			// tazas" followed by "harina". An empty cantidad leaves the name whole, and any JSON
			// error drops the whole summary page, since the put below sits in the same try.
			String s = "<b><h2 style='text-align:center'>Ingredientes</h2></b><br />";

			for(int i = 0; i< mData.getJSONArray("ingredientes").length(); i++){
					JSONObject object = mData.getJSONArray("ingredientes").getJSONObject(i);
					String ingredient = object.getString("nombrecompuesto");
					if(!TextUtils.isEmpty(object.getString("cantidad"))){
						ingredient = ingredient.replace(object.getString("cantidad"), "").trim();
						s += "<b style='color:#F7931E'>"+object.getString("cantidad")+"</b> ";
					}
					s += " "+ingredient+"<br />";
				}

				items.put(new JSONObject().put("text", s).put("ingredientes", true));
			} catch (JSONException e) {
			}

			// Entries that are not objects are skipped one at a time, so later steps move up a
			// page index.
			for (int i = 0; i < a.length(); i++) {
				try {
					items.put(a.getJSONObject(i));
				} catch (JSONException e) {
				}
			}
		}

		@Override
		public int getCount() {
			return items.length();
		}

		@Override
		public FullScreenItem getItem(int position) {
			try {
				// A page whose "text" is missing falls back to a plain page showing the app name.
				return FullScreenItem.getInstance(items.getJSONObject(position).getString("text"), JSONManager.hasValidKey(items.getJSONObject(position), "ingredientes"));
			} catch (Exception e) {
			    return FullScreenItem.getInstance(getString(R.string.app_name), false);
			}
		}
	}

	/**
	 * Page fragment whose HTML text and ingredients flag travel in its arguments, so both are
	 * restored along with the fragment.
	 */
	public static class FullScreenItem extends BaseFragment {

		public static FullScreenItem getInstance(String s, boolean ingredientes) {
			FullScreenItem item = new FullScreenItem();
			item.setRetainInstance(true);
			Bundle bundle = new Bundle();
			bundle.putString("text", s);
			bundle.putBoolean("ingredientes", ingredientes);
			item.setArguments(bundle);
			return item;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.full_screen_item, container, false);

			setup(v, savedInstanceState);

			return v;
		}

		@Override
		public void setup(View v, Bundle savedInstanceState) {
			final LabelView desc = v.findViewById(R.id.text);
			desc.setText(Html.fromHtml(getArguments().getString("text")));
			// The ingredients list is left-aligned, while step pages keep the layout's gravity.
			if(getArguments().getBoolean("ingredientes", false)) {
				desc.setGravity(Gravity.LEFT | Gravity.CENTER);
			}
		}
	}


	/**
	 * Reads the array under key id from mData, inflates one resId2 row per entry into the resId1
	 * container, and sets each row's text to the entry's "text" HTML reduced to plain text. For
	 * the four measurement keys below, each row also gets a checker bound to its index in
	 * keySelected. Any exception ends the loop with a log, keeping the rows already added.
	 */
	public void addInformation(JSONObject mData, int resId1, int resId2, String id) {
		container = findViewById(resId1);
		try {
			JSONArray datos = mData.getJSONArray(id);
			Log.e("PARADATAINGREDIENTS", datos.toString());
			for (int i = 0; i < datos.length(); i++) {
				ingredient = getLayoutInflater().inflate(resId2, container,
						false);
				JSONObject objeto2 = datos.getJSONObject(i);
				if (id.equals("ingredients")) {
					ingredientsContainer = container;
					setProText(ingredient, R.id.infoText, Html.fromHtml(objeto2.getString("text")).toString());
					// Reallocated for every entry, so after the loop it has one slot per entry,
					// all null.
					keySelected = new String[datos.length()];
					
				} else if (id.equals("original") || id.equals("international")
						|| id.equals("american") || id.equals("cooking")) {
					ingredientsContainer = container;
	
					setProText(ingredient, R.id.infoText, Html.fromHtml(objeto2.getString("text")).toString());
	
					try {
						setCheck(ingredient, R.id.ingredientChecker, i,keySelected);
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
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Other orientation values leave the weight sum as it was.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			containeringredients.setWeightSum(2);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			containeringredients.setWeightSum(3);
		}

	}
	


	
	public void activatesensor() {
		sensorEventListener = new SensorEventListener() {

			@Override
			public void onSensorChanged(SensorEvent event) {

				// values[0] is the proximity reading. Exactly 0 counts as near, and any other
				// value counts as far and re-arms stepflag.
				float distance = Float.parseFloat(String
						.valueOf(event.values[0]));
				if (pager.getAdapter() == null) {
					return;
				}
				int i = pager.getCurrentItem();
				int size = pager.getAdapter().getCount();
				if (distance == 0) {
					if (stepflag == false) {
						stepflag = true;
						// On the last page, for example i = 3 with size 4, there is no page 4 to
						// move to, and the next call wraps back to page 0.
						pager.setCurrentItem(i + 1);
						if (i == size - 1) {
							pager.setCurrentItem(0);

						}
					}
				} else {
					stepflag = false;
				}
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}

		};

	}
	
	public void startSensor() {
		if (clientPro(getApplicationContext())) {
			if (mSensorImage != null) {
				mSensorImage.setImageResource(R.drawable.ic_handok);
			}
			
			// Register the listener, sampling period in microseconds
			sm.registerListener(sensorEventListener, sensor,
					3000000);
		}
	}

	public void stopSensor() {
		if (clientPro(getApplicationContext())) {
			if (mSensorImage != null) {
				mSensorImage.setImageResource(R.drawable.ic_handoff);
			}
			
			// Unregister the listener
			sm.unregisterListener(sensorEventListener);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reapplies the toggle state from the static flag each time the activity comes back to the
		// foreground.
		if (sensorActive) {
			startSensor();
		} else {
			stopSensor();
		}
		Configuration config = new Configuration(getResources()
				.getConfiguration());
		// Language comes from the "selectedLenguage" preference, default "es". Only "en" selects
		// English; every other value selects the Spanish locale from Constants.
		String preface = getSharedPreferences("mConfiguration", 0).getString(
				"selectedLenguage", "es");

		if (preface.equals("en")) {
			config.locale = Locale.ENGLISH;
		} else {
			config.locale = Constants.Español;
		}

		getResources().updateConfiguration(config,
				getResources().getDisplayMetrics());
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregister listener
		stopSensor();
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			// Measurement key, default "original", which picks the array of ingredientsfull that
			// addInformation lists.
			String c = getApplicationContext()
					.getSharedPreferences("mConfiguration", 0).getString(
							"smeasure", "original");

			switch (v.getId()) {
				case R.id.touch_gone:
					if (containeringredients.getVisibility() == View.VISIBLE) {
						AnimElement(animation, 500, R.anim.slide_left_out, containeringredients);
						containeringredients.setVisibility(View.GONE);
					}
					break;

				case R.id.ingredientsShow:
					if (containeringredients.getVisibility() == View.GONE) {
						AnimElement(animation, 500, R.anim.slide_right_in, containeringredients);
						containeringredients.setVisibility(View.VISIBLE);
						// container stays null until addInformation has run once, hence the guard
						// before clearing old rows.
						try {
							container.removeAllViews();
						} catch (Exception e) {
						}
						getChetChetkers();
						addInformation(ingredientsfull, R.id.ingredientsContainer,
								R.layout.cookbook_info_single_item, c);
					}
					break;

	      }
     }
		
}

	@Override
	public void onBackPressed() {
		// Back first closes an open panel and finishes the activity only when the panel is already
		// hidden.
		if (containeringredients.getVisibility() == View.VISIBLE) {
			AnimElement(animation, 500, R.anim.slide_left_out, containeringredients);
			containeringredients.setVisibility(View.GONE);
			
		} else {
			finish();
		}
		
	}

	private void getChetChetkers() {
		
	}

	public void AnimElement(Animation a, long durationmillis, int res,
			View view) {
		   // The Animation passed in is replaced by a freshly loaded one, so the caller's field is
		   // never assigned; durationmillis overrides the duration in the resource.
		   a = AnimationUtils.loadAnimation(getApplicationContext(), res);
		     a.setDuration(durationmillis);
		     view.startAnimation(a);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK with request code LoginKL.LOGIN_REQUEST_CODE is examined. A null data makes
		// getAction throw, which is treated as no action.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case LoginKL.LOGIN_REQUEST_CODE:
					String action = null;
					try {
						action = data.getAction();
					} catch (Exception e) {
					}
					if (TextUtils.isEmpty(action)) {
						break;
					}
					if (TextUtils.equals(action, "addCookBooktoCollection")) {
					} else if (TextUtils.equals(action, "addFavorite")) {
					} else if (TextUtils.equals(action, "addToSuperList")) {
					}
					break;
				default:
					break;
			}
		}

	}

	@Override
	protected void onDestroy() {
		// Cancels queued network requests under these tags before the activity is torn down.
		MelvevioUtils.cancelRequests(
				MelveVio.Requests.COLLECTION_SELECTOR_REQUEST,
				MelveVio.Requests.ADD_COOKBOOK_TO_COLLECTION_REQUEST,
				MelveVio.Requests.ADD_COOKBOOK_TO_SUPER_LIST_REQUEST,
				MelveVio.Requests.ADD_COOKBOOK_TO_COLLECTION_REQUEST);
		super.onDestroy();
	}

    MenuItem addToSuperListButton;
    MenuItem addToFavoritesButton;
    MenuItem addToCollectionsButton;

	private boolean isPurchased = false;

	String mRecetaClave = null;


}

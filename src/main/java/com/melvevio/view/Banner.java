/*
 * Shows one promotional banner built from a JSON object that newInstance packs into the fragment
 * arguments as a string and onCreate parses back. onCreateView inflates the layout and hands it to
 * setup. setup chooses a fallback drawable by device size and language, loads the remote image
 * with Glide, and routes clicks to the static handle method. It fills the title and subtitle
 * unless the item is marked "single". handle reads routing fields from the same JSON and starts
 * the matching screen, so it can also be called without a fragment.
 */
package com.melvevio.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseFragment;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.ui.LabelView;
import com.renvovel.KiwiTakesCareOfYou;
import com.renvovel.R;
import com.renvovel.ScreenSubscriptionPro;

import org.json.JSONException;
import org.json.JSONObject;

public class Banner extends BaseFragment {

	private static final String KIWI_TAG = "Banner";
	JSONObject data;
	/**
	 * Fallback drawable that Glide shows when the remote image fails; setup overwrites the
	 * placeholder according to tablet and language before the load is built.
	 */
	public int Resourceimage = R.drawable.ic_placeholder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The string was written by newInstance under "data"; a parse error is ignored and
			// data stays null.
			data = new JSONObject(getArguments().getString("data"));
		} catch (JSONException e) { }
	}
	ImageView image;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_single_pager_item, container, false);
		setup(v, savedInstanceState);
		Log.e("instantiated in ", KIWI_TAG);
		return v;
	}

	@Override
	public void setup(final View v, Bundle savedInstanceState) {
		boolean single = false;
		final ViewAnimator animator = v.findViewById(R.id.animator);
		// Child 0 is shown before loading, and both Glide callbacks select child 0 again.
		animator.setDisplayedChild(0);
		image = v.findViewById(R.id.image);
		try{
			// Language "en" picks the English banner and any other value picks the other one; a
			// missing "language" key throws into the catch below and keeps the placeholder.
			if(BaseActivity.isTablet(getContext())){
				Resourceimage = data.getString("language").equals("en")?R.drawable.banner_tablet2048x600:R.drawable.tostadiza2048;
			}else {
				Resourceimage = data.getString("language").equals("en")?R.drawable.banner_eng640x480:R.drawable.tostadiza640;
			}
		}catch (Exception e){
			Log.e("haberhaber",e.toString());
		}
		try {
			// Must come after Resourceimage is chosen, because error() captures its value when the
			// request is built.
			Glide.with(getActivity()).load(data.getString("image"))
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							animator.setDisplayedChild(0);
							image.setBackgroundResource(R.color.gray);
							// Returning false lets Glide go on and apply the error drawable.
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							animator.setDisplayedChild(0);
							Log.e("imagen_home",model.toString());
							// Returning false lets Glide put the drawable into the view.
							return false;
						}
					})
					.error(Resourceimage)
					.into(image);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// preventing double, using threshold of 1000 ms
					if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
						return;
					}
					// Stamped only after a click passes the check; for example, clicks at 5000 ms
					// and 5600 ms differ by 600, so the second is dropped.
					mLastClickTime = SystemClock.elapsedRealtime();
					handle(getActivity(),data);
				}
			});
		} catch(Exception ioe) {
			ioe.printStackTrace();
		}

		try {
			// "single" stays false when the key is absent.
			if( data.has("single"))
			single = data.getBoolean("single");
		} catch (JSONException e) {}

		// Title and subtitle each have their own try, so a missing title still lets the subtitle
		// be set.
		if(single) v.findViewById(R.id.dataContainer).setVisibility(View.GONE);
		else {
		try {  ((LabelView) v.findViewById(R.id.title)).setText(data.getString("title")); }
		catch(Exception e) {}
		try {  ((LabelView) v.findViewById(R.id.subtitle)).setText(data.getString("subtitle")); }
		catch(Exception e) {}
		}
	}

	/**
	 * Runs two independent dispatch blocks, each with its own catch, so one JSON object can start
	 * screens from both.
	 */
	public static void handle(Activity activity, JSONObject data){
		Log.e("onClickBanner",data.toString());
		try {
		// getBoolean("single") throws when the key is missing, which skips this whole first block.
		if (!data.getString("title").isEmpty() && !data.getString("title").equals("null")) {
			if (!data.getBoolean("single")) {
				Intent intent = new Intent(activity, data.getString("t").equals("tip") ? Article.class : Recipe.class)
						.putExtra("nombre", data.getString("n"))
						.putExtra("clave", data.getString("k"))
						.putExtra("local", !InternetConnection.isOnline(activity));
				if (data.getString("t").equals("tip")) {
					intent.putExtra("tipo", data.getString("t"));
				}
				intent.putExtra("isPurchased", false);
				MelvevioUtils.startActivityAnimated(activity, intent);
			}
		}
		} catch(Exception e) {}
		try {
			String tipo = data.getString("tipo");
			Log.e("tipo baner",tipo);

			// clave stays 0 when the key is missing or not an int, so the screens get the string
			// "0".
			int clave = 0;
			try{
				clave =  data.getInt("clave");
			}catch (Exception e){}
			if (TextUtils.equals(tipo, "receta")) {
				Recipe.Companion.open(activity, "", clave + "", false);
			} else if (TextUtils.equals(tipo, "clasificacion")) {
				Intent intentPush = Clasification.getIntentWithResult(activity, (clave == 888888) ? activity.getResources().getString(R.string.huaweiTag) : null, clave + "", null, 0, null);
				try {
					intentPush.putExtra("link",data.getString("link"));
				}catch (Exception e){
				e.printStackTrace();
				}
				MelvevioUtils.startActivityAnimated(activity,intentPush);
			} else if (TextUtils.equals(tipo, "coleccion")) {
				// Needs activity to be an AppCompatActivity for the fragment manager; the cast
				// failure is caught below.
				Collecctions.PurchaseItem.open(((AppCompatActivity) activity).getSupportFragmentManager(), data);
			} else if (TextUtils.equals(tipo, "menu")) {
				// "menu" and "producto" both open the "link" URL with ACTION_VIEW.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getString("link"))));
			} else if (TextUtils.equals(tipo, "producto")) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getString("link"))));
			} else if (TextUtils.equals(tipo, "tecuida")) {
				activity.startActivity(new Intent(activity, KiwiTakesCareOfYou.class));
			} else if (TextUtils.equals(tipo, "home")) {
				activity.startActivity(new Intent(activity, ScreenSubscriptionPro.class));
			}

		} catch (Exception e) { e.printStackTrace(); }
	}


	public static Banner newInstance(JSONObject data) {
		Banner f = new Banner();
		Bundle b = new Bundle();
		// Serialised as a string under "data", the key onCreate reads back.
		b.putString("data", data.toString());
		f.setArguments(b);
		return f;
	}
}

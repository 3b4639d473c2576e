/*
 * Full-screen image pager. The DATA_ARRAY_IMAGE extra is a JSON array string; entries carrying
 * "chooser" are dropped, and the rest go to a GenericBannerAdapter along with the "cookBookClave"
 * extra and the isLocal flag. The page named by EXTRA_IMAGE opens first.
 */
package com.melvevio.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.melvevio.adapter.GenericBannerAdapter;
import com.melvevio.animation.DepthPageTransformer;
import com.melvevio.base.BaseActivity;
import com.melvevio.framework.ActionBarUtils;
import com.renvovel.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageDetailActivity extends BaseActivity {

	CirclePageIndicator indicator;
	private GenericBannerAdapter mAdapter;
	private ViewPager mPager;
	public static final String EXTRA_IMAGE = "extra_image";
	public static final String DATA_ARRAY_IMAGE = "data_Array_image";
	private boolean isLocal = false;

	private static final String KIWI_TAG = ImageDetailActivity.class.getSimpleName();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.image_detail_pager);

		Log.e("instantiated in ", KIWI_TAG);

		isLocal = getIntent().getBooleanExtra("isLocal", false);


		setDefaultToolBar();
		setOnBackToolBar();
		ActionBarUtils.setTitle(this,getSupportActionBar(),getIntent().getStringExtra("toolbarTitle"),android.R.color.white,false);
		try {
			JSONArray infoImageArray = new JSONArray(getIntent().getStringExtra(DATA_ARRAY_IMAGE));
			JSONArray images = new JSONArray();
			for(int i = 0; i<infoImageArray.length();i++){
				if(!infoImageArray.getJSONObject(i).has("chooser")){
					images.put(infoImageArray.getJSONObject(i));
				}
				// Marks every entry, including those kept in images, since both arrays hold the
				// same objects.
				infoImageArray.getJSONObject(i).put("touch", true);
			}
			Map<String, String> isToShow = new HashMap<String, String>();
			isToShow.put("cookBookClave", getIntent().getStringExtra("cookBookClave"));
			mAdapter = new GenericBannerAdapter(getSupportFragmentManager(), images, false, isToShow, isLocal);
		} catch (JSONException e) {
		}
		indicator = findViewById(R.id.indicator);
		mPager = findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);
		mPager.setPageTransformer(true, new DepthPageTransformer());
		indicator.setViewPager(mPager);

		// Keeps two pages built on each side of the current one.
		mPager.setOffscreenPageLimit(2);

		// -1 means no start page was given. Otherwise the value indexes images, counted after
		// "chooser" entries were removed.
		final int pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE, -1);
		if(pagerPosition != -1) {
			mPager.setCurrentItem(pagerPosition);
		}


	}

}

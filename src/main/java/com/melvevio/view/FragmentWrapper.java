/*
 * Hosts a single fragment chosen at runtime: open puts a fragment class name and an argument
 * bundle into the intent, and onCreate instantiates that class with those arguments and places it
 * in mainContent. The fragment is committed only on first creation; after recreation the fragment
 * manager restores the earlier one, and the instance built again by resolveFragment is not added.
 * If instantiation fails, an error toast is shown and the activity goes back.
 */
package com.melvevio.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melvevio.base.BaseActivity;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.renvovel.R;

/**
 * Actividad que muestra el fragmento indicado por nombre de clase en el intent
 */
public class FragmentWrapper extends BaseActivity {

	private static final String KIWI_TAG = "FragmentWrapper";

	Fragment fragment = null;
	Bundle bundle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_7);
		Log.e("instantiated in ", KIWI_TAG);
		View v = findViewById(R.id.separatorShadow);
		if(v != null){
			v.setVisibility(View.GONE);
		}
		setDefaultToolBar();
		setOnBackToolBar();
		resolveFragment();
		if(savedInstanceState == null && fragment!=null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.mainContent, fragment).commitAllowingStateLoss();
		}

	}

	/**
	 * The class name must name a Fragment subclass reachable by reflection; the bundle becomes its
	 * arguments.
	 */
	public static void open(Activity activityFrom, String clas, Bundle bundle) {
		MelvevioUtils.startActivityAnimated(activityFrom, new Intent(activityFrom, FragmentWrapper.class).putExtra("class", clas).putExtra("bundle", bundle));
	}
	private void resolveFragment() {
		if(getIntent() != null){
			try{
				fragment = Fragment.instantiate(this, getIntent().getStringExtra("class"), (Bundle) getIntent().getParcelableExtra("bundle"));
			}catch (Exception e){
				Tools.toast(this, getString(R.string.title_error_general));
				// Going back on failure leaves fragment null, so onCreate commits nothing.
				super.onBackPressed();
			}
		}
	}

}

/*
 * Fragment that only keeps which start position to use, kept under the "startWith" key and
 * restored from saved state or from the fragment arguments, with getters for a tab layout and view
 * pager. setup() does no view work here.
 */
package com.melvevio.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melvevio.base.BaseFragment;

public class ViewHome extends BaseFragment {
	public final static String MAIN_FRAGMENT = "mainContainer";
    public static final String START_WITH_FRAGMENT = "startWith";
	private final static String KIWI_TAG = ViewHome.class.getSimpleName();

    protected int startWith;
	protected TabLayout mTabLayout;
	protected ViewPager mViewPager;
	protected RadioGroup filter;
	protected Fragment fragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("instantiated in ", KIWI_TAG);
        // Saved state takes precedence; with none, the fragment must have been created with
        // arguments, since getArguments() is dereferenced directly, and a missing key gives 0.
        this.startWith = savedInstanceState != null
                ? savedInstanceState.getInt(START_WITH_FRAGMENT) : this.getArguments().getInt(START_WITH_FRAGMENT, 0);
	}

	@Override
	public void setup(View rootView, Bundle savedInstanceState) {

    }

    @Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores startWith so a recreated fragment reads it back in onCreate instead of the
		// arguments.
		outState.putInt(START_WITH_FRAGMENT, startWith);
	}
	
	public int getStartWith() {
		return startWith;
	}

	public void setStartWith(int startWith) {
		this.startWith = startWith;
	}

	public ViewPager getViewPager() {
		return mViewPager;
	}

	public TabLayout getTabLayout() {
		return mTabLayout;
	}
}

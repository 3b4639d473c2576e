/*
 * Feeds a pager with one Banner fragment per JSON object in the array, creating each page's
 * fragment on demand from its position.
 */
package com.melvevio.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melvevio.view.Banner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages of a banner slider: one Banner fragment for each object of the array.
 */
public class BannerAdapter extends FragmentStatePagerAdapter {

    JSONArray array;

    public BannerAdapter(FragmentManager fragmentManager, JSONArray jsonArray) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages at STARTED, so only the
        // visible banner is resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        array = jsonArray;
    }

    @Override
    public int getCount() {
        return array != null ? array.length() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        JSONObject object;
        try {
            object = array.getJSONObject(position);
        } catch (JSONException e) {
            object = new JSONObject();
        }
        return Banner.newInstance(object);
    }
}

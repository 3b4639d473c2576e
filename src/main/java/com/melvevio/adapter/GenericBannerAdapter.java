/*
 * Supplies one pager fragment for each entry of a JSON array, built by
 * PagerSingleITem.newInstance. getItem reads title, subtitle, image and single as required keys,
 * and reads video and data only when JSONManager.hasValidKey accepts them. It passes along the
 * position, the click flag, the whole array as a string, the extra map, the entry itself and
 * isLocal.
 */
package com.melvevio.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvevio.framework.JSONManager;
import com.melvevio.view.PagerSingleITem;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GenericBannerAdapter extends FragmentPagerAdapter {

    JSONArray array;
    private boolean setClickListenerForImages;
    Map<String, String> extra;
    boolean isLocal;

    public GenericBannerAdapter(FragmentManager supportFragmentManager, JSONArray jsonArray, boolean click, Map<String, String> extra, boolean isLocal) {
        super(supportFragmentManager);
        array = jsonArray;
        setClickListenerForImages = click;
        this.extra= extra;
        this.isLocal = isLocal;
    }

    @Override
    public int getCount() {
        // The page count follows the array length at each call.
        return array.length();
    }
    @Override
    public Fragment getItem(int position) {
        try {
            JSONObject object =array.getJSONObject(position);
            String title =  object.getString("title");
            String subtitle =  object.getString("subtitle");
            String imagePath =  object.getString("image");
            boolean isSingle =  object.getBoolean("single");
            boolean hasVideo = JSONManager.hasValidKey(object,"video") ? object.getBoolean("video") : false;
            String videoPath = JSONManager.hasValidKey(object,"data") ? object.getString("data") : null;

            return PagerSingleITem.newInstance(title, subtitle, imagePath, isSingle, hasVideo,videoPath, position, setClickListenerForImages, array != null ? array.toString() : null, extra, object,isLocal);

        } catch (Exception e) {
            return null;
        }
    }

}

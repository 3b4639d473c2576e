/*
 * Backs list views with a JSONArray through ArrayAdapter, but getCount and getItem read the array
 * directly instead of ArrayAdapter's own storage. A null array becomes an empty one. The adapter
 * also tracks one selected index: highlight colors a row by comparing its position with that
 * index, and setSelectedIndex refreshes the list.
 */
package com.melvevio.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.renvovel.MelveVio;
import com.renvovel.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseJSONAdapter extends ArrayAdapter<JSONObject>{
    protected JSONArray array;
    protected Activity context;
    /**
     * -1 means nothing is selected, so highlight paints every row with the window background
     * color.
     */
    private int selectedIndex = -1;
    public BaseJSONAdapter(Activity context, JSONArray array) {
        // No layout resource is given and ArrayAdapter's own list stays empty, since the count and
        // the items come from array.
        super(context, 0);
        this.array = array;
        if (array == null)
            this.array = new JSONArray();
        this.context = context;
    }


    @Override
    public int getCount() {
        return array.length();
    }
    @Override
    public JSONObject getItem(int position)
    {
        try {
            return array.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    public JSONArray getItems()
    {
        return array;
    }
    public void setItems(JSONArray array)
    {
        this.array = array;
    }

    public void print(int position)
    {
        try{
            // Pretty-prints the row with a five-space indent. Only a JSONException from the
            // formatting is caught.
            MelveVio.log( "Item" + getItem(position).toString(5));
        }catch (JSONException e)
        {}
    }

    public void highlight(View view, int position)
    {
        if(view!=null)
            view.setBackgroundColor(
                    (selectedIndex!=-1 && position == selectedIndex)
                            ? context.getResources().getColor(R.color.navigation_drawer_selected_item_bg_color)
                            : context.getResources().getColor(R.color.windowBackground_light)
            );
    }
    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
        // The refresh makes visible rows rebind, so they can call highlight with the new index.
        notifyDataSetChanged();
    }
}

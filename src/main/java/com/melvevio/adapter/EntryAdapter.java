/*
 * Shows a JSON array as a grid of image-and-caption cells, one for each entry returned by
 * BaseJSONAdapter's getItem. Each cell loads "url_image" with Glide and shows "nombre" as its
 * text. Recycled views are reused through a holder kept in the view's tag.
 */
package com.melvevio.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvevio.ui.AutoResizeTextView;
import com.renvovel.R;

import org.json.JSONArray;
import org.json.JSONException;

public class EntryAdapter extends BaseJSONAdapter {
    public EntryAdapter(Activity context, JSONArray array) {
        super(context, array);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EntryAdapter.Holder holder;
        // A view is inflated and its holder stored as the tag only here; a recycled view gives
        // back that same holder.
        if (convertView == null) {
            holder = new EntryAdapter.GridHolder();
            convertView = context.getLayoutInflater().inflate(R.layout.template_grid_image, parent, false);

            ((GridHolder) holder).image = convertView.findViewById(com.facebook.R.id.image);
            ((GridHolder) holder).text = convertView.findViewById(com.facebook.R.id.text);
            convertView.setTag(holder);
        }
        else{
            holder = (Holder) convertView.getTag();
        }



        // Each key is read in its own try, so a missing or non-string "url_image" does not stop
        // the caption. Either failure is skipped without any message.
        try {
            Glide.with(context)
                    .load(getItem(position).getString("url_image"))
                    .into(((GridHolder) holder).image);

        } catch (JSONException e) {
        }

        try {
            ((GridHolder) holder).text.setText(getItem(position).getString("nombre"));
        } catch (JSONException e) {
        }


        return convertView;
    }


    public static class GridHolder extends Holder {
        ImageView image;
        AutoResizeTextView text;
    }
    public static class Holder{

    }
}

/*
 * Lists recipes as text rows from wrapped JSON objects, filling only each row's title from the "n"
 * key. The holder looks up many views of the row layout, but binding uses just the title.
 */
package com.melvevio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecipesAdapter extends RecyclerView.Adapter<RecipesAdapter.VH> {

    /**
     * The list is stored as given, so the adapter reflects it by reference after a notify call.
     */
    List<itemRecipe> items;
    Activity activity;
    Context context;

    /**
     * Wraps one raw recipe object; fields are read from it by key.
     */
    public static class itemRecipe {
        JSONObject object;

        public JSONObject getItem() {
            return object;
        }

        public itemRecipe(JSONObject object) {
            this.object = object;
        }
    }

    /**
     * The activity field is not set here, so only the plain context is available.
     */
    public RecipesAdapter(List<itemRecipe> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its view type, uses the same text line layout.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_line_item, parent, false);
        return new VH(view);
    }


    @Override
    public void onBindViewHolder(VH holder, int position) {
        try {


            // If "n" is missing, the exception is printed and the recycled row keeps its earlier
            // title.
            holder.title.setText(items.get(position).getItem().getString("n"));


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Zero items gives an empty list with no rows bound.
        return items.size();
    }

    public class VH extends RecyclerView.ViewHolder {
         private LabelView title;
         private TextView subtitle;
         private ImageView image;
         private RatingBar rating;
         private ImageView hasVideo;
         private LabelView numberStars;
         private ImageView outColapsable;
         private ImageView inColapsable;
         private ImageView addSuperLis;
         private ImageView addCollections;
         private ImageView addFavorites;
         private ImageView imgClasifitation0;
         private ImageView imgClasifitation1;
         private ImageView imgClasifitation2;
         private ImageView imgClasifitation3;
         private LinearLayout clasificacionrecetaimage;

        ConstraintLayout firstLayout;
        ConstraintLayout secondLayout;
        int mode;

        /**
         * Each lookup gives null for an id the layout lacks, and nothing here checks for that.
         */
        public VH(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            image = view.findViewById(R.id.image);
            rating = view.findViewById(R.id.rating);
            hasVideo = view.findViewById(R.id.hasVideo);
            numberStars = view.findViewById(R.id.numberStars);
            outColapsable = view.findViewById(R.id.collapsedicheart);
            inColapsable = view.findViewById(R.id.collapsedic);
            addSuperLis = view.findViewById(R.id.action_add_to_super_list);
            addCollections = view.findViewById(R.id.action_add_to_collections);
            addFavorites = view.findViewById(R.id.action_add_to_favorites);
            imgClasifitation0 = view.findViewById(R.id.clasificacionreceta0);
            imgClasifitation1 = view.findViewById(R.id.clasificacionreceta1);
            imgClasifitation2 = view.findViewById(R.id.clasificacionreceta2);
            imgClasifitation3 = view.findViewById(R.id.clasificacionreceta3);
            clasificacionrecetaimage = view.findViewById(R.id.clasificacionrecetaimage);
            firstLayout = view.findViewById(R.id.uno);
            secondLayout = view.findViewById(R.id.dos);
            this.mode = mode;

        }
    }
}

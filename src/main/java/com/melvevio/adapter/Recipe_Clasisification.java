/*
 * Shows a grid of classification tiles, one per wrapped JSON object, each with a title and an
 * image. The image is loaded with Glide from a URL built from the item's "image", "key" and
 * "imagepath" fields. A ViewAnimator swaps from its first child to its second once that load ends.
 * Tapping a tile needs a registered listener: the adapter reports the position to it, then opens
 * the classification screen for the tile's "shorttitle" and "key".
 */
package com.melvevio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvevio.framework.Api;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.view.Clasification;
import com.renvovel.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Recipe_Clasisification extends RecyclerView.Adapter<Recipe_Clasisification.Vh> {

    /**
     * Backing list, read by position on every bind and click.
     */
    List<itemClassificationRecipe> item;

    /**
     * The same Activity as context, kept with its Activity type because the image prefix lookup,
     * intent building and animated start need it.
     */
    Activity mcontex;
    Context context;

    /**
     * Holds one raw classification object. Each field is read from it with getString, so a missing
     * key throws JSONException.
     */
    public static class itemClassificationRecipe {
        JSONObject object;

        public JSONObject getItem() {
            return object;
        }

        public itemClassificationRecipe(JSONObject object) {
            this.object = object;
        }
    }

    public Recipe_Clasisification(List<itemClassificationRecipe> item, Activity context) {
        this.item = item;
        mcontex = context;
         this.context=context;
    }

    /**
     * Without a listener, taps do nothing at all, including opening the screen.
     */
    public void setOnItemClickListener(final BaseAdapter.OnItemClickListener mItemClickListener) {
        listener = mItemClickListener;
    }

    public BaseAdapter.OnItemClickListener listener;

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_grid_image2, parent, false);
        return new Vh(view);
    }



    @Override
    public void onBindViewHolder(final Vh holder, int position) {
        try {
            holder.title.setText(item.get(position).getItem().getString("shorttitle"));

            // When "imagepath" contains "ss_clasificacion", the bare image name is used under the
            // "ss_clasificacion" folder. In every other case, including no "imagepath", the thumb
            // prefix for this Activity is put in front of the name and the "clasificacion" folder
            // is used.
            String path = item.get(position).getItem().has("imagepath") ? item.get(position).getItem().getString("imagepath").contains("ss_clasificacion") ?
                    Api.getImageURL(item.get(position).getItem().getString("image"), "ss_clasificacion",item.get(position).getItem().getString("key"), false):
                    Api.getImageURL(ClasificationAdapter.getThumbPrefix( mcontex)+ item.get(position).getItem().getString("image"), "clasificacion", item.get(position).getItem().getString("key"),  false):
                    Api.getImageURL(ClasificationAdapter.getThumbPrefix( mcontex)+ item.get(position).getItem().getString("image"), "clasificacion", item.get(position).getItem().getString("key"),  false);



            // Shows the first child while loading; each listener callback below switches to the
            // second on success or failure.
            holder.animator.setDisplayedChild(0);
            // Cancels any load still bound to this recycled view, so an older tile's image cannot
            // land after the new one.
            Glide.with(context).clear(holder.image);
            Glide.with(context)
                    .load(path)
                    .error(R.drawable.ic_placeholder_square)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.animator.setDisplayedChild(1);
                            // Returning false lets Glide go on and show the error placeholder.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.animator.setDisplayedChild(1);
                            return false;
                        }
                    })
                    .into(holder.image);

        } catch (JSONException e) {
            // A missing "shorttitle", "image" or "key" ends binding here, so a recycled row can
            // keep the previous item's text and image.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    class Vh extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageView image;
        public ViewAnimator animator;

        public Vh(View v) {
            super(v);
            title = v.findViewById(R.id.text);
            image = v.findViewById(R.id.image);
            animator = v.findViewById(R.id.animator);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is told first, then the screen is opened.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
                 try {
                    Intent intent;
                    // Mirrors the image rule: "ss_clasificacion" in "imagepath" passes 17,
                    // anything else passes 0.
                    if (item.get(getAdapterPosition()).getItem().has("imagepath")) {

                        intent = item.get(getAdapterPosition()).getItem().getString("imagepath").contains("ss_clasificacion") ?
                                Clasification.getIntentWithResult(mcontex, item.get(getAdapterPosition()).getItem().getString("shorttitle"), item.get(getAdapterPosition()).getItem().getString("key"), null, 17, null) :
                                Clasification.getIntentWithResult(mcontex, item.get(getAdapterPosition()).getItem().getString("shorttitle"), item.get(getAdapterPosition()).getItem().getString("key"), null, 0, null);
                    } else intent = Clasification.getIntentWithResult(mcontex, item.get(getAdapterPosition()).getItem().getString("shorttitle"), item.get(getAdapterPosition()).getItem().getString("key"), null,  0, null);

                    // Kept in its own try so an item without "path" still opens, just without the
                    // "link" extra.
                    try{
                        intent.putExtra("link",item.get(getAdapterPosition()).getItem().getString("path"));

                    }catch (Exception e){
                        e.printStackTrace();

                    }
                    MelvevioUtils.startActivityAnimated(mcontex, intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
        }
    }
}

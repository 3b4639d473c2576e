/*
 * Displays a grid of image tiles with short labels, reading each tile from the JSON item that
 * getItem returns for its position. Each tile holds a ViewAnimator that shows child 0 while Glide
 * loads the image and switches to child 1 once the load succeeds or fails. Its size and padding
 * depend on whether the image URL points to a classification or family image. Because holders are
 * recycled, every bind sets both branches back to known values, using defaults captured when the
 * holder is created. Clicks are debounced through the mLastClickTime field shared by all holders.
 */
package com.melvevio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

import org.json.JSONArray;
import org.json.JSONException;

public class homeFamiliesAdapter extends BaseAdapter<homeFamiliesAdapter.VH> {
     Activity mContext;
     JSONArray items;
     public homeFamiliesAdapter(Activity context, JSONArray items) {
        super(context, items);
        this.mContext=context;
        this.items=items;
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.template_grid_image, parent, false);

	    return new VH(v);
	}
	@SuppressLint("CheckResult")
    @Override
	public void onBindViewHolder(final VH holder, int position) {
        try {
            // Resets a recycled holder to its loading child, so it never shows the previous tile's
            // finished state.
            holder.animator.setDisplayedChild(0);
                // Classification and family images get 12dp padding on three sides with none at
                // the bottom, and a 75dp square; other tiles go back to the values recorded in the
                // constructor.
                if(getItem(position).getString("url_image").contains("ss_clasificacion")||getItem(position).getString("url_image").contains("ss_familia")){
                    holder.animator.setPadding(setMeasure(12),setMeasure(12),setMeasure(12),setMeasure(0));
                    holder.image.getLayoutParams().height=setMeasure(75);
                    holder.image.getLayoutParams().width=setMeasure(75);
                }else {
                    holder.animator.setPadding(holder.defaultPadding[0],holder.defaultPadding[1],holder.defaultPadding[2],holder.defaultPadding[3]);
                    holder.image.getLayoutParams().height=holder.defaultHeight;
                    holder.image.getLayoutParams().width=holder.defaultWidth;
                }

                // Cancels any load still pending for this recycled ImageView, so a late result
                // from an older position cannot land on it.
                Glide.with(mContext.getApplicationContext()).clear(holder.image);
	            // Items with a non-null "recipefamily" are cached on disk in every form, cropped
	            // to a circle and padded by 16px; all others load as they are, with no padding.
	            if(!getItem(position).isNull("recipefamily")){
                    Glide
                            .with(mContext.getApplicationContext())
                            .load(getItem(position).getString("url_image"))
                            .error(R.drawable.ic_placeholder_square)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.animator.setDisplayedChild(1);

                                    // Returning false lets Glide set the drawable itself, which
                                    // puts the error placeholder in place when the load fails.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                    holder.animator.setDisplayedChild(1);

                                    return false;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new CircleCrop())
                            .into(holder.image);

                    holder.image.setPadding(16,16,16,16);
	            }else {
                    Glide
                            .with(mContext.getApplicationContext())
                            .load(getItem(position).getString("url_image"))
                            .error(R.drawable.ic_placeholder_square)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.animator.setDisplayedChild(1);

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                    holder.animator.setDisplayedChild(1);

                                    return false;
                                }
                            })
                            .into(holder.image);
                    holder.image.setPadding(0,0,0,0);
                }

            } catch (JSONException e) {
            Log.e("error",e.getMessage());
            }

        // Kept in a separate try so the label is still set when the image part fails. A missing
        // "shorttitle" clears the text.
        try {
            holder.label.setText(getItem(position).getString("shorttitle"));
            holder.label.setPadding(0,2,0,2);
        } catch (JSONException e) {
            holder.label.setText("");
        }
	}
	@Override
	public int getItemCount() {
        // Counts the same JSONArray that was passed to the superclass.
        return items.length();
	}
    /**
     * Converts dp to pixels for the current density; at density 2.0, 12 gives 24 and 75 gives 150.
     */
    public int setMeasure(int measure){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, measure, mContext.getResources().getDisplayMetrics());
    }

	public  class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LabelView label;
        public ImageView image;
        public ViewAnimator animator;
        public int defaultWidth, defaultHeight;
        public int[] defaultPadding;
		public VH(final View v) {
			super(v);
            label = v.findViewById(R.id.text);
            image = v.findViewById(R.id.image);
            animator = v.findViewById(R.id.animator);
            // The layout's own width, height and padding, recorded once so onBindViewHolder can
            // restore them after a resized tile is recycled.
            defaultWidth = image.getLayoutParams().width;
            defaultHeight = image.getLayoutParams().height;
            defaultPadding = new int[]{animator.getPaddingLeft(), animator.getPaddingTop(), animator.getPaddingRight(), animator.getPaddingBottom()};
			v.setOnClickListener(this);
        }

		@Override
		public void onClick(View v) {
			if (listener != null) {
                // A tap within 1000ms of the last accepted one is ignored: with one at 5000ms, a
                // tap at 5600ms is dropped and one at 6100ms goes through. The time is shared by
                // every item, and it is not updated while no listener is set.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                listener.onItemClick(v, getAdapterPosition());
			}
		}
	}

    protected long mLastClickTime = 0;
}

/*
 * Shows a grid of top-rated recipe and tip cards, each built from a JSONObject that uses short
 * keys: "n" name, "vr" rating, "t" type, "i" image name, "k" key and "v" video. Cells are sized at
 * creation time so that 2 fit across a phone screen or 4 across a tablet. Binding fills the texts,
 * shows the rating, sets the video badge and loads a density-specific thumbnail through Glide. A
 * tap notifies the listener set with setOnItemClickListener and then opens either Article or
 * Recipe, passing the item's name and key.
 */
package com.melvevio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvevio.base.BaseActivity;
import com.melvevio.framework.Api;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.ui.LabelView;
import com.melvevio.view.Article;
import com.melvevio.view.Recipe;
import com.renvovel.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Top_Classification_Adapter extends RecyclerView.Adapter<Top_Classification_Adapter.VH> {
    public BaseAdapter.OnItemClickListener listener;
    String url = "";

    /**
     * The list is held as given, not copied, so getItemCount always reflects its current size.
     */
    List<itemTop> item;
    Activity context;
    Context mContex;
    public static class itemTop{
        JSONObject object;

        public JSONObject getItem() {
            return object;
        }

        public itemTop(JSONObject object) {
            this.object = object;
        }
    }
    public Top_Classification_Adapter(List<itemTop> item, Activity context){
        this.item=item;
        this.context=context;
        mContex=context;

    }
    public void setOnItemClickListener(final BaseAdapter.OnItemClickListener mItemClickListener) {
        this.listener = mItemClickListener;
    }
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.text_line_item, viewGroup, false);
        // set the view's size, margins, padding and layout parameters
        int numComumn=BaseActivity.isTablet(mContex)?4:2;
        int sum =BaseActivity.isTablet(mContex)?15:50;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = getScreenWidth()/numComumn-sum;
        return new VH(v);
    }
    /**
     * Returns the width in pixels of the default display, found through the WindowManager of the
     * Activity passed to the constructor.
     */
    public int getScreenWidth() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }


    @Override
    public void onBindViewHolder(@NonNull VH VH, int i) {
        // The collapsed-heart view is only hidden when the inflated layout has it; findViewById
        // gives null otherwise.
        if(VH.outColapsable!=null)
            VH.outColapsable.setVisibility(View.GONE);
        try {
            VH.title.setText(item.get(i).getItem().getString("n"));
            VH.subtitle.setVisibility(View.GONE);
            // getInt truncates the value while the label shows it in full, so for "vr" 4.5 the bar
            // gets 4 stars and the label reads "4.5".
            VH.rating.setRating(item.get(i).getItem().getInt("vr"));
            VH.numberStars.setText(String.valueOf(item.get(i).getItem().getDouble("vr")));
            // Items of type "tip" take their image from the "ss_secreto" folder and all other
            // types from "recetaimagen"; the URL is built from the density prefix, "i" and "k".
            if(item.get(i).getItem().getString("t").equals("tip")){
                url= Api.getImageURL(Top_Classification_Adapter.getClasificationThumbPrefix(context) + item.get(i).getItem().getString("i"), "ss_secreto",  item.get(i).getItem().getString("k"), false);
            }else {
                url= Api.getImageURL(Top_Classification_Adapter.getClasificationThumbPrefix(context) + item.get(i).getItem().getString("i"), "recetaimagen", item.get(i).getItem().getString("k"), false);
            }
            Log.e("URLIMAGE",url);
            // The video badge shows whenever "v" is a non-empty string.
            if(!item.get(i).getItem().getString("v").equals("")){
                VH.hasVideo.setVisibility(View.VISIBLE);
            }else {
                VH.hasVideo.setVisibility(View.GONE);
            }

            Glide.with(context).load(url).error(R.drawable.ic_placeholder_square)
                    .placeholder(R.drawable.ic_placeholder_square)
                    .fitCenter().into(VH.image);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the "th5-WxH-" thumbnail prefix from the screen density: 160dpi gives "th5-160x160-",
     * xxhigh and xxxhigh give "th5-640x426-", and high, xhigh and every other density give
     * "th5-320x320-".
     */
    public static String getClasificationThumbPrefix(Activity activity){
        String prefix = "th5-";
        Log.e("dencidad",""+activity.getResources().getDisplayMetrics().densityDpi);
        switch(activity.getResources().getDisplayMetrics().densityDpi){
            case DisplayMetrics.DENSITY_DEFAULT:
                prefix += "160x160";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                prefix += "320x320";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                prefix += "320x320";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                prefix += "640x426";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                prefix += "640x426";
                break;
            default:
                prefix += "320x320";
        }

        prefix += "-";
        return prefix;
    }

    @Override
    public int getItemCount() {
        return item.size();
    }
    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView title,subtitle;
        private ImageView image,hasVideo,outColapsable;
        private RatingBar rating;
        private LabelView numberStars;
        FrameLayout test;
        public VH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            image = itemView.findViewById(R.id.image);
            rating= itemView.findViewById(R.id.rating);
            hasVideo=itemView.findViewById(R.id.hasVideo);
            numberStars=itemView.findViewById(R.id.numberStars);
            outColapsable=itemView.findViewById(R.id.collapsedicheart);
            test=itemView.findViewById(R.id.teeest);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, a tap does nothing at all, and the screen does not open
            // either.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
                try {
                    // The "local" extra is true when the device is offline. Only tips also receive
                    // "tipo", and "isPurchased" is always false.
                    Intent intent = new Intent(context,item.get(getAdapterPosition()).getItem().getString("t").equals("tip")?Article.class:Recipe.class).putExtra("nombre",item.get(getAdapterPosition()).getItem().getString("n"))
                            .putExtra("clave",item.get(getAdapterPosition()).getItem().getString("k")).putExtra("local",!InternetConnection.isOnline(mContex));
                    if(item.get(getAdapterPosition()).getItem().getString("t").equals("tip")){

                        intent.putExtra("tipo",item.get(getAdapterPosition()).getItem().getString("t"));
                    }
                    intent.putExtra("isPurchased",false);

                    MelvevioUtils.startActivityAnimated(context,intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }






}

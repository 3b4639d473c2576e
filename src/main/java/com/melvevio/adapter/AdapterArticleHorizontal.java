/*
 * Shows a JSON array of articles as cards narrower than the screen. Each card holds a title, a
 * description and an image that Glide loads. The constructor stores the array and the context.
 * onCreateViewHolder sizes each card from the display width, and onBindViewHolder fills it from
 * the array entry at the same position. Taps go from each VH to the listener set through
 * setOnItemClickListener.
 */
package com.melvevio.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvovel.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterArticleHorizontal extends RecyclerView.Adapter<AdapterArticleHorizontal.VH> {
    Context mContex;
    JSONArray articles;
    public BaseAdapter.OnItemClickListener listener;

    public AdapterArticleHorizontal(JSONArray articles, Context context)
    {
        this.articles=articles;
        this.mContex=context;

    }
    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.article_take_care_of_you, viewGroup, false);
        // The width is the screen width divided by 1.15, minus 10 pixels. On a 1080-pixel-wide
        // display that gives (int)939.13 - 10 = 929 pixels, so each card is always narrower than
        // the screen.
        v.getLayoutParams().width = (int)((getScreenWidth()/1.15))-10;


        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        // A missing key throws at that field. Fields set before it keep their new values, and
        // later fields stay empty.
        holder.title.setText("");
        holder.description.setText("");
        // Clearing the texts and any earlier Glide request on this recycled holder keeps the
        // previous article from showing while this one loads, or if a key is missing.
        Glide.with(mContex).clear(holder.image);
        try {
            JSONObject obj = articles.getJSONObject(position);
            holder.title.setText(obj.getString("n"));
            holder.description.setText(obj.getString("ms"));
            // The stored "ip" value is appended to a fixed base address. DiskCacheStrategy.ALL
            // keeps both the downloaded source and the decoded image on disk, so later binds can
            // skip the network.
            Glide.with(mContex).load("https://cdn.recipecdn.example/"+ obj.getString("ip"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
        }catch (JSONException e)
        {

        }

    }

    public void setOnItemClickListener(final BaseAdapter.OnItemClickListener mItemClickListener) {
        listener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return articles.length();
    }

    public class VH extends RecyclerView.ViewHolder  implements View.OnClickListener {
        TextView title;
        TextView description;
        ImageView  image;
        public VH(View view) {
            super(view);

            title =  view.findViewById(R.id.tileArtitleTakeCareOfYou);
            description =  view.findViewById(R.id.descriptionArtitleTakeCareOfYou);
            image =  view.findViewById(R.id.ArticleTakeCareOfYou);

            view.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            // With no listener set, a tap does nothing. The reported position is the holder's
            // current adapter position.
            if(listener!=null)
                listener.onItemClick(v,getAdapterPosition());

        }
    }


    /**
     * Reads the size of the default display through the WindowManager of the stored context, and
     * returns only its x value in pixels.
     */
    public int getScreenWidth()
    {
        Display display = ((WindowManager)mContex.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int displayWidth = size.x;

        return displayWidth;
    }
}

/*
 * Renders a JSONArray of comments in a list, with top-level comments and replies in separate
 * layouts. getItemViewType reads each object's "type". getView inflates or recycles the matching
 * row and fills it field by field from the object. loadImageInto loads the avatar while switching
 * the row's ViewAnimator. The array, context and getItem come from BaseJSONAdapter.
 */
package com.melvevio.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvevio.framework.JSONManager;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentsAdapter extends BaseJSONAdapter {

    public final static int TYPE_COMMENT = 0;
    public final static int TYPE_SUBCOMMENT = 1;

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Cached in each row's tag so the findViewById lookups happen once per inflated row, not on
     * every bind.
     */
    class CommentViewHolder {
        public LabelView commentUser;
        public LabelView commentText;
        public ImageView chefUserImage;
        public RatingBar chefRating;
        public LabelView createAt;
        public ViewAnimator animator;
    }

    public CommentsAdapter(Activity context, JSONArray array) {
        super(context, array);
    }


    @Override
    public int getItemViewType(int position) {
        boolean isComment;
        try {
            JSONObject comment = array.getJSONObject(position);
            // a "type" value of 0 marks a top-level comment
            isComment = JSONManager.hasValueInObject(comment, "type", 0);
        } catch (Exception e) {
            // An unreadable entry is treated as a top-level comment, while a readable entry whose
            // type is anything but 0 becomes a subcomment.
            return TYPE_COMMENT;
        }
        return isComment?TYPE_COMMENT:TYPE_SUBCOMMENT;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of values getItemViewType can return. The list keeps a separate
        // recycle pool per type, so a convertView handed to getView always came from the layout of
        // the requested type.
        return 2;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        CommentViewHolder holder;

        int type = getItemViewType(i);

        // If getItem fails, comment stays null. Each field below is set in its own try, so a
        // missing key or null entry clears only that field.
        JSONObject comment = null;
        try
        {
            comment = getItem(i);
        }
        catch (Exception ignored) { }

        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = context.getLayoutInflater().inflate(type == TYPE_COMMENT ? R.layout.cookbook_commen : R.layout.cookbook_subcomment, viewGroup,false);
            holder.animator = convertView.findViewById(R.id.animator);
            holder.commentUser = convertView.findViewById(R.id.commentUser);
            holder.commentText = convertView.findViewById(R.id.commentText);
            holder.chefUserImage = convertView.findViewById(R.id.chefUserImage);
            holder.chefRating = convertView.findViewById(R.id.chefRating);
            holder.createAt = convertView.findViewById(R.id.commentTimer);
            convertView.setTag(holder);
        }
        else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        try {
            holder.commentUser.setText(comment.getString("chefnombre"));
        } catch (Exception erro) { holder.commentUser.setText(""); }

        try {
            String commentText = comment.getString("comentario") ;
            // Html.fromHtml renders markup in the comment text rather than showing the tags
            // literally.
            holder.commentText.setText(Html.fromHtml(commentText));
        } catch(Exception erro) { holder.commentText.setText(""); }


        loadImageInto(comment, holder.chefUserImage, holder.animator);

        try {
            holder.chefRating.setRating(comment.getInt("calificacion"));
        } catch(Exception erro) { if (holder.chefRating != null) holder.chefRating.setRating(0); }

        try {
            holder.createAt.setText(comment.getString("createAt"));
        } catch(Exception erro) { if (holder.createAt != null) holder.createAt.setText(""); }


        return convertView;
    }



    /**
     * Shows animator child 1 while the avatar loads and returns to child 0 once the load succeeds
     * or fails. A null comment or a missing "chefavatar" throws before the request starts and goes
     * straight to the placeholder. The avatar is circle-cropped and cached on disk in both
     * original and transformed form.
     */
    public void loadImageInto(JSONObject commentObject, final ImageView chefUserImage, final ViewAnimator wrap) {

        try
        {
            if(wrap!=null) wrap.setDisplayedChild(1);

            // Cancels any request left from the row's previous bind, so an old avatar cannot
            // arrive after the new one.
            Glide.with(context.getApplicationContext()).clear(chefUserImage);

            Glide.with(context.getApplicationContext())
                    .load(commentObject.getString("chefavatar"))
                    .error(R.drawable.ic_user_placeholder)
                    .placeholder(new ColorDrawable(ContextCompat.getColor(context,R.color.windowBackground_light)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleCrop())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            if (wrap != null) wrap.setDisplayedChild(0);
                            chefUserImage.setImageResource(R.drawable.ic_user_placeholder);

                            // Returning false still lets Glide apply its error drawable, the same
                            // placeholder set just above.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (wrap != null) wrap.setDisplayedChild(0);
                            return false;
                        }
                    })
                    .into(chefUserImage);
        }
        catch(Exception erro)
        {
            chefUserImage.setImageResource(R.drawable.ic_user_placeholder);
            if(wrap!=null) wrap.setDisplayedChild(0);
        }
    }

}

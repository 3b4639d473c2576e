/*
 * Lists saved recipes from OfflineRecipes rows: title, subtitle, a rating shown both as a number
 * and on a RatingBar, and a cover that Glide loads either straight from an https string or through
 * a local file Uri. The hasvideo string decides the video icon. For "pendingDownload" values,
 * checkStatusPending looks for the local video file and records its path in the Room database when
 * it is found; otherwise the icon is marked and SimpleVideoDownload may start, while the cover is
 * shown blurred. The fields file, image, uriPendingVideo and keyPendingvideo are rewritten on each
 * bind and read right after. Row clicks go to listener and delete clicks go to listener2, both
 * with the adapter position.
 */
package com.melvevio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvevio.DataBase.AppDataBase;
import com.melvevio.Entities.DataRecipe;
import com.melvevio.composite.BlurTransformation;
import com.melvevio.framework.SimpleVideoDownload;
import com.melvevio.ui.LabelView;
import com.renvovel.Constants;
import com.renvovel.R;

import java.io.File;
import java.util.ArrayList;

public class OfflineAdapter extends RecyclerView.Adapter<OfflineAdapter.VH>{
    File file;
    Uri image;
    private ArrayList<OfflineRecipes> data;
    public BaseAdapter.OnItemClickListener listener; //se genera una variable con la interface de base Adapter esta interface es la que maneja las respuestas
    // de las acciones que se generen dentro de las vistas de este adapter en especial laclase interna VH
    Context context;
    public BaseAdapter.OnItemDeleteClickListener listener2;
    /**
     * Filled by checkStatusPending and read by onBindViewHolder right after, so they only hold
     * values for the row being bound.
     */
    private String uriPendingVideo = null;
    private String keyPendingvideo = null;

    public OfflineAdapter(ArrayList<OfflineRecipes> myDataset, Context context) {
        data = myDataset;
        this.context=context;
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        //aca se infla y se pasa al constructor de la clse VH (VIew holder)
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.text_line_item, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
//aqui se realiza el binding de los datos es el equivalente al insert de un sql pero en java para las vistas
        OfflineRecipes recipe = data.get(position);
        holder.title.setText(recipe.getTitles());
        holder.subtitle.setText(recipe.getSubtitles());

        holder.numberStars.setText(String.valueOf(recipe.getRaiting()));
        holder.rating.setRating((float) recipe.getRaiting());

        // Reset first so that a failed conversion leaves null instead of the previous row's Uri.
        image = null;
        try {

                file = new File((recipe.getImages()));
                Log.e("laimagen", recipe.getImages());

                // On Android 10 (Q) and later, the stored string is parsed as a Uri directly.
                // Below that, the file is wrapped as a content Uri from the FileProvider whose
                // authority is the package name plus ".provider". Any exception is logged and
                // leaves image null.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    image = Uri.parse(recipe.getImages());
                }else {
                    image = FileProvider.getUriForFile(context,
                            context.getPackageName()+".provider", file);
                }

        } catch (Exception e) {
            Log.e("imagenfail",e.toString());
        }


        // hasvideo must be non-null. "empty" or "" hides the video icon, a "pendingDownload" prefix
        // takes the pending path, and any other value shows the icon with an unblurred cover.
        if (!TextUtils.isEmpty(recipe.getHasvideo()) && !recipe.getHasvideo().equals("empty")) {
            holder.hasVideo.setVisibility(View.VISIBLE);
            // The layout's own icon is set back first, because a recycled holder may still show
            // ic_limon from an earlier pending row.
            holder.hasVideo.setImageDrawable(holder.defaultVideoIcon);
            if(recipe.getHasvideo().startsWith("pendingDownload")){
                // A false result means the local file is not there yet. The icon changes, and when
                // the value carried a third part, the download starts with the values
                // checkStatusPending has just stored.
                if(!checkStatusPending(context,recipe.getHasvideo(),position)){
                    holder.hasVideo.setImageResource(R.drawable.ic_limon);
                    try{
                        if(uriPendingVideo!=null && keyPendingvideo!=null){
                            new SimpleVideoDownload(context).simpleVideoDowload(uriPendingVideo,keyPendingvideo);
                        }                }catch(Exception e){
                        Log.e("videoNotDownloaded",e.toString());
                    }

                }
                // Every pendingDownload row gets a blurred cover, whether or not the file was
                // found. A string containing "https" is loaded as it is; anything else uses the
                // Uri built above.
                Glide.with(context)
                        .asBitmap()
                        .load(recipe.getImages().contains("https") ? recipe.getImages() : image)
                        .into(new BitmapImageViewTarget(holder.image) {
                            // Overriding onResourceReady replaces the target's usual setting of
                            // the bitmap, so only the blurred copy from BlurTransformation reaches
                            // the view.
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                Bitmap blurredBitmap = BlurTransformation.blurRenderScript(resource, 25, context);
                                holder.image.setImageBitmap( blurredBitmap );
                            }
                        });
            }else {
                // DiskCacheStrategy.ALL keeps both the source and the resized image in Glide's
                // disk cache.
                Glide.with(context)
                        .load(recipe.getImages().contains("https") ? recipe.getImages() : image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.image);
            }
        } else {
            holder.hasVideo.setVisibility(View.GONE);
            Glide.with(context)
                    .load(recipe.getImages().contains("https") ? recipe.getImages() : image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((holder.image));
        }

        // Each bind collapses the section with id uno and shows the delete area, so recycled rows
        // never keep another state.
        holder.Colapsable.setVisibility(View.GONE);
        holder.delate.setVisibility(View.VISIBLE);
    }

    private boolean checkStatusPending(Context context, String hasvideo, int position) {
        String[] info = hasvideo.split("::");
        String uri = info[1];
        File file = new File(uri);
        // Cleared first so that a value with only two parts leaves no download for the caller to
        // start.
        uriPendingVideo = null;
        keyPendingvideo = null;
        if(info.length>2){
            uriPendingVideo=info[2];
            String[] code=uriPendingVideo.split("/");
            keyPendingvideo=code[3];
        }

        // When the file exists, a new Room database is built for this call and allowed on the main
        // thread. The recipe at the same index in getContentRecipe() gets the local path as its
        // video Uri, and then the database is closed. This relies on that list being in the
        // adapter's order.
        if(file.exists()){
            AppDataBase dbOnline = Room.databaseBuilder(context,
                    AppDataBase.class,Constants.BD_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
            DataRecipe editedRecipe=dbOnline.RecipeDao().getContentRecipe().get(position);
            editedRecipe.setUriVideo(uri);
            dbOnline.RecipeDao().updateEntiti(editedRecipe);
            dbOnline.close();
            return  true;

        }else {
            return false;
        }

    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<OfflineRecipes> getData() {
        return data;
    }

    /**
     * Only swaps the list reference; the RecyclerView shows the new rows after the caller notifies
     * the adapter.
     */
    public void setData(ArrayList<OfflineRecipes> data) {
        this.data = data;
    }

    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView title;
        private TextView subtitle;
        ImageView image;
        private RatingBar rating;
        ImageView hasVideo;
        final Drawable defaultVideoIcon;
        private LabelView numberStars;
        ConstraintLayout Colapsable;
        ConstraintLayout delate;


        public VH(View v) {
            super(v);
            title = v.findViewById(com.facebook.R.id.title);
            subtitle = v.findViewById(R.id.subtitle);
            image = v.findViewById(com.facebook.R.id.image);
            rating = v.findViewById(R.id.rating);
            hasVideo = v.findViewById(R.id.hasVideo);
            // Kept from the inflated layout so that each bind can restore it after the icon has
            // been swapped.
            defaultVideoIcon = hasVideo.getDrawable();
            numberStars = v.findViewById(R.id.numberStars);
            Colapsable = v.findViewById(R.id.uno);
            delate = v.findViewById(R.id.layoutDeleate);

            v.setOnClickListener(this);
            //este metodo se usa para colocarle un metodo o respuesta a un click en toda la vista principal (view) y en este caso
            //engloba todo el item ne lsiguiente metodo se usa para contruir el comportamiento del click en el item en image
            delate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View button) {

                    // Reports the whole row view and its position, not the button. listener2 has
                    // to be set through setDelete before the first delete click.
                    listener2.onDelete(v, getAdapterPosition());

                }
            });

        }



        @Override
        public void onClick(View v) {
            if (listener != null) {
                //se usara la interface onItemClick que se declare o se apunte al usar el metodo setListener se usara para el metodo onclick de esta
                //clase rescatando la vista a la que se le hiso el click y la posicion del adapter (importante)
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(final BaseAdapter.OnItemClickListener mItemClickListener) {
        this.listener = mItemClickListener;
    }

    public void setDelete(final BaseAdapter.OnItemDeleteClickListener mItemDeleteListener) {
        this.listener2 = mItemDeleteListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Plain data for one row. images is loaded as an address when it contains "https" and as a
     * local path otherwise, and hasvideo follows the format described in onBindViewHolder.
     */
    public static class OfflineRecipes{
        private String images;
        private double raiting;
        private String titles;
        private String subtitles;
        private String t;
        private String hasvideo;

        public String getHasvideo() {
            return hasvideo;
        }

        public void setHasvideo(String hasvideo) {
            this.hasvideo = hasvideo;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public double getRaiting() {
            return raiting;
        }

        public void setRaiting(double raiting) {
            this.raiting = raiting;
        }

        public String getTitles() {
            return titles;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }

        public String getSubtitles() {
            return subtitles;
        }

        public void setSubtitles(String subtitles) {
            this.subtitles = subtitles;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public OfflineRecipes() {
        }



        public OfflineRecipes(String images, double raiting, String titles, String subtitles, String t,String hasvideo) {
            this.images = images;
            this.raiting = raiting;
            this.titles = titles;
            this.subtitles = subtitles;
            this.t = t;
            this.hasvideo = hasvideo;

        }
    }
}

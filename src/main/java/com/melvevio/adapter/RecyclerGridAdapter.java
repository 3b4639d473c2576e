/*
 * Backs a RecyclerView of mixed rows, such as recipes, tips, articles, search results, banners,
 * ads, ordering chips and horizontal classification strips. Each row is a LineItem that wraps a
 * JSON object together with boolean flags. getItemViewType turns the first flag it finds set into
 * one of the VIEW_TYPE constants, and most holder subclasses expose their own bind method that
 * fills views from strings or JSON fields and loads images with Glide. Row taps go to the single
 * OnItemClickListener stored on the adapter. Buttons inside rows use the RecipeActionsViewModel
 * built in the constructor to add recipes to favorites, collections or the shopping list. Holders
 * look up their row in the shared mItems list at click time through getAdapterPosition, so that
 * list must match what is on screen.
 */
package com.melvevio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.R;
import com.melvevio.DataBase.AppDataBase;
import com.melvevio.Utils.CollectionUtilsTools;
import com.melvevio.base.BaseActivity;
import com.melvevio.data.remote.recipe_actions.RecipeActionsDataSource;
import com.melvevio.framework.DowloadRecipe;
import com.melvevio.framework.FontFactory;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.repository.Gr_melvevio_V6;
import com.melvevio.repository.recipe_actions.RecipeActionsRepositoryImpl;
import com.melvevio.ui.LabelView;
import com.melvevio.view.Article;
import com.melvevio.viewmodels.recipe_actions.RecipeActionsViewModel;
import com.melvevio.viewmodels.recipe_actions.RecipeActionsViewModelFactory;
import com.renvovel.Constants;
import com.renvovel.databinding.ItemRecipeProBinding;
import com.renvovel.databinding.RecipeSearchBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of grid view adapter with headings sections.
 */
public class RecyclerGridAdapter extends RecyclerView.Adapter<RecyclerGridAdapter.GridItemViewHolder> {

    static int LINEAR;
    /**
     * View type codes returned by getItemViewType. The values are not contiguous (0 to 9, then 16
     * to 20), so code that branches on them should compare against the constants rather than
     * ranges. SimpleTitleViewHolder and Classification also compare a mode argument against the
     * CONTEST, TIP and RECIPE_PRO codes.
     */
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_BANNER = 2;
    public static final int VIEW_TYPE_BANNER_AD = 3;
    public static final int VIEW_TYPE_PREMIUN = 4;
    public static final int VIEW_TYPE_RECIPECLASIFICATION = 5;
    public static final int VIEW_TYPE_ORDERING = 6;
    public static final int VIEW_TYPE_TITLE = 7;
    public static final int VIEW_TYPE_CLASSIFICATION = 8;
    public static final int VIEW_TYPE_RECIPESEARCH = 9;
    public static final int VIEW_TYPE_ARTICLE = 16;
    public static final int VIEW_TYPE_TIP = 17;
    public static final int VIEW_TYPE_CONTEST = 18;
    public static final int VIEW_TYPE_RECIPE_PRO = 19;
    public static final int VIEW_TYPE_COMPILATION_RECIPE = 20;

    /**
     * The hosting activity. Besides serving as the Glide and resource context, it is cast to
     * ViewModelStoreOwner, LifecycleOwner and BaseActivity in different places, and the casts in
     * the holders throw ClassCastException when it is not that type.
     */
    protected final Activity mContext;
    /**
     * Shared by every ClasificationViewHolder. Each menu click overwrites these fields with
     * freshly loaded animations before starting them, so they only ever hold the most recently
     * used animation.
     */
    Animation animation;
    Animation animationBackgroudn;
    /**
     * Backing list for the whole adapter: getItemCount, getItemViewType, the is* helpers and the
     * click handlers inside holders all index it directly. As usual for RecyclerView, code that
     * changes it must call the matching notify method on the adapter.
     */
    public ArrayList<LineItem> mItems = new ArrayList<>();

    private int mHeaderDisplay;
    protected boolean mMarginsFixed;
    public int headerCount;
    public AppDataBase dataBase;
    public String selected = "";
    private static String value = "";
    /**
     * The one row-tap listener shared by all holders. Most holders check it for null before
     * calling it, so rows stay inert until setOnItemClickListener is called.
     */
    public BaseAdapter.OnItemClickListener listener;
    JSONObject mData;
    private int position;
    RecipeActionsViewModelFactory recipeActionsViewModelFactory;
    /**
     * Stays null if anything in the constructor's try block fails. The favorite, collection and
     * shopping-list handlers pass it to CollectionUtilsTools as it is.
     */
    RecipeActionsViewModel recipeActionsViewModel;
    /**
     * Read by ClasificationViewHolder: rows built in mode 2 get a context menu only when this is
     * false.
     */
    protected boolean isPurchased = false;

    /**
     * Stores the activity, the view mode and the purchase flag, then wires the recipe-actions view
     * model. An exception from any part of the wiring is caught and discarded, so construction
     * itself does not fail on it.
     */
    public RecyclerGridAdapter(Activity context, int 
    int_view_mode,  boolean isPurchased) {
        mContext = context;
        mHeaderDisplay = int_view_mode;
        this.isPurchased = isPurchased;
        mItems = new ArrayList<>();
        try {
            // Builds the chain Retrofit service, then data source, then repository, then factory;
            // the service base URL is fixed in this line.
            recipeActionsViewModelFactory = new RecipeActionsViewModelFactory(new RecipeActionsRepositoryImpl(new RecipeActionsDataSource(Gr_melvevio_V6.ClientRetrofit.INSTANCE.instanceService("https://gr.recipes.example/v6/"), context)));
            // A ViewModelProvider on the activity's store returns the same RecipeActionsViewModel
            // instance for every adapter created on that activity. If the context is not a
            // ViewModelStoreOwner, the cast throws and the empty catch leaves the field null.
            recipeActionsViewModel = new ViewModelProvider((ViewModelStoreOwner) context, recipeActionsViewModelFactory).get(RecipeActionsViewModel.class);
        } catch (Exception e) {
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Every position from 0 to size minus 1 must be a valid LineItem, because getItemViewType
        // and the is* helpers call mItems.get without bounds checks.
        return mItems.size();
    }

    /**
     * mHeaderDisplay starts as the constructor's int_view_mode; this setter only replaces the
     * stored value.
     */
    public void setHeaderDisplay(int headerDisplay) {
        mHeaderDisplay = headerDisplay;
    }

    /**
     * Only stores the flag; nothing in this class reads mMarginsFixed.
     */
    public void setMarginsFixed(boolean marginsFixed) {
        mMarginsFixed = marginsFixed;
    }

    /**
     * The body is empty, so no binding happens here. The holder subclasses below each take the
     * values they display through their own bind methods.
     */
    @Override
    public void onBindViewHolder(GridItemViewHolder holder, int position) {
    }

    @Override
    public GridItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * The checks run in a fixed order and the first flag that is true decides the type. For
     * example, a LineItem marked both isTip and isHeader returns VIEW_TYPE_TIP (17), not
     * VIEW_TYPE_HEADER (1). isReceta is never tested, so an item marked only with isReceta() falls
     * through to VIEW_TYPE_CONTENT (0).
     */
    @Override
    public int getItemViewType(int position) {
        if(mItems.get(position).isTip){
            return VIEW_TYPE_TIP;
        }else if(mItems.get(position).isArticle){
            return VIEW_TYPE_ARTICLE;
        }else if(mItems.get(position).isSearchReceta){
            return VIEW_TYPE_RECIPESEARCH;
        }else if(mItems.get(position).isRecipeClasification){
            return VIEW_TYPE_RECIPECLASIFICATION;
        }else if(mItems.get(position).isClasificationTop){
            return VIEW_TYPE_CLASSIFICATION;
        }else if(mItems.get(position).isCompilationRecipe){
            return VIEW_TYPE_COMPILATION_RECIPE;
        }else if(mItems.get(position).isSingleHeader){
            return VIEW_TYPE_TITLE;
        } else if (mItems.get(position).isRecipeOrdering) {
            return VIEW_TYPE_ORDERING;
        }else if (mItems.get(position).isRecipeClasification){
            return VIEW_TYPE_RECIPECLASIFICATION;
        } else if (mItems.get(position).isPremiun) {
            return VIEW_TYPE_PREMIUN;
        } else if (mItems.get(position).isAdd) {
            return VIEW_TYPE_BANNER_AD;
        }else if(mItems.get(position).isContest){
            return VIEW_TYPE_CONTEST;
        }
        else if (mItems.get(position).isHeader) {
            return VIEW_TYPE_HEADER;
        }else if(mItems.get(position).isRecipePro){
            return VIEW_TYPE_RECIPE_PRO;
        } else if (mItems.get(position).isBanner) {
            return VIEW_TYPE_BANNER;
        }
        else {
            // Also reached when no flag is set, e.g. a LineItem built with isHeader false and no
            // builder calls.
            return VIEW_TYPE_CONTENT;
        }
    }

    /**
     * These helpers read a single flag directly rather than going through getItemViewType, so they
     * can disagree with it. A row flagged isTip and isHeader reports true here but is laid out as
     * a tip.
     */
    public boolean isItemHeader(int position) {
        return mItems.get(position).isHeader;
    }

    public boolean isOrdering(int position) {
        return mItems.get(position).isRecipeOrdering;
    }

    /**
     * Reports the isReceta flag, which getItemViewType never consults; such rows end up as
     * VIEW_TYPE_CONTENT unless another flag wins first.
     */
    public boolean isItemContent(int position) {
        return mItems.get(position).isReceta;
    }

    public boolean isItemRecipesearch(int position) {
        return mItems.get(position).isSearchReceta;
    }

    public boolean isArticle(int position) {
        return mItems.get(position).isArticle;
    }

    public boolean isItemAd(int position) {
        return mItems.get(position).isAdd;
    }

    /**
     * Returns the row's "n" field. When the key is absent, org.json's getString throws
     * JSONException and the fixed text "RecipeBook" is returned instead. An out-of-range position
     * still throws IndexOutOfBoundsException.
     */
    public String itemToString(int position) {
        try {
            return mItems.get(position).item.getString("n");
        } catch (JSONException e) {
            return "RecipeBook";
        }
    }

    /**
     * Replaces any previous listener; holders read the field at click time, so a new listener
     * takes effect for rows already on screen.
     */
    public void setOnItemClickListener(final BaseAdapter.OnItemClickListener mItemClickListener) {
        this.listener = mItemClickListener;
    }

    /**
     * Forces the view to wrap its content horizontally while keeping its other layout params. The
     * view must already have layout params (for example, from being inflated with a parent),
     * otherwise getLayoutParams returns null and the assignment throws.
     */
    public void addLayoutParams(LineItem item, View itemView) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(params);
    }

    /**
     * A free-standing value set by callers through setPosition; holders use getAdapterPosition,
     * not this field.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Common base so the adapter can be typed over a single holder class; it adds nothing beyond
     * RecyclerView.ViewHolder.
     */
    public class GridItemViewHolder extends RecyclerView.ViewHolder {
        public GridItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder built from the ItemRecipeProBinding view binding; the whole row root is the click
     * target.
     */
    public class RecipePro extends GridItemViewHolder implements View.OnClickListener {
        private ItemRecipeProBinding binding;
        public RecipePro(ItemRecipeProBinding view) {
            super(view.getRoot());
            binding=view;
            view.getRoot().setOnClickListener(this);
        }

        /**
         * Sets the title and rating text and loads the image URL as given into the binding's image
         * view.
         */
        public void binRecipePro(String name,String imgUrl,String raiting,Boolean video,String time, String level,String path) {
            binding.title.setText(name);
            // String.valueOf on a String argument resolves to valueOf(Object), so a null rating
            // shows as the text "null" rather than throwing.
            binding.rank.setText(String.valueOf(raiting));
            Glide.with(mContext).load(imgUrl).into(binding.image);
        }

        @Override
        public void onClick(View v) {
            if (RecyclerGridAdapter.this.listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
                // longer bound, and the listener then receives -1.
                RecyclerGridAdapter.this.listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Search-result row with title, meta line, subtitle and image, plus optional share, favorite
     * and collection buttons. The image and title ids come from the imported com.facebook.R; the
     * other ids come from com.renvovel.R.
     */
    public class itemsSearch extends GridItemViewHolder implements View.OnClickListener {
        ImageView image;
        TextView title;
        TextView meta;
        TextView subtitle;
        ImageView sharerIcon;
        ImageView addfavorite;
        ImageView addCollection;
        ImageView aPro;
        public itemsSearch(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            title = v.findViewById(R.id.title);
            meta = v.findViewById(com.renvovel.R.id.meta);
            subtitle = v.findViewById(com.renvovel.R.id.subtitle);
            sharerIcon = v.findViewById(com.renvovel.R.id.sharererIcon);
            addfavorite= v.findViewById(com.renvovel.R.id.collapsedicheart);
            addCollection= v.findViewById(com.renvovel.R.id.action_add_to_collections);
            aPro= v.findViewById(com.renvovel.R.id.image_pro);
            v.setOnClickListener(this);
        }

        /**
         * Sets the texts, applies the pro styling depending on status, loads the image and, when
         * the layout has a share icon, rewires the three action buttons. The listeners are
         * attached again on every bind, so they capture the current path. status must be non-null,
         * because equals is called on it.
         */
        public void BindSearch(String Image, String Title, String Meta, String Subtitle, final String path,String status){
            title.setText(Title);
            // A status equal to the string "10" shows the pro badge and switches the title to
            // left-aligned, bold, tinted and all caps; any other value only hides the badge. Both
            // branches do nothing when the layout has no image_pro view.
            if (status.equals("10")){
                if (aPro!=null){
                    aPro.setVisibility(View.VISIBLE);
                    title.setGravity(Gravity.LEFT);
                    title.setTypeface(FontFactory.getInstance().getFont(mContext, "sourcesansprobold"));
                    title.setTextColor(Color.parseColor("#8EB4B1"));
                    title.setAllCaps(true);
                }
            }else{
                if (aPro!=null){
                    aPro.setVisibility(View.GONE);
                }
            }
            meta.setText(Meta);
            subtitle.setText(Subtitle);
            // Image is a path appended directly to the CDN base. The square placeholder shows
            // while loading and also replaces the image if loading fails.
            Glide
                    .with(mContext)
                    .load("https://cdn7.recipes.example/"+Image)
                    .error(com.renvovel.R.drawable.ic_placeholder_square)
                    .placeholder(com.renvovel.R.drawable.ic_placeholder_square)
                    .fitCenter()
                    .into(image);
            // Only the share icon is null-checked. A layout that has it must also have the
            // favorite and collection views, which are dereferenced without a check.
            if (sharerIcon !=null){
                sharerIcon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        // path is concatenated directly after the site base, so it must carry its
                        // own leading separator.
                        sendIntent.putExtra(Intent.EXTRA_TEXT,"https://www.recipes.example" + path);
                        sendIntent.setType("text/plain");
                        mContext.startActivity(sendIntent);
                    }
                });
                addfavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The row is looked up when the user clicks, not when the row is
                            // bound, so it follows moves. A position of -1 throws inside the try,
                            // and the outer catch discards the exception.
                            JSONObject item=mItems.get(getAdapterPosition()).getItem();
                            JSONObject jsonitems=new JSONObject();
                            try {
                                jsonitems.put("chef",Subtitle);
                                jsonitems.put("clave",item.getString("t"));
                                jsonitems.put("nombre",title);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Sends the row's "k" field with the fixed type "r". A missing "k" or
                            // "t" key, or a null view model, ends in the surrounding catch without
                            // feedback.
                            CollectionUtilsTools.INSTANCE.addFavorites(v, mContext,(LifecycleOwner) mContext,recipeActionsViewModel,item.getString("k"),"r");

                        }catch (Exception e){

                        }
                    }
                });
                addCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Same lookup as the favorite button; only the "k" field and type "r"
                            // are passed on.
                            JSONObject item=mItems.get(getAdapterPosition()).getItem();

                            JSONObject dataCollect = new JSONObject();
                            CollectionUtilsTools.INSTANCE.addCollections(v,mContext,(LifecycleOwner) mContext,recipeActionsViewModel,item.getString("k"),"r");

                        }catch (Exception e){

                        }
                    }
                });
            }
        }

        /**
         * Taps on the row outside the action buttons reach the adapter listener.
         */
        @Override
        public void onClick(View v) {
            if (RecyclerGridAdapter.this.listener != null) {
                RecyclerGridAdapter.this.listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Compilation row that reuses the recipe-search layout through RecipeSearchBinding.bind on an
     * already inflated view.
     */
    public class CompilationRecipe extends GridItemViewHolder implements View.OnClickListener {
        RecipeSearchBinding binding;
        public CompilationRecipe(View view) {
            super(view);
            binding= RecipeSearchBinding.bind(view);
            view.setOnClickListener(this);
        }

        /**
         * Fills the row from JSON keys "k", "i", "v", "n" and "d". Everything runs in one try
         * block, so the first missing key stops all later steps; for example, a missing "d" leaves
         * the title set but skips the subtitle, band text and rating hiding.
         */
        public void bin(JSONObject item){
            try {
                // The thumbnail URL is the menu base, then "k", then a fixed size prefix, then
                // "i". There is no placeholder, only the error drawable.
                Glide.with(mContext)
                        .load("https://cdn.recipes.example/menu/" + item.getString("k") + "/th5-320x320-" + item.getString("i"))
                        .error(com.renvovel.R.drawable.ic_placeholder_square).into(binding.image);
                // The video badge shows only when "v" exists and is a non-empty string; has is
                // checked first so that getString does not throw for rows without video.
                binding.hasVideo.setVisibility(item.has("v") && !item.getString("v").isEmpty() ? View.VISIBLE : View.GONE);
                binding.title.setText(item.getString("n"));
                binding.subtitle.setText(item.getString("d"));
                binding.subtitle.setMaxLines(2);
                // Compilation rows always show the compilation band text and hide the rating and
                // the first menu layout.
                binding.textBand.setText(mContext.getString(com.renvovel.R.string.title_pleca_compilation));
                binding.rating.setVisibility(View.INVISIBLE);
                binding.menuRecipe.uno.setVisibility(View.GONE);

            }catch (Exception e){
                Log.e("cualerror", e.toString() );
            }

        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v,getAdapterPosition());
        }
    }

    /**
     * Tip row. It can replace the meta line with a star rating when the meta text carries a
     * rating, and it has the same optional share, favorite and collection buttons as itemsSearch.
     */
    public class itemTip extends GridItemViewHolder implements View.OnClickListener {
        ImageView image;
        LabelView title;
        TextView meta;
        TextView subtitle;
        LabelView numberStarts;
        RatingBar ratingBar;
        LinearLayout container;
        ImageView sharerIcon;
        ImageView addfavorite;
        ImageView addCollection;

        public itemTip(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            title = v.findViewById(R.id.title);
            meta = v.findViewById(com.renvovel.R.id.meta);
            subtitle = v.findViewById(com.renvovel.R.id.subtitle);
            numberStarts = v.findViewById(com.renvovel.R.id.numberStars);
            ratingBar = v.findViewById(com.renvovel.R.id.ratingtip);
            container = v.findViewById(com.renvovel.R.id.containerRating);
            sharerIcon = v.findViewById(com.renvovel.R.id.sharererIcon);
            addfavorite= v.findViewById(com.renvovel.R.id.collapsedicheart);
            addCollection= v.findViewById(com.renvovel.R.id.action_add_to_collections);
            v.setOnClickListener(this);
        }

        /**
         * Sets the texts and rating and loads Image, which here is a full URL rather than a path
         * under the CDN base. The action buttons are then rewired inside a try that discards any
         * exception.
         */
        public void BindSearch(String Image, String Title, String Meta, String Subtitle, final String path) {
            title.setText(Title);
            meta.setText(Meta);
            subtitle.setText(Subtitle);
            // Meta in the form "isTipSearch/<rating>" switches to the star display. For
            // "isTipSearch/4.5" the meta line is hidden, the rating container is shown, the label
            // reads "4.5" and the bar gets 4.5. The text must contain a slash followed by a value,
            // otherwise index 1 does not exist.
            if (Meta.startsWith("isTipSearch")) {
                String dataRating[] = Meta.split("/");
                // The literal "null" is shown as "0" in the label.
                String rating = (dataRating[1].equals("null")) ? "0" : dataRating[1];
                meta.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                numberStarts.setText(rating);
                // "null" or empty gives a rating of 0; any other text goes through Float.valueOf
                // and throws NumberFormatException if it is not numeric.
                float fRating = (dataRating[1].equals("null") || dataRating[1].equals("")) ? 0 : Float.valueOf(dataRating[1]);
                ratingBar.setRating(fRating);
            }
            Glide
                    .with(mContext)
                    .load(Image)
                    .error(com.renvovel.R.drawable.ic_placeholder_square)
                    .placeholder(com.renvovel.R.drawable.ic_placeholder_square)
                    .fitCenter()
                    .into(image);

            try{
                if (sharerIcon !=null){
                    sharerIcon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT,"https://www.recipes.example" + path);
                            sendIntent.setType("text/plain");
                            mContext.startActivity(sendIntent);
                        }
                    });
                    addfavorite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Looked up at click time, as in itemsSearch; out-of-range
                                // positions and missing keys end in the empty catch.
                                JSONObject item=mItems.get(getAdapterPosition()).getItem();
                                JSONObject jsonitems=new JSONObject();
                                try {
                                    jsonitems.put("chef",Subtitle);
                                    jsonitems.put("clave",item.getString("t"));
                                    jsonitems.put("nombre",title);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.e("ITEM2",item.toString());
                                // Only the row's "k" field and the type "r" reach
                                // CollectionUtilsTools.
                                CollectionUtilsTools.INSTANCE.addFavorites(v, mContext,(LifecycleOwner) mContext,recipeActionsViewModel,item.getString("k"),"r");
                            }catch (Exception e){

                            }
                        }
                    });
                    addCollection.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                JSONObject item=mItems.get(getAdapterPosition()).getItem();

                                JSONObject dataCollect = new JSONObject();
                                // Adds the row's "k" to a collection with type "r"; failures are
                                // discarded by the catch.
                                CollectionUtilsTools.INSTANCE.addCollections(v,mContext,(LifecycleOwner) mContext,recipeActionsViewModel,item.getString("k"),"r");

                            }catch (Exception e){

                            }
                        }
                    });
                }
            }catch (Exception e){

            }
        }

        @Override
        public void onClick(View v) {
            // Row taps outside the buttons go to the adapter listener, with -1 when the holder is
            // unbound.
            if (RecyclerGridAdapter.this.listener != null) {
                RecyclerGridAdapter.this.listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Centered title row; the label view may be absent from the layout, in which case binding does
     * nothing.
     */
    public class SimpleTitleViewHolder extends GridItemViewHolder {
        TextView label;


        public SimpleTitleViewHolder(View v) {
            super(v);
            label = v.findViewById(com.renvovel.R.id.labelcentertext);

        }

        /**
         * Only contest, tip and recipe-pro modes (18, 17, 19) replace the label with the see-tips
         * text; for any other mode the label keeps whatever text it already has.
         */
        public void titleBin(int data){

            if (label != null){
                if (data==VIEW_TYPE_CONTEST || data== VIEW_TYPE_TIP || data==VIEW_TYPE_RECIPE_PRO){
                    label.setText(mContext.getString(com.renvovel.R.string.see_tips_to));
                }
            }
        }
    }

    /**
     * Cookbook collection banner showing a name, up to three cover images and a price; the whole
     * view is clickable.
     */
    public class BannerViewHoler extends GridItemViewHolder implements View.OnClickListener {
        ImageView image1;
        ImageView image2;
        ImageView image3;
        LabelView title;
        LabelView price;

        public BannerViewHoler(View view) {
            super(view);
            image1 = view.findViewById(com.renvovel.R.id.collectionCookBook1);
            image2 = view.findViewById(com.renvovel.R.id.collectionCookBook2);
            image3 = view.findViewById(com.renvovel.R.id.collectionCookBook3);
            title = view.findViewById(com.renvovel.R.id.collectionName);
            price = view.findViewById(com.renvovel.R.id.price);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (RecyclerGridAdapter.this.listener != null) {
                RecyclerGridAdapter.this.listener.onItemClick(v, getAdapterPosition());
            }
        }

        /**
         * Reads "nombre" for the title, "imagenes" for the covers, and "price" and
         * "price_currency_code" for the price line. Each part has its own try, so a failure in one
         * does not stop the others.
         */
        public void bindItem(JSONObject item) {
            try {
                title.setText(item.getString("nombre"));
                // The font is applied only after the name is set successfully; a missing "nombre"
                // leaves the previous typeface.
                title.setTypeface(FontFactory.getInstance().getFont(mContext, "sail"));
            } catch (JSONException e) {
            }
            // Each array entry must be an object with an "imagen" URL. With only two entries,
            // image1 and image2 start loading, getJSONObject(2) throws JSONException, and image3
            // is left as it was.
            try {
                JSONArray items = item.getJSONArray("imagenes");
                Glide
                        .with(mContext)
                        .load(items.getJSONObject(0).getString("imagen"))
                        .error(com.renvovel.R.color.gray)
                        .placeholder(com.renvovel.R.color.gray)
                        .into(image1);
                Glide
                        .with(mContext)
                        .load(items.getJSONObject(1).getString("imagen"))
                        .error(com.renvovel.R.color.gray)
                        .placeholder(com.renvovel.R.color.gray)
                        .into(image2);
                Glide
                        .with(mContext)
                        .load(items.getJSONObject(2).getString("imagen"))
                        .error(com.renvovel.R.color.gray)
                        .placeholder(com.renvovel.R.color.gray)
                        .into(image3);
            } catch (JSONException e) {
            }
            // The price is written with a trailing space so that the currency code appended next
            // is separated from it; for example, "49" and "USD" produce "49 USD".
            if (JSONManager.hasValidKey(item, "price")) {
                try {
                    price.setText(item.getString("price") + " ");
                } catch (JSONException e) {
                }
            }
            // append adds to whatever text the price view already holds, so when "price" is
            // missing the code is appended after the previous content.
            if (JSONManager.hasValidKey(item, "price_currency_code")) {
                try {
                    price.append(item.getString("price_currency_code"));
                } catch (JSONException e) {
                }
            }
        }


    }

    /**
     * Recipe or tip card with rating, video badge, pro badge and a collapsible action panel. Rows
     * of type "clasificacionreceta" instead show four small images taken from one composite image
     * path. The mode given at construction controls the long-press context menu.
     */
    public class ClasificationViewHolder extends GridItemViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
        private LinearLayout original;
        private LinearLayout competition;
        private TextView title;
        private TextView subtitle;
        private ImageView image;
        private RatingBar rating;
        private ImageView hasVideo;
        private LabelView numberStars;
        private ImageView aProRecipe;
        private ImageView outColapsable;
        private ImageView inColapsable;
        private ImageView savedRecipe;
        private ImageView addSuperLis;
        private ImageView addCollections;
        private ImageView addFavorites;
        private ImageView share;
        ConstraintLayout firstLayout;
        ConstraintLayout secondLayout;
        ConstraintLayout shared;
        private ImageView sharedp;

        private ImageView imgClasifitation0;
        private ImageView imgClasifitation1;
        private ImageView imgClasifitation2;
        private ImageView imgClasifitation3;
        private LinearLayout clasificacionrecetaimage;
        ConstraintLayout background;
        /**
         * Mode from the constructor: 2 and 3 enable the context menu (2 only when not purchased),
         * and onCreateContextMenu uses it to pick the menu entry.
         */
        int mode;


        /**
         * Looks up all child views, many of which a given layout may lack, and then applies a
         * one-second guard before registering listeners. mContext must be a BaseActivity because
         * of the cast that follows.
         */
        public ClasificationViewHolder(View view,int mode) {
            super(view);
            original=view.findViewById(com.renvovel.R.id.originalPleca);
            competition=view.findViewById(com.renvovel.R.id.HuaweiPleca);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(com.renvovel.R.id.subtitle);
            image = view.findViewById(R.id.image);
            rating = view.findViewById(com.renvovel.R.id.rating);
            hasVideo = view.findViewById(com.renvovel.R.id.hasVideo);
            numberStars = view.findViewById(com.renvovel.R.id.numberStars);
            aProRecipe = view.findViewById(com.renvovel.R.id.image_pro);
            outColapsable = view.findViewById(com.renvovel.R.id.collapsedicheart);
            inColapsable = view.findViewById(com.renvovel.R.id.collapsedic);
            savedRecipe = view.findViewById(com.renvovel.R.id.action_saveRecipe);
            addSuperLis = view.findViewById(com.renvovel.R.id.action_add_to_super_list);
            addCollections = view.findViewById(com.renvovel.R.id.action_add_to_collections);
            addFavorites = view.findViewById(com.renvovel.R.id.action_add_to_favorites);
            share = view.findViewById(com.renvovel.R.id.shareContent);

            imgClasifitation0 = view.findViewById(com.renvovel.R.id.clasificacionreceta0);
            imgClasifitation1 = view.findViewById(com.renvovel.R.id.clasificacionreceta1);
            imgClasifitation2 = view.findViewById(com.renvovel.R.id.clasificacionreceta2);
            imgClasifitation3 = view.findViewById(com.renvovel.R.id.clasificacionreceta3);
            clasificacionrecetaimage = view.findViewById(com.renvovel.R.id.clasificacionrecetaimage);

            firstLayout=view.findViewById(com.renvovel.R.id.uno);
            secondLayout=view.findViewById(com.renvovel.R.id.dos);


            shared=view.findViewById(com.renvovel.R.id.sharer);
            sharedp=view.findViewById(com.renvovel.R.id.sharererIcon);

            background=view.findViewById(com.renvovel.R.id.backgroundmenu);
            this.mode=mode;
            //multiple click

            long mLastClickTime = ((BaseActivity) mContext).getLastClickTime();
            // If the activity's last recorded click was less than 1000 ms ago, the constructor
            // returns before attaching the click listener and context menu, and the holder keeps
            // no click handling for its lifetime.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
             mLastClickTime = SystemClock.elapsedRealtime();
            view.setOnClickListener(this);
            // && binds tighter than ||, so this reads as (mode 2 and not purchased) or mode 3.
            // Mode 2 with a purchase gets no menu; mode 3 always gets one.
            if (this.mode == 2 && !isPurchased || this.mode == 3) {
                view.setOnCreateContextMenuListener(this);
            }
        }

        // elementos en la pleca
        public void bindItem(String title, final String subtitle,String image, double rating, boolean hasvideo, final String chefnumbers,String t,final String path,String status) {
            // Empty title, subtitle or image leaves the corresponding view untouched. t selects
            // the layout logic: "clasificacionreceta", "receta"/"creceta" or "tip". t and status
            // must be non-null, since equals is called on both.
            if (!TextUtils.isEmpty(title)) {
                this.title.setText(title);
            }
            if (!TextUtils.isEmpty(subtitle)) {
                // Classification rows show the subtitle as it is; recipe and tip rows prefix it
                // with the localized author label and a space.
                if (t.equals("clasificacionreceta")){
                    // A subtitle equal to the huaweiTag string swaps the original band for the
                    // competition band; nothing switches it back in this method.
                    if (subtitle.equals(mContext.getString(com.renvovel.R.string.huaweiTag))){
                        original.setVisibility(View.GONE);
                        competition.setVisibility(View.VISIBLE);

                    }

                    this.subtitle.setText(subtitle);
                }else if (t.equals("receta")||t.equals("creceta")){
                    this.subtitle.setText(mContext.getResources().getText(com.renvovel.R.string.authorRecipe) + " " + subtitle);
                }else if (t.equals("tip")){
                    this.subtitle.setText(mContext.getResources().getText(com.renvovel.R.string.authorTips) + " " + subtitle);
                }
            }
            if (!TextUtils.isEmpty(image)) {
                if (t.equals("clasificacionreceta")){
                    // The path is split on "/". For a URL with scheme, host and first directory,
                    // segments 0 to 3 rebuild that prefix, segment 4 holds four ids, segment 5 is
                    // shared, and segment 6 holds four names. At least seven segments are
                    // required, or the indexing throws.
                    String[] imageSplit = image.split("/");

                    String imageBase=imageSplit[0]+"/"+imageSplit[1]+"/"+imageSplit[2]+"/"+imageSplit[3]+"/";
                    String categoryType=imageSplit[6];
                    String menu=imageSplit[4];
                    // Both segment 6 and segment 4 are split on the same literal separator and
                    // must yield at least four parts each. Image n is then built as base + id n +
                    // "/" + segment 5 + "/" + name n.
                    String[] clasification =categoryType.split("sp4c3");
                    String sing1= clasification[0];
                    String sing2= clasification[1];
                    String sing3= clasification[2];
                    String sing4= clasification[3];
                    String[] num =menu.split("sp4c3");
                    String num1= num[0];
                    String num2= num[1];
                    String num3= num[2];
                    String num4= num[3];

                    // The first three images get ".webp" appended to the name; the fourth further
                    // down uses its name exactly as given.
                    Glide
                            .with(mContext)
                            .load(imageBase+num1+"/"+imageSplit[5]+"/"+sing1+".webp")
                            .error(com.renvovel.R.drawable.ic_placeholder_square)
                            .placeholder(com.renvovel.R.drawable.ic_placeholder_square)
                            .fitCenter()
                            .into(imgClasifitation0);
                    Glide
                            .with(mContext)
                            .load(imageBase+num2+"/"+imageSplit[5]+"/"+sing2+".webp")
                            .error(com.renvovel.R.drawable.ic_placeholder_square)
                            .placeholder(com.renvovel.R.drawable.ic_placeholder_square)
                            .fitCenter()
                            .into(imgClasifitation1);
                    Glide
                            .with(mContext)
                            .load(imageBase+num3+"/"+imageSplit[5]+"/"+sing3+".webp")
                            .error(com.renvovel.R.drawable.ic_placeholder_square)
                            .placeholder(com.renvovel.R.drawable.ic_placeholder_square)
                            .fitCenter()
                            .into(imgClasifitation2);
                    Glide
                            .with(mContext)
                            .load(imageBase+num4+"/"+imageSplit[5]+"/"+sing4)
                            .error(com.renvovel.R.drawable.ic_placeholder_square)
                            .placeholder(com.renvovel.R.drawable.ic_placeholder_square)
                            .fitCenter()
                            .into(imgClasifitation3);

                }else{
                    // Same pro rule as itemsSearch: status "10" shows the badge and restyles the
                    // title, anything else only hides the badge, and both branches need the
                    // image_pro view to exist.
                    if (status.equals("10")){
                        if (aProRecipe!=null){
                            aProRecipe.setVisibility(View.VISIBLE);
                            this.title.setGravity(Gravity.LEFT);
                            this.title.setTypeface(FontFactory.getInstance().getFont(mContext, "sourcesansprobold"));
                            this.title.setTextColor(Color.parseColor("#8EB4B1"));
                            this.title.setAllCaps(true);
                        }
                    }else{
                        if (aProRecipe!=null){
                            aProRecipe.setVisibility(View.GONE);
                        }
                    }
                    Glide
                            .with(mContext)
                            .load(image)
                            .error(com.renvovel.R.drawable.ic_placeholder_square)
                            .placeholder(com.renvovel.R.drawable.ic_placeholder_square)
                            .fitCenter()
                            .into(this.image);

                    // -1 is the value that means "no rating": it hides the stars and subtitle and
                    // turns the title into a centered, padded two-line label.
                    if (rating != -1) {
                        this.rating.setVisibility(View.VISIBLE);
                        // Negative values other than -1, and NaN, give 0 stars, but the label
                        // shows the raw number. For example, 4.5 shows 4.5 stars and "4.5", while
                        // -2 shows 0 stars and "-2.0".
                        this.rating.setRating(!(rating >= 0) ? 0 : (float) rating);
                        this.numberStars.setText(String.valueOf(rating));
                    } else {
                        this.rating.setVisibility(View.GONE);
                        this.subtitle.setVisibility(View.GONE);
                        this.title.setGravity(Gravity.CENTER);
                        // The padding comes from the activity_horizontal_margin dimension and is
                        // applied on all four sides; getDimension returns pixels, which are
                        // truncated to int.
                        int margin = (int) mContext.getResources().getDimension(com.renvovel.R.dimen.activity_horizontal_margin);
                        this.title.setPadding(margin, margin, margin, margin);
                        this.title.setMaxLines(2);
                        this.title.setMinLines(2);
                        this.title.setFreezesText(true);

                    }
                }
            }

            //Creacion de colapsados

            if (outColapsable !=null && !t.equals("tip") && !t.equals("clasificacionreceta")){
                String[] colapsedimg=image.split("/");
                String numeroreceta=colapsedimg[4];
                // The heart opens the panel: it hides the first layout, shows the second layout
                // and the backdrop, then starts the fade-in and slide-down animations.
                outColapsable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        firstLayout.setVisibility(View.GONE);
                        secondLayout.setVisibility(View.VISIBLE);
                        background.setVisibility(View.VISIBLE);
                        //setting the animations
                        animationBackgroudn = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), com.renvovel.R.anim.fadeinbackground);
                        animation = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), com.renvovel.R.anim.slide_down);
                        background.startAnimation(animationBackgroudn);
                        secondLayout.startAnimation(animation);
                        savedRecipe.setVisibility(View.VISIBLE);
                    }
                });
                // The close button shows the first layout again, starts the fade-out and slide-up
                // animations, then hides the panel and makes the backdrop invisible (it still
                // takes space).
                inColapsable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        firstLayout.setVisibility(View.VISIBLE);
                        animationBackgroudn = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), com.renvovel.R.anim.fadeoutbackground);
                        animation = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), com.renvovel.R.anim.slide_up_two);
                        background.startAnimation(animationBackgroudn);
                        secondLayout.startAnimation(animation);
                        secondLayout.setVisibility(View.GONE);
                        background.setVisibility(View.INVISIBLE);
                    }
                });
                // Share closes the panel, sends the path as plain text through ACTION_SEND, and
                // plays a 650 ms slide-up on the second layout.
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        firstLayout.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.GONE);
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT,"https://www.recipes.example" + path);
                        sendIntent.setType("text/plain");
                        mContext.startActivity(sendIntent);
                        background.setVisibility(View.GONE);
                        animation = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), com.renvovel.R.anim.slide_up_two);
                        animation.setDuration(650);
                        secondLayout.startAnimation(animation);
                    }
                });

                // Adds the recipe key from the image path to the shopping list with type "r", then
                // collapses the panel the same way share does.
                addSuperLis.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CollectionUtilsTools.INSTANCE.addToShoppingList(view, mContext, (LifecycleOwner) mContext, recipeActionsViewModel, numeroreceta, "r");
                        firstLayout.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.GONE);
                        background.setVisibility(View.GONE);
                        animation = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), com.renvovel.R.anim.slide_up_two);
                        animation.setDuration(650);
                        secondLayout.startAnimation(animation);
                    }
                });
                // Adds the same recipe key to a collection and collapses the panel.
                addCollections.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CollectionUtilsTools.INSTANCE.addCollections(view, mContext, (LifecycleOwner) mContext, recipeActionsViewModel, numeroreceta, "r");
                        firstLayout.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.GONE);
                        background.setVisibility(View.GONE);
                        animation = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), com.renvovel.R.anim.slide_up_two);
                        animation.setDuration(650);
                        secondLayout.startAnimation(animation);
                    }
                });

                addFavorites.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("cheft", chefnumbers+"");
                        // chefnumbers must contain a slash, and the part after the first one is
                        // taken; for example, "x/42" gives "42". A value without a slash throws
                        // ArrayIndexOutOfBoundsException inside the click handler.
                        String[] chefs=chefnumbers.split("/");
                        String chef = chefs[1];
                        JSONObject jsonitems=new JSONObject();
                        try {
                            jsonitems.put("chef",chef);
                            jsonitems.put("clave",numeroreceta);
                            jsonitems.put("nombre",title);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.e("ITEM3",numeroreceta+"____");
                        // The favorite is stored by the recipe key taken from the image path, not
                        // by the row's JSON.
                        CollectionUtilsTools.INSTANCE.addFavorites(view, mContext, (LifecycleOwner) mContext, recipeActionsViewModel, numeroreceta, "r");
                        firstLayout.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.GONE);
                        background.setVisibility(View.GONE);
                        animation = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), com.renvovel.R.anim.slide_up_two);
                        animation.setDuration(650);
                        secondLayout.startAnimation(animation);
                    }
                                                    });

                // The save button is optional in the layout; when present, it downloads the recipe
                // for offline use.
                if (savedRecipe!=null){
                    savedRecipe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only pro clients can download; everyone else is sent to the
                            // subscription screen instead.
                            if (BaseActivity.clientPro(mContext)){
                                JSONObject item=mItems.get(getAdapterPosition()).getItem();
                                try {
                                    // A new Room database instance is built on every click and
                                    // kept in the adapter's dataBase field. Main-thread queries
                                    // are allowed on it, and the download call receives it
                                    // together with the values captured from this bind.
                                    dataBase = Room.databaseBuilder(FacebookSdk.getApplicationContext(), AppDataBase.class, Constants.BD_NAME).allowMainThreadQueries().build();
                                    // The id comes from the row's "k" field, looked up at click
                                    // time through getAdapterPosition.
                                    String id = item.getString("k");
                                    DowloadRecipe dowloadRecipe = new DowloadRecipe(mContext, mContext.getApplicationContext());
                                    dowloadRecipe.AsyncDowloadRecipe(dataBase, id,hasvideo,title,subtitle,rating,image);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }else{
                                BaseActivity.showSubscription(mContext);
                            }

                        }
                    });
                }

            }else{
                // Tip and classification rows, or layouts without the heart button, never show the
                // first layout. They get a plain share area, except for rows whose subtitle equals
                // the huaweiTag string. Any exception here, such as a null subtitle or a short
                // image path, is discarded.
                try{
                    firstLayout.setVisibility(View.GONE);
                    String[] colapsedimg=image.split("/");
                    String numeroreceta=colapsedimg[4];
                    if (!subtitle.equals(mContext.getString(com.renvovel.R.string.huaweiTag))){
                        shared.setVisibility(View.VISIBLE);
                        sharedp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT,"https://www.recipes.example" + path);
                                sendIntent.setType("text/plain");
                                mContext.startActivity(sendIntent);
                            }
                        });

                    }

                }catch (Exception e){

                }
            }

            // Some layouts lack the video badge view; the resulting exception is discarded, so
            // binding continues.
            try {
                if (hasvideo) {
                    this.hasVideo.setVisibility(View.VISIBLE);
                } else {
                    this.hasVideo.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }


        }


        /**
         * Returns the title as currently displayed, which after an empty-title bind is whatever
         * the view held before.
         */
        @Override
        public String toString() {
            return this.title.getText().toString();
        }

        @Override
        public void onClick(View v) {

            if (RecyclerGridAdapter.this.listener != null) {
                RecyclerGridAdapter.this.listener.onItemClick(v, getAdapterPosition());
            }
        }

        /**
         * Builds the long-press menu. The header is the row's "n" field, falling back to "nombre";
         * if both are missing, no header is set but the item is still added.
         */
        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            JSONObject item = mItems.get(getAdapterPosition()).getItem();
            String nameItem = "";
            try {
                nameItem = (item.has("n"))?item.getString("n"):item.getString("nombre");
                menu.setHeaderTitle(nameItem);
            } catch (JSONException e) {
            }
            // Mode 2 adds the remove-from-collection entry; every other mode that reaches this
            // point adds remove-from-favorites. The item uses group 0 and order 0, with the
            // matching localized text.
            menu.add(0, mode == 2 ? com.renvovel.R.id.action_remove_cookbook_from_collection : com.renvovel.R.id.action_remove_cookbook_from_favorites, 0, mContext.getString(mode == 2 ? com.renvovel.R.string.message_cookbook_remove_from_colecccion : com.renvovel.R.string.message_cookbook_remove_from_favorites));
        }
    }

    /**
     * Sort-option chip; the row is clickable, and the bind method highlights the chip that matches
     * the active ordering argument.
     */
    public class RecipeOrderingHolder extends GridItemViewHolder implements View.OnClickListener {
        TextView order;
        LinearLayout orderingContainer;

        public RecipeOrderingHolder(View v) {
            super(v);
            order = v.findViewById(com.renvovel.R.id.titleOrdering);
            orderingContainer = v.findViewById(com.renvovel.R.id.containerOrdering);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (RecyclerGridAdapter.this.listener != null) {
                RecyclerGridAdapter.this.listener.onItemClick(v, getAdapterPosition());
            }
        }

        /**
         * Shows the option's "named" text and colors it when it matches the active ordering.
         * Argument "2" marks the most-commented option, "3" the most-recommended option, and any
         * other value the newest option. Nothing happens when the layout has no order view.
         */
        public void orderingBind(JSONObject item, String argument, String clave) {
            int colorTemp = 0;
            int colorPro = 0;
            if (order != null) {
                // For keys in this fixed set of eighteen, colorTemp is used; otherwise colorPro
                // depends on the client's pro status. Only the variable for the chosen branch gets
                // a value, and the other stays 0.
                if (clave.equals("3119") || clave.equals("3128") || clave.equals("3140") || clave.equals("3127") || clave.equals("3157") || clave.equals("3160") || clave.equals("3123") || clave.equals("3132") || clave.equals("3774") || clave.equals("3120") || clave.equals("3125") || clave.equals("3150") || clave.equals("3495") || clave.equals("3171") || clave.equals("3799") || clave.equals("3884") || clave.equals("3913") || clave.equals("3941")) {
                    colorTemp = mContext.getResources().getColor(com.renvovel.R.color.redtemp);
                }else{
                    if (BaseActivity.clientPro(mContext)){
                        colorPro=mContext.getResources().getColor(com.renvovel.R.color.name_color_pro);
                    }else{
                        colorPro=mContext.getResources().getColor(com.renvovel.R.color.greenColor);
                    }
                }
                try {
                    order.setText(item.getString("named"));
                    // For argument "3", a non-listed key and a pro client, the most-recommended
                    // chip gets the name_color_pro background and titleViewBy text, for example.
                    // Non-matching chips are not recolored here.
                    if (argument.equals("2") && item.getString("named").equals(mContext.getString(com.renvovel.R.string.filter_most_commented))) {
                        orderingContainer.setBackgroundColor(((clave.equals("3119") || clave.equals("3128") || clave.equals("3140") || clave.equals("3127") || clave.equals("3157") || clave.equals("3160") || clave.equals("3123") || clave.equals("3132") || clave.equals("3774") || clave.equals("3120") || clave.equals("3125") || clave.equals("3150") || clave.equals("3495") || clave.equals("3171") || clave.equals("3799") || clave.equals("3884") || clave.equals("3913") || clave.equals("3941") )? colorTemp : colorPro));
                        order.setTextColor(mContext.getResources().getColor(com.renvovel.R.color.titleViewBy));
                    }
                    if (argument.equals("3") && item.getString("named").equals(mContext.getString(com.renvovel.R.string.filter_most_recommended))) {
                        orderingContainer.setBackgroundColor((clave.equals("3119") || clave.equals("3128") || clave.equals("3140") || clave.equals("3127") || clave.equals("3157") || clave.equals("3160") || clave.equals("3123") || clave.equals("3132") || clave.equals("3774") || clave.equals("3120") || clave.equals("3125") || clave.equals("3150") || clave.equals("3495") || clave.equals("3171") || clave.equals("3799") || clave.equals("3884") || clave.equals("3913") || clave.equals("3941") ) ? colorTemp : colorPro);
                        order.setTextColor(mContext.getResources().getColor(com.renvovel.R.color.titleViewBy));
                    }
                    if (!argument.equals("2") && !argument.equals("3") && item.getString("named").equals(mContext.getString(com.renvovel.R.string.filter_newest))) {
                        orderingContainer.setBackgroundColor((clave.equals("3119") || clave.equals("3128") || clave.equals("3140") || clave.equals("3127") || clave.equals("3157") || clave.equals("3160") || clave.equals("3123") || clave.equals("3132") || clave.equals("3774") || clave.equals("3120") || clave.equals("3125") || clave.equals("3150") || clave.equals("3495") || clave.equals("3171") || clave.equals("3799") || clave.equals("3884") || clave.equals("3913") || clave.equals("3941")   ) ? colorTemp : colorPro);
                        order.setTextColor(mContext.getResources().getColor(com.renvovel.R.color.titleViewBy));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Row that shows an optional title band, a long description and a horizontal strip of
     * classified recipes driven by a nested Recipe_Clasisification adapter.
     */
    public class RecipeClasificationHolder extends GridItemViewHolder {
        TextView description;
        ConstraintLayout titleForTemp;
        TextView title;
        RecyclerView rcv;
        Recipe_Clasisification adapter;
        ImageView huawei;
        /**
         * This list belongs to the holder and shadows the adapter's mItems inside this class; each
         * bind adds entries to it.
         */
        List<Recipe_Clasisification.itemClassificationRecipe> mItems = new ArrayList<>();


        public RecipeClasificationHolder(View view) {
            super(view);

            description = view.findViewById(com.renvovel.R.id.recipedescription);
            titleForTemp=view.findViewById(com.renvovel.R.id.titleforTemp);
            title = view.findViewById(com.renvovel.R.id.titleTemp);
            rcv = view.findViewById(com.renvovel.R.id.rcv);

        }

        /**
         * Configures the title band and description, converts the JSON array into item objects,
         * and attaches a fresh horizontal adapter. The mContext parameter shadows the adapter
         * field inside this method.
         */
        public void binRecipe(final Activity mContext, JSONArray objet, String Title, String clave, String Titulo) {
            // The same fixed set of eighteen keys used in orderingBind shows the title band with
            // Titulo; any other key hides it.
            if (clave.equals("3119") || clave.equals("3128") || clave.equals("3140") || clave.equals("3127") || clave.equals("3157") || clave.equals("3160") || clave.equals("3123") || clave.equals("3132") || clave.equals("3774") || clave.equals("3120") || clave.equals("3125") || clave.equals("3150") || clave.equals("3495") || clave.equals("3171") || clave.equals("3799") || clave.equals("3884") || clave.equals("3913") || clave.equals("3941")){
                //Validacion de Titulo Temporada
                titleForTemp.setVisibility(View.VISIBLE);
                title.setText(Titulo);
            }else{
                titleForTemp.setVisibility(View.GONE);
            }
            // A description shorter than 30 characters is hidden. For example, "Quick dinner" (12
            // characters) is hidden, and a text of 30 or more characters is shown.
            if (Title.length() < 30) {

                description.setVisibility(View.GONE);

            } else {
                description.setText(Title);

            }


            // Entries that are not objects, or that make the item constructor throw, are skipped
            // silently.
            for (int i = 0; i < objet.length(); i++) {
                try {
                    mItems.add(new Recipe_Clasisification.itemClassificationRecipe(objet.getJSONObject(i)));
                } catch (Exception e) {
                }
            }


            // A new horizontal layout manager and a new adapter are created on every bind, and a
            // no-op listener is attached to the nested adapter.
            LinearLayoutManager mLinearLayout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rcv.setLayoutManager(mLinearLayout);
            adapter = new Recipe_Clasisification(mItems, mContext);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            rcv.setAdapter(adapter);

        }




    }

    /**
     * Top-ranking strip: a title with two side icons over a horizontal list driven by
     * Top_Classification_Adapter.
     */
    public class Classification extends GridItemViewHolder {
        TextView title;
        RecyclerView rcv;
        Top_Classification_Adapter adapter;
        ImageView iconleft;
        ImageView iconRight;
        List<Top_Classification_Adapter.itemTop> Mitems = new ArrayList<>();
        public Classification(View v) {
            super(v);
            rcv=v.findViewById(com.renvovel.R.id.rcv);
            title=v.findViewById(com.renvovel.R.id.title_top);
            iconleft=v.findViewById(com.renvovel.R.id.ic_dinamicleft);
            iconRight=v.findViewById(com.renvovel.R.id.ic_dinamicrigth);
        }

        /**
         * typeMode picks the title prefix, clave can swap the icons, and the JSON array supplies
         * the strip's items, which are added to the holder's Mitems list.
         */
        public void Clasificationbin(final Activity mContext, JSONArray objet, String Titulo, String clave, int typeMode) {
            // Contest, tip and recipe-pro modes use the top-tips prefix; all others use the
            // top-recipes prefix, each followed by a space and Titulo.
            if(typeMode==VIEW_TYPE_CONTEST||typeMode==VIEW_TYPE_TIP|| typeMode==VIEW_TYPE_RECIPE_PRO){
                title.setText( mContext.getString(com.renvovel.R.string.top_tips)+" "+Titulo);

            }else {
                title.setText( mContext.getResources().getText(com.renvovel.R.string.TopRecipes)+" "+Titulo);
            }
            // For keys in the shared set of eighteen, both icons become the star drawable; other
            // keys leave the icons as they are.
            if (clave.equals("3119") || clave.equals("3128") || clave.equals("3140") || clave.equals("3127") || clave.equals("3157") || clave.equals("3160") || clave.equals("3123") || clave.equals("3132") || clave.equals("3774") || clave.equals("3120") || clave.equals("3125") || clave.equals("3150") || clave.equals("3495") || clave.equals("3171") || clave.equals("3799") || clave.equals("3884") || clave.equals("3913") || clave.equals("3941")){
                iconleft.setImageResource(com.renvovel.R.drawable.ic_estrellatemporada);
                iconRight.setImageResource(com.renvovel.R.drawable.ic_estrellatemporada);

            }
            // Entries that fail getJSONObject are logged and skipped, so the strip shows only the
            // entries that parsed.
            for (int i = 0; i < objet.length(); i++) {
                try {
                    Mitems.add(new Top_Classification_Adapter.itemTop(objet.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            LinearLayoutManager mLinearLayout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rcv.setLayoutManager(mLinearLayout);
            adapter=new Top_Classification_Adapter(Mitems,mContext);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            rcv.setAdapter(adapter);
        }
    }

    /**
     * Contest banner whose image opens an article screen when tapped.
     */
    public class ConsentHuawei extends GridItemViewHolder {
        ImageView contestImage;
        public ConsentHuawei(View view) {
            super(view);
            contestImage= view.findViewById(com.renvovel.R.id.imageContest);
            contestImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens Article with fixed "nombre" and "clave" extras and sets "local" to
                    // true when the device is offline, so the article can be read without a
                    // connection.
                    Intent intent = new Intent(mContext, Article.class).putExtra("nombre", "politicas").putExtra("clave","30237").putExtra("local", !InternetConnection.isOnline(mContext));
                    intent.putExtra("tipo", "article");
                    intent.putExtra("isPurchased", false);
                    MelvevioUtils.startActivityAnimated(mContext, intent);
                }
            });
        }


        /**
         * Sets the banner image to the contest drawable.
         */
        public void consentHuawei(){
            contestImage.setImageResource(com.renvovel.R.drawable.contest);
        }
    }

    /**
     * Ad row; ad setup happens once in the constructor, when the holder is created.
     */
    public class BannerAdViewHolder extends GridItemViewHolder {
        public BannerAdViewHolder(View view) {
            super(view);
            // A BaseActivity is instantiated directly only to call initAds, which receives the row
            // view and the adapter's activity.
            BaseActivity baseActivity = new BaseActivity();
            baseActivity.initAds(view, mContext);
        }

        public void binAdd(JSONObject item, int position, View view) {

        }
    }

    /**
     * One adapter row: the JSON payload plus type flags that getItemViewType reads in a fixed
     * priority order. Builder methods set one flag each and return this, so they can be chained;
     * for example, new LineItem(obj, false, 0, 0).isArticle() becomes VIEW_TYPE_ARTICLE (16).
     */
    public static class LineItem {

        public boolean isReceta = false;
        public boolean isSingleHeader = false;
        public boolean isBanner = false;
        public boolean isAdd = false;
        public boolean isPremiun = false;
        public boolean isRecipeClasification = false;
        public boolean isRecipeOrdering = false;
        public boolean isClasificationTop = false;
        public boolean isSearchReceta = false;
        public boolean isArticle = false;
        public boolean isTip = false;
        public boolean isContest = false;
        public boolean isRecipePro = false;
        public boolean isCompilationRecipe = false;
        /**
         * Set only through the constructor or setHeader; it ranks below most other flags in
         * getItemViewType.
         */
        public boolean isHeader;
        /**
         * Section bookkeeping values that are only stored and returned by this class.
         */
        public int sectionFirstPosition;
        public int sectionManager;
        /**
         * Payload read by the holders' click handlers and by itemToString; may be null if the
         * caller passes null.
         */
        JSONObject item;


        public JSONObject getItem() {
            return item;
        }

        public void setItem(JSONObject item) {
            this.item = item;
        }

        public int getSectionManager() {
            return sectionManager;
        }

        public void setSectionManager(int sectionManager) {
            this.sectionManager = sectionManager;
        }

        public int getSectionFirstPosition() {
            return sectionFirstPosition;
        }

        public void setSectionFirstPosition(int sectionFirstPosition) {
            this.sectionFirstPosition = sectionFirstPosition;
        }


        public boolean isHeader() {
            return isHeader;
        }

        public void setHeader(boolean header) {
            isHeader = header;
        }

        public void setReceta(boolean receta) {
            isReceta = receta;
        }

        /**
         * Stores the four values; every type flag starts false, and the chain methods below then
         * mark the type.
         */
        public LineItem(JSONObject item, boolean isHeader, int sectionManager, int sectionFirstPosition) {
            this.isHeader = isHeader;
            this.item = item;
            this.sectionManager = sectionManager;
            this.sectionFirstPosition = sectionFirstPosition;
        }

        /**
         * Each chain method only sets its flag to true. Nothing clears the other flags, so
         * chaining two of them leaves the type to getItemViewType's ordering.
         */
        public LineItem isContest() {
            this.isContest = true;
            return this;
        }

        public LineItem isClasificationTop() {
            this.isClasificationTop = true;
            return this;
        }


        public LineItem isReceta() {
            this.isReceta = true;
            return this;
        }

        public LineItem isRecipePro(){
            this.isRecipePro=true;
            return this;
        }

        public LineItem isCompilationRecipe(){
            this.isCompilationRecipe=true;
            return this;
        }

        public LineItem isSearchReceta() {
            this.isSearchReceta = true;
            return this;
        }

        public LineItem isTip(){
            this.isTip=true;
            return this;
        }

        public LineItem isArticle() {
            this.isArticle = true;
            return this;
        }

        public LineItem isSingleHeader() {
            this.isSingleHeader = true;
            return this;
        }

        public LineItem isBanner() {
            this.isBanner = true;
            return this;
        }

        public LineItem isAdd() {
            this.isAdd = true;
            return this;
        }

        public LineItem isPremiun() {
            this.isPremiun = true;
            return this;
        }

        public LineItem isRecipeClasification() {
            this.isRecipeClasification = true;
            return this;
        }

        public LineItem isRecipeOrdering() {
            this.isRecipeOrdering = true;
            return this;
        }

        /**
         * Gives "true" or "false" from the header flag alone.
         */
        @Override
        public String toString() {
            return isHeader + "";
        }

    }
}

/*
 * Feeds a RecyclerView from a list of T wrappers, each flagging one of five row kinds and carrying
 * a payload read with getTClass. getItemViewType picks the kind. onCreateViewHolder inflates the
 * matching binding into one of the holder classes. onBindViewHolder casts the payload to Payload
 * or CollectionProHeaders and hands it to that holder's bind method. Spacer rows get a bare VH and
 * are never bound. Every clickable holder reads the shared listener field at click time, so
 * setOnItemClickListener works whether it is called before or after rows are created.
 */
package com.melvevio.adapter;

import static com.melvevio.Enums.ViewsCollections.COLLECTIONPRO;
import static com.melvevio.Enums.ViewsCollections.RECIPEBOOK;
import static com.melvevio.Enums.ViewsCollections.RECIPE_PRO;
import static com.melvevio.Enums.ViewsCollections.SPACER;
import static com.melvevio.Enums.ViewsCollections.TITLE_SECTION;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.melvevio.Aplication.AppConstants;
import com.melvevio.data.Models.CollectionProHeaders;
import com.melvevio.data.Models.Payload;
import com.melvevio.data.Models.T;
import com.melvevio.framework.Api;
import com.melvevio.framework.FontFactory;
import com.melvevio.interfaces.OnItemClick;
import com.melvevio.view.Collecctions;
import com.renvovel.R;
import com.renvovel.databinding.CollectionTitleWhitButtonBinding;
import com.renvovel.databinding.ItemRecipeBookBinding;
import com.renvovel.databinding.TemplatePremiumBinding;
import com.renvovel.databinding.TextLineItemBinding;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.VH> {

    /**
     * Kept by reference, not copied, and getListItems returns this same list, so changes made to
     * it reach the RecyclerView only after a notify call on the adapter.
     */
    List<T> ListItems;
    /**
     * Null until setOnItemClickListener is called; every click handler checks it, so clicks before
     * then are dropped.
     */
    OnItemClick listener;
    /**
     * Used for the string lookup and the dark-mode check in VHHeader, while activity is used for
     * Glide, fonts and thumbnail loading.
     */
    Context context;
    Activity activity;
    public CollectionAdapter(List<T> listItems, Context context, Activity activity) {
        ListItems = listItems;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Flags are tested in a fixed order, so an item flagged both spacer and collectionPro
        // becomes a spacer. An item with only titleSection true yields TITLE_SECTION, and one with
        // every flag false falls through to RECIPE_PRO.
        return (ListItems.get(position).getSpacerstaggered()) ? SPACER.viewValue() :
                (ListItems.get(position).getCollectionPro()) ? COLLECTIONPRO.viewValue() :
                        (ListItems.get(position).getTitleSection()) ? TITLE_SECTION.viewValue() :
                                (ListItems.get(position).getCollectionRecipeBook()) ? RECIPEBOOK.viewValue() : RECIPE_PRO.viewValue();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == RECIPEBOOK.viewValue()) {
            ItemRecipeBookBinding binding = ItemRecipeBookBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe_book, parent, false));
            return new VHRecipeBook(binding);
        } else if (viewType == SPACER.viewValue()) {
            // Spacer rows use a plain VH with no binding because onBindViewHolder sets nothing on
            // them.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.staggered_space,
                    parent, false);
            return new VH(view);
        } else if (viewType == TITLE_SECTION.viewValue()) {
            CollectionTitleWhitButtonBinding binding = CollectionTitleWhitButtonBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_title_whit_button, parent, false));
            return new VHHeader(binding);
        } else if (viewType == RECIPE_PRO.viewValue()) {
            TextLineItemBinding binding = TextLineItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.text_line_item, parent, false));
            return new VHRecipePro(binding);

        }
        // Only COLLECTIONPRO reaches here, since getItemViewType returns one of five values and
        // the other four return early above.
        TemplatePremiumBinding binding = TemplatePremiumBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.template_premium, parent, false));
        return new VHCollectionPro(binding);
    }
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The type is recomputed from the item rather than read from the holder. Each branch casts
        // both holder and payload, so a T whose flags disagree with its getTClass object throws
        // ClassCastException here.
        int viewType = getItemViewType(position);
        if(viewType==COLLECTIONPRO.viewValue()){
            Payload item = (Payload) ListItems.get(position).getTClass();
            ((VHCollectionPro)holder).bindCollectionPro(item);
        } else if(viewType==TITLE_SECTION.viewValue()){
            ((VHHeader) holder).binHeader((CollectionProHeaders) ListItems.get(position).getTClass());
        }else if(viewType==RECIPEBOOK.viewValue()){
            Payload item = (Payload) ListItems.get(position).getTClass();
            ((VHRecipeBook) holder).bindRecipeBook(item);
        } else if(viewType==RECIPE_PRO.viewValue()){
            Payload item = (Payload) ListItems.get(position).getTClass();
            ((VHRecipePro) holder).binRecipePro(item);
        }

    }

    @Override
    public int getItemCount() {
        return ListItems.size();
    }

    /**
     * Base holder shared by all row kinds so the adapter can be typed on one class; it is used
     * directly only for spacer rows.
     */
    public class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);
        }
    }

    private class VHRecipePro extends  VH {
        private TextLineItemBinding binding;
        /**
         * The title and pro-badge settings as inflated, captured once so a recycled holder can be
         * put back after showing an item styled by the "10" branch.
         */
        private final int defaultProVisibility;
        private final int defaultGravity;
        private final Typeface defaultTypeface;
        private final ColorStateList defaultTextColors;
        private final TransformationMethod defaultTransformation;
        public VHRecipePro(TextLineItemBinding v) {
            super(v.getRoot());
            this.binding = v;
            defaultProVisibility = v.imagePro.getVisibility();
            defaultGravity = v.title.getGravity();
            defaultTypeface = v.title.getTypeface();
            defaultTextColors = v.title.getTextColors();
            defaultTransformation = v.title.getTransformationMethod();
            // Registered once per holder; getBindingAdapterPosition is read at click time, so the
            // listener gets the position of the item bound now, not when the holder was made.
            v.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemClick(v,getBindingAdapterPosition());
                    }
                }
            });
        }
        public void binRecipePro(Payload item){

            String imageURL = Api.getImageURL(item.getI(), "recetaimagen", item.getK(), false);
            Glide.with(activity.getApplicationContext()).load(imageURL).into(binding.image);
            // When S is "10" the title is restyled and the pro badge shown. Every style set here
            // is undone in the else branch, because a holder keeps that look when it is reused for
            // another item.
            if(item.getS().equals("10")){
                binding.imagePro.setVisibility(View.VISIBLE);
                binding.title.setGravity(Gravity.LEFT);
                binding.title.setTypeface(FontFactory.getInstance().getFont(activity,"sourcesansprobold"));
                binding.title.setTextColor(Color.parseColor("#8EB4B1"));
                binding.title.setAllCaps(true);
            } else {
                binding.imagePro.setVisibility(defaultProVisibility);
                binding.title.setGravity(defaultGravity);
                binding.title.setTypeface(defaultTypeface);
                binding.title.setTextColor(defaultTextColors);
                // setAllCaps(false) clears the title's transformation method, so the inflated one
                // is put back right after.
                binding.title.setAllCaps(false);
                binding.title.setTransformationMethod(defaultTransformation);
            }
            binding.menuRecipe.getRoot().setVisibility(View.GONE);
            binding.title.setText(item.getN());
            // A null rating is shown as 0 rather than left alone, so a recycled row never shows
            // the previous item's stars.
            if(item.getVr()!=null)
                binding.rating.setRating(item.getVr().floatValue());
            else
                binding.rating.setRating(0);
            binding.subtitle.setText(item.getCn());
        }
    }

    public class VHRecipeBook  extends VH {
        private ItemRecipeBookBinding binding;
        public VHRecipeBook(ItemRecipeBookBinding v){
            super(v.getRoot());
            this.binding = v;
            v.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemClick(v,getAdapterPosition());
                    }
                }
            });
        }

        public void bindRecipeBook(Payload item){
            final String imagePrefix = ClasificationAdapter.getClasificationThumbPrefix(activity);

            String imageURL = "https://cdn.recipes.example/productoventa/" + item.getK() + "/320x420/" + item.getI() + ".webp" ;


            item.setComplete_image(imageURL);


            Log.e("recetario_--",imageURL);
            Glide.with(activity.getApplicationContext()).load(imageURL)
                    .error(R.color.light_gray)
                    .placeholder(R.color.light_gray)
                    .into(binding.imageProduct);

        }

    }
    public class VHCollectionPro extends VH {
        private TemplatePremiumBinding binding;
        private View onView;

        public VHCollectionPro(TemplatePremiumBinding v){
            super(v.getRoot());
            this.binding = v;
            onView = v.getRoot();
            onView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemClick(v,getAdapterPosition());
                    }
                }
            });
        }

        public void bindCollectionPro(Payload item){
            binding.collectionName.setText(item.getN());
            String imageURL = "";
            if(item.getI().isEmpty()){
                binding.containerCollectionImg.setVisibility(View.VISIBLE);
                binding.containerSingleImage.setVisibility(View.GONE);
                // Clearing cancels a cover request still pending from this holder's previous bind.
                // That way neither a late image nor that request's failure listener, which
                // captured the earlier item, can act on this row.
                Glide.with(activity.getApplicationContext()).clear(binding.singleImage);

                try {
                    // Each thumbnail URL joins the classification thumb prefix with I1, I2 or I3,
                    // and passes Ci1, Ci2 or Ci3 as text, so a Ci1 of 42 becomes "42". An
                    // exception in any call is caught and the thumbnails after it are skipped.
                    Collecctions.loadCollectionThumb(activity,Api.getImageURL(ClasificationAdapter.getClasificationThumbPrefix(activity)+item.getI1(),"recetaimagen",String.valueOf(item.getCi1()),false),binding.collectionCookBook1, false);
                    Collecctions.loadCollectionThumb(activity,Api.getImageURL(ClasificationAdapter.getClasificationThumbPrefix(activity)+item.getI2(),"recetaimagen",String.valueOf(item.getCi2()),false),binding.collectionCookBook2, false);
                    Collecctions.loadCollectionThumb(activity,Api.getImageURL(ClasificationAdapter.getClasificationThumbPrefix(activity)+item.getI3(),"recetaimagen",String.valueOf(item.getCi3()),false),binding.collectionCookBook3, false);
                } catch (Exception e) {

                }
            }
            else
            {
                binding.containerCollectionImg.setVisibility(View.GONE);
                binding.containerSingleImage.setVisibility(View.VISIBLE);
                // For example, K "5" and I "abc" give a path ending in /5/320x420/abc.webp.
                imageURL = "https://cdn.recipes.example/coleccionventa/"+item.getK()+ "/320x420/"+ item.getI() + ".webp";

                Log.e("recetario_venta--",imageURL);


                Glide.with(activity.getApplicationContext()).load(imageURL).
                        error(new ColorDrawable(ContextCompat.getColor(activity,R.color.light_gray)))
                        .placeholder(new ColorDrawable(ContextCompat.getColor(activity,R.color.light_gray)))
                        .listener(new RequestListener<Drawable>() {
                            // On failure the row swaps to the three thumbnails of the same item.
                            // Returning false still lets Glide put the light gray error drawable
                            // into singleImage, which is now hidden.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Fall back to the three-thumbnail layout when the single image fails
                                try {
                                    binding.containerCollectionImg.setVisibility(View.VISIBLE);
                                    binding.containerSingleImage.setVisibility(View.GONE);

                                    Collecctions.loadCollectionThumb(activity,Api.getImageURL(ClasificationAdapter.getClasificationThumbPrefix(activity)+item.getI1(),"recetaimagen",String.valueOf(item.getCi1()),false),binding.collectionCookBook1, false);
                                    Collecctions.loadCollectionThumb(activity,Api.getImageURL(ClasificationAdapter.getClasificationThumbPrefix(activity)+item.getI2(),"recetaimagen",String.valueOf(item.getCi2()),false),binding.collectionCookBook2, false);
                                    Collecctions.loadCollectionThumb(activity,Api.getImageURL(ClasificationAdapter.getClasificationThumbPrefix(activity)+item.getI3(),"recetaimagen",String.valueOf(item.getCi3()),false),binding.collectionCookBook3, false);
                                } catch (Exception e1) {
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false leaves Glide to deliver the drawable to the
                                // target below.
                                return false;
                            }
                        }).into(new ImageViewTarget<Drawable>(binding.singleImage) {
                            @Override
                            protected void setResource(Drawable resource) {
                                binding.singleImage.setImageDrawable(resource);
                            }
                        });

            }
        }
    }
    public class VHHeader extends VH {
        private CollectionTitleWhitButtonBinding binding;

        public VHHeader(CollectionTitleWhitButtonBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
        /**
         * headerTitle visibility follows the header flag. A subtitle equal to the
         * title_recipes_pro string goes into titlePleca, and titleHeader becomes INVISIBLE, which
         * keeps its space in the layout. Any other subtitle is shown in titleHeader.
         */
        public void binHeader(CollectionProHeaders header){
            binding.headerTitle.setVisibility(header.getHeaderVisible()?View.VISIBLE:View.GONE);
            if(header.getSubTitle().equals(context.getString(R.string.title_recipes_pro))){
                binding.titleHeader.setVisibility(View.INVISIBLE);
                binding.titlePleca.setText(header.getSubTitle());
            }else{
                binding.titleHeader.setVisibility(View.VISIBLE);
                binding.titleHeader.setText(header.getSubTitle());
            }
            // The itemnew color is applied only while the configuration reports dark mode.
            if(AppConstants.INSTANCE.darkModeIsActive(context.getResources().getConfiguration())){
                binding.titleHeader.setTextColor(ContextCompat.getColor(context, R.color.itemnew));
            }
        }
    }

    public List<T> getListItems() {
        return ListItems;
    }

    /**
     * Replaces any previous listener; passing null turns clicks off because every handler checks
     * for null.
     */
    public void setOnItemClickListener(final OnItemClick mItemClickListener) {
        this.listener=mItemClickListener;
    }
}

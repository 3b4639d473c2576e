/*
 * Feeds a ViewPager with one card per Nutritionist, showing a background color, a name, a
 * description, link text and a circular photo. instantiateItem inflates a fresh card for each
 * position, adds it to the container and returns the view itself as the page key. isViewFromObject
 * compares that key by identity, and destroyItem removes it. Tapping the card, the photo, the name
 * or the description opens the nutritionist's link through an ACTION_VIEW intent built by setLink.
 */
package com.melvevio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.melvevio.composite.CircleTransform;
import com.melvevio.data.Models.Nutritionist;
import com.renvovel.R;

import java.util.List;

public class AdapterPagerNutritionist extends PagerAdapter {
    Context context;
    List<Nutritionist> cards;
    /**
     * Holds only the most recently instantiated page, since each instantiateItem call overwrites
     * it.
     */
    View view;

    public AdapterPagerNutritionist(Context context, List<Nutritionist> cards){
        this.context=context;
        this.cards=cards;
    }
    @Override
    public int getCount() {
        return cards.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_nutritionlist,container,false);
        Nutritionist nutritionist =cards.get(position);
        CardView cardView = view.findViewById(R.id.item_nutritionlist);
        ImageView imageView = view.findViewById(R.id.imageNutritionist);
        TextView name = view.findViewById(R.id.nameNutritionist);
        TextView description = view.findViewById(R.id.descriptionNutritionist);
        TextView link = view.findViewById(R.id.takesCareOfYouLink);

        // getBackgroundColor must give a color resource id, not a color value, because it is
        // resolved through getResources().getColor.
        cardView.setBackgroundColor(context.getResources().getColor(nutritionist.getBackgroundColor()));
        name.setText(nutritionist.getName());
        description.setText(nutritionist.getDescription());
        link.setText(nutritionist.getLink());

        // If the URL fails to load, Glide shows the drawable from getImage instead.
        // CircleTransform is applied to what loads.
        Glide.with(context).load(nutritionist.getImageurl()).error(nutritionist.getImage())
                .transform(new CircleTransform(context))

                .into(imageView);

        view.setOnClickListener(setLink(nutritionist.getLink()));

        imageView.setOnClickListener(setLink(nutritionist.getLink()));

        name.setOnClickListener(setLink(nutritionist.getLink()));

        description.setOnClickListener(setLink(nutritionist.getLink()));


        // The pager needs instantiateItem to attach the page to the container itself, and the same
        // view is returned as its key.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    /**
     * Each call captures its own link string, so every card and its child views open that card's
     * address.
     */
    public View.OnClickListener setLink(final String linkDirect){

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(linkDirect));
                context.startActivity(intent);
            }
        };

        return onClickListener;
    }
}

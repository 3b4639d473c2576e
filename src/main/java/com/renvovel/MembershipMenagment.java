/*
 * Shows the membership screen and loads a bundled background drawable into its image through
 * Glide, using the application context rather than the activity.
 */
package com.renvovel;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvevio.base.BaseActivity;

public class MembershipMenagment extends BaseActivity  {

    ImageView background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_menagment);
        ui();
    }

    private void ui(){
        background=findViewById(R.id.menagmentMembership);
        Glide.with(getApplicationContext()).load(R.drawable.background_imagepro).into(background);
    }

}

/*
 * Shows a five-slide introduction with AppIntro2 and fade transitions, each slide a BaseSlide
 * built from a layout. The back key works only when open marked the launch as coming from the
 * navigation drawer. Done and skip both close the screen.
 */
package com.melvevio.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;
import com.melvevio.base.BaseSlide;
import com.melvevio.composite.Login;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.view.autentication.LoginKL;
import com.renvovel.R;

public class Tutorial extends AppIntro2  implements View.OnClickListener  {
    private static final String KIWI_TAG = Tutorial.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("instantiated in ", KIWI_TAG);

        addSlide(BaseSlide.newInstance(R.layout.tutorial_1,	false));

        addSlide(BaseSlide.newInstance(R.layout.tutorial_2,	false));
        addSlide(BaseSlide.newInstance(R.layout.tutorial_3,	false));
        addSlide(BaseSlide.newInstance(R.layout.tutorial_4,	false));

        addSlide(BaseSlide.newInstance(R.layout.tutorial_5,	false));


        setFadeAnimation();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Calls the superclass back handling directly, so skip closes the screen even when the
        // overridden onBackPressed would ignore back.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When not launched from the drawer, back is ignored, and the tutorial ends only through
        // done, skip or onClick.
        if (getIntent().getBooleanExtra("isFromNavigationDrawer", false)) {
            super.onBackPressed();
        }
    }

    public static void open(Activity context, boolean isFromNavigationDrawer) {
        context.startActivity(new Intent(context, Tutorial.class).putExtra("isFromNavigationDrawer", isFromNavigationDrawer));
        // A fade replaces the default activity transition.
        context. overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View view) {

        // Finishes first, then opens LoginKL for users who are not logged in.
        finish();
        if (!Login.isLogged(this)) MelvevioUtils.startActivityAnimated(this, new Intent(this, LoginKL.class));
    }
}

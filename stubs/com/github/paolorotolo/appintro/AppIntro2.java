// Stand-in for AppIntro's AppIntro2 (com.github.paolorotolo.appintro), a JitPack-only library that
// no registry reachable here serves.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * An intro screen: the slides a subclass adds with {@link #addSlide} in a swipeable ViewPager,
 * with a Skip button at the bottom left and a Next button at the bottom right that turns into
 * Done on the last slide. Skip and Done report through {@link #onSkipPressed} and
 * {@link #onDonePressed}; the views are built in code.
 */
public abstract class AppIntro2 extends AppCompatActivity {

    private final List<Fragment> fragments = new ArrayList<>();
    private ViewPager pager;
    private FragmentPagerAdapter pagerAdapter;
    private ImageButton skipButton;
    private ImageButton nextButton;
    private ImageButton doneButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(this);

        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButtons();
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        int buttonSize = (int) (56 * density);
        skipButton = newButton(android.R.drawable.ic_media_ff);
        skipButton.setOnClickListener(v -> onSkipPressed(getCurrentSlide()));
        root.addView(skipButton, new FrameLayout.LayoutParams(buttonSize, buttonSize,
                Gravity.BOTTOM | Gravity.START));

        nextButton = newButton(android.R.drawable.ic_media_play);
        nextButton.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1, true));
        root.addView(nextButton, new FrameLayout.LayoutParams(buttonSize, buttonSize,
                Gravity.BOTTOM | Gravity.END));

        doneButton = newButton(android.R.drawable.checkbox_on_background);
        doneButton.setOnClickListener(v -> onDonePressed(getCurrentSlide()));
        root.addView(doneButton, new FrameLayout.LayoutParams(buttonSize, buttonSize,
                Gravity.BOTTOM | Gravity.END));

        setContentView(root);
        updateButtons();
    }

    private ImageButton newButton(int drawable) {
        ImageButton button = new ImageButton(this);
        button.setImageResource(drawable);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    /** Shows Next before the last slide, Done (and no Skip) on it. */
    private void updateButtons() {
        boolean last = fragments.isEmpty() || pager.getCurrentItem() >= fragments.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
        skipButton.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    @Nullable
    private Fragment getCurrentSlide() {
        int index = pager.getCurrentItem();
        return index < fragments.size() ? fragments.get(index) : null;
    }

    /** Appends a slide after the ones already added. */
    public void addSlide(@NonNull Fragment fragment) {
        fragments.add(fragment);
        pagerAdapter.notifyDataSetChanged();
        updateButtons();
    }

    /** Cross-fades the slides instead of sliding them. */
    public void setFadeAnimation() {
        pager.setPageTransformer(true, (page, position) -> {
            if (position <= -1.0f || position >= 1.0f) {
                page.setTranslationX(page.getWidth() * -position);
                page.setAlpha(0.0f);
                page.setClickable(false);
            } else if (position == 0.0f) {
                page.setTranslationX(0.0f);
                page.setAlpha(1.0f);
                page.setClickable(true);
            } else {
                // Cancels the slide, so the page stays in place while it fades.
                page.setTranslationX(page.getWidth() * -position);
                page.setAlpha(1.0f - Math.abs(position));
            }
        });
    }

    /** Called when Done is pressed on the last slide. */
    public void onDonePressed(@Nullable Fragment currentFragment) {
    }

    /** Called when Skip is pressed. */
    public void onSkipPressed(@Nullable Fragment currentFragment) {
    }
}

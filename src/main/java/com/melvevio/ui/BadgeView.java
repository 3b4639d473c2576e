/*
 * Shows a small rounded label attached to another view. The constructor that takes a target moves
 * the target into a new FrameLayout, placed at the target's old index with its old layout params.
 * It then adds the badge as that FrameLayout's second child, so the badge draws above the target.
 * Every show() rebuilds the FrameLayout gravity and margins from badgePosition and the two
 * margins, so changes made with setBadgePosition or setBadgeMargin take effect on the next show().
 * The isShown flag follows only show() and hide(), not whether the view is really on screen.
 */
package com.melvevio.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.Arrays;

/**
 * A small count label drawn over (or beside) a target view. Given a target, the badge puts the
 * target in a FrameLayout at its old place and adds itself on top of it, placed by
 * setBadgePosition. It starts hidden; show() and hide() toggle it.
 */
public class BadgeView extends LabelView {

    /**
     * These seven values are the only ones applyLayoutParams distinguishes; any other value is
     * laid out as top-right.
     */
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;
    public static final int POSITION_CENTER_VERTICAL_LEFT = 6;
    public static final int POSITION_CENTER_VERTICAL_RIGHT = 7;

    private static final int DEFAULT_MARGIN_DIP = 5;
    private static final int DEFAULT_CORNER_RADIUS_DIP = 8;
    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000");
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;

    private View target;
    private int badgePosition = POSITION_TOP_RIGHT;
    /**
     * Both margins are in pixels; the default is 5dp converted once in init, and setBadgeMargin
     * takes pixels as given.
     */
    private int badgeMarginH;
    private int badgeMarginV;
    private int badgeColor = DEFAULT_BADGE_COLOR;
    /**
     * This flag overrides View.isShown: it reports only the last show() or hide(), not the state
     * of the view's parents.
     */
    private boolean isShown;
    /**
     * The default background is cached here; it stays null until the first show() or a call to
     * setBadgeBackgroundColor.
     */
    private ShapeDrawable badgeBg;

    public BadgeView(Context context) {
        // The cast picks the AttributeSet constructor; a bare null would match both two-argument
        // constructors and not compile.
        this(context, (AttributeSet) null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A badge built without a target keeps the visibility it was inflated with, while isShown
        // starts false, so the first toggle() calls show().
        init(null);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(null);
    }

    public BadgeView(Context context, View target) {
        super(context);
        init(target);
    }

    private void init(View target) {
        this.target = target;
        badgeMarginH = dipToPixels(DEFAULT_MARGIN_DIP);
        badgeMarginV = badgeMarginH;
        setTypeface(getTypeface(), Typeface.BOLD);
        // Padding is horizontal only; the label's height comes from its text.
        int paddingPixels = dipToPixels(DEFAULT_MARGIN_DIP);
        setPadding(paddingPixels, 0, paddingPixels, 0);
        setTextColor(DEFAULT_TEXT_COLOR);
        isShown = false;
        if (this.target != null) {
            applyTo(this.target);
        }
    }

    private void applyTo(View target) {
        // The params are read before the target is removed, so the container takes the target's
        // slot and size.
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        ViewParent parent = target.getParent();
        FrameLayout container = new FrameLayout(getContext());
        // A target without a ViewGroup parent still gets wrapped, but the container is left
        // unattached to any layout.
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // Reusing the index keeps sibling order, e.g. the target's place in a LinearLayout.
            int index = group.indexOfChild(target);
            group.removeView(target);
            group.addView(container, index, lp);
        }
        container.addView(target);
        setVisibility(View.GONE);
        // The badge is added after the target, so it draws on top; it stays GONE until show().
        container.addView(this);
    }

    /** Makes the badge visible, with its background drawn first if none was set. */
    public void show() {
        // A background the caller has set is kept; the default drawable is used only when there is
        // none.
        if (getBackground() == null) {
            if (badgeBg == null) {
                badgeBg = getDefaultBackground();
            }
            setBackground(badgeBg);
        }
        // The params are rebuilt on every show(), so any position or margin set since the last
        // show() is applied here.
        applyLayoutParams();
        setVisibility(View.VISIBLE);
        isShown = true;
    }

    public void hide() {
        setVisibility(View.GONE);
        isShown = false;
    }

    public void toggle() {
        if (isShown) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public boolean isShown() {
        return isShown;
    }

    public View getTarget() {
        return target;
    }

    public int getBadgePosition() {
        return badgePosition;
    }

    public void setBadgePosition(int layoutPosition) {
        this.badgePosition = layoutPosition;
    }

    public void setBadgeMargin(int badgeMargin) {
        this.badgeMarginH = badgeMargin;
        this.badgeMarginV = badgeMargin;
    }

    public int getBadgeBackgroundColor() {
        return badgeColor;
    }

    public void setBadgeBackgroundColor(int badgeColor) {
        this.badgeColor = badgeColor;
        // Only the cached drawable is rebuilt; the new drawable is used when show() finds no
        // background on the view.
        badgeBg = getDefaultBackground();
    }

    private ShapeDrawable getDefaultBackground() {
        int r = dipToPixels(DEFAULT_CORNER_RADIUS_DIP);
        // RoundRectShape takes eight radii, an x and a y for each of the four corners. A null
        // inner shape gives a solid fill.
        float[] outerR = new float[8];
        Arrays.fill(outerR, r);
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
        drawable.getPaint().setColor(badgeColor);
        return drawable;
    }

    private void applyLayoutParams() {
        // The badge wraps its text; only gravity and margins place it inside the container.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.setMargins(badgeMarginH, badgeMarginV, 0, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                lp.setMargins(badgeMarginH, 0, 0, badgeMarginV);
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                lp.setMargins(0, 0, badgeMarginH, badgeMarginV);
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                lp.setMargins(0, 0, 0, 0);
                break;
            case POSITION_CENTER_VERTICAL_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                lp.setMargins(badgeMarginH, 0, 0, 0);
                break;
            case POSITION_CENTER_VERTICAL_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                lp.setMargins(0, 0, badgeMarginH, 0);
                break;
            case POSITION_TOP_RIGHT:
            default:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                lp.setMargins(0, badgeMarginV, badgeMarginH, 0);
                break;
        }
        setLayoutParams(lp);
    }

    private int dipToPixels(int dip) {
        // The cast truncates toward zero, e.g. 5dp at density 1.5 gives 7.5, which becomes 7px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics());
    }
}

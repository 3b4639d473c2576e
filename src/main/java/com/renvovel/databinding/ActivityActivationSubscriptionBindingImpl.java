/*
 * Finds the views of the activity_activation_subscription layout once and hands them to the
 * abstract parent class. mapBindings walks the root using sViewsWithIds and fills a 20-slot array.
 * The private constructor casts each slot to its field type and turns the two slots for included
 * sections into nested bindings. With no variables, the rebind cycle only tracks mDirtyFlags:
 * invalidateAll sets it, and executeBindings clears it.
 */
package com.renvovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvovel.R;

public class ActivityActivationSubscriptionBindingImpl extends ActivityActivationSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Example: R.id.inputCode maps to 17,
        // and the constructor casts bindings[17] to EditText for the inputCode field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.annual_screen_subscription, 2);
        sViewsWithIds.put(R.id.monthly_subscription, 3);
        sViewsWithIds.put(R.id.subscriptionImage, 4);
        sViewsWithIds.put(R.id.scrollView2, 5);
        sViewsWithIds.put(R.id.container_header_image, 6);
        sViewsWithIds.put(R.id.imageView9, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.group_normal_header, 9);
        sViewsWithIds.put(R.id.promotional_time, 10);
        sViewsWithIds.put(R.id.group_hot_sale, 11);
        sViewsWithIds.put(R.id.enjoy_of_kiwi_pro, 12);
        sViewsWithIds.put(R.id.info_subscription, 13);
        sViewsWithIds.put(R.id.guideline19, 14);
        sViewsWithIds.put(R.id.disclaimer_hot_sale, 15);
        sViewsWithIds.put(R.id.containerCode, 16);
        sViewsWithIds.put(R.id.inputCode, 17);
        sViewsWithIds.put(R.id.activateFromcode, 18);
        sViewsWithIds.put(R.id.closedScreenPro, 19);
    }
    /**
     * mboundView0 and mboundView1 fill slots 0 and 1, which are not in sViewsWithIds and have no
     * public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityActivationSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slots 2 to 19 come from sViewsWithIds, leaving 0 and 1 for
        // mboundView0 and mboundView1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityActivationSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is passed as the local field count, so no observable fields are tracked. An included
        // section whose slot is null gives a null nested binding instead of a call to bind.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , bindings[2] != null ? com.renvovel.databinding.SubscriptionAnnualScreenBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[17]
            , bindings[3] != null ? com.renvovel.databinding.SubscriptionMonthlyScreenBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the two bound layouts once they have been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag updates are synchronized on this, so a rebind on one thread and invalidateAll on
        // another cannot lose a write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, since only invalidateAll sets a
            // bit and only executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
}

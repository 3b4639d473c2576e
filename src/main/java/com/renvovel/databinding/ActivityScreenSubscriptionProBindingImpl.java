/*
 * Implements the subscription screen's binding with no binding expressions. The constructor maps
 * the inflated tree into a 16-slot array, passes each view to the superclass and requests an
 * initial rebind. The two variables can be set directly or by numeric id through setVariable, but
 * they are only stored; executeBindings just clears the dirty flags. mDirtyFlags, guarded by
 * synchronizing on the instance, is the state shared by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.renvovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvovel.R;

public class ActivityScreenSubscriptionProBindingImpl extends ActivityScreenSubscriptionProBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array that mapBindings fills.
        // Slot 0 is left for the root, so the registered slots run from 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscriptionImage, 1);
        sViewsWithIds.put(R.id.scrollView2, 2);
        sViewsWithIds.put(R.id.guideline14, 3);
        sViewsWithIds.put(R.id.imageView9, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.mtitlesubscription, 6);
        sViewsWithIds.put(R.id.sbenefict1, 7);
        sViewsWithIds.put(R.id.benefict1, 8);
        sViewsWithIds.put(R.id.benefic2, 9);
        sViewsWithIds.put(R.id.textView10, 10);
        sViewsWithIds.put(R.id.actionSubscribing, 11);
        sViewsWithIds.put(R.id.TextSubscription, 12);
        sViewsWithIds.put(R.id.onLoged, 13);
        sViewsWithIds.put(R.id.TextSubscriptionoff, 14);
        sViewsWithIds.put(R.id.closedScreenPro, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScreenSubscriptionProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 covers the root plus the 15 ids registered above; sIncludes is null
        // because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityScreenSubscriptionProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the slot numbers. For example,
        // TextSubscription comes from slot 12 because R.id.TextSubscription was registered with
        // 12. The leading 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the root ConstraintLayout's tag; setRootTag then records this binding on
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, which is enough to make hasPendingBindings report true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: billingViewModel, 3: subscriptionViewModel
        if (1 == variableId) {
            // The cast throws ClassCastException if variable is not a BillingViewModel; a null
            // value passes through.
            setBillingViewModel((com.melvevio.billing.BillingViewModel) variable);
        }
        else if (3 == variableId) {
            setSubscriptionViewModel((com.melvevio.ui.SubscriptionStatusViewModel) variable);
        }
        else {
            // Any other id is not stored and is reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillingViewModel(@Nullable com.melvevio.billing.BillingViewModel BillingViewModel) {
        // This stores the reference only; no dirty bit is set and no rebind is requested.
        this.mBillingViewModel = BillingViewModel;
    }
    @Override
    public void setSubscriptionViewModel(@Nullable com.melvevio.ui.SubscriptionStatusViewModel SubscriptionViewModel) {
        this.mSubscriptionViewModel = SubscriptionViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0 at construction), so a change is
        // never acted upon.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no view expressions to evaluate, executing only resets the flags, which ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

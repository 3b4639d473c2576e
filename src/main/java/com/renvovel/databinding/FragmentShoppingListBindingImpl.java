/*
 * Implements the shopping-list binding for a layout with no binding expressions. The static table
 * maps eight view ids to slots in a nine-slot array. Slot 0 holds the CoordinatorLayout root. The
 * constructor hands the slots to the base class as typed views. A long dirty-flag field shared
 * under synchronized(this) drives rebinding: it is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which updates no view.
 */
package com.renvovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvovel.R;

public class FragmentShoppingListBindingImpl extends FragmentShoppingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its index in the bindings array; for example R.id.pager goes to
     * 8, so bindings[8] becomes the pager field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fieldNewIngredientName, 1);
        sViewsWithIds.put(R.id.addIngredient, 2);
        sViewsWithIds.put(R.id.proActionsContainer, 3);
        sViewsWithIds.put(R.id.copyToClipboard, 4);
        sViewsWithIds.put(R.id.shareToWhatssap, 5);
        sViewsWithIds.put(R.id.shareAsPdf, 6);
        sViewsWithIds.put(R.id.shopingListViewType, 7);
        sViewsWithIds.put(R.id.pager, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array: index 0 for the root and 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing in this layout is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears any tag the layout placed on the root view before setRootTag records this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single non-zero bit is enough to make hasPendingBindings report true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Only variable id 2 is accepted and routed to setShoppingListViewModel; any other id
        // returns false so the caller knows nothing was set.
        if (2 == variableId) {
            setShoppingListViewModel((com.melvevio.viewmodels.ShoppingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShoppingListViewModel(@Nullable com.melvevio.viewmodels.ShoppingListViewModel ShoppingListViewModel) {
        // Stores the model without setting a dirty flag or requesting a rebind, since no view in
        // this layout reads it.
        this.mShoppingListViewModel = ShoppingListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state; no view is written because the layout has
            // no expressions.
            mDirtyFlags = 0;
        }
    }
}

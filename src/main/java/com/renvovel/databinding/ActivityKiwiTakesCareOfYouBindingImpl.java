/*
 * Fills the Kiwi binding's fields from one pass over the view tree. The public constructor calls
 * mapBindings with a table from view id to array slot, and the private constructor casts each slot
 * into the matching superclass field. The layout has no variables and no observed fields, so the
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears mDirtyFlags
 * without writing to any view.
 */
package com.renvovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvovel.R;

public class ActivityKiwiTakesCareOfYouBindingImpl extends ActivityKiwiTakesCareOfYouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.imageView10, 4);
        sViewsWithIds.put(R.id.letter, 5);
        sViewsWithIds.put(R.id.titleDiets, 6);
        sViewsWithIds.put(R.id.pager_nutritionist, 7);
        sViewsWithIds.put(R.id.first_list, 8);
        sViewsWithIds.put(R.id.articles_list, 9);
        sViewsWithIds.put(R.id.title_recycler, 10);
        sViewsWithIds.put(R.id.recipeClasificaion_list, 11);
        sViewsWithIds.put(R.id.feedRecipesTakesCareOfYou, 12);
        sViewsWithIds.put(R.id.guideline11, 13);
        sViewsWithIds.put(R.id.guideline12, 14);
    }
    // views
    @Nullable
    private final com.renvovel.databinding.FragmentEmptyBinding mboundView1;

    public ActivityKiwiTakesCareOfYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityKiwiTakesCareOfYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ViewAnimator) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the tag of the slot-0 view now that mapping has read the tags; setRootTag then
        // records this binding on root.
        this.animator.setTag(null);
        // Slot 1 becomes a nested FragmentEmptyBinding when mapBindings filled it; otherwise the
        // field stays null.
        this.mboundView1 = (bindings[1] != null) ? com.renvovel.databinding.FragmentEmptyBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit; any non-zero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, and false is returned for every field
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flags under the lock; no view is written because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

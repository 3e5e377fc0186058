/*
 * Builds the fans binding by walking the inflated tree once. A static table maps view ids to slots
 * in a 30-entry array, and mapBindings fills that array from the root. The private constructor
 * casts each slot to its field's type and hands them to the superclass in field order. Slots 0 and
 * 1 have no id in the table and become the two private ConstraintLayouts. With no variables or
 * observed fields, the remaining methods only move a dirty flag under the instance lock:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class FansInteractiveLayoutBindingImpl extends FansInteractiveLayoutBinding  {

    /**
     * Null means the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids, values are indices into the bindings array; for example R.id.gold_bg maps
     * to 3, so bindings[3] becomes goldBg.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.gold_bg, 3);
        sViewsWithIds.put(R.id.gold_user_name, 4);
        sViewsWithIds.put(R.id.gold_user_company, 5);
        sViewsWithIds.put(R.id.gold_none_tv, 6);
        sViewsWithIds.put(R.id.gold_active_img, 7);
        sViewsWithIds.put(R.id.gold_rank_num, 8);
        sViewsWithIds.put(R.id.user_head, 9);
        sViewsWithIds.put(R.id.copper_bg, 10);
        sViewsWithIds.put(R.id.copper_user_name, 11);
        sViewsWithIds.put(R.id.copper_user_company, 12);
        sViewsWithIds.put(R.id.copper_none_tv, 13);
        sViewsWithIds.put(R.id.copper_active_img, 14);
        sViewsWithIds.put(R.id.copper_rank_num, 15);
        sViewsWithIds.put(R.id.copper_user_head, 16);
        sViewsWithIds.put(R.id.silver_bg, 17);
        sViewsWithIds.put(R.id.silver_user_name, 18);
        sViewsWithIds.put(R.id.silver_user_company, 19);
        sViewsWithIds.put(R.id.silver_none_tv, 20);
        sViewsWithIds.put(R.id.silver_active_img, 21);
        sViewsWithIds.put(R.id.silver_rank_num, 22);
        sViewsWithIds.put(R.id.silver_user_head, 23);
        sViewsWithIds.put(R.id.refresh_layout, 24);
        sViewsWithIds.put(R.id.fans_interactive_day_recycler_view, 25);
        sViewsWithIds.put(R.id.show_one_more_btn, 26);
        sViewsWithIds.put(R.id.img_less, 27);
        sViewsWithIds.put(R.id.img_more, 28);
        sViewsWithIds.put(R.id.my_fans_interactive_day_recycler_view, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FansInteractiveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one more than the highest index in sViewsWithIds (29); a view given index 30 would
        // need this count raised to fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FansInteractiveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Each argument pairs a superclass parameter with the slot the table
        // gave its id, e.g. copperActiveImg receives bindings[14] because R.id.copper_active_img
        // maps to 14.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.garmedex.common.widget.HeadView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[2]
            , (com.garmedex.common.widget.ScrollEnableRecyclerView) bindings[29]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[24]
            , (com.garmedex.common.widget.BottomScrollLinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (com.garmedex.common.widget.HeadView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (com.garmedex.common.widget.HeadView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the binding used to find this view during mapping, leaving the tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root returns this
        // instance instead of mapping the tree again.
        setRootTag(root);
        // Runs last so the rebind it schedules sees a fully assigned object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for all bindings because there is nothing finer to track;
                // requestRebind schedules the pass rather than running it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; with sIncludes null there are no child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll means a later invalidation
        // sets the flag again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

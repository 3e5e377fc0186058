/*
 * Concrete binding for activity_details_page_layout_new_fragment. The public constructor runs
 * mapBindings over the tree with a table of twenty-nine view ids, giving an array of thirty slots.
 * The private constructor casts those slots into the abstract base's fields, tags the root and
 * marks the binding dirty. Unlike the root of a layout with a separate root field, the root here
 * is the base class's viewGroup field. A single dirty-flag word, guarded by synchronizing on this,
 * is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings. No
 * variables or observable fields are bound here.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class ActivityDetailsPageLayoutNewFragmentBindingImpl extends ActivityDetailsPageLayoutNewFragmentBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to a bindings slot from 1 to 29. For example, R.id.activity_introduction_txt
     * maps to 10, so bindings[10] is cast to WebView and becomes activityIntroductionTxt. Slot 0
     * is not in the table; it holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.CustomNestedScrollView, 3);
        sViewsWithIds.put(R.id.first_group, 4);
        sViewsWithIds.put(R.id.image_bg, 5);
        sViewsWithIds.put(R.id.activity_rules, 6);
        sViewsWithIds.put(R.id.image_bg_btn, 7);
        sViewsWithIds.put(R.id.activity_introduction, 8);
        sViewsWithIds.put(R.id.check_activity_derails, 9);
        sViewsWithIds.put(R.id.activity_introduction_txt, 10);
        sViewsWithIds.put(R.id.web_view_shadow, 11);
        sViewsWithIds.put(R.id.second_viewGroup, 12);
        sViewsWithIds.put(R.id.top_viewGroup, 13);
        sViewsWithIds.put(R.id.activity_list_txt, 14);
        sViewsWithIds.put(R.id.title_txt, 15);
        sViewsWithIds.put(R.id.date_btn, 16);
        sViewsWithIds.put(R.id.like_btn, 17);
        sViewsWithIds.put(R.id.refresh_time, 18);
        sViewsWithIds.put(R.id.rank, 19);
        sViewsWithIds.put(R.id.status_num_txt, 20);
        sViewsWithIds.put(R.id.activity_list, 21);
        sViewsWithIds.put(R.id.show_one_more_btn, 22);
        sViewsWithIds.put(R.id.img_less, 23);
        sViewsWithIds.put(R.id.img_more, 24);
        sViewsWithIds.put(R.id.my_activity_list, 25);
        sViewsWithIds.put(R.id.cl_progress, 26);
        sViewsWithIds.put(R.id.iv_pic, 27);
        sViewsWithIds.put(R.id.tv_progress, 28);
        sViewsWithIds.put(R.id.iv_close, 29);
    }

    public ActivityDetailsPageLayoutNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 30 covers slot 0 for the root plus slots 1 to 29. A new id needs a new
        // slot number and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsPageLayoutNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then passes each slot in the base constructor's alphabetical
        // order. For example, slot 3 comes first as CustomNestedScrollView, slot 1 goes to loading
        // as a plain View, and slot 0, the root ConstraintLayout, goes to viewGroup.
        super(bindingComponent, root, 0
            , (com.garmedex.common.widget.CustomNestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[10]
            , (com.garmedex.common.widget.ScrollEnableRecyclerView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[1]
            , (com.garmedex.common.widget.ScrollEnableRecyclerView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.garmedex.common.widget.BottomScrollLinearLayout) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[11]
            );
        // viewGroup is the root taken from slot 0, so this clears the tag mapBindings read on the
        // root.
        this.viewGroup.setTag(null);
        // Records this binding on the root, so a later lookup of a binding from that view returns
        // this instance.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x1, the only flag bit this class sets, replacing whatever value was
                // there before.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock. The library schedules executeBindings instead of running it in this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. An invalidateAll that happens after this
        // step leaves the flag set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the concrete binding for fragment_learn_rank_page_layout: one scan of the inflated tree
 * fills a 40-slot array, and the private constructor hands those slots to the abstract parent as
 * typed fields. The layout declares no variables and no observed fields, so the dirty flags only
 * record whether a binding pass is still due. invalidateAll sets bit 0x1 and calls requestRebind,
 * which leads to executeBindings. That pass clears the flags without writing to any view, and
 * hasPendingBindings reports true until it has run.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class FragmentLearnRankPageLayoutBindingImpl extends FragmentLearnRankPageLayoutBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are left out because they
     * hold the two views kept as mboundView0 and mboundView1, so the id slots run from 2 to 39.
     * For example, R.id.title maps to 4, and bindings[4] becomes the title field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.activity_back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.fans_interactive_tip, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        sViewsWithIds.put(R.id.learn_rank_bg_img, 7);
        sViewsWithIds.put(R.id.gold_bg, 8);
        sViewsWithIds.put(R.id.gold_user_name, 9);
        sViewsWithIds.put(R.id.gold_user_company, 10);
        sViewsWithIds.put(R.id.gold_none_tv, 11);
        sViewsWithIds.put(R.id.gold_date_day, 12);
        sViewsWithIds.put(R.id.gold_date_time, 13);
        sViewsWithIds.put(R.id.user_head, 14);
        sViewsWithIds.put(R.id.copper_bg, 15);
        sViewsWithIds.put(R.id.copper_user_name, 16);
        sViewsWithIds.put(R.id.copper_user_company, 17);
        sViewsWithIds.put(R.id.copper_none_tv, 18);
        sViewsWithIds.put(R.id.copper_date_day, 19);
        sViewsWithIds.put(R.id.copper_date_time, 20);
        sViewsWithIds.put(R.id.copper_user_head, 21);
        sViewsWithIds.put(R.id.silver_bg, 22);
        sViewsWithIds.put(R.id.silver_user_name, 23);
        sViewsWithIds.put(R.id.silver_user_company, 24);
        sViewsWithIds.put(R.id.silver_none_tv, 25);
        sViewsWithIds.put(R.id.silver_date_day, 26);
        sViewsWithIds.put(R.id.silver_date_time, 27);
        sViewsWithIds.put(R.id.silver_user_head, 28);
        sViewsWithIds.put(R.id.view_today_course, 29);
        sViewsWithIds.put(R.id.refresh_layout, 30);
        sViewsWithIds.put(R.id.fans_interactive_day_recycler_view, 31);
        sViewsWithIds.put(R.id.my_learn_rank_layout, 32);
        sViewsWithIds.put(R.id.my_position, 33);
        sViewsWithIds.put(R.id.my_user_head, 34);
        sViewsWithIds.put(R.id.user_name, 35);
        sViewsWithIds.put(R.id.brand, 36);
        sViewsWithIds.put(R.id.date_day, 37);
        sViewsWithIds.put(R.id.date_time, 38);
        sViewsWithIds.put(R.id.no_learn, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 at slot 0 and mboundView1 at slot 1 are located through the binding tags in the
     * layout rather than by id, which is why they have no entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * 40 is the array size and must stay one above the highest index in sViewsWithIds, which is
     * 39. A view added with index 40 would need the size raised to 41.
     */
    public FragmentLearnRankPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view class at that slot, or creating the binding throws
     * ClassCastException. The arguments follow the parent constructor's parameter order, not slot
     * order: activityBack comes from slot 3 and brand from slot 36.
     */
    private FragmentLearnRankPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which matches onFieldChange having no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.garmedex.common.widget.HeadView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (com.garmedex.common.widget.HeadView) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[30]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (com.garmedex.common.widget.HeadView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (com.garmedex.common.widget.HeadView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag once the view is resolved leaves the view's tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view's tag, which is how DataBindingUtil.getBinding
        // later finds it from the root.
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because this one bit is all the flag state the
                // layout has.
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings for a later frame instead of running it now;
        // executePendingBindings runs it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report returns false and leads to no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change flagged during the pass is
        // kept for the next one. In this layout the pass writes no view values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Keeps direct references to the views of the contest details navigation page layout, looked up
 * once when the binding is built. The static table gives each view id a slot in a 24-entry array,
 * which the base class fills by walking the view tree. The private constructor passes those slots
 * to the superclass fields and keeps slot 0 as the root. One long of dirty flags, read and written
 * while synchronized on this instance, records whether a rebind pass is still pending.
 */
package com.garmedex.college.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.college.R;

public class FragmentContestDetailsNavigationPageBindingImpl extends FragmentContestDetailsNavigationPageBinding {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. For example, R.id.loading
        // maps to slot 1, and the constructor casts that slot to View and passes it as the tenth
        // view argument. Slot 0 is reserved for the root, so ids take slots 1 to 23 and fit the
        // array size of 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.error_refresh_layout, 2);
        sViewsWithIds.put(R.id.new_empty_img, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.top_img, 7);
        sViewsWithIds.put(R.id.contest_img, 8);
        sViewsWithIds.put(R.id.banner_viewpager, 9);
        sViewsWithIds.put(R.id.contest_open_time, 10);
        sViewsWithIds.put(R.id.contest_status, 11);
        sViewsWithIds.put(R.id.to_war_info, 12);
        sViewsWithIds.put(R.id.img, 13);
        sViewsWithIds.put(R.id.tv, 14);
        sViewsWithIds.put(R.id.war_info_red_point, 15);
        sViewsWithIds.put(R.id.second_layout, 16);
        sViewsWithIds.put(R.id.ll_activity_task, 17);
        sViewsWithIds.put(R.id.iv_activity_task, 18);
        sViewsWithIds.put(R.id.tabLayout, 19);
        sViewsWithIds.put(R.id.viewPager, 20);
        sViewsWithIds.put(R.id.shadow, 21);
        sViewsWithIds.put(R.id.my_rank_info_layout, 22);
        sViewsWithIds.put(R.id.my_rank_list, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Runs the view lookup once, here, rather than on every bind pass.
     */
    public FragmentContestDetailsNavigationPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentContestDetailsNavigationPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.garmedex.college.widget.ContestNestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[21]
            , (com.garmedex.common.utils.tablayout.CustomTabLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            , (android.view.View) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so that a later lookup from that view
        // finds this instance. invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value means a pass is pending.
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

    /**
     * Returns true for any id and keeps no value, because the class has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked block, so a concurrent invalidateAll is
        // either seen in this pass or left set for the next one. No view is updated afterwards, so
        // clearing is the whole effect, and hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

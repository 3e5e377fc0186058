/*
 * Concrete binding for the marketing layout. A static table assigns slots 1 to 46 to view ids, and
 * mapBindings walks the root once to fill a 47-slot array. The private constructor then casts each
 * slot into the matching base-class parameter, and slot 0 is kept as the root ConstraintLayout. A
 * dirty-flag word guarded by synchronized(this) tracks pending rebinds. invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without writing values to any view.
 */
package com.garmedex.marketing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;

public class FragmentMarketingBindingImpl extends FragmentMarketingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no mapped include tags, so sIncludes stays null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index into the bindings array. For example, R.id.banner_viewpager
        // maps to 43, so bindings[43] is cast to HistoryBanner and passed first as
        // bannerViewpager. Indices 1 to 46 are each used once.
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.cns_scroll, 3);
        sViewsWithIds.put(R.id.no_permission_group, 4);
        sViewsWithIds.put(R.id.no_permission_group_other, 5);
        sViewsWithIds.put(R.id.user_info, 6);
        sViewsWithIds.put(R.id.cl_user_info, 7);
        sViewsWithIds.put(R.id.user_head, 8);
        sViewsWithIds.put(R.id.douyin_new, 9);
        sViewsWithIds.put(R.id.user_company, 10);
        sViewsWithIds.put(R.id.user_id, 11);
        sViewsWithIds.put(R.id.no_permission, 12);
        sViewsWithIds.put(R.id.has_permission, 13);
        sViewsWithIds.put(R.id.ll_fans_go_shop, 14);
        sViewsWithIds.put(R.id.title_tv4, 15);
        sViewsWithIds.put(R.id.fans_more, 16);
        sViewsWithIds.put(R.id.cl_fans_go_shop_data, 17);
        sViewsWithIds.put(R.id.today_tv, 18);
        sViewsWithIds.put(R.id.today_num, 19);
        sViewsWithIds.put(R.id.week_tv, 20);
        sViewsWithIds.put(R.id.week_num, 21);
        sViewsWithIds.put(R.id.month_tv, 22);
        sViewsWithIds.put(R.id.month_num, 23);
        sViewsWithIds.put(R.id.title_tv2, 24);
        sViewsWithIds.put(R.id.ll_setting_city, 25);
        sViewsWithIds.put(R.id.setting_city, 26);
        sViewsWithIds.put(R.id.tv6, 27);
        sViewsWithIds.put(R.id.ll_private_msg, 28);
        sViewsWithIds.put(R.id.marketing, 29);
        sViewsWithIds.put(R.id.tv5, 30);
        sViewsWithIds.put(R.id.ll_video_widget, 31);
        sViewsWithIds.put(R.id.video_widget, 32);
        sViewsWithIds.put(R.id.tv_widget, 33);
        sViewsWithIds.put(R.id.ll_register_for_gift, 34);
        sViewsWithIds.put(R.id.register_for_gift, 35);
        sViewsWithIds.put(R.id.tv4, 36);
        sViewsWithIds.put(R.id.view_space, 37);
        sViewsWithIds.put(R.id.title_tv, 38);
        sViewsWithIds.put(R.id.more_private_new, 39);
        sViewsWithIds.put(R.id.recyclerview, 40);
        sViewsWithIds.put(R.id.title_tv1, 41);
        sViewsWithIds.put(R.id.more_value_review, 42);
        sViewsWithIds.put(R.id.banner_viewpager, 43);
        sViewsWithIds.put(R.id.no_permission_img, 44);
        sViewsWithIds.put(R.id.no_permission_text, 45);
        // 46 is the highest index, so the bindings array needs at least 47 slots.
        sViewsWithIds.put(R.id.get_permission_btn, 46);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMarketingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the root slot 0 plus the 46 mapped ids; a smaller count would leave no room for
        // index 46.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentMarketingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base class's alphabetical field order, so each index here must
        // agree with the id table; a view of a different type at a slot fails the cast with
        // ClassCastException at runtime.
        super(bindingComponent, root, 0
            , (com.garmedex.marketing.widget.HistoryBanner) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.garmedex.common.widget.CustomNestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (com.garmedex.common.widget.CommonRequestButton) bindings[46]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (com.garmedex.common.widget.HeadView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 holds the layout's root ConstraintLayout, kept privately because no public field
        // refers to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag before setRootTag associates this binding with the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set; it replaces the all-ones initial flags with 1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this class uses; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId; no field of this class holds a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed local field count is 0, so there is no field whose change could trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock as invalidateAll means an invalidate
            // arriving after this point stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

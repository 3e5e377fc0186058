/*
 * Fills the abstract parent's twenty-five view fields for activity_crm_live and runs the data
 * binding dirty-flag cycle, which has no expressions to apply here. The public constructor passes
 * the root to mapBindings, which walks the view tree and fills a 26-slot array, with the root in
 * slot 0 and each id from sViewsWithIds in its mapped slot. The private constructor then casts
 * each slot to the type of the matching parent parameter. One long, mDirtyFlags, read and written
 * under synchronized(this), tracks whether a rebind is pending between invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.aivideo.R;

public class ActivityCrmLiveBindingImpl extends ActivityCrmLiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to array slots, with slot 0 kept for the root. For example,
        // R.id.con_potential_client goes to slot 20, and the private constructor casts slot 20 to
        // ConstraintLayout as its first argument, conPotentialClient. Likewise, R.id.rv_comment
        // goes to slot 17, which becomes rvComment. A new view needs an entry here, a larger array
        // size and a cast in the right parameter position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.con_toolbar, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.ll_count, 6);
        sViewsWithIds.put(R.id.ll_total_customer, 7);
        sViewsWithIds.put(R.id.tv_total_customer, 8);
        sViewsWithIds.put(R.id.ll_online_customer, 9);
        sViewsWithIds.put(R.id.tv_online_customer, 10);
        sViewsWithIds.put(R.id.ll_total_like, 11);
        sViewsWithIds.put(R.id.tv_total_like, 12);
        sViewsWithIds.put(R.id.iv_notice_icon, 13);
        sViewsWithIds.put(R.id.tv_notice_time, 14);
        sViewsWithIds.put(R.id.ll_sticky, 15);
        sViewsWithIds.put(R.id.rv_live_car, 16);
        sViewsWithIds.put(R.id.rv_comment, 17);
        sViewsWithIds.put(R.id.ll_new_tip, 18);
        sViewsWithIds.put(R.id.tv_new_count, 19);
        sViewsWithIds.put(R.id.con_potential_client, 20);
        sViewsWithIds.put(R.id.iv_potential_client, 21);
        sViewsWithIds.put(R.id.tv_potential_count, 22);
        sViewsWithIds.put(R.id.v_gif_bg, 23);
        sViewsWithIds.put(R.id.iv_gif_notice, 24);
        sViewsWithIds.put(R.id.rv_gif, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCrmLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: twenty-five mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCrmLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. The casts follow the parent's parameter
        // order, so slots appear out of sequence, starting with 20, 1 and 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (View) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag so that setRootTag can record this binding there, letting a
        // later lookup from the root view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first run of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial value to bit 0, the only flag in use.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inside this call.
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
        // No variables are held, so every id is reported as set and nothing is stored.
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
        // Reading and clearing the flags under the lock keeps an invalidation from being lost
        // between the read and the reset. Clearing is the whole effect here, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

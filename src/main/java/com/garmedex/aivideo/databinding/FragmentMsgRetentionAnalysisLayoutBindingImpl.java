/*
 * Concrete binding for fragment_msg_retention_analysis_layout: it collects the seventeen views
 * that have ids, plus the root ConstraintLayout, in one pass and hands them to the abstract
 * parent's constructor. A static table gives each view id a slot in the array that mapBindings
 * fills, and the constructor reads those slots by index. Rebind state is one dirty-flag word,
 * guarded by synchronizing on the instance. With no variables and no observed fields,
 * executeBindings only clears that word.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.aivideo.R;

public class FragmentMsgRetentionAnalysisLayoutBindingImpl extends FragmentMsgRetentionAnalysisLayoutBinding {

    /**
     * No included layouts are tracked, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at 1. The highest slot is 17, which is
        // why the constructor asks mapBindings for 18 entries; adding an id means raising that
        // count as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.tv_7day, 3);
        sViewsWithIds.put(R.id.tv_30day, 4);
        sViewsWithIds.put(R.id.tv_week, 5);
        sViewsWithIds.put(R.id.tv_month, 6);
        sViewsWithIds.put(R.id.tv_last_week, 7);
        sViewsWithIds.put(R.id.tv_last_month, 8);
        sViewsWithIds.put(R.id.tv_all, 9);
        sViewsWithIds.put(R.id.tv_pplk_leave, 10);
        sViewsWithIds.put(R.id.tv_normal_leave, 11);
        sViewsWithIds.put(R.id.ll_pplk_child_menu, 12);
        sViewsWithIds.put(R.id.tv_pplk_all, 13);
        sViewsWithIds.put(R.id.tv_high_potential_chat, 14);
        sViewsWithIds.put(R.id.tv_private_message_intelligent_reply, 15);
        sViewsWithIds.put(R.id.tv_total, 16);
        sViewsWithIds.put(R.id.rank_list_view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows the
     * word to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMsgRetentionAnalysisLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array in which index n holds the view whose id
        // sViewsWithIds maps to n.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMsgRetentionAnalysisLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the static table, not argument order. For example, llPplkChildMenu is the
        // first view argument but reads bindings[12], because R.id.ll_pplk_child_menu was put at
        // 12. Changing only one side assigns the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (android.view.View) bindings[1]
            , (com.garmedex.common.widget.ScrollEnableRecyclerView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so
        // later lookups from that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as soon as it is constructed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock is shared with hasPendingBindings and executeBindings, so a flag set on one
        // thread is seen by a rebind running on another.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // The class has no variables, so nothing is stored and every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent was 0, so no observable is registered that
        // could trigger this.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock makes hasPendingBindings return false after
            // this runs; no view values are set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}

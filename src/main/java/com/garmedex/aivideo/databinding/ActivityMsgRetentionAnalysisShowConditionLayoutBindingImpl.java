/*
 * Binds the views of one layout to typed fields and keeps the dirty-flag bookkeeping that
 * ViewDataBinding drives. A static table maps each view id to a slot in the array that mapBindings
 * fills from the inflated tree. The private constructor casts those slots, hands them to the base
 * constructor, marks the binding dirty and asks for a rebind. The layout declares no variables or
 * bound expressions, so a rebind only snapshots and clears the flags.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class ActivityMsgRetentionAnalysisShowConditionLayoutBindingImpl extends ActivityMsgRetentionAnalysisShowConditionLayoutBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings resolves only the ids
     * listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is a view id and the value is its slot in the bindings array. Slot 0 is not
        // listed because mapBindings puts the root there. For example, analysis_btn maps to 10, so
        // bindings[10] becomes the TextView passed second to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.activity_back, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.province_analysis_choice, 5);
        sViewsWithIds.put(R.id.city_analysis_choice, 6);
        sViewsWithIds.put(R.id.cha_analysis_choice, 7);
        sViewsWithIds.put(R.id.name_et, 8);
        sViewsWithIds.put(R.id.date_choice, 9);
        sViewsWithIds.put(R.id.analysis_btn, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.choice_layout, 12);
    }

    public ActivityMsgRetentionAnalysisShowConditionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ids above in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMsgRetentionAnalysisShowConditionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.garmedex.common.widget.CustomFlowLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (com.garmedex.common.widget.CustomFlowLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (com.garmedex.common.widget.CustomFlowLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tag is cleared before setRootTag records this binding on root. invalidateAll runs
        // last, so the first rebind sees every view already assigned.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock, so hasPendingBindings and executeBindings see either the
                // old or the new value. 0x1 is the only bit this class sets after construction.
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
     * The layout has no variables, so nothing is stored, and true is returned for every id.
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
        // Reading and resetting happen together under one lock, so any flag set after this point
        // starts another pass. With no expressions to apply, the snapshot is not used further.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

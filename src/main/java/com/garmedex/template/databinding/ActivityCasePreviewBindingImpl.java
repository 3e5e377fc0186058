/*
 * Maps the case-preview layout's eight id-bearing views plus the root into
 * ActivityCasePreviewBinding and holds the view model. The public constructor finds views through
 * mapBindings and sViewsWithIds. The private constructor casts each slot to its type for the
 * superclass and then calls invalidateAll to schedule a first rebind. setVariable routes only
 * BR.viewModel into setViewModel. executeBindings just clears the dirty flags.
 */
package com.garmedex.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.template.BR;
import com.garmedex.template.R;

public class ActivityCasePreviewBindingImpl extends ActivityCasePreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 8; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_back, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.generate_video, 4);
        sViewsWithIds.put(R.id.fl_video_container, 5);
        sViewsWithIds.put(R.id.cut_editor_play_view, 6);
        sViewsWithIds.put(R.id.iv_common_player, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
    }

    public ActivityCasePreviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCasePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[6] is cut_editor_play_view and goes first because it is the
        // superclass's first view parameter.
        super(bindingComponent, root, 0
            , (com.galrarel.meishe.base.view.PlayControlView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; setViewModel sets no bit, so only this call and the initial
                // all-ones value make hasPendingBindings true.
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
        // Only BR.viewModel is accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garmedex.template.case_preview.CasePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it marks nothing dirty and requests no rebind, so views are not
     * refreshed by this call.
     */
    @Override
    public void setViewModel(@Nullable com.garmedex.template.case_preview.CasePreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock and does nothing with the copy, since no view reads
     * the view model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

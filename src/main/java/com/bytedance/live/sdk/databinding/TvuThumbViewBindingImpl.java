/*
 * Fills the thumb layout's view fields and stores its two variables. setVariable sends
 * BR.commentModel and BR.activityResponse to their setters, and those setters only assign fields.
 * executeBindings writes nothing to the views, so the thumb views change only through their public
 * fields.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuThumbViewBindingImpl extends TvuThumbViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Button and count text are found by id into slots 1 and 2; the root FrameLayout is slot
        // 0.
        sViewsWithIds.put(R.id.thumb_btn, 1);
        sViewsWithIds.put(R.id.tvu_thumb_total_count_textview, 2);
    }

    /**
     * Bits seen here: 0x4 from invalidateAll and 0x1 from a BR._all change on the comment model.
     */
    private long mDirtyFlags = -1;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the pending bits; no view is updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    public TvuThumbViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TvuThumbViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field (0, the comment model), which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.thumbFramelayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4 and schedules a pass.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so the caller knows the variable was not taken.
        if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.PortraitCommentModel) variable);
        }
        else if (BR.activityResponse == variableId) {
            setActivityResponse((com.bytedance.live.sdk.player.model.vo.generate.ActivityResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.PortraitCommentModel CommentModel) {
            // Stores only; it sets no dirty bit, registers nothing and requests no rebind.
            this.mCommentModel = CommentModel;
    }
    public void setActivityResponse(@Nullable com.bytedance.live.sdk.player.model.vo.generate.ActivityResponse ActivityResponse) {
            this.mActivityResponse = ActivityResponse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.PortraitCommentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.PortraitCommentModel CommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a BR._all notification counts. Any other property id returns false and
                    // schedules nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}

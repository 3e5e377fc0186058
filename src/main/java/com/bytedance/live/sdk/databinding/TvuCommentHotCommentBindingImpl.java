/*
 * Binds the hot-comment panel to two observable sources: a CustomSettings that supplies the
 * empty-state icon, and a CommentModel that decides whether the empty-state row shows and what
 * text it carries. Setters and property-change callbacks only set bits in mDirtyFlags under the
 * instance lock and ask for a rebind. executeBindings later takes and clears those bits in one
 * step and pushes only the values whose bits are set onto the row, image and text views. The
 * recycler view is only looked up and handed to the base class; nothing here writes to it.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuCommentHotCommentBindingImpl extends TvuCommentHotCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the comment list needs an id lookup, and it is given index 4, the slot the
        // constructor reads as the RecyclerView.
        sViewsWithIds.put(R.id.comment_list, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.widget.ImageView mboundView2;

    public TvuCommentHotCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: indices 0 to 2 are the frame, row and image, 3 is the text view
        // and 4 is the list found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TvuCommentHotCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed variables, matching the local field ids 0 and 1 that the
        // setters pass to updateRegistration.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag drops the binding marker that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.noComments.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x20 alone is the catch-all bit
                // that every mask in executeBindings includes (0x25, 0x2a, 0x32), so any earlier
                // bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not reached the views yet; the field starts at
            // all ones, so this reads true even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Registering under local id 0 moves the change listener from the old settings object to
        // the new one, so its later property changes come back through onFieldChange as case 0.
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommentModel) {
        // Local id 1 routes this model's change events to case 1 of onFieldChange.
        updateRegistration(1, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the return value says whether the
        // change dirtied this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        // _all means any property may have changed, so the whole-object bit 0x1 is set, and the
        // icon mask 0x25 also covers that bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.noCommentIcon) {
            // Only the icon bit 0x4 is set, so the next pass redraws the image and leaves the row
            // and text alone.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.CommentModel CommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.noHotComment) {
            // 0x8 falls only within the masks 0x3a and 0x2a, so only the row visibility is
            // recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.noCommentsText) {
            // 0x10 falls within 0x3a and 0x32, so only the text is re-read and set.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentModelNoHotCommentViewVISIBLEViewGONE = 0;
        boolean commentModelNoHotComment = false;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        java.lang.String commentModelNoCommentsText = null;
        android.graphics.drawable.Drawable customSettingsNoCommentIcon = null;
        com.bytedance.live.sdk.player.model.CommentModel commentModel = mCommentModel;

        // 0x25 combines the icon bit, the settings-object bit and the catch-all bit; a null
        // settings leaves the icon null, and that null is still passed to the adapter.
        if ((dirtyFlags & 0x25L) != 0) {
            // read customSettings.noCommentIcon
            if (customSettings != null) {
                customSettingsNoCommentIcon = customSettings.getNoCommentIcon();
            }
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // read commentModel.noHotComment
            if ((dirtyFlags & 0x2aL) != 0) {
                // With no model the flag stays false, so the row ends up View.GONE.
                if (commentModel != null) {
                    commentModelNoHotComment = commentModel.isNoHotComment();
                }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(commentModelNoHotComment) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read commentModel.noHotComment ? View.VISIBLE : View.GONE
                commentModelNoHotCommentViewVISIBLEViewGONE = ((commentModelNoHotComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // read commentModel.noCommentsText
            if ((dirtyFlags & 0x32L) != 0) {
                // A null model leaves the text null, and that value is passed to the text view as
                // is.
                if (commentModel != null) {
                    commentModelNoCommentsText = commentModel.getNoCommentsText();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {
            // Example: after setCommentModel, dirtyFlags is 0x2, and 0x2 & 0x2a is nonzero, so if
            // isNoHotComment returns true the row turns VISIBLE.
            this.mboundView1.setVisibility(commentModelNoHotCommentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Runs whenever the icon, settings or catch-all bit is set, even if the drawable
            // itself is unchanged.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.mboundView2, customSettingsNoCommentIcon);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noComments, commentModelNoCommentsText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customSettings
        flag 1 (0x2L): commentModel
        flag 2 (0x4L): customSettings.noCommentIcon
        flag 3 (0x8L): commentModel.noHotComment
        flag 4 (0x10L): commentModel.noCommentsText
        flag 5 (0x20L): null
        flag 6 (0x40L): commentModel.noHotComment ? View.VISIBLE : View.GONE
        flag 7 (0x80L): commentModel.noHotComment ? View.VISIBLE : View.GONE
    flag mapping end*/
}

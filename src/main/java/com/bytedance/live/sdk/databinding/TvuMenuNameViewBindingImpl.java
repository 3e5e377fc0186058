/*
 * Keeps one TextView, the layout's root, in step with a CommentModel and a MenuPagerModel. Setters
 * and observable change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object lock and does only the view work that a set
 * bit calls for. The call to CommentBindingAdapter.currentCommentType depends on both models,
 * while the click listener depends only on the MenuPagerModel and forwards clicks to its
 * onSelectMenu. Observable slot 0 holds the CommentModel and slot 1 the MenuPagerModel, and
 * onFieldChange uses these slots to route callbacks.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

public class TvuMenuNameViewBindingImpl extends TvuMenuNameViewBinding {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings finds just the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // listeners
    private OnClickListenerImpl mMenuPagerModelOnSelectMenuAndroidViewViewOnClickListener;

    /**
     * mapBindings is asked for a single slot, which is the root TextView at index 0.
     */
    public TvuMenuNameViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TvuMenuNameViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the registrations at index 0 and 1 in the
        // two setters.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with flag 0x10 makes the first executeBindings apply every binding, since 0x10
        // passes both the 0x1f and 0x12 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 stands for a full rebind; it is assigned rather than or-ed because it
                // already falls inside every mask that executeBindings tests.
                mDirtyFlags = 0x10L;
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
        // Returns false for variable ids this layout does not declare, and leaves both models
        // untouched.
        boolean variableSet = true;
        if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else if (BR.menuPagerModel == variableId) {
            setMenuPagerModel((com.bytedance.live.sdk.player.model.MenuPagerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommentModel) {
        // Re-points observable slot 0 to the new model, so its later fontColor notifications
        // arrive in onChangeCommentModel.
        updateRegistration(0, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            // Bit 0x1 passes the 0x1f mask but not 0x12, so a new CommentModel reruns
            // currentCommentType without touching the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }
    public void setMenuPagerModel(@Nullable com.bytedance.live.sdk.player.model.MenuPagerModel MenuPagerModel) {
        // Slot 1 tracks the MenuPagerModel, so its currentPageIdx notifications reach
        // onChangeMenuPagerModel.
        updateRegistration(1, MenuPagerModel);
        this.mMenuPagerModel = MenuPagerModel;
        synchronized(this) {
            // Bit 0x2 passes both masks, so a new MenuPagerModel refreshes the page-index argument
            // and also rebinds the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menuPagerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
            case 1 :
                return onChangeMenuPagerModel((com.bytedance.live.sdk.player.model.MenuPagerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.CommentModel CommentModel, int fieldId) {
        // BR._all means any property may have changed, so the whole model is marked dirty as if it
        // had been set again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.fontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties do not feed this layout, so returning false flags no rebind.
        return false;
    }
    private boolean onChangeMenuPagerModel(com.bytedance.live.sdk.player.model.MenuPagerModel MenuPagerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.currentPageIdx) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step, so any change flagged after this
        // point stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zero defaults are what currentCommentType receives when the matching model is
        // null.
        int commentModelFontColor = 0;
        com.bytedance.live.sdk.player.model.CommentModel commentModel = mCommentModel;
        int menuPagerModelCurrentPageIdx = 0;
        // Stays null when menuPagerModel is null, so the view then ends up with no click listener.
        android.view.View.OnClickListener menuPagerModelOnSelectMenuAndroidViewViewOnClickListener = null;
        com.bytedance.live.sdk.player.model.MenuPagerModel menuPagerModel = mMenuPagerModel;

        // 0x1f covers both models, both watched properties and the full-rebind flag.
        if ((dirtyFlags & 0x1fL) != 0) {

                    if (commentModel != null) {
                        // read commentModel.fontColor
                        commentModelFontColor = commentModel.getFontColor();
                    }
                    if (menuPagerModel != null) {
                        // read menuPagerModel.currentPageIdx
                        menuPagerModelCurrentPageIdx = menuPagerModel.getCurrentPageIdx();
                    }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            if (menuPagerModel != null) {
                // A single listener object is kept for the binding's lifetime and re-targeted on
                // each rebind rather than recreated.
                if (mMenuPagerModelOnSelectMenuAndroidViewViewOnClickListener == null) {
                    mMenuPagerModelOnSelectMenuAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                menuPagerModelOnSelectMenuAndroidViewViewOnClickListener = mMenuPagerModelOnSelectMenuAndroidViewViewOnClickListener.setValue(menuPagerModel);
            }
        }
        // 0x12 is the MenuPagerModel bit plus the full-rebind bit, so changes to fontColor or the
        // page index alone skip this step.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView0.setOnClickListener(menuPagerModelOnSelectMenuAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Both values are read fresh from the models, even when only one of them changed.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.currentCommentType(this.mboundView0, menuPagerModelCurrentPageIdx, commentModelFontColor);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose onSelectMenu receives clicks; it is set before the listener is attached.
         */
        private com.bytedance.live.sdk.player.model.MenuPagerModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.MenuPagerModel value) {
            this.value = value;
            // Returns null for a null model, so the listener is never handed out without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectMenu(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentModel
        flag 1 (0x2L): menuPagerModel
        flag 2 (0x4L): commentModel.fontColor
        flag 3 (0x8L): menuPagerModel.currentPageIdx
        flag 4 (0x10L): null
    flag mapping end*/
}

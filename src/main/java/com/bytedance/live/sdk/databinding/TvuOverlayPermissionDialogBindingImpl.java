/*
 * Binds an overlay-permission dialog layout to an observable text model, pushing four strings from
 * the model into two plain text views and two rounded buttons. Setting the model, or a property
 * change the model reports, ORs a bit into a shared dirty mask and requests a rebind.
 * executeBindings later swaps the mask to zero under the instance lock and refreshes only the
 * views whose bits are set. Bit 0x1 marks the model itself, 0x2 to 0x10 each mark one property,
 * and 0x20 marks a full invalidation.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

public class TvuOverlayPermissionDialogBindingImpl extends TvuOverlayPermissionDialogBinding  {

    /**
     * Both tables stay null because the layout has no included sub-layouts and no views located
     * only by id, so all five views come from their tags through mapBindings.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public TvuOverlayPermissionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views into an array: index 0 is the LinearLayout, 1 and 2 are
        // the text views, and 3 and 4 are the rounded buttons handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TvuOverlayPermissionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the text model, matching the
        // updateRegistration call in the setter.
        super(bindingComponent, root, 1
            , (com.bytedance.live.sdk.player.view.RoundTextView) bindings[3]
            , (com.bytedance.live.sdk.player.view.RoundTextView) bindings[4]
            );
        // Clears the tag mapBindings used to find each view; from here on the fields hold the view
        // references.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues a first pass that fills all four views, even before any model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: every read mask and
                // setText mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a refresh is still queued; with no included child bindings, there
            // is nothing else to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than the text model, so a caller can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.overlayPermissionTextModel == variableId) {
            setOverlayPermissionTextModel((com.bytedance.live.sdk.player.model.OverlayPermissionTextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverlayPermissionTextModel(@Nullable com.bytedance.live.sdk.player.model.OverlayPermissionTextModel OverlayPermissionTextModel) {
        // Moves the change listener in slot 0 from the previous model to this one, so that later
        // property changes reach onFieldChange.
        updateRegistration(0, OverlayPermissionTextModel);
        this.mOverlayPermissionTextModel = OverlayPermissionTextModel;
        synchronized(this) {
            // Bit 0x1 is in all four masks of executeBindings, so a new model, or null, refreshes
            // every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.overlayPermissionTextModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeOverlayPermissionTextModel((com.bytedance.live.sdk.player.model.OverlayPermissionTextModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the model to its own dirty bit and returns true so the base class
     * schedules a rebind. BR._all, meaning every property changed, maps to 0x1, which refreshes
     * all views. Unknown ids return false and leave the mask unchanged.
     */
    private boolean onChangeOverlayPermissionTextModel(com.bytedance.live.sdk.player.model.OverlayPermissionTextModel OverlayPermissionTextModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.openOverlayPermission) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.openOverlayPermissionTips) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.noUseOverlay) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.openOverlayNow) {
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
        // Takes the mask and clears it in one locked step, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String overlayPermissionTextModelOpenOverlayNow = null;
        java.lang.String overlayPermissionTextModelOpenOverlayPermission = null;
        java.lang.String overlayPermissionTextModelNoUseOverlay = null;
        java.lang.String overlayPermissionTextModelOpenOverlayPermissionTips = null;
        // Read once into a local, so the whole pass uses one model even if the setter runs
        // meanwhile. If the model is null, every string stays null and each view is given null
        // text.
        com.bytedance.live.sdk.player.model.OverlayPermissionTextModel overlayPermissionTextModel = mOverlayPermissionTextModel;

        // 0x3f covers all six bits; each inner mask is the property's own bit plus 0x1 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: when only noUseOverlay changes, the mask is 0x8, and 0x8 & 0x31 is 0, so
            // openOverlayNow is not read here, while 0x8 & 0x29 below is nonzero.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (overlayPermissionTextModel != null) {
                        // read overlayPermissionTextModel.openOverlayNow
                        overlayPermissionTextModelOpenOverlayNow = overlayPermissionTextModel.getOpenOverlayNow();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (overlayPermissionTextModel != null) {
                        // read overlayPermissionTextModel.openOverlayPermission
                        overlayPermissionTextModelOpenOverlayPermission = overlayPermissionTextModel.getOpenOverlayPermission();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (overlayPermissionTextModel != null) {
                        // read overlayPermissionTextModel.noUseOverlay
                        overlayPermissionTextModelNoUseOverlay = overlayPermissionTextModel.getNoUseOverlay();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (overlayPermissionTextModel != null) {
                        // read overlayPermissionTextModel.openOverlayPermissionTips
                        overlayPermissionTextModelOpenOverlayPermissionTips = overlayPermissionTextModel.getOpenOverlayPermissionTips();
                    }
            }
        }
        // The setText masks repeat the read masks, so a view is written only when its string was
        // just read; with mask 0x8, only the cancel button gets new text.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, overlayPermissionTextModelNoUseOverlay);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, overlayPermissionTextModelOpenOverlayNow);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, overlayPermissionTextModelOpenOverlayPermission);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, overlayPermissionTextModelOpenOverlayPermissionTips);
        }
    }
}

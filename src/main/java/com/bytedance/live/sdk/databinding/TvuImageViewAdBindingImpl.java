/*
 * Binds a single ad image inside a frame. The image and click handler come from a SingleAdModel
 * set by the caller, while the corner radius and stroke color come from the settings instance read
 * from CustomSettings.Holder.mSettings on each styling pass. Bits 0x1 and 0x4 track that settings
 * object and its stroke color, 0x2 and 0x8 track the model and its image, and 0x10 marks a full
 * refresh. executeBindings takes and clears these bits and updates only the views whose masks
 * match.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;

public class TvuImageViewAdBindingImpl extends TvuImageViewAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the frame lands at index 0 and the image at index 1 of the
        // bindings array.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.ImageView imageView;
    /**
     * Created lazily and reused across passes, so rebinding only swaps its target model.
     */
    private OnClickListenerImpl mOnClickListener;

    public TvuImageViewAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TvuImageViewAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the shared settings and 1 for the ad model.
        super(bindingComponent, root, 2
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three output masks, so the first pass sets the styling, the
                // image and the click listener.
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
        boolean variableSet = true;
        if (BR.singleAdModel == variableId) {
            setSingleAdModel((com.bytedance.live.sdk.player.model.SingleAdModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingleAdModel(@Nullable com.bytedance.live.sdk.player.model.SingleAdModel SingleAdModel) {
        // Local field 1 follows the new model and drops the listener on the old one.
        updateRegistration(1, SingleAdModel);
        this.mSingleAdModel = SingleAdModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.singleAdModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is not registered by any setter; executeBindings registers it on the holder's
        // settings instance.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeSingleAdModel((com.bytedance.live.sdk.player.model.SingleAdModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.centerAdStrokeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleAdModel(com.bytedance.live.sdk.player.model.SingleAdModel SingleAdModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String singleAdModelImage = null;
        int customSettingsCenterAdRadius = 0;
        com.bytedance.live.sdk.player.CustomSettings customSettings = null;
        int customSettingsCenterAdStrokeColor = 0;
        com.bytedance.live.sdk.player.model.SingleAdModel singleAdModel = mSingleAdModel;
        android.view.View.OnClickListener mSingleAdModelOnClickAdAndroidViewView = null;

        // 0x15 is 0x10 | 0x4 | 0x1.
        if ((dirtyFlags & 0x15L) != 0) {



                    // read CustomSettings.Holder.mSettings
                    customSettings = com.bytedance.live.sdk.player.CustomSettings.Holder.mSettings;
            // The holder is read again on every styling pass, so whichever instance it holds now
            // is the one observed, and the previously observed one is dropped.
            updateRegistration(0, customSettings);


                if (customSettings != null) {
                    // read CustomSettings.Holder.mSettings.centerAdRadius
                    customSettingsCenterAdRadius = customSettings.getCenterAdRadius();
                    // read CustomSettings.Holder.mSettings.centerAdStrokeColor
                    customSettingsCenterAdStrokeColor = customSettings.getCenterAdStrokeColor();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (singleAdModel != null) {
                    // read singleAdModel.image
                    singleAdModelImage = singleAdModel.getImage();
                }
            // The listener is rebuilt only when the model is replaced or a full refresh runs
            // (0x12), because it holds the model reference, not any of its fields.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (singleAdModel != null) {
                        // read singleAdModel::onClickAd
                        mSingleAdModelOnClickAdAndroidViewView = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(singleAdModel));
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Both values stay 0 when the holder yields null.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.customCenterAd(this.container, customSettingsCenterAdRadius, customSettingsCenterAdStrokeColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.cornerImage(this.imageView, singleAdModelImage);
        }
        // With a null model the listener variable stays null, so the image's click listener is
        // removed.
        if ((dirtyFlags & 0x12L) != 0) {

            this.imageView.setOnClickListener(mSingleAdModelOnClickAdAndroidViewView);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SingleAdModel value;
        /**
         * Returns null for a null value so that no listener is set; otherwise it returns this same
         * instance with its target replaced.
         */
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.SingleAdModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the current model.
            this.value.onClickAd(arg0); 
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll then replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

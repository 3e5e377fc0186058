/*
 * Binds one SingleAdModel to a FrameLayout that holds a single ImageView. The model's image string
 * is loaded into the ImageView through LivePlayerBindingAdapter.setImageUrl, and clicks on the
 * image are forwarded to the model's onClickAd. Setters and change callbacks only set bits in
 * mDirtyFlags under a lock and then request a rebind. executeBindings later takes and clears those
 * bits and updates only the views they cover: 0x1 means the model object was replaced, 0x2 that
 * its image property changed, and 0x4 that everything was invalidated.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

@SuppressWarnings("unchecked")
public class TvuPortraitImageViewAdBindingImpl extends TvuPortraitImageViewAdBinding {

    /**
     * Both lookup tables are null, so mapBindings finds views only by their binding tags: the
     * FrameLayout lands in bindings[0] and the ImageView in bindings[1].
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mSingleAdModelOnClickAdAndroidViewViewOnClickListener;

    public TvuPortraitImageViewAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of tagged views to collect, which sizes the bindings array read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TvuPortraitImageViewAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field slot is reserved; slot 0 is the one setSingleAdModel
        // registers the model in.
        super(bindingComponent, root, 1
        );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The lookup tag is cleared once the view has been captured, so the marker does not stay
        // on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting mask with only 0x4. That bit passes both the 0x7 and
        // the 0x5 tests in executeBindings, so the first pass loads the image and sets the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x4 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. A value of another type fails the cast with
        // ClassCastException, and any other id returns false without storing anything.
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
        // The model is registered in local slot 0, the slot onFieldChange switches on, so the
        // model's own property changes are routed back to this binding.
        updateRegistration(0, SingleAdModel);
        this.mSingleAdModel = SingleAdModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.singleAdModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSingleAdModel((com.bytedance.live.sdk.player.model.SingleAdModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSingleAdModel(com.bytedance.live.sdk.player.model.SingleAdModel SingleAdModel, int fieldId) {
        // BR._all is treated like a replacement (0x1), which refreshes both the image and the
        // listener. A change to image alone sets 0x2, which refreshes only the image. Any other
        // field id sets no bit and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a change that
        // arrives during this pass sets fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String singleAdModelImage = null;
        android.view.View.OnClickListener singleAdModelOnClickAdAndroidViewViewOnClickListener = null;
        com.bytedance.live.sdk.player.model.SingleAdModel singleAdModel = mSingleAdModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (singleAdModel != null) {
                    // read singleAdModel.image
                    singleAdModelImage = singleAdModel.getImage();
                }

                // Example: when only the image changed, dirty is 0x2. That passes the 0x7 test but
                // not 0x5, so the listener is neither read nor reset. Dirty 0x1 or 0x4 passes both
                // tests.
                if (((dirtyFlags & 0x5L) != 0) && (singleAdModel != null)) {
                    // read singleAdModel::onClickAd, reusing one listener instance
                    OnClickListenerImpl oldsingleAdModelOnClickAdAndroidViewViewOnClickListener = mSingleAdModelOnClickAdAndroidViewViewOnClickListener;
                    // A single OnClickListenerImpl is kept in the field, created the first time it
                    // is needed and pointed at the current model on each pass.
                    singleAdModelOnClickAdAndroidViewViewOnClickListener = ((oldsingleAdModelOnClickAdAndroidViewViewOnClickListener == null) ? (mSingleAdModelOnClickAdAndroidViewViewOnClickListener = new OnClickListenerImpl()) : oldsingleAdModelOnClickAdAndroidViewViewOnClickListener).setValue(singleAdModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model the URL stays null, and null is what reaches the adapter.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setImageUrl(this.mboundView1, singleAdModelImage);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model the local listener stays null, so any earlier click listener is
            // removed.
            this.mboundView1.setOnClickListener(singleAdModelOnClickAdAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the model that clicks go to, replaced by setValue each time the listener branch
         * runs.
         */
        private com.bytedance.live.sdk.player.model.SingleAdModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.SingleAdModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged to the current model.
            this.value.onClickAd(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singleAdModel
        flag 1 (0x2L): singleAdModel.image
    flag mapping end*/
}

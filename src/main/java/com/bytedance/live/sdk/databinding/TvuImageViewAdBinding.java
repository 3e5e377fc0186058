/*
 * Base binding for the ad image layout. It holds the bindable single-ad model and provides static
 * factories that inflate the layout or bind an already inflated view, while the subclass
 * implements the setter and the view updates.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.SingleAdModel;

public abstract class TvuImageViewAdBinding extends ViewDataBinding {

    @Bindable
    protected SingleAdModel mSingleAdModel;

    /**
     * _localFieldCount is the number of observable sources the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected TvuImageViewAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super( _bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract; storing the model and scheduling a rebind are left to the subclass.
     */
    public abstract void setSingleAdModel(@Nullable SingleAdModel singleAdModel);

    @Nullable
    public SingleAdModel getSingleAdModel() {
        return mSingleAdModel;
    }
    @NonNull
    public static TvuImageViewAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TvuImageViewAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
            // The cast relies on the tvu_image_view_ad layout being mapped to this binding type.
            return (TvuImageViewAdBinding) inflateInternal(inflater, R.layout.tvu_image_view_ad, root, attachToRoot, component);
    }

    @NonNull
    public static TvuImageViewAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TvuImageViewAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (TvuImageViewAdBinding) inflateInternal(inflater, R.layout.tvu_image_view_ad, null, false, component);
    }

    public static TvuImageViewAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuImageViewAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tvu_image_view_ad layout, or the cast fails.
        return (TvuImageViewAdBinding)bind(component, view, R.layout.tvu_image_view_ad);
    }

}

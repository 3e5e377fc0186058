/*
 * Declares the public view fields and the bindable PageCenterAdModel for the
 * tvu_portrait_center_ad_page layout, leaving setPageCenterAdModel to a subclass. Every static
 * inflate and bind helper resolves to that one layout id. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.R;

public abstract class TvuPortraitCenterAdPageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView exitBtn;
    @NonNull
    public final android.widget.FrameLayout exitBtnContainer;
    @NonNull
    public final com.bytedance.live.sdk.player.view.CustomVerticalViewPager portraitPageAds;
    /**
     * Written by the subclass setter and returned unchanged by getPageCenterAdModel; it is null
     * until a model is set.
     */
    @Bindable
    protected com.bytedance.live.sdk.player.model.PageCenterAdModel mPageCenterAdModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses for change tracking;
     * the three views arrive already resolved from the inflated layout.
     */
    protected TvuPortraitCenterAdPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView exitBtn
        , android.widget.FrameLayout exitBtnContainer
        , com.bytedance.live.sdk.player.view.CustomVerticalViewPager portraitPageAds
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitBtn = exitBtn;
        this.exitBtnContainer = exitBtnContainer;
        this.portraitPageAds = portraitPageAds;
    }
    public abstract void setPageCenterAdModel(@Nullable com.bytedance.live.sdk.player.model.PageCenterAdModel PageCenterAdModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.PageCenterAdModel getPageCenterAdModel() {
        return mPageCenterAdModel;
    }
    @NonNull
    public static TvuPortraitCenterAdPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitCenterAdPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root; with a null root
        // nothing is attached.
        return androidx.databinding.ViewDataBinding.<TvuPortraitCenterAdPageBinding>inflateInternal(inflater, R.layout.tvu_portrait_center_ad_page, root, attachToRoot, component);
    }
    @NonNull
    public static TvuPortraitCenterAdPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitCenterAdPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return androidx.databinding.ViewDataBinding.<TvuPortraitCenterAdPageBinding>inflateInternal(inflater, R.layout.tvu_portrait_center_ad_page, null, false, component);
    }
    @NonNull
    public static TvuPortraitCenterAdPageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitCenterAdPageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating a new one; the cast expects the view
        // to come from this layout.
        return (TvuPortraitCenterAdPageBinding)bind(component, view, R.layout.tvu_portrait_center_ad_page);
    }
}

/*
 * Declares the binding type for the tvu_portrait_account layout: it exposes the card view and
 * holds two bindable variables, an account banner model and custom settings, whose setters are
 * left to a subclass. The static inflate and bind helpers all funnel into inflateInternal or bind
 * with that layout and, unless one is given, the default binding component, then cast the result
 * to this type.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.AccountBannerModel;

public abstract class TvuPortraitAccountBinding extends ViewDataBinding {
    @NonNull
    public final CardView accountChildCv;
    @Bindable
    protected AccountBannerModel mAccountBannerModel;
    @Bindable
    protected CustomSettings mCustomSetting;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    protected TvuPortraitAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView accountChildCv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountChildCv = accountChildCv;
    }
    public abstract void setAccountBannerModel(@Nullable AccountBannerModel AccountBannerModel);
    @Nullable
    public AccountBannerModel getAccountBannerModel() {
        return mAccountBannerModel;
    }

    public abstract void setCustomSetting(@Nullable CustomSettings customSetting);
    @Nullable
    public CustomSettings getCustomSetting() {
        return mCustomSetting;
    }

    @NonNull
    public static TvuPortraitAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TvuPortraitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    @NonNull
    public static TvuPortraitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast assumes the layout produces a binding of this type; parent may be null, and
        // attachToParent decides whether the inflated root is added to it.
        return (TvuPortraitAccountBinding)inflateInternal(inflater, R.layout.tvu_portrait_account, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TvuPortraitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root comes back detached.
        return (TvuPortraitAccountBinding)inflateInternal(inflater, R.layout.tvu_portrait_account, null, false,
                component);
    }

    @NonNull
    public static TvuPortraitAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TvuPortraitAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (TvuPortraitAccountBinding)bind(component, view, R.layout.tvu_portrait_account);
    }
}

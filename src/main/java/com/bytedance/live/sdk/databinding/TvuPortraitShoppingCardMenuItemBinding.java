/*
 * Typed handle for one shopping-card menu row. The constructor stores the row's text and image
 * views in public final fields, and a single bindable ShoppingCardItemModel field holds the item
 * being shown. A subclass implements the setter and the getter returns the stored model. The
 * static inflate and bind methods create or wrap the row for
 * R.layout.tvu_portrait_shopping_card_menu_item, using DataBindingUtil's default component unless
 * one is given.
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

@SuppressWarnings("unchecked")
public abstract class TvuPortraitShoppingCardMenuItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * These view references are fixed at construction and never reassigned, so an adapter can keep
     * one binding per row view and reuse it.
     */
    @NonNull
    public final android.widget.TextView highlight;
    @NonNull
    public final android.widget.TextView index;
    @NonNull
    public final android.widget.ImageView itemImage;
    @NonNull
    public final android.widget.LinearLayout itemRootLayout;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public final android.widget.ImageView redirectImage;
    @NonNull
    public final android.widget.TextView strikethrough;
    /**
     * This holds the last stored item, which getShoppingCardItemModel returns unchanged; it is
     * null until a value is stored.
     */
    @Bindable
    protected com.bytedance.live.sdk.player.model.ShoppingCardItemModel mShoppingCardItemModel;

    /**
     * Arguments are stored by position, so passing two same-typed TextViews such as highlight and
     * index in swapped order would compile but wire the wrong views.
     */
    protected TvuPortraitShoppingCardMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView highlight,
        android.widget.TextView index,
        android.widget.ImageView itemImage,
        android.widget.LinearLayout itemRootLayout,
        android.widget.TextView itemTitle,
        android.widget.ImageView redirectImage,
        android.widget.TextView strikethrough
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.highlight = highlight;
        this.index = index;
        this.itemImage = itemImage;
        this.itemRootLayout = itemRootLayout;
        this.itemTitle = itemTitle;
        this.redirectImage = redirectImage;
        this.strikethrough = strikethrough;
    }

    /**
     * The method is abstract here, so how a new item reaches the text and image views is left to
     * the subclass.
     */
    public abstract void setShoppingCardItemModel(@Nullable com.bytedance.live.sdk.player.model.ShoppingCardItemModel shoppingCardItemModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.ShoppingCardItemModel getShoppingCardItemModel() {
        return mShoppingCardItemModel;
    }

    @NonNull
    public static TvuPortraitShoppingCardMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitShoppingCardMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads funnel into this call with the row's layout id.
        return ViewDataBinding.<TvuPortraitShoppingCardMenuItemBinding>inflateInternal(inflater, R.layout.tvu_portrait_shopping_card_menu_item, root, attachToRoot, component);
    }
    @NonNull
    public static TvuPortraitShoppingCardMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitShoppingCardMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and no attach give an unparented row view.
        return ViewDataBinding.<TvuPortraitShoppingCardMenuItemBinding>inflateInternal(inflater, R.layout.tvu_portrait_shopping_card_menu_item, null, false, component);
    }
    /**
     * This wraps an existing row view with the default component instead of inflating a new one.
     */
    public static TvuPortraitShoppingCardMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TvuPortraitShoppingCardMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if a non-null binding of another type comes back.
        return (TvuPortraitShoppingCardMenuItemBinding)bind(component, view, R.layout.tvu_portrait_shopping_card_menu_item);
    }
}

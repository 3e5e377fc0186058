/*
 * Base binding for the floating link-video layout. It exposes the layout's five views, including a
 * card container, a texture-view holder, two icons and a user-name text, as final fields. It
 * declares no bindable variables, so it only gives typed access to views. Its static inflate and
 * bind methods build an instance from R.layout.tvu_floating_link_video, either by inflating it or
 * by wrapping a view that already exists.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;

public abstract class TvuFloatingLinkVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView linkAudienceIcon;
    @NonNull
    public final ImageView linkMicrophoneIcon;
    @NonNull
    public final FrameLayout linkTextureViewContainer;
    @NonNull
    public final TextView linkUserNameText;
    @NonNull
    public final CardView linkVideoLayout;

    /**
     * The views arrive already found by the caller. _localFieldCount is passed to ViewDataBinding,
     * which sizes its observer slots from it.
     */
    protected TvuFloatingLinkVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView linkAudienceIcon, ImageView linkMicrophoneIcon, FrameLayout linkTextureViewContainer,
            TextView linkUserNameText, CardView linkVideoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkAudienceIcon = linkAudienceIcon;
        this.linkMicrophoneIcon = linkMicrophoneIcon;
        this.linkTextureViewContainer = linkTextureViewContainer;
        this.linkUserNameText = linkUserNameText;
        this.linkVideoLayout = linkVideoLayout;
    }

    @NonNull
    public static TvuFloatingLinkVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent. The root and attachToRoot arguments keep
        // their LayoutInflater meaning: with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuFloatingLinkVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal returns the binding for whichever layout id
        // it is given.
        return (TvuFloatingLinkVideoBinding)ViewDataBinding.<TvuFloatingLinkVideoBinding>inflateInternal(inflater, R.layout.tvu_floating_link_video, root, attachToRoot, component);
    }

    @NonNull
    public static TvuFloatingLinkVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuFloatingLinkVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view has no parent layout parameters and
        // is left unattached for the caller to add.
        return (TvuFloatingLinkVideoBinding)ViewDataBinding.<TvuFloatingLinkVideoBinding>inflateInternal(inflater, R.layout.tvu_floating_link_video, null, false, component);
    }

    public static TvuFloatingLinkVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuFloatingLinkVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from tvu_floating_link_video instead of inflating a new
        // one. The layout id tells ViewDataBinding which binding the view must match.
        return (TvuFloatingLinkVideoBinding)bind(component, view, R.layout.tvu_floating_link_video);
    }
}

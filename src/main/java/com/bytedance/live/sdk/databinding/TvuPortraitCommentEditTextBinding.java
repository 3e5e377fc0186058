/*
 * Declares the bottomText TextView and the bindable PortraitCommentModel for the
 * tvu_portrait_comment_edit_text layout, leaving setCommentModel to a subclass. Every inflate and
 * bind helper resolves to that layout id, and the overloads without a component use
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

public abstract class TvuPortraitCommentEditTextBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView bottomText;
    /**
     * Set through the subclass setter and returned as is by getCommentModel; it is null until set.
     */
    @Bindable
    protected com.bytedance.live.sdk.player.model.PortraitCommentModel mCommentModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks.
     */
    protected TvuPortraitCommentEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bottomText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomText = bottomText;
    }
    public abstract void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.PortraitCommentModel CommentModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.PortraitCommentModel getCommentModel() {
        return mCommentModel;
    }
    @NonNull
    public static TvuPortraitCommentEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitCommentEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added to root; the generic argument types the
        // returned binding.
        return androidx.databinding.ViewDataBinding.<TvuPortraitCommentEditTextBinding>inflateInternal(inflater, R.layout.tvu_portrait_comment_edit_text, root, attachToRoot, component);
    }
    @NonNull
    public static TvuPortraitCommentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitCommentEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller places the root view.
        return androidx.databinding.ViewDataBinding.<TvuPortraitCommentEditTextBinding>inflateInternal(inflater, R.layout.tvu_portrait_comment_edit_text, null, false, component);
    }
    @NonNull
    public static TvuPortraitCommentEditTextBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitCommentEditTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view from this layout instead of inflating a new one.
        return (TvuPortraitCommentEditTextBinding)bind(component, view, R.layout.tvu_portrait_comment_edit_text);
    }
}

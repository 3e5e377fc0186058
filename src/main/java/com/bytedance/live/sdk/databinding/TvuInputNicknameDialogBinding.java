/*
 * Base binding for the nickname input dialog layout. It exposes the close button, the confirm
 * button, the nickname edit field and the header text, holds two bindable variables (a comment
 * model and custom settings), and provides static factories that inflate the
 * tvu_input_nickname_dialog layout or bind an existing view. The concrete subclass implements both
 * setters and the view updates.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;

public abstract class TvuInputNicknameDialogBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final afterwards, so each reference stays the same view
     * for the binding's lifetime.
     */
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final EditText nicknameEditView;
    @NonNull
    public final TextView registerHead;

    /**
     * These back the getters and are assigned by the subclass's setters.
     */
    @Bindable
    protected CommentModel mCommentModel;
    @Bindable
    protected CustomSettings mCustomSettings;

    /**
     * The subclass passes the views already cast from its mapped bindings array, and this
     * constructor stores them as given.
     */
    protected TvuInputNicknameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView closeBtn, TextView confirmBtn, EditText nicknameEditView, TextView registerHead) {
        super( _bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.confirmBtn = confirmBtn;
        this.nicknameEditView = nicknameEditView;
        this.registerHead = registerHead;
    }

    /**
     * Abstract; storing the value and any rebind are left to the subclass.
     */
    public abstract void setCommentModel(@Nullable CommentModel commentModel);

    @Nullable
    public CommentModel getCommentModel() {
        return mCommentModel;
    }

    public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

    @Nullable
    public CustomSettings getCustomSettings() {
        return mCustomSettings;
    }
    @NonNull
    public static TvuInputNicknameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TvuInputNicknameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
            return (TvuInputNicknameDialogBinding) inflateInternal(inflater, R.layout.tvu_input_nickname_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static TvuInputNicknameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TvuInputNicknameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root to a view
        // tree or window.
        return (TvuInputNicknameDialogBinding) inflateInternal(inflater, R.layout.tvu_input_nickname_dialog, null, false, component);
    }

    public static TvuInputNicknameDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuInputNicknameDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tvu_input_nickname_dialog layout, or the cast fails.
        return (TvuInputNicknameDialogBinding)bind(component, view, R.layout.tvu_input_nickname_dialog);
    }

}

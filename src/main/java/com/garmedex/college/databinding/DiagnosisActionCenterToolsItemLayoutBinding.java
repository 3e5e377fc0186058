/*
 * Gives typed access to five views of diagnosis_action_center_tools_item_layout: two content
 * TextViews, an item image, an item name and a state TextView. The protected constructor stores
 * each one once. The static inflate overloads create a new tree from the layout, and bind wraps an
 * existing view. The overloads without a component pass DataBindingUtil's default component on to
 * the deprecated variants.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class DiagnosisActionCenterToolsItemLayoutBinding extends ViewDataBinding {
    /**
     * The view fields are public and final, assigned only in the constructor.
     */
    @NonNull
    public final TextView content;
    /**
     * A separate view from content; the two are distinct references even though their names differ
     * only by a digit.
     */
    @NonNull
    public final TextView content1;
    @NonNull
    public final ImageView itemImg;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView state;

    /**
     * The parameter order is content, content1, itemImg, itemName, state. Four of these are
     * TextViews, so a mismatch with the implementing class's order would compile silently.
     */
    protected DiagnosisActionCenterToolsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView content, TextView content1, ImageView itemImg, TextView itemName, TextView state) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.content1 = content1;
        this.itemImg = itemImg;
        this.itemName = itemName;
        this.state = state;
    }

    @NonNull
    public static DiagnosisActionCenterToolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiagnosisActionCenterToolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<DiagnosisActionCenterToolsItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_action_center_tools_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DiagnosisActionCenterToolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiagnosisActionCenterToolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attach, the tree is returned detached.
        return ViewDataBinding.<DiagnosisActionCenterToolsItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_action_center_tools_item_layout, null, false, component);
    }

    public static DiagnosisActionCenterToolsItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiagnosisActionCenterToolsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind builds or finds the binding for this layout id, and the cast narrows it.
        return (DiagnosisActionCenterToolsItemLayoutBinding)bind(component, view, R.layout.diagnosis_action_center_tools_item_layout);
    }
}

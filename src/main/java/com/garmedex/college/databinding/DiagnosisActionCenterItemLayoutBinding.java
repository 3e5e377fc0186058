/*
 * Creates or attaches the binding for diagnosis_action_center_item_layout. It declares no view
 * fields, so it holds only what ViewDataBinding provides, such as the root. The inflate overloads
 * build a new tree from the layout, and bind wraps an existing view. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class DiagnosisActionCenterItemLayoutBinding extends ViewDataBinding {
    /**
     * The subclass supplies its count of observable local fields; this type itself tracks nothing.
     */
    protected DiagnosisActionCenterItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DiagnosisActionCenterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so most callers pass only the inflater, the parent
        // and the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiagnosisActionCenterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<DiagnosisActionCenterItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_action_center_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DiagnosisActionCenterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiagnosisActionCenterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false attach return a detached view tree.
        return ViewDataBinding.<DiagnosisActionCenterItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_action_center_item_layout, null, false, component);
    }

    public static DiagnosisActionCenterItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiagnosisActionCenterItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view by this layout id; the cast narrows the generic result.
        return (DiagnosisActionCenterItemLayoutBinding)bind(component, view, R.layout.diagnosis_action_center_item_layout);
    }
}

/*
 * Gives typed access to the two views of diagnosis_action_center_case_item_layout, a cover
 * ImageView and a name TextView, which the protected constructor stores once. Callers get an
 * instance by inflating the layout through a static inflate overload or by wrapping an inflated
 * view with bind. The shorter overloads fill in DataBindingUtil's default component and delegate
 * to the deprecated ones that take a component.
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

public abstract class DiagnosisActionCenterCaseItemLayoutBinding extends ViewDataBinding {
    /**
     * Set only in the constructor; callers read it directly to show the cover image.
     */
    @NonNull
    public final ImageView materialCover;
    @NonNull
    public final TextView materialName;

    /**
     * The implementing class passes the views it found in the layout, cover first and then name.
     */
    protected DiagnosisActionCenterCaseItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView materialCover, TextView materialName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.materialCover = materialCover;
        this.materialName = materialName;
    }

    @NonNull
    public static DiagnosisActionCenterCaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiagnosisActionCenterCaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding for its root, typed
        // by the explicit type argument.
        return ViewDataBinding.<DiagnosisActionCenterCaseItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_action_center_case_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DiagnosisActionCenterCaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiagnosisActionCenterCaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false attachToRoot return an unattached view tree with no container
        // layout params.
        return ViewDataBinding.<DiagnosisActionCenterCaseItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_action_center_case_item_layout, null, false, component);
    }

    public static DiagnosisActionCenterCaseItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiagnosisActionCenterCaseItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an existing view using this layout id, then narrows
        // the result by a cast.
        return (DiagnosisActionCenterCaseItemLayoutBinding)bind(component, view, R.layout.diagnosis_action_center_case_item_layout);
    }
}

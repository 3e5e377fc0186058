/*
 * Gives typed access to the views of diagnosis_action_center_course_item_layout: an image, an
 * inBtn TextView and a knowledge-name TextView, stored once by the protected constructor. This
 * binding also appears nested inside DiagnosisCourseNeedLearnItemLayoutBinding as its itemLayout
 * field, where the outer binding rebinds and invalidates it together with itself. The static
 * inflate and bind overloads create or wrap the view tree, and the ones without a component use
 * DataBindingUtil's default.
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

public abstract class DiagnosisActionCenterCourseItemLayoutBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and read directly by callers.
     */
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView inBtn;
    @NonNull
    public final TextView knowledgeName;

    /**
     * The argument order (img, inBtn, knowledgeName) must match the order the implementing class
     * passes the views in.
     */
    protected DiagnosisActionCenterCourseItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView img, TextView inBtn, TextView knowledgeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.inBtn = inBtn;
        this.knowledgeName = knowledgeName;
    }

    @NonNull
    public static DiagnosisActionCenterCourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then takes the same inflateInternal path as the explicit
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiagnosisActionCenterCourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root or only takes layout
        // params from it.
        return ViewDataBinding.<DiagnosisActionCenterCourseItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_action_center_course_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DiagnosisActionCenterCourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiagnosisActionCenterCourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view is returned unattached.
        return ViewDataBinding.<DiagnosisActionCenterCourseItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_action_center_course_item_layout, null, false, component);
    }

    public static DiagnosisActionCenterCourseItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiagnosisActionCenterCourseItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to build for the view; the cast
        // narrows the result to this type.
        return (DiagnosisActionCenterCourseItemLayoutBinding)bind(component, view, R.layout.diagnosis_action_center_course_item_layout);
    }
}

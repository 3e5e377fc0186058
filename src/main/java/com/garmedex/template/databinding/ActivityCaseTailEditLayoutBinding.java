/*
 * Declares typed handles for three views of the activity_case_tail_edit_layout layout and static
 * factories that inflate or bind it. No variables are declared, so the binding carries only view
 * references. Each factory hands R.layout.activity_case_tail_edit_layout to the data binding
 * library and casts the result to this type. The concrete subclass is chosen by the library.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.template.R;

public abstract class ActivityCaseTailEditLayoutBinding extends ViewDataBinding {

    /**
     * Final fields, assigned once in the constructor from the mapped views.
     */
    public final android.widget.LinearLayout activityBack;
    public final android.widget.FrameLayout fragment;
    public final android.widget.TextView titleTv;


    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields to
     * track.
     */
    protected ActivityCaseTailEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout activityBack, android.widget.FrameLayout fragment, android.widget.TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBack = activityBack;
        this.fragment = fragment;
        this.titleTv = titleTv;
    }
    /**
     * Delegates to the deprecated overload with DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityCaseTailEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCaseTailEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCaseTailEditLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_case_tail_edit_layout, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the inflated tree is attached to nothing.
     */
    @NonNull
    public static ActivityCaseTailEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCaseTailEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCaseTailEditLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_case_tail_edit_layout, null, false, component);
    }
    /**
     * Valid only on the root view of an activity_case_tail_edit_layout layout.
     */
    public static ActivityCaseTailEditLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCaseTailEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCaseTailEditLayoutBinding)bind(component, view, R.layout.activity_case_tail_edit_layout);
    }
}

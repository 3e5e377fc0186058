/*
 * Declares typed handles for the three id-bearing views of the
 * activity_case_tail_choose_local_video layout, together with static factories that inflate or
 * bind that layout. No variables are declared, so a binding holds only view references. Every
 * factory passes the layout id to the data binding library and casts the result to this type. The
 * concrete subclass is therefore chosen by the library.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.template.R;

public abstract class ActivityCaseTailChooseLocalVideoBinding extends ViewDataBinding {

    /**
     * Each field is final and is set once from the mapped views in the constructor.
     */
    public final android.widget.LinearLayout activityBack;
    public final android.widget.TextView finish;
    public final android.widget.FrameLayout fragment;


    /**
     * _localFieldCount is the number of observable fields the base class will track.
     */
    protected ActivityCaseTailChooseLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout activityBack, android.widget.TextView finish, android.widget.FrameLayout fragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBack = activityBack;
        this.finish = finish;
        this.fragment = fragment;
    }
    /**
     * Uses DataBindingUtil's default component; with attachToRoot true, the new tree joins root.
     */
    @NonNull
    public static ActivityCaseTailChooseLocalVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCaseTailChooseLocalVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCaseTailChooseLocalVideoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_case_tail_choose_local_video, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and leaves the tree unattached.
     */
    @NonNull
    public static ActivityCaseTailChooseLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCaseTailChooseLocalVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCaseTailChooseLocalVideoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_case_tail_choose_local_video, null, false, component);
    }
    /**
     * The view must be the root of an activity_case_tail_choose_local_video layout, because the
     * lookup uses that layout id.
     */
    public static ActivityCaseTailChooseLocalVideoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCaseTailChooseLocalVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCaseTailChooseLocalVideoBinding)bind(component, view, R.layout.activity_case_tail_choose_local_video);
    }
}

/*
 * Declares typed handles for the case-preview layout's views, a slot for a CasePreviewViewModel,
 * and static inflate and bind factories. Every factory either inflates
 * R.layout.activity_case_preview or binds an already inflated view, then casts the library's
 * result to this type. The concrete subclass is therefore picked by the data binding library
 * rather than here. setViewModel is left abstract for the subclass, which stores the value in
 * mViewModel for getViewModel to return.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.template.R;
import com.garmedex.template.case_preview.CasePreviewViewModel;

public abstract class ActivityCasePreviewBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected CasePreviewViewModel mViewModel;
    /**
     * Each view field is final and assigned once in the constructor from the mapped views.
     */
    public final com.galrarel.meishe.base.view.PlayControlView cutEditorPlayView;
    public final android.widget.LinearLayout flBack;
    public final android.widget.FrameLayout flVideoContainer;
    public final android.widget.TextView generateVideo;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivCommonPlayer;
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    /**
     * The layout's root ConstraintLayout, which the subclass takes from slot 0.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView tvTitle;


    /**
     * _localFieldCount is the number of observable fields to track; the subclass passes 0.
     */
    protected ActivityCasePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.galrarel.meishe.base.view.PlayControlView cutEditorPlayView, android.widget.LinearLayout flBack, android.widget.FrameLayout flVideoContainer, android.widget.TextView generateVideo, android.widget.ImageView ivBack, android.widget.ImageView ivCommonPlayer, androidx.recyclerview.widget.RecyclerView recyclerview, androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cutEditorPlayView = cutEditorPlayView;
        this.flBack = flBack;
        this.flVideoContainer = flVideoContainer;
        this.generateVideo = generateVideo;
        this.ivBack = ivBack;
        this.ivCommonPlayer = ivCommonPlayer;
        this.recyclerview = recyclerview;
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable CasePreviewViewModel viewModel) ;

    public @Nullable CasePreviewViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses DataBindingUtil's default component; with attachToRoot true, the inflated tree is added
     * to root.
     */
    @NonNull
    public static ActivityCasePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCasePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCasePreviewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_case_preview, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attaches nowhere, through the deprecated overload with the
     * default component.
     */
    @NonNull
    public static ActivityCasePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCasePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCasePreviewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_case_preview, null, false, component);
    }
    /**
     * The view must be the root of an activity_case_preview layout, because the lookup is keyed by
     * that layout id.
     */
    public static ActivityCasePreviewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCasePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCasePreviewBinding)bind(component, view, R.layout.activity_case_preview);
    }
}

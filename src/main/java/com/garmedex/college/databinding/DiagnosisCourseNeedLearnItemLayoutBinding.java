/*
 * Exposes the binding for diagnosis_course_need_learn_item_layout, whose single field is the
 * binding of an included course item layout rather than a plain view. Callers reach the included
 * views through itemLayout, for example itemLayout.knowledgeName. The static inflate overloads
 * create the tree, and bind wraps an existing view. The overloads without a component pass
 * DataBindingUtil's default component on.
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

public abstract class DiagnosisCourseNeedLearnItemLayoutBinding extends ViewDataBinding {
    /**
     * A nested binding for the included course item; the implementing class registers it as a
     * contained binding.
     */
    @NonNull
    public final DiagnosisActionCenterCourseItemLayoutBinding itemLayout;

    /**
     * The implementing class passes the included binding it built for bindings slot 1.
     */
    protected DiagnosisCourseNeedLearnItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DiagnosisActionCenterCourseItemLayoutBinding itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
    }

    @NonNull
    public static DiagnosisCourseNeedLearnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiagnosisCourseNeedLearnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating this layout also inflates the included course item, so itemLayout is populated
        // as well.
        return ViewDataBinding.<DiagnosisCourseNeedLearnItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_course_need_learn_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DiagnosisCourseNeedLearnItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiagnosisCourseNeedLearnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false attach return an unattached tree.
        return ViewDataBinding.<DiagnosisCourseNeedLearnItemLayoutBinding>inflateInternal(inflater, R.layout.diagnosis_course_need_learn_item_layout, null, false, component);
    }

    public static DiagnosisCourseNeedLearnItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiagnosisCourseNeedLearnItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by this layout id, and the cast narrows the result.
        return (DiagnosisCourseNeedLearnItemLayoutBinding)bind(component, view, R.layout.diagnosis_course_need_learn_item_layout);
    }
}

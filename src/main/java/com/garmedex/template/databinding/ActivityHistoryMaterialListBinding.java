/*
 * Declares typed handles for ten views of the activity_history_material_list layout and static
 * factories that inflate or bind it. No variables are declared, so callers read and write the
 * views directly through these fields. Each factory passes R.layout.activity_history_material_list
 * to the data binding library and casts the result to this type. The concrete subclass is
 * therefore chosen by the library. The constructor's view parameters map one-to-one, in the same
 * order, onto the final fields.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.template.R;

public abstract class ActivityHistoryMaterialListBinding extends ViewDataBinding {

    /**
     * Each field is final and set exactly once in the constructor from the view the subclass
     * mapped.
     */
    public final android.widget.TextView btnConfirm;
    public final android.widget.ImageView closeTips;
    public final android.widget.FrameLayout flConfirm;
    public final android.widget.ImageView ivBack;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout rlTips;
    public final android.widget.TextView tv1;
    public final android.widget.TextView tvDuration;
    public final android.widget.TextView tvImg;
    public final android.widget.TextView tvTitle;


    /**
     * The ten view parameters must arrive in declaration order, because each is assigned to the
     * field of the same name. _localFieldCount is handed unchanged to ViewDataBinding.
     */
    protected ActivityHistoryMaterialListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnConfirm, android.widget.ImageView closeTips, android.widget.FrameLayout flConfirm, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlTips, android.widget.TextView tv1, android.widget.TextView tvDuration, android.widget.TextView tvImg, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.closeTips = closeTips;
        this.flConfirm = flConfirm;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.rlTips = rlTips;
        this.tv1 = tv1;
        this.tvDuration = tvDuration;
        this.tvImg = tvImg;
        this.tvTitle = tvTitle;
    }
    /**
     * Delegates with DataBindingUtil's default component; with attachToRoot true, the inflated
     * tree is added to root.
     */
    @NonNull
    public static ActivityHistoryMaterialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHistoryMaterialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHistoryMaterialListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_history_material_list, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attaches the result nowhere.
     */
    @NonNull
    public static ActivityHistoryMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHistoryMaterialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityHistoryMaterialListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_history_material_list, null, false, component);
    }
    /**
     * The view must be the root of an activity_history_material_list layout, because the library
     * looks it up by that layout id.
     */
    public static ActivityHistoryMaterialListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHistoryMaterialListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHistoryMaterialListBinding)bind(component, view, R.layout.activity_history_material_list);
    }
}

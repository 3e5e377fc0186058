/*
 * Concrete binding for the case detail paging layout that maps eighteen id'd views plus a root
 * ConstraintLayout into an array and passes them to the parent. sViewsWithIds gives each id a slot
 * from 1 to 18, and mapBindings fills the slots from the root, with slot 0 for the root itself.
 * The only variable, the view model, can be set directly or through setVariable with BR.viewModel.
 * Storing it only updates mViewModel and touches no dirty flag, and executeBindings only clears
 * mDirtyFlags, so no view is updated from the model here.
 */
package com.garmedex.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.template.BR;
import com.garmedex.template.R;

public class ActivityCaseDetailPagingBindingImpl extends ActivityCaseDetailPagingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root ConstraintLayout, which the
        // constructor stores in mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.share_to, 3);
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.img_loading, 5);
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.video_viewpager, 7);
        sViewsWithIds.put(R.id.ll_template_content, 8);
        sViewsWithIds.put(R.id.tv_tools, 9);
        sViewsWithIds.put(R.id.tv_category_name, 10);
        sViewsWithIds.put(R.id.tv_case_duration, 11);
        sViewsWithIds.put(R.id.fl_bottom, 12);
        sViewsWithIds.put(R.id.tv_storyboards, 13);
        sViewsWithIds.put(R.id.ll_show_info, 14);
        sViewsWithIds.put(R.id.iv_fold, 15);
        sViewsWithIds.put(R.id.ll_take_same_style, 16);
        sViewsWithIds.put(R.id.fl_introduce, 17);
        sViewsWithIds.put(R.id.lav_introduce, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCaseDetailPagingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 covers slot 0 plus the eighteen ids above; it must grow with every new id'd
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCaseDetailPagingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange can return false for every
        // change.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.garmedex.common.widget.LanroRexToolBar) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.garmedex.common.viewpager.VideoViewPager) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's plain tag is cleared and then setRootTag links this binding to the root, so
        // bind on that view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor and any caller use this to mark the binding dirty; any non-zero
                // value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted here. For example, setVariable(BR.viewModel, model) stores
        // model and returns true, while any other id is ignored and returns false.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if variable is not a CaseDetailActivityViewModel;
            // null passes through and clears the model.
            setViewModel((com.garmedex.template.case_edit.CaseDetailActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garmedex.template.case_edit.CaseDetailActivityViewModel ViewModel) {
        // Only the field is updated; no dirty flag is set and no rebind is requested, so views
        // change only where other code reads getViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one lock so a concurrent invalidateAll is not lost;
            // nothing here consumes the copied value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

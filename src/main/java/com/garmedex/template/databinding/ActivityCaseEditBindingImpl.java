/*
 * Maps the case-edit layout's views into the typed fields of ActivityCaseEditBinding and runs the
 * dirty-flag cycle for a layout that binds no variables. The public constructor calls mapBindings
 * to find each view by id, using the sViewsWithIds slot table. The private constructor casts each
 * slot to its view type and passes them to the superclass. invalidateAll then marks the binding
 * dirty and asks for a rebind. executeBindings only clears the flags, because no expression writes
 * to any view.
 */
package com.garmedex.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.template.R;

public class ActivityCaseEditBindingImpl extends ActivityCaseEditBinding  {

    /**
     * Null because no included layouts are mapped, so mapBindings receives no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is absent from the table because
     * it always holds the layout root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.toolbar goes to slot 1, and the private constructor casts bindings[1]
        // to LanroRexToolBar for the superclass.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.tv_progress_str, 3);
        sViewsWithIds.put(R.id.fl_video_container, 4);
        sViewsWithIds.put(R.id.cv_video, 5);
        sViewsWithIds.put(R.id.vod_player, 6);
        sViewsWithIds.put(R.id.iv_cache_empty_img, 7);
        sViewsWithIds.put(R.id.ll_top_switcher, 8);
        sViewsWithIds.put(R.id.tv_teach_or_sample, 9);
        sViewsWithIds.put(R.id.tv_mine, 10);
        sViewsWithIds.put(R.id.ll_sample, 11);
        sViewsWithIds.put(R.id.ll_teach, 12);
        sViewsWithIds.put(R.id.ll_reshot, 13);
        sViewsWithIds.put(R.id.ll_reedit, 14);
        sViewsWithIds.put(R.id.v_divider, 15);
        sViewsWithIds.put(R.id.ll_voice_again, 16);
        sViewsWithIds.put(R.id.rv_cache, 17);
        sViewsWithIds.put(R.id.con_add_tail, 18);
        sViewsWithIds.put(R.id.iv_add_tail, 19);
        sViewsWithIds.put(R.id.tv_add_tail, 20);
        sViewsWithIds.put(R.id.iv_tail_cover, 21);
        sViewsWithIds.put(R.id.iv_tail_delete, 22);
        sViewsWithIds.put(R.id.rv_storyboard, 23);
        sViewsWithIds.put(R.id.con_bottom_layout, 24);
        sViewsWithIds.put(R.id.ll_shot, 25);
        sViewsWithIds.put(R.id.ll_upload, 26);
        sViewsWithIds.put(R.id.ll_next, 27);
        sViewsWithIds.put(R.id.iv_record_icon, 28);
        sViewsWithIds.put(R.id.tv_next, 29);
        sViewsWithIds.put(R.id.ll_unlock, 30);
        sViewsWithIds.put(R.id.tv_storyboard_tip, 31);
        sViewsWithIds.put(R.id.back, 32);
        sViewsWithIds.put(R.id.svv_stickers_view, 33);
        sViewsWithIds.put(R.id.cl_model, 34);
    }

    public ActivityCaseEditBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 35 must be one more than the highest slot in sViewsWithIds (34). A smaller
        // count would index past the end of the array inside mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments must follow the superclass constructor's parameter order, not slot order. A
     * mismatched slot either throws ClassCastException or hands the wrong view to a field. The 0
     * is the local field count, meaning no observable fields are tracked.
     */
    private ActivityCaseEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.garmedex.common.widget.LanroRexToolBar) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[15]
            , (com.garmedex.common.widget.VodVideoListPlayer) bindings[6]
            , (android.widget.ImageView) bindings[32]
            , (com.garmedex.template.case_edit.SvvStickersView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            );
        // rootView is bindings[0], the root ConstraintLayout; its layout tag is cleared once the
        // views are mapped, and setRootTag ties this binding to the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag this binding uses and stands for a full rebind; requestRebind schedules
     * executeBindings rather than running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings zeroes the flags, and also before the first
     * rebind, because the field starts with all bits set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing anything, since no variable backs this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so false is returned and no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so an invalidateAll racing after the copy
     * sets them again instead of being lost; the copy is unused because no view has an expression.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

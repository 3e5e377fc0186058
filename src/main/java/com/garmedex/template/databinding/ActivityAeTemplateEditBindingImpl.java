/*
 * Implements the binding for activity_ae_template_edit. It finds each view with an id, passes
 * those views to the parent constructor in field order, and keeps a dirty-flag word guarded by the
 * instance lock. A static table assigns every view id a slot in a 27-element array. mapBindings
 * fills that array with slot 0 holding the root, and the slots are then cast one by one into the
 * parent's fields. invalidateAll sets a flag and requests a rebind. executeBindings only reads and
 * clears the flags.
 */
package com.garmedex.template.databinding;

import android.view.View;

import com.garmedex.template.R;

public class ActivityAeTemplateEditBindingImpl extends ActivityAeTemplateEditBinding  {

    /**
     * The layout has no included layouts, so this stays null.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its slot in the bindings array. The 26 slots numbered 1 to 26, plus
        // slot 0 for the root, give the count of 27 passed to mapBindings. A new view with an id
        // needs a new unique slot and a higher count.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.rv_storyboard, 18);
        sViewsWithIds.put(R.id.con_bottom_layout, 19);
        sViewsWithIds.put(R.id.ll_shot, 20);
        sViewsWithIds.put(R.id.ll_upload, 21);
        sViewsWithIds.put(R.id.ll_next, 22);
        sViewsWithIds.put(R.id.iv_record_icon, 23);
        sViewsWithIds.put(R.id.tv_next, 24);
        sViewsWithIds.put(R.id.ll_unlock, 25);
        sViewsWithIds.put(R.id.tv_storyboard_tip, 26);
    }

    public ActivityAeTemplateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root, places each view in the slot sViewsWithIds
        // gives its id, and stores root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityAeTemplateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order. For example,
        // conBottomLayout comes first and takes bindings[19], the slot assigned to
        // R.id.con_bottom_layout above. An index that does not match would cast the wrong view or
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.garmedex.common.widget.LanroRexToolBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[15]
            , (com.garmedex.common.widget.VodVideoListPlayer) bindings[6]
            );
        // Clears the root's plain tag once mapping is done. setRootTag then stores this binding on
        // the root view so it can be found from the view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last so that all fields are assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding sets. Writing it under the lock keeps it
                // consistent with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed fields are registered, so this never asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so an invalidateAll that runs at
            // the same time is either seen here or left for the next pass. No view is updated from
            // them afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, so the binding reads as pending until invalidateAll in the
     * constructor sets the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

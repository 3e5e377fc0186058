/*
 * Builds the case-edit binding from an inflated tree. mapBindings walks the views once and uses
 * the id-to-slot table in sViewsWithIds to fill a 38-slot array whose slot 0 is the root. The
 * private constructor casts each slot to its view type and passes the views in the superclass's
 * parameter order, so an id reaches its public field through both that table and that argument
 * list. No variables or observable fields are bound. mDirtyFlags, read and written under this
 * object's lock, only records that a rebind was requested until executeBindings clears it.
 */
package com.garmedex.template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.template.R;

public class NewActivityCaseEditBindingImpl extends NewActivityCaseEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 37 in table order; no id maps to 0, which is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.toolbar maps to 1, so bindings[1] is cast to LanroRexToolBar and
        // becomes the toolbar field.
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
        sViewsWithIds.put(R.id.iv_mute_or_voice, 32);
        sViewsWithIds.put(R.id.con_to_play, 33);
        sViewsWithIds.put(R.id.con_add_pic, 34);
        sViewsWithIds.put(R.id.con_add_music, 35);
        sViewsWithIds.put(R.id.con_add_txt, 36);
        sViewsWithIds.put(R.id.con_video_cover, 37);
    }

    public NewActivityCaseEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 38 must stay one above the highest slot, 37; adding an id means raising both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private NewActivityCaseEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. The first argument is
        // slot 18 (con_add_tail), and rootView, the 21st, is slot 0. A cast that does not match
        // the view's runtime class throws ClassCastException when the binding is created.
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
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            );
        // The root's tag is cleared through rootView, since the superclass already holds that
        // view; setRootTag then records this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so it starts out with pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 overwrites the all-ones start value, and with no variables there is no other
                // bit to keep.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, whichever bits are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change can never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock means an invalidateAll on another thread
            // happens entirely before or after, never between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Supplies the views for ActivityExamsBinding by walking an inflated activity_exams hierarchy
 * once. sViewsWithIds maps each view id to a slot number. mapBindings fills a 19-slot array with
 * the root ConstraintLayout at slot 0 and one view per id after it, and the private constructor
 * casts those slots into the parent's fields. No variables or expressions are bound, so the dirty
 * flag only records that a rebind was requested, and executeBindings sets no view state.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.aivideo.R;

public class ActivityExamsBindingImpl extends ActivityExamsBinding {

    /**
     * Null tells mapBindings that no included layouts need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Numbering starts at 1 because slot 0 holds the root; the view with id aft_toolbar lands
        // in bindings[1], which the constructor casts to LanroRexToolBar.
        sViewsWithIds.put(R.id.aft_toolbar, 1);
        sViewsWithIds.put(R.id.fl_video_container, 2);
        sViewsWithIds.put(R.id.vv_player, 3);
        sViewsWithIds.put(R.id.iv_video_cover, 4);
        sViewsWithIds.put(R.id.iv_play_center, 5);
        sViewsWithIds.put(R.id.con_progress_container, 6);
        sViewsWithIds.put(R.id.tv_answer_count, 7);
        sViewsWithIds.put(R.id.tv_question_count, 8);
        sViewsWithIds.put(R.id.ll_timer, 9);
        sViewsWithIds.put(R.id.tv_timer_str, 10);
        sViewsWithIds.put(R.id.tv_hour, 11);
        sViewsWithIds.put(R.id.tv_minutes, 12);
        sViewsWithIds.put(R.id.tv_seconds, 13);
        sViewsWithIds.put(R.id.pb_exams, 14);
        sViewsWithIds.put(R.id.rv_question, 15);
        sViewsWithIds.put(R.id.ll_submit, 16);
        sViewsWithIds.put(R.id.iv_submit_icon, 17);
        sViewsWithIds.put(R.id.tv_submit_str, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, the root plus the 18 ids above, and it must stay one more than the
        // highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityExamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count, which is why onFieldChange has nothing to handle.
        // Casts follow the parent's parameter order, not slot order, so bindings[6] becomes
        // conProgressContainer before bindings[2] becomes flVideoContainer.
        super(bindingComponent, root, 0
            , (com.garmedex.common.widget.LanroRexToolBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (com.galrarel.meishe.ScaleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (com.garmedex.aivideo.view.vod.VideoView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root carried from the layout file, which was used while
        // mapping; setRootTag then stores this binding on the root so it can be looked up from
        // that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs on the next
        // frame or at the next executePendingBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether the initial all-ones pattern or the 0x1 from
            // invalidateAll, means executeBindings has not run since the last request.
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
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the same lock that invalidateAll uses makes hasPendingBindings
        // report false until the next rebind request.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_course_info: mapBindings collects the root and 19 id-tagged views
 * into a 20-slot array, and the private constructor casts each slot into the matching parent
 * field. The root ConstraintLayout sits in slot 0 and sViewsWithIds assigns slots 1 to 19. With no
 * variables or observed fields, the rebinding cycle only sets and clears mDirtyFlags and never
 * writes to a view.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class ActivityCourseInfoBindingImpl extends ActivityCourseInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // One slot per view id; R.id.addCourse maps to 10, so addCourse, the first view argument
        // below, is cast from bindings[10], and vvPlayer, the last, from bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vv_player, 1);
        sViewsWithIds.put(R.id.fl_play, 2);
        sViewsWithIds.put(R.id.ivCover, 3);
        sViewsWithIds.put(R.id.ivPause, 4);
        sViewsWithIds.put(R.id.li_play_last, 5);
        sViewsWithIds.put(R.id.play_last_no, 6);
        sViewsWithIds.put(R.id.play_last_yes, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_className, 9);
        sViewsWithIds.put(R.id.addCourse, 10);
        sViewsWithIds.put(R.id.liTeacher, 11);
        sViewsWithIds.put(R.id.tvTeacher, 12);
        sViewsWithIds.put(R.id.tv_class_duration, 13);
        sViewsWithIds.put(R.id.tv_play_count, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.tv_progress_str, 16);
        sViewsWithIds.put(R.id.tabLayout, 17);
        sViewsWithIds.put(R.id.vp_content, 18);
        sViewsWithIds.put(R.id.fl_comment, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCourseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 equals the root slot plus the 19 ids above; an id given slot 20 or more needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCourseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (com.garmedex.aivideo.view.vod.VideoView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping has read it; setRootTag then stores this binding on
        // the root so binding the same view again finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set so the requested rebind runs against a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty; after construction only 0x1 or 0 is
                // ever stored here.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means an invalidateAll that lands
            // afterwards stays pending for the next pass; there are no expressions to evaluate
            // with them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

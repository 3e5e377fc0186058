/*
 * Concrete binding for group_item_new_layout that finds the layout's views once, passes them to
 * the abstract parent's fields and manages the dirty flag that ViewDataBinding uses to schedule
 * binding passes. The public constructor maps the root's view tree into a 21-slot array, and the
 * private constructor casts each slot to the parent's field types. No variables or observable
 * fields are declared, so no method here updates a view, and mDirtyFlags is the only mutable
 * state, read and written under the instance lock after construction.
 */
package com.garmedex.college.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public class GroupItemNewLayoutBindingImpl extends GroupItemNewLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, leaving slot 0 for the root so that the
   * ids occupy slots 1 to 20.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.user_head, 1);
    sViewsWithIds.put(R.id.group_v, 2);
    sViewsWithIds.put(R.id.user_name, 3);
    sViewsWithIds.put(R.id.recommend_img, 4);
    sViewsWithIds.put(R.id.user_company, 5);
    sViewsWithIds.put(R.id.content, 6);
    sViewsWithIds.put(R.id.content_test, 7);
    sViewsWithIds.put(R.id.all_content, 8);
    sViewsWithIds.put(R.id.img_list, 9);
    sViewsWithIds.put(R.id.publish_time, 10);
    sViewsWithIds.put(R.id.rank_like_layout, 11);
    sViewsWithIds.put(R.id.no_like_img, 12);
    sViewsWithIds.put(R.id.rank_num_animation_view, 13);
    sViewsWithIds.put(R.id.rank_num, 14);
    sViewsWithIds.put(R.id.file_list_layout, 15);
    sViewsWithIds.put(R.id.group_category_item_bg, 16);
    sViewsWithIds.put(R.id.shape_group_category_img, 17);
    sViewsWithIds.put(R.id.shape_group_category_name, 18);
    sViewsWithIds.put(R.id.shape_group_category_name_content, 19);
    sViewsWithIds.put(R.id.shape_group_category_btn, 20);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending until invalidateAll narrows the
   * value to the single bit 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public GroupItemNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 21 slots are the 20 mapped ids plus slot 0 for the root, so for example the view with
    // R.id.user_head lands in slot 1 and becomes userHead.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private GroupItemNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.ImageView) bindings[2]
        , (com.garmedex.common.widget.CustomFlowLayout) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[5]
        , (com.garmedex.common.widget.HeadView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Slot 0 is the root ConstraintLayout, and its tag is cleared after mapping before setRootTag
    // records this binding on root.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it here, so the pass reads the flags that were
    // set under the lock.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A non-zero value means invalidateAll has run since the last executeBindings.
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
    // The local field count passed to super is 0, so no observable field is registered and every
    // change report returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags under the lock is what makes hasPendingBindings report false afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

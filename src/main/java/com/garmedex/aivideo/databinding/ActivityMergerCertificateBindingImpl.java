/*
 * Implements ActivityMergerCertificateBinding by resolving every view of the
 * activity_merger_certificate layout from one root. A static table maps each view id to a slot in
 * an array of 23 entries, with slot 0 holding the root ConstraintLayout. mapBindings fills that
 * array, and the private constructor casts each slot and passes it to the superclass in parameter
 * order. The layout has no variables or observed fields. Binding state is therefore just
 * mDirtyFlags, which the constructor sets to 1 through invalidateAll, and executeBindings clears
 * it under the object lock.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garmedex.aivideo.R;

public class ActivityMergerCertificateBindingImpl extends ActivityMergerCertificateBinding {

  /**
   * Null means the layout declares no included layouts for mapBindings to resolve.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the bindings array. Slots 1 to 22 hold these views and slot 0 is
    // left for the root. Adding a view means giving it a new slot and raising the count of 23
    // passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.loading, 1);
    sViewsWithIds.put(R.id.activity_back, 2);
    sViewsWithIds.put(R.id.error_layout, 3);
    sViewsWithIds.put(R.id.error_img, 4);
    sViewsWithIds.put(R.id.error_txt, 5);
    sViewsWithIds.put(R.id.retry_btn, 6);
    sViewsWithIds.put(R.id.content, 7);
    sViewsWithIds.put(R.id.tips, 8);
    sViewsWithIds.put(R.id.tips1, 9);
    sViewsWithIds.put(R.id.info_layout, 10);
    sViewsWithIds.put(R.id.position, 11);
    sViewsWithIds.put(R.id.name_text, 12);
    sViewsWithIds.put(R.id.name_input, 13);
    sViewsWithIds.put(R.id.store_tip, 14);
    sViewsWithIds.put(R.id.store_input, 15);
    sViewsWithIds.put(R.id.img_tip, 16);
    sViewsWithIds.put(R.id.img_input, 17);
    sViewsWithIds.put(R.id.img_tip1, 18);
    sViewsWithIds.put(R.id.name, 19);
    sViewsWithIds.put(R.id.store, 20);
    sViewsWithIds.put(R.id.pic, 21);
    sViewsWithIds.put(R.id.merger_btn, 22);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMergerCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 23 covers the root in slot 0 plus the 22 ids in sViewsWithIds. A smaller count would
    // leave higher slots out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityMergerCertificateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type of the matching superclass parameter. For example, slot 2 is
    // activity_back as a LinearLayout and slot 22 is merger_btn as a TextView. The 0 passed as the
    // local field count matches onFieldChange watching nothing.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[22]
        , (androidx.constraintlayout.widget.Group) bindings[19]
        , (android.widget.EditText) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.Group) bindings[21]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[20]
        , (android.widget.EditText) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Slot 0 is the layout's root ConstraintLayout, which has no id entry in sViewsWithIds.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks root as belonging to this binding, so it can later be found from the view.
    setRootTag(root);
    // mDirtyFlags is all ones from its initializer by this point. This call resets it to 1 and
    // schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used, since the layout has no variables. Writing under the lock
        // keeps it consistent with executeBindings and hasPendingBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flags under the same lock that executeBindings uses to clear them, so a rebind
      // in progress is seen consistently.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed together under the lock so a concurrent invalidateAll is
      // not lost. No view is updated from the copy.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * The initial all-ones value marks everything dirty until the constructor's invalidateAll
   * narrows it to bit 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

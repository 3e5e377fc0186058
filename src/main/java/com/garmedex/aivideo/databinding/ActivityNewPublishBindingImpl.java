/*
 * Builds the concrete new-publish binding from the inflated view tree. It keeps a view-model
 * reference and a lock-guarded dirty-flag word. mapBindings fills a 28-slot array using the static
 * id table, and the private constructor casts each slot into the base class's typed fields.
 * setVariable and setViewModel only store the view model. Rebinding takes a snapshot of the flags
 * and clears them, because no expressions are bound to views.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.publish_new.PublishViewModel;

public class ActivityNewPublishBindingImpl extends ActivityNewPublishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its bindings slot, and the root implicitly takes slot 0. For example,
    // tv_publish_time maps to 24, so bindings[24] is cast to TextView and passed as tvPublishTime.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.con_edit, 2);
    sViewsWithIds.put(R.id.edt_msg, 3);
    sViewsWithIds.put(R.id.tv_add_topic, 4);
    sViewsWithIds.put(R.id.tv_add_friend, 5);
    sViewsWithIds.put(R.id.tv_total_input, 6);
    sViewsWithIds.put(R.id.tv_count, 7);
    sViewsWithIds.put(R.id.iv_cover, 8);
    sViewsWithIds.put(R.id.fl_topic_friend, 9);
    sViewsWithIds.put(R.id.rv_topic, 10);
    sViewsWithIds.put(R.id.rv_friend, 11);
    sViewsWithIds.put(R.id.con_location, 12);
    sViewsWithIds.put(R.id.iv_location_selector, 13);
    sViewsWithIds.put(R.id.tv_location_title, 14);
    sViewsWithIds.put(R.id.tv_city_title, 15);
    sViewsWithIds.put(R.id.tv_city, 16);
    sViewsWithIds.put(R.id.tv_store_title, 17);
    sViewsWithIds.put(R.id.fl_store, 18);
    sViewsWithIds.put(R.id.tv_poi_name, 19);
    sViewsWithIds.put(R.id.iv_store_edit, 20);
    sViewsWithIds.put(R.id.con_clock, 21);
    sViewsWithIds.put(R.id.iv_clock, 22);
    sViewsWithIds.put(R.id.ll_publish_time, 23);
    sViewsWithIds.put(R.id.tv_publish_time, 24);
    sViewsWithIds.put(R.id.v_time_divider, 25);
    sViewsWithIds.put(R.id.tv_delete_time, 26);
    sViewsWithIds.put(R.id.ll_publish, 27);
  }

  /**
   * -1 sets all 64 bits as the start state. The constructor then narrows the flags to 0x2 through
   * invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ActivityNewPublishBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 28 slots: the root in slot 0 plus the 27 ids above in slots 1 to 27.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private ActivityNewPublishBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.EditText) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.garmedex.common.widget.LanroRexToolBar) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[25]
    );
    // rootView here is bindings[0], the layout root. Its tag is cleared before setRootTag ties the
    // root to this binding. invalidateAll comes last so the first rebind runs with every field
    // assigned.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit this method sets. setViewModel sets none, so only this call and the
      // initial value make the binding pending.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // For id 250, a non-null variable that is not a PublishViewModel makes the cast throw
    // ClassCastException, while null passes the cast and clears the view model. Any other id
    // changes nothing and returns false.
    boolean variableSet = true;
    // 250 is the generated variable id of viewModel
    if (250 == variableId) {
      setViewModel((com.garmedex.aivideo.publish_new.PublishViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PublishViewModel ViewModel) {
    // Only the field is written: no dirty bit is set and no rebind is requested. executeBindings
    // reads no view model, so the views are unaffected.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and zeroed atomically under the lock, which ends hasPendingBindings
    // returning true. The snapshot in dirtyFlags has no expressions to drive.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

}

/*
 * Builds the concrete binding for activity_publish_ks by mapping the inflated tree into 19 slots
 * using an id-to-slot table, then passing each slot, cast to its view type, to the parent
 * constructor. Pending work is tracked in a bit mask that is guarded by this object's lock:
 * invalidateAll sets a bit and requests a rebind, hasPendingBindings tests the mask, and
 * executeBindings clears it. The only variable is the view model, reached through setVariable or
 * setViewModel.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.publish_new.PublishViewModel;
import com.garmedex.common.widget.LanroRexToolBar;

public class ActivityPublishKsBindingImpl extends ActivityPublishKsBinding {
  /**
   * No included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      // Slots 1 to 18 here plus the root at 0 make up the 19 slots requested in the constructor,
      // so adding a view needs both a new slot and a larger count.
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
      sViewsWithIds.put(R.id.con_clock, 12);
      sViewsWithIds.put(R.id.iv_clock, 13);
      sViewsWithIds.put(R.id.ll_publish_time, 14);
      sViewsWithIds.put(R.id.tv_publish_time, 15);
      sViewsWithIds.put(R.id.v_time_divider, 16);
      sViewsWithIds.put(R.id.tv_delete_time, 17);
      sViewsWithIds.put(R.id.ll_publish, 18);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityPublishKsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps the inflated tree into a 19-element array before delegating to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityPublishKsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which observes nothing. Each cast reads the
    // slot given in the table, for example conClock from slot 12 and rootView from slot 0.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[2]
        , (EditText) bindings[3]
        , (FrameLayout) bindings[9]
        , (ImageView) bindings[13]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[14]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[11]
        , (RecyclerView) bindings[10]
        , (LanroRexToolBar) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[17]
        , (TextView) bindings[15]
        , (TextView) bindings[6]
        , (View) bindings[16]
        );
    // Clears the tag left on the root by the layout, then setRootTag records this binding on the
    // root so a later bind call on that view can return it.
    rootView.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the lock, while requestRebind is called after the lock is
        // released.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value counts as pending, so both the initial -1 and 0x2 report true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 250 is accepted. Any other id returns false, and a non-null value of the
    // wrong type throws ClassCastException at the cast.
    if (250 == variableId) {
      setViewModel((PublishViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PublishViewModel ViewModel) {
    // Only stores the reference; no dirty bit is set here.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change notification is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and resets the flags in one locked step, so an invalidateAll that lands
        // afterwards sets fresh bits for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}

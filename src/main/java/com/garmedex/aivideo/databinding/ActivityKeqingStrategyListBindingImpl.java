/*
 * Concrete binding for the strategy list layout: the public constructor walks the inflated tree
 * once with mapBindings, then the private constructor casts each found view into its field in the
 * base class. A long of dirty bits, guarded by this object's lock, drives the rebind cycle.
 * invalidateAll sets a bit and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether any bit is still set.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityKeqingStrategyListBindingImpl extends ActivityKeqingStrategyListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
   * mapBindings fills itself.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.cl_strategy_type, 4);
    sViewsWithIds.put(R.id.iv_strategy_type, 5);
    sViewsWithIds.put(R.id.iv_strategy_switch, 6);
    sViewsWithIds.put(R.id.tv_strategy_title, 7);
    sViewsWithIds.put(R.id.tv_strategy_desc, 8);
    sViewsWithIds.put(R.id.tv_replay_strategy, 9);
    sViewsWithIds.put(R.id.iv_strategy_sort, 10);
    sViewsWithIds.put(R.id.rv_list, 11);
    sViewsWithIds.put(R.id.tv_seven_replay_count, 12);
    sViewsWithIds.put(R.id.tv_seven_leave_info_count, 13);
    sViewsWithIds.put(R.id.ll_private_letter_keyword_reply, 14);
    sViewsWithIds.put(R.id.tv_private_letter_keyword_reply, 15);
    sViewsWithIds.put(R.id.view_mask, 16);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityKeqingStrategyListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots: the root at 0 plus the 16 ids at 1 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityKeqingStrategyListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing is observed. Each argument is picked by its slot
    // from sViewsWithIds, so cl_strategy_type at 4 becomes clStrategyType and rv_list at 11
    // becomes rvList; reordering that map requires matching changes here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[14]
        , (android.view.View) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.garmedex.common.widget.LanroRexToolBar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.view.View) bindings[16]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag replaces the layout marker with this
    // binding, so later lookups on the same view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets one bit, so hasPendingBindings stays true until executeBindings runs; the lock keeps
      // this write and the read-and-clear there from interleaving.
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

  /**
   * Returns false because no observable field is registered, so no change can request a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one locked step, so a bit set after this point is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

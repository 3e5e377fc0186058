/*
 * Builds the concrete binding for the video layout by mapping eight view slots and wiring one
 * nested data overview binding to them. A dirty mask, guarded by synchronizing on this, uses bit
 * 0x1 for changes reported by the nested binding and bit 0x2 for a full invalidate.
 * executeBindings clears the mask and runs the nested binding; apart from that, a pass updates
 * nothing.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class FragmentKeqingVideoBindingImpl extends FragmentKeqingVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the root at 0, the LinearLayout at 1 holding the overview include at 2, and
    // views found by id at 3 to 7. These numbers must match the indices the private constructor
    // reads.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
        new String[] {"layout_keqing_data_overview"},
        new int[] {2},
        new int[] {R.layout.layout_keqing_data_overview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_data_overview, 3);
    sViewsWithIds.put(R.id.tb_value_comment_reminder, 4);
    sViewsWithIds.put(R.id.rv_value_comment_reminder, 5);
    sViewsWithIds.put(R.id.tv_tools, 6);
    sViewsWithIds.put(R.id.recyclerview_tools, 7);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public FragmentKeqingVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentKeqingVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 matches the single local field id 0 handled in onFieldChange.
    super(bindingComponent, root, 1
      , (com.garmedex.aivideo.databinding.LayoutKeqingDataOverviewBinding) bindings[2]
      , (com.garmedex.college.contest.widget.MyHorizontalRecyclerView) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (com.garmedex.common.widget.LanroRexTitleBanner) bindings[3]
      , (com.garmedex.common.widget.LanroRexTitleBanner) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Marks the overview binding as contained in this one; executeBindings later runs it through
    // executeBindingsOn.
    setContainedBinding(this.icKeqingDataOverview);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bit with 0x2, one above the include bit 0x1. The nested binding is
        // invalidated before requestRebind so both are dirty for the next pass.
        mDirtyFlags = 0x2L;
    }
    icKeqingDataOverview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks its own mask under the lock, then the nested binding; it returns false only when both
    // are clean.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (icKeqingDataOverview.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the nested binding the same lifecycle owner as this one.
    icKeqingDataOverview.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIcKeqingDataOverview((com.garmedex.aivideo.databinding.LayoutKeqingDataOverviewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIcKeqingDataOverview(LayoutKeqingDataOverviewBinding IcKeqingDataOverview, int fieldId) {
    // Only fieldId 0 counts: it sets bit 0x1 and returns true, so a pending 0x2 becomes 0x3. Other
    // ids change nothing.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the mask in one locked step, so changes during the pass are kept for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(icKeqingDataOverview);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

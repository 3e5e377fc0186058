/*
 * Builds the concrete binding for the private chat data layout by mapping fourteen view slots from
 * the inflated hierarchy and wiring four nested bindings to them. The static tables say which
 * slots hold included layouts and which hold views found by id, and the constructors turn the
 * mapped array into the typed fields. A 64-bit dirty mask, guarded by synchronizing on this,
 * records pending work. Each change handler sets one bit per nested binding, invalidateAll sets a
 * separate bit, and executeBindings clears the mask and runs each nested binding in turn.
 */
package com.garmedex.aivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public class FragmentKeqingPrivateChatDataBindingImpl extends FragmentKeqingPrivateChatDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen slots: the empty view include sits at slot 7 under the root in slot 0. Three
    // includes sit at slots 4, 5 and 6 under the LinearLayout in slot 1. The data overview layout
    // appears at both 4 and 6, so the slot, not the layout name, decides which field gets it.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
        new String[] {"common_empty_view_in_layout"},
        new int[] {7},
        new int[] {R.layout.common_empty_view_in_layout});
    sIncludes.setIncludes(1, 
        new String[] {"layout_keqing_data_overview", "layout_keqing_send_private_letter", "layout_keqing_data_overview"},
        new int[] {4, 5, 6},
        new int[] {R.layout.layout_keqing_data_overview,
            R.layout.layout_keqing_send_private_letter,
            R.layout.layout_keqing_data_overview});
    // Views found by id take slots 2, 3 and 8 to 13; each number must match the index the private
    // constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading, 2);
    sViewsWithIds.put(R.id.include_leave_info_source, 3);
    sViewsWithIds.put(R.id.refresh_layout, 8);
    sViewsWithIds.put(R.id.nsv_content, 9);
    sViewsWithIds.put(R.id.dftb_date, 10);
    sViewsWithIds.put(R.id.tv_send_private_letter, 11);
    sViewsWithIds.put(R.id.tv_auto_reach_source, 12);
    sViewsWithIds.put(R.id.tv_private_letter_response, 13);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public FragmentKeqingPrivateChatDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentKeqingPrivateChatDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 matches local field ids 0 to 3 in onFieldChange. Slot order differs from argument
    // order: for example, slot 6 feeds includePrivateLetterResponse and slot 4 feeds
    // includeReceivePrivateLetter.
    super(bindingComponent, root, 4
      , (com.garmedex.common.widget.LanroRexDateFilterTitleBanner) bindings[10]
      , (com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding) bindings[7]
      , (android.view.View) bindings[3]
      , (com.garmedex.aivideo.databinding.LayoutKeqingDataOverviewBinding) bindings[6]
      , (com.garmedex.aivideo.databinding.LayoutKeqingDataOverviewBinding) bindings[4]
      , (com.garmedex.aivideo.databinding.LayoutKeqingSendPrivateLetterBinding) bindings[5]
      , (android.view.View) bindings[2]
      , (androidx.core.widget.NestedScrollView) bindings[9]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Marks each nested binding as contained in this one; executeBindings later runs them through
    // executeBindingsOn.
    setContainedBinding(this.icEmptyView);
    setContainedBinding(this.includePrivateLetterResponse);
    setContainedBinding(this.includeReceivePrivateLetter);
    setContainedBinding(this.includeSendPrivateLetter);
    setRootTag(root);
    // Every new instance starts dirty, so the first pass runs all four nested bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so pending handler bits are replaced by 0x10, the bit
        // above the per-include bits 0x1 to 0x8. The nested bindings are invalidated before
        // requestRebind so the scheduled pass finds them dirty too.
        mDirtyFlags = 0x10L;
    }
    includeReceivePrivateLetter.invalidateAll();
    includeSendPrivateLetter.invalidateAll();
    includePrivateLetterResponse.invalidateAll();
    icEmptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks its own mask under the lock first, then each nested binding in order, and returns
        // true at the first with pending work. It returns false only when all five are clean.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeReceivePrivateLetter.hasPendingBindings()) {
        return true;
    }
    if (includeSendPrivateLetter.hasPendingBindings()) {
        return true;
    }
    if (includePrivateLetterResponse.hasPendingBindings()) {
        return true;
    }
    if (icEmptyView.hasPendingBindings()) {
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
    // Hands the same owner to the base class and to all four nested bindings.
    super.setLifecycleOwner(lifecycleOwner);
    includeReceivePrivateLetter.setLifecycleOwner(lifecycleOwner);
    includeSendPrivateLetter.setLifecycleOwner(lifecycleOwner);
    includePrivateLetterResponse.setLifecycleOwner(lifecycleOwner);
    icEmptyView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 3 map to receive, response, send and empty view; any other id returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeReceivePrivateLetter((com.garmedex.aivideo.databinding.LayoutKeqingDataOverviewBinding) object, fieldId);
      case 1 :
        return onChangeIncludePrivateLetterResponse((com.garmedex.aivideo.databinding.LayoutKeqingDataOverviewBinding) object, fieldId);
      case 2 :
        return onChangeIncludeSendPrivateLetter((com.garmedex.aivideo.databinding.LayoutKeqingSendPrivateLetterBinding) object, fieldId);
      case 3 :
        return onChangeIcEmptyView((com.garmedex.aivideo.databinding.CommonEmptyViewInLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeReceivePrivateLetter(LayoutKeqingDataOverviewBinding IncludeReceivePrivateLetter, int fieldId) {
    // Only fieldId 0 counts as a change: it sets bit 0x1 and returns true. For example, with 0x10
    // still pending from invalidateAll, the mask becomes 0x11. Other ids leave the mask as it is.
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
  private boolean onChangeIncludePrivateLetterResponse(LayoutKeqingDataOverviewBinding IncludePrivateLetterResponse, int fieldId) {
    // Same rule as the receive handler, using bit 0x2.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIncludeSendPrivateLetter(LayoutKeqingSendPrivateLetterBinding IncludeSendPrivateLetter, int fieldId) {
    // Same rule, using bit 0x4.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIcEmptyView(CommonEmptyViewInLayoutBinding IcEmptyView, int fieldId) {
    // Same rule, using bit 0x8.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the mask in one locked step, so a change that arrives during the pass sets
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs each nested binding's pending work in a fixed order: receive, send, response, then the
    // empty view.
    executeBindingsOn(includeReceivePrivateLetter);
    executeBindingsOn(includeSendPrivateLetter);
    executeBindingsOn(includePrivateLetterResponse);
    executeBindingsOn(icEmptyView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

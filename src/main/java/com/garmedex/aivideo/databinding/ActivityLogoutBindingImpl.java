/*
 * Concrete binding for the logout screen: mapBindings finds the ten id-carrying views plus the
 * LinearLayout root, and the private constructor casts them into the base fields. A locked long of
 * dirty bits tracks pending rebinds. The view model reaches it through setViewModel, either
 * directly or via setVariable.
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

public class ActivityLogoutBindingImpl extends ActivityLogoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 10 go by id; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.flVersion, 2);
    sViewsWithIds.put(R.id.tvVersion, 3);
    sViewsWithIds.put(R.id.xieYi, 4);
    sViewsWithIds.put(R.id.zhengCe, 5);
    sViewsWithIds.put(R.id.flFeedback, 6);
    sViewsWithIds.put(R.id.flClean, 7);
    sViewsWithIds.put(R.id.tvCleanSize, 8);
    sViewsWithIds.put(R.id.change_password, 9);
    sViewsWithIds.put(R.id.menu_logout, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root plus ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityLogoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order: change_password at 9 comes
    // first and iv_back at 1 is fifth.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Swaps the root's layout marker for this binding, so lookups on the view return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, so hasPendingBindings turns true until the next executeBindings.
      mDirtyFlags = 0x2L;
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
    // Only id 250 is accepted and passed to setViewModel after a cast. Any other id returns false,
    // and a value of the wrong type throws ClassCastException.
    if (250 == variableId) {
      setViewModel((com.garmedex.aivideo.logout.LogoutViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garmedex.aivideo.logout.LogoutViewModel ViewModel) {
    // Stores the model that getViewModel returns.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so bits set afterwards survive for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the landscape playback-speed dialog: six option views under a frame root each get a string
 * tag. On rebinds they also get a shared click listener and a selection update from
 * LivePlayerBindingAdapter.setSpeedSelected. State flows through one dirty-flag word:
 * setSpeedModel and the model's own change events set bits, and requestRebind schedules
 * executeBindings. executeBindings takes and clears the bits, then decides which views to touch.
 * The click listener is a reusable holder that forwards clicks to the model's onClickSpeed.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

public class TvuDialogPlayerSpeedLandBindingImpl extends TvuDialogPlayerSpeedLandBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the title has an id: the options sit at slots 1 to 6 and the title at 7, so with the
    // root at 0 mapBindings needs 8 slots.
    sViewsWithIds.put(com.bytedance.live.sdk.R.id.speed_play_title_text, 7);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final com.bytedance.live.sdk.player.view.RoundTextView mboundView1;
  @NonNull
  private final com.bytedance.live.sdk.player.view.RoundTextView mboundView2;
  @NonNull
  private final com.bytedance.live.sdk.player.view.RoundTextView mboundView3;
  @NonNull
  private final com.bytedance.live.sdk.player.view.RoundTextView mboundView4;
  @NonNull
  private final com.bytedance.live.sdk.player.view.RoundTextView mboundView5;
  @NonNull
  private final com.bytedance.live.sdk.player.view.RoundTextView mboundView6;
  private OnClickListenerImpl mSpeedModelOnClickSpeedAndroidViewViewOnClickListener;

  public TvuDialogPlayerSpeedLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TvuDialogPlayerSpeedLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.bytedance.live.sdk.player.view.RoundTextView) bindings[1];
    // Each option gets a distinct tag, "0" to "5" in slot order; the listener and setSpeedSelected
    // calls give all six the same model and index, so only the view and its tag differ.
    this.mboundView1.setTag("0");
    this.mboundView2 = (com.bytedance.live.sdk.player.view.RoundTextView) bindings[2];
    this.mboundView2.setTag("1");
    this.mboundView3 = (com.bytedance.live.sdk.player.view.RoundTextView) bindings[3];
    this.mboundView3.setTag("2");
    this.mboundView4 = (com.bytedance.live.sdk.player.view.RoundTextView) bindings[4];
    this.mboundView4.setTag("3");
    this.mboundView5 = (com.bytedance.live.sdk.player.view.RoundTextView) bindings[5];
    this.mboundView5.setTag("4");
    this.mboundView6 = (com.bytedance.live.sdk.player.view.RoundTextView) bindings[6];
    this.mboundView6.setTag("5");
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means refresh everything; it passes both the listener mask 0x5 and the selection
        // mask 0x7 in executeBindings.
        mDirtyFlags = 0x4L;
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
    if (BR.speedModel == variableId) {
      setSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel) {
    // Slot 0 is the one observed local field; registering moves the change listener from the old
    // model to the new one, so later events reach onFieldChange with localFieldId 0.
    updateRegistration(0, SpeedModel);
    this.mSpeedModel = SpeedModel;
    synchronized(this) {
      // Bit 0x1 makes the next pass rebuild the listeners and redo the selection.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.speedModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSpeedModel(com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel, int fieldId) {
    // A whole-object change sets 0x1, which refreshes listeners and selection; a selectedSpeedIdx
    // change sets only 0x2, which refreshes the selection. Other properties return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.selectedSpeedIdx) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults kept when speedModel is null: index 0 and no listener, so the options lose their
    // click listeners.
    int selectedSpeedIdxSpeedModelSelectedSpeedIdx = 0;
    android.view.View.OnClickListener speedModelOnClickSpeedAndroidViewViewOnClickListener = null;
    com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel = mSpeedModel;

    // Example: only the index changed, so the flags are 0x2; 0x2 & 0x7 is nonzero, so the index is
    // read and the selection redrawn, while 0x2 & 0x5 is zero, so the listeners are left as they
    // are.
    if ((dirtyFlags & 0x7L) != 0) {


      if (speedModel != null) {
        // read speedModel.selectedSpeedIdx
        selectedSpeedIdxSpeedModelSelectedSpeedIdx = speedModel.getSelectedSpeedIdx();
      }
      // The listener is rebuilt only when the model was replaced (0x1) or everything was
      // invalidated (0x4); one holder instance is kept and re-pointed at the current model.
      if ((dirtyFlags & 0x5L) != 0) {
            if (speedModel != null) {
                // read speedModel::onClickSpeed
                speedModelOnClickSpeedAndroidViewViewOnClickListener = (((mSpeedModelOnClickSpeedAndroidViewViewOnClickListener == null) ? (mSpeedModelOnClickSpeedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSpeedModelOnClickSpeedAndroidViewViewOnClickListener).setValue(speedModel));
            }
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.mboundView1.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
      this.mboundView2.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
      this.mboundView3.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
      this.mboundView4.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
      this.mboundView5.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
      this.mboundView6.setOnClickListener(speedModelOnClickSpeedAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Each option gets the same model and index, so every pass rewrites all six selection
      // states.
      com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setSpeedSelected(this.mboundView1, speedModel, selectedSpeedIdxSpeedModelSelectedSpeedIdx);
      com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setSpeedSelected(this.mboundView2, speedModel, selectedSpeedIdxSpeedModelSelectedSpeedIdx);
      com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setSpeedSelected(this.mboundView3, speedModel, selectedSpeedIdxSpeedModelSelectedSpeedIdx);
      com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setSpeedSelected(this.mboundView4, speedModel, selectedSpeedIdxSpeedModelSelectedSpeedIdx);
      com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setSpeedSelected(this.mboundView5, speedModel, selectedSpeedIdxSpeedModelSelectedSpeedIdx);
      com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setSpeedSelected(this.mboundView6, speedModel, selectedSpeedIdxSpeedModelSelectedSpeedIdx);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The model that clicks go to; null after setValue(null).
     */
    private com.bytedance.live.sdk.player.model.SettingSpeedModel value;
    /**
     * Returns null for a null model, so the views get no listener rather than one holding a null
     * model.
     */
    public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.SettingSpeedModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view, tag included, on to the model.
      value.onClickSpeed(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): speedModel
      flag 1 (0x2L): speedModel.selectedSpeedIdx
      flag 2 (0x4L): null
  flag mapping end*/
}

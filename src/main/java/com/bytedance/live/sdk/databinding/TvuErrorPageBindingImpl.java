/*
 * Drives the tvu_error_page views from an ErrorPageModel: the ImageView shows its errorIcon and
 * the TextView shows its errorText. Calling setErrorModel, or a property change on the observed
 * model, sets bits in mDirtyFlags and a rebind follows. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose bits are set. Bit 0x1 means the whole
 * model changed, 0x2 the icon, 0x4 the text, and 0x8 a full invalidation. The masks 0xb and 0xd
 * each combine 0x1 and 0x8 with the icon bit or the text bit.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.model.ErrorPageModel;

public class TvuErrorPageBindingImpl extends TvuErrorPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No ids are mapped, so mapBindings places the root and its two bound views at slots 0, 1 and
    // 2 using their layout tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public TvuErrorPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TvuErrorPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Uses one local field: registration slot 0 holds the ErrorPageModel, whose changes arrive
    // through onFieldChange.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x8 refreshes both views, since both masks, 0xb and 0xd, include it.
        mDirtyFlags = 0x8L;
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
    if (BR.errorModel == variableId) {
      setErrorModel((ErrorPageModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setErrorModel(@Nullable ErrorPageModel ErrorModel) {
    // Registering first moves the observer from any previous model to this one, and a null model
    // just drops the registration.
    updateRegistration(0, ErrorModel);
    this.mErrorModel = ErrorModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.errorModel);
    // The rebind is requested after setting bit 0x1, so the pass that runs sees the new model and
    // reads both of its properties.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeErrorModel((ErrorPageModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorModel(ErrorPageModel ErrorModel, int fieldId) {
    // BR._all means any property may have changed, so it sets the model bit, which both view masks
    // cover.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.errorIcon) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.errorText) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Any other property id returns false, and that change does not mark a view dirty or ask for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable errorModelErrorIcon = null;
    java.lang.String errorModelErrorText = null;
    com.bytedance.live.sdk.player.model.ErrorPageModel errorModel = mErrorModel;

    // 0xf covers all four bits. For example, a text-only change leaves 0x4. Then 0x4 & 0xb is 0,
    // so the icon is neither read nor set, while 0x4 & 0xd is 0x4, so the text is updated.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xbL) != 0) {

          // With a null model the locals stay null, so the adapters below clear the icon and the
          // text instead of leaving the old values.
          if (errorModel != null) {
            // read errorModel.errorIcon
            errorModelErrorIcon = errorModel.getErrorIcon();
          }
      }
      if ((dirtyFlags & 0xdL) != 0) {

          if (errorModel != null) {
            // read errorModel.errorText
            errorModelErrorText = errorModel.getErrorText();
          }
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, errorModelErrorIcon);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, errorModelErrorText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): errorModel
      flag 1 (0x2L): errorModel.errorIcon
      flag 2 (0x4L): errorModel.errorText
      flag 3 (0x8L): null
      flag mapping end*/
}

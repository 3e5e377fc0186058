/*
 * Binds the fragment_case_preview_video layout. It exposes four views, including a DrawRect and an
 * NvsLiveWindowExt, and holds a CasePreviewViewModel variable. Inflate builds the tree and bind
 * wraps an existing one, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent(). The view model is set through the abstract setViewModel,
 * which the concrete subclass implements, and read back through getViewModel. Until a model is
 * set, getViewModel returns null.
 */
package com.garmedex.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.template.R;
import com.garmedex.template.case_preview.CasePreviewViewModel;
import com.galrarel.meishe.player.view.DrawRect;
import com.meicam.sdk.NvsLiveWindowExt;

public abstract class FragmentCasePreviewVideoBinding extends ViewDataBinding {
  public final DrawRect drawRect;

  public final ImageView ivCenterButton;

  public final NvsLiveWindowExt liveWindow;

  public final RelativeLayout rlPlayer;

  @Bindable
  protected CasePreviewViewModel mViewModel;

  /**
   * Stores the four views. The view model is not passed here and stays null until setViewModel is
   * called.
   */
  protected FragmentCasePreviewVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawRect drawRect, ImageView ivCenterButton,
      NvsLiveWindowExt liveWindow, RelativeLayout rlPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawRect = drawRect;
    this.ivCenterButton = ivCenterButton;
    this.liveWindow = liveWindow;
    this.rlPlayer = rlPlayer;
  }

  /**
   * Abstract because the concrete subclass stores the model and schedules the rebinding of the
   * layout. Null is accepted, which clears the model.
   */
  public abstract void setViewModel(@Nullable CasePreviewViewModel viewModel);

  /**
   * Returns whatever the subclass last stored. This is null before the first setViewModel call or
   * after it is set to null.
   */
  @Nullable
  public CasePreviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * For a fragment, pass the container and false so the fragment machinery attaches the root
   * itself.
   */
  public static FragmentCasePreviewVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCasePreviewVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Always inflates fragment_case_preview_video, whatever component is passed.
    return ViewDataBinding.<FragmentCasePreviewVideoBinding>inflateInternal(inflater, R.layout.fragment_case_preview_video, root, attachToRoot, component);
  }

  /**
   * Gives a detached tree whose top-view layout attributes are not resolved until it is placed.
   */
  public static FragmentCasePreviewVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCasePreviewVideoBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentCasePreviewVideoBinding>inflateInternal(inflater, R.layout.fragment_case_preview_video, null, false, component);
  }

  /**
   * Wraps a fragment root that was already inflated from this layout. Any view model must still be
   * set afterwards.
   */
  public static FragmentCasePreviewVideoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCasePreviewVideoBinding bind(View view, Object component) {
    // Cast to this type, which the library associates with this layout id.
    return (FragmentCasePreviewVideoBinding)bind(component, view, R.layout.fragment_case_preview_video);
  }
}

/*
 * Gives typed access to the view_video_photo_layout resource through five final fields, set once
 * by the constructor: a LinearLayout, a ViewPager2, a ConstraintLayout, a ScrollLayout and a
 * PhotoStartChangeView. The static inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists. The
 * shorter overloads supply DataBindingUtil's default component and forward to the deprecated
 * versions that take that component as an Object. The class is abstract, so in the data binding
 * library the returned instance is a concrete subclass.
 */
package com.garmedex.video_photo_preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.video_photo_preview.PhotoStartChangeView;
import com.garmedex.video_photo_preview.R;
import com.garmedex.video_photo_preview.ScrollLayout;

@SuppressWarnings("unchecked")
public abstract class ViewVideoPhotoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout circleSelect;

  @NonNull
  public final ViewPager2 picOrVideoViewPage;

  @NonNull
  public final ConstraintLayout roortView;

  @NonNull
  public final ScrollLayout scrollClose;

  @NonNull
  public final PhotoStartChangeView startPhoto;

  /**
   * Only a subclass can call this constructor, and all five views must be non-null.
   * _localFieldCount tells ViewDataBinding how many observable local slots to track.
   */
  protected ViewVideoPhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout circleSelect, @NonNull ViewPager2 picOrVideoViewPage,
      @NonNull ConstraintLayout roortView, @NonNull ScrollLayout scrollClose,
      @NonNull PhotoStartChangeView startPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleSelect = circleSelect;
    this.picOrVideoViewPage = picOrVideoViewPage;
    this.roortView = roortView;
    this.scrollClose = scrollClose;
    this.startPhoto = startPhoto;
  }

  @NonNull
  public static ViewVideoPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is false, the layout params are built against root but
    // the view is not added to it. Passing true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewVideoPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.view_video_photo_layout and returns the binding for its root in one step.
    // The explicit type argument fixes the return type.
    return ViewDataBinding.<ViewVideoPhotoLayoutBinding>inflateInternal(inflater, R.layout.view_video_photo_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewVideoPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewVideoPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and no attachment, so the root's layout_ attributes have no
    // parent to resolve against. The caller must add the returned root to a container.
    return ViewDataBinding.<ViewVideoPhotoLayoutBinding>inflateInternal(inflater, R.layout.view_video_photo_layout, null, false, bindingComponent);
  }

  public static ViewVideoPhotoLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from view_video_photo_layout. The layout id is
    // passed along so the view can be matched to this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ViewVideoPhotoLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This cast is not checked at compile time. It succeeds only if the returned binding was made
    // for view_video_photo_layout.
    return (ViewVideoPhotoLayoutBinding)bind(bindingComponent, view, R.layout.view_video_photo_layout);
  }
}

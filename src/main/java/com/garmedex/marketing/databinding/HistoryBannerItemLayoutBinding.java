package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;

/**
 * Binding for R.layout.history_banner_item_layout. It holds the reviewer's avatar, name and date,
 * plus a reply text and a next image.
 */
public abstract class HistoryBannerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView valueReviewDate;

  @NonNull
  public final TextView valueReviewName;

  @NonNull
  public final ImageView valueReviewUserHead;

  /**
   * Subclasses pass views in this order. valueReviewDate and valueReviewName are both TextView, so
   * swapping them compiles but shows the date where the name belongs.
   */
  protected HistoryBannerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView next, TextView reply, TextView valueReviewDate,
      TextView valueReviewName, ImageView valueReviewUserHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.reply = reply;
    this.valueReviewDate = valueReviewDate;
    this.valueReviewName = valueReviewName;
    this.valueReviewUserHead = valueReviewUserHead;
  }

  @NonNull
  public static HistoryBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params. Pass the parent to keep the XML
    // width and height.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static HistoryBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates history_banner_item_layout and builds the binding in one call.
    return ViewDataBinding.<HistoryBannerItemLayoutBinding>inflateInternal(inflater, R.layout.history_banner_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static HistoryBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from XML are not applied until the view is added.
    return ViewDataBinding.<HistoryBannerItemLayoutBinding>inflateInternal(inflater, R.layout.history_banner_item_layout, null, false, component);
  }

  public static HistoryBannerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static HistoryBannerItemLayoutBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The cast relies on the view having been inflated from history_banner_item_layout.
    return (HistoryBannerItemLayoutBinding)bind(component, view, R.layout.history_banner_item_layout);
  }
}

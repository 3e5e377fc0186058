/*
 * Holds typed references to the views of the fragment_marketing_operation layout and offers static
 * ways to get one. The inflate overloads build a new view tree from that layout resource, while
 * bind wraps a tree that already exists. Both paths end in ViewDataBinding, which builds the
 * concrete subclass that fills the fields. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Every field is
 * assigned once in the constructor and never changes afterwards.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.widget.CommonRequestButton;
import com.garmedex.marketing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is protected, so callers get instances only from the static factories, which
 * return a concrete subclass.
 */
public abstract class FragmentMarketingOperationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView history;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView ivEmptyPic;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llSelectLanguage;

  @NonNull
  public final LinearLayout llSelectLanguageBox;

  /**
   * loading is declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView marketingObjectWarring;

  @NonNull
  public final LinearLayout operationList;

  /**
   * Despite its name, recyclerview is typed as a HorizontalScrollView, so RecyclerView methods
   * cannot be called on it.
   */
  @NonNull
  public final HorizontalScrollView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonRequestButton save;

  @NonNull
  public final SwitchCompat switchOn;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * binding can track. Each view argument is stored unchanged in the matching final field.
   */
  protected FragmentMarketingOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, TextView date, TextView history, ImageView img,
      ImageView img1, ImageView ivEmptyPic, ImageView ivTip, ConstraintLayout layout,
      LinearLayout llSelectLanguage, LinearLayout llSelectLanguageBox, View loading,
      TextView marketingObjectWarring, LinearLayout operationList, HorizontalScrollView recyclerview,
      SmartRefreshLayout refreshLayout, ConstraintLayout rootView, CommonRequestButton save,
      SwitchCompat switchOn, TextView tv, TextView tv1, TextView tv2, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.date = date;
    this.history = history;
    this.img = img;
    this.img1 = img1;
    this.ivEmptyPic = ivEmptyPic;
    this.ivTip = ivTip;
    this.layout = layout;
    this.llSelectLanguage = llSelectLanguage;
    this.llSelectLanguageBox = llSelectLanguageBox;
    this.loading = loading;
    this.marketingObjectWarring = marketingObjectWarring;
    this.operationList = operationList;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.save = save;
    this.switchOn = switchOn;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTip = tvTip;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static FragmentMarketingOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMarketingOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_marketing_operation fixes which layout is inflated. The type argument only
    // types the result.
    return ViewDataBinding.<FragmentMarketingOperationBinding>inflateInternal(inflater, R.layout.fragment_marketing_operation, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add the returned root
   * view to a container itself.
   */
  @NonNull
  public static FragmentMarketingOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMarketingOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketingOperationBinding>inflateInternal(inflater, R.layout.fragment_marketing_operation, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_marketing_operation instead of inflating
   * a new one.
   */
  public static FragmentMarketingOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketingOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, and the cast to this type
    // relies on that id matching.
    return (FragmentMarketingOperationBinding)bind(component, view, R.layout.fragment_marketing_operation);
  }
}

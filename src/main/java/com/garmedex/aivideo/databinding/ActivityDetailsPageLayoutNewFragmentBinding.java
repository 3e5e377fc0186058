/*
 * Exposes typed references to the thirty views of the activity_details_page_layout_new_fragment
 * layout, along with the static factories that produce them. inflate builds a new view tree from
 * the layout, and bind wraps a tree that already exists. Either way the data binding library
 * constructs the concrete subclass, which pulls the views out of the tree and passes them to the
 * protected constructor to be stored in final fields. Overloads without a component argument look
 * up DataBindingUtil's default component and forward to the deprecated Object-typed overloads, so
 * each pair shares one path.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.BottomScrollLinearLayout;
import com.garmedex.common.widget.CustomNestedScrollView;
import com.garmedex.common.widget.ScrollEnableRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Callers hold this abstract type. ActivityDetailsPageLayoutNewFragmentBindingImpl supplies every
 * view, including the root itself as viewGroup.
 */
public abstract class ActivityDetailsPageLayoutNewFragmentBinding extends ViewDataBinding {
  /**
   * This field has the same name as its type. Inside this class, Java reads the bare name as the
   * field in expressions and as the type in declarations. Code here that needs the type in an
   * ambiguous spot should use the fully qualified name.
   */
  @NonNull
  public final CustomNestedScrollView CustomNestedScrollView;

  @NonNull
  public final TextView activityIntroduction;

  /**
   * Declared as a WebView, so its content is loaded as web content, not set as plain text,
   * whatever the field name suggests.
   */
  @NonNull
  public final WebView activityIntroductionTxt;

  /**
   * activityList and myActivityList share the ScrollEnableRecyclerView type, so take care not to
   * swap them in the constructor.
   */
  @NonNull
  public final ScrollEnableRecyclerView activityList;

  @NonNull
  public final TextView activityListTxt;

  @NonNull
  public final TextView activityRules;

  @NonNull
  public final TextView checkActivityDerails;

  /**
   * clProgress contains ivPic, tvProgress and ivClose in the id table's order, but each of the
   * four is a separate field that must be shown or hidden on its own.
   */
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final TextView dateBtn;

  @NonNull
  public final ConstraintLayout firstGroup;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageBgBtn;

  @NonNull
  public final ImageView imgLess;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView likeBtn;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final ScrollEnableRecyclerView myActivityList;

  @NonNull
  public final TextView rank;

  /**
   * Part of the SmartRefreshLayout library. Its slot, 2, comes right after loading in the id
   * table.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTime;

  @NonNull
  public final ConstraintLayout secondViewGroup;

  /**
   * A project LinearLayout subtype. The id table maps it to show_one_more_btn.
   */
  @NonNull
  public final BottomScrollLinearLayout showOneMoreBtn;

  @NonNull
  public final TextView statusNumTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ConstraintLayout topViewGroup;

  @NonNull
  public final TextView tvProgress;

  /**
   * This field is the layout's root view. The Impl fills it from bindings slot 0, not from the id
   * table.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  /**
   * Like loading, typed as a plain View.
   */
  @NonNull
  public final View webViewShadow;

  /**
   * Views arrive in alphabetical order of field name, with the capitalized CustomNestedScrollView
   * sorting first. Many neighbours share a type, such as TextView or ConstraintLayout. Swapping
   * them compiles but wires the wrong view, so the argument order must follow this list exactly.
   */
  protected ActivityDetailsPageLayoutNewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomNestedScrollView CustomNestedScrollView,
      TextView activityIntroduction, WebView activityIntroductionTxt,
      ScrollEnableRecyclerView activityList, TextView activityListTxt, TextView activityRules,
      TextView checkActivityDerails, ConstraintLayout clProgress, TextView dateBtn,
      ConstraintLayout firstGroup, ImageView imageBg, ImageView imageBgBtn, ImageView imgLess,
      ImageView imgMore, ImageView ivClose, ImageView ivPic, TextView likeBtn, View loading,
      ScrollEnableRecyclerView myActivityList, TextView rank, SmartRefreshLayout refreshLayout,
      TextView refreshTime, ConstraintLayout secondViewGroup,
      BottomScrollLinearLayout showOneMoreBtn, TextView statusNumTxt, TextView titleTxt,
      ConstraintLayout topViewGroup, TextView tvProgress, ConstraintLayout viewGroup,
      View webViewShadow) {
    // The Impl passes 0 here, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.CustomNestedScrollView = CustomNestedScrollView;
    this.activityIntroduction = activityIntroduction;
    this.activityIntroductionTxt = activityIntroductionTxt;
    this.activityList = activityList;
    this.activityListTxt = activityListTxt;
    this.activityRules = activityRules;
    this.checkActivityDerails = checkActivityDerails;
    this.clProgress = clProgress;
    this.dateBtn = dateBtn;
    this.firstGroup = firstGroup;
    this.imageBg = imageBg;
    this.imageBgBtn = imageBgBtn;
    this.imgLess = imgLess;
    this.imgMore = imgMore;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.likeBtn = likeBtn;
    this.loading = loading;
    this.myActivityList = myActivityList;
    this.rank = rank;
    this.refreshLayout = refreshLayout;
    this.refreshTime = refreshTime;
    this.secondViewGroup = secondViewGroup;
    this.showOneMoreBtn = showOneMoreBtn;
    this.statusNumTxt = statusNumTxt;
    this.titleTxt = titleTxt;
    this.topViewGroup = topViewGroup;
    this.tvProgress = tvProgress;
    this.viewGroup = viewGroup;
    this.webViewShadow = webViewShadow;
  }

  @NonNull
  public static ActivityDetailsPageLayoutNewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and behaves like the four-argument form given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailsPageLayoutNewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout into root. If attachToRoot is false, root only provides layout
    // parameters, and the returned root view is not added to it.
    return ViewDataBinding.<ActivityDetailsPageLayoutNewFragmentBinding>inflateInternal(inflater, R.layout.activity_details_page_layout_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsPageLayoutNewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same forwarding as above, but for the form without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailsPageLayoutNewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the tree is returned detached. The caller must add
    // getRoot() to a container.
    return ViewDataBinding.<ActivityDetailsPageLayoutNewFragmentBinding>inflateInternal(inflater, R.layout.activity_details_page_layout_new_fragment, null, false, component);
  }

  public static ActivityDetailsPageLayoutNewFragmentBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate path uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. Use {@link #bind(View)} if 
   * bindingComponent is not needed.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityDetailsPageLayoutNewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding by layout id and returns a ViewDataBinding. The cast relies
    // on view coming from activity_details_page_layout_new_fragment.
    return (ActivityDetailsPageLayoutNewFragmentBinding)bind(component, view, R.layout.activity_details_page_layout_new_fragment);
  }
}

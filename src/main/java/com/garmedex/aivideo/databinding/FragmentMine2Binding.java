/*
 * Exposes twenty-four views of the fragment_mine2 layout as public final fields, among them a
 * ScrollView, a SmartRefreshLayout, image and text views, and two custom widgets, HeadView and
 * MineViewGroup. The class is abstract: FragmentMine2BindingImpl supplies the views by calling the
 * protected constructor with them cast from its bindings array. Callers get an instance through
 * inflate, which builds the view tree, or through bind, which wraps an existing tree. The
 * overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.view.MineViewGroup;
import com.garmedex.common.widget.HeadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMine2Binding extends ViewDataBinding {
  @NonNull
  public final ScrollView content;

  @NonNull
  public final FrameLayout flCloudMaterial;

  @NonNull
  public final FrameLayout flCloudTemplate;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final ImageView headBgDefault;

  @NonNull
  public final ImageView headBgDefault1;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final HeadView ivHeader;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout liAuthorize;

  @NonNull
  public final RelativeLayout liAuthorizeNo;

  /**
   * Typed as plain View, so only generic View operations, such as changing visibility, are
   * available without a cast.
   */
  @NonNull
  public final View loading;

  /**
   * MineViewGroup comes from the app's own view package. The field gives direct access to its
   * methods without a cast.
   */
  @NonNull
  public final MineViewGroup mineViewGroup;

  @NonNull
  public final ConstraintLayout myStudyPlan;

  @NonNull
  public final TextView noNewerTv1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvProgressMine;

  @NonNull
  public final TextView tvProgressSame;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical field order, not the order of the views in the layout.
   * FragmentMine2BindingImpl relies on this order when it passes views from its bindings array, so
   * any reordering here must be matched there.
   */
  protected FragmentMine2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView content, FrameLayout flCloudMaterial, FrameLayout flCloudTemplate,
      ImageView headBg, ImageView headBgDefault, ImageView headBgDefault1,
      ConstraintLayout headLayout, HeadView ivHeader, ImageView ivScan, ImageView ivSetting,
      LinearLayout liAuthorize, RelativeLayout liAuthorizeNo, View loading,
      MineViewGroup mineViewGroup, ConstraintLayout myStudyPlan, TextView noNewerTv1,
      SmartRefreshLayout refreshLayout, FrameLayout topLayout, TextView tv3, TextView tvName,
      TextView tvName2, TextView tvProgressMine, TextView tvProgressSame, TextView tvTitle) {
    // FragmentMine2BindingImpl passes zero for _localFieldCount, because this binding observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.flCloudMaterial = flCloudMaterial;
    this.flCloudTemplate = flCloudTemplate;
    this.headBg = headBg;
    this.headBgDefault = headBgDefault;
    this.headBgDefault1 = headBgDefault1;
    this.headLayout = headLayout;
    this.ivHeader = ivHeader;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.liAuthorize = liAuthorize;
    this.liAuthorizeNo = liAuthorizeNo;
    this.loading = loading;
    this.mineViewGroup = mineViewGroup;
    this.myStudyPlan = myStudyPlan;
    this.noNewerTv1 = noNewerTv1;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
    this.tv3 = tv3;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvProgressMine = tvProgressMine;
    this.tvProgressSame = tvProgressSame;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the tree's top element.
    return ViewDataBinding.<FragmentMine2Binding>inflateInternal(inflater, R.layout.fragment_mine2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMine2Binding>inflateInternal(inflater, R.layout.fragment_mine2, null, false, component);
  }

  public static FragmentMine2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMine2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, and the cast narrows it
    // to this class.
    return (FragmentMine2Binding)bind(component, view, R.layout.fragment_mine2);
  }
}

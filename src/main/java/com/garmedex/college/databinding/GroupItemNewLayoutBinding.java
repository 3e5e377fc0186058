/*
 * Exposes the twenty id-bearing views of group_item_new_layout as final, non-null fields so that
 * code can fill the item without looking views up by id. The views include text fields, a
 * CustomFlowLayout, a LottieAnimationView, a HeadView and nested ConstraintLayouts, and the
 * protected constructor receives and stores each of them. GroupItemNewLayoutBindingImpl is the
 * subclass that resolves these views from the inflated tree and hands them to that constructor in
 * parameter order. The component-free inflate and bind overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding with
 * R.layout.group_item_new_layout.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;
import com.garmedex.common.widget.CustomFlowLayout;
import com.garmedex.common.widget.HeadView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class GroupItemNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView allContent;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentTest;

  @NonNull
  public final LinearLayout fileListLayout;

  @NonNull
  public final ConstraintLayout groupCategoryItemBg;

  @NonNull
  public final ImageView groupV;

  @NonNull
  public final CustomFlowLayout imgList;

  @NonNull
  public final ImageView noLikeImg;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final ConstraintLayout rankLikeLayout;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final LottieAnimationView rankNumAnimationView;

  @NonNull
  public final TextView recommendImg;

  @NonNull
  public final TextView shapeGroupCategoryBtn;

  @NonNull
  public final ImageView shapeGroupCategoryImg;

  @NonNull
  public final TextView shapeGroupCategoryName;

  @NonNull
  public final TextView shapeGroupCategoryNameContent;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final HeadView userHead;

  @NonNull
  public final TextView userName;

  /**
   * The parameter order must match the order in which GroupItemNewLayoutBindingImpl passes views
   * from its bindings array: allContent comes first and is taken from slot 8, while userName comes
   * last and is taken from slot 3. Because many parameters share the TextView type, a swap would
   * still compile but would bind the wrong view to a field.
   */
  protected GroupItemNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allContent, TextView content, TextView contentTest, LinearLayout fileListLayout,
      ConstraintLayout groupCategoryItemBg, ImageView groupV, CustomFlowLayout imgList,
      ImageView noLikeImg, TextView publishTime, ConstraintLayout rankLikeLayout,
      TextView rankNum, LottieAnimationView rankNumAnimationView, TextView recommendImg,
      TextView shapeGroupCategoryBtn, ImageView shapeGroupCategoryImg,
      TextView shapeGroupCategoryName, TextView shapeGroupCategoryNameContent,
      TextView userCompany, HeadView userHead, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allContent = allContent;
    this.content = content;
    this.contentTest = contentTest;
    this.fileListLayout = fileListLayout;
    this.groupCategoryItemBg = groupCategoryItemBg;
    this.groupV = groupV;
    this.imgList = imgList;
    this.noLikeImg = noLikeImg;
    this.publishTime = publishTime;
    this.rankLikeLayout = rankLikeLayout;
    this.rankNum = rankNum;
    this.rankNumAnimationView = rankNumAnimationView;
    this.recommendImg = recommendImg;
    this.shapeGroupCategoryBtn = shapeGroupCategoryBtn;
    this.shapeGroupCategoryImg = shapeGroupCategoryImg;
    this.shapeGroupCategoryName = shapeGroupCategoryName;
    this.shapeGroupCategoryNameContent = shapeGroupCategoryNameContent;
    this.userCompany = userCompany;
    this.userHead = userHead;
    this.userName = userName;
  }

  @NonNull
  public static GroupItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, and a root with attachToRoot false supplies layout
    // params without adding the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupItemNewLayoutBinding>inflateInternal(inflater, R.layout.group_item_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GroupItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root is detached and has no parent layout params.
    return ViewDataBinding.<GroupItemNewLayoutBinding>inflateInternal(inflater, R.layout.group_item_new_layout, null, false, component);
  }

  public static GroupItemNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupItemNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the views under view without inflating, and the layout id selects which binding class
    // builds the result.
    return (GroupItemNewLayoutBinding)bind(component, view, R.layout.group_item_new_layout);
  }
}

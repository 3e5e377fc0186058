/*
 * Binds the medal_skill_get_list_item_layout layout to seven public final view fields: one
 * ImageView and six TextViews. The class is abstract, so instances are created only by the static
 * inflate and bind factories. The factories pass the medal_skill_get_list_item_layout id to
 * ViewDataBinding's inflateInternal or bind. The overloads that take no component look up
 * DataBindingUtil's default component and call the deprecated overloads.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class MedalSkillGetListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView curseCover;

  @NonNull
  public final TextView inBtn;

  @NonNull
  public final TextView learnCurseNum;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalCurseNum;

  protected MedalSkillGetListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView curseCover, TextView inBtn, TextView learnCurseNum,
      TextView openTime, TextView time, TextView title, TextView totalCurseNum) {
    // Sets up ViewDataBinding with the root, the component and the local field count; the seven
    // fields are stored only after this, and none can be reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.curseCover = curseCover;
    this.inBtn = inBtn;
    this.learnCurseNum = learnCurseNum;
    this.openTime = openTime;
    this.time = time;
    this.title = title;
    this.totalCurseNum = totalCurseNum;
  }

  @NonNull
  public static MedalSkillGetListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalSkillGetListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout joins root; with it false, root only shapes the
    // layout params.
    return ViewDataBinding.<MedalSkillGetListItemLayoutBinding>inflateInternal(inflater, R.layout.medal_skill_get_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MedalSkillGetListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalSkillGetListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and carries
    // no layout params from a parent.
    return ViewDataBinding.<MedalSkillGetListItemLayoutBinding>inflateInternal(inflater, R.layout.medal_skill_get_list_item_layout, null, false, component);
  }

  public static MedalSkillGetListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalSkillGetListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from medal_skill_get_list_item_layout; the returned binding is cast to
    // this class.
    return (MedalSkillGetListItemLayoutBinding)bind(component, view, R.layout.medal_skill_get_list_item_layout);
  }
}

package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexToolBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed holder for activity_crm_community: the toolbar, the video/value comment tabs and their pager.
 */
public abstract class ActivityCrmCommunityBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final ViewPager2 vpContent;

  protected ActivityCrmCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, LanroRexToolBar toolbar, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityCrmCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCrmCommunityBinding>inflateInternal(inflater, R.layout.activity_crm_community, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrmCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCrmCommunityBinding>inflateInternal(inflater, R.layout.activity_crm_community, null, false, component);
  }

  public static ActivityCrmCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrmCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCrmCommunityBinding)bind(component, view, R.layout.activity_crm_community);
  }
}

/*
 * Exposes the activity_export_template_setting layout as a LinearLayout root plus eight typed
 * child views. Inflating goes through inflate, which creates the tree, optionally attaches it to a
 * parent, and calls bind. bind checks the ids in a fixed order and throws with the first missing
 * id's resource name. Only when all eight are present does it build the binding, so no field is
 * ever null.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrarel.meishe.base.third.tablayout.SlidingTabLayout;
import com.galrarel.meishe.base.view.PlayControlView;
import com.sdk.business.R;

/**
 * Every field is final and set once in the private constructor, which bind alone calls.
 */
public final class ActivityExportTemplateSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayControlView exportPlayView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOperationBarLayout;

  @NonNull
  public final FrameLayout rlPreviewView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvExportTemplate;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final ViewPager viewpager;

  private ActivityExportTemplateSettingBinding(@NonNull LinearLayout rootView,
      @NonNull PlayControlView exportPlayView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llOperationBarLayout, @NonNull FrameLayout rlPreviewView,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvExportTemplate,
      @NonNull TextView tvGroup, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.exportPlayView = exportPlayView;
    this.ivBack = ivBack;
    this.llOperationBarLayout = llOperationBarLayout;
    this.rlPreviewView = rlPreviewView;
    this.tabLayout = tabLayout;
    this.tvExportTemplate = tvExportTemplate;
    this.tvGroup = tvGroup;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportTemplateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportTemplateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not the parent, for bind to
    // use.
    View root = inflater.inflate(R.layout.activity_export_template_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportTemplateSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // id is set before each search, so at a break it names the view that is absent. If
    // export_play_view is found but iv_back is not, the message names iv_back and the six later
    // ids are not searched.
    missingId: {
      id = R.id.export_play_view;
      // findViewById searches rootView and its descendants. A matching id on a view of another
      // type throws ClassCastException at this assignment.
      PlayControlView exportPlayView = rootView.findViewById(id);
      if (exportPlayView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_operation_bar_layout;
      LinearLayout llOperationBarLayout = rootView.findViewById(id);
      if (llOperationBarLayout == null) {
        break missingId;
      }

      id = R.id.rl_preview_view;
      FrameLayout rlPreviewView = rootView.findViewById(id);
      if (rlPreviewView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_export_template;
      TextView tvExportTemplate = rootView.findViewById(id);
      if (tvExportTemplate == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // eight lookups pass.
      return new ActivityExportTemplateSettingBinding((LinearLayout) rootView, exportPlayView,
          ivBack, llOperationBarLayout, rlPreviewView, tabLayout, tvExportTemplate, tvGroup,
          viewpager);
    }
    // Only a break leads here. getResourceName yields the readable id name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

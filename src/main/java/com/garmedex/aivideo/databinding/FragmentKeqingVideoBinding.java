/*
 * Gives typed, non-null access to the views of the fragment_keqing_video layout. These are two
 * title banners, a comment reminder list, a tools label with a horizontal tools list, and one
 * nested binding for the data overview include. The inflate and bind factories all pass this
 * layout id to the data binding library, which builds the concrete subclass through the protected
 * constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.college.contest.widget.MyHorizontalRecyclerView;
import com.garmedex.common.widget.LanroRexTitleBanner;

public abstract class FragmentKeqingVideoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutKeqingDataOverviewBinding icKeqingDataOverview;

  @NonNull
  public final MyHorizontalRecyclerView recyclerviewTools;

  @NonNull
  public final RecyclerView rvValueCommentReminder;

  @NonNull
  public final LanroRexTitleBanner tbDataOverview;

  @NonNull
  public final LanroRexTitleBanner tbValueCommentReminder;

  @NonNull
  public final AppCompatTextView tvTools;

  /**
   * _localFieldCount goes to the base class; the subclass passes 1, for the single nested binding.
   */
  protected FragmentKeqingVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutKeqingDataOverviewBinding icKeqingDataOverview,
      MyHorizontalRecyclerView recyclerviewTools, RecyclerView rvValueCommentReminder,
      LanroRexTitleBanner tbDataOverview, LanroRexTitleBanner tbValueCommentReminder,
      AppCompatTextView tvTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icKeqingDataOverview = icKeqingDataOverview;
    this.recyclerviewTools = recyclerviewTools;
    this.rvValueCommentReminder = rvValueCommentReminder;
    this.tbDataOverview = tbDataOverview;
    this.tbValueCommentReminder = tbValueCommentReminder;
    this.tvTools = tvTools;
  }

  @NonNull
  public static FragmentKeqingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeqingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeqingVideoBinding>inflateInternal(inflater, R.layout.fragment_keqing_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeqingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeqingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentKeqingVideoBinding>inflateInternal(inflater, R.layout.fragment_keqing_video, null, false, component);
  }

  public static FragmentKeqingVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated rather than inflating, and casts the
    // result to this type.
    return (FragmentKeqingVideoBinding)bind(component, view, R.layout.fragment_keqing_video);
  }
}

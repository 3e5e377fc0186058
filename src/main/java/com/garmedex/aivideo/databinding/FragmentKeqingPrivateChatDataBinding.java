/*
 * Gives typed, non-null access to the views of the fragment_keqing_private_chat_data layout. These
 * are a date filter banner, a refresh layout around a scrolling content area, three text labels, a
 * loading view, a plain view found by id, and four nested bindings for included layouts. Callers
 * get an instance through the inflate or bind factories, which all pass this layout id to the data
 * binding library. The library then builds the concrete subclass, which calls the protected
 * constructor. Each field is set once in that constructor and is final afterwards.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.LanroRexDateFilterTitleBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentKeqingPrivateChatDataBinding extends ViewDataBinding {
  @NonNull
  public final LanroRexDateFilterTitleBanner dftbDate;

  @NonNull
  public final CommonEmptyViewInLayoutBinding icEmptyView;

  /**
   * Typed only as View, unlike the nested binding fields, so none of its children can be reached
   * through this class.
   */
  @NonNull
  public final View includeLeaveInfoSource;

  /**
   * Same binding type as includeReceivePrivateLetter: two instances of one layout, told apart only
   * by the slot the subclass reads each from.
   */
  @NonNull
  public final LayoutKeqingDataOverviewBinding includePrivateLetterResponse;

  @NonNull
  public final LayoutKeqingDataOverviewBinding includeReceivePrivateLetter;

  @NonNull
  public final LayoutKeqingSendPrivateLetterBinding includeSendPrivateLetter;

  @NonNull
  public final View loading;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvAutoReachSource;

  @NonNull
  public final AppCompatTextView tvPrivateLetterResponse;

  @NonNull
  public final AppCompatTextView tvSendPrivateLetter;

  /**
   * _localFieldCount goes to the base class as the number of observed local fields; the subclass
   * passes 4, one per nested binding.
   */
  protected FragmentKeqingPrivateChatDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LanroRexDateFilterTitleBanner dftbDate,
      CommonEmptyViewInLayoutBinding icEmptyView, View includeLeaveInfoSource,
      LayoutKeqingDataOverviewBinding includePrivateLetterResponse,
      LayoutKeqingDataOverviewBinding includeReceivePrivateLetter,
      LayoutKeqingSendPrivateLetterBinding includeSendPrivateLetter, View loading,
      NestedScrollView nsvContent, SmartRefreshLayout refreshLayout,
      AppCompatTextView tvAutoReachSource, AppCompatTextView tvPrivateLetterResponse,
      AppCompatTextView tvSendPrivateLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dftbDate = dftbDate;
    this.icEmptyView = icEmptyView;
    this.includeLeaveInfoSource = includeLeaveInfoSource;
    this.includePrivateLetterResponse = includePrivateLetterResponse;
    this.includeReceivePrivateLetter = includeReceivePrivateLetter;
    this.includeSendPrivateLetter = includeSendPrivateLetter;
    this.loading = loading;
    this.nsvContent = nsvContent;
    this.refreshLayout = refreshLayout;
    this.tvAutoReachSource = tvAutoReachSource;
    this.tvPrivateLetterResponse = tvPrivateLetterResponse;
    this.tvSendPrivateLetter = tvSendPrivateLetter;
  }

  @NonNull
  public static FragmentKeqingPrivateChatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeqingPrivateChatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeqingPrivateChatDataBinding>inflateInternal(inflater, R.layout.fragment_keqing_private_chat_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeqingPrivateChatDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeqingPrivateChatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentKeqingPrivateChatDataBinding>inflateInternal(inflater, R.layout.fragment_keqing_private_chat_data, null, false, component);
  }

  public static FragmentKeqingPrivateChatDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingPrivateChatDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view of this layout that is already inflated instead of inflating a new one, and
    // casts the result to this type.
    return (FragmentKeqingPrivateChatDataBinding)bind(component, view, R.layout.fragment_keqing_private_chat_data);
  }
}

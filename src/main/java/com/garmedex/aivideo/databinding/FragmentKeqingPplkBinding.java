/*
 * Base type for the fragment_keqing_pplk layout, holding fourteen members as public final fields:
 * thirteen views and one nested binding for an included layout. The constructor stores each
 * argument exactly once. The static inflate and bind overloads produce instances from
 * fragment_keqing_pplk, and their component-free forms forward to
 * DataBindingUtil.getDefaultComponent().
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garmedex.aivideo.R;
import com.garmedex.college.contest.widget.MyHorizontalRecyclerView;
import com.garmedex.common.widget.LanroRexTitleBanner;

public abstract class FragmentKeqingPplkBinding extends ViewDataBinding {
  /**
   * A binding, not a View: its views are reached through its own fields, and its root through
   * getRoot().
   */
  public final LayoutKeqingDataOverviewBinding icKeqingPplkDataOverview;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  public final View icMarketingTool;

  /**
   * Shares the LinearLayout type with llDataContent, so the two are told apart only by argument
   * position.
   */
  public final LinearLayout llAllNotOpen;

  public final LinearLayout llDataContent;

  public final MyHorizontalRecyclerView recyclerviewTools;

  public final RecyclerView rvHighPotentialChat;

  public final LanroRexTitleBanner tbDataOverview;

  public final LanroRexTitleBanner tbHighPotentialChatBeReplied;

  public final LanroRexTitleBanner tbMarketingTool;

  public final AppCompatTextView tvHighPotentialChat;

  public final AppCompatTextView tvOpen;

  public final AppCompatTextView tvPrivateMessageSmartReply;

  public final AppCompatTextView tvTools;

  public final ViewPager2 viewPagerPplk;

  /**
   * Views are matched by position. Several parameters share a type: three LanroRexTitleBanner, four
   * AppCompatTextView and two LinearLayout. Reordering among them still compiles but binds the
   * wrong views.
   */
  protected FragmentKeqingPplkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutKeqingDataOverviewBinding icKeqingPplkDataOverview, View icMarketingTool,
      LinearLayout llAllNotOpen, LinearLayout llDataContent,
      MyHorizontalRecyclerView recyclerviewTools, RecyclerView rvHighPotentialChat,
      LanroRexTitleBanner tbDataOverview, LanroRexTitleBanner tbHighPotentialChatBeReplied,
      LanroRexTitleBanner tbMarketingTool, AppCompatTextView tvHighPotentialChat,
      AppCompatTextView tvOpen, AppCompatTextView tvPrivateMessageSmartReply,
      AppCompatTextView tvTools, ViewPager2 viewPagerPplk) {
    // _root becomes the view returned by getRoot() for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.icKeqingPplkDataOverview = icKeqingPplkDataOverview;
    this.icMarketingTool = icMarketingTool;
    this.llAllNotOpen = llAllNotOpen;
    this.llDataContent = llDataContent;
    this.recyclerviewTools = recyclerviewTools;
    this.rvHighPotentialChat = rvHighPotentialChat;
    this.tbDataOverview = tbDataOverview;
    this.tbHighPotentialChatBeReplied = tbHighPotentialChatBeReplied;
    this.tbMarketingTool = tbMarketingTool;
    this.tvHighPotentialChat = tvHighPotentialChat;
    this.tvOpen = tvOpen;
    this.tvPrivateMessageSmartReply = tvPrivateMessageSmartReply;
    this.tvTools = tvTools;
    this.viewPagerPplk = viewPagerPplk;
  }

  public static FragmentKeqingPplkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingPplkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates fragment_keqing_pplk under root. With attachToRoot false, root only lends layout
    // params and the view stays detached.
    return ViewDataBinding.<FragmentKeqingPplkBinding>inflateInternal(inflater, R.layout.fragment_keqing_pplk, root, attachToRoot, component);
  }

  public static FragmentKeqingPplkBinding inflate(LayoutInflater inflater) {
    // Forwards to the parentless form, so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingPplkBinding inflate(LayoutInflater inflater, Object component) {
    // Passes null and false, so nothing is attached and the caller decides where the root goes.
    return ViewDataBinding.<FragmentKeqingPplkBinding>inflateInternal(inflater, R.layout.fragment_keqing_pplk, null, false, component);
  }

  public static FragmentKeqingPplkBinding bind(View view) {
    // Uses the default component to wrap a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeqingPplkBinding bind(View view, Object component) {
    // The layout id picks the binding built for the view, and the cast narrows it to this type, so
    // the view should come from fragment_keqing_pplk.
    return (FragmentKeqingPplkBinding)bind(component, view, R.layout.fragment_keqing_pplk);
  }
}

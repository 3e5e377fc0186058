/*
 * Declares the live player layout binding: public final references to the layout's views,
 * protected bindable model fields, and static factories that inflate or bind that layout. The
 * constructor sets every view field once and passes the observable slot count to ViewDataBinding.
 * tvuLiveRoomAccount is itself a binding, for a nested layout. The ten model fields are read
 * through plain getters while their setters are abstract, so a concrete subclass decides how each
 * model is stored and applied. All factories end in ViewDataBinding.inflateInternal or bind with
 * R.layout.tvu_live_player_layout, using the default binding component unless one is passed.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.AccountBannerModel;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;
import com.bytedance.live.sdk.player.model.PageCenterAdModel;
import com.bytedance.live.sdk.player.model.PageHeaderAdModel;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.model.ShareModel;
import com.bytedance.live.sdk.player.view.CountDownBookView;
import com.bytedance.live.sdk.player.view.CustomViewPager;
import com.bytedance.live.sdk.player.view.LiveAnnouncementView;
import com.bytedance.live.sdk.player.view.SendCommentEditText;
import com.bytedance.live.sdk.player.view.SwitchLineView;
import com.bytedance.live.sdk.player.view.TVUAspectRatioCardView;
import com.bytedance.live.sdk.player.view.link.FloatingLinkVideoView;
import com.bytedance.live.sdk.player.view.link.RemoteLinkGroupView;

/**
 * The non-deprecated factories delegate to the deprecated component overloads; this annotation
 * silences the warnings those calls would raise.
 */
@SuppressWarnings("deprecation")
public abstract class TvuLivePlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomTvuMenuContainer;

  @NonNull
  public final SendCommentEditText commentEditText;

  @NonNull
  public final ViewPager commentPager;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final CountDownBookView countdownBookView;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final FrameLayout floatingContainer;

  @NonNull
  public final FloatingLinkVideoView floatingLinkVideoView;

  @NonNull
  public final FrameLayout headBar;

  @NonNull
  public final LinearLayout headContainer;

  @NonNull
  public final LinearLayout headTvuContainer;

  @NonNull
  public final RemoteLinkGroupView linkGroupView;

  @NonNull
  public final LiveAnnouncementView liveAnnouncementView;

  @NonNull
  public final TVUAspectRatioCardView livePlayerCardView;

  @NonNull
  public final FrameLayout livePlayerContainer;

  @NonNull
  public final LinearLayout midContainer;

  @NonNull
  public final LinearLayout midTvuContainer;

  @NonNull
  public final ImageView mobileBackImage;

  @NonNull
  public final CustomViewPager pageAds;

  @NonNull
  public final ImageView pageHeaderImage;

  @NonNull
  public final ImageView playerLoadingImg;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final SwitchLineView switchLineView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View tvuFloatingViewsContainer;

  /**
   * A nested binding rather than a view, so the included layout's own views and variables are
   * reached through this field.
   */
  @NonNull
  public final TvuPortraitAccountBinding tvuLiveRoomAccount;

  @Bindable
  protected FusionPlayerModel mPlayerModel;

  @Bindable
  protected SettingSpeedModel mSpeedModel;

  @Bindable
  protected SettingResolutionModel mResolutionModel;

  @Bindable
  protected MenuPagerModel mMenuPagerModel;

  @Bindable
  protected CommentModel mCommentModel;

  @Bindable
  protected PageCenterAdModel mPageCenterAdModel;

  @Bindable
  protected PageHeaderAdModel mPageHeaderAdModel;

  @Bindable
  protected AccountBannerModel mAccountBannerModel;

  @Bindable
  protected CustomSettings mCustomSettings;

  @Bindable
  protected ShareModel mShareModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots a subclass can
   * register models in; the views are stored exactly as passed, so a subclass must supply them in
   * this parameter order.
   */
  protected TvuLivePlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomTvuMenuContainer, SendCommentEditText commentEditText,
      ViewPager commentPager, LinearLayout contentContainer, CountDownBookView countdownBookView,
      ImageView exitBtn, FrameLayout floatingContainer, FloatingLinkVideoView floatingLinkVideoView,
      FrameLayout headBar, LinearLayout headContainer, LinearLayout headTvuContainer,
      RemoteLinkGroupView linkGroupView, LiveAnnouncementView liveAnnouncementView,
      TVUAspectRatioCardView livePlayerCardView, FrameLayout livePlayerContainer,
      LinearLayout midContainer, LinearLayout midTvuContainer, ImageView mobileBackImage,
      CustomViewPager pageAds, ImageView pageHeaderImage, ImageView playerLoadingImg,
      FrameLayout rootContainer, ImageView shareBtn, SwitchLineView switchLineView,
      View tvuFloatingViewsContainer, TvuPortraitAccountBinding tvuLiveRoomAccount) {
    // ViewDataBinding must be constructed first; the final view fields can only be assigned after
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTvuMenuContainer = bottomTvuMenuContainer;
    this.commentEditText = commentEditText;
    this.commentPager = commentPager;
    this.contentContainer = contentContainer;
    this.countdownBookView = countdownBookView;
    this.exitBtn = exitBtn;
    this.floatingContainer = floatingContainer;
    this.floatingLinkVideoView = floatingLinkVideoView;
    this.headBar = headBar;
    this.headContainer = headContainer;
    this.headTvuContainer = headTvuContainer;
    this.linkGroupView = linkGroupView;
    this.liveAnnouncementView = liveAnnouncementView;
    this.livePlayerCardView = livePlayerCardView;
    this.livePlayerContainer = livePlayerContainer;
    this.midContainer = midContainer;
    this.midTvuContainer = midTvuContainer;
    this.mobileBackImage = mobileBackImage;
    this.pageAds = pageAds;
    this.pageHeaderImage = pageHeaderImage;
    this.playerLoadingImg = playerLoadingImg;
    this.rootContainer = rootContainer;
    this.shareBtn = shareBtn;
    this.switchLineView = switchLineView;
    this.tvuFloatingViewsContainer = tvuFloatingViewsContainer;
    this.tvuLiveRoomAccount = tvuLiveRoomAccount;
  }

  /**
   * Implemented by the concrete binding; the getter below returns mPlayerModel as is, which is
   * null until something assigns it.
   */
  public abstract void setPlayerModel(@Nullable FusionPlayerModel playerModel);

  public FusionPlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  /**
   * Same abstract setter and plain getter pattern as the player model pair.
   */
  public abstract void setSpeedModel(@Nullable SettingSpeedModel speedModel);

  public SettingSpeedModel getSpeedModel() {
    return mSpeedModel;
  }

  public abstract void setResolutionModel(@Nullable SettingResolutionModel resolutionModel);

  public SettingResolutionModel getResolutionModel() {
    return mResolutionModel;
  }

  public abstract void setMenuPagerModel(@Nullable MenuPagerModel menuPagerModel);

  public MenuPagerModel getMenuPagerModel() {
    return mMenuPagerModel;
  }

  /**
   * The getter returns whatever the subclass last stored in mCommentModel, or null.
   */
  public abstract void setCommentModel(@Nullable CommentModel commentModel);

  public CommentModel getCommentModel() {
    return mCommentModel;
  }

  public abstract void setPageCenterAdModel(@Nullable PageCenterAdModel pageCenterAdModel);

  public PageCenterAdModel getPageCenterAdModel() {
    return mPageCenterAdModel;
  }

  public abstract void setPageHeaderAdModel(@Nullable PageHeaderAdModel pageHeaderAdModel);

  public PageHeaderAdModel getPageHeaderAdModel() {
    return mPageHeaderAdModel;
  }

  public abstract void setAccountBannerModel(@Nullable AccountBannerModel accountBannerModel);

  public AccountBannerModel getAccountBannerModel() {
    return mAccountBannerModel;
  }

  /**
   * Same pattern; the getter returns mCustomSettings unchanged, null before any assignment.
   */
  public abstract void setCustomSettings(@Nullable CustomSettings customSettings);

  public CustomSettings getCustomSettings() {
    return mCustomSettings;
  }

  /**
   * Last setter and getter pair; like the others, nothing here checks or copies the model.
   */
  public abstract void setShareModel(@Nullable ShareModel shareModel);

  public ShareModel getShareModel() {
    return mShareModel;
  }

  /**
   * Inflates without a parent: root null and attachToRoot false, so the returned binding's root
   * view is detached and gets no parent layout params.
   */
  @NonNull
  public static TvuLivePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the single-argument form but with a caller-chosen binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static TvuLivePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvuLivePlayerLayoutBinding>inflateInternal(inflater, R.layout.tvu_live_player_layout, null, false, component);
  }

  /**
   * The root supplies layout params and, when attachToRoot is true, also receives the inflated
   * view, as with LayoutInflater.inflate.
   */
  @NonNull
  @Deprecated
  public static TvuLivePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvuLivePlayerLayoutBinding>inflateInternal(inflater, R.layout.tvu_live_player_layout, root, attachToRoot, component);
  }

  /**
   * Unlike its siblings it carries no NonNull annotation, though it returns the same
   * inflateInternal result as the deprecated overload it calls.
   */
  public static TvuLivePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view instead of inflating a new one, treating it as the root of
   * tvu_live_player_layout.
   */
  @NonNull
  public static TvuLivePlayerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvuLivePlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (TvuLivePlayerLayoutBinding)bind(component, view, R.layout.tvu_live_player_layout);
  }
}

/*
 * Declares the typed handle for the portrait live-room screen. Public final fields give direct
 * access to that layout's views, and protected bindable fields hold the speed, player, custom
 * setting, account banner, comment, language, share and page objects. Concrete subclasses
 * implement the abstract setters and decide how each object reaches the views, while each getter
 * just returns its field. The static inflate and bind methods are the entry points; every overload
 * uses R.layout.tvu_portrait_live_room_layout, and those without a component argument pass
 * DataBindingUtil's default component.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;

@SuppressWarnings("unchecked")
public abstract class TvuPortraitLiveRoomLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never changes afterwards, so callers
     * can hold these references for the binding's lifetime.
     */
    @NonNull
    public final com.bytedance.live.sdk.player.view.SendCommentEditText commentEditText;
    @NonNull
    public final com.bytedance.live.sdk.player.view.CountDownBookView countdownBookView;
    @NonNull
    public final android.widget.LinearLayout endPositionTopBar;
    @NonNull
    public final android.widget.ImageView exitBtn;
    @NonNull
    public final com.bytedance.live.sdk.player.view.link.FloatingLinkVideoView floatingLinkVideoView;
    @NonNull
    public final android.widget.ImageView imageTextCardBtn;
    @NonNull
    public final androidx.cardview.widget.CardView imageTextCardBtnLayout;
    @NonNull
    public final android.widget.ImageView imageTextMenuBtn;
    @NonNull
    public final androidx.cardview.widget.CardView imageTextMenuBtnLayout;
    @NonNull
    public final androidx.cardview.widget.CardView moreFunctionBtn;
    /**
     * This field is typed only as View, so code needing a more specific type must cast it.
     */
    @NonNull
    public final android.view.View playerControlStubView;
    @NonNull
    public final android.widget.ImageView portraitBgImage;
    @NonNull
    public final android.widget.LinearLayout portraitBottomBar;
    @NonNull
    public final android.widget.LinearLayout portraitBottomLayout;
    @NonNull
    public final com.bytedance.live.sdk.player.view.PortraitCenterAdPageView portraitCenterAdPage;
    @NonNull
    public final com.bytedance.live.sdk.player.view.PortraitCommentListView portraitCommentList;
    /**
     * Unlike its neighbours, this field holds a child binding object rather than a view. The
     * account area's own views and variables are reached through it.
     */
    @NonNull
    public final com.bytedance.live.sdk.databinding.TvuPortraitAccountBinding portraitLiveRoomAccount;
    @NonNull
    public final android.widget.RelativeLayout portraitTopBar;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.ImageView shareBtn;
    @NonNull
    public final android.widget.ImageView shoppingCardMenuBtn;
    @NonNull
    public final androidx.cardview.widget.CardView shoppingCardMenuBtnLayout;
    @NonNull
    public final android.widget.LinearLayout startPositionTopBar;
    @NonNull
    public final com.bytedance.live.sdk.player.view.SwitchLineView switchLineView;
    @NonNull
    public final android.widget.FrameLayout thumbContainerFramelayout;
    @NonNull
    public final android.widget.FrameLayout topBarBg;
    @NonNull
    public final android.widget.ImageView transitionPageIv;
    /**
     * This is another field typed only as View rather than a concrete widget class.
     */
    @NonNull
    public final android.view.View tvuFloatingViewsContainer;
    @NonNull
    public final com.bytedance.live.sdk.player.logic.thumb.ThumbFrameLayout tvuPortraitThumbFramelayout;
    /**
     * These eight protected fields hold the bound variables. Each one is null until something
     * assigns it, and its getter returns it as stored, with no copy and no rebind.
     */
    @Bindable
    protected com.bytedance.live.sdk.player.model.SettingSpeedModel mSpeedModel;
    @Bindable
    protected com.bytedance.live.sdk.player.model.FusionPlayerModel mPlayerModel;
    @Bindable
    protected com.bytedance.live.sdk.player.CustomSettings mCustomSetting;
    @Bindable
    protected com.bytedance.live.sdk.player.model.AccountBannerModel mAccountBannerModel;
    @Bindable
    protected com.bytedance.live.sdk.player.model.PortraitCommentModel mCommentModel;
    @Bindable
    protected com.bytedance.live.sdk.player.model.LanguageModel mLanguageModel;
    @Bindable
    protected com.bytedance.live.sdk.player.model.ShareModel mShareModel;
    @Bindable
    protected com.bytedance.live.sdk.player.model.PortraitPageModel mPageModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * The view arguments are stored by position into fields of the same name, so two same-typed
     * views passed in swapped order would still compile but wire the wrong views.
     */
    protected TvuPortraitLiveRoomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.bytedance.live.sdk.player.view.SendCommentEditText commentEditText,
        com.bytedance.live.sdk.player.view.CountDownBookView countdownBookView,
        android.widget.LinearLayout endPositionTopBar,
        android.widget.ImageView exitBtn,
        com.bytedance.live.sdk.player.view.link.FloatingLinkVideoView floatingLinkVideoView,
        android.widget.ImageView imageTextCardBtn,
        androidx.cardview.widget.CardView imageTextCardBtnLayout,
        android.widget.ImageView imageTextMenuBtn,
        androidx.cardview.widget.CardView imageTextMenuBtnLayout,
        androidx.cardview.widget.CardView moreFunctionBtn,
        android.view.View playerControlStubView,
        android.widget.ImageView portraitBgImage,
        android.widget.LinearLayout portraitBottomBar,
        android.widget.LinearLayout portraitBottomLayout,
        com.bytedance.live.sdk.player.view.PortraitCenterAdPageView portraitCenterAdPage,
        com.bytedance.live.sdk.player.view.PortraitCommentListView portraitCommentList,
        com.bytedance.live.sdk.databinding.TvuPortraitAccountBinding portraitLiveRoomAccount,
        android.widget.RelativeLayout portraitTopBar,
        android.widget.FrameLayout rootLayout,
        android.widget.ImageView shareBtn,
        android.widget.ImageView shoppingCardMenuBtn,
        androidx.cardview.widget.CardView shoppingCardMenuBtnLayout,
        android.widget.LinearLayout startPositionTopBar,
        com.bytedance.live.sdk.player.view.SwitchLineView switchLineView,
        android.widget.FrameLayout thumbContainerFramelayout,
        android.widget.FrameLayout topBarBg,
        android.widget.ImageView transitionPageIv,
        android.view.View tvuFloatingViewsContainer,
        com.bytedance.live.sdk.player.logic.thumb.ThumbFrameLayout tvuPortraitThumbFramelayout
    ) {
        // The base constructor runs before any view field below is assigned, so it cannot reach
        // them.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentEditText = commentEditText;
        this.countdownBookView = countdownBookView;
        this.endPositionTopBar = endPositionTopBar;
        this.exitBtn = exitBtn;
        this.floatingLinkVideoView = floatingLinkVideoView;
        this.imageTextCardBtn = imageTextCardBtn;
        this.imageTextCardBtnLayout = imageTextCardBtnLayout;
        this.imageTextMenuBtn = imageTextMenuBtn;
        this.imageTextMenuBtnLayout = imageTextMenuBtnLayout;
        this.moreFunctionBtn = moreFunctionBtn;
        this.playerControlStubView = playerControlStubView;
        this.portraitBgImage = portraitBgImage;
        this.portraitBottomBar = portraitBottomBar;
        this.portraitBottomLayout = portraitBottomLayout;
        this.portraitCenterAdPage = portraitCenterAdPage;
        this.portraitCommentList = portraitCommentList;
        this.portraitLiveRoomAccount = portraitLiveRoomAccount;
        this.portraitTopBar = portraitTopBar;
        this.rootLayout = rootLayout;
        this.shareBtn = shareBtn;
        this.shoppingCardMenuBtn = shoppingCardMenuBtn;
        this.shoppingCardMenuBtnLayout = shoppingCardMenuBtnLayout;
        this.startPositionTopBar = startPositionTopBar;
        this.switchLineView = switchLineView;
        this.thumbContainerFramelayout = thumbContainerFramelayout;
        this.topBarBg = topBarBg;
        this.transitionPageIv = transitionPageIv;
        this.tvuFloatingViewsContainer = tvuFloatingViewsContainer;
        this.tvuPortraitThumbFramelayout = tvuPortraitThumbFramelayout;
    }

    /**
     * The method is abstract, so whether a new speed model refreshes views at once or on a later
     * pass is decided by the subclass, not here.
     */
    public abstract void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel speedModel);
    /**
     * The field is returned directly, so the value is whatever was last stored, or null if nothing
     * was.
     */
    @Nullable
    public com.bytedance.live.sdk.player.model.SettingSpeedModel getSpeedModel() {
        return mSpeedModel;
    }
    /**
     * Like the other setters, this is declared without a body; the getter next to it only mirrors
     * the protected field.
     */
    public abstract void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }
    /**
     * CustomSettings comes from the player package rather than the model package, unlike the other
     * bound variables.
     */
    public abstract void setCustomSetting(@Nullable com.bytedance.live.sdk.player.CustomSettings customSetting);
    @Nullable
    public com.bytedance.live.sdk.player.CustomSettings getCustomSetting() {
        return mCustomSetting;
    }
    public abstract void setAccountBannerModel(@Nullable com.bytedance.live.sdk.player.model.AccountBannerModel accountBannerModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.AccountBannerModel getAccountBannerModel() {
        return mAccountBannerModel;
    }
    public abstract void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.PortraitCommentModel commentModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.PortraitCommentModel getCommentModel() {
        return mCommentModel;
    }
    public abstract void setLanguageModel(@Nullable com.bytedance.live.sdk.player.model.LanguageModel languageModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.LanguageModel getLanguageModel() {
        return mLanguageModel;
    }
    public abstract void setShareModel(@Nullable com.bytedance.live.sdk.player.model.ShareModel shareModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.ShareModel getShareModel() {
        return mShareModel;
    }
    /**
     * The page model is the last of the eight variables, and it follows the same abstract-setter
     * and plain-getter pattern.
     */
    public abstract void setPageModel(@Nullable com.bytedance.live.sdk.player.model.PortraitPageModel pageModel);
    @Nullable
    public com.bytedance.live.sdk.player.model.PortraitPageModel getPageModel() {
        return mPageModel;
    }

    /**
     * The default component is supplied here. Root may be null, and when attachToRoot is true the
     * inflated tree is also added to root, as with LayoutInflater.
     */
    @NonNull
    public static TvuPortraitLiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitLiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the same layout id, and the result is returned
        // typed as this class.
        return ViewDataBinding.<TvuPortraitLiveRoomLayoutBinding>inflateInternal(inflater, R.layout.tvu_portrait_live_room_layout, root, attachToRoot, component);
    }
    @NonNull
    public static TvuPortraitLiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TvuPortraitLiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attach flag make this the component-taking twin of the
        // one-argument overload.
        return ViewDataBinding.<TvuPortraitLiveRoomLayoutBinding>inflateInternal(inflater, R.layout.tvu_portrait_live_room_layout, null, false, component);
    }
    /**
     * This wraps a view already inflated from this layout instead of inflating it again, using the
     * default component.
     */
    public static TvuPortraitLiveRoomLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TvuPortraitLiveRoomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class, so a non-null binding of another type would throw
        // ClassCastException.
        return (TvuPortraitLiveRoomLayoutBinding)bind(component, view, R.layout.tvu_portrait_live_room_layout);
    }
}

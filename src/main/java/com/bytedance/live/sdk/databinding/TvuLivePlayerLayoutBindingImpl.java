/*
 * Keeps the views of a live player screen in step with up to ten model objects and one included
 * account layout. Each setter stores its model, subscribes to its changes under a small local id,
 * sets one bit in the shared mDirtyFlags word and asks for a rebind. Property changes then arrive
 * through onFieldChange, which sets a finer bit per property. executeBindings later takes and
 * clears that word under the object lock and reads only the properties whose bits, or the
 * invalidate-all bit, are set. It pushes them into views through static adapter methods and into
 * the included binding, whose own pass it runs last.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;

/**
 * Views are tied to fields purely by slot position in the mapped array, so the two static tables,
 * the super call and the private view fields must agree on every index; shifting one slot silently
 * binds a value to the wrong view or fails a cast.
 */
public class TvuLivePlayerLayoutBindingImpl extends TvuLivePlayerLayoutBinding  {

    /**
     * Tells mapBindings which included layouts exist: one include, the account layout, nested
     * inside the view at slot 3, whose binding object lands in slot 19.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag, each paired with the slot it fills
     * in the mapped array: slots 18 and 20 to 30. None of these gets a value pushed in
     * executeBindings, and the constructor leaves their tags alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-one slots covers indices 0 to 30, and 30 is the highest slot used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The three arrays are parallel, one entry per include under parent slot 3: the include's
        // layout tag name, the slot for its binding, and its layout resource.
        sIncludes.setIncludes(3, 
            new String[] {"tvu_portrait_account"},
            new int[] {19},
            new int[] {com.bytedance.live.sdk.R.layout.tvu_portrait_account});
        // Keyed by view id and valued by slot; mapBindings stores each view it finds with one of
        // these ids at the paired slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.tvu_floating_views_container, 18);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.content_container, 20);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.head_container, 21);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.live_player_card_view, 22);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.link_group_view, 23);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.mid_container, 24);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.mid_tvu_container, 25);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.live_announcement_view, 26);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.bottom_tvu_menu_container, 27);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.switch_line_view, 28);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.floating_link_video_view, 29);
        sViewsWithIds.put(com.bytedance.live.sdk.R.id.player_loading_img, 30);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView12;
    /**
     * Slot 13 receives the menu page entries through commentPages. Slot 12, the horizontal
     * scroller just above it, gets the tab background drawable and the current menu index.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Slot 14 is coloured with menuFlowingTagColor and told the selected page index, both through
     * CommentBindingAdapter.
     */
    @NonNull
    private final android.view.View mboundView14;
    /**
     * Slot 6 shows the room name taken from playerModel.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Slot 8 and the account banner share one rule: when forceGone is false exactly one of them is
     * VISIBLE, chosen by businessAccountEnable, and when forceGone is true both are GONE.
     */
    @NonNull
    private final android.view.View mboundView8;
    // variables
    private OnClickListenerImpl mPageHeaderAdModelOnPageHeaderAdClickAndroidViewViewOnClickListener;

    /**
     * Public entry point: mapBindings walks the inflated root once, filling a 31-slot array from
     * view tags, sIncludes and sViewsWithIds. The private constructor then takes every view from
     * that array.
     */
    public TvuLivePlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed up is the number of observable local field ids, 0 to 10, matching the cases in
     * onFieldChange. The remaining arguments hand each slot to the base class in its field order.
     * Slot 19 arrives as the account layout's binding object rather than a plain view.
     */
    private TvuLivePlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[27]
            , (com.bytedance.live.sdk.player.view.SendCommentEditText) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (com.bytedance.live.sdk.player.view.CountDownBookView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[16]
            , (com.bytedance.live.sdk.player.view.link.FloatingLinkVideoView) bindings[29]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (com.bytedance.live.sdk.player.view.link.RemoteLinkGroupView) bindings[23]
            , (com.bytedance.live.sdk.player.view.LiveAnnouncementView) bindings[26]
            , (com.bytedance.live.sdk.player.view.TVUAspectRatioCardView) bindings[22]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (com.bytedance.live.sdk.player.view.CustomViewPager) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (com.bytedance.live.sdk.player.view.SwitchLineView) bindings[28]
            , (android.view.View) bindings[18]
            , (com.bytedance.live.sdk.databinding.TvuPortraitAccountBinding) bindings[19]
            );
        // Views found by their binding tag have the tag cleared once mapped, so the marker used to
        // locate them does not linger as view state.
        this.commentEditText.setTag(null);
        this.commentPager.setTag(null);
        this.countdownBookView.setTag(null);
        this.exitBtn.setTag(null);
        this.floatingContainer.setTag(null);
        this.headBar.setTag(null);
        this.headTvuContainer.setTag(null);
        this.livePlayerContainer.setTag(null);
        // These five bound views have no field in the base class, so they are cast out of the
        // array here and kept privately; their casts must match the view types at those slots.
        this.mboundView12 = (android.widget.HorizontalScrollView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mobileBackImage.setTag(null);
        this.pageAds.setTag(null);
        this.pageHeaderImage.setTag(null);
        this.rootContainer.setTag(null);
        this.shareBtn.setTag(null);
        // Marks this binding as the container of the included account binding, so that child is
        // bound through this one rather than on its own.
        setContainedBinding(this.tvuLiveRoomAccount);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Runs last, so every view and the child binding exist before the first full bind is
        // scheduled. It also replaces the all-ones starting value of mDirtyFlags with the single
        // invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR: any finer bits already pending are dropped, since
            // bit 41 already covers them.
            mDirtyFlags = 0x20000000000L;
        }
        // The child is invalidated as well, so its views are fully rebound on the same pass
        // through executeBindingsOn.
        tvuLiveRoomAccount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tvuLiveRoomAccount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else if (BR.shareModel == variableId) {
            setShareModel((com.bytedance.live.sdk.player.model.ShareModel) variable);
        }
        else if (BR.playerModel == variableId) {
            setPlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) variable);
        }
        else if (BR.accountBannerModel == variableId) {
            setAccountBannerModel((com.bytedance.live.sdk.player.model.AccountBannerModel) variable);
        }
        else if (BR.speedModel == variableId) {
            setSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) variable);
        }
        else if (BR.pageCenterAdModel == variableId) {
            setPageCenterAdModel((com.bytedance.live.sdk.player.model.PageCenterAdModel) variable);
        }
        else if (BR.resolutionModel == variableId) {
            setResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) variable);
        }
        else if (BR.menuPagerModel == variableId) {
            setMenuPagerModel((com.bytedance.live.sdk.player.model.MenuPagerModel) variable);
        }
        else if (BR.pageHeaderAdModel == variableId) {
            setPageHeaderAdModel((com.bytedance.live.sdk.player.model.PageHeaderAdModel) variable);
        }
        else {
            // Ids this layout does not declare report false, so the caller can tell the variable
            // was not applied here.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * customSettings owns local id 0 and dirty bit 0x1. updateRegistration moves the change
     * observer from any previous settings object to this one, so notifications from the old object
     * stop reaching onFieldChange. Bit 0x1 appears in every customSettings mask, so a new object
     * refreshes all the views that depend on it.
     */
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable itself changed; this is separate from
        // the view update requested next.
        notifyPropertyChanged(BR.customSettings);
        // Schedules executeBindings. Setters called back to back only OR bits into mDirtyFlags, so
        // the bits accumulate until the pass runs.
        super.requestRebind();
    }
    /**
     * Local id 1, bit 0x2. This bit drives the hint of commentEditText and also the commentPages
     * call, which takes commentModel as an argument.
     */
    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommentModel) {
        updateRegistration(1, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }
    /**
     * Local id 2, bit 0x4; only the share button's visibility depends on it.
     */
    public void setShareModel(@Nullable com.bytedance.live.sdk.player.model.ShareModel ShareModel) {
        updateRegistration(2, ShareModel);
        this.mShareModel = ShareModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shareModel);
        super.requestRebind();
    }
    /**
     * Local id 3, bit 0x8. It rereads every playerModel property, affecting the countdown view,
     * root background colour, room name, back image and its visibility, and the full-screen
     * container.
     */
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        updateRegistration(3, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }
    /**
     * Local id 4, bit 0x10. It drives the visibility of slot 8 and of the account banner, and the
     * object is also handed to the included binding.
     */
    public void setAccountBannerModel(@Nullable com.bytedance.live.sdk.player.model.AccountBannerModel AccountBannerModel) {
        updateRegistration(4, AccountBannerModel);
        this.mAccountBannerModel = AccountBannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.accountBannerModel);
        super.requestRebind();
    }
    public void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel) {
        this.mSpeedModel = SpeedModel;
    }
    /**
     * Local id 6, bit 0x40; it controls the visibility of pageAds.
     */
    public void setPageCenterAdModel(@Nullable com.bytedance.live.sdk.player.model.PageCenterAdModel PageCenterAdModel) {
        updateRegistration(6, PageCenterAdModel);
        this.mPageCenterAdModel = PageCenterAdModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.pageCenterAdModel);
        super.requestRebind();
    }
    public void setResolutionModel(@Nullable com.bytedance.live.sdk.player.model.SettingResolutionModel ResolutionModel) {
        this.mResolutionModel = ResolutionModel;
    }
    /**
     * Local id 8, bit 0x100. It rereads every menu and pager property, and shares the menuNames
     * mask with commentModel because commentPages takes both models.
     */
    public void setMenuPagerModel(@Nullable com.bytedance.live.sdk.player.model.MenuPagerModel MenuPagerModel) {
        updateRegistration(8, MenuPagerModel);
        this.mMenuPagerModel = MenuPagerModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.menuPagerModel);
        super.requestRebind();
    }
    /**
     * Local id 10, bit 0x400; id 9 belongs to the included account binding in onFieldChange. Bit
     * 0x400 covers the header image URL, its visibility and its click listener.
     */
    public void setPageHeaderAdModel(@Nullable com.bytedance.live.sdk.player.model.PageHeaderAdModel PageHeaderAdModel) {
        updateRegistration(10, PageHeaderAdModel);
        this.mPageHeaderAdModel = PageHeaderAdModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.pageHeaderAdModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tvuLiveRoomAccount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
            case 2 :
                return onChangeShareModel((com.bytedance.live.sdk.player.model.ShareModel) object, fieldId);
            case 3 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
            case 4 :
                return onChangeAccountBannerModel((com.bytedance.live.sdk.player.model.AccountBannerModel) object, fieldId);
            case 5 :
                return onChangeSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) object, fieldId);
            case 6 :
                return onChangePageCenterAdModel((com.bytedance.live.sdk.player.model.PageCenterAdModel) object, fieldId);
            case 7 :
                return onChangeResolutionModel((com.bytedance.live.sdk.player.model.SettingResolutionModel) object, fieldId);
            case 8 :
                return onChangeMenuPagerModel((com.bytedance.live.sdk.player.model.MenuPagerModel) object, fieldId);
            // Id 9 is the included account binding, so changes to it arrive here as a
            // whole-binding change.
            case 9 :
                return onChangeTvuLiveRoomAccount((com.bytedance.live.sdk.databinding.TvuPortraitAccountBinding) object, fieldId);
            case 10 :
                return onChangePageHeaderAdModel((com.bytedance.live.sdk.player.model.PageHeaderAdModel) object, fieldId);
        }
        // Unknown local ids report no change, so no rebind follows.
        return false;
    }
    /**
     * BR._all means the whole object changed and maps to the model bit 0x1. Each listed property
     * maps to its own bit. For example, a change to exitRoomIcon sets 0x800, which only the exit
     * icon mask 0x20000000801 tests, so only exitBtn is touched on the next pass. Properties not
     * listed return false and trigger nothing.
     */
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.exitRoomIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.shareIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.pageCenterAdRatio) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.menuFlowingTagColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * hintText sets 0x8000, which limits the next pass to reading the hint and calling setHint.
     */
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.CommentModel CommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hintText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * enableShare sets 0x10000, which is tested only by mask 0x20000010004 guarding the share
     * button's visibility.
     */
    private boolean onChangeShareModel(com.bytedance.live.sdk.player.model.ShareModel ShareModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.enableShare) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property has its own bit, from 0x20000 up to 0x8000000. The six countdown inputs,
     * countDownEnable through vid on bits 22 to 27, share mask 0x2000fc00008. A change to any one
     * of them rereads all six and calls countDownBook once.
     */
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.mobileBackImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.mobileBackImageEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.landScape) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.countDownEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.countDownTimeUnits) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.reservationEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.vid) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * businessAccountEnable (0x10000000) and forceGone (0x20000000) both fall inside mask
     * 0x20030000010. A change to either recomputes both visibility results together, because each
     * result depends on both flags.
     */
    private boolean onChangeAccountBannerModel(com.bytedance.live.sdk.player.model.AccountBannerModel AccountBannerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.businessAccountEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.forceGone) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedModel(com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * pageAdvertisementEnable sets 0x40000000, which is tested only by the pageAds visibility
     * mask.
     */
    private boolean onChangePageCenterAdModel(com.bytedance.live.sdk.player.model.PageCenterAdModel PageCenterAdModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.pageAdvertisementEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResolutionModel(com.bytedance.live.sdk.player.model.SettingResolutionModel ResolutionModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * currentPageIdx (0x80000000) updates the selected index in three views, and menuNames
     * (0x100000000) rebuilds the page entries. The five list and flag properties on bits 33 to 35,
     * 37 and 38 share mask 0x26e00000100 because commentViewPager takes all five. pagerListener
     * (0x1000000000) only replaces the pager's listener.
     */
    private boolean onChangeMenuPagerModel(com.bytedance.live.sdk.player.model.MenuPagerModel MenuPagerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.currentPageIdx) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == BR.menuNames) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == BR.commentPageMenuTypes) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == BR.hotListEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == BR.imageTextItemModels) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == BR.pagerListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == BR.richTexts) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == BR.shoppingCardTabModels) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-binding change of the included layout is recognised, and it is marked with bit
     * 0x200.
     */
    private boolean onChangeTvuLiveRoomAccount(com.bytedance.live.sdk.databinding.TvuPortraitAccountBinding TvuLiveRoomAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * headerImageUrl (0x8000000000) reloads the image, and headerImageEnable (0x10000000000)
     * changes only its visibility. The click listener is rebuilt only on a whole-object change or
     * invalidate-all, under mask 0x20000000400.
     */
    private boolean onChangePageHeaderAdModel(com.bytedance.live.sdk.player.model.PageHeaderAdModel PageHeaderAdModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.headerImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == BR.headerImageEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits that cause another pass; those bits are not wiped out by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is copied to a local once, so the whole pass works from one set of references
        // even if a setter swaps a model meanwhile.
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        com.bytedance.live.sdk.player.model.CommentModel commentModel = mCommentModel;
        com.bytedance.live.sdk.player.model.ShareModel shareModel = mShareModel;
        boolean shareModelEnableShare = false;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        com.bytedance.live.sdk.player.model.AccountBannerModel accountBannerModel = mAccountBannerModel;
        boolean accountBannerModelBusinessAccountEnable = false;
        com.bytedance.live.sdk.player.model.PageCenterAdModel pageCenterAdModel = mPageCenterAdModel;
        com.bytedance.live.sdk.player.model.MenuPagerModel menuPagerModel = mMenuPagerModel;
        com.bytedance.live.sdk.player.model.PageHeaderAdModel pageHeaderAdModel = mPageHeaderAdModel;

        // Locals start at Java defaults (0, false, null), and when a model is null that default is
        // what the views receive. For example, a null playerModel gives countDownBook a start time
        // of 0 and a null vid.
        long playerModelStartTime = 0;
        java.lang.String commentModelHintText = null;
        android.graphics.drawable.Drawable customSettingsMenuTabBackgroundDrawable = null;
        int pageCenterAdModelPageAdvertisementEnableViewVISIBLEViewGONE = 0;
        boolean menuPagerModelHotListEnabled = false;
        java.util.List<com.bytedance.live.sdk.player.model.ImageTextItemModel> menuPagerModelImageTextItemModels = null;
        boolean AccountBannerModelForceGone1 = false;
        boolean accountBannerModelForceGone = false;
        java.util.List<com.bytedance.live.sdk.player.model.RichTextModel> menuPagerModelRichTexts = null;
        int accountBannerModelBusinessAccountEnableAccountBannerModelForceGoneBooleanFalseViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable customSettingsExitRoomIcon = null;
        android.graphics.drawable.Drawable customSettingsShareIcon = null;
        java.lang.String playerModelCountDownTimeUnits = null;
        boolean playerModelCountDownEnable = false;
        int accountBannerModelBusinessAccountEnableBooleanTrueAccountBannerModelForceGoneViewGONEViewVISIBLE = 0;
        int playerModelBackgroundColor = 0;
        int playerModelMobileBackImageEnableViewVISIBLEViewGONE = 0;
        boolean customSettingsLandScapeExitIconPosition = false;
        boolean pageHeaderAdModelHeaderImageEnable = false;
        boolean playerModelMobileBackImageEnable = false;
        int customSettingsMenuViewpagerBackgroundColor = 0;
        java.lang.String pageHeaderAdModelHeaderImageUrl = null;
        int menuPagerModelCurrentPageIdx = 0;
        com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus playerModelStatus = null;
        boolean playerModelReservationEnable = false;
        int customSettingsMenuFlowingTagColor = 0;
        boolean playerModelLandScape = false;
        java.lang.String playerModelMobileBackImage = null;
        int shareModelEnableShareViewVISIBLEViewGONE = 0;
        java.lang.String playerModelVid = null;
        java.util.List<java.lang.String> menuPagerModelMenuNames = null;
        float customSettingsPageCenterAdRatio = 0;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener menuPagerModelPagerListener = null;
        android.view.View.OnClickListener pageHeaderAdModelOnPageHeaderAdClickAndroidViewViewOnClickListener = null;
        java.util.List<java.lang.Integer> menuPagerModelCommentPageMenuTypes = null;
        java.util.List<com.bytedance.live.sdk.player.model.ShoppingCardTabModel> menuPagerModelShoppingCardTabModels = null;
        java.lang.String playerModelName = null;
        boolean pageCenterAdModelPageAdvertisementEnable = false;

        // 0x20000007801 is the union of the customSettings masks below: bit 0x1, the four property
        // bits 0x800 to 0x4000, and invalidate-all. Each inner check narrows to what it needs; for
        // example, flags equal to 0x1000 read only shareIcon.
        if (((dirtyFlags & 0x20000007801L) != 0)) {

                // The menu tab background, exit icon position and pager background have no
                // property bits of their own. They are reread only when the whole settings object
                // changes or on invalidate-all.
                if ((dirtyFlags & 0x20000000001L) != 0) {
                        if (customSettings != null) {
                            // read customSettings.menuTabBackgroundDrawable
                            customSettingsMenuTabBackgroundDrawable = customSettings.getMenuTabBackgroundDrawable();
                            // read customSettings.landScapeExitIconPosition
                            customSettingsLandScapeExitIconPosition = customSettings.isLandScapeExitIconPosition();
                            // read customSettings.menuViewpagerBackgroundColor
                            customSettingsMenuViewpagerBackgroundColor = customSettings.getMenuViewpagerBackgroundColor();
                        }
                }
                if ((dirtyFlags & 0x20000000801L) != 0) {
                        if (customSettings != null) {
                            // read customSettings.exitRoomIcon
                            customSettingsExitRoomIcon = customSettings.getExitRoomIcon();
                        }
                }
                if ((dirtyFlags & 0x20000004001L) != 0) {
                        if (customSettings != null) {
                            // read customSettings.menuFlowingTagColor
                            customSettingsMenuFlowingTagColor = customSettings.getMenuFlowingTagColor();
                        }
                }
                if ((dirtyFlags & 0x20000002001L) != 0) {
                        if (customSettings != null) {
                            // read customSettings.pageCenterAdRatio
                            customSettingsPageCenterAdRatio = customSettings.getPageCenterAdRatio();
                        }
                }
                if ((dirtyFlags & 0x20000001001L) != 0) {
                        if (customSettings != null) {
                            // read customSettings.shareIcon
                            customSettingsShareIcon = customSettings.getShareIcon();
                        }
                }
        }
        // The second mask is a subset of the first, so the hint is read exactly when commentModel,
        // its hintText bit or invalidate-all is dirty. A change limited to menuPagerModel does not
        // reread it.
        if ((((dirtyFlags & 0x20100008102L) != 0)) && (((dirtyFlags & 0x20000008002L) != 0))) {

                    if (commentModel != null) {
                        // read commentModel.hintText
                        commentModelHintText = commentModel.getHintText();
                    }
        }
        // enableShare maps straight to VISIBLE or GONE. With shareModel null it stays false, so
        // the share button ends up GONE.
        if ((dirtyFlags & 0x20000010004L) != 0) {

                    if (shareModel != null) {
                        // read shareModel.enableShare
                        shareModelEnableShare = shareModel.isEnableShare();
                    }
                if((dirtyFlags & 0x20000010004L) != 0) {
                    if(shareModelEnableShare) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }


                    // read shareModel.enableShare ? View.VISIBLE : View.GONE
                    shareModelEnableShareViewVISIBLEViewGONE = ((shareModelEnableShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x2000ffe0008 unions the playerModel bit 0x8 with its eleven property bits (17 to 27)
        // and invalidate-all. Each inner check then reads only the properties tied to one view.
        if (((dirtyFlags & 0x2000ffe0008L) != 0)) {

                // Six properties feed the single countDownBook call, so a change to any one of
                // them rereads all six and passes a complete set.
                if ((dirtyFlags & 0x2000fc00008L) != 0) {
                        if (playerModel != null) {
                            // read playerModel.startTime
                            playerModelStartTime = playerModel.getStartTime();
                            // read playerModel.reservationEnable
                            playerModelReservationEnable = playerModel.isReservationEnable();
                            // read playerModel.status
                            playerModelStatus = playerModel.getStatus();
                            // read playerModel.vid
                            playerModelVid = playerModel.getVid();
                            // read playerModel.countDownEnable
                            playerModelCountDownEnable = playerModel.isCountDownEnable();
                            // read playerModel.countDownTimeUnits
                            playerModelCountDownTimeUnits = playerModel.getCountDownTimeUnits();
                        }
                }
                // With playerModel null the colour stays 0, which Converters turns into a
                // transparent ColorDrawable for rootContainer.
                if ((dirtyFlags & 0x20000020008L) != 0) {
                        if (playerModel != null) {
                            // read playerModel.backgroundColor
                            playerModelBackgroundColor = playerModel.getBackgroundColor();
                        }
                }
                if ((dirtyFlags & 0x20000100008L) != 0) {
                        if (playerModel != null) {
                            // read playerModel.name
                            playerModelName = playerModel.getName();
                        }
                }
                if ((dirtyFlags & 0x20000040008L) != 0) {
                        if (playerModel != null) {
                            // read playerModel.mobileBackImage
                            playerModelMobileBackImage = playerModel.getMobileBackImage();
                        }
                }
                // The visibility is derived on its own mask so the image and its visibility update
                // independently: bit 0x40000 reloads the URL without touching visibility, and bit
                // 0x80000 does the opposite.
                if ((dirtyFlags & 0x20000080008L) != 0) {
                        if (playerModel != null) {
                            // read playerModel.mobileBackImageEnable
                            playerModelMobileBackImageEnable = playerModel.isMobileBackImageEnable();
                        }
                    if((dirtyFlags & 0x20000080008L) != 0) {
                        if(playerModelMobileBackImageEnable) {
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                        }
                    }


                        // read playerModel.mobileBackImageEnable ? View.VISIBLE : View.GONE
                        playerModelMobileBackImageEnableViewVISIBLEViewGONE = ((playerModelMobileBackImageEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // landScape feeds the full-screen adapter for livePlayerContainer; false is used
                // when playerModel is null.
                if ((dirtyFlags & 0x20000200008L) != 0) {
                        if (playerModel != null) {
                            // read playerModel.landScape
                            playerModelLandScape = playerModel.isLandScape();
                        }
                }
        }
        // Both visibility results need businessAccountEnable, so it is read on any change to
        // accountBannerModel, on either of its two flags, or on invalidate-all.
        if ((dirtyFlags & 0x20030000010L) != 0) {

                    if (accountBannerModel != null) {
                        // read accountBannerModel.businessAccountEnable
                        accountBannerModelBusinessAccountEnable = accountBannerModel.isBusinessAccountEnable();
                    }
                // Records the branch taken in the local flags: true sets bits 45 and 47, false
                // sets bits 44 and 46. Whenever this block runs, exactly one of bits 44 or 47 is
                // set, which lets the forceGone read at the 0x900000000000 check run in both
                // cases.
                if((dirtyFlags & 0x20030000010L) != 0) {
                    if(accountBannerModelBusinessAccountEnable) {
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                }
        }
        // With pageCenterAdModel null the flag stays false, so pageAds ends up GONE.
        if ((dirtyFlags & 0x20040000040L) != 0) {

                    if (pageCenterAdModel != null) {
                        // read pageCenterAdModel.pageAdvertisementEnable
                        pageCenterAdModelPageAdvertisementEnable = pageCenterAdModel.isPageAdvertisementEnable();
                    }
                if((dirtyFlags & 0x20040000040L) != 0) {
                    if(pageCenterAdModelPageAdvertisementEnable) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }


                    // read pageCenterAdModel.pageAdvertisementEnable ? View.VISIBLE : View.GONE
                    pageCenterAdModelPageAdvertisementEnableViewVISIBLEViewGONE = ((pageCenterAdModelPageAdvertisementEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The outer mask unions every menuPagerModel bit with commentModel's 0x2 and
        // invalidate-all. A change to commentModel alone passes this check but matches only the
        // 0x20100000102 branch, so only menuNames is reread.
        if ((dirtyFlags & 0x27f80000102L) != 0) {
            // The four lists and the hot list flag go to one commentViewPager call, so all five
            // are read together when any of them changes.
            if ((dirtyFlags & 0x26e00000100L) != 0) {
                if (menuPagerModel != null) {
                    // read menuPagerModel.hotListEnabled
                    menuPagerModelHotListEnabled = menuPagerModel.isHotListEnabled();
                    // read menuPagerModel.richTexts
                    menuPagerModelRichTexts = menuPagerModel.getRichTexts();
                    // read menuPagerModel.commentPageMenuTypes
                    menuPagerModelCommentPageMenuTypes = menuPagerModel.getCommentPageMenuTypes();
                    // read menuPagerModel.shoppingCardTabModels
                    menuPagerModelShoppingCardTabModels = menuPagerModel.getShoppingCardTabModels();
                    // read menuPagerModel.imageTextItemModels
                    menuPagerModelImageTextItemModels = menuPagerModel.getImageTextItemModels();
                }
            }
                // menuNames is also reread when commentModel changes, because commentPages is
                // called with both models.
                if ((dirtyFlags & 0x20100000102L) != 0) {
                        if (menuPagerModel != null) {
                            // read menuPagerModel.menuNames
                            menuPagerModelMenuNames = menuPagerModel.getMenuNames();
                        }
                }
                // With menuPagerModel null the index stays 0, and that 0 is passed to all three
                // index adapters.
                if ((dirtyFlags & 0x20080000100L) != 0) {
                        if (menuPagerModel != null) {
                            // read menuPagerModel.currentPageIdx
                            menuPagerModelCurrentPageIdx = menuPagerModel.getCurrentPageIdx();
                        }
                }
                if ((dirtyFlags & 0x21000000100L) != 0) {
                        if (menuPagerModel != null) {
                            // read menuPagerModel.pagerListener
                            menuPagerModelPagerListener = menuPagerModel.getPagerListener();
                        }
                }
        }
        // 0x38000000400 unions the header model bit 0x400, headerImageUrl, headerImageEnable and
        // invalidate-all.
        if ((dirtyFlags & 0x38000000400L) != 0) {

                if ((dirtyFlags & 0x28000000400L) != 0) {
                        if (pageHeaderAdModel != null) {
                            // read pageHeaderAdModel.headerImageUrl
                            pageHeaderAdModelHeaderImageUrl = pageHeaderAdModel.getHeaderImageUrl();
                        }
                }
                // The listener is one object created on first need and reused afterwards; setValue
                // points it at the current model and returns it. If the model is null this block
                // is skipped and the local stays null, which clears the click listener on
                // pageHeaderImage below.
                if ((dirtyFlags & 0x20000000400L) != 0) {
                    if (pageHeaderAdModel != null) {
                            // read pageHeaderAdModel::onPageHeaderAdClick
                            if (mPageHeaderAdModelOnPageHeaderAdClickAndroidViewViewOnClickListener == null) {
                                mPageHeaderAdModelOnPageHeaderAdClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                        pageHeaderAdModelOnPageHeaderAdClickAndroidViewViewOnClickListener = mPageHeaderAdModelOnPageHeaderAdClickAndroidViewViewOnClickListener.setValue(pageHeaderAdModel);
                    }
                }
                if ((dirtyFlags & 0x30000000400L) != 0) {
                        if (pageHeaderAdModel != null) {
                            // read pageHeaderAdModel.headerImageEnable
                            pageHeaderAdModelHeaderImageEnable = pageHeaderAdModel.isHeaderImageEnable();
                        }
                }
        }
        // 0x900000000000 is bits 44 and 47, set just above from the businessAccountEnable branch.
        // So forceGone is read in either branch, while its negation is needed only when
        // businessAccountEnable is true, which is bit 47.
        if ((dirtyFlags & 0x900000000000L) != 0) {

                    if (accountBannerModel != null) {
                        // read accountBannerModel.forceGone
                        AccountBannerModelForceGone1 = accountBannerModel.isForceGone();
                    }
                if((dirtyFlags & 0x800000000000L) != 0) {
                        // read !accountBannerModel.forceGone
                        accountBannerModelForceGone = ! AccountBannerModelForceGone1;
                }
        }
        // Two derived flags decide the visibilities: slot 8 hides when enable or forceGone is
        // true, and the account shows when enable is true and forceGone is false. With enable true
        // and forceGone false, slot 8 is GONE and the account is VISIBLE. With both false, slot 8
        // is VISIBLE and the account is GONE. forceGone true makes both GONE.
        if ((dirtyFlags & 0x20030000010L) != 0) {

                    // read accountBannerModel.businessAccountEnable ? true : accountBannerModel.forceGone
                    boolean accountBannerModelBusinessAccountEnableBooleanTrueAccountBannerModelForceGone = ((accountBannerModelBusinessAccountEnable) ? (true) : (AccountBannerModelForceGone1));
                    // read accountBannerModel.businessAccountEnable ? !accountBannerModel.forceGone : false
                    boolean accountBannerModelBusinessAccountEnableAccountBannerModelForceGoneBooleanFalse = ((accountBannerModelBusinessAccountEnable) ? (accountBannerModelForceGone) : (false));
                if((dirtyFlags & 0x20030000010L) != 0) {
                    if(accountBannerModelBusinessAccountEnableBooleanTrueAccountBannerModelForceGone) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                if((dirtyFlags & 0x20030000010L) != 0) {
                    if(accountBannerModelBusinessAccountEnableAccountBannerModelForceGoneBooleanFalse) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                    // read accountBannerModel.businessAccountEnable ? true : accountBannerModel.forceGone ? View.GONE : View.VISIBLE
                    accountBannerModelBusinessAccountEnableBooleanTrueAccountBannerModelForceGoneViewGONEViewVISIBLE = ((accountBannerModelBusinessAccountEnableBooleanTrueAccountBannerModelForceGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read accountBannerModel.businessAccountEnable ? !accountBannerModel.forceGone : false ? View.VISIBLE : View.GONE
                    accountBannerModelBusinessAccountEnableAccountBannerModelForceGoneBooleanFalseViewVISIBLEViewGONE = ((accountBannerModelBusinessAccountEnableAccountBannerModelForceGoneBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // From here each view update uses the same mask as its read, so a value is pushed only
        // when it was freshly read. A null hint is still pushed, which clears any earlier hint.
        if ((dirtyFlags & 0x20000008002L) != 0) {

                this.commentEditText.setHint(commentModelHintText);
        }
        // Besides three view styles, the whole settings object is forwarded to the included
        // account binding, which applies it in its own pass at the end of this method.
        if ((dirtyFlags & 0x20000000001L) != 0) {

                com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.backgroundColor(this.commentPager, customSettingsMenuViewpagerBackgroundColor);
                com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.exitIconPosition(this.headBar, customSettingsLandScapeExitIconPosition);
                com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.backgroundDrawable(this.mboundView12, customSettingsMenuTabBackgroundDrawable);
                this.tvuLiveRoomAccount.setCustomSetting(customSettings);
        }
        // Only a pagerListener change, a menuPagerModel swap or invalidate-all replaces the
        // pager's listener.
        if ((dirtyFlags & 0x21000000100L) != 0) {

                com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.pagerListener(this.commentPager, menuPagerModelPagerListener);
        }
        // One index drives the pager page, the tab strip's current item and the selected marker,
        // keeping the three in step.
        if ((dirtyFlags & 0x20080000100L) != 0) {

                com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.selectedPageIdx(this.commentPager, menuPagerModelCurrentPageIdx);
                com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.currentMenuIdx(this.mboundView12, menuPagerModelCurrentPageIdx);
                com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.selectedMenuIdx(this.mboundView14, menuPagerModelCurrentPageIdx);
        }
        // The four lists and the hot list flag rebuild the pager content together in one call.
        if ((dirtyFlags & 0x26e00000100L) != 0) {

                com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.commentViewPager(this.commentPager, menuPagerModelCommentPageMenuTypes, menuPagerModelHotListEnabled, menuPagerModelRichTexts, menuPagerModelShoppingCardTabModels, menuPagerModelImageTextItemModels);
        }
        // All six countdown inputs go into one call, even when only one of them changed.
        if ((dirtyFlags & 0x2000fc00008L) != 0) {

                com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.countDownBook(this.countdownBookView, playerModelVid, playerModelStatus, playerModelCountDownEnable, playerModelReservationEnable, playerModelStartTime, playerModelCountDownTimeUnits);
        }
        // The same icon adapter serves the exit and share buttons; each is updated only by its own
        // settings bit, a whole-object change or invalidate-all.
        if ((dirtyFlags & 0x20000000801L) != 0) {

                com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.exitBtn, customSettingsExitRoomIcon);
        }
        // Switches livePlayerContainer between layouts according to landScape.
        if ((dirtyFlags & 0x20000200008L) != 0) {

                com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.fusionPlayerFullScreen(this.livePlayerContainer, playerModelLandScape);
        }
        // commentPages receives both models, which is why a commentModel change also reaches the
        // menu entries.
        if ((dirtyFlags & 0x20100000102L) != 0) {

                com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.commentPages(this.mboundView13, menuPagerModelMenuNames, commentModel, menuPagerModel);
        }
        // The flowing tag in slot 14 is coloured from its own settings bit, separately from its
        // selected index.
        if ((dirtyFlags & 0x20000004001L) != 0) {

                com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.backgroundColor(this.mboundView14, customSettingsMenuFlowingTagColor);
        }
        // Room name updates only on a name change, a playerModel swap or invalidate-all.
        if ((dirtyFlags & 0x20000100008L) != 0) {

                com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.roomName(this.mboundView6, playerModelName);
        }
        // Both views change together because each visibility result depends on both account flags.
        if ((dirtyFlags & 0x20030000010L) != 0) {

                this.mboundView8.setVisibility(accountBannerModelBusinessAccountEnableBooleanTrueAccountBannerModelForceGoneViewGONEViewVISIBLE);
                this.tvuLiveRoomAccount.getRoot().setVisibility(accountBannerModelBusinessAccountEnableAccountBannerModelForceGoneBooleanFalseViewVISIBLEViewGONE);
        }
        // The image URL and the visibility of mobileBackImage are applied under separate masks, so
        // each updates alone.
        if ((dirtyFlags & 0x20000040008L) != 0) {

                com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setImageUrl(this.mobileBackImage, playerModelMobileBackImage);
        }
        if ((dirtyFlags & 0x20000080008L) != 0) {

                this.mobileBackImage.setVisibility(playerModelMobileBackImageEnableViewVISIBLEViewGONE);
        }
        // pageAds takes its aspect ratio from settings and its visibility from pageCenterAdModel
        // under separate masks, so each source updates alone.
        if ((dirtyFlags & 0x20000002001L) != 0) {

                com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.customRatio(this.pageAds, customSettingsPageCenterAdRatio);
        }
        if ((dirtyFlags & 0x20040000040L) != 0) {

                this.pageAds.setVisibility(pageCenterAdModelPageAdvertisementEnableViewVISIBLEViewGONE);
        }
        // The header image URL, visibility and click listener each have their own mask; a
        // headerImageEnable change reaches only viewVisible.
        if ((dirtyFlags & 0x28000000400L) != 0) {

                com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.setImageUrl(this.pageHeaderImage, pageHeaderAdModelHeaderImageUrl);
        }
        if ((dirtyFlags & 0x30000000400L) != 0) {

                com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.pageHeaderImage, pageHeaderAdModelHeaderImageEnable);
        }
        if ((dirtyFlags & 0x20000000400L) != 0) {

                // Passing null here, when the header model is null, removes any earlier click
                // listener.
                this.pageHeaderImage.setOnClickListener(pageHeaderAdModelOnPageHeaderAdClickAndroidViewViewOnClickListener);
        }
        // The integer colour from playerModel is converted to a drawable before being set as the
        // root container's background.
        if ((dirtyFlags & 0x20000020008L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(playerModelBackgroundColor));
        }
        if ((dirtyFlags & 0x20000001001L) != 0) {

                com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.shareBtn, customSettingsShareIcon);
        }
        if ((dirtyFlags & 0x20000010004L) != 0) {

                this.shareBtn.setVisibility(shareModelEnableShareViewVISIBLEViewGONE);
        }
        // accountBannerModel is re-forwarded only on a whole-object change or invalidate-all. Its
        // property bits 0x10000000 and 0x20000000 change the visibilities here but do not forward
        // the object again.
        if ((dirtyFlags & 0x20000000010L) != 0) {

                this.tvuLiveRoomAccount.setAccountBannerModel(accountBannerModel);
        }
        // Runs the child's pending bindings after the values above were passed in, so
        // customSettings and accountBannerModel set during this pass are applied in the same pass.
        executeBindingsOn(tvuLiveRoomAccount);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model the click is delegated to; it is replaced whenever executeBindings binds a
         * non-null header model.
         */
        private com.bytedance.live.sdk.player.model.PageHeaderAdModel value;
        /**
         * Returns null for a null model, so the caller installs no listener; otherwise it returns
         * this same instance, now aimed at the new model.
         */
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.PageHeaderAdModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Delegates the click to the model most recently passed to setValue, passing the clicked
         * view through.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPageHeaderAdClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customSettings
        flag 1 (0x2L): commentModel
        flag 2 (0x4L): shareModel
        flag 3 (0x8L): playerModel
        flag 4 (0x10L): accountBannerModel
        flag 5 (0x20L): speedModel
        flag 6 (0x40L): pageCenterAdModel
        flag 7 (0x80L): resolutionModel
        flag 8 (0x100L): menuPagerModel
        flag 9 (0x200L): tvuLiveRoomAccount
        flag 10 (0x400L): pageHeaderAdModel
        flag 11 (0x800L): customSettings.exitRoomIcon
        flag 12 (0x1000L): customSettings.shareIcon
        flag 13 (0x2000L): customSettings.pageCenterAdRatio
        flag 14 (0x4000L): customSettings.menuFlowingTagColor
        flag 15 (0x8000L): commentModel.hintText
        flag 16 (0x10000L): shareModel.enableShare
        flag 17 (0x20000L): playerModel.backgroundColor
        flag 18 (0x40000L): playerModel.mobileBackImage
        flag 19 (0x80000L): playerModel.mobileBackImageEnable
        flag 20 (0x100000L): playerModel.name
        flag 21 (0x200000L): playerModel.landScape
        flag 22 (0x400000L): playerModel.countDownEnable
        flag 23 (0x800000L): playerModel.countDownTimeUnits
        flag 24 (0x1000000L): playerModel.startTime
        flag 25 (0x2000000L): playerModel.reservationEnable
        flag 26 (0x4000000L): playerModel.status
        flag 27 (0x8000000L): playerModel.vid
        flag 28 (0x10000000L): accountBannerModel.businessAccountEnable
        flag 29 (0x20000000L): accountBannerModel.forceGone
        flag 30 (0x40000000L): pageCenterAdModel.pageAdvertisementEnable
        flag 31 (0x80000000L): menuPagerModel.currentPageIdx
        flag 32 (0x100000000L): menuPagerModel.menuNames
        flag 33 (0x200000000L): menuPagerModel.commentPageMenuTypes
        flag 34 (0x400000000L): menuPagerModel.hotListEnabled
        flag 35 (0x800000000L): menuPagerModel.imageTextItemModels
        flag 36 (0x1000000000L): menuPagerModel.pagerListener
        flag 37 (0x2000000000L): menuPagerModel.richTexts
        flag 38 (0x4000000000L): menuPagerModel.shoppingCardTabModels
        flag 39 (0x8000000000L): pageHeaderAdModel.headerImageUrl
        flag 40 (0x10000000000L): pageHeaderAdModel.headerImageEnable
        flag 41 (0x20000000000L): invalidate all
        flag 42 (0x40000000000L): accountBannerModel.businessAccountEnable ? !accountBannerModel.forceGone : false is false
        flag 43 (0x80000000000L): accountBannerModel.businessAccountEnable ? !accountBannerModel.forceGone : false is true
        flag 44 (0x100000000000L): !accountBannerModel.businessAccountEnable
        flag 45 (0x200000000000L): accountBannerModel.businessAccountEnable
        flag 46 (0x400000000000L): !accountBannerModel.businessAccountEnable
        flag 47 (0x800000000000L): accountBannerModel.businessAccountEnable
        flag 48 (0x1000000000000L): !pageCenterAdModel.pageAdvertisementEnable
        flag 49 (0x2000000000000L): pageCenterAdModel.pageAdvertisementEnable
        flag 50 (0x4000000000000L): !playerModel.mobileBackImageEnable
        flag 51 (0x8000000000000L): playerModel.mobileBackImageEnable
        flag 52 (0x10000000000000L): !shareModel.enableShare
        flag 53 (0x20000000000000L): shareModel.enableShare
        flag 54 (0x40000000000000L): accountBannerModel.businessAccountEnable ? true : accountBannerModel.forceGone is false
        flag 55 (0x80000000000000L): accountBannerModel.businessAccountEnable ? true : accountBannerModel.forceGone is true
    flag mapping end*/
}

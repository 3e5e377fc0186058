/*
 * Binds a layout's views and three included child bindings to page, comment, share, player,
 * account-banner and custom-setting models, updating visibility, icons, hint text, background
 * colour and click handlers when those models change. Setters store a model, tie it to a local
 * field id so its property events reach onFieldChange, set that model's dirty bit and schedule a
 * pass. onFieldChange turns single-property events into narrower dirty bits. executeBindings takes
 * and clears the dirty flags under the object's lock, reads only the properties whose bits are
 * set, derives compound values, applies them to views and then runs the child bindings. The dirty
 * word is the state shared by setters, change callbacks and the binding pass; bit 0x8000000, set
 * by invalidateAll, appears in every stored-flag test in executeBindings.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

/**
 * Holds views in slots the parent exposes no field for, the cached click listeners and the
 * dirty-bit logic that decides which parts of the screen each pass refreshes; the models
 * themselves are stored in fields of the parent class.
 */
public class TvuPortraitLiveRoomLayoutBindingImpl extends TvuPortraitLiveRoomLayoutBinding  {

    /**
     * Describes the three included layouts: for each including parent slot, the include tag name,
     * the slot its child binding occupies and the layout resource inflated into it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 36 to match the slot count passed to mapBindings, so slots 0 to 35 are valid
        // indexes into the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        // The include in slot 3 becomes a tvu_portrait_account binding stored in slot 18; the
        // includes in slots 4 and 8 map the same way to slots 19 and 20.
        sIncludes.setIncludes(3, 
            new String[] {"tvu_portrait_account"},
            new int[] {18},
            new int[] {R.layout.tvu_portrait_account});
        sIncludes.setIncludes(4, 
            new String[] {"tvu_portrait_hot_count"},
            new int[] {19},
            new int[] {R.layout.tvu_portrait_hot_count});
        sIncludes.setIncludes(8, 
            new String[] {"tvu_portrait_comment_edit_text"},
            new int[] {20},
            new int[] {R.layout.tvu_portrait_comment_edit_text});
        // Maps view ids to slots for views that are found by id rather than by binding tag; they
        // take slot 17 and slots 21 to 35, around the include slots 18 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvu_floating_views_container, 17);
        sViewsWithIds.put(R.id.portrait_bg_image, 21);
        sViewsWithIds.put(R.id.thumb_container_framelayout, 22);
        sViewsWithIds.put(R.id.top_bar_bg, 23);
        sViewsWithIds.put(R.id.switch_line_view, 24);
        sViewsWithIds.put(R.id.portrait_bottom_layout, 25);
        sViewsWithIds.put(R.id.portrait_comment_list, 26);
        sViewsWithIds.put(R.id.image_text_card_btn_layout, 27);
        sViewsWithIds.put(R.id.image_text_card_btn, 28);
        sViewsWithIds.put(R.id.image_text_menu_btn_layout, 29);
        sViewsWithIds.put(R.id.image_text_menu_btn, 30);
        sViewsWithIds.put(R.id.shopping_card_menu_btn_layout, 31);
        sViewsWithIds.put(R.id.shopping_card_menu_btn, 32);
        sViewsWithIds.put(R.id.more_function_btn, 33);
        sViewsWithIds.put(R.id.tvu_portrait_thumb_framelayout, 34);
        sViewsWithIds.put(R.id.floating_link_video_view, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Slot 10 view; executeBindings gives it the listener that calls showMoreDialog on the page
     * model.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Slot 11 view; it gets the changeClearScreen listener, and its visibility input is
     * isClearScreen itself, the opposite of slots 6 and 14.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Slot 14 container whose visibility input is !isClearScreen, the same value slot 6 uses.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    /**
     * Child binding from the include in slot 4, stored in slot 19; this binding sets its root's
     * visibility, hands it the player model and custom setting, and runs its pass at the end of
     * executeBindings.
     */
    @Nullable
    private final com.bytedance.live.sdk.databinding.TvuPortraitHotCountBinding mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Child binding from the include in slot 8, stored in slot 20; it receives the comment model
     * and its pass runs after this binding's own views are updated.
     */
    @Nullable
    private final com.bytedance.live.sdk.databinding.TvuPortraitCommentEditTextBinding mboundView8;
    // variables
    @Nullable
    private OnClickListenerImpl mPageModelChangeClearScreenAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null, are created on the first pass that has a non-null page
     * model, and are then reused, each pass only pointing them at the current page model.
     */
    @Nullable
    private OnClickListenerImpl1 mPageModelShowMoreDialogAndroidViewViewOnClickListener;

    /**
     * Entry point for an inflated root: mapBindings walks the view tree once and fills a
     * 36-element array with views and child bindings by slot, using sIncludes and sViewsWithIds.
     */
    public TvuPortraitLiveRoomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type; the parent receives these as its fields, so the order of
     * this argument list must match the parent constructor's parameters.
     */
    private TvuPortraitLiveRoomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local field ids, 0 to 8, that updateRegistration and onFieldChange
        // use.
        super(bindingComponent, root, 9
            , (com.bytedance.live.sdk.player.view.SendCommentEditText) bindings[16]
            , (com.bytedance.live.sdk.player.view.CountDownBookView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.bytedance.live.sdk.player.view.link.FloatingLinkVideoView) bindings[35]
            , (android.widget.ImageView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (com.bytedance.live.sdk.player.view.PortraitCenterAdPageView) bindings[15]
            , (com.bytedance.live.sdk.player.view.PortraitCommentListView) bindings[26]
            , (com.bytedance.live.sdk.databinding.TvuPortraitAccountBinding) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.LinearLayout) bindings[3]
            , (com.bytedance.live.sdk.player.view.SwitchLineView) bindings[24]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[17]
            , (com.bytedance.live.sdk.player.logic.thumb.ThumbFrameLayout) bindings[34]
            );
        // Clears the tags by which mapBindings located the bound views; views in include slots are
        // attached with setContainedBinding instead of a tag reset.
        this.commentEditText.setTag(null);
        this.countdownBookView.setTag(null);
        this.endPositionTopBar.setTag(null);
        this.exitBtn.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        // Slot 19 holds the hot-count include child; setContainedBinding links it to this binding
        // as its container.
        this.mboundView4 = (com.bytedance.live.sdk.databinding.TvuPortraitHotCountBinding) bindings[19];
        setContainedBinding(this.mboundView4);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.bytedance.live.sdk.databinding.TvuPortraitCommentEditTextBinding) bindings[20];
        setContainedBinding(this.mboundView8);
        this.playerControlStubView.setTag(null);
        this.portraitBottomBar.setTag(null);
        this.portraitCenterAdPage.setTag(null);
        setContainedBinding(this.portraitLiveRoomAccount);
        this.portraitTopBar.setTag(null);
        this.rootLayout.setTag(null);
        this.shareBtn.setTag(null);
        this.startPositionTopBar.setTag(null);
        this.transitionPageIv.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views receive the pass's default
        // values even before any setter is called.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the stored flags with the full-refresh bit, cascades the
     * invalidation to the three child bindings, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000000 lies above every per-model and per-property bit (0x1 to 0x4000000) and
                // is part of each stored-flag mask tested in executeBindings, so it forces every
                // read and every view update.
                mDirtyFlags = 0x8000000L;
        }
        portraitLiveRoomAccount.invalidateAll();
        mboundView4.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any stored dirty bit is set or any child binding still has pending
     * work; the flag check uses the same lock that setters and executeBindings hold.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (portraitLiveRoomAccount.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by BR ids: a matching id routes to the typed setter after a cast, so a
     * non-null value of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageModel == variableId) {
            setPageModel((com.bytedance.live.sdk.player.model.PortraitPageModel) variable);
        }
        else if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.PortraitCommentModel) variable);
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
        else if (BR.languageModel == variableId) {
            setLanguageModel((com.bytedance.live.sdk.player.model.LanguageModel) variable);
        }
        else if (BR.customSetting == variableId) {
            setCustomSetting((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else {
            // Ids this layout does not declare change nothing and return false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each observable-model setter keeps one order: register the model under its local id (0 here)
     * so its property events arrive in onFieldChange, store it, set its model bit (0x1) under the
     * lock, notify observers of this binding, then schedule a pass.
     */
    public void setPageModel(@Nullable com.bytedance.live.sdk.player.model.PortraitPageModel PageModel) {
        updateRegistration(0, PageModel);
        this.mPageModel = PageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageModel);
        // Scheduling comes last so the pass it triggers sees both the stored model and the set
        // bit.
        super.requestRebind();
    }
    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.PortraitCommentModel CommentModel) {
        updateRegistration(1, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }
    public void setShareModel(@Nullable com.bytedance.live.sdk.player.model.ShareModel ShareModel) {
        updateRegistration(2, ShareModel);
        this.mShareModel = ShareModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shareModel);
        super.requestRebind();
    }
    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        updateRegistration(3, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }
    public void setAccountBannerModel(@Nullable com.bytedance.live.sdk.player.model.AccountBannerModel AccountBannerModel) {
        updateRegistration(4, AccountBannerModel);
        this.mAccountBannerModel = AccountBannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.accountBannerModel);
        super.requestRebind();
    }
    /**
     * Unlike the observable setters, this one and setLanguageModel only store the value: no
     * registration, dirty bit or rebind request follows.
     */
    public void setSpeedModel(@Nullable com.bytedance.live.sdk.player.model.SettingSpeedModel SpeedModel) {
        this.mSpeedModel = SpeedModel;
    }
    public void setLanguageModel(@Nullable com.bytedance.live.sdk.player.model.LanguageModel LanguageModel) {
        this.mLanguageModel = LanguageModel;
    }
    /**
     * Registers under local id 8 and sets 0x100; every customSetting mask in executeBindings
     * contains 0x100, so a new object refreshes all views driven by custom settings.
     */
    public void setCustomSetting(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSetting) {
        updateRegistration(8, CustomSetting);
        this.mCustomSetting = CustomSetting;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.customSetting);
        super.requestRebind();
    }

    /**
     * Hands the same lifecycle owner to the three child bindings, so all of them use one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        portraitLiveRoomAccount.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives property-change events from models registered with updateRegistration; localFieldId
     * names which model fired, and a true result marks the binding as needing a new pass while
     * false leaves it alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageModel((com.bytedance.live.sdk.player.model.PortraitPageModel) object, fieldId);
            case 1 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.PortraitCommentModel) object, fieldId);
            case 2 :
                return onChangeShareModel((com.bytedance.live.sdk.player.model.ShareModel) object, fieldId);
            case 3 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
            case 4 :
                return onChangeAccountBannerModel((com.bytedance.live.sdk.player.model.AccountBannerModel) object, fieldId);
            case 5 :
                return onChangeSpeedModel((com.bytedance.live.sdk.player.model.SettingSpeedModel) object, fieldId);
            case 6 :
                return onChangePortraitLiveRoomAccount((com.bytedance.live.sdk.databinding.TvuPortraitAccountBinding) object, fieldId);
            case 7 :
                return onChangeLanguageModel((com.bytedance.live.sdk.player.model.LanguageModel) object, fieldId);
            case 8 :
                return onChangeCustomSetting((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
        }
        // Any id outside 0 to 8 is ignored.
        return false;
    }
    /**
     * A whole-object change (BR._all) sets the same bit as setPageModel; a single property sets a
     * narrower bit, 0x200 for isClearScreen or 0x400 for showSoftKeyBoard, so only the views
     * depending on it are refreshed. Any other property returns false and causes no pass.
     */
    private boolean onChangePageModel(com.bytedance.live.sdk.player.model.PortraitPageModel PageModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isClearScreen) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showSoftKeyBoard) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * hintText maps to 0x800, which together with 0x2 and 0x8000000 forms the 0x8000802 mask
     * guarding the comment hint.
     */
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.PortraitCommentModel CommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hintText) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * enableShare maps to 0x1000, so the 0x8001004 mask in executeBindings recomputes only the
     * share button's visibility.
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
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each player property gets its own bit, doubling from 0x2000 to 0x800000. executeBindings
     * groups them: countDownEnable 0x10000 through vid 0x200000 make up the countdown mask
     * 0x83f0008, and controlBarVisible 0x400000 with portraitVideo 0x800000 form the 0xc00000 part
     * of the control-bar mask.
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
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.mobileBackImageEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.peopleCountEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.countDownEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.countDownTimeUnits) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.reservationEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.vid) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.controlBarVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.portraitVideo) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * businessAccountEnable maps to 0x1000000, which joins 0x10 and 0x8000000 in the 0x9000010
     * mask that sets the account root's visibility.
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
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change is recognised; any single-property event returns false.
     */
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
     * Events arriving under local id 6 from the included account binding set 0x40 only for
     * BR._all.
     */
    private boolean onChangePortraitLiveRoomAccount(com.bytedance.live.sdk.databinding.TvuPortraitAccountBinding PortraitLiveRoomAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanguageModel(com.bytedance.live.sdk.player.model.LanguageModel LanguageModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * exitRoomIcon sets 0x2000000 and shareIcon 0x4000000, so each icon change reruns only its own
     * read and adapter call through the 0xa000100 and 0xc000100 masks, not the wider 0x8000100
     * group.
     */
    private boolean onChangeCustomSetting(com.bytedance.live.sdk.player.CustomSettings CustomSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.exitRoomIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.shareIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases: it reads model properties and derives values only where
     * dirty bits call for them, then applies those values to views under the same masks, and
     * finally runs the child bindings. Bits above 0x8000000 exist only in the local copy and
     * record which way a condition went, so a later property is read only when an earlier
     * condition makes it matter.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock, so a change arriving during this pass
        // sets fresh bits for a following pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at false, 0 or null; when a model is null these defaults are
        // what the views receive, though a view is only touched when its mask matches.
        boolean playerModelPeopleCountEnablePageModelIsClearScreenBooleanFalse = false;
        int playerModelBackgroundColor = 0;
        boolean playerModelControlBarVisiblePlayerModelPortraitVideoBooleanFalsePlayerModelLiveBooleanFalse = false;
        android.graphics.drawable.Drawable customSettingShareIcon = null;
        // Each model is read once into a local, so the whole pass works on one set of references
        // even if a setter replaces a model meanwhile.
        com.bytedance.live.sdk.player.model.PortraitPageModel pageModel = mPageModel;
        com.bytedance.live.sdk.player.model.PortraitCommentModel commentModel = mCommentModel;
        boolean pageModelShowSoftKeyBoard = false;
        long playerModelStartTime = 0;
        boolean playerModelControlBarVisiblePlayerModelPortraitVideoBooleanFalse = false;
        boolean playerModelReservationEnable = false;
        String playerModelVid = null;
        boolean playerModelControlBarVisiblePlayerModelPortraitVideoBooleanFalsePlayerModelLiveBooleanFalsePageModelShowSoftKeyBoardBooleanFalse = false;
        android.view.View.OnClickListener pageModelChangeClearScreenAndroidViewViewOnClickListener = null;
        com.bytedance.live.sdk.player.model.FusionPlayerModel.PlayStatus playerModelStatus = null;
        int playerModelShareModelEnableShareViewVISIBLEViewGONE = 0;
        boolean customSettingPortraitExitIconPosition = false;
        com.bytedance.live.sdk.player.model.ShareModel shareModel = mShareModel;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        boolean shareModelEnableShare = false;
        boolean playerModelPortraitVideo = false;
        boolean playerModelLive = false;
        com.bytedance.live.sdk.player.model.AccountBannerModel accountBannerModel = mAccountBannerModel;
        boolean playerModelControlBarVisible = false;
        boolean playerModelCountDownEnable = false;
        boolean playerModelNotLive = false;
        boolean accountBannerModelBusinessAccountEnable = false;
        String commentModelHintText = null;
        android.graphics.drawable.Drawable customSettingTransitionPage = null;
        boolean pageModelIsClearScreen = false;
        boolean playerModelMobileBackImageEnable = false;
        boolean isShowSoftKeyBoard = false;
        String playerModelCountDownTimeUnits = null;
        int accountBannerModelBusinessAccountEnableViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener pageModelShowMoreDialogAndroidViewViewOnClickListener = null;
        com.bytedance.live.sdk.player.CustomSettings customSetting = mCustomSetting;
        boolean playerModelPeopleCountEnable = false;
        int customSettingCenterAdRadius = 0;
        int customSettingPageCenterAdWidth = 0;
        android.graphics.drawable.Drawable customSettingExitRoomIcon = null;
        int customSettingPageCenterAdHeight = 0;
        boolean isClearScreen = false;

        // 0x8000201 covers a new page model (0x1), an isClearScreen change (0x200) and full
        // refresh.
        if ((dirtyFlags & 0x8000201L) != 0) {


                // Listeners depend on the page model object, not its properties, so an
                // isClearScreen event alone skips this block and views keep their listeners. With
                // a null page model the block does nothing, the locals stay null, and slots 10 and
                // 11 lose their click listeners.
                if ((dirtyFlags & 0x8000001L) != 0) {
                    // read pageModel::changeClearScreen
                    if (pageModel != null) {
                        // read pageModel::changeClearScreen
                        if (mPageModelChangeClearScreenAndroidViewViewOnClickListener == null) {
                            mPageModelChangeClearScreenAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        pageModelChangeClearScreenAndroidViewViewOnClickListener = mPageModelChangeClearScreenAndroidViewViewOnClickListener.setValue( pageModel);
                    }
                    // read pageModel::showMoreDialog
                    if (pageModel != null) {
                        // read pageModel::showMoreDialog
                        if (mPageModelShowMoreDialogAndroidViewViewOnClickListener == null) {
                            mPageModelShowMoreDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        pageModelShowMoreDialogAndroidViewViewOnClickListener = mPageModelShowMoreDialogAndroidViewViewOnClickListener.setValue( pageModel);
                    }
                }

                // With a null page model isClearScreen stays false, so pageModelIsClearScreen
                // becomes true.
                if (pageModel != null) {
                    // read pageModel.isClearScreen
                    isClearScreen = pageModel.isIsClearScreen();
                }


                // read !pageModel.isClearScreen
                pageModelIsClearScreen = !isClearScreen;
        }
        // 0x8000802 covers a new comment model, a hintText change or full refresh; a null model
        // yields a null hint.
        if ((dirtyFlags & 0x8000802L) != 0) {



                if (commentModel != null) {
                    // read commentModel.hintText
                    commentModelHintText = commentModel.getHintText();
                }
        }
        // 0x8001004 covers a new share model, an enableShare change or full refresh. Example:
        // enableShare true gives View.VISIBLE for shareBtn, while false or a null model gives
        // View.GONE.
        if ((dirtyFlags & 0x8001004L) != 0) {



                if (shareModel != null) {
                    // read shareModel.enableShare
                    shareModelEnableShare = shareModel.isEnableShare();
                }
            if((dirtyFlags & 0x8001004L) != 0) {
                if(shareModelEnableShare) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                // read shareModel.enableShare ? View.VISIBLE : View.GONE
                playerModelShareModelEnableShareViewVISIBLEViewGONE = ((shareModelEnableShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x8ffe609 is the union of the five player-model masks below, so one test skips every
        // player read when none of them is dirty.
        if ((dirtyFlags & 0x8ffe609L) != 0) {


            // The countdown inputs are read together because countDownBook takes all six; a change
            // in any of them (0x10000 to 0x200000) reruns the whole call.
            if ((dirtyFlags & 0x83f0008L) != 0) {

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
            if ((dirtyFlags & 0x8002008L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.backgroundColor
                        playerModelBackgroundColor = playerModel.getBackgroundColor();
                    }
            }
            // The control-bar mask 0x8c00409 includes the page bits 0x1 and showSoftKeyBoard 0x400
            // besides controlBarVisible 0x400000 and portraitVideo 0x800000, since its final value
            // depends on both models.
            if ((dirtyFlags & 0x8c00409L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.controlBarVisible
                        playerModelControlBarVisible = playerModel.isControlBarVisible();
                    }
                // Bit 0x200000000 means controlBarVisible was true, the only case in which
                // portraitVideo is read below.
                if((dirtyFlags & 0x8c00409L) != 0) {
                    if(playerModelControlBarVisible) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x8004008L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.mobileBackImageEnable
                        playerModelMobileBackImageEnable = playerModel.isMobileBackImageEnable();
                    }
            }
            // Mask 0x8008209 includes the page bits 0x1 and 0x200 because the hot-count visibility
            // also depends on isClearScreen.
            if ((dirtyFlags & 0x8008209L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.peopleCountEnable
                        playerModelPeopleCountEnable = playerModel.isPeopleCountEnable();
                    }
                // 0x20000000 is set only when peopleCountEnable is true, telling the step below to
                // read isClearScreen.
                if((dirtyFlags & 0x8008209L) != 0) {
                    if(playerModelPeopleCountEnable) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
        }
        // 0x9000010 covers a new banner model, a businessAccountEnable change or full refresh;
        // false or a null model gives View.GONE for the account root.
        if ((dirtyFlags & 0x9000010L) != 0) {



                if (accountBannerModel != null) {
                    // read accountBannerModel.businessAccountEnable
                    accountBannerModelBusinessAccountEnable = accountBannerModel.isBusinessAccountEnable();
                }
            if((dirtyFlags & 0x9000010L) != 0) {
                if(accountBannerModelBusinessAccountEnable) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
                // read accountBannerModel.businessAccountEnable ? View.VISIBLE : View.GONE
                accountBannerModelBusinessAccountEnableViewVISIBLEViewGONE = ((accountBannerModelBusinessAccountEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xe000100 is the union of the three customSetting masks below.
        if ((dirtyFlags & 0xe000100L) != 0) {


            // Only a new customSetting object or full refresh (0x8000100) rereads these five
            // values; no single-property event covers them.
            if ((dirtyFlags & 0x8000100L) != 0) {

                    if (customSetting != null) {
                        // read customSetting.pageCenterAdHeight
                        customSettingPageCenterAdHeight = customSetting.getPageCenterAdHeight();
                        // read customSetting.portraitExitIconPosition
                        customSettingPortraitExitIconPosition = customSetting.isPortraitExitIconPosition();
                        // read customSetting.centerAdRadius
                        customSettingCenterAdRadius = customSetting.getCenterAdRadius();
                        // read customSetting.transitionPage
                        customSettingTransitionPage = customSetting.getTransitionPage();
                        // read customSetting.pageCenterAdWidth
                        customSettingPageCenterAdWidth = customSetting.getPageCenterAdWidth();
                    }
            }
            if ((dirtyFlags & 0xc000100L) != 0) {

                    if (customSetting != null) {
                        // read customSetting.shareIcon
                        customSettingShareIcon = customSetting.getShareIcon();
                    }
            }
            if ((dirtyFlags & 0xa000100L) != 0) {

                    if (customSetting != null) {
                        // read customSetting.exitRoomIcon
                        customSettingExitRoomIcon = customSetting.getExitRoomIcon();
                    }
            }
        }
        // Needed when the pass came from peopleCountEnable alone (0x8000): the earlier page block
        // did not run, so isClearScreen is read here. Example: flags 0x8000 with peopleCountEnable
        // true set 0x20000000; with isClearScreen false the hot-count root then gets true.
        if ((dirtyFlags & 0x20000000L) != 0) {


                if (pageModel != null) {
                    // read pageModel.isClearScreen
                    isClearScreen = pageModel.isIsClearScreen();
                }


                // read !pageModel.isClearScreen
                pageModelIsClearScreen = !isClearScreen;
        }
        // portraitVideo is read only when controlBarVisible was true; otherwise it stays false,
        // the same result the conditional below would give.
        if ((dirtyFlags & 0x200000000L) != 0) {


                if (playerModel != null) {
                    // read playerModel.portraitVideo
                    playerModelPortraitVideo = playerModel.isPortraitVideo();
                }
        }

        // Hot-count visibility is peopleCountEnable && !isClearScreen, so it is false whenever the
        // people count is off.
        if ((dirtyFlags & 0x8008209L) != 0) {

                // read playerModel.peopleCountEnable ? !pageModel.isClearScreen : false
                playerModelPeopleCountEnablePageModelIsClearScreenBooleanFalse = ((playerModelPeopleCountEnable) ? (pageModelIsClearScreen) : (false));
        }
        // First link of the control-bar chain, controlBarVisible && portraitVideo; 0x80000000
        // records a true result so live is read only then.
        if ((dirtyFlags & 0x8c00409L) != 0) {

                // read playerModel.controlBarVisible ? playerModel.portraitVideo : false
                playerModelControlBarVisiblePlayerModelPortraitVideoBooleanFalse = ((playerModelControlBarVisible) ? (playerModelPortraitVideo) : (false));
            if((dirtyFlags & 0x8c00409L) != 0) {
                if(playerModelControlBarVisiblePlayerModelPortraitVideoBooleanFalse) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // notLive stays false unless the first two conditions held, which matches the false the
        // chain would produce anyway.
        if ((dirtyFlags & 0x80000000L) != 0) {


                if (playerModel != null) {
                    // read playerModel.live
                    playerModelLive = playerModel.isLive();
                }


                // read !playerModel.live
                playerModelNotLive = !playerModelLive;
        }
        // Adds !live to the chain and sets 0x800000000 when all three hold, so showSoftKeyBoard is
        // read only in that case.
        if ((dirtyFlags & 0x8c00409L) != 0) {


                // read playerModel.controlBarVisible ? playerModel.portraitVideo : false ? !playerModel.live : false
                playerModelControlBarVisiblePlayerModelPortraitVideoBooleanFalsePlayerModelLiveBooleanFalse = ((playerModelControlBarVisiblePlayerModelPortraitVideoBooleanFalse) ? (playerModelNotLive) : (false));
            if((dirtyFlags & 0x8c00409L) != 0) {
                if(playerModelControlBarVisiblePlayerModelPortraitVideoBooleanFalsePlayerModelLiveBooleanFalse) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        // With a null page model showSoftKeyBoard reads as false, so its negation is true.
        if ((dirtyFlags & 0x800000000L) != 0) {


                if (pageModel != null) {
                    // read pageModel.showSoftKeyBoard
                    isShowSoftKeyBoard = pageModel.isShowSoftKeyBoard();
                }


                // read !pageModel.showSoftKeyBoard
                pageModelShowSoftKeyBoard = !isShowSoftKeyBoard;
        }
        // Final control-bar value: controlBarVisible && portraitVideo && !live &&
        // !showSoftKeyBoard. Example: visible bar, portrait video, not live and keyboard shown
        // gives false; hiding the keyboard sets 0x400, reruns the chain and gives true.
        if ((dirtyFlags & 0x8c00409L) != 0) {

                // read playerModel.controlBarVisible ? playerModel.portraitVideo : false ? !playerModel.live : false ? !pageModel.showSoftKeyBoard : false
                playerModelControlBarVisiblePlayerModelPortraitVideoBooleanFalsePlayerModelLiveBooleanFalsePageModelShowSoftKeyBoardBooleanFalse = ((playerModelControlBarVisiblePlayerModelPortraitVideoBooleanFalsePlayerModelLiveBooleanFalse) ? (pageModelShowSoftKeyBoard) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x8000802L) != 0) {

            // Second phase: each view update sits under the same mask as the values it uses, so
            // views whose inputs are clean are not reset to defaults.
            this.commentEditText.setHint(commentModelHintText);
        }
        if ((dirtyFlags & 0x83f0008L) != 0) {

            // Receives all six countdown inputs at once; with a null player model they are null,
            // false and 0.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.countDownBook(this.countdownBookView, playerModelVid, playerModelStatus, playerModelCountDownEnable, playerModelReservationEnable, playerModelStartTime, playerModelCountDownTimeUnits);
        }
        if ((dirtyFlags & 0xa000100L) != 0) {

            // A null customSetting or a missing exit icon passes null to the adapter.
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.customExitIcon(this.exitBtn, customSettingExitRoomIcon);
        }
        if ((dirtyFlags & 0x8004008L) != 0) {

            // Slot 1's visibility input follows mobileBackImageEnable (0x4000).
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView1, playerModelMobileBackImageEnable);
        }
        if ((dirtyFlags & 0x8000001L) != 0) {

            // Set only for a new page model or full refresh; a null page model passes null and
            // removes both listeners.
            this.mboundView10.setOnClickListener(pageModelShowMoreDialogAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(pageModelChangeClearScreenAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8000201L) != 0) {

            // isClearScreen drives slot 11 directly while slots 14 and 6 take its negation, so
            // they always receive opposite values.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView11, isClearScreen);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView14, pageModelIsClearScreen);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView6, pageModelIsClearScreen);
        }
        if ((dirtyFlags & 0x8008209L) != 0) {

            // Applied to the child's root view, not to a field of this class.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView4.getRoot(), playerModelPeopleCountEnablePageModelIsClearScreenBooleanFalse);
        }
        // Forwards the same customSetting object to both child bindings that take it, then applies
        // its corner radius and size to the ad page, its exit-icon position to the top bar and its
        // transition drawable.
        if ((dirtyFlags & 0x8000100L) != 0) {

            this.mboundView4.setCustomSetting(customSetting);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.customPageCenterCorner(this.portraitCenterAdPage, customSettingCenterAdRadius, customSettingPageCenterAdWidth, customSettingPageCenterAdHeight);
            this.portraitLiveRoomAccount.setCustomSetting(customSetting);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitExitIconPosition(this.portraitTopBar, customSettingPortraitExitIconPosition);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.portraitImageDrawable(this.transitionPageIv, customSettingTransitionPage);
        }
        // The child's own views are refreshed when executeBindingsOn runs it at the end of this
        // pass.
        if ((dirtyFlags & 0x8000008L) != 0) {

            this.mboundView4.setPlayerModel(playerModel);
        }
        if ((dirtyFlags & 0x8000002L) != 0) {

            this.mboundView8.setCommentModel(commentModel);
        }
        if ((dirtyFlags & 0x8c00409L) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.playerControlStubView, playerModelControlBarVisiblePlayerModelPortraitVideoBooleanFalsePlayerModelLiveBooleanFalsePageModelShowSoftKeyBoardBooleanFalse);
        }
        if ((dirtyFlags & 0x9000010L) != 0) {

            // Visibility is set directly on the child's root, apart from handing it the banner
            // model below under 0x8000010.
            this.portraitLiveRoomAccount.getRoot().setVisibility(accountBannerModelBusinessAccountEnableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000010L) != 0) {

            this.portraitLiveRoomAccount.setAccountBannerModel(accountBannerModel);
        }
        if ((dirtyFlags & 0x8002008L) != 0) {

            // The int colour is wrapped in a drawable before becoming rootLayout's background;
            // with no player model the colour is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(playerModelBackgroundColor));
        }
        if ((dirtyFlags & 0xc000100L) != 0) {

            // The icon adapter here and the visibility line below both act on shareBtn but run
            // under different masks, 0xc000100 and 0x8001004.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.customIcon(this.shareBtn, customSettingShareIcon);
        }
        if ((dirtyFlags & 0x8001004L) != 0) {

            this.shareBtn.setVisibility(playerModelShareModelEnableShareViewVISIBLEViewGONE);
        }
        // Child bindings run last so the models and settings handed to them above are in place
        // before their own passes.
        executeBindingsOn(portraitLiveRoomAccount);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView8);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The page model this listener forwards clicks to; replaced on each pass with the current
         * non-null model.
         */
        private com.bytedance.live.sdk.player.model.PortraitPageModel value;
        /**
         * Returns itself for a non-null model and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.PortraitPageModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to changeClearScreen on the stored model; installed only after
         * setValue received a non-null model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeClearScreen(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwarding clicks to showMoreDialog.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.PortraitPageModel value;
        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.PortraitPageModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMoreDialog(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

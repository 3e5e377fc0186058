/*
 * Binds the comment layout's menu strip, sliding indicator and view pager to three observable
 * sources. These are a CommentModel, a CustomSettings with colours and a tab background, and a
 * MenuPagerModel with the page list, current page, listener and content lists. Setters and change
 * callbacks only OR bits into mDirtyFlags under the lock and request a rebind. executeBindings
 * takes and clears those bits, calls only the getters whose bits are set and hands the values to
 * CommentBindingAdapter methods. Each adapter call is guarded by a mask of the bits it depends on,
 * so a change to one property leaves unrelated views untouched.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

public class TvuCommentLayoutBindingImpl extends TvuCommentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup; the five slots that mapBindings fills are all the
        // constructor uses.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.HorizontalScrollView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public TvuCommentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TvuCommentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed variables, matching local ids 0, 1 and 2 in the setters below; slot 4 is the
        // view pager kept by the base class.
        super(bindingComponent, root, 3
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.commentPager.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.HorizontalScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks all bits dirty so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 lies within every mask executeBindings tests (0x100a, 0x1002, 0x1ff5,
                // 0x1ec4, 0x1014, 0x1104, 0x1025), so this single bit forces a full pass.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare.
        boolean variableSet = true;
        if (BR.commentConfig == variableId) {
            setCommentConfig((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.menuPagerModel == variableId) {
            setMenuPagerModel((com.bytedance.live.sdk.player.model.MenuPagerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentConfig(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommentConfig) {
        // Local id 0 ties this model's change events to case 0 of onFieldChange, replacing any
        // listener on the previous model.
        updateRegistration(0, CommentConfig);
        this.mCommentConfig = CommentConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentConfig);
        super.requestRebind();
    }
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        // Local id 1 routes settings changes to case 1.
        updateRegistration(1, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    public void setMenuPagerModel(@Nullable com.bytedance.live.sdk.player.model.MenuPagerModel MenuPagerModel) {
        // Local id 2 routes pager-model changes to case 2, where each tracked property has its own
        // bit.
        updateRegistration(2, MenuPagerModel);
        this.mMenuPagerModel = MenuPagerModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.menuPagerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentConfig((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
            case 1 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 2 :
                return onChangeMenuPagerModel((com.bytedance.live.sdk.player.model.MenuPagerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentConfig(com.bytedance.live.sdk.player.model.CommentModel CommentConfig, int fieldId) {
        // For the comment config only a whole-object change is tracked; none of its individual
        // properties set a bit here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.menuFlowingTagColor) {
            // 0x8 lies only within 0x100a, so the indicator colour is re-read while the pager
            // background and tab drawable are not.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuPagerModel(com.bytedance.live.sdk.player.model.MenuPagerModel MenuPagerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.currentPageIdx) {
            // Example: if only the current page changes, the bits are 0x10, which matches 0x1014
            // but not 0x1ec4, so the pager selection and indicators move without the pages being
            // rebuilt.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.menuNames) {
            // 0x20 lies within 0x1025, so only the menu tabs are rebuilt by commentPages.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.commentPageMenuTypes) {
            // 0x40, 0x80, 0x200, 0x400 and 0x800 all fall within 0x1ec4, so a change to any one of
            // them re-feeds all five content values to commentViewPager.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.hotListEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.pagerListener) {
            // 0x100 matches only 0x1104, so the listener is re-attached on its own.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.richTexts) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.shoppingCardTabModels) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.imageTextItemModels) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps changes that arrive mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.bytedance.live.sdk.player.model.ImageTextItemModel> menuPagerModelImageTextItemModels = null;
        int menuPagerModelCurrentPageIdx = 0;
        java.util.List<com.bytedance.live.sdk.player.model.ShoppingCardTabModel> menuPagerModelShoppingCardTabModels = null;
        boolean menuPagerModelHotListEnabled = false;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener menuPagerModelPagerListener = null;
        com.bytedance.live.sdk.player.model.CommentModel commentConfig = mCommentConfig;
        com.bytedance.live.sdk.player.model.MenuPagerModel menuPagerModel = mMenuPagerModel;
        java.util.List<java.lang.Integer> menuPagerModelCommentPageMenuTypes = null;
        int customSettingsMenuViewpagerBackgroundColor = 0;
        int customSettingsMenuFlowingTagColor = 0;
        java.util.List<java.lang.String> menuPagerModelMenuNames = null;
        android.graphics.drawable.Drawable customSettingsMenuTabBackgroundDrawable = null;
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        java.util.List<com.bytedance.live.sdk.player.model.RichTextModel> menuPagerModelRichTexts = null;

        // 0x100a covers the settings object, its tag-colour bit and the catch-all bit.
        if ((dirtyFlags & 0x100aL) != 0) {
            // read customSettings.menuViewpagerBackgroundColor
            if ((dirtyFlags & 0x1002L) != 0) {
                // This nested test skips the background colour and drawable when only the
                // tag-colour bit 0x8 is set.
                if (customSettings != null) {
                    customSettingsMenuViewpagerBackgroundColor = customSettings.getMenuViewpagerBackgroundColor();
                    customSettingsMenuTabBackgroundDrawable = customSettings.getMenuTabBackgroundDrawable();
                }
            }
            // read customSettings.menuFlowingTagColor
            if (customSettings != null) {
                // Reached for any bit in 0x100a; a null settings leaves the colour 0.
                customSettingsMenuFlowingTagColor = customSettings.getMenuFlowingTagColor();
            }
        }
        // 0x1ff5 joins every menu-model bit with 0x1, since a new comment config also needs the
        // menu names re-read for commentPages.
        if ((dirtyFlags & 0x1ff5L) != 0) {
            // read menuPagerModel.imageTextItemModels
            if ((dirtyFlags & 0x1ec4L) != 0) {
                // These four are read together because commentViewPager takes them in one call; a
                // null model leaves the lists null and the hot list false.
                if (menuPagerModel != null) {
                    menuPagerModelImageTextItemModels = menuPagerModel.getImageTextItemModels();
                    menuPagerModelCommentPageMenuTypes = menuPagerModel.getCommentPageMenuTypes();
                    menuPagerModelShoppingCardTabModels = menuPagerModel.getShoppingCardTabModels();
                    menuPagerModelHotListEnabled = menuPagerModel.isHotListEnabled();
                }
            }
            // read menuPagerModel.currentPageIdx
            if ((dirtyFlags & 0x1014L) != 0) {
                // A null model leaves the index at 0.
                if (menuPagerModel != null) {
                    menuPagerModelCurrentPageIdx = menuPagerModel.getCurrentPageIdx();
                }
            }
            // read menuPagerModel.pagerListener
            if ((dirtyFlags & 0x1104L) != 0) {
                if (menuPagerModel != null) {
                    menuPagerModelPagerListener = menuPagerModel.getPagerListener();
                }
            }
            // read menuPagerModel.menuNames
            if ((dirtyFlags & 0x1025L) != 0) {
                // 0x1025 includes 0x1, so a new comment config also re-reads the menu names.
                if (menuPagerModel != null) {
                    menuPagerModelMenuNames = menuPagerModel.getMenuNames();
                }
            }
            // read menuPagerModel.richTexts
            if ((dirtyFlags & 0x1ec4L) != 0) {
                // richTexts shares the 0x1ec4 mask with the four values above and goes to the same
                // commentViewPager call.
                if (menuPagerModel != null) {
                    menuPagerModelRichTexts = menuPagerModel.getRichTexts();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1002L) != 0) {
            // Example: setCustomSettings sets 0x2, which matches both 0x1002 and 0x100a, so the
            // pager colour, the tab drawable and the indicator colour are all reapplied.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.backgroundColor(this.commentPager, customSettingsMenuViewpagerBackgroundColor);
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.backgroundDrawable(this.mboundView1, customSettingsMenuTabBackgroundDrawable);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.pagerListener(this.commentPager, menuPagerModelPagerListener);
        }
        // The same index drives the pager page, the menu strip and the indicator view, which keeps
        // all three in step.
        if ((dirtyFlags & 0x1014L) != 0) {
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.selectedPageIdx(this.commentPager, menuPagerModelCurrentPageIdx);
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.currentMenuIdx(this.mboundView1, menuPagerModelCurrentPageIdx);
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.selectedMenuIdx(this.mboundView3, menuPagerModelCurrentPageIdx);
        }
        if ((dirtyFlags & 0x1ec4L) != 0) {
            // Runs when the model, any content bit or the catch-all bit is set; a null model
            // passes nulls and false.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.commentViewPager(this.commentPager, menuPagerModelCommentPageMenuTypes, menuPagerModelHotListEnabled, menuPagerModelRichTexts, menuPagerModelShoppingCardTabModels, menuPagerModelImageTextItemModels);
        }
        if ((dirtyFlags & 0x1025L) != 0) {
            // Besides the menu names and the comment config, the pager model itself is passed.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.commentPages(this.mboundView2, menuPagerModelMenuNames, commentConfig, menuPagerModel);
        }
        if ((dirtyFlags & 0x100aL) != 0) {
            // The indicator view gets the tag colour, while the pager received the viewpager
            // colour above.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.backgroundColor(this.mboundView3, customSettingsMenuFlowingTagColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentConfig
        flag 1 (0x2L): customSettings
        flag 2 (0x4L): menuPagerModel
        flag 3 (0x8L): customSettings.menuFlowingTagColor
        flag 4 (0x10L): menuPagerModel.currentPageIdx
        flag 5 (0x20L): menuPagerModel.menuNames
        flag 6 (0x40L): menuPagerModel.commentPageMenuTypes
        flag 7 (0x80L): menuPagerModel.hotListEnabled
        flag 8 (0x100L): menuPagerModel.pagerListener
        flag 9 (0x200L): menuPagerModel.richTexts
        flag 10 (0x400L): menuPagerModel.shoppingCardTabModels
        flag 11 (0x800L): menuPagerModel.imageTextItemModels
        flag 12 (0x1000L): null
    flag mapping end*/
}

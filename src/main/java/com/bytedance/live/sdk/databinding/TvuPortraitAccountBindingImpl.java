/*
 * Keeps one account banner view tree in step with two observable inputs: a CustomSettings object
 * that styles it and an AccountBannerModel that supplies the avatar URL and the name. Setters and
 * field-change callbacks only record what changed, as bits in mDirtyFlags, and then ask for a
 * rebind. executeBindings later takes and clears those bits under the instance lock, reads only
 * the values behind them, and passes each one to its view through the binding adapters. Bit 0x200
 * stands for a full refresh and is part of every mask that guards a model getter or a view update.
 * A name longer than 12 characters is cut to 12 plus "...".
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.adapter.DebugBindingAdapter;
import com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter;

/**
 * Bits of mDirtyFlags: 0x1 and 0x2 mark a whole CustomSettings or AccountBannerModel. 0x4 to 0x40
 * mark image size, view color, font size, font type and font color. 0x80 and 0x100 mark the head
 * image and the name, and 0x200 marks a full refresh. 0x400 and 0x800 exist only in the local copy
 * inside executeBindings.
 */
public class TvuPortraitAccountBindingImpl extends TvuPortraitAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the id-only view account_child_cv to binding slot 4; slots 0 to 3 come from the
        // layout's bound views, which gives the total of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.account_child_cv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public TvuPortraitAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 5-element array by slot; the private constructor
        // then casts those entries into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TvuPortraitAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 holds the CustomSettings and slot 1 the
        // AccountBannerModel, the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag once the view sits in its slot; the same is done for each bound view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x200 set, so the first pass of executeBindings reads every value and
        // updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any finer bits; 0x200 already forces every
                // read and every view update, so nothing is lost.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including one set by a field change that has not been
        // bound yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare and leaves both models
        // untouched; a wrong object type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.customSetting == variableId) {
            setCustomSetting((com.bytedance.live.sdk.player.CustomSettings) variable);
        }        else if (BR.accountBannerModel == variableId) {
            setAccountBannerModel((com.bytedance.live.sdk.player.model.AccountBannerModel) variable);
        }        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomSetting(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSetting) {
        // Moves slot 0's change listener to the new object before storing it, so its later
        // property changes reach onFieldChange.
        updateRegistration(0, CustomSetting);
        this.mCustomSetting = CustomSetting;
        synchronized(this) {
            // Bit 0x1 is in every CustomSettings mask, so replacing the object re-reads all five
            // style values. When the new object is null, the defaults of 0 and null are applied
            // instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSetting);
        super.requestRebind();
    }
    @Override
    public void setAccountBannerModel(@Nullable com.bytedance.live.sdk.player.model.AccountBannerModel AccountBannerModel) {
        // Registers in slot 1; bit 0x2 is part of both the head image mask and the name mask.
        updateRegistration(1, AccountBannerModel);
        this.mAccountBannerModel = AccountBannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accountBannerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot given to updateRegistration; true means a bit was set and a rebind is
        // needed, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSetting((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeAccountBannerModel((com.bytedance.live.sdk.player.model.AccountBannerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomSetting(com.bytedance.live.sdk.player.CustomSettings CustomSetting, int fieldId) {
        // BR._all reports that any property may have changed, so it sets the object bit 0x1 rather
        // than each property bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.accountImageSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.accountViewColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.accountFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.accountFontType) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.accountFontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // A change to any other CustomSettings property does not affect this layout, so it returns
        // false.
        return false;
    }
    private boolean onChangeAccountBannerModel(com.bytedance.live.sdk.player.model.AccountBannerModel AccountBannerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.accountHeadImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.accountName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // a fresh bit in mDirtyFlags and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, 0 and null, are what the adapters receive when a flag is set but the
        // matching model is null.
        int customSettingAccountFontColor = 0;
        int customSettingAccountFontSize = 0;
        int accountBannerModelAccountNameLength = 0;
        android.graphics.Typeface customSettingAccountFontType = null;
        java.lang.String accountBannerModelAccountHeadImage = null;
        java.lang.String accountBannerModelAccountNameSubstring012Ellipsis = null;
        java.lang.String accountBannerModelAccountNameSubstring012 = null;
        com.bytedance.live.sdk.player.CustomSettings CustomSetting = mCustomSetting;
        java.lang.String accountBannerModelAccountName = null;
        int customSettingAccountImageSize = 0;
        com.bytedance.live.sdk.player.model.AccountBannerModel AccountBannerModel = mAccountBannerModel;
        boolean accountBannerModelAccountNameLengthOver12 = false;
        java.lang.String accountBannerModelAccountNameText = null;
        int customSettingAccountViewColor = 0;

        // 0x27d combines 0x200, 0x1 and the five style bits, so this block runs only if some
        // CustomSettings value must be read. Each inner mask adds one property bit; for example,
        // 0x241 is 0x200, 0x40 and 0x1 for font color.
        if ((dirtyFlags & 0x27dL) != 0) {


                if ((dirtyFlags & 0x241L) != 0 && CustomSetting != null) {
                    // read customSetting.accountFontColor
                    customSettingAccountFontColor = CustomSetting.getAccountFontColor();
                }
                if ((dirtyFlags & 0x211L) != 0 && CustomSetting != null) {
                    // read customSetting.accountFontSize
                    customSettingAccountFontSize = CustomSetting.getAccountFontSize();
                }
                if ((dirtyFlags & 0x221L) != 0 && CustomSetting != null) {
                    // read customSetting.accountFontType
                    customSettingAccountFontType = CustomSetting.getAccountFontType();
                }
                if ((dirtyFlags & 0x205L) != 0 && CustomSetting != null) {
                    // read customSetting.accountImageSize
                    customSettingAccountImageSize = CustomSetting.getAccountImageSize();
                }
                if ((dirtyFlags & 0x209L) != 0 && CustomSetting != null) {
                    // read customSetting.accountViewColor
                    customSettingAccountViewColor = CustomSetting.getAccountViewColor();
                }
        }
        // 0x382 is 0x200, 0x100, 0x80 and 0x2, which covers the two AccountBannerModel values.
        if ((dirtyFlags & 0x382L) != 0) {



                if ((dirtyFlags & 0x282L) != 0 && AccountBannerModel != null) {
                    // read accountBannerModel.accountHeadImage
                    accountBannerModelAccountHeadImage = AccountBannerModel.getAccountHeadImage();
                }


                if ((dirtyFlags & 0x302L) != 0) {
                        if (AccountBannerModel != null) {
                            // read accountBannerModel.accountName
                            accountBannerModelAccountName = AccountBannerModel.getAccountName();
                        }


                        // read accountBannerModel.accountName.length()
                        accountBannerModelAccountNameLength = ((accountBannerModelAccountName) != null) ? (accountBannerModelAccountName).length() : 0;
                    // A null name counts as length 0, so it is shown as null and not truncated; a
                    // name of exactly 12 characters is not over 12 and is shown whole.
                    accountBannerModelAccountNameLengthOver12 = (accountBannerModelAccountNameLength) > (12);
                    // Records the chosen branch only in the local flags: 0x800 for a long name,
                    // which the next block uses to build the cut text, and 0x400 otherwise.
                    if((dirtyFlags & 0x302L) != 0) {
                        if(accountBannerModelAccountNameLengthOver12) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
        }
        // Example: "abcdefghijklmnop" has length 16, so 0x800 is set and the text becomes
        // "abcdefghijkl...".
        if ((dirtyFlags & 0x800L) != 0) {
                    if (accountBannerModelAccountName != null) {
                        // read accountBannerModel.accountName.substring(0, 12)
                        accountBannerModelAccountNameSubstring012 = accountBannerModelAccountName.substring(0, 12);
                    }

                // read accountBannerModel.accountName.substring(0, 12) + "..."
                accountBannerModelAccountNameSubstring012Ellipsis = accountBannerModelAccountNameSubstring012 + "...";
        }
        // Picks between the cut text and the raw name; both were filled only under 0x302, the same
        // condition checked here.
        if ((dirtyFlags & 0x302L) != 0) {
            // read accountBannerModel.accountName.length() > 12 ? accountBannerModel.accountName.substring(0, 12) + "..." : accountBannerModel.accountName
            accountBannerModelAccountNameText = ((accountBannerModelAccountNameLengthOver12) ? (accountBannerModelAccountNameSubstring012Ellipsis) : (accountBannerModelAccountName));
        }

        // Each view update below uses the same mask as the read that produced its value, so a view
        // is touched only when its input may have changed.
        if ((dirtyFlags & 0x205L) != 0) {
            PortraitLiveRoomBindingAdapter.customAccountSize(this.mboundView1, customSettingAccountImageSize);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            PortraitLiveRoomBindingAdapter.customBgColor(this.mboundView1, customSettingAccountViewColor);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            PortraitLiveRoomBindingAdapter.portraitImageUrl(this.mboundView2, accountBannerModelAccountHeadImage);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            DebugBindingAdapter.fontSize(this.mboundView3, customSettingAccountFontSize);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            DebugBindingAdapter.typeFace(this.mboundView3, customSettingAccountFontType);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            DebugBindingAdapter.fontColor(this.mboundView3, customSettingAccountFontColor);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Receives null when there is no model or no name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, accountBannerModelAccountNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

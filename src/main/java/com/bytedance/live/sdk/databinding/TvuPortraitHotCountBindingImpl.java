/*
 * Keeps the portrait hot-count badge in sync: the icon and font come from custom settings, and the
 * number shown is the player model's virtual people count formatted with its unit. Setters and
 * property callbacks set bits in a locked dirty-flag word and request a rebind. executeBindings
 * takes and clears that word and writes only the views whose masks match. The constructor fills
 * all three view fields and calls invalidateAll so the first pass writes everything.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;

public class TvuPortraitHotCountBindingImpl extends TvuPortraitHotCountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id-mapped views, mapBindings locates all three views without an
        // id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TvuPortraitHotCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of view slots, 0 to 2, matching the three view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TvuPortraitHotCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed objects, which use local field ids 0 and 1 in updateRegistration.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets full-refresh bit 0x40 so the first pass writes the icon, font and count even while
        // both variables are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and is included in every mask in executeBindings,
                // so setting it alone makes every binding run.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        if (BR.playerModel == variableId) {
            setPlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) variable);
        }
        else if (BR.customSetting == variableId) {
            setCustomSetting((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayerModel(@Nullable com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel) {
        // Here local field id 0 is the player model, unlike in the control bar where it is custom
        // settings; the ids are local to each binding.
        updateRegistration(0, PlayerModel);
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // Bit 0x1 marks a new model; it is in mask 0x4d, so the count text is formatted again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }
    public void setCustomSetting(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSetting) {
        updateRegistration(1, CustomSetting);
        this.mCustomSetting = CustomSetting;
        synchronized(this) {
            // Bit 0x2 marks new settings; it is in both the icon mask 0x52 and the font mask 0x62.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customSetting);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the id given to updateRegistration; a true result asks the base class to
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModel((com.bytedance.live.sdk.player.model.FusionPlayerModel) object, fieldId);
            case 1 :
                return onChangeCustomSetting((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModel(com.bytedance.live.sdk.player.model.FusionPlayerModel PlayerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.virtualPeopleCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.peopleCountUnit) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomSetting(com.bytedance.live.sdk.player.CustomSettings CustomSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.peopleCountIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.peopleCountFontStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps changes made during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when an object is null: no icon, no typeface, a count of
        // 0 and a null unit.
        android.graphics.drawable.Drawable customSettingPeopleCountIcon = null;
        int playerModelVirtualPeopleCount = 0;
        android.graphics.Typeface customSettingPeopleCountFontStyle = null;
        com.bytedance.live.sdk.player.model.FusionPlayerModel playerModel = mPlayerModel;
        java.lang.String playerModelPeopleCountUnit = null;
        com.bytedance.live.sdk.player.CustomSettings customSetting = mCustomSetting;

        // 0x4d is full refresh 0x40, unit 0x8, count 0x4 and model 0x1. Count and unit share one
        // mask because formatNum needs both: a unit change sets 0x8, which passes 0x4d but neither
        // 0x62 nor 0x52, so both values are read again and only the text is rewritten.
        if ((dirtyFlags & 0x4dL) != 0) {


                if ((dirtyFlags & 0x4dL) != 0) {
                        // read playerModel.peopleCountUnit
                        if (playerModel != null) {
                            playerModelPeopleCountUnit = playerModel.getPeopleCountUnit();
                        }
                }
                if ((dirtyFlags & 0x4dL) != 0) {
                        // read playerModel.virtualPeopleCount
                        if (playerModel != null) {
                            playerModelVirtualPeopleCount = playerModel.getVirtualPeopleCount();
                        }
                }
        }
        // 0x72 merges the font mask 0x62 (bits 0x40, 0x20, 0x2) and the icon mask 0x52 (bits 0x40,
        // 0x10, 0x2).
        if ((dirtyFlags & 0x72L) != 0) {


                if ((dirtyFlags & 0x62L) != 0) {
                        // read customSetting.peopleCountFontStyle
                        if (customSetting != null) {
                            customSettingPeopleCountFontStyle = customSetting.getPeopleCountFontStyle();
                        }
                }
                if ((dirtyFlags & 0x52L) != 0) {
                        // read customSetting.peopleCountIcon
                        if (customSetting != null) {
                            customSettingPeopleCountIcon = customSetting.getPeopleCountIcon();
                        }
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {

            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.customHeatIcon(this.mboundView1, customSettingPeopleCountIcon);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // mboundView2 gets its typeface here and its text below under separate masks, so a
            // count change leaves the font alone.
            com.bytedance.live.sdk.player.adapter.DebugBindingAdapter.typeFace(this.mboundView2, customSettingPeopleCountFontStyle);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.formatNum(this.mboundView2, playerModelVirtualPeopleCount, playerModelPeopleCountUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

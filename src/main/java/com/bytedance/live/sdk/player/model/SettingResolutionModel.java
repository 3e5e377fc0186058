/*
 * Backs the resolution picker. It reads the available and current resolutions from the player and
 * exposes them, with display labels, as bindable properties. It also opens a portrait or landscape
 * dialog, which reports the user's pick back through the listener field; the listener applies the
 * pick to both the model and the player. Labels come from fields that start with built-in defaults
 * and are replaced on each language change, after which the selected label is recomputed.
 */
package com.bytedance.live.sdk.player.model;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.dialog.player.ResolutionSettingDialog;
import com.bytedance.live.sdk.player.dialog.player.ResolutionSettingLandDialog;
import com.bytedance.live.sdk.player.logic.LanguageManager;

import java.util.Properties;

public class SettingResolutionModel extends BaseObservable implements LanguageManager.LanguageManagerListener {

    private final FusionPlayer mPlayer;

    /**
     * Starts true; updateResolutionInfo turns it off unless the player offers at least two
     * resolutions.
     */
    @Bindable
    private boolean mResolutionVisibility = true;
    @Bindable
    private String mSelectedResolution;
    @Bindable
    private String mSelectedReadableResolution;//readable resolution output
    @Bindable
    private String[] mResolutions;
    @Bindable
    private String mResolutionTitle = "清晰度选择";

    public String mCurLD = "流畅";
    public String mCurSD = "标清";
    public String mCurHD = "高清";
    public String mCurFHD = "超清";
    public String mCurBD = "蓝光";
    public String mCurOrigin = "原画";
    public String mCurAuto = "智能";

    /**
     * Set only by a language change, so that setSelectedResolution builds labels again for an
     * unchanged resolution; refreshCurResolution clears it.
     */
    private boolean mIsLanguageChange;

    public SettingResolutionModel(FusionPlayer player) {
        mPlayer = player;
    }

    private Dialog dialog;

    public void onClickSettingResolution(View v) {

        // Dismisses a dialog still on screen before the reference is replaced, so at most one
        // picker from this model stays open.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mPlayer.getPlayerModel().isLandScape()) {
            dialog = new ResolutionSettingLandDialog(v.getRootView().getContext() , this);
        } else {
            dialog = new ResolutionSettingDialog(v.getRootView().getContext() , this);
        }
        dialog.show();
    }


    public void updateResolutionInfo() {
        mResolutions = mPlayer.getResolutions();
        notifyPropertyChanged(BR.resolutions);
        // A null or single-entry list hides the picker, since there is nothing to choose between.
        setResolutionVisibility(mResolutions != null && mResolutions.length > 1);
    }

    public void refreshCurResolution(){
        setSelectedResolution(mPlayer.getCurrentResolution());
        mIsLanguageChange = false;
    }

    public boolean isResolutionVisibility() {
        return mResolutionVisibility;
    }

    public void setResolutionVisibility(boolean resolutionVisibility) {
        mResolutionVisibility = resolutionVisibility;
        notifyPropertyChanged(BR.resolutionVisibility);
    }

    public String getSelectedResolution() {
        return mSelectedResolution;
    }

    public String getSelectedReadableResolution() {
        return mSelectedReadableResolution;
    }

    public void setSelectedResolution(String selectedResolution) {
        // Skips an unchanged value unless the labels changed with the language, in which case the
        // same raw value needs a new readable label.
        if (StringUtils.equals(mSelectedResolution,selectedResolution) && !mIsLanguageChange){
            return;
        }

        this.mSelectedResolution = selectedResolution;
        this.mSelectedReadableResolution = readableResolutionString(selectedResolution);
        notifyPropertyChanged(BR.selectedResolution);
        notifyPropertyChanged(BR.selectedReadableResolution);
    }

    public String readableResolutionString(String rawStr) {
        String toShow = rawStr;
        if (rawStr == null || rawStr.isEmpty()) {
            return toShow;
        }
        try {
            if (rawStr.equals("auto")) {
                return mCurAuto;
            } else if (rawStr.equals("origin")) {
                return mCurOrigin;
            } else if (rawStr.equals("ld")) {
                return mCurLD;
            } else if (rawStr.equals("sd")) {
                return mCurSD;
            } else if (rawStr.equals("hd")) {
                return mCurHD;
            } else if (rawStr.equals("uhd")) {
                return mCurFHD;
            } else if (rawStr.equals("bd")) {
                return mCurBD;
            }
            // Any other value is read as a number followed by a one-character suffix. For example,
            // "720p" gives 720, which falls in the 720 to 1079 band and maps to mCurFHD; "480p"
            // maps to mCurSD, and "1080p" or above maps to mCurBD. A value that fails to parse,
            // including a single character, ends in the catch and is returned unchanged.
            int value = Integer.parseInt(rawStr.substring(0, rawStr.length() - 1));
            if (value < 540) {
                return mCurSD;
            } else if (value < 720) {
                return mCurHD;
            } else if (value < 1080) {
                return mCurFHD;
            } else if (value >= 1080) {
                return mCurBD;
            }
        } catch (Exception ignore) {
        }
        return toShow;
    }

    public String[] getResolutions() {
        return mResolutions;
    }

    public String getResolutionTitle() {
        return mResolutionTitle;
    }

    public void setResolutionTitle(String resolutionTitle) {
        mResolutionTitle = resolutionTitle;
        notifyPropertyChanged(BR.resolutionTitle);
    }

    public interface ResolutionModelListener {
        void OnSetSelectedResolution(String resolution);
    }

    @Bindable
    private ResolutionModelListener mResolutionModelListener = new ResolutionModelListener() {
        @Override
        public void OnSetSelectedResolution(String resolution) {
            // With auto-close enabled, the dialog is dismissed on every pick, even one that
            // repeats the current resolution.
            if (CustomSettings.Holder.mSettings.getResolutionSettingDialogAutoClose() && dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }

            // Only a real change reaches the player, and the model is updated first so the bound
            // labels change along with it.
            if (StringUtils.equals(mSelectedResolution, resolution)) {
                return;
            }
            setSelectedResolution(resolution);
            mPlayer.setResolution(resolution);
        }
    };

    public ResolutionModelListener getResolutionModelListener() {
        return mResolutionModelListener;
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int langType, Properties properties) {
        // Properties.getProperty returns null for an absent key, so a missing entry leaves that
        // label null, and readableResolutionString then returns null for it.
        mCurLD = properties.getProperty("resolution_ld");
        mCurSD = properties.getProperty("resolution_sd");
        mCurHD = properties.getProperty("resolution_hd");
        mCurFHD = properties.getProperty("resolution_uhd");
        mCurBD = properties.getProperty("resolution_bd");
        mCurOrigin = properties.getProperty("resolution_origin");
        mCurAuto = properties.getProperty("resolution_auto");
        setResolutionTitle(properties.getProperty("resolution_title"));
        // Relabels the current selection only once resolutions are known. The flag forces
        // setSelectedResolution past its equality check, and refreshCurResolution resets it
        // afterwards.
        if (mResolutions != null && mResolutions.length > 0) {
            mIsLanguageChange = true;
            refreshCurResolution();
        }
    }
}

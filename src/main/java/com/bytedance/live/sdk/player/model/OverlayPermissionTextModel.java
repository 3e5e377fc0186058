/*
 * Holds the four localized strings for an overlay-permission prompt as bindable properties. On a
 * language change, each string is looked up from the supplied properties by a fixed key and passed
 * to its setter, which notifies that property's BR field.
 */
package com.bytedance.live.sdk.player.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.logic.LanguageManager;

import java.util.Properties;

public class OverlayPermissionTextModel extends BaseObservable implements LanguageManager.LanguageManagerListener {
    @Bindable
    private  String mOpenOverlayPermission;
    @Bindable
    private  String mOpenOverlayPermissionTips;
    @Bindable
    private  String mOpenOverlayNow;
    @Bindable
    private  String mNoUseOverlay;

    public String getOpenOverlayPermission() {
        return mOpenOverlayPermission;
    }

    public void setOpenOverlayPermission(String openOverlayPermission) {
        this.mOpenOverlayPermission = openOverlayPermission;
        notifyPropertyChanged(BR.openOverlayPermission);
    }

    public String getOpenOverlayPermissionTips() {
        return mOpenOverlayPermissionTips;
    }

    public void setOpenOverlayPermissionTips(String openOverlayPermissionTips) {
        this.mOpenOverlayPermissionTips = openOverlayPermissionTips;
        notifyPropertyChanged(BR.openOverlayPermissionTips);
    }

    public String getOpenOverlayNow() {
        return mOpenOverlayNow;
    }

    public void setOpenOverlayNow(String openOverlayNow) {
        this.mOpenOverlayNow = openOverlayNow;
        notifyPropertyChanged(BR.openOverlayNow);
    }

    public void setNoUseOverlay(String noUseOverlay) {
        this.mNoUseOverlay = noUseOverlay;
        notifyPropertyChanged(BR.noUseOverlay);
    }

    public String getNoUseOverlay() {
        return mNoUseOverlay;
    }

    /**
     * Every setter notifies even when the text is unchanged. A key missing from the properties
     * sets that text to null.
     */
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        setOpenOverlayPermission(properties.getProperty("open_float_window_play"));
        setOpenOverlayPermissionTips(properties.getProperty("open_float_window_play_tips"));
        setOpenOverlayNow(properties.getProperty("open_immediately"));
        setNoUseOverlay(properties.getProperty("no_in_use"));
    }
}

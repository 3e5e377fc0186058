package com.sdk.meishesdk.bean;

import com.sdk.meishesdk.bean.local.LMeicamTheme;

import java.io.Serializable;

/**
 * The theme package applied to the timeline.
 */
public class MeicamTheme implements Serializable {
    private String themePackageId;

    public MeicamTheme(String themePackageId) {
        this.themePackageId = themePackageId;
    }

    public String getThemePackageId() {
        return themePackageId;
    }

    public void setThemePackageId(String themePackageId) {
        this.themePackageId = themePackageId;
    }

    public LMeicamTheme parseToLocalData() {
        return new LMeicamTheme(themePackageId);
    }
}

package com.sdk.meishesdk.bean.local;


public class LMeicamTheme implements Cloneable, java.io.Serializable {
    private String themePackageId;

    public LMeicamTheme() {
    }
    public LMeicamTheme(String themePackageId) {
        this.themePackageId = themePackageId;
    }

    public String getThemePackageId() {
        return themePackageId;
    }

    public void setThemePackageId(String themePackageId) {
        this.themePackageId = themePackageId;
    }
}

package com.sdk.meishesdk.interf;

/**
 * An asset item shown in the editor's lists (filter, effect, font, colour, ...).
 */
public interface IBaseInfo {
    String getId();

    String getName();

    int getTitleId();

    int getType();

    String getCoverPath();

    int getCoverId();

    String getAssetPath();

    String getPackageId();

    String getEffectId();

    int getEffectMode();

    float getEffectStrength();

    Object getTag();

    boolean isHadDownloaded();

    int getDownloadProgress();

    void setName(String name);

    void setCoverId(int coverId);

    void setCoverPath(String coverPath);

    void setAssetPath(String assetPath);

    void setEffectId(String effectId);

    void setEffectStrength(float effectStrength);

    String getCommonInfo();
}

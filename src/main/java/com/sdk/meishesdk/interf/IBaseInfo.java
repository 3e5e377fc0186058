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
}

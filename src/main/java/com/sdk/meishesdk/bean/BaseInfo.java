package com.sdk.meishesdk.bean;

import com.sdk.meishesdk.interf.IBaseInfo;

public class BaseInfo implements IBaseInfo, java.io.Serializable {
    private String id;
    private String name;
    private int titleId;
    private int type;
    private String coverPath;
    private int coverId;
    private String assetPath;
    private String packageId;
    // not "effectId": AudioToneInfo (read by Gson from the voice list) declares a field of that name itself
    private String mEffectId;
    private int effectMode;
    private float effectStrength = 1.0f;
    private Object tag;
    private boolean hadDownloaded;
    private int downloadProgress;
    private String downPath;
    private String commonInfo;

    /** The effect is built into the engine. */
    public static final int EFFECT_MODE_BUILTIN = 0;
    /** The effect comes from an installed asset package. */
    public static final int EFFECT_MODE_PACKAGE = 1;

    public BaseInfo() {
    }

    public BaseInfo(String name, String coverPath, String packageId, int effectMode) {
        this.name = name;
        this.coverPath = coverPath;
        this.packageId = packageId;
        this.effectMode = effectMode;
    }

    public void setHadDownload(boolean hadDownload) {
        this.hadDownloaded = hadDownload;
    }

    public boolean getHadDownload() {
        return hadDownloaded;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getCoverId() {
        return coverId;
    }

    public void setCoverId(int coverId) {
        this.coverId = coverId;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getEffectId() {
        return mEffectId;
    }

    public void setEffectId(String effectId) {
        this.mEffectId = effectId;
    }

    public int getEffectMode() {
        return effectMode;
    }

    public void setEffectMode(int effectMode) {
        this.effectMode = effectMode;
    }

    public float getEffectStrength() {
        return effectStrength;
    }

    public void setEffectStrength(float effectStrength) {
        this.effectStrength = effectStrength;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isHadDownloaded() {
        return hadDownloaded;
    }

    public void setHadDownloaded(boolean hadDownloaded) {
        this.hadDownloaded = hadDownloaded;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public String getCommonInfo() {
        return commonInfo;
    }

    public void setCommonInfo(String commonInfo) {
        this.commonInfo = commonInfo;
    }
}

package com.sdk.meishesdk.bean.asset;

import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.EffectCacheInfo;

public class AssetInfo extends BaseInfo implements java.io.Serializable {
    private int assetType;
    private int version = 1;
    private String minAppVersion;
    private String uuid;
    private int status;
    private String downloadUrl;
    private transient EffectCacheInfo effectCacheInfo;

    /**
     * A downloadable asset (filter, effect, sticker, caption style, animation, transition, ...) of
     * assetType, from package version version, for app versions from minAppVersion.
     */
    public AssetInfo() {
    }

    public AssetInfo(int assetType) {
        this.assetType = assetType;
        setType(assetType);
    }

    public int getAssetType() {
        return assetType;
    }

    public void setAssetType(int assetType) {
        this.assetType = assetType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public void setMinAppVersion(String minAppVersion) {
        this.minAppVersion = minAppVersion;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public EffectCacheInfo getEffectCacheInfo() {
        return effectCacheInfo;
    }

    public void setEffectCacheInfo(EffectCacheInfo effectCacheInfo) {
        this.effectCacheInfo = effectCacheInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}

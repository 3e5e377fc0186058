/*
 * Describes one playable rendition: file id, main and backup URLs, URL expiry and a nested
 * metadata model. buildFromJson copies the JSON fields with opt defaults and delegates metadata
 * parsing to VodVideoMetaModel. isValid accepts the entry only with a non-empty main URL and
 * metadata that carries a resolution class. VodUrlModel relies on that guarantee before grouping
 * entries by resolution.
 */
package com.bytedance.live.sdk.player.model;

import org.json.JSONObject;

public class VodVideoInfoModel {
    private String mFileId;

    private String mMainUrl;
    private String mBackupUrl;
    private String mMainHTTPUrl;
    private String mBackupHTTPUrl;
    /**
     * Stored as received; 0 when the key is absent.
     */
    private int mUrlExpire;

    private VodVideoMetaModel mVodVideoMetaModel;

    public void setFileId(String fileId) {
        this.mFileId = fileId;
    }

    public String getFileId() {
        return mFileId;
    }

    public void setMainUrl(String mainUrl) {
        this.mMainUrl = mainUrl;
    }

    public String getMainUrl() {
        return mMainUrl;
    }

    public void setBackupUrl(String backupUrl) {
        this.mBackupUrl = backupUrl;
    }

    public String getBackupUrl() {
        return mBackupUrl;
    }

    public void setMainHTTPUrl(String mainHTTPUrl) {
        this.mMainHTTPUrl = mainHTTPUrl;
    }

    public String getMainHTTPUrl() {
        return mMainHTTPUrl;
    }

    public void setBackupHTTPUrl(String backupHTTPUrl) {
        this.mBackupHTTPUrl = backupHTTPUrl;
    }

    public String getBackupHTTPUrl() {
        return mBackupHTTPUrl;
    }

    public void setUrlExpire(int urlExpire) {
        this.mUrlExpire = urlExpire;
    }

    public int getUrlExpire() {
        return mUrlExpire;
    }

    public void setVodVideoMetaModel(VodVideoMetaModel vodVideoMetaModel) {
        this.mVodVideoMetaModel = vodVideoMetaModel;
    }

    public VodVideoMetaModel getVodVideoMetaModel() {
        return mVodVideoMetaModel;
    }

    /**
     * Backup URLs and the file id play no part; only the main URL and metadata decide validity.
     */
    public boolean isValid() {
        if (mMainUrl == null) {
            return false;
        }

        if (mMainUrl.isEmpty()) {
            return false;
        }

        if (mVodVideoMetaModel == null) {
            return false;
        }


        return mVodVideoMetaModel.isValid();
    }

    /**
     * Returns null only for null input; a missing VideoMeta object leaves the meta null and makes
     * the entry invalid.
     */
    public static VodVideoInfoModel buildFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        VodVideoInfoModel model = new VodVideoInfoModel();
        model.setFileId(jsonObject.optString("FileId"));
        // optString yields "" for a missing key, so isValid's empty check catches the absent case,
        // not just null.
        model.setMainUrl(jsonObject.optString("MainUrl"));
        model.setBackupUrl(jsonObject.optString("BackupUrl"));
        model.setMainHTTPUrl(jsonObject.optString("MainHTTPUrl"));
        model.setBackupHTTPUrl(jsonObject.optString("BackupHTTPUrl"));
        model.setUrlExpire(jsonObject.optInt("UrlExpire"));

        JSONObject videoMeta = jsonObject.optJSONObject("VideoMeta");
        model.setVodVideoMetaModel(VodVideoMetaModel.buildFromJson(videoMeta));

        return model;
    }
}

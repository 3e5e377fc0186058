/*
 * Serializable, cloneable record describing one saved draft: its directory, JSON data, cover,
 * duration, modify and backup times, remote URL, creator, project ID, and upload, conversion and
 * download status. Nearly every member is a field accessor; the two upload setters are the only
 * ones that change a second field, and they keep success and failure from both being true.
 * downloadState holds one of the STATE_ constants, and clone gives a field-by-field copy that
 * shares any referenced objects.
 */
package com.pelnedex.business.bean.backup;

import java.io.Serializable;

public class DraftData implements Serializable, Cloneable {
    private static final String TAG = "DraftData";
    /**
     * Values for downloadState; a new object starts at STATE_DEFAULT, and nothing here enforces
     * that only these values are stored.
     */
    public static final int STATE_DEFAULT = 1000;
    public static final int STATE_PREPARE = 1001;
    public static final int STATE_DOWNLOADING = 1002;
    public static final int STATE_FINISHED = 1003;

    private String mDirPath;
    private String mDirName;
    private String mJsonData;
    private String mFileName;
    private String mCoverPath;
    /**
     * Duration and the two time strings are stored as text; the long fields below hold times
     * separately and are not derived from these strings by this class.
     */
    private String mDuration;
    private String mLastModifyTime;
    private String mLastBackupTime;
    private String url;
    private String creator;
    private String projectId;
    private String msg;
    /**
     * Both backup times read -1 until a setter stores another value.
     */
    private long mLastBackupTimeLong = -1;
    private long mPreviewBackupTimeLong = -1;
    private long mLastModifyTimeLong;
    private boolean isUploadFail = false;
    private boolean isUploadSuccess = false;
    private boolean isConvertToNewDraftSuccess = false;
    /**
     * Any object can be attached; serializing a DraftData throws NotSerializableException if the
     * tag is non-null and not Serializable.
     */
    private Object tag;
    private boolean needDownload;
    private int downloadState = STATE_DEFAULT;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDirPath() {
        return mDirPath;
    }

    public void setDirPath(String filePath) {
        mDirPath = filePath;
    }

    public String getDirName() {
        return mDirName;
    }

    public void setDirName(String dirName) {
        mDirName = dirName;
    }

    public String getJsonData() {
        return mJsonData;
    }

    public void setJsonData(String jsonData) {
        mJsonData = jsonData;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public String getLastModifyTime() {
        return mLastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        mLastModifyTime = lastModifyTime;
    }

    public void setCoverPath(String coverPath) {
        mCoverPath = coverPath;
    }

    public String getCoverPath() {
        return mCoverPath;
    }

    public long getLastModifyTimeLong() {
        return mLastModifyTimeLong;
    }

    public void setLastModifyTimeLong(long lastModifyTimeLong) {
        mLastModifyTimeLong = lastModifyTimeLong;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public DraftData clone() {
        try {
            return (DraftData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getLastBackupTime() {
        return mLastBackupTime;
    }

    public void setLastBackupTime(String mLastBackupTime) {
        this.mLastBackupTime = mLastBackupTime;
    }

    public long getLastBackupTimeLong() {
        return mLastBackupTimeLong;
    }

    public void setLastBackupTimeLong(long mLastBackupTimeLong) {
        this.mLastBackupTimeLong = mLastBackupTimeLong;
    }

    public void setPreviewBackupTimeLong(long previewBackupTimeLong) {
        mPreviewBackupTimeLong = previewBackupTimeLong;
    }

    public long getPreviewBackupTimeLong() {
        return mPreviewBackupTimeLong;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public boolean isUploadFail() {
        return isUploadFail;
    }

    public void setUploadFail(boolean uploadFail) {
        // Setting failure to true also clears success; setting it to false leaves success as it
        // was, so both flags can be false but these setters never leave both true.
        isUploadFail = uploadFail;
        if (isUploadFail) {
            isUploadSuccess = false;
        }
    }

    public boolean isConvertToNewDraftSuccess() {
        return isConvertToNewDraftSuccess;
    }

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public void setConvertToNewDraftSuccess(boolean convertToNewDraftSuccess) {
        isConvertToNewDraftSuccess = convertToNewDraftSuccess;
    }

    public void setUploadSuccess(boolean isUploadSuccess) {
        // Mirrors setUploadFail: true clears the failure flag, while false changes nothing else.
        this.isUploadSuccess = isUploadSuccess;
        if (isUploadSuccess) {
            isUploadFail = false;
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    public void setNeedDownload(boolean needDownload) {
        this.needDownload = needDownload;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }
}

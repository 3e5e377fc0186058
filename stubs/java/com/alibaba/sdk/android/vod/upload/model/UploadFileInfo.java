// Stand-in for the Aliyun VOD upload SDK (not served by any registry): keeps the file list and settings; reaches no upload service, so every queued file is reported as failed (missing files before they start).
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    private final String filePath;
    private final VodInfo vodInfo;
    private String endpoint;
    private String uploadAuth;
    private String uploadAddress;
    private String object;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The stored object's key; none, since nothing is uploaded. */
    public String getObject() {
        return object;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setUploadAuthAndAddress(String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }
}

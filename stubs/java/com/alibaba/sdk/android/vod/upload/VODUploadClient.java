// Stand-in for the Aliyun VOD upload SDK (not served by any registry): keeps the file list and settings; reaches no upload service, so every queued file is reported as failed (missing files before they start).
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {
    void init(VODUploadCallback callback);

    void setTranscodeMode(boolean transcode);

    void setTemplateGroupId(String templateGroupId);

    void addFile(String filePath, VodInfo vodInfo);

    void clearFiles();

    void start();

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    void resumeWithAuth(String uploadAuth);
}

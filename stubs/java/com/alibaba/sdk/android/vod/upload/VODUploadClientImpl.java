// Stand-in for the Aliyun VOD upload SDK (not served by any registry): keeps the file list and settings; reaches no upload service, so every queued file is reported as failed (missing files before they start).
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// start() reports each queued file on the main thread: a missing file fails at once; an existing
// one is started (so the app can attach auth and address) and then fails, as no service answers.
public class VODUploadClientImpl implements VODUploadClient {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private VODUploadCallback mCallback;
    private boolean mTranscode;
    private String mTemplateGroupId;
    private String mUploadAuth;

    public VODUploadClientImpl(Context context) {
        mContext = context;
    }

    @Override
    public void init(VODUploadCallback callback) {
        mCallback = callback;
    }

    @Override
    public void setTranscodeMode(boolean transcode) {
        mTranscode = transcode;
    }

    @Override
    public void setTemplateGroupId(String templateGroupId) {
        mTemplateGroupId = templateGroupId;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        mFiles.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public synchronized void clearFiles() {
        mFiles.clear();
    }

    @Override
    public void start() {
        final List<UploadFileInfo> files;
        synchronized (this) {
            files = new ArrayList<>(mFiles);
        }
        for (UploadFileInfo info : files) {
            mMainHandler.post(() -> upload(info));
        }
    }

    private void upload(UploadFileInfo info) {
        synchronized (this) {
            if (!mFiles.contains(info)) {
                return;
            }
        }
        VODUploadCallback callback = mCallback;
        if (callback == null) {
            return;
        }
        String path = info.getFilePath();
        if (path == null || !new File(path).isFile()) {
            callback.onUploadFailed(info, "FileNotExist", "The file does not exist: " + path);
            return;
        }
        callback.onUploadStarted(info);
        callback.onUploadFailed(info, "UploadServiceUnreachable", "No VOD upload service is reachable");
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        if (info != null) {
            info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
        }
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        mUploadAuth = uploadAuth;
    }
}

/*
 * Completion handler for one OSS put of an UploadBean. On success it signs a public URL for the
 * stored object, counts the file down on the helper, reports progress, and lets checkUploadReady
 * decide whether the project is finished. On failure it counts a failure and reports a combined
 * message.
 */
package com.galrarel.meishe.myvideo.util.ali;

import com.galrarel.meishe.base.utils.LogUtils;
import com.galrarel.meishe.base.utils.StringUtils;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sdk.business.R;

class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final ALiHelper helper;
    final UploadToken uploadToken;
    final UploadBean uploadBean;

    OssUploadCallback(ALiHelper helper, UploadToken uploadToken, UploadBean uploadBean) {
        this.helper = helper;
        this.uploadToken = uploadToken;
        this.uploadBean = uploadBean;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The URL comes from the token's bucket and relative path, not from the put result.
        String uploadedUrl = helper.mOssClient.presignPublicObjectURL(uploadToken.getBucket(), uploadToken.getRelativePath());
        helper.mUploadCount--;
        if (helper.mUploadListener != null) {
            if (helper.mUploadFailedCount == 0) {
                // Progress is completed over total, so total 4 and count 1 gives 3 of 4; no
                // progress is sent once any file has failed.
                helper.mUploadListener.onProgress(helper.mUploadTotalCount - helper.mUploadCount, helper.mUploadTotalCount);
            }
        }
        // 上传成功回调
        if (helper.checkUploadReady(uploadBean, uploadedUrl)) {
            // Reached only after the project JSON itself has uploaded, so the server receives the
            // project file URL and the token's object id.
            helper.notifyCloudEdit(uploadedUrl, uploadToken.getObjectId());
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        String errorMsg = StringUtils.getString(R.string.upload_ali_failed);
        // Client and service messages are appended to the generic text when present.
        if (null != clientException) {
            errorMsg += clientException.getMessage();
        }
        if (null != serviceException) {
            errorMsg += "accesskeyId error" + serviceException.getMessage();
        }
        LogUtils.e("Exception=" + serviceException + ",mUploadFailedCount=" + helper.mUploadFailedCount);
        // A non-zero failure count makes checkUploadReady refuse the project JSON upload and stops
        // further progress reports.
        helper.mUploadFailedCount++;
        // 上传失败回调
        if (helper.mUploadListener != null) {
            helper.mUploadListener.onFailed(errorMsg,-1);
        }
    }
}

/*
 * Handles the result of an OSS upload in the publish flow. On success it builds the public object
 * URL, marks the parameter and the video record as uploaded, stores the record as JSON in
 * preferences keyed by its id, and signals the activity's handler. It then continues with
 * getPublishThree or insertVideo depending on isPublish. On failure it reports a publish error
 * through publishFail.
 */
package com.garmedex.aivideo.activity

import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.aivideo.bean.PublishParameter
import com.garmedex.common.bean.AliPublishBean
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

internal class PublishTwoUploadCallback(
    private val parameter: PublishParameter,
    private val data: AliPublishBean,
    private val ossPath: String,
    private val myVideoInfo: MyVideoInfo,
    private val activity: CompileSuccessActivity
) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
        parameter.isUploadOSS = 1
        val realVideoUrl = "https://" + data.bucket_name + "." + data.endpoint + "/" + ossPath
        parameter.videoUrl = realVideoUrl
        myVideoInfo.isUploaded = 1
        myVideoInfo.ossUrl = realVideoUrl
        myVideoInfo.ossPath = ossPath
        val json = activity.mGson.toJson(myVideoInfo)
        PreferencesManager.get().putString(myVideoInfo.id, json)
        activity.handler
            ?.let {
                it.sendMessage(
                    it.obtainMessage(
                        1,
                        100,
                        1
                    )
                )
            }
        if (activity.isPublish) {
            activity.getPublishThree(realVideoUrl, ossPath, parameter)
        } else {
            activity.insertVideo(realVideoUrl, parameter)
        }
    }

    override fun onFailure(
        request: PutObjectRequest,
        clientExcepion: ClientException?,
        serviceException: ServiceException?
    ) {
        activity.publishFail("发布失败，请改善一下网络环境")
    }
}

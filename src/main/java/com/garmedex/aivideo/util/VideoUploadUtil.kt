/*
 * Wraps the Alibaba VOD upload client, set up from a Builder. The init block creates the client,
 * turns on transcode mode, sets the template group and registers one callback. When a file starts
 * uploading, it gets the builder's auth and address. Success, failure and progress events go to
 * the builder's UploadCallback, with success also carrying the builder's videoId. Retry events are
 * only logged, and cancel clears the client's file list.
 */
package com.garmedex.aivideo.util

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClient
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class VideoUploadUtil private constructor(mBuilder: Builder) {
    val mBuilder: Builder
    val uploader: VODUploadClient

    /**
     * 初始化视频上传客户端
     */
    private fun initUpload() {
        uploader.init(object : VODUploadCallback {
            override fun onUploadSucceed(info: UploadFileInfo?) {
                Log.e("VideoUploadUtil", "onUploadSucceed---->" + info?.filePath + "—endpoint:" + info?.endpoint)
                val action = mBuilder.callback
                // The videoId comes from the builder, not from the upload info.
                action?.onSuccess(info, mBuilder.videoId)
            }

            override fun onUploadFailed(info: UploadFileInfo?, code: String?, message: String?) {
                Log.e("VideoUploadUtil", "onUploadFailed---->" + info?.filePath + ";code:" + code + ";message:" + message)
                val action = mBuilder.callback
                // With no callback set, events are only logged.
                action?.onFailed(info, code, message)
            }

            override fun onUploadProgress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {
                Log.e("VideoUploadUtil", "onUploadProgress---->" + info?.filePath + "-" + uploadedSize + "-" + totalSize)
                val action = mBuilder.callback
                action?.progress(info, uploadedSize, totalSize)
                val df = DecimalFormat("0")
                df.roundingMode = RoundingMode.FLOOR
                df.format(uploadedSize.toDouble() / totalSize * 100)
            }

            override fun onUploadTokenExpired() {
                Log.e("VideoUploadUtil", "onUploadTokenExpired")
                mBuilder.uploadAuth = "此处需要设置重新刷新凭证之后的值"
                uploader.resumeWithAuth(mBuilder.uploadAuth)
            }

            override fun onUploadRetry(code: String?, message: String?) {
                Log.e("VideoUploadUtil", "onUploadRetry---->$code--$message")
            }

            override fun onUploadRetryResume() {
                Log.e("VideoUploadUtil", "onUploadRetryResume")
            }

            override fun onUploadStarted(uploadFileInfo: UploadFileInfo?) {
                Log.e("VideoUploadUtil", "onUploadStarted---->" + uploadFileInfo?.filePath)
                // Every file gets the same auth and address. They are read from mBuilder when the
                // event fires, so changes made to the Builder after build still apply.
                uploader.setUploadAuthAndAddress(uploadFileInfo, mBuilder.uploadAuth, mBuilder.uploadAddress)
            }
        })
    }

    fun cancel() {
        uploader.clearFiles()
    }

    /**
     * All string fields default to empty, so set them before an upload starts.
     */
    class Builder(val mContext: Context) {
        var uploadAuth = ""
        var uploadAddress = ""
        var videoId = ""
        var callback: UploadCallback? = null
        fun build(): VideoUploadUtil {
            return VideoUploadUtil(this)
        }

    }

    interface UploadCallback {
        fun onSuccess(info: UploadFileInfo?, videoId: String?)
        fun onFailed(info: UploadFileInfo?, code: String?, message: String?)
        fun progress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long)
    }

    val groupId = "YOUR_TEMPLATE_GROUP_ID"

    init {
        this.mBuilder = mBuilder
        uploader = VODUploadClientImpl(this.mBuilder.mContext)
        uploader.setTranscodeMode(true)
        uploader.setTemplateGroupId(groupId)
        initUpload()
    }
}

/*
 * Builds Douyin share and authorization requests through one lazily created DouYinOpenApi. The
 * public share keeps at most one video path in mUri. The private share then copies that file into
 * the FilePath directory and sends it as a FileProvider URI, strips '#' from topic names to form
 * hashtags, and sets shareId as the request state. UpLoadWorker later deletes the copies left in
 * that directory.
 */
package com.garmedex.douyin_share.share_utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.garmedex.common.bean.PublishTopicBean
import com.garmedex.common.utils.toast
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel

class ShareToDouyin (val context: FragmentActivity):IShareDouyin {

    /**
     * The path passed to share is kept here, and each share sends only its own path.
     */
    private val mUri = ArrayList<String>()

    /**
     * Always true, so raw paths in mUri never reach the SDK; only copied content URIs do.
     */
    private val useFileProvider = true

    private val douYinOpenApi: DouYinOpenApi by lazy {
        // 首先初始化openapi模块
        DouYinOpenApiFactory.create(context)
    }

    override fun getApiClass(): DouYinOpenApi {
        return douYinOpenApi
    }

     override fun share(videoUrl: String?, shareId: String?, topicList: List<PublishTopicBean>?) {
         // Clearing first stops earlier paths from being resent. A null videoUrl leaves the list
         // empty, so the request carries no video.
         mUri.clear()
         videoUrl?.let { mUri.add(it) }
        share(shareId, topicList)
    }

     /**
      * Returns the SDK's result for starting the share, which the public overload discards.
      */
     private fun share(shareId: String?, topicList: List<PublishTopicBean>?): Boolean {
        val request = Share.Request()
        val videoObject = VideoObject()
        videoObject.mVideoPaths = if (useFileProvider) convert2FileProvider(context) else mUri
        val hashtagsVideo = ArrayList<String>()
        topicList?.let {
            it.forEach {
                // Blank names are skipped and every '#' is removed, so '#travel#' becomes
                // 'travel'.
                if (!it.subjectName.isNullOrBlank()) hashtagsVideo.add(it.subjectName!!.replace("#", ""))
            }
        }

        request.mHashTagList = hashtagsVideo
        val mediaContent = MediaContent()
        mediaContent.mMediaObject = videoObject
        request.mMediaContent = mediaContent
        request.mState = shareId
        return douYinOpenApi.share(request)
    }

    /**
     * Returns one URI per path that copied successfully. A path that throws or fails to copy is
     * left out, so the result may be shorter than mUri.
     */
    private fun convert2FileProvider(context: Context): ArrayList<String> {
        val uris = ArrayList<String>()
        mUri.forEach {
            try {
                // 获取文件的后缀
                val arrays = it.split(".").toTypedArray()
                if (arrays.isNotEmpty()) {
                    val suffix = arrays[arrays.size - 1]

                    // 将原文件复制到 /newMedia 目录中，再通过 FileProvider 分享

                    val path = FilePath.getSavePath(context)
                    // The directory must be recreated here because UpLoadWorker deletes it after
                    // each share.
                    path.mkdirs()
                    // 创建文件
                    val file = File.createTempFile("share_demo", ".$suffix", path)

                    // 将文件拷贝到新的目录中
                    if (copyFile(File(it), file)) {
                        // getUriForFile throws if no provider with this authority covers the file,
                        // and the catch then drops this path.
                        val uri = FileProvider.getUriForFile(
                            context,
                            context.packageName + ".douyinFileProvider",
                            file
                        )
                        // Grants read access to the receiving app's package so that it can open
                        // the content URI.
                        context.grantUriPermission(
                            "com.ss.android.ugc.aweme",
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        uris.add(uri.toString())
                    }
                }
            } catch (ignore: Exception) {
            }
        }

        return uris
    }

    private fun copyFile(src: File?, des: File?): Boolean {
        if (src == null || des == null) {
            return false
        }
        // Any existing target is replaced, so the copy starts from an empty file.
        if (des.exists()) {
            des.delete()
        }
        var srcChannel: FileChannel? = null
        var dstChannel: FileChannel? = null

        try {
            des.createNewFile()
            srcChannel = FileInputStream(src).channel
            dstChannel = FileOutputStream(des).channel
            srcChannel.transferTo(0, srcChannel.size(), dstChannel)
            return true
        } catch (ignore: Exception) {
        } finally {
            try {
                srcChannel?.close()
                srcChannel?.let { dstChannel!!.close() }
            } catch (ignore: Exception) {
            }

        }
        // Reached only when creating or copying the file threw an exception.
        return false
    }

    /**
     * 标识各个需要授权的scope
     */
     fun goToAuth(authScope: String, state: String) {
        // 首先检查当前设备上的抖音app是否支持授权
        if (!douYinOpenApi.isAppSupportAuthorization){
            "当前抖音版本过低，不支持授权".toast(context)
            return
        }
        val request = Authorization.Request()
        request.scope = authScope // 用户授权时必选权限
        request.state = state
        douYinOpenApi.authorize(request)
    }

     fun isAppInstalled() =  douYinOpenApi.isAppInstalled

     fun isAppSupportShare() =  douYinOpenApi.isAppSupportShare
}

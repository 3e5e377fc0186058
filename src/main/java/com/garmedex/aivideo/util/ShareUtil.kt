/*
 * Builds WeChat share requests for text, an image, a video link or a web page, and sends each one
 * through the shared MyApp.wxapi. Each method wraps its payload object in a WXMediaMessage and
 * adds a PNG thumbnail where one applies. It then tags the request with a transaction string from
 * buildTransaction and sets the scene the caller passed, which defaults to sceneFriend. Bitmaps
 * passed to the image and video methods are recycled here, so callers must not use them
 * afterwards.
 */
package com.garmedex.aivideo.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream

object ShareUtil {

    /**
     * Passed straight through as the request's scene; sceneMoment is the other value callers can
     * choose.
     */
    const val sceneFriend=0
    const val sceneMoment=1

    /** 微信分享文本。
     *   scene : 发送到聊天界面  -   WXSceneSession
     *           发送到朋友圈    -   WXSceneTimeline
     *           添加到微信收藏  -   WXSceneFavorite
     */
    fun wxTextShare(text: String, scene: Int= sceneFriend) {
        // 初始化一个 WXTextObject 对象，填写分享的文本内容
        val textObj = WXTextObject()
        textObj.text = text

        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        // 发送文本类型的消息时，title 字段不起作用
        msg.description = text

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("text")
        req.message = msg
        req.scene = scene

        MyApp.wxapi.sendReq(req)
    }

    /** 微信分享图片。
     *   scene : 发送到聊天界面  -   WXSceneSession
     *           发送到朋友圈    -   WXSceneTimeline
     *           添加到微信收藏  -   WXSceneFavorite
     */
    fun wxPicShare(bmp: Bitmap, scene: Int= sceneFriend) {
        val imgObj = WXImageObject(bmp)

        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        // The thumbnail is a separate 120x150 copy, so the caller's bitmap can be recycled on the
        // next line; the copy itself is recycled inside bmpToByteArray.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 150, true)
        bmp.recycle()
        msg.thumbData = bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        req.scene = scene

        MyApp.wxapi.sendReq(req)
    }

    /** 微信分享视频。
     *   scene : 发送到聊天界面  -   WXSceneSession
     *           发送到朋友圈    -   WXSceneTimeline
     *           添加到微信收藏  -   WXSceneFavorite
     */
    fun wxVideoShare(videoUrl: String, videoTitle: String, videoDes: String, thumbBmp: Bitmap, scene: Int= sceneFriend) {
        val video = WXVideoObject()
        video.videoUrl = videoUrl

        val msg = WXMediaMessage(video)
        msg.title = videoTitle
        msg.description = videoDes
        // bmpToByteArray recycles thumbBmp, so the caller's bitmap cannot be used after this call.
        msg.thumbData = bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("video")
        req.message = msg
        req.scene = scene

        MyApp.wxapi.sendReq(req)
    }

    /** 微信分享网页。
     *   scene : 发送到聊天界面  -   WXSceneSession
     *           发送到朋友圈    -   WXSceneTimeline
     *           添加到微信收藏  -   WXSceneFavorite
     */
    fun wxUrlShare(url: String, title: String, desc: String, bmp: Bitmap?, scene: Int= sceneFriend) {
        val webpage=WXWebpageObject()
        webpage.webpageUrl=url
        val msg= WXMediaMessage(webpage)
        msg.title=title
        msg.description=desc
        // createScaledBitmap returns the source itself when it is already 120x120, and in that
        // case the caller's bitmap is recycled with the thumbnail.
        val thumbBmp=if(bmp!=null) {
            Bitmap.createScaledBitmap(bmp, 120, 120, true)
        } else{
            // Without a bitmap, the app's share_img resource is decoded as the thumbnail at its
            // own size rather than at 120x120.
            BitmapFactory.decodeResource(MyApp.myapp.resources, R.mipmap.share_img)
        }

        msg.thumbData= bmpToByteArray(thumbBmp,true)
        val req=SendMessageToWX.Req()
        req.transaction= buildTransaction("webpage")
        req.message=msg
        req.scene=scene

        MyApp.wxapi.sendReq(req)
    }

    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality value of 80.
        bmp.compress(Bitmap.CompressFormat.PNG, 80, output)
        if (needRecycle) {
            bmp.recycle()
        }
        // The compressed bytes are already in output, so recycling the bitmap beforehand does not
        // change the result.
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun buildTransaction(type: String?): String {
        // Appends the current milliseconds to the type, giving "img" followed by the clock digits,
        // so requests get distinct ids unless two are sent in the same millisecond; a null type
        // gives the bare number.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }


}

/*
 * Carries one media entry between screens as a Parcelable: loadUrl is what gets displayed,
 * videoUrl is set only for videos and rect is optional. assembleBean builds entries from a raw URL
 * and converts video URLs through getCover and authorUrl. It leaves videoUrl null for images, so a
 * non-blank videoUrl is what marks a video.
 */
package com.garmedex.view_dialog.bean

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.garmedex.common.utils.convertAuthCover
import com.garmedex.common.utils.convertAuthVideoUrl
import com.garmedex.common.utils.isVideoUrl
import java.util.HashMap

class MediaBean(var loadUrl: String, var videoUrl: String?, var rect: Rect? = null) : Parcelable {

    /**
     * The write order here must match the reads in createFromParcel; swapping them would put the
     * video URL into loadUrl.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loadUrl)
        parcel.writeString(videoUrl)
        parcel.writeParcelable(rect, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaBean> {
            override fun createFromParcel(parcel: Parcel): MediaBean {
                return MediaBean(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable(MediaBean::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<MediaBean?> {
                return arrayOfNulls(size)
            }
        }

        val cacheVideoAuthList = HashMap<String, String>()

        /**
         * Uses cover when it is given; otherwise it looks the URL up in cacheVideoAuthList and
         * converts only on a miss. A null conversion is cached as "", and because blank entries
         * count as misses, it is retried on the next call.
         */
        fun getCover(cover: String?, videoOrImgUrl: String) =
            if (cover.isNullOrBlank()) {
                if (cacheVideoAuthList[videoOrImgUrl].isNullOrBlank()) {
                    val authCover = videoOrImgUrl.convertAuthCover(24)
                    cacheVideoAuthList[videoOrImgUrl] = authCover ?: ""
                    authCover
                } else {
                    cacheVideoAuthList[videoOrImgUrl]
                }
            } else {
                cover
            }

        fun authorUrl(url: String?): String? {
            return if (url == null) {
                null
            } else {
                url.convertAuthVideoUrl()
            }
        }

        @JvmStatic
        fun assembleBean(videoOrImgUrl: String, cover: String? = null, mRect: Rect? = null): MediaBean {
            return if (videoOrImgUrl.isVideoUrl()) {
                val videoImgUrl = getCover(cover, videoOrImgUrl)
                val authVideo = authorUrl(videoOrImgUrl)
                // videoImgUrl!! throws if neither a cover nor a converted one could be produced.
                MediaBean(videoImgUrl!!, authVideo, mRect)
            } else MediaBean(videoOrImgUrl, null, mRect)
        }
    }
}

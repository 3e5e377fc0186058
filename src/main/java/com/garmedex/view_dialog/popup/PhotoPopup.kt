package com.garmedex.view_dialog.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.garmedex.common.utils.dp
import com.garmedex.view_dialog.VideoViewPager
import com.garmedex.view_dialog.bean.MediaBean
import com.garmedex.view_dialog.utils.DownLoadUtils
import java.io.File

/**
 * Full-screen popup showing pictures and videos (swipe between them, tap to close), optionally
 * with a download button for the item shown.
 */
class PhotoPopup(
    val context: Activity,
    val lifecycle: Lifecycle,
    val mediaList: List<MediaBean>,
    val position: Int = 0,
    val showDownload: Boolean = false
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    val videoViewPager = VideoViewPager(context)
    private var downLoadListener: ((url: String?, isVideo: Boolean) -> Unit)? = null
    private val downLoadUtils by lazy { DownLoadUtils() }

    init {
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.BLACK))
        val root = FrameLayout(context)
        root.addView(videoViewPager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        if (showDownload) {
            root.addView(TextView(context).apply {
                text = "下载"
                setTextColor(Color.WHITE)
                setPadding(16.dp, 8.dp, 16.dp, 8.dp)
                setOnClickListener { downloadCurrent() }
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM).apply { setMargins(0, 0, 16.dp, 40.dp) })
        }
        contentView = root
        videoViewPager.showDownloadBtn = showDownload
        videoViewPager.mVideoVideAdapter.dismissListener = { dismiss() }
        videoViewPager.setData(mediaList)
        if (position in mediaList.indices) videoViewPager.post { videoViewPager.viewPager.setCurrentItem(position, false) }
        lifecycle.addObserver(videoViewPager)
        setOnDismissListener {
            lifecycle.removeObserver(videoViewPager)
            videoViewPager.destroy()
        }
    }

    fun setDownLoadListener(listener: (url: String?, isVideo: Boolean) -> Unit) {
        downLoadListener = listener
    }

    /** Saves the item shown (its video when it has one) under the app's download folder. */
    private fun downloadCurrent() {
        val index = videoViewPager.viewPager.currentItem
        val bean = mediaList.getOrNull(index) ?: return
        val isVideo = !bean.videoUrl.isNullOrBlank()
        val url = if (isVideo) bean.videoUrl else bean.loadUrl
        downLoadListener?.invoke(url, isVideo)
        if (url.isNullOrBlank()) return
        downLoadUtils.downloadUrl = url
        downLoadUtils.savePath = File(context.getExternalFilesDir(null) ?: context.filesDir, "download/" + url.substringAfterLast('/').substringBefore('?')).path
        downLoadUtils.startDownLoad()
    }
}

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
import com.garmedex.view_dialog.VideoViewPager
import com.garmedex.view_dialog.bean.MediaBean
import com.garmedex.view_dialog.utils.DownLoadUtils
import com.garmedex.view_dialog.utils.Utils

/**
 * 全屏图片/视频预览弹窗：从 position 页开始翻看 mediaList，可选显示下载按钮
 */
class PhotoPopup(
    val context: Activity,
    val lifecycle: Lifecycle,
    val mediaList: List<MediaBean>,
    val position: Int = 0,
    val showDownloadBtn: Boolean = false,
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    private var downLoadListener: ((url: String?, isVideo: Boolean) -> Unit)? = null

    private val downLoadUtils by lazy { DownLoadUtils() }

    val videoViewPager: VideoViewPager by lazy { VideoViewPager(context) }

    init {
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        root.addView(videoViewPager, FrameLayout.LayoutParams(-1, -1))
        videoViewPager.showDownloadBtn = showDownloadBtn
        videoViewPager.mVideoVideAdapter.dismissListener = { dismiss() }
        if (showDownloadBtn) {
            root.addView(TextView(context).apply {
                text = "下载"
                setTextColor(Color.WHITE)
                setPadding(Utils.getDp(16), Utils.getDp(8), Utils.getDp(16), Utils.getDp(8))
                setOnClickListener { downloadCurrent() }
            }, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.BOTTOM))
        }
        contentView = root
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.BLACK))
        lifecycle.addObserver(videoViewPager)
        videoViewPager.setData(mediaList)
        videoViewPager.viewPager.setCurrentItem(position, false)
        setOnDismissListener {
            lifecycle.removeObserver(videoViewPager)
            videoViewPager.destroy()
        }
    }

    fun setDownLoadListener(listener: (url: String?, isVideo: Boolean) -> Unit) {
        downLoadListener = listener
    }

    private fun downloadCurrent() {
        val bean = mediaList.getOrNull(videoViewPager.viewPager.currentItem) ?: return
        val isVideo = !bean.videoUrl.isNullOrBlank()
        val url = if (isVideo) bean.videoUrl else bean.loadUrl
        downLoadListener?.invoke(url, isVideo)
        downLoadUtils.downloadUrl = url ?: return
        downLoadUtils.savePath = (context.getExternalFilesDir(null)?.absolutePath ?: "") + "/" + url.substringAfterLast('/').substringBefore('?')
        downLoadUtils.startDownLoad()
    }
}

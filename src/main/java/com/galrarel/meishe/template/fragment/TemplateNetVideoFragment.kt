/*
 * Plays a video from a path passed in the fragment arguments, with a button that can be shown or
 * hidden. newInstance packs the flag and path into a Bundle, and initData reads them back, sets
 * the button's visibility and starts playback. initData uses the lateinit views, so initView must
 * assign them first.
 */
package com.galrarel.meishe.template.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.galrarel.meishe.base.model.BaseFragment
import com.sdk.business.R

class TemplateNetVideoFragment : BaseFragment() {
    private var isShowButton = false
    private var videoUrl = ""
    private lateinit var playButton: ImageView

    private lateinit var videoView: VideoView

    companion object {
        const val SHOW_BUTTON = "showButton"
        const val VIDEO_URL = "videoUrl"
        fun newInstance(showButton: Boolean, videoUrl: String): TemplateNetVideoFragment {
            val fragment = TemplateNetVideoFragment()
            val bundle = Bundle()
            bundle.putBoolean(SHOW_BUTTON, showButton)
            bundle.putString(VIDEO_URL, videoUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun bindLayout(): Int {
        return R.layout.fragment_template_net_video
    }

    override fun initView(rootView: View?) {
        // If rootView is null, no views are assigned and no resize is scheduled.
        rootView?.let {
            videoView = it.findViewById(R.id.video_view)
            playButton = it.findViewById(R.id.fragment_base_button)
            // 使用 postDelayed 延迟处理视频自适应的修改
            it.postDelayed({
                // 获取 rootView 的宽度
                val rootWidth: Int = it.width
                // 获取 rootView 的高度
                val rootHeight: Int = it.height
                // 按 9:16 由高度计算视频宽度
                val lp = videoView.layoutParams
                // With a root 1920 pixels high, the width becomes 1920 * 9 / 16 = 1080; integer
                // division drops any remainder.
                val culWidth = rootHeight * 9 / 16
                lp.width = culWidth
                videoView.setLayoutParams(lp)
            }, 100)
        }
    }

    override fun initData() {
        val bundle = arguments
        // Without arguments, the button keeps its layout visibility and no video is set or
        // started.
        if (bundle != null) {
            // A missing key reads as false, which hides the button.
            isShowButton = bundle.getBoolean(SHOW_BUTTON)
            playButton.visibility = if (isShowButton) View.VISIBLE else View.GONE
            // A missing or null URL becomes an empty path.
            videoUrl = bundle.getString(VIDEO_URL) ?: ""
            videoView.setVideoPath(videoUrl)
            videoView.start()
        }
    }

    override fun onLazyLoad() {

    }
}

/*
 * Shows a full-screen player for one video URL passed in the launching intent. The companion
 * launch method packs the URL, auto-play and loop flags as extras under string keys that onCreate
 * reads back, so those keys must stay identical in both places. onCreate moves the back button
 * below the status bar, configures the player and starts it. onPause stops and onDestroy releases
 * the same lazily found player view.
 */
package com.garmedex.aivideo.video_play

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.BaseActivity
import com.garmedex.common.widget.VideoPlayView
import me.jessyan.autosize.utils.ScreenUtils

class VideoPlayActivity : BaseActivity() {
    companion object {
        fun launch(ac: Activity, videoUrl: String? = "", isAutoPlay: Boolean? = true, isLooper: Boolean? = true) {
            val intent = Intent(ac, VideoPlayActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            intent.putExtra("isAutoPlay", isAutoPlay)
            intent.putExtra("isLooper", isLooper)
            ac.startActivity(intent)
        }
    }

    /**
     * Resolved on first access, so it must not be touched before setContentView in onCreate.
     */
    private val videoPlay: VideoPlayView by lazy {
        findViewById(R.id.videoPlay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)

        val back = findViewById<View>(R.id.back)
        val lp = back.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = ScreenUtils.getStatusBarHeight()
        findViewById<View>(R.id.back).setOnClickListener { onBackPressed() }

        val videoUrl = intent.getStringExtra("videoUrl")
        // Missing flags default to true, matching the defaults of launch.
        val isAutoPlay = intent.getBooleanExtra("isAutoPlay", true)
        val isLooper = intent.getBooleanExtra("isLooper", true)

        if (!videoUrl.isNullOrEmpty()) {
            videoPlay.setAutoPlay(isAutoPlay)
            videoPlay.setLoopPlay(isLooper)
            videoPlay.play(videoUrl)
        }
    }

    override fun onPause() {
        super.onPause()
        videoPlay.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlay.release()
    }
}

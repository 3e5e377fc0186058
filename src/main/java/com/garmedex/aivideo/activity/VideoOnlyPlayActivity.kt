/*
 * Plays one video from the URL extra and ties the player to the activity lifecycle by stopping
 * playback on pause and releasing the player on destroy.
 */
package com.garmedex.aivideo.activity

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityVideoOnlyPlayBinding
import com.galrarel.meishe.BaseActivity

class VideoOnlyPlayActivity : BaseActivity() {
    private lateinit var mBinding: ActivityVideoOnlyPlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be set before initView and initData, since both use the lateinit
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_only_play)
        resetImmersionBar(R.color.color_171722, false)
        initView()
        initData()
    }

    private fun initData() {
        // This is null when the launching intent has no URL extra, and it is passed to play
        // unchanged.
        val url = intent.getStringExtra("URL")
        mBinding.videoPlay.play(url)
    }

    private fun initView() {
        mBinding.toolbar.setOnBackClick {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlay.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoPlay.release()
    }
}

/*
 * Plays one cloud video in a preview and lets the user toggle whether it is selected. It reads the
 * video's id, name, url, cover, duration and initial selection from the launching intent into the
 * view model. It then starts playback and hands the id and final selection back as the activity
 * result. The base class calls initView before initData. The player is stopped in onStop and
 * released in onDestroy.
 */
package com.pelnedex.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.aliyun.player.AliPlayerFactory
import com.pelnedex.business.viewmodel.CloudVideoPreviewModel
import com.sdk.business.R
import com.sdk.business.databinding.ActivityCloudVideoPreviewBinding
import com.sdk.common.BaseMvvmActivity

/**
 * 云端预览页面
 */
class CloudVideoPreviewActivity : BaseMvvmActivity<ActivityCloudVideoPreviewBinding, CloudVideoPreviewModel>(R.layout.activity_cloud_video_preview) {
    override fun getViewBinding(): ActivityCloudVideoPreviewBinding {
        return ActivityCloudVideoPreviewBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Using the application context means the player does not hold this activity. The player
        // is freed in onDestroy.
        val alipayer = AliPlayerFactory.createAliPlayer(applicationContext)
        mBinding.playView.initAliPlayer(alipayer)

        mBinding.llSelect.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Only a change to checked closes the page. Unchecking keeps the preview open.
                mBinding.rbSelect.isChecked = !mBinding.rbSelect.isChecked
                if (mBinding.rbSelect.isChecked) {
                    this@CloudVideoPreviewActivity.onBackPressed()
                }
            }
        })

        mBinding.back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                this@CloudVideoPreviewActivity.onBackPressed()
            }
        })
    }

    override fun initData() {
        // Must run first, because the url, duration and title used below all come from the intent.
        getIntentData()

        val playView = mBinding.playView
        playView.setIsShowProgress(false)
        playView.setLoopPlay(false)
        playView.setMute(false)
        val videoUrl = mViewModel.videoUrl
        // Without a url nothing plays, but the title is still set.
        if (videoUrl != null) {
            playView.play(videoUrl)
            // Passes a start of 0 and the intent's duration. The duration is 0 if the extra was
            // missing.
            playView.seekTo(0, mViewModel.duration)
        }

        mBinding.title.setText(mViewModel.videoName)
    }

    private fun getIntentData() {
        mViewModel.videoId = intent.getStringExtra("id")
        mViewModel.videoName = intent.getStringExtra("name")
        mViewModel.videoUrl = intent.getStringExtra("url")
        mViewModel.cover = intent.getStringExtra("cover")
        mViewModel.duration = intent.getLongExtra("duration", 0)
        // Starting from the caller's state means that leaving without touching the toggle reports
        // the same selection back.
        mBinding.rbSelect.isChecked = intent.getBooleanExtra("isSelect", false)
    }
    override fun initOtherViewModel() {

    }

    override fun onStop() {
        super.onStop()
        mBinding.playView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.playView.release()
    }

    /**
     * Both the back arrow and the select toggle end here, so every exit returns RESULT_OK with the
     * id and the current selection.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("id", mViewModel.videoId)
        val isSelect = mBinding.rbSelect.isChecked
        Log.i(TAG, "onBackPressed: isSelect:$isSelect")
        intent.putExtra("isSelect", isSelect)
        // The result has to be set before super.onBackPressed() finishes the activity, or the
        // caller would not receive it.
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    companion object {
        private const val TAG = "CloudVideoPreviewActivi"
    }
}

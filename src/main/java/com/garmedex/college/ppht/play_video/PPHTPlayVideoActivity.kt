/*
 * Plays a single video whose address, cover and optional template id arrive as Intent extras.
 * launch() writes those extras, and lazy properties read them back on first access. initView sets
 * up the back and case-page buttons and registers the pager with the lifecycle. initData hands the
 * pager a one-item list or shows a toast. onDestroy releases the pager.
 */
package com.garmedex.college.ppht.play_video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityPphtPlayVideoBinding
import com.garmedex.college.ppht.viewmodel_respository.LaunchVideoListViewModel
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.viewpager.VideoViewPager

class PPHTPlayVideoActivity :
    BaseMvvmActivity<ActivityPphtPlayVideoBinding, LaunchVideoListViewModel>(R.layout.activity_ppht_play_video) {

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.activityBack.let {
            it.setOnClickListener {
                // Disabling the view and re-enabling it after 1000 ms ignores repeated taps within
                // that second.
                it.isClickable = false
                onBackPressed()
                it.postDelayed({
                    it.isClickable = true
                }, 1000)
            }
        }
        initVideoViewpager()

        mBinding.toCasePage.let {
            // The button is hidden when there is no template id, and the click handler repeats the
            // same check before routing.
            it.visibility = if (guideTemplateId.isNullOrBlank()) View.GONE else View.VISIBLE
            it.setOnClickListener {
                it.isClickable = false
                if (guideTemplateId.isNullOrBlank()) {
                    ToastUtils.showShort("模板id错误，无法打开")
                } else {
                    // route is nullable, so when it is null the safe call skips navigation and
                    // nothing opens.
                    CommonAutoServiceLoader.route?.toCaseDetailPage(
                        this,
                        guideTemplateId!!,
                        25,
                        0,
                        null
                    )
                }
                // This is the same one-second guard as on the back button, applied whichever
                // branch ran.
                it.postDelayed({
                    it.isClickable = true
                }, 1000)
            }
        }
    }

    override fun initData() {
        // Without a non-blank address the pager is never given data, so the screen shows only the
        // toast.
        if (videoUrl.isNullOrBlank()) {
            ToastUtils.showShort("播放地址错误")
            return
        }
        // cover may be null and is passed through unchanged, and the non-null assertion holds
        // because of the blank check above.
        val video = VideoViewPager.assembleBean(videoUrl!!, cover, null, true)

        mBinding.videoViewpager.apply {
            setImgNeedMove(false)
            setData(mutableListOf(video))
        }

    }


    private fun initVideoViewpager() {
        // Registering the pager as an observer lets it follow this activity's lifecycle events.
        lifecycle.addObserver(mBinding.videoViewpager)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoViewpager.destroy()
    }

    /**
     * Each extra is read once on first access and is null when the extra was not supplied.
     */
    val videoUrl: String? by lazy {
        intent?.getStringExtra("videoUrl")
    }

    val cover: String? by lazy {
        intent?.getStringExtra("cover")
    }

    val guideTemplateId: String? by lazy {
        intent?.getStringExtra("guideTemplateId")
    }

    companion object {
        /**
         * The keys written here must match the getStringExtra keys above. adPosterUrl becomes
         * "cover" and adVideoUrl becomes "videoUrl", and null arguments are read back as null.
         */
        fun launch(activity: Activity, adPosterUrl: String?, adVideoUrl: String?, guideTemplateId: String?) {
            val intent = Intent(activity, PPHTPlayVideoActivity::class.java).apply {
                putExtra("cover", adPosterUrl)
                putExtra("videoUrl", adVideoUrl)
                putExtra("guideTemplateId", guideTemplateId)
            }
            activity.startActivity(intent)
        }
    }
}

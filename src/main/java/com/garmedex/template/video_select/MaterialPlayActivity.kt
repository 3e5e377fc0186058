/*
 * Plays one material video on a dark full-screen page and, when asked, lets the user pick it for
 * use. launch packs the URL, title, id, a show-button flag and an optional bean into the Intent,
 * and onCreate reads them back under the same keys. The confirm button sends tracking events,
 * returns to MaterialActivity with the video path and finishes this page. Playback stops in
 * onPause and the player is released in onDestroy.
 */
package com.garmedex.template.video_select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.common.widget.VideoPlayView
import com.garmedex.template.R
import com.garmedex.template.bean.HistoryMaterialBean

class MaterialPlayActivity : BaseActivity(R.layout.activity_material_paly) {
    /**
     * Looked up on first use, which only happens from onCreate or later lifecycle callbacks.
     */
    private val videoPlay by lazy {
        findViewById<VideoPlayView>(R.id.videoPlay)
    }

    override fun onEvent() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resetImmersionBar(R.color.color_171722, false)

        val videoUrl = intent.getStringExtra("URL")
        val title = intent.getStringExtra("title")
        val id = intent.getStringExtra("id")
        findViewById<LanroRexToolBar>(R.id.toolbar).setPageTitle(title ?: "")

        // A null or empty URL leaves the player idle, but onPause and onDestroy still call stop
        // and release on it.
        if (!videoUrl.isNullOrEmpty()) {
            videoPlay.apply {
                setAutoPlay(true)
                setLoopPlay(false)
                play(videoUrl)
            }
        }

        findViewById<LanroRexToolBar>(R.id.toolbar).setOnBackClick {
            onBackPressed()
        }

        // Defaults to false, so a caller that omits the flag gets the button hidden.
        val isShowUsedBtn = intent.getBooleanExtra("isShowUsedBtn", false)
        val btn_confirm = findViewById<View>(R.id.btn_confirm)
        if (isShowUsedBtn) {
            // 显示 使用
            btn_confirm.isVisible = true
            btn_confirm.setOnClickListener {
                // 防止 1s 内重复点击使用
                btn_confirm.isClickable = false

                // 上报事件
                if (!id.isNullOrEmpty()) {
                    // The non-null assertion holds because the isNullOrEmpty check above has
                    // already passed.
                    AftTrackUtil.track("czmk_dpmb_jpsc_Save",
                        hashMapOf(
                            Pair("caseID", id!!),
                            Pair("caseName", title ?: ""),
                        )
                    )
                }

                // Sent only when launch was given a bean; with the default null this event is
                // skipped.
                intent.getParcelableExtra<HistoryMaterialBean>("bean")?.let { bean ->
                    AftTrackUtil.track("czmk_dpmb_wdsc_cgsc_Use_click",
                        hashMapOf(
                            Pair("caseID", bean.caseId),
                            Pair("caseName", bean.caseName),
                            Pair("clipID", bean.storyboardId),
                        )
                    )

                }


                // Shadows the activity's intent, so from here on intent is the new one for
                // MaterialActivity.
                val intent = Intent(this, MaterialActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // With SINGLE_TOP, an existing MaterialActivity in the task is reused and receives
                // the path through onNewIntent, and the activities above it are removed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                intent.putExtra("path", videoUrl)

                startActivity(intent)
                finish()

                btn_confirm.postDelayed({
                    // 1s 后可继续点击
                    btn_confirm.isClickable = true
                }, 1000)
            }
        } else {
            // 隐藏 使用
            btn_confirm.visibility = View.INVISIBLE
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

    companion object {
        fun launch(
            ac: Activity,
            videoUrl: String? = "",
            title: String,
            id: String,
            isShowUsedBtn: Boolean,
            bean: HistoryMaterialBean? = null
        ) {
            val intent = Intent(ac, MaterialPlayActivity::class.java)
            intent.putExtra("URL", videoUrl)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            intent.putExtra("isShowUsedBtn", isShowUsedBtn)
            intent.putExtra("bean", bean)
            ac.startActivity(intent)
        }
    }
}

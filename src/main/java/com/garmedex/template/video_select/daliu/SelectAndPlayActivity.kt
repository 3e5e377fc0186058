/*
 * Previews one video and lets the user toggle its media ID in the shared
 * SelectMaterials.selectedIds list, then confirm and go to the screen chosen by the form extra.
 * initView draws the current selection state, then initLister wires the toggle and the confirm
 * button. The add button's alpha doubles as its enabled flag. Playback stops in onPause and the
 * player is released in onDestroy.
 */
package com.garmedex.template.video_select.daliu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.common.widget.VideoPlayView
import com.garmedex.template.R

/**
 * 功能描述: 选择后播放
 */
class SelectAndPlayActivity : BaseActivity(R.layout.activity_select_play_media) {
    companion object {
        const val MEDIA_ID = "mediaId"
        const val FORM = "form"
        /**
         * The extra keys written here must match those read by the lazy properties below, and
         * "mediaId" and "form" must equal MEDIA_ID and FORM.
         */
        fun launch(
            ac: Activity,
            videoUrl: String,
            title: String,
            mediaId: String,
            form: Int,
            isSingle: Boolean = false
        ) {
            val intent = Intent(ac, SelectAndPlayActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            intent.putExtra("title", title)
            intent.putExtra("form", form)
            intent.putExtra("mediaId", mediaId)
            intent.putExtra("isSingle", isSingle)
            ac.startActivity(intent)
        }
    }

    private val isSingle: Boolean by lazy { intent.getBooleanExtra("isSingle", false) }
    private val videoUrl: String? by lazy { intent.getStringExtra("videoUrl") }
    private val intentTitle: String? by lazy { intent.getStringExtra("title") }
    private val mediaId: String by lazy { intent.getStringExtra(MEDIA_ID) ?: "" }
    private val mForm: Int by lazy { intent.getIntExtra(FORM, 0) }

    private val videoPlay by lazy { findViewById<VideoPlayView>(R.id.videoPlay) }
    private val tvAdd: TextView by lazy { findViewById<TextView>(R.id.tv_add) }
    private val tvCount: TextView by lazy { findViewById<TextView>(R.id.tv_count) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        initView()
        initLister()
    }

    private fun initView() {
        // The badge shows this ID's 1-based position in the selection order. For example, with
        // selectedIds [a, b, c] and mediaId c it shows 3.
        if (SelectMaterials.selectedIds.contains(mediaId)) {
            tvCount.setBackgroundResource(R.drawable.shape_circle_fe2b54)
            tvCount.text = (SelectMaterials.selectedIds.indexOf(mediaId) + 1).toString()
        }

        // Single mode shows no count because a click in single mode clears the list before adding.
        if (SelectMaterials.selectedIds.size > 0) {
            tvAdd.alpha = 1F
            if (isSingle) {
                tvAdd.text = "添加"
            } else {
                tvAdd.text = "添加" + " ( ${SelectMaterials.selectedIds.size} )"
            }
        }

        videoUrl?.let {
            // An empty URL skips playback entirely, and a non-empty one plays once without
            // looping.
            if (it.isEmpty()) return@let
            videoPlay.setAutoPlay(true)
            videoPlay.setLoopPlay(false)
            videoPlay.play(it)
        }
    }

    override fun onEvent() {}

    private fun initLister() {
        val toolBar = findViewById<LanroRexToolBar>(R.id.toolbar)
        toolBar.setPageTitle(intentTitle ?: "视频预览")
        toolBar.setOnBackClick {
            onBackPressed()
        }

        // Toggles this media ID: it is removed if present, otherwise added only while fewer than
        // max are selected, and the list is cleared first in single mode.
        findViewById<View>(R.id.li_select).setOnClickListener {
            if (SelectMaterials.selectedIds.contains(mediaId)) {
                SelectMaterials.selectedIds.remove(mediaId)
            } else {
                if (SelectMaterials.selectedIds.size < SelectMaterials.max) {
                    if (isSingle) {
                        SelectMaterials.selectedIds.clear()
                    }
                    SelectMaterials.selectedIds.add(mediaId)
                } else {
                    // At the cap, for example 10 of 10 selected, nothing changes and the labels
                    // are not redrawn.
                    ToastUtils.showShort(SelectMaterials.tips)
                    return@setOnClickListener
                }
            }

            // Membership is read again after the change so the badge, the button's alpha and its
            // count text all follow the new list.
            val isSelected = SelectMaterials.selectedIds.contains(mediaId)
            tvAdd.alpha = 1F
            if (isSelected) {
                tvCount.setBackgroundResource(R.drawable.shape_circle_fe2b54)
                tvCount.text = (SelectMaterials.selectedIds.indexOf(mediaId) + 1).toString()
            } else {
                tvCount.setBackgroundResource(R.drawable.shape_circle_52000000)
                tvCount.text = ""
                // The button returns to the dimmed 0.3 state only when the list is now empty,
                // which makes the confirm click below do nothing.
                if (SelectMaterials.selectedIds.size < 1) {
                    tvAdd.alpha = 0.3F
                }
            }

            if (isSingle) {
                tvAdd.text = "添加"
            } else {
                tvAdd.text = "添加" + " ( ${SelectMaterials.selectedIds.size} )"
            }
        }


        tvAdd.setOnClickListener {
            // Alpha 1 is the enabled state, and any other alpha makes the click a no-op.
            if (tvAdd.alpha == 1f) {
                val intentJump: Intent = Intent()
                when (mForm) {
                    SelectMaterials.FormLocalMedia -> intentJump.setClass(
                        this,
                        LocalMediaActivity::class.java
                    )
                    SelectMaterials.FormMaterial -> intentJump.setClass(
                        this,
                        MaterialActivityDaniu::class.java
                    )
                    // The cloud-material form starts the download screen and returns early, so
                    // this activity is not finished and no flags are added.
                    SelectMaterials.FormMaterialCould -> {
                        startActivity(DownloadMaterialActivity::class.java)
                        return@setOnClickListener
                    }
                }
                intentJump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) // 如果该Activity已经存在，则将其之上的Activity全部销毁
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) // 如果该Activity已经在栈顶，那么不需要重新创建，而是通过onNewIntent()传递数据
                startActivity(intentJump)
                finish()
            }
        }
    }

    /**
     * Stopping on pause keeps playback from continuing behind other screens, and onDestroy later
     * releases the player.
     */
    override fun onPause() {
        super.onPause()
        videoPlay.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlay.release()
    }
}

/*
 * Shows a progress screen while a video is composited, then opens the success page. launch packs
 * the publishing data into Intent extras. On first window focus the activity measures its frame
 * and starts one of three compile routes, and each route reports (status, progress) pairs into
 * updateState. Status 1 only raises a ceiling; a Handler-driven runnable steps the shown percent
 * toward it in fifths every 20 ms, fading the backgrounds and growing four border strips. Once the
 * ceiling is 100 and the counter has caught up, a scale animation runs, and its end opens the deep
 * or normal success page and finishes this screen.
 */
package com.garmedex.common.video_compositing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.lanrorex.aevideo.enum_.ResolutionRatio
import com.lanrorex.aevideo.provider.TemplateSerProvider
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.R
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.bean.StoryboardMaterialCorBean
import com.garmedex.common.global.AppInfo
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.room.entity.MyVideo
import com.galrarel.meishe.logic.utils.PathUtils
import com.pelnedex.business.interf.ICompileVideoCallback
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.common.utils.GlideUtils
import com.sdk.meishesdk.EditorEngine

/**
 * 视频合成界面
 */
class VideoCompositingActivity : BaseActivity(R.layout.activity_video_compositing) {

    /**
     * Cover image path; it is passed to the compile calls as the cover (as an empty string when
     * absent) and on to the success page.
     */
    private val coverPath by lazy {
        intent.getStringExtra("COVER_PATH")
    }

    /**
     * Image loaded into ivCover on create without cache; it is a separate extra from coverPath.
     */
    private val showCover by lazy {
        intent.getStringExtra(SHOW_COVER)
    }
    /**
     * When set, it selects the draft-based compile and decides isDeep.
     */
    private val projectId by lazy {
        intent.getStringExtra(PROJECT_ID)
    }
    /**
     * Set once in onCreate; it chooses both the back action and which success page opens after the
     * animation.
     */
    private var isDeep = false
    /**
     * 1, which is also the default when the extra is absent, selects the timeline or draft
     * compile; any other value selects the AE template route.
     */
    private val guideshootType: Int by lazy {
        intent.getIntExtra(
            "GUIDESHOOT_TYPE",
            1
        )
    }
    /**
     * launch does not write the key "form", so this is 0 unless another caller sets it; only the
     * deep success page reads it.
     */
    private val form: Int by lazy {
        intent.getIntExtra("form", 0)
    }

    /**
     * Falls back to the literal "moduleId" when the extra is missing; it goes to compileVideo and
     * to the normal success page.
     */
    private val moduleId: String by lazy { intent.getStringExtra("moduleId") ?: "moduleId" }

    /**
     * Its size defines the border path, and its alpha fades from 1 to 0 as progress goes from 0 to
     * 100.
     */
    private val viewBg by lazy { findViewById<View>(R.id.view_bg) }
    private val rl by lazy { findViewById<View>(R.id.rl) }
    private val viewBgBlack by lazy { findViewById<View>(R.id.view_bg_black) }
    private val ivCover by lazy { findViewById<ImageView>(R.id.iv_cover) }

    private val tvProgress by lazy { findViewById<TextView>(R.id.tv_p) }
    /**
     * Four strips that fill the frame one after another: P1 and P3 grow in width, P2 and P4 in
     * height (see updateUIByProgress).
     */
    private val viewP1 by lazy { findViewById<View>(R.id.view_p1) }
    private val viewP2 by lazy { findViewById<View>(R.id.view_p2) }
    private val viewP3 by lazy { findViewById<View>(R.id.view_p3) }
    private val viewP4 by lazy { findViewById<View>(R.id.view_p4) }

    private val TAG = "VideoCompositingActivity"

    companion object {
        const val SHOW_COVER = "showCover"
        const val PROJECT_ID = "projectId"
        const val CompositingVideoPath = "CompositingVideoPath"
        const val goToCompileSuccess = "goToCompileSuccess"
        const val RequestCode = 0x06
        /**
         * 启动Activity
         * @param publishData MyVideo.PublishData 发布数据
         * @param coverPath 封面路径
         * @param uuid String 发布创作的唯一标示
         * @param from Int 投稿类型
         * @param fromSource Int 视频来源
         * @param activityId String? 为空时不传入
         * @param fromExams Int 考试投稿标识
         * @param fingerprintId String?  视图指纹
         * @param templateCover String?  模型封面
         * @param guideshoot_type Int 为1时按普通方式合成，否则按AE模板合成
         * @param isDeepEdit Boolean 是否深层编辑
         * @param showCover String?  显示封面
         */
        fun launch(
            context: Activity,
            publishData: MyVideo.PublishData?,
            coverPath: String?,
            uuid: String,
            from: Int,
            fromSource: Int,
            activityId: String?,
            fromExams: Int,
            fingerprintId: String?,
            templateCover: String?,
            guideshoot_type: Int,
            isDeepEdit: Boolean,
            isUnlockAndReplaceStoryboard: Boolean,
            cloudMaterialList: ArrayList<StoryboardMaterialCorBean>?,
            showCover: String? = null,
            projectId: String?,
            moduleId: String?
        ) {
            // ACTIVITY_ID is written only when non-empty, so the reader sees null for a null or
            // empty id; every other key is written even when its value is null.
            val intent = Intent(context, VideoCompositingActivity::class.java).apply {
                putExtra("BUNDLE_PUBLISH_DATA", publishData)
                putExtra("COVER_PATH", coverPath)
                putExtra("UUID", uuid)
                putExtra("FINGERPRINT_ID", fingerprintId)
                putExtra("FROM", from)
                putExtra("FROM_SOURCE", fromSource)
                if (!activityId.isNullOrEmpty()) {
                    putExtra("ACTIVITY_ID", activityId)
                }
                putExtra("FROM_EXAMS", fromExams)
                putExtra("IS_DEEP_EDIT", isDeepEdit)
                putExtra("IS_UNLOCK_AND_REPLACE_STORYBOARD", isUnlockAndReplaceStoryboard)
                putExtra("TEMPLATE_COVER", templateCover)
                putExtra("GUIDESHOOT_TYPE", guideshoot_type)
                putExtra("CLOUD_MATERIAL_LIST", cloudMaterialList)
                putExtra(SHOW_COVER, showCover)
                putExtra(PROJECT_ID, projectId)
                putExtra("moduleId", moduleId)
            }
            context.startActivity(intent)
            // Plays the entry animation for this screen, with 0 as the exit animation.
            context.overridePendingTransition(R.anim.in_video_compositing, 0)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_black, false)
        // A null projectId means there is no draft, so deep mode stays off without asking the
        // draft manager.
        isDeep = projectId?.let { AftTimelineFromNewDraftManager.getEnableDeepEdit(it) } ?: false
        GlideUtils.loadMediaCoverWithoutCache(
            ivCover,
            showCover,
            R.mipmap.placeholder_video_9v16
        )
        // In deep mode, back leaves through the route to the template maker instead of the normal
        // back behavior.
        findViewById<LanroRexToolBar>(R.id.toolbar).setOnBackClick {
            if (isDeep) {
                CommonAutoServiceLoader.getRoute()?.toFhlHostMakeTemplate(this)
            } else {
                onBackPressed()
            }
        }

    }

    override fun onDestroy() {
        // The runnable reposts itself, so its pending posts are removed here to stop it touching
        // views after destruction.
        mHandler.removeCallbacks(updateUIRunnable)
        super.onDestroy()
    }

    /**
     * 根据progress更新UI 五次加速执行
     */
    internal var currentMaxProgress = 0
    /**
     * Bound to the main looper so the runnable can update views.
     */
    internal val mHandler: Handler by lazy { Handler(mainLooper) }
    /**
     * mProgress counts in fifths of a percent, so the limit is currentMaxProgress * times; with a
     * ceiling of 40, mProgress climbs to 200 and shows 200 / 5 = 40%. Integer division makes the
     * shown percent change once every five ticks.
     */
    internal val updateUIRunnable: Runnable by lazy {
        Runnable {
            if (mProgress < currentMaxProgress * times) {
                mProgress++
                val progress = mProgress / times
                tvProgress.text = "$progress%"
                // Both backgrounds fade linearly: at 30% the alpha is 0.7, and at 100% they are
                // fully transparent.
                viewBg.alpha =
                    (100 - progress) / 100.0f
                viewBgBlack.alpha = (100 - progress) / 100.0f
                updateUIByProgress(mProgress)

                mHandler.postDelayed(updateUIRunnable, fps)
            } else {
                // 如果合成100%，则结束动画并跳转到发布页
                if (currentMaxProgress >= 100) {
                    // This branch runs only after the counter has caught up with a ceiling of 100,
                    // so the border is full before the success animation starts.
                    mHandler.removeCallbacks(updateUIRunnable)
                    startAnimation()


                } else {
                    // 否则300毫秒执行一次
                    mHandler.postDelayed(updateUIRunnable, 300)

                }
            }
        }
    }

    /**
     * Total border path length in pixels, set on first window focus; while it is 0, every strip
     * stays at 0.
     */
    private var length = 0

    /**
     * Animation counter in fifths of a percent, running up to currentMaxProgress * times (500 at
     * 100%).
     */
    private var mProgress = 0

    /**
     * currentLength is split across four segments with thresholds at width, width + height and 2 *
     * width + height. With length 1596 on a 300x500 frame and mProgress 250, currentLength is 1596
     * * 250 / 500 = 798, so P2 height becomes 798 - 300 = 498, and P3 and P4 stay unchanged
     * because 798 does not pass 800.
     */
    private fun updateUIByProgress(progress: Int) {
        val currentLength = (length * progress / (times * 100))

        if (currentLength > viewBg.width * 2 + viewBg.height) {
            val layoutParams = viewP4.layoutParams
            layoutParams.height = currentLength - (viewBg.width * 2 + viewBg.height)
            viewP4.layoutParams = layoutParams
        }
        if (currentLength > viewBg.width + viewBg.height) {
            val layoutParams = viewP3.layoutParams
            layoutParams.width = currentLength - (viewBg.width + viewBg.height)
            viewP3.layoutParams = layoutParams
        }
        if (currentLength > viewBg.width) {
            val layoutParams = viewP2.layoutParams
            layoutParams.height = currentLength - viewBg.width
            viewP2.layoutParams = layoutParams
        }
        // P1 always receives the whole currentLength, not just the part before the first
        // threshold.
        val layoutParams = viewP1.layoutParams
        layoutParams.width = currentLength

        viewP1.layoutParams = layoutParams

    }

    /**
     * 重置进度条UI
     */
    internal fun resetProgressUI() {
        // Returns the text, alphas and all four strips to the start state; status 0 calls this
        // when a compile begins.
        tvProgress.text = "0%"
        viewBg.alpha = 1f
        viewBgBlack.alpha = 1f

        // Each layoutParams object is assigned back so that the view takes the new size.
        with(viewP1.layoutParams) {
            width = 0
            viewP1.layoutParams = this
        }
        with(viewP2.layoutParams) {
            height = 0
            viewP2.layoutParams = this
        }
        with(viewP3.layoutParams) {
            width = 0
            viewP3.layoutParams = this
        }
        with(viewP4.layoutParams) {
            height = 0
            viewP4.layoutParams = this
        }
    }

    /**
     * Delay in ms between ticks; with times = 5, the counter can advance at most 50 ticks, or 10
     * percent, per second.
     */
    internal val fps = 20L
    /**
     * Ticks per displayed percent.
     */
    internal val times = 5
    /**
     * Guards the one-time measuring and compile start, so later focus changes do not start a
     * second compile.
     */
    var isFirst = true
    /**
     * The measuring is done here, after layout, so viewBg already has its width and height.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 更新边框的宽度和高度
        if (isFirst) {
            isFirst = false
            val bolder =
                resources.getDimension(R.dimen.video_compositing_bolder).toInt()
            // Perimeter of viewBg minus the border dimension; a 300x500 frame with bolder 4 gives
            // (300 + 500) * 2 - 4 = 1596.
            length = (viewBg.width + viewBg.height) * 2 - bolder
            // Type 1 with no projectId compiles the module timeline, type 1 with a projectId
            // compiles the draft, and any other type uses the AE template.
            if (guideshootType == 1) {
                if (projectId.isNullOrEmpty()) {
                    compileVideo()
                } else {
                    compileVideoDaniu()
                }
            } else {
                compileVideoAe()
            }

        }
    }

    /**
     * Passed to each compile call; status -2 turns it off, which affects only calls made later,
     * because the value is read when a call is made.
     */
    var isHardEncode = true
    /**
     * Output file of the current compile, named by the current time in milliseconds under the
     * video save cache; it is handed to the success page.
     */
    var saveVideoPath: String = ""

    override fun onEvent() {

    }

    // 根据projectId对应的草稿合成视频
    private fun compileVideoDaniu() {
        projectId?.let {
            saveVideoPath = "${AppInfo.cachePathVideoSave}/${System.currentTimeMillis()}.mp4"
            AftTimelineFromNewDraftManager.startCompileVideo(
                it,
                saveVideoPath,
                coverPath ?: "",
                "", "", true, isHardEncode, 1,
                object : ICompileVideoCallback {
                    override fun onStatus(status: Int, progress: Int) {
                        // -2 is not a progress state: it only turns off hardware encoding, and all
                        // other statuses go to updateState.
                        if (status != -2) {
                            updateState(
                                Pair(
                                    status,
                                    progress
                                )
                            )
                        } else {
                            isHardEncode = false
                        }
                    }

                    // Only the reported log name and path are written to the debug log.
                    override fun onLog(logName: String, path: String) {
                        LogUtil.debug(TAG, "onLog: LogName:${logName}")
                        LogUtil.debug(TAG, "onLog: path:${path}")
                    }
                }

            )
        }
    }

    private fun compileVideo() {

        saveVideoPath = "${AppInfo.cachePathVideoSave}/${System.currentTimeMillis()}.mp4"
        // Same callback contract as the draft route, keyed by moduleId and with the extra argument
        // 22; log callbacks are ignored.
        AftTimeLineUtil.compileVideo(
            moduleId,
            saveVideoPath,
            coverPath ?: "", "", "",
            true, isHardEncode, 1, 22,
            object : ICompileVideoCallback {
                override fun onStatus(status: Int, progress: Int) {
                    if (status != -2) {
                        updateState(
                            Pair(
                                status,
                                progress
                            )
                        )
                    } else {
                        isHardEncode = false
                    }
                }

                override fun onLog(logName: String, path: String) {
                }
            })
    }


    private fun compileVideoAe() {
        // The observer body is empty; only the render callbacks below drive the screen.
        TemplateSerProvider.mOutputPathWatcher.observe(this) {
        }
        // Maps render events onto the shared status codes: start becomes 0, each update becomes 1
        // with its progress, and finish becomes 2 at 100; construct and cancel events change
        // nothing.
        TemplateSerProvider.registerRenderCallback {
            renderStart { updateState(Pair(0, 0)) }
            renderUpdate { progress -> updateState(Pair(1, progress)) }
            renderFinished { _, _, _ -> updateState(Pair(2, 100)) }
            constructFinished { }
            renderCancel { }
        }
        // Render input is read from AeCompileHelper.map when the compile starts.
        val videoData = AeCompileHelper.map
        val ratio = ResolutionRatio.Ratio100
        TemplateSerProvider.videoOption(videoData, true, false, ratio, true)
    }

    /**
     * 根据合成状态更新进度和界面
     */
    private fun updateState(pair: Pair<Int, Int>) {
        // 0 starts the animation, 1 raises the ceiling, 2 marks completion, -1 fails, and -3
        // closes; any other value is ignored.
        when (pair.first) {
            0 -> {
                startTime = System.currentTimeMillis()
                resetProgressUI()
                // The first tick comes 500 ms after the reset.
                mHandler.postDelayed(updateUIRunnable, 500)
            }
            -1 -> {
                // On failure, a tip is shown and the screen closes right away; onDestroy then
                // removes any pending tick.
                tvProgress.text = "视频合成失败"
                TopTipUtil.showTipPop(this, "视频合成失败，请重试")
                finish()
            }
            1 -> {
                // Only the ceiling changes and the runnable catches up at its own pace, so a jump
                // from 10 to 60 still takes (60 - 10) * 5 = 250 ticks, about 5 s.
                currentMaxProgress = pair.second
            }
            2 -> {
                val data = HashMap<String, Any>()
                // startTime is set by status 0; a run longer than 60 000 ms reports the duration
                // and device model.
                val costTime = System.currentTimeMillis() - startTime
                if (costTime > 60L * 1000) {
                    data["startTime"] = costTime
                    data["deviceModel"] = AftTrackUtil.getPhoneModel() ?: "未知"
                    AftTrackUtil.track(
                        "czmk_sdbj_DaoChu_WaitTooLong", data
                    )
                }


                // Setting 100 lets the runnable finish its count and then start the success
                // animation.
                currentMaxProgress = 100
            }
            -3 -> {
                // -3 closes the screen without any message.
                finish()
            }
        }
    }

    /**
     * Set when status 0 arrives; status 2 measures elapsed time from it.
     */
    private var startTime = 0L
    /**
     * 视频合成成功，开始显示成功动画并打开下一页面
     */
    private fun startAnimation() {
        val animation =
            AnimationUtils.loadAnimation(this@VideoCompositingActivity, R.anim.scale_video_compile)
        animation.fillAfter =
            true// 如果 fillAfter 为 true，则动画执行后，该 View 将对最后一帧保持应用,此属性应该被设置为true，否则动画执行后视图显示为原始状态
        animation.repeatCount = 1//动画的重复次数

        // With repeatCount 1 the animation plays a second time, so onAnimationEnd fires after the
        // second pass.
        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {

                // Uses the same isDeep flag as the back button to pick the page, then closes this
                // screen.
                if (isDeep) {
                    goToCompileSuccessDeep()
                } else {
                    goToCompileSuccessNoDeep()
                }
                finish()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // 启动动画，在完成后结束表单消失
        rl.startAnimation(animation)

    }

    private fun goToCompileSuccessDeep() {
        // The deep route builds fixed publish data around projectId instead of reading it from the
        // intent, passes coverPath in two cover positions, and generates a new UUID.
        val publishData = MyVideo.PublishData(
            "深度编辑",
            "222",
            projectId,
            0,
            3,
            "-2"
        )
        CommonAutoServiceLoader.getRoute()?.let {
            it.toCompileSuccessActivity(
                this, publishData,
                coverPath.orEmpty(),
                saveVideoPath,
                PathUtils.getUUID(),
                3,
                form,
                "",
                0,
                "",
                coverPath.orEmpty(),
                1, isDeep
            )
        }
    }

    private fun goToCompileSuccessNoDeep() {
        // These keys must match those written in launch; ACTIVITY_ID comes back null when launch
        // skipped an empty id, and the route's strings are non-null, so a missing one goes as "".
        val publishData =
            intent.getParcelableExtra<MyVideo.PublishData>("BUNDLE_PUBLISH_DATA")
        // Missing numbers and flags default to 0 or false here.
        val coverPath = intent.getStringExtra("COVER_PATH") ?: ""
        val uuid = intent.getStringExtra("UUID") ?: ""
        val from = intent.getIntExtra("FROM", 0)
        val fromSource = intent.getIntExtra("FROM_SOURCE", 0)
        val activityId = intent.getStringExtra("ACTIVITY_ID") ?: ""
        val fromExams = intent.getIntExtra("FROM_EXAMS", 0)
        val fingerprintId = intent.getStringExtra("FINGERPRINT_ID") ?: ""
        val templateCover = intent.getStringExtra("TEMPLATE_COVER") ?: ""
        val isDeepEdit = intent.getBooleanExtra("IS_DEEP_EDIT", false)
        val isUnlockAndReplaceStoryboard: Boolean =
            intent.getBooleanExtra("IS_UNLOCK_AND_REPLACE_STORYBOARD", false)
        val cloudMaterialList: ArrayList<StoryboardMaterialCorBean>? =
            intent.getParcelableArrayListExtra("CLOUD_MATERIAL_LIST")

        // guideshootType and moduleId come from the lazy fields, which apply their own defaults of
        // 1 and "moduleId".
        CommonAutoServiceLoader.getRoute()?.toCompileSuccessActivity(
            this, publishData,
            coverPath,
            saveVideoPath,
            uuid,
            from,
            fromSource,
            activityId,
            fromExams,
            fingerprintId,
            templateCover,
            guideshootType,
            isDeepEdit,
            isUnlockAndReplaceStoryboard,
            cloudMaterialList,
            moduleId
        )
        // After handing off, this clears the compile configurations on the shared editor engine's
        // streaming context.
        EditorEngine.getInstance().streamingContext.setCompileConfigurations(null)

    }
}

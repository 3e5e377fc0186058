/*
 * Drives a template case's guided shooting flow, one storyboard at a time. It fills a horizontal
 * storyboard list from the view model. For the selected storyboard it plays the case sample
 * window, the teaching video or the user's own draft, and the bottom buttons follow the
 * storyboard's lock and draft state. Results from the recorder, pickers, cutter and re-voice
 * screens come back through onActivityResult. saveCachePath stores each result into the
 * storyboard's draftList, which holds at most three entries, while trim, speed, voice, original
 * source, cloud id and cut parameters go to MMKV under keys that end in the draft's index. Preview
 * pushes the replaced clips, appended audio, mute flags, tail and name into the timeline draft
 * manager when simple edit starts, and goToPublish then hands over to compositing. The selection
 * in mAdapter is the shared cursor that the key, playback and save helpers read, so
 * indexStoryboard has to run before them.
 */
package com.garmedex.template.case_edit

import lanrorex.fhl_library.camera_cv.CVOptions
import android.os.Bundle
import com.garmedex.common.viewpager.MediaBean
import com.garmedex.template.case_tail.CaseTailEditActivity
import com.garmedex.video_photo_preview.activity.ViewVideoPhotoActivity
import androidx.appcompat.app.AppCompatActivity
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.date.DateUtil
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.convertAuthVideoUrl
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.widget.CenterLayoutManager
import com.garmedex.network.VideoUrlUtils
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.R
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.bean.RxCloudMaterialDownloadBean
import com.garmedex.template.databinding.NewActivityCaseEditBinding
import com.garmedex.template.utils.SimpleEditObservable
import com.garmedex.template.widget.CaseSourcePrepareDialog
import com.arialyy.aria.core.Aria
import com.pelnedex.business.cut_video.VideoCutNewActivity
import com.pelnedex.business.utils.AftTimeLineUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import java.util.Date
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.global.AppInfo
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.toast
import com.garmedex.network.MMKVUtils
import com.garmedex.template.helper.DeepEditService
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.widget.draft.copyFile
import java.io.File
import java.lang.ref.WeakReference
import com.garmedex.template.case_edit.AftCaseStoryboardBeanExtension.getStoryboardUnlockState
import com.garmedex.template.case_edit.AftCaseStoryboardBeanExtension.setStoryboardUnlockState
import com.garmedex.template.case_edit.AftCaseStoryboardBeanExtension.getCacheSelectIndex
import com.pelnedex.business.audio.AudioClipInfo
import com.pelnedex.business.bean.newDraft.AftAppendAudioClipBean
import com.pelnedex.business.bean.newDraft.AftReplaceClipBean
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import com.pelnedex.business.cut_video.VideoCutHelper
import com.google.gson.Gson
import com.sdk.common.utils.GsonUtils
import com.tencent.mmkv.MMKV
import com.galrarel.meishe.logic.utils.PathUtils
import com.pelnedex.business.audio.AudioReplaceActivity
import com.pelnedex.business.audio.AudioReplaceParams
import com.pelnedex.business.bean.template.CaseCacheVideoBean
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.utils.logI
import android.os.SystemClock
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.common.bean.StoryboardMaterialCorBean
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.common.utils.TrackUtil
import com.garmedex.common.video_compositing.VideoCompositingActivity
import com.sdk.meishesdk.NewCoverEditObserver
import com.sdk.meishesdk.interf.INewCoverEditHandler
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import com.garmedex.common.utils.userHasPermission
import com.garmedex.template.colud_source_material.ChooseMaterialDialog
import com.garmedex.template.colud_source_material.CloudRecommendListActivity
import com.garmedex.template.video_select.MaterialActivity
import com.garmedex.template.video_select.StudyChooseVideoActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import lanrorex.fhl_library.camera_cv.CaptureModel
import com.garmedex.common.global.Global
import com.garmedex.common.utils.StringUtil
import com.galrarel.meishe.GlideUtils
import android.os.Handler
import com.garmedex.template.case_edit.AftCaseStoryboardBeanExtension.setCacheSelectIndex
import android.view.Gravity
import android.view.WindowManager
import com.garmedex.common.utils.glide.GlideRoundedCornersTransform
import com.pelnedex.business.audio.AudioReplaceInfo
import com.pelnedex.business.cut_video.CutPicActivity
import com.pelnedex.business.cut_video.TopProgressPop
import android.widget.TextView
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.fdp
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.Padding
import com.qw.curtain.lib.shape.RoundShape
import com.sdk.meishesdk.EditorEngine
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.utils.ScreenUtils
import android.app.AlertDialog
import android.content.Context
import android.widget.FrameLayout
import com.garmedex.common.auto_service.ISmootCore
import com.garmedex.common.base.CustomizeGuideShape
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.getFdp
import com.qw.curtain.lib.HollowInfo

/**
 * Hilt entry point whose base class receives the layout and exposes mBinding and mViewModel, which
 * every method below uses; the base calls initView and initData as its setup hooks.
 */
@AndroidEntryPoint
class CaseEditActivity2 : Hilt_CaseEditActivity2<NewActivityCaseEditBinding, NewCaseEditViewModel>(R.layout.new_activity_case_edit) {

    /**
     * Companion members are static, so downloadFailMsg and simpleEditObservable are shared by
     * every instance of this screen and outlive any single one.
     */
    companion object {
        /**
         * A click on the guide's top view: on the last of [countRef] steps the guide closes and
         * [text] is stored as its seen key; otherwise the hollow moves on to the next layout and
         * shows that step's text ([ids]) and page index.
         */
        internal fun handleGuideClick(
            indexRef: Ref.IntRef,
            ids: Array<Int>,
            text: String,
            activity: CaseEditActivity2,
            layouts: Array<LinearLayout>,
            countRef: Ref.IntRef,
            view: View?,
            guide: IGuide
        ) {
            // indexRef is zero-based and countRef is the step total, so with three steps the guide
            // closes once the index is 2; only that final click stores the seen flag.
            if (indexRef.element >= countRef.element - 1) {
                guide.dismissGuide()
                MMKV.defaultMMKV()?.encode(text, true)
                return
            }
            // The index is advanced before the lookups, so layouts and ids both need at least
            // countRef entries or the array access below throws.
            indexRef.element++
            guide.updateHollows(HollowInfo(layouts[indexRef.element]).also { it.shape = RoundShape(getFdp(16)) })
            guide.findViewByIdInTopView<TextView>(R.id.content)?.setText(ids[indexRef.element])
            // The page label is one-based: moving from index 0 to 1 with three steps shows 2/3.
            guide.findViewByIdInTopView<TextView>(R.id.page_index)?.text = "${indexRef.element + 1}/${countRef.element}"
        }

        private const val TAG = "CaseEditActivity2"
        /**
         * 0x90 equals 144, the request code that onActivityResult reads as the tail editor's
         * result carrying the chosen tail path.
         */
        const val REQUEST_CODE_TAIL_SELECT = 0x90

        /**
         * Values 0 to 6 share their numbers with the STATE_ constants that switchBottomNav matches
         * on; toNextOrRecord compares mCurrentState against these numbers as raw literals.
         */
        const val BOTTOM_TO_SHOT: Int = 0 // 的状态, 去拍摄
        const val BOTTOM_STORYBOARD_NO_CACHE: Int = 1 // 分镜无缓存
        const val BOTTOM_STORYBOARD_HAS_CACHE: Int = 2 // 分镜有缓存
        const val BOTTOM_FINISH: Int = 3 // 所有的分镜都拍摄完成,
        const val BOTTOM_STORYBOARD_HAS_CACHE_LAST: Int = 4 //分镜有缓存且是最后一个
        const val BOTTOM_STORYBOARD_LOCK: Int = 5 //分镜被锁 需要先解锁
        const val BOTTOM_STORYBOARD_UNLOCK: Int = 6

        const val RC_PERMISSION = 0
        const val RC_PERMISSION_RECORD = 1
        const val RC_PERMISSION_AUDIO = 2

        /**
         * A non-empty value makes previewAndEdit show the message, retry the pre-download and
         * stop; the simple-edit callback states and the prepare dialog's cancel reset it to empty.
         */
        var downloadFailMsg: String = ""

        /**
         * mCurrentPlay holds one of these. The same numbers go to switchTopSwitcher, where 0
         * labels the left tab as sample, 1 labels it as teaching and 2 highlights the own-video
         * tab.
         */
        const val SHOW_SAMPLE = 0 // 播放样片
        const val SHOW_TEACH = 1 // 播放教程
        const val SHOW_MINE = 2 // 播放自己的视频

        /**
         * onActivityResult treats a result code of 33 as a request to make a cover, and
         * onRequestPermissionsResult handles request code 33 by retrying the recorder.
         */
        const val MAKE_COVER = 33 // 制作封面

        const val RECORD_NORMAL_BACK = 10

        const val DEEP_EDIT_COMPILE = 40

        /**
         * makeCover passes the literal 30 to startCoverEdit, and onActivityResult reads the
         * returned cover_path under request code 30.
         */
        const val makeCoverCode = 30

        /**
         * Relays simple-edit events from the draft manager to the UI through callbacks registered
         * and removed under the key "simpleEdit". The unlock button also reads its video list and
         * play positions.
         */
        val simpleEditObservable = SimpleEditObservable()

        /**
         * switchBottomNav matches its argument against these. Because setting mCurrentState also
         * calls switchBottomBtn, the same number then picks the per-storyboard buttons as well.
         */
        private const val STATE_SAMPLE = 0
        private const val STATE_SAMPLE_COMPLETE = 1
        private const val STATE_RECORDING = 2
        private const val STATE_UPDATE_SAMPLE = 3
        private const val STATE_UPLOAD_SUCCESS = 4
        private const val STATE_LOCK = 5

        private const val STATE_BAN = 6

        /**
         * 跳转指定创编模板
         * @param context
         * @param caseDetailsBean  模板对象
         * @param activityId       来源的活动id
         * @param isTemplate       模板是否清除草稿
         * @param from             来源 -10系统模板 -20我的模版
         * @param templatePath     应用模板时的本地文件地址
         * @param templateLicPath  应用模板时lic文件地址
         */
        fun launch(
            context: Context,
            caseDetailsBean: CaseDetailBean?,
            activityId: String?,
            isTemplate: Boolean,
            from: Int,
            publishData: MyVideo.PublishData,
            templatePath: String?,
            templateLicPath: String?,
            from_exams: Int,
            isOpenSimpleEditor: Boolean
        ) {
            val intent = Intent(context, CaseEditActivity2::class.java)
            intent.putExtra("caseDetailsBean", caseDetailsBean)
            intent.putExtra("IS_TEMPLATE", isTemplate)
            intent.putExtra("ACTIVITY_ID", activityId)
            intent.putExtra("FROM", from)
            intent.putExtra("FROM_EXAMS", from_exams)
            intent.putExtra("PUBLISH_DATA", publishData)
            intent.putExtra("TEMPLATE_PATH", templatePath)
            intent.putExtra("TEMPLATE_LIC_PATH", templateLicPath)
            intent.putExtra("IS_OPEN_SimpleEditor", isOpenSimpleEditor)
            context.startActivity(intent)
        }
    }

    var toMakeVideoCover = false
    /**
     * Tail image for this module; null or empty means no tail. initTail restores it from
     * DEFAULT_TEMPLATE_TAIL_<moduleId>, the 144 result sets it, onResume clears it when the file
     * is gone, and preUpdateDraftMaterial hands it to the draft manager.
     */
    var tailPath: String? = null
    /**
     * User-wide last chosen tail, read from SELECTED_TEMPLATE_TAIL_<user_id> and passed to the
     * tail editor when it opens.
     */
    var lastUsedTailPath: String? = null

    internal var hasDefaultTail = false
    /**
     * Kept equal to "tailPath is non-empty" by setTailUI, and cleared by the tail delete icon.
     */
    internal var hasSelectedTail = false

    /**
     * Read from the PUBLISH_DATA extra in initData. goToPublish copies its fields into a new
     * PublishData that carries the module id, and the output route passes it on unchanged.
     */
    private var publishData: MyVideo.PublishData? = null
    /**
     * When set, onDestroy cancels the Aria download group with this id before unregistering.
     */
    private var taskId: Long? = null

    /////////////////////////////////////////////////////////////////////////
    // vars
    /////////////////////////////////////////////////////////////////////////

    internal var mCurrentPlay = 0 //当前播放状态 0播放样片 1播放教程 2播放自己的视频
    /**
     * Every assignment also runs switchBottomBtn(value): 0, 1 and 2 show the teach, sample or
     * draft buttons, and the other states leave all five per-storyboard buttons hidden.
     */
    private var mCurrentState = BOTTOM_TO_SHOT // 播放状态, 底部状态信息
        set(value) {
            field = value
            switchBottomBtn(value)
        }

    /**
     * checkProgress counts storyboards from index 1 whose is_locked is 0: mMaxProgress is how many
     * there are and mCurrentProgress is how many have drafts. Route status 1 previews only when
     * the two are equal.
     */
    private var mCurrentProgress = 0
    private var mMaxProgress = 0//教程的总时间

    /**
     * Recomputed by checkFinished. When true, stepNext opens the preview instead of moving to
     * another storyboard, and the bottom bar switches to its finished layout.
     */
    private var mIsFinished = false // 是否是最后一个, 用于提示是否结束
    /**
     * Set when the user cancels the source-prepare dialog. After that,
     * showSourcePrepareDialog(false) stays hidden, while a call with true still shows the dialog
     * and clears the flag.
     */
    private var isDialogCancel = false

    /**
     * Cloud material id from the last storyboard_path_return event. After the cut result (102),
     * saveCloudMaterialId stores it against the selected draft index and clears it.
     */
    private var mCloudMaterialId: String? = null

    /**
     * Toggled by the progress text and by muteObserver. Both apply it to the current player and
     * flip the icon, and startRecord hands it to the recorder.
     */
    private var mute = false

    /** The selected storyboard's own recording is there to follow. */
    private val linkCacheValid: Boolean
        get() = mAdapter.getSelectedPosition().let { it != -1 && !mAdapter.getItem(it).draftList.isNullOrEmpty() }

    /**
     * Set true in onResume; the isResume(callBack) helper runs its callback only while this is
     * false.
     */
    private var isResume = false

    /**
     * Set when isNewGuy2 starts and cleared when its last step is confirmed. While set, the
     * delayed check in saveCachePath does not open guide 3.
     */
    private var newerGuide2Ishowing = false

    /**
     * Storyboard list. Index 0 is the whole-case entry, and checkFinished, checkProgress and
     * stepNext start from index 1. Its selected position is the cursor read by the draft, key and
     * playback helpers, and -1 means nothing is selected.
     */
    internal val mAdapter: NewCaseEditStoryboardAdapter by lazy { NewCaseEditStoryboardAdapter() }
    /**
     * Shows the selected storyboard's drafts. Its data order is the draft index that the
     * no-argument key getters put at the end of their MMKV keys.
     */
    private val mCacheAdapter: AftCaseCacheAdapter by lazy { AftCaseCacheAdapter() }

    /**
     * Draft project id taken from the case bean. Preview, cover making and the replace and audio
     * builders return early, or produce no beans, while it is null.
     */
    private var mProjectId: String? = null
    internal var mCaseDetailsBean: CaseDetailBean? = null // 案例模板的详情bean
    /**
     * Source value from the FROM extra. goToPublish replaces it with 25 when deep edit is enabled,
     * before tracking and launching compositing.
     */
    private var mFrom = 0

    /**
     * Recorder builder from the last startRecord. onRequestPermissionsResult with code 33 calls
     * startToRecord on it again once no permission is missing.
     */
    private var cvOptions: CVOptions.RecordBuilder? = null
    private var caseSourcePrepareDialog: CaseSourcePrepareDialog? = null
    /**
     * Built on first use and reused by showMakeCoverTipDialog, so the same instance reappears on
     * later attempts.
     */
    private var compileTipDialog: CommonDialog? = null
    /**
     * RxBus subscription made in initView and disposed in onDestroy.
     */
    private var storyboardPathRxDispose: Disposable? = null

    /**
     * indexStoryboard uses it to smooth-scroll the chosen storyboard into the centre of the strip.
     */
    private var centerLayoutManager: CenterLayoutManager? = null

    /**
     * COUNTS and DURATION define the multi-click trigger: four clicks within 1000 ms open the
     * save-to-gallery dialog.
     */
    @Suppress("PropertyName")
    private val COUNTS = 4 //点击次数
    private val DURATION = 1000L //规定有效时间
    /**
     * Holds the uptime of the last COUNTS clicks, oldest first; continuousClick shifts it and
     * replaces it with a fresh array after a trigger.
     */
    private var mHits = LongArray(COUNTS)
    /**
     * Set when the upload chooser opens; cleared after a cut result (102) and on non-OK results.
     * While it is set, saveCachePath appends a new draft instead of replacing the selected one,
     * and the unlock button does nothing.
     */
    private var isUploading = false
    /**
     * Makes the sizing in onWindowFocusChanged run only on the first focus change, after the
     * layout has been measured.
     */
    private var isInit = true

    /**
     * Registers for Aria download callbacks (undone in onDestroy), sets simple-editor mode from
     * the intent, attaches the player to the lifecycle, sets up both lists and their listeners,
     * then subscribes to cloud material results.
     */
    override fun initView(savedInstanceState: Bundle?) {
        Aria.download(this).register()

        // 是否开启简单剪辑模式
        val isOpenSimpleEditor = intent.getBooleanExtra("IS_OPEN_SimpleEditor", false)
        AftTimeLineUtil.simpleEditorIsEnable = isOpenSimpleEditor

        // The player observes this activity's lifecycle; onDestroy still calls release on it
        // explicitly.
        lifecycle.addObserver(mBinding.vodPlayer)
        resetImmersionBar(R.color.color_171722, false)
        // First-run guide over the storyboard strip, shown until its ok button stores
        // caseEditGuide1.
        isNewGuy1()
        centerLayoutManager = CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvStoryboard.layoutManager = centerLayoutManager
        mBinding.rvStoryboard.adapter = mAdapter
        mBinding.rvStoryboard.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        OverScrollDecoratorHelper.setUpOverScroll(mBinding.rvStoryboard, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL)
        mBinding.rvCache.layoutManager = LinearLayoutManager(this)
        mBinding.rvCache.adapter = mCacheAdapter
        mBinding.rvCache.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        initListener()
        // Only storyboard_path_return events act here. A downloaded cloud material path is opened
        // in the cutter for the selected storyboard, with that storyboard's sample as the
        // reference.
        storyboardPathRxDispose = RxBus.getIntanceBus().doSubscribe(RxBean::class.java, { it ->
            if (it.event == "storyboard_path_return") {
                val entity = it.t as RxCloudMaterialDownloadBean
                // An empty path, or no selected storyboard, drops the event without any message.
                if (entity.videoPath.isNullOrEmpty()) {
                    return@doSubscribe
                }
                val position = mAdapter.getSelectedPosition()
                if (position == -1) {
                    return@doSubscribe
                }
                // Kept until the cutter returns with request code 102, where saveCloudMaterialId
                // stores it under the draft index that is selected then.
                mCloudMaterialId = entity.materialId
                val storyboard = mAdapter.getItem(position)
                // duration is in seconds and becomes milliseconds: 2.5 gives 2500, and a null
                // duration gives 0.
                val duration = ((storyboard.duration ?: 0.0) * 1000).toLong()
                val sampleUrl = storyboard.sampleUrl
                // The sample URL is re-signed with a time one hour ahead of now before it goes to
                // the cutter.
                val url = VideoUrlUtils.convertAuthVideoUrl(sampleUrl, DateUtil.offsetHour(Date(), 1))
                // trimIn falls back to begin_time / 1000, so a begin_time of 4000 gives 4 when
                // trimIn is null. Rotation and translation editing is turned off for storyboards
                // that have keyframes.
                VideoCutNewActivity.launch(this,
                    entity.videoPath,
                    url,
                    duration,
                    false,
                    storyboard.cover,
                    trimIn = storyboard.trimIn ?: storyboard.begin_time / 1000,
                    isReverse = storyboard.isVideoReverse,
                    originSpeed = storyboard.originSpeed,
                    isEnableRotationTranslation = !storyboard.hasKeyframe)
            }
        }, {})
    }

    // 播放样片
    internal fun playSample() {
        // The play mode is stored before the UI is switched; switchBottomBtn(0) shows the teach
        // button only when this storyboard has a teachUUID.
        mCurrentPlay = SHOW_SAMPLE
        switchTopSwitcher(SHOW_SAMPLE)
        switchBottomBtn(mCurrentPlay)
        playTeachToSample()
    }

    // 播放教程
    internal fun playTeach() {
        // Status 1 in switchBottomBtn shows only the sample button, so the user can switch back;
        // the teaching video then plays from its start.
        mCurrentPlay = SHOW_TEACH
        switchTopSwitcher(SHOW_TEACH)
        switchBottomBtn(mCurrentPlay)
        playSampleToTeach()
    }

    /**
     * Wires every button. Most handlers forward to the flows below and depend on the storyboard
     * currently selected in mAdapter.
     */
    private fun initListener() {
        mBinding.toolbar.setOnBackClick {
            finish()
        }
        // A tap passes isNextStoryboard false, so a locked storyboard is selected as it is and
        // shows its unlock state instead of being skipped.
        mAdapter.setOnItemClickListener { _, view, position ->
            indexStoryboard(position, false)
        }
        mBinding.llSample.setOnSingleClickListener { playSample() }
        mBinding.llTeach.setOnSingleClickListener { playTeach() }
        mBinding.llReshot.setOnSingleClickListener { showReshotTipDialog() }
        mBinding.llReedit.setOnSingleClickListener { toReedit() }
        mBinding.llUpload.setOnSingleClickListener { permissionCheckUpload() }
        // The own-video tab is refused with a toast unless the selected storyboard has at least
        // one draft, as linkCacheValid requires.
        mBinding.tvMine.setOnSingleClickListener {
            if (!linkCacheValid) {
                toast("源视频还没准备好，无法跟拍哦", this)
                return@setOnSingleClickListener
            }
            mCurrentPlay = SHOW_MINE
            mBinding.vodPlayer.pause()
            playMine()
            switchTopSwitcher(SHOW_MINE)
        }
        mBinding.tvTeachOrSample.setOnSingleClickListener {
            mCurrentPlay = SHOW_TEACH
            mBinding.vodPlayer.start()
            playTeach()
        }

        // 去拍摄
        mBinding.llShot.setOnSingleClickListener {
            mCurrentPlay = SHOW_TEACH
            toNextOrRecord()
        }

        //下一步执行 下一个分镜
        mBinding.llNext.setOnSingleClickListener {
            mCurrentPlay = SHOW_TEACH
            toNextOrRecord()
        }

        //进入预览
        mBinding.toolbar.setOnRightBtnClick {
            previewAndEdit()
        }
        // Only .mp4 drafts open the full-screen previewer; other non-blank paths get a toast, and
        // a null cachePath is ignored.
        mCacheAdapter.setOnItemClickListener { adapter, view, i ->
            val item = (adapter.getItem(i) as CaseCacheVideoBean?)?.cachePath
            val temp = item ?: return@setOnItemClickListener
            Log.d("TAG", "temp=====$temp")
            if (temp.isNotBlank()) {
                if (temp.endsWith(".mp4")) {
                    ViewVideoPhotoActivity.launch(this, arrayListOf(MediaBean(temp, temp)), 0)
                } else {
                    toast("该文件格式不用支持", this)
                }
            }
        }
        // Retry prefers the raw URL in mVideoNoAuthMap: it is re-signed, stored back into
        // mVideoMap and re-added to the player. Without a raw URL, the signed URL already in
        // mVideoMap is reused.
        mBinding.vodPlayer.onRetryClick = { uuid ->
            // 重新播放
            val authVideoUrl = mViewModel.mVideoNoAuthMap[uuid]
            if (authVideoUrl.isNullOrEmpty()) {
                val url: String? = mViewModel.mVideoMap[uuid]
                if (url != null) {
                    mBinding.vodPlayer.addUrl(uuid, url)
                }
            } else {
                // 授权后保保存到内存里面
                val url: String? = authVideoUrl.convertAuthVideoUrl()
                // A null signature result is stored as empty text, and addUrl below is skipped in
                // that case.
                mViewModel.mVideoMap[uuid] = url.orEmpty()
                if (url != null) {
                    mBinding.vodPlayer.addUrl(uuid, url)
                }
            }
            mBinding.vodPlayer.play(uuid)
            mBinding.vodPlayer.start()

        }
        // Tapping the progress text flips mute on the current player; the icon shows the unmute
        // image while muted.
        mBinding.tvProgressStr.setOnClickListener {
            mute = !mute
            mBinding.vodPlayer.getPlayer()?.isMute = mute
            mBinding.ivMuteOrVoice.setImageResource(
                if (mute) R.drawable.ic_case_edit_unmute else R.drawable.ic_case_edit_mute
            )
        }
        //分镜解锁支付
        mBinding.llUnlock.setOnClickListener {
            // Needs a video in the observable's list and a player that is not at its end;
            // otherwise the user is asked to pick a storyboard first.
            lifecycleScope.launch {
                if (simpleEditObservable.aliyunVideoList.size <= 0 || mBinding.vodPlayer.endStatus()) {
                    toast("请选择分镜", this@CaseEditActivity2)
                } else {
                    if (!isUploading) {
                        val smoot2DBean =
                            (simpleEditObservable.getCurrentVideoData() as MyVideo).getSmoot2D()
                        // For a smoot item that is unbought and has keyframes, begin_time becomes
                        // the play position since the play start, in ms and at least 0: progress
                        // 3.2 with start 1.0 gives 2200. The item is then marked bought.
                        if (smoot2DBean?.buy == false && smoot2DBean.hasKeyFrame) {
                            smoot2DBean.begin_time =
                                ((simpleEditObservable.curProgress - simpleEditObservable.curPlayStartTimeLocal) * 1000).toInt()
                                    .coerceAtLeast(0)
                            smoot2DBean.buy = true
                        }
                        // Reselects the same storyboard so its bottom buttons and playback are
                        // rebuilt.
                        indexStoryboard(mAdapter.getSelectedPosition(), false)
                    }
                }
            }

        }
        // 切换静音
        mViewModel.muteObserver.observe(this) {
            mute = it
            mBinding.vodPlayer.getPlayer()?.isMute = mute
            mBinding.ivMuteOrVoice.setImageResource(
                if (mute) R.drawable.ic_case_edit_unmute else R.drawable.ic_case_edit_mute
            )
        }

        mBinding.llVoiceAgain.setOnSingleClickListener {
            voiceAgain()
        }

        // Opens the tail editor with REQUEST_CODE_TAIL_SELECT and the last used tail; the chosen
        // path comes back in the 144 branch of onActivityResult.
        mBinding.conAddTail.setOnSingleClickListener {
            CaseTailEditActivity.launch(this, REQUEST_CODE_TAIL_SELECT, lastUsedTailPath)
        }

        // This handler clears only the view model's global tail and the selected flag, and resets
        // the label; tailPath and its stored key are left as they are here.
        mBinding.ivTailDelete.setOnClickListener {
            mBinding.ivTailDelete.visibility = View.INVISIBLE
            hasSelectedTail = false
            mBinding.tvAddTail.text = "添加签名"
            mViewModel.setGlobalTail("")
        }

    }


    /**
     * Confirm dialog for dropping the tail. It clears tailPath and removes the
     * DEFAULT_TEMPLATE_TAIL key for this module, so initTail will not bring it back, then
     * refreshes the tail view.
     */
    private fun showTailDeleteDialog() {
        val builder = CommonDialog.Builder(this)
        builder.dialogContext = "是否确定取消片尾？"
        builder.sureBtnText = "确定"
        builder.cancelBtnText = "取消"
        builder.sureBtnClickListener = {
            val data = hashMapOf<String, Any>()
            AftTrackUtil.track("czmk_dpmb_cancel_click", data)
            tailPath = null
            MMKVUtils.getMultiProcessInstance()?.remove("DEFAULT_TEMPLATE_TAIL_${mViewModel.moduleId}")
            setTailUI()
            toast("已取消添加片尾", this)
        }
        builder.cancelBtnClickListener = {
        }
        builder.build().show()
    }


    /**
     * States 1 and 6, a storyboard without drafts or an unlocked storyboard, go through the record
     * permission check; states 2 to 5 call stepNext, which may open the preview once everything is
     * finished.
     */
    fun toNextOrRecord() {
        // 1、6 进入录制，其余状态进入下一步
        when (mCurrentState) {
            1,
            6,
            -> {
                permissionCheckRecord()
            }
            2 -> {
                stepNext()
            }
            3,
            4,
            5,
            -> {

                stepNext()
            }
        }
    }


    /**
     * Gate before publishing. Without a usable cover, and unless deep edit is enabled for the
     * project, it asks for a cover and stops. Otherwise it copies the cover to a timestamped file
     * in the picture cache. If a local video already exists for this module it asks whether to
     * overwrite it or keep both, and then calls goToPublish.
     */
    private fun beforeCompileToDo() {
        val projectId = mProjectId
        val deepEdit = projectId?.let { AftTimelineFromNewDraftManager.getEnableDeepEdit(it) } ?: false
        // A cover path whose file no longer exists counts the same as no path.
        if ((mViewModel.coverPath.isNullOrEmpty() ||
                mViewModel.coverPath?.let { File(it).exists() } == false) && !deepEdit
        ) {
            showMakeCoverTipDialog()
            return
        }
        // 拷贝一份封面
        mViewModel.coverPath?.let { coverPath ->
            val toCoverPath =
                AppInfo.cachePathPic + "/" + System.currentTimeMillis() + ".jpg"
            FileUtils.copyFile(coverPath, toCoverPath)
            //替换为隔离的本地封面
            mViewModel.coverPath = toCoverPath
        }

        // With no earlier local video for this module there is nothing to overwrite, so it
        // publishes at once.
        val myVideoInfo = mViewModel.findLocalVideoByModelId(mViewModel.moduleId)
        if (myVideoInfo == null) {
            goToPublish(showCover = mViewModel.coverPath ?: "")

            return
        }
        // showCompileDialog answers 1 for overwrite and 2 for keep both; only 1 deletes the
        // earlier local video, and cancelling the dialog never reaches goToPublish.
        showCompileDialog{
                if (it==1){
                    mViewModel.deleteMyVideo(myVideoInfo)
                }
            goToPublish(showCover = mViewModel.coverPath ?: "")
        }
    }

    /**
     * Recomputes completion, then registers the deep-edit result listener. If the last download
     * failed, it shows the reason, retries the pre-download and returns. Otherwise a prepare
     * dialog follows the draft download through simpleEditObservable while simple edit starts.
     */
    private fun previewAndEdit() {
        checkFinished()
        // Without a project id none of the steps below run.
        mProjectId ?: return

        // Deep edit reports a cover path and whether it is meant for publishing; the second lambda
        // opens the host route for making templates.
        DeepEditService.initDeepListener({ newCoverPath, isUsedToPublish ->
            var showCover = newCoverPath

            // A cover not meant for publishing is dropped from the view model, but showCover still
            // carries the new path through to goToPublish.
            mViewModel.coverPath = if (isUsedToPublish) newCoverPath else null

            // If the returned file is missing the cover is cleared; if it exists, showCover takes
            // the same path.
            if (!TextUtils.isEmpty(mViewModel.coverPath)) {
                val cover = File(newCoverPath)
                if (!cover.exists()) {
                    mViewModel.coverPath = null
                } else {
                    showCover = mViewModel.coverPath!!
                }

            }

            // 拷贝一份封面
            if (!mViewModel.coverPath.isNullOrEmpty()) {
                mViewModel.coverPath?.let {
                    val toCoverPath =
                        AppInfo.cachePathPic + "/" + System.currentTimeMillis() + ".jpg"
                    FileUtils.copyFile(it, toCoverPath)
                    //替换为隔离的本地封面
                    mViewModel.coverPath = toCoverPath
                }
            }
            goToPublish(showCover = showCover)
        }, {
            CommonAutoServiceLoader.getRoute()?.toFhlHostMakeTemplate(this)
        })

        // A leftover failure message means the previous download failed. It is shown, the
        // pre-download is started again, and simple edit does not start on this tap.
        if (downloadFailMsg.isNotEmpty()) {
            mViewModel.showToast.value = "下载模板失败,原因是：$downloadFailMsg"
            preDownloadTemplateSource()
            return
        }

        // Runs on the UI thread. msg "SimpleEdit" is compared to tell the simple-edit flow's own
        // start and success events apart from other messages.
        simpleEditObservable.addCallback("simpleEdit", SimpleEditObservable.SimpleEditObserver {

            runOnUiThread {
                val status = it.status
                val msg = it.msg
                Log.i("CaseEditActivity2", "previewAndEdit: SimpleEditObserver:${status} msg:$msg")

                // Progress below 100 opens the dialog without forcing it, so a user who cancelled
                // earlier does not see it again.
                if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_PROGRESS && it.progress != 100) {
                    if (caseSourcePrepareDialog?.isShowing != true) {
                        showSourcePrepareDialog(false)
                        caseSourcePrepareDialog?.downloadState(1)
                    }
                    downloadFailMsg = ""

                }

                // A start event whose msg is not "SimpleEdit" forces the dialog open even after an
                // earlier cancel.
                if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_START) {
                    if (msg != "SimpleEdit") {
                        if (caseSourcePrepareDialog?.isShowing != true) {
                            showSourcePrepareDialog(true)
                            caseSourcePrepareDialog?.downloadState(1)
                        }
                        downloadFailMsg = ""

                    }

                } else if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS) {
                    // Only the SimpleEdit success closes the dialog and unregisters the callback,
                    // so other successes keep it listening.
                    if (msg == "SimpleEdit") {
                        caseSourcePrepareDialog?.dismiss()
                        caseSourcePrepareDialog?.downloadState(0)
                        simpleEditObservable.removeCallback("simpleEdit")
                    }
                    downloadFailMsg = ""

                } else if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL) {
                    caseSourcePrepareDialog?.dismiss()
                    caseSourcePrepareDialog?.downloadState(-1)

                    mViewModel.showToast.value = "下载模板失败,原因是：$msg"
                    simpleEditObservable.removeCallback("simpleEdit")
                    downloadFailMsg = ""
                }
            }
        })

        // When the SimpleEdit start event arrives, the user's edits are pushed into the draft
        // before the event is relayed to the observer above, so replaced clips, audio, mute flags
        // and the tail are set before the dialog reacts.
        AftTimelineFromNewDraftManager.startSimpleEdit(
            WeakReference(this)
        ) { status, msg, progress ->
            if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_START &&
                msg == "SimpleEdit"
            ) {
                preUpdateDraftMaterial()
            }
            simpleEditObservable.updateResult(
                SimpleEditObservable.CallbackResult(status, msg, progress)
            )
        }
    }

    /**
     * 更新用户编辑的内容到底层SDK
     */
    private fun preUpdateDraftMaterial() {
        Log.i("CaseEditActivity2", "preUpdateDraftMaterial: ")

        // All three builders read only storyboards with is_locked 0, or 2 once unlocked (unlock
        // state 1); other locked storyboards keep the template's own clips.
        AftTimelineFromNewDraftManager.updateAllReplaceClip(
            replaceClipBeans = getReplaceBeans(mStoryboardBeans = mViewModel.mStoryboardBeans)
        )

        AftTimelineFromNewDraftManager.updateAllAudioRecordAgainClip(
            appendAudioClipBeans = getAppAudioClipBeans(mStoryboardBeans = mViewModel.mStoryboardBeans)
        )

        AftTimelineFromNewDraftManager.updateAllVideoClipIsMute(
            videoClipIsMute = getVideoClipIsMute(projectId = mProjectId, mStoryboardBeans = mViewModel.mStoryboardBeans)
        )

        // A null tailPath is sent as an empty string, so setTailPath is called whether or not a
        // tail is chosen.
        tailPath?.let {
            AftTimelineFromNewDraftManager.setTailPath(tailPath = it)
        }
        if (tailPath == null) {
            AftTimelineFromNewDraftManager.setTailPath(tailPath = "")
        }
        // The draft is renamed to the case name only when both the name and the project id exist.
        mCaseDetailsBean?.guideshootName?.let { name ->
            mProjectId?.let { projectId ->
                AftTimelineFromNewDraftManager.setDraftName(projectId, name)
            }
        }

        // Called last, after the draft manager has received all the updates above.
        DeepEditService.setGlobalEnvForSDK()
    }

    private val TAG = "CaseEditActivity2"

    /**
     * Maps each eligible storyboard's footage_id to true when the voice cache of its selected
     * draft holds at least one AudioClipInfo, and to false otherwise; storyboards without a
     * footage_id are left out.
     */
    private fun getVideoClipIsMute(projectId: String?, mStoryboardBeans: List<AftCaseStoryboardBean>): MutableMap<String, Boolean> {
        val videoClipIsMuteHashMap = mutableMapOf<String, Boolean>()

        for (it in mStoryboardBeans.filter {
            it.is_locked == 0 || (it.is_locked == 2 && it.getStoryboardUnlockState() == 1)
        }) {
            val draftClipId = it.footage_id
            // The key uses the index of the selected draft within draftList, e.g.
            // voice_cache_<id>_2 when the third draft is selected; with no selection the index is
            // 0.
            val cacheKey = getVoiceCacheKey(it)

            var audioClipInfos: MutableList<AudioClipInfo>? = null
            val cacheAudioString: String? = MMKV.defaultMMKV().decodeString(cacheKey)
            if (!cacheAudioString.isNullOrEmpty()) {
                val gson = Gson()
                val objects = gson.fromJson(cacheAudioString, Array<AudioClipInfo>::class.java)
                audioClipInfos = objects.toMutableList()
            }
            // The footage_id check comes after the MMKV read, and a null id leaves this storyboard
            // out of the map.
            if (draftClipId == null) continue
            if (audioClipInfos?.isNotEmpty() == true) {
                videoClipIsMuteHashMap[draftClipId] = true
            } else {
                videoClipIsMuteHashMap[draftClipId] = false
            }

        }
        return videoClipIsMuteHashMap
    }


    /**
     * Turns saved re-voice clips into timeline audio beans. Clip times are relative to the
     * storyboard, so they are shifted by begin_time; clips that start at or after outponit are
     * dropped, and clip ends are clamped to outponit.
     */
    private fun getAppAudioClipBeans(projectId: String? = mProjectId, mStoryboardBeans: List<AftCaseStoryboardBean>): MutableList<AftAppendAudioClipBean> {

        val appendAudioClipBeans = mutableListOf<AftAppendAudioClipBean>()
        for (it in mStoryboardBeans.filter {
            it.is_locked == 0 || (it.is_locked == 2 && it.getStoryboardUnlockState() == 1)
        }) {
            val draftClipId = it.footage_id
            val videoClipInPoint: Long = it.begin_time
            val videoClipOutPoint: Long = it.outponit
            val cacheKey = getVoiceCacheKey(it)
            // oppositeTrackIndex ties the audio to the storyboard's track and defaults to 0.
            val trackIndex = it.track_index ?: 0
            var audioClipInfos: MutableList<AudioClipInfo>? = null
            val cacheAudioString: String? = MMKV.defaultMMKV().decodeString(cacheKey)
            if (!cacheAudioString.isNullOrEmpty()) {
                val gson = Gson()
                val objects = gson.fromJson(cacheAudioString, Array<AudioClipInfo>::class.java)
                audioClipInfos = objects.toMutableList()
            }
            if (draftClipId == null) continue

            // 过滤出需要处理的 AudioClipInfo，不与 Video 有交集的就过滤掉了
            audioClipInfos?.forEach {
                // Worked example with begin_time 5000 and outponit 9000: a clip from 1000 to 6000
                // is kept, because 6000 < 9000, and its out point is clamped to 4000. That gives
                // inPoint 6000, outPoint 9000 and trimOut 3000. A clip starting at 4000 or later
                // is dropped.
                val newInTime = it.inTime
                var newOutTime = it.outTIme
                // 过滤掉区间不相交的音轨
                if (newInTime + videoClipInPoint >= videoClipOutPoint) {
                    return@forEach
                }

                // 对音轨长度超出视频始末点的部分进行裁剪
                // 终点不应超过视频的全局出点
                if (newOutTime + videoClipInPoint > videoClipOutPoint) {
                    newOutTime = videoClipOutPoint - videoClipInPoint
                }

                // Each kept clip gets a fresh id generated from the footage_id.
                val newId = AftAppendAudioClipBean.generateId(draftClipId)
                // Audio is always used from its own start (trimIn 0), and its kept length is the
                // clamped out point minus its in point; a null projectId makes no bean.
                val clipBean = projectId?.let { it1 ->
                    AftAppendAudioClipBean(
                        id = newId,
                        projectId = it1,
                        path = it.path,
                        inPoint = newInTime + videoClipInPoint,
                        outPoint = newOutTime + videoClipInPoint,
                        trimIn = 0L,
                        trimOut = newOutTime - newInTime,
                        oppositeTrackIndex = trackIndex
                    )
                }
                clipBean?.let { it1 -> appendAudioClipBeans.add(it1) }
            }

        }

        for (clipBean in appendAudioClipBeans) {
            Log.i(TAG, "getAppAudioClipBeans clipBean.id: ${clipBean.id}")
        }
        return appendAudioClipBeans
    }

    /**
     * Builds replacement clips for eligible storyboards whose selected draft is not the default
     * sample. Each clip carries the draft's original source if one is cached, else the draft
     * itself, plus its reverse copy, trims, speed and a rotation read from the file name. When a
     * cut cache exists, the cutter's transform is combined with the storyboard's own.
     */
    private fun getReplaceBeans(projectId: String? = mProjectId, mStoryboardBeans: List<AftCaseStoryboardBean>): MutableList<AftReplaceClipBean> {
        val newList = mutableListOf<AftReplaceClipBean>()
        for (it in mStoryboardBeans.filter {
            it.is_locked == 0 || (it.is_locked == 2 && it.getStoryboardUnlockState() == 1)
        }) {
            val draftList = it.draftList
            // Only the first selected draft counts. With no selection isDefault is null, and that
            // is skipped like a default.
            val selectBean = draftList?.filter { it.isSelected }?.getOrNull(0)
            val cachePath = selectBean?.cachePath
            val isDefault = selectBean?.isDefault

            Log.i(TAG, "getReplaceBeans: storyBean.path:" + cachePath)

            Log.i(TAG, "getReplaceBeans: isDefault:" + isDefault)


            // isDefault != false skips both true and null, so only an explicit non-default draft
            // is replaced.
            if (isDefault != false) continue

            if (cachePath != null) {
                val replaceClipBean = it.footage_id?.let { clipId ->
                    projectId?.let { projectId ->
                        AftReplaceClipBean(
                            projectId, clipId, it.is_locked
                        )
                    }
                }?.let { replaceClipBean ->
                    replaceClipBean.replacePath = getOriginalCache(it) ?: cachePath
                    replaceClipBean.reverseReplacePath = getOriginReverseCache(replaceClipBean.replacePath)
                    // The trim cache is read only for type 0 beans; any other type starts at
                    // trimIn 0.
                    replaceClipBean.trimIn = if (replaceClipBean.getType() == 0) {
                        getTrimInCache(it)
                    } else {
                        null
                    } ?: 0L
                    // trimOut starts as the template length, e.g. trimIn 1000 and trimOut 4000
                    // give 3000; type 0 beans then take the value from getTrimOutCache.
                    replaceClipBean.trimOut = (it.trimOut ?: 0L) - (it.trimIn ?: 0L)
                    if (replaceClipBean.getType() == 0) {
                        getTrimOutCache(it)?.let { trimOut ->
                            replaceClipBean.trimOut = trimOut
                        }
                    }

                    // Speed is the kept source length over the template window: 6000 of source in
                    // a 3000 window gives 2.0. A window of zero or less leaves the bean's default
                    // speed.
                    if (it.outponit - it.begin_time > 0) {
                        replaceClipBean.speed = ((replaceClipBean.trimOut - replaceClipBean.trimIn).toFloat() / (it.outponit - it.begin_time).toFloat())
                    }
                    Log.i(TAG, "getReplaceBeans: extra replacePath:" + replaceClipBean.replacePath)

                    replaceClipBean.replacePath?.let {
                        // The rotation step is read from the chosen replace path, see
                        // getRotationByPath.
                        replaceClipBean.extraRotation = getRotationByPath(it)
                    }

                    // A cut cache under video_cut_cache_<id>_<selected index> holds the scale,
                    // translation and angle the user set in the cutter.
                    val cutCache = MMKV.defaultMMKV()?.getString(getVideoCutCacheKey(it), null)

                    cutCache?.let { cutJson ->
                        val cacheParams = GsonUtils.fromJson<VideoCutHelper.CacheParams>(cutJson, VideoCutHelper.CacheParams::class.java)

                        Log.d(TAG, "getReplaceBeans before: transform scaleX:" + it.transform.scaleX)
                        Log.d(TAG, "getReplaceBeans before: transform scaleX:" + it.transform.scaleY)
                        Log.d(TAG, "getReplaceBeans before: transform transformX:" + it.transform.transformX)
                        Log.d(TAG, "getReplaceBeans before: transform transformY:" + it.transform.transformY)
                        Log.d(TAG, "getReplaceBeans before: transform rotation:" + it.transform.rotation)

                        // The cut scale multiplies the template scale, and the cut translation is
                        // scaled by the combined scale before the template offset is added. Cut
                        // scale 2, translationX 0.1, template scaleX 1.5 and transformX 0.2 give
                        // scaleX 3 and transformX 0.5.
                        replaceClipBean.scaleX = cacheParams.scale * it.transform.scaleX
                        replaceClipBean.scaleY = cacheParams.scale * it.transform.scaleY
                        replaceClipBean.transformX = cacheParams.translationX * (replaceClipBean.scaleX ?: 1F) + it.transform.transformX
                        replaceClipBean.transformY = cacheParams.translationY * (replaceClipBean.scaleY ?: 1F) + it.transform.transformY
                        // Cut angle and template rotation simply add.
                        replaceClipBean.rotation = cacheParams.angle + it.transform.rotation

                        Log.d(TAG, "getReplaceBeans after: transform scaleX:" + replaceClipBean.scaleX)
                        Log.d(TAG, "getReplaceBeans after: transform scaleX:" + replaceClipBean.scaleY)
                        Log.d(TAG, "getReplaceBeans after: transform transformX:" + replaceClipBean.transformX)
                        Log.d(TAG, "getReplaceBeans after: transform transformY:" + replaceClipBean.transformY)
                        Log.d(TAG, "getReplaceBeans after: transform rotation:" + replaceClipBean.rotation)
                    }
                    replaceClipBean
                }
                replaceClipBean?.let { itItem ->
                    newList.add(itItem)
                }
            }
        }
        return newList
    }

    /**
     * 取路径中第一个 "_" 之后那一段作为角度，换算成旋转档位：90→1，180→2，270→3，其它→0
     */
    private fun getRotationByPath(replacePath: String): Int {
        var degreeStr = 0
        Log.i(TAG, "getRotationByPath: replacePath:" + replacePath)
        try {
            if (replacePath.contains("_")) {
                // Only the segment after the first underscore is parsed: /a/b_90_x.mp4 yields 90.
                // A non-numeric segment is caught and leaves 0.
                degreeStr = replacePath.split("_")[1].toInt()
            }
        } catch (e: Exception) {
        }

        Log.i(TAG, "getRotationByPath: rotation:" + degreeStr)

        val needValue = when (degreeStr) {
            90 -> 1
            180 -> 2
            270 -> 3
            else -> 0
        }

        Log.i(TAG, "getRotationByPath: needValue:" + needValue)

        return needValue
    }

    /**
     * Confirm dialog; confirming unlocks the selected storyboard and tracks the unlock event.
     */
    private fun showUnlockStoryboardDialog() {
        val builder = CommonDialog.Builder(this)
        builder.touOutSize = false
        builder.dialogContext = "确认是否解锁分镜，若解锁分镜可更换原片段内容，并支持保存三段草稿，其中的【默认】是原片段"
        builder.cancelBtnText = "取消"
        builder.sureBtnText = "确定"
        builder.sureBtnClickListener = {
            unlockStoryboard()
            AftTrackUtil.track("czmk_dpmb_jsfj_unlock", hashMapOf())
        }
        builder.build().show()
    }

    /**
     * Marks the selected storyboard unlocked (state 1). That makes it eligible for the preview
     * builders and a target for stepNext. It then sets bottom state 6, shows the own-video tab and
     * calls startRecord directly.
     */
    private fun unlockStoryboard() {
        val checkedIndex = mAdapter.getSelectedPosition()
        if (checkedIndex == -1) {
            return
        }

        val storyboard = mAdapter.getItem(checkedIndex)
        storyboard.setStoryboardUnlockState(1)
        mAdapter.notifyItemChanged(checkedIndex)

        switchBottomNav(6)

        // 页面跳到重拍画面
        mBinding.llTopSwitcher.visibility = View.VISIBLE
        switchTopSwitcher(2)
        startRecord()
    }

    /**
     * Opens the re-voice screen for the selected draft. Trim and speed keys come from the draft's
     * file name, the source video is the draft's original, speed defaults to 1.0, and saved voice
     * clips are passed back in for further editing.
     */
    private fun voiceAgain() {
        val checkedIndex = mAdapter.getSelectedPosition()
        if (checkedIndex == -1) {
            return
        }
        AftTrackUtil.track("czmk_dpmb_cly_click", hashMapOf())

        val demoUrl = mViewModel.mVideoMap[mViewModel.mSampleUUID]
        //step 1. 判断片段是否有草稿，如有，使用此草稿，如没有，使用原片段
        var key1 = ""
        var key2 = ""
        var numberKey = ""
        var videoPath = ""
        val storyboard = mAdapter.getItem(checkedIndex)
        //确定视频路径
        storyboard.draftList?.run {
            for (draftBean in this) {
                if (draftBean.isSelected) {
                    //使用当前草稿视频
                    videoPath = draftBean.cachePath
                    //拿到key
                    if (videoPath.isNotEmpty() && videoPath.contains("/")) {
                        // fileName keeps its leading slash, e.g. /abc.mp4, so the keys read
                        // <id>_/abc.mp4_trimIn; toReedit, playMine and the trim-cache getters
                        // build the same form.
                        val fileName = videoPath.substring(videoPath.lastIndexOf("/"))
                        key1 = "${storyboard.id}_${fileName}_trimIn"
                        key2 = "${storyboard.id}_${fileName}_trimOut"
                        numberKey = "${storyboard.id}_${fileName}_speed"
                    }
                }
            }
        }
        //裁剪的key
        var trimIn = -1L
        var trimOut = -1L
        var replaceAudioParams: MutableList<AudioClipInfo>? = null
        val kv = MMKV.defaultMMKV()
        kv?.let {
            // MMKV's decodeLong returns 0 for a missing key, so the -1 defaults are replaced
            // whenever MMKV is available.
            trimIn = kv.decodeLong(key1)
            trimOut = kv.decodeLong(key2)
            //判断配音有没有内容
            val voiceKey = getVoiceCacheKey()
            val jsonStr = kv.decodeString(voiceKey)
            if (!jsonStr.isNullOrEmpty()) {
                val gson = Gson()
                val list: Array<AudioClipInfo> =
                    gson.fromJson(jsonStr, Array<AudioClipInfo>::class.java)
                replaceAudioParams = list.toMutableList()
            }
        }
        val srcVideoPath = getOriginalCache()
        //可能有变速
        var speed = 1.0
        MMKV.defaultMMKV()?.run {
            speed = decodeDouble(numberKey, 1.0)
        }
        val videoInfo =
            CutVideoInfoBean(videoPath, trimIn, trimOut, "", srcVideoPath ?: "", speed, 0)
        //step 2. 判断片段原时长
        val ssStart = storyboard.begin_time / 1000
        val ssEnd = storyboard.outponit / 1000
        // Original length is the template length divided by the original speed: (4000 − 1000) /
        // 1.5 / 1000 = 2.0, then truncated to Long.
        val duration = ((storyboard.trimOut ?: 0L) - (storyboard.trimIn ?: 0L)) / storyboard.originSpeed / 1000
        val audioReplaceParams = AudioReplaceParams(
            videoInfo,
            duration.toLong(),
            demoUrl,
            ssStart,
            ssEnd,
            replaceAudioParams
        )
        //repeat配音页面
        AudioReplaceActivity.launch(this, audioReplaceParams)
    }

    /**
     * Opens the cutter on the selected draft's original source. It passes the saved trims, the
     * storyboard's start, the cut-cache key for the selected draft and, after a re-voice, the
     * audio path. A missing draft file only shows a toast.
     */
    internal fun toReedit() {
        AftTrackUtil.track("czmk_dpmb_bj_click", hashMapOf())
        val checkedIndex = mAdapter.getSelectedPosition()
        if (checkedIndex == -1) {
            return
        }
        //step 1. 判断片段是否有草稿，如有，使用此草稿，如没有，使用原片段
        var videoPath = ""
        var key1 = ""
        var key2 = ""
        var pieceAudioKey = ""
        val storyboard = mAdapter.getItem(checkedIndex)
        //确定视频路径
        storyboard.draftList?.run {
            for (indexInfo: IndexedValue<CaseCacheVideoBean> in this.withIndex()) {
                if (indexInfo.value.isSelected) {
                    //使用当前草稿视频
                    videoPath = indexInfo.value.cachePath
                    //拿到key
                    if (videoPath.isNotEmpty() && videoPath.contains("/")) {
                        val fileName = videoPath.substring(videoPath.lastIndexOf("/"))
                        key1 = "${storyboard.id}_${fileName}_trimIn"
                        key2 = "${storyboard.id}_${fileName}_trimOut"
                        // 此草稿视频进行的配音后的路径键
                       pieceAudioKey = "video_ChongPeiYin_${storyboard.id}_${indexInfo.index}"
                    }
                }
            }
        }
        //裁剪的key
        var trimIn = -1L
        var trimOut = -1L
        //视频时长
        val videoDuration = storyboard.getDuration()
        MMKV.defaultMMKV()?.run {
            trimIn = decodeLong(key1)
            trimOut = decodeLong(key2)
        }
        // 跳转到视频剪辑页
        val url = VideoUrlUtils.convertAuthVideoUrl(
            storyboard.sampleUrl,
            DateUtil.offsetHour(Date(), 1)
        )

        //step 3.配音等字段
        File(videoPath).run {
            if (exists()) {
                val oDraftPath = getOriginalCache()
                val oReversePath = getOriginReverseCache()
                // Start is trimIn when it is set, else begin_time in seconds.
                val startV = if (storyboard.trimIn == null) (storyboard.begin_time / 1000) else storyboard.trimIn!!
                val voiceKey = getVoiceCacheKey()
                val voiceListJson = MMKV.defaultMMKV()?.decodeString(voiceKey)
                //确定配音路径，有配音合成结果使用，没有取视频路径
                var audioPath =  MMKV.defaultMMKV()?.decodeString(pieceAudioKey)
                if (audioPath.isNullOrEmpty()) {
                    audioPath = if (voiceListJson.isNullOrEmpty()) {
                        null
                    } else {
                        videoPath
                    }
                }
                //拿到新key
                val videoCutKey = getVideoCutCacheKey()
                this@CaseEditActivity2.logI("toReedit->$videoCutKey")
                VideoCutNewActivity.launch(
                    this@CaseEditActivity2,
                    oDraftPath,
                    url,
                    videoDuration,
                    false,
                    storyboard.cover,
                    trimIn,
                    trimOut,
                    true,
                    startV,
                    videoCutKey,
                    audioPath,
                    storyboard.isVideoReverse,
                    oReversePath,
                    storyboard.originSpeed,
                    !storyboard.hasKeyframe
                )
            } else {
                mViewModel.showToast.value = "草稿文件不存在"
            }
        }
    }
    /**
     * Builds a new dialog on every call and replaces the field. Its cancel turns simple edit off,
     * removes the callback and records the cancel.
     */
    private fun showSourcePrepareDialog(isReshow: Boolean = false) {
        caseSourcePrepareDialog = CaseSourcePrepareDialog(this)
        caseSourcePrepareDialog?.cancelCallback = (object : CaseSourcePrepareDialog.CancelCallback {
            override fun cancel() {
                isDialogCancel = true
                downloadFailMsg = ""
                AftTimelineFromNewDraftManager.disableSimpleEdit()
                simpleEditObservable.removeCallback("simpleEdit")
            }
        })
        // Equivalent to isReshow || !isDialogCancel; showing the dialog resets the cancel flag.
        if (isReshow || (!isReshow && !isDialogCancel)) {
            isDialogCancel = false
            caseSourcePrepareDialog?.show()
        }
    }

    /**
     * When finished it opens the preview. Otherwise it selects the first storyboard from index 1
     * that is not locked (is_locked 1, or 2 still locked) and has no drafts, falling back to index
     * 0.
     */
    private fun stepNext() {
        if (mIsFinished) {
            previewAndEdit()
            return
        }
        // 跳到第一个未锁定且没有草稿的分镜，没有则回到第0项
        val data: List<AftCaseStoryboardBean> = mAdapter.data
        val count = data.size
        var nextChoosePosition = 0
        if (count > 1) {
            for (i in 1 until count) {
                val item = data[i]

                val isLocked = item.is_locked
                // is_locked 1 is always skipped; 2 is skipped while its unlock state is 0.
                if (isLocked != null && isLocked == 1) {
                    continue
                }
                if (isLocked != null && isLocked == 2 && item.getStoryboardUnlockState() == 0) {
                    continue
                }
                val draftList = item.draftList
                if (draftList.isNullOrEmpty()) {
                    nextChoosePosition = i
                    break
                }
            }
        }

        // isNextStoryboard true lets indexStoryboard also move past locked items on its own.
        indexStoryboard(nextChoosePosition, true)
    }

    /**
     * Sliding window: each call shifts the times left and appends now. The dialog opens when the
     * oldest of the last four clicks is within DURATION of now, and the window is then emptied so
     * a fifth click does not trigger again.
     */
    private fun continuousClick(count: Int, time: Long) {
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            mHits = LongArray(COUNTS)//重新初始化数组
            showSaveDialog()
        }
    }

    private fun showSaveDialog() {
        val builder = CommonDialog.Builder(this)
        builder.touOutSize = false
        builder.dialogContext = "是否保存当前分镜的草稿到相册"
        builder.cancelBtnText = "取消"
        builder.sureBtnText = "确定"
        builder.sureBtnClickListener = {
            saveGallery()
        }
        builder.build().show()
    }

    /**
     * Copies every draft of the selected storyboard, not just the selected one, into the
     * storyboard save folder. Names are built from the template id, the storyboard index and a
     * fresh UUID. The first failed copy stops with a toast, and copies already made stay.
     */
    private fun saveGallery() {
        val checkedIndex = mAdapter.getSelectedPosition()
        // Index 0 is the whole-case entry, which has no drafts to save.
        if (checkedIndex == 0) {
            mViewModel.showToast.value = "当前选中项是样片"
            return
        }
        val item = mAdapter.getItem(checkedIndex)
        val checkedList = item.draftList
        if (checkedList.isNullOrEmpty()) {
            mViewModel.showToast.value = "当前选中项没有草稿"
            return
        }
        checkedList.forEach {
            val targetPath = it.cachePath
            val lastIndexOf = targetPath.lastIndexOf(".")
            val suffix = targetPath.substring(lastIndexOf)
            val newVideoPath = PathUtils.getStoryboardSavePath(
                PathUtils.getVideoSaveName(
                    mViewModel.templateId + "_storyboard" + checkedIndex + "_" + mViewModel.createUUID(),
                    suffix
                )
            )
            try {
                copySdcardFile(targetPath, newVideoPath)
            } catch (ex: Exception) {
                mViewModel.showToast.value = "保存相册失败"
                return
            }
            //复制结束通知系统相册刷新
            com.galrarel.meishe.base.utils.FileUtils.notifySystemToScan(newVideoPath)
        }
        mViewModel.showToast.value = "保存相册成功"
    }

    /**
     * 复制文件
     */
    private fun copySdcardFile(fromFile: String, toFile: String) {
        // Copies in 1 KB chunks until read returns -1.
        var fosfrom: FileInputStream? = null
        var fosto: FileOutputStream? = null
        try {
            fosfrom = FileInputStream(fromFile)
            fosto = FileOutputStream(toFile)
            val bt = ByteArray(1024)
            var c: Int
            while ((fosfrom.read(bt).also { c = it }) > 0) {
                fosto.write(bt, 0, c)
            }
        } catch (ex: Exception) {
            // The error is rethrown after logging so saveGallery can report the failure; the
            // finally block still closes both streams, each on its own.
            ex.printStackTrace()
            throw ex
        } finally {
            if (fosfrom != null) {
                try {
                    fosfrom.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            if (fosto != null) {
                try {
                    fosto.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * The digit 3 in the message carries a clickable span that explains the three-draft limit;
     * confirming goes through the record permission check.
     */
    internal fun showReshotTipDialog() {
        val dataText = SpannableStringBuilder()
        dataText.append("确认重新拍摄该分镜？\n拍摄视频将保存草稿，最多保存 ")
        var length = dataText.length
        dataText.append("3")
        // The span covers exactly the one character just appended, starting at the length measured
        // before it.
        dataText.setSpan(ReshotTipClickSpan(), length, length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        dataText.append(" 段")
        val builder = CommonDialog.Builder(this)
        builder.title = "提示"
        builder.cancelBtnText = "取消"
        builder.sureBtnText = "确认重拍"
        builder.dialogContext = dataText
        builder.cancelBtnClickListener = { }
        builder.sureBtnClickListener = {
            permissionCheckRecord()
        }
        builder.build().show()
    }

    /**
     * Final hand-off. It creates a new UUID, marks the module as a successful draft, deletes any
     * stale zip for it, tracks events, reports the selected cloud materials and launches
     * compositing. The cover is cleared afterwards, so the next publish asks for a cover again.
     */
    private fun goToPublish(showCover: String?) {
        var enableDeepEdit = false
        mProjectId?.let {
            enableDeepEdit = AftTimelineFromNewDraftManager.getEnableDeepEdit(it)
        }
        mViewModel.mUUID = PathUtils.getUUID()
        val hashMap = HashMap<String, String>()
        hashMap[mViewModel.moduleId] = "success"
        PropertiesUtil.saveValues("successCaseDraft", hashMap)
        val filePath =
            AppInfo.zipPath + "/" + mViewModel.moduleId + ".zip"
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        if (mViewModel.isUnlockAndReplaceStoryboard) {
            AftTrackUtil.track(
                "czmk_dpmb_jsfj_production",
                HashMap<String, Any>()
            )
        }

        AftTrackUtil.track("Case_Production", hashMapOf<String, Any>().apply {
            put("caseID", mViewModel.moduleId)
            put("caseName", mCaseDetailsBean?.guideshootName?:"")
            put("source", AftTrackUtil.convertFrom(mFrom))
        })
        val trackArgs = TrackUtil.getCommonTrackMap()
        trackArgs["um_key_ShootingfollowingID"] = mViewModel.moduleId
        trackArgs["um_key_ShootingfollowingName"] = mCaseDetailsBean?.guideshootName?:""
        TrackUtil.umTrack(this, "UM_Event_ShootingfollowingProduction", trackArgs)
        val storyboardMaterialList = reportVideo()
        val publishData2 = MyVideo.PublishData(publishData?.product_name, publishData?.sort.toString(), publishData?.form.toString(), publishData?.storyboard_count, publishData?.product_type, mViewModel.moduleId)
        val examsType = intent.getIntExtra("FROM_EXAMS", 0)
        val activityId = intent.getStringExtra("ACTIVITY_ID")
        val fromAftchaToDayAftnet = mCaseDetailsBean?.cover
        mViewModel.markLastUseTail(tailPath)
        if (enableDeepEdit) {
            // With deep edit, publishing uses source 25 and the draft manager's current project id
            // instead of mProjectId.
            mFrom = 25
        }
        val currentProjectId = if (enableDeepEdit) AftTimelineFromNewDraftManager.getCurrentProjectId() else mProjectId
        Log.i("CaseEditActivity2", "goToPublish: mProjectId:$mProjectId")
        Log.i("CaseEditActivity2", "goToPublish: projectId:$currentProjectId")
        VideoCompositingActivity.launch(
            this@CaseEditActivity2, publishData2,
            mViewModel.coverPath, mViewModel.mUUID, 0,
            mFrom, activityId, examsType,
            mViewModel.fingerprintId, fromAftchaToDayAftnet, 1,
            enableDeepEdit, mViewModel.isUnlockAndReplaceStoryboard,
            storyboardMaterialList, showCover, currentProjectId, mViewModel.moduleId
        )
        mViewModel.coverPath = null
    }

    /**
     * For each storyboard it looks up the cloud material id stored for its selected draft index.
     * Storyboards without one are left out. The list is sent through the view model's report call
     * and also returned for compositing.
     */
    private fun reportVideo(): ArrayList<StoryboardMaterialCorBean> {
        val storyboardMaterialList = arrayListOf<StoryboardMaterialCorBean>()
        for(storyboard in mAdapter.data) {
            var materialId: String? = null
            storyboard.draftList?.forEachIndexed { index, it ->
                if (it.isSelected) {
                    materialId = storyboard.id?.let { id -> getCloudMaterialId(id, index) }
                }
            }
            if (!materialId.isNullOrEmpty()) {
                val storyboardMaterial = StoryboardMaterialCorBean(
                    storyboard.id,
                    materialId,
                    "1"
                )
                storyboardMaterialList.add(storyboardMaterial)
            }
        }
        val bean = ReportVideoRequestBean(
            "5.6.4",
            mCaseDetailsBean?.id,
            "Android",
            AftTrackUtil.convertFrom(mFrom),
            "1",
            storyboardMaterialList
        )
        mViewModel.reportVideo(bean)
        return storyboardMaterialList
    }

    /**
     * 发布视频，生成视频封面提示框。
     */
    private fun showMakeCoverTipDialog() {
        // The dialog is built only the first time and reused afterwards.
        if (compileTipDialog != null) {
            compileTipDialog?.show()
            return
        }
        val builder = CommonDialog.Builder(this)
        builder.dialogContext = "生成视频前，请制作一张封面"
        builder.cancelBtnText = "取消"
        builder.sureBtnText = "确定"
        builder.cancelBtnClickListener = { }
        builder.sureBtnClickListener = {
            toMakeVideoCoverPage()
        }
        compileTipDialog = builder.build()
        compileTipDialog?.show()
    }

    private fun toMakeVideoCoverPage() {
        makeCover()
    }

    /**
     *生成封面
     */
    private fun makeCover() {
        // Starts the cover editor for the project with the code 30, then installs the handler that
        // receives its result; without a project id nothing happens.
        mProjectId?.let {
            AftTimelineFromNewDraftManager.startCoverEdit(
                WeakReference<AppCompatActivity>(this),
                it, false, 30
            )
            NewCoverEditObserver.iCoverEditHandler = CaseEditActivity2MakeCoverHandler()
        }
    }

    /**
     * switch storyboard index
     */
    internal fun indexStoryboard(position: Int, isNextStoryboard: Boolean, isTopSwitch: Boolean = false) {
        // With isNextStoryboard, a locked item hands the selection to the next one recursively;
        // the last item is selected even if it is locked.
        val item = mAdapter.getItem(position)
        if (isNextStoryboard && (
            item.is_locked == 1 || (
                item.is_locked == 2 && item.getStoryboardUnlockState() == 0
        ))) {
            if (position < mAdapter.itemCount - 1) {
                indexStoryboard(position + 1, isNextStoryboard, false)
                return
            }
        }
        var startPos = 0L
        var endPos = 0L
        // Everything is reset to the player view first; the branches below decide what to show.
        mBinding.rvCache.visibility = View.GONE
        mBinding.ivCacheEmptyImg.visibility = View.GONE
        mBinding.vodPlayer.visibility = View.VISIBLE
        mBinding.tvStoryboardTip.visibility = View.GONE
        mAdapter.setSelect(position)
        centerLayoutManager?.smoothScrollToPosition(mBinding.rvStoryboard, RecyclerView.State(), position)
        var isPlayMine = false
        // Resets the per-storyboard buttons to state 0; later branches may override it.
        switchBottomBtn(0)
        // Position 0 is the whole-case entry and shows the player's control bar. Real storyboards
        // either play the case sample limited to begin_time to outponit, or their teaching video.
        if (position > 0) {
            mBinding.llTopSwitcher.visibility = View.VISIBLE
            if (!item.teachUrl.isNullOrEmpty()) {
                switchTopSwitcher(1)
            } else {
                switchTopSwitcher(0)
            }
            // From the top switcher: without teaching it plays the sample window, and with
            // teaching it plays the teaching video and shows the sample button.
            if (isTopSwitch) {
                if (item.teachUrl.isNullOrEmpty()) {
                    startPos = item.begin_time
                    endPos = item.outponit
                    switchTopSwitcher(0)
                    mBinding.vodPlayer.play(mViewModel.mSampleUUID)
                } else {
                    switchBottomBtn(1)
                    switchTopSwitcher(1)
                    mBinding.vodPlayer.play(item.teachUUID)
                }
            } else {
                // A storyboard with drafts switches to the own-video tab and plays its selected
                // draft after this block. One without drafts plays the sample; when teaching
                // exists, the teach button is clicked when playback completes, if it is visible.
                if (item.draftList.isNullOrEmpty()) {
                    if (item.teachUrl.isNullOrEmpty()) {
                        startPos = item.begin_time
                        endPos = item.outponit
                        switchTopSwitcher(0)
                        mBinding.vodPlayer.play(mViewModel.mSampleUUID)
                    } else {
                        switchBottomBtn(0)
                        switchTopSwitcher(0)
                        mBinding.vodPlayer.play(mViewModel.mSampleUUID)
                        mBinding.vodPlayer.getPlayer()?.setOnCompletionListener {
                            if (mBinding.llTeach.visibility == View.VISIBLE) {
                                mBinding.llTeach.performClick()
                            }
                        }
                    }
                } else {
                    switchTopSwitcher(2)
                    switchBottomBtn(2)
                    isPlayMine = true
                }
            }

            // Bottom state: 3 when all are finished, 1 with no drafts, 4 for the last storyboard
            // with drafts, 2 otherwise. is_locked 2 storyboards override this below.
            if (mIsFinished) {
                switchBottomNav(3)
            } else {
                if (item.draftList.isNullOrEmpty()) {
                    switchBottomNav(1)
                } else {
                    if (position == mAdapter.itemCount - 1) {
                        switchBottomNav(4)
                    } else {
                        switchBottomNav(2)
                    }
                }
            }
            // While still locked, only the unlock button shows (5) and the top switcher hides.
            // Once unlocked it is 6 without drafts, or the usual 4 or 2 with drafts, and it moves
            // to the own-video tab unless the call came from the top switcher.
            if (item.is_locked == 2) {
                mBinding.tvStoryboardTip.visibility = View.GONE
                if (item.getStoryboardUnlockState() == 0) {
                    mBinding.llTopSwitcher.visibility = View.GONE
                    switchBottomNav(5)
                } else {
                    if (item.draftList.isNullOrEmpty()) {
                        switchBottomNav(6)
                    } else {
                        if (position == mAdapter.itemCount - 1) {
                            switchBottomNav(4)
                        } else {
                            switchBottomNav(2)
                        }
                    }
                    if (!isTopSwitch) {
                        switchTopSwitcher(2)
                    }
                }
            }
            // Reloads the draft list; for unlocked type-2 storyboards this also inserts the
            // default sample entry.
            updateCacheRv()
            mBinding.vodPlayer.isShowControlLayout(false)
        } else {
            mBinding.vodPlayer.isShowControlLayout(true)
            mBinding.llTopSwitcher.visibility = View.GONE
            // The whole-case entry recomputes completion and preview availability each time it is
            // shown.
            checkFinished()
            checkPreview()
            if (mIsFinished) {
                switchBottomNav(3)
            } else {
                switchBottomNav(0)
            }
            if (item.teachUrl.isNullOrEmpty()) {
                mBinding.vodPlayer.play(mViewModel.mSampleUUID)
            } else {
                mBinding.vodPlayer.play(item.teachUUID)
            }
        }
        // startPos and endPos stay 0 unless the sample window was chosen above.
        if (isPlayMine) {
            playMine()
        } else {
            mBinding.vodPlayer.seekTo(startPos, endPos)
        }
    }

    /**
     * Colours the digit with color_1875FF and removes the underline; a click only shows the limit
     * explanation.
     */
    inner class ReshotTipClickSpan: ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(
                this@CaseEditActivity2, R.color.color_1875FF)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            toast("一个分镜最多保存3段草稿，如需重拍，请保存草稿为无用草稿后，完成拍摄", this@CaseEditActivity2)
        }
    }

    /**
     * Either path publishes: cancelling without a new cover, saving with the edited file as the
     * shown cover.
     */
    private inner class CoverEditHandler {
        fun cancelAction() {
            goToPublish(null)
        }

        fun onSaveCoverEdit(filename: String, isImageCover: Boolean) {
            goToPublish(filename)
        }
    }

    /**
     * Loads the selected storyboard's drafts into the cache list. For an unlocked type-2
     * storyboard it first inserts the default sample entry at index 0 if it is missing, then
     * reapplies the stored selection index. A single draft is also set as the adapter's current
     * item.
     */
    private fun updateCacheRv() {
        val position = mAdapter.getSelectedPosition()
        val currentItem = mAdapter.getItem(position)
        val draftVideoList = currentItem.draftList
        if(currentItem.is_locked==2&&currentItem.getStoryboardUnlockState()==1){
            var isSampleShow = false
            draftVideoList?.forEach {
                // The default entry is recognised by the case sample UUID together with isDefault.
                if(it.uuid==mViewModel.mSampleUUID&&it.isDefault){
                    isSampleShow = true
                }
            }
            if(!isSampleShow){
                draftVideoList?.add(0, CaseCacheVideoBean(mViewModel.mSampleUUID
                    ?: "", currentItem.cover?:"").apply {
                    isDefault = true
                    isSelected = false

                })
            }
            // The stored selection index decides which entry is selected, and every other entry is
            // cleared.
            val selectIndex = currentItem.getCacheSelectIndex()
            draftVideoList?.forEachIndexed { index, aftCaseCacheBean ->
                aftCaseCacheBean.isSelected = index == selectIndex

            }
        }
        draftVideoList?.let {
            if(it.isNotEmpty()&&it.size==1){
                mCacheAdapter.setCurrentItem(it[0])
            }
        }
        mCacheAdapter.setNewInstance(draftVideoList)
    }

    /**
     * Starts true and turns false at any storyboard from index 1 that is not locked (is_locked 1
     * or 2) and has no drafts. Locked and unlockable storyboards never hold it back, and with only
     * the case entry it stays true.
     */
    private fun checkFinished() {
        mIsFinished = true
        for (index in 1 until mAdapter.itemCount) {
            val item = mAdapter.getItem(index)
            if ((item.is_locked == 1) || (item.is_locked == 2)) {

            } else {
                Log.e("xx","${index}::item.draftList==${item.draftList}")
                if (item.draftList.isNullOrEmpty()) {
                    mIsFinished = false
                }
            }

        }
    }

    private fun refreshProgress() {
        val binding = mBinding
        binding.progressBar.max = mMaxProgress
        binding.progressBar.progress = mCurrentProgress
        // Two of five storyboards with drafts reads 当前进度2/5 followed by the hint.
        binding.tvProgressStr.text = "当前进度${mCurrentProgress}/${mMaxProgress}，完成所有分镜即可合并视频"

    }

    /**
     * Sets mCurrentState, which also refreshes the per-storyboard buttons. It hides shoot, upload,
     * next, unlock and the record icon, shows the toolbar's right button, then reveals the set for
     * the given state.
     */
    @SuppressLint("SetTextI18n")
    /**
     * 切换底部导航
     */
    private fun switchBottomNav(state: Int) {
        mCurrentState = state
        val binding = mBinding
        binding.llShot.visibility = View.GONE
        binding.llUpload.visibility = View.GONE
        binding.llNext.visibility = View.GONE
        binding.llUnlock.visibility = View.GONE
        binding.ivRecordIcon.visibility = View.GONE
        binding.toolbar.isShowRightBtn(true)
        when (state) {
            STATE_SAMPLE -> {
                binding.llShot.visibility = View.VISIBLE

            }
            STATE_SAMPLE_COMPLETE -> {
                binding.llUpload.visibility = View.VISIBLE
                binding.llNext.visibility = View.VISIBLE
                binding.ivRecordIcon.visibility = View.VISIBLE
                binding.ivRecordIcon.setImageResource(R.mipmap.icon_case_shot)
                binding.tvNext.text = "拍摄"
            }
            // States 2 and 4 lay out the same way. When everything is finished, the next button
            // reads preview-edit with the finish icon and the toolbar's right button hides.
            STATE_RECORDING -> {
                binding.llUpload.visibility = View.VISIBLE
                binding.llNext.visibility = View.VISIBLE
                if (mIsFinished) {
                    binding.ivRecordIcon.visibility = View.VISIBLE
                    binding.ivRecordIcon.setImageResource(R.mipmap.icon_case_finish)
                    binding.toolbar.isShowRightBtn(false)
                    binding.tvNext.text = "预览编辑"
                } else {
                    binding.tvNext.text = "下一分镜"
                }
            }
            // State 3, all finished, shows upload everywhere except on the whole-case entry at
            // index 0.
            STATE_UPDATE_SAMPLE -> {
                val position = mAdapter.getSelectedPosition()
                binding.llUpload.visibility = if (position != 0) View.VISIBLE else View.GONE
                binding.llNext.visibility = View.VISIBLE
                binding.ivRecordIcon.visibility = View.VISIBLE
                binding.ivRecordIcon.setImageResource(R.mipmap.icon_case_finish)
                binding.toolbar.isShowRightBtn(false)
                binding.tvNext.text = "预览编辑"
            }
            STATE_UPLOAD_SUCCESS -> {
                binding.llUpload.visibility = View.VISIBLE
                binding.llNext.visibility = View.VISIBLE
                if (mIsFinished) {
                    binding.ivRecordIcon.visibility = View.VISIBLE
                    binding.ivRecordIcon.setImageResource(R.mipmap.icon_case_finish)
                    binding.toolbar.isShowRightBtn(false)
                    binding.tvNext.text = "预览编辑"
                } else {
                    binding.tvNext.text = "下一分镜"
                }
            }
            STATE_LOCK -> {
                binding.llUnlock.visibility = View.VISIBLE
            }
            // State 6 shows upload and next labelled shoot whether or not everything is finished;
            // the finished case also hides the tip.
            STATE_BAN -> {
                if (mIsFinished) {
                    binding.tvStoryboardTip.visibility = View.GONE
                    binding.llUpload.visibility = View.VISIBLE
                    binding.llNext.visibility = View.VISIBLE
                    binding.tvNext.text = "拍摄"
                } else {
                    binding.llUpload.visibility = View.VISIBLE
                    binding.llNext.visibility = View.VISIBLE
                    binding.tvNext.text = "拍摄"
                }
            }
        }

    }

    /**
     * Opens the source chooser for the selected storyboard, with the duration in ms passed to each
     * picker. 3 opens the material library, 2 the local picker with media type 1, and 1 the cloud
     * recommendations: by rule codes when the storyboard has them, otherwise after a count query.
     */
    private fun upload() {
        val position = mAdapter.getSelectedPosition()
        if (position == -1) return
        val storyboardBean = mAdapter.getItem(position)
        val videoUrl =
            if (storyboardBean.teachUUID.isNullOrEmpty()) storyboardBean.sampleUrl else storyboardBean.teachUrl
        val duration = ((storyboardBean.duration ?: 0.0) * 1000).toLong()
        val kv: HashMap<String, Any> = HashMap()
        kv["caseID"] = mViewModel.moduleId
        kv["caseName"] = mCaseDetailsBean?.guideshootName ?: ""
        AftTrackUtil.track("CaseSection_StartShooting", kv)
        AftTrackUtil.track("CaseSection_Upload", kv)
        // Set before the chooser opens, so the cut that follows is saved as a new draft; cleared
        // after the 102 result and on non-OK results.
        isUploading = true
        ChooseMaterialDialog(this) {
            when (it) {
                3
                -> {
                    MaterialActivity.launch(this, duration = duration)
                }
                2
                -> {
                    StudyChooseVideoActivity.launch(this, mediaType = 1, duration = duration)
                }
                1
                -> {
                    val map = HashMap<String, Any>()
                    map["caseID"] = mViewModel.moduleId
                    map["caseName"] = mCaseDetailsBean?.guideshootName ?: ""
                    AftTrackUtil.track("czmk_dpmb_ppyk_click", map)
                    if (storyboardBean.storyboardRuleCodes.isNullOrEmpty()) {
                        // Without rule codes, the view model first runs a count query by car
                        // series, principal and duration; UploadCountCallback gets the storyboard
                        // for what follows.
                        mViewModel.getCount(mViewModel.moduleCarSeriesId, mViewModel.modulePrincipalId, storyboardBean.durationMs, UploadCountCallback(this, storyboardBean))

                    } else {

                        startActivity(
                            Intent(this, CloudRecommendListActivity::class.java).apply {
                                if (storyboardBean.storyboardRuleCodes != null) {
                                    putStringArrayListExtra(
                                        "storyboardRuleCodes",
                                        storyboardBean.storyboardRuleCodes
                                    )
                                    putExtra("duration", storyboardBean.durationMs)
                                    putExtra(
                                        "storagePathPrincipalId",
                                        storyboardBean.storagePathPrincipalId
                                    )
                                    putExtra(
                                        "carSeriesName",
                                        storyboardBean.carSeriesName
                                    )
                                    putExtra(
                                        "storagePathCarSeriesId",
                                        storyboardBean.storagePathCarSeriesId
                                    )
                                    putExtra("caseID", mViewModel.moduleId)
                                    putExtra(
                                        "caseName",
                                        mCaseDetailsBean?.guideshootName ?: ""
                                    )
                                    putExtra("clipID", storyboardBean.id)
                                }
                            }
                        )
                    }
                }
            }
        }.show(userHasPermission("/material"))
    }
    /**
     * EasyPermissions calls this method again once code 2 is granted, so the grant path also ends
     * in voiceAgain.
     */
    @AfterPermissionGranted(2)
    fun permissionCheckAudio() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            voiceAgain()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this, 2,
                    Manifest.permission.RECORD_AUDIO
                )
                    .setRationale("重配音需要获取录音权限")
                    .build()
            )
        }
    }
    /**
     * Needs write storage; EasyPermissions calls it again after code 0 is granted, which then runs
     * upload.
     */
    @AfterPermissionGranted(0)
    fun permissionCheckUpload() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            upload()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this, 0,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .setRationale("上传分镜需要获取存储权限")
                    .build()
            )
        }
    }



    /**
     * Forwarding to EasyPermissions triggers the annotated re-checks. Code 33 is handled
     * separately: the recorder retries when nothing is missing, and otherwise a toast names the
     * first missing permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
        when (requestCode) {
            33 -> {
                cvOptions?.let {
                    // Only the first missing permission is reported; the others wait for the next
                    // attempt.
                    val noPermission = it.checkNoPermission() as List<String>
                    if (noPermission.isEmpty()) {
                        cvOptions?.startToRecord()
                    } else {
                        noPermission[0].apply {
                            when (this) {
                                Manifest.permission.CAMERA -> {
                                    mViewModel.showToast.value = "请打开相机权限"
                                }
                                Manifest.permission.RECORD_AUDIO -> {
                                    mViewModel.showToast.value = "请打开录音权限"
                                }
                                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                                    mViewModel.showToast.value = "请打开读写外部存储权限"
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lazily built route: status 0 records, 1 previews only when all progress is done, 3 confirms
     * and then compiles, 2 opens the output page for the module.
     */
    private val route: NavigationRoute by lazy {
        object : NavigationRoute() {
            /**
             * 当前状态：0：拍摄，1：预览，2：合成
             */
            private var targetState: Int = 0

            private val compoundFinishedState: Int = 3

            //合成完成跳转
            private val composeState = 2

            override fun routeGo(status: Int) {
                targetState = status
                when (status) {
                    0 -> {
                        permissionCheckRecord()
                    }

                    1 -> {
                        // Preview needs mCurrentProgress == mMaxProgress, e.g. 3/3; otherwise the
                        // call returns silently.
                        if (mCurrentProgress != mMaxProgress) return
                        /**
                         * 点击预览 查询样片转码进度
                         */
                        previewAndEdit()
                    }

                    compoundFinishedState -> {
                        /**
                         * 弹窗确认后进行合成
                         */
                        AftCurrencyDialog.Builder().apply {
                            setContent("您的拍摄素材即将开启合成\n页面耗时跳转，请您耐心等待")
                            setLeftBtnText("确定")
                            setCancelClick(false)
                            setLeftBtnListener {
                                AftTrackUtil.track(
                                    EventConstant.AftUser.AftUser_Page_Output,
                                    hashMapOf<String, Any>(
                                        AftTrackConstant.Module.MODULE_ID to mViewModel.moduleId,
                                    )
                                )
                                // Compiling runs only when a project id exists.
                                mProjectId?.let {
                                    beforeCompileToDo()
                                }
                            }
                        }.build().show(this@CaseEditActivity2) {
                            tag = "NEW_CASE_EDIT"
                        }

                    }

                    composeState -> {
                        //合成完成后的状态
                        AftTrackUtil.track(
                            EventConstant.Module.Page_CaptureFinished_Output,
                            hashMapOf<String, Any>(
                                AftTrackConstant.Module.MODULE_ID to mViewModel.moduleId,
                            )
                        )
                        NewCaseOutPutActivity.start(
                            this@CaseEditActivity2,
                            mViewModel.moduleId,
                            publishData
                        )
                    }
                }
            }

            /**
             * Route selections use the skip-locked path of indexStoryboard.
             */
            override fun onStoryboard(activity: CaseEditActivity2, index: Int) {
                activity.indexStoryboard(index, true, false)
            }

            override fun onPlayOrigin(status: Int) {
                switchTopSwitcher(status)
            }
        }
    }

    //当前处于合成界面默认===处于未合成界面
    var isComposePage: Boolean = false

    /**
     * Builds the recorder for the selected storyboard. The reference is the sample URL signed one
     * hour ahead; the music is the case sample between begin_time and outponit in seconds; the
     * video window comes from trimIn and trimOut; an image sample switches to picture capture.
     */
    private fun startRecord() {
        val operatePosition = mAdapter.getSelectedPosition()
        if (operatePosition == -1) return
        val currentStoryboard = mAdapter.getItem(operatePosition)

        val sampleUrl = currentStoryboard.sampleUrl
        val teachUrl = currentStoryboard.sampleUrl

        //视频开头的帧位置
        val startTime = currentStoryboard.trimIn ?: 0L
        //视频结束尾的帧的位置
        val endTime = currentStoryboard.trimOut ?: 0L
        //毫秒数，除以1000得到秒数
        val timeLong: Long = endTime - startTime

        val duration = timeLong / 1000

        // The length passed to the builder comes from getDuration, not from the trim difference
        // computed above.
        val x: Long = currentStoryboard.getDuration()
        Log.e("hh", "getDuration->$x")
        val eventMap = HashMap<String, Any>()
        eventMap["caseID"] = mViewModel.moduleId
        eventMap["caseName"] = mCaseDetailsBean?.guideshootName ?: ""
        AftTrackUtil.track(
            "CaseSection_StartShooting",
            eventMap
        )
        AftTrackUtil.track(
            "CaseSection_Shooting",
            eventMap
        )

            val tryDate = DateUtil.offsetHour(Date(), 1)
            var finalTeachUrl =
                VideoUrlUtils.convertAuthVideoUrl(teachUrl, tryDate)
            var imageModel = false
            // Image URLs are used unsigned, as they are.
            if (StringUtil.isImageUrl(teachUrl)) {
                finalTeachUrl = teachUrl ?: ""
            }
            if (StringUtil.isImageUrl(sampleUrl)) {
                imageModel = true
            }

        val sampleBean = mViewModel.mVideoMap.get(mViewModel.mSampleUUID)

        this.cvOptions =
            CVOptions.RecordBuilder(this, x, finalTeachUrl)
                .setTeach(false)
                .setTips(currentStoryboard.storyboard_name)
                .setMusicUrl(sampleBean)
                .setMusicUrlUUID(mViewModel.mSampleUUID)
                .setMusicStartTime(currentStoryboard.begin_time / 1000)
                .setMusicEndTime(currentStoryboard.outponit / 1000)
                .setVideoStartTime(currentStoryboard.trimIn ?: 0)
                .setVideoEndTime(currentStoryboard.trimOut ?: 0)
                .setModuleId(mViewModel.moduleId)
                .setChipId(currentStoryboard.id)
                .setModuleName(mCaseDetailsBean?.guideshootName ?: "")


        // The mute setting carries over to the recorder's reference playback.
        if (mute) {
            logI("should mute the videoPlayer")
            cvOptions?.setVideoMute()
        }
        if (imageModel) {
            cvOptions?.apply {
                setCaptureModel(CaptureModel.CAPTURE_MODEL_PIC)
            }
        } else {
            cvOptions?.apply {
                setCaptureModel(CaptureModel.CAPTURE_MODEL_VIDEO)
            }
        }

        cvOptions?.startToRecord()
    }

    /**
     * Needs camera, audio and both storage permissions; after a grant, EasyPermissions runs it
     * again with code 1 and it calls startRecord.
     */
    @AfterPermissionGranted(1)
    fun permissionCheckRecord() {
        val permissions = arrayOf<String>(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            startRecord()
        } else {
            val permRequest = PermissionRequest.Builder(this, 1, *permissions)
                .setRationale("拍摄分镜需要获取相机、录音、存储权限")
                .build()
            EasyPermissions.requestPermissions(permRequest)
        }
    }

    /**
     * 播放当前画面的素材
     */
    internal fun playMine() {
        // The player's control bar is hidden while own drafts play.
        mBinding.rvCache.visibility = View.VISIBLE
        mBinding.vodPlayer.isShowControlLayout(false)

        //选中的分镜的索引位置
        val operatePosition = mAdapter.getSelectedPosition()
        if (operatePosition == -1) return

        //当前选中的分镜
        val currentStoryboard = mAdapter.getItem(operatePosition)

        // Only type-2 storyboards or ones with drafts go on; any other storyboard shows the empty
        // image and hides the player.
        val state = currentStoryboard.is_locked
        //状态为2或缓存有数据时继续播放，否则显示空态
        if (state == 2 || !currentStoryboard.draftList.isNullOrEmpty()) {
        } else {
            mBinding.vodPlayer.pause()
            mBinding.vodPlayer.visibility = View.GONE

            mBinding.ivCacheEmptyImg.visibility = View.VISIBLE
            mBinding.ivCacheEmptyImg.setImageResource(R.mipmap.img_storyboard_cache_empty)
            return
        }

        //缓存作品数大于1时显示缓存列表
        if (currentStoryboard.draftList.isNullOrEmpty()) {
            // The cache list is shown only when two or more drafts exist.
            mBinding.rvCache.visibility = View.GONE
        } else if (currentStoryboard.draftList!!.size > 1) {
            mBinding.rvCache.visibility = View.VISIBLE
        } else {
            mBinding.rvCache.visibility = View.GONE
        }
        mBinding.ivCacheEmptyImg.visibility = View.GONE

        mBinding.vodPlayer.visibility = View.VISIBLE

        mCacheAdapter.setNewInstance(null)
        mCacheAdapter.setNewInstance(currentStoryboard.draftList)

        //查找选中的缓存
        var currentCacheVideoBean: CaseCacheVideoBean? = null
        var trimInKey = ""
        var trimOutKey = ""
        // Finds the selected draft and builds its trim keys; if several are selected the last one
        // wins.
        mCacheAdapter.data.forEach {
            it as CaseCacheVideoBean
            if (it.isSelected) {
                currentCacheVideoBean = it
                val path = currentCacheVideoBean?.cachePath
                if (!path.isNullOrEmpty() && path.contains("/") && path != "assets:/nobackground.png") {
                    val videoName = path.substring(path.lastIndexOf("/"))
                    trimInKey = "${currentStoryboard.id}_${videoName}_trimIn"
                    trimOutKey = "${currentStoryboard.id}_${videoName}_trimOut"
                }
            }
        }
        // Drafts with a UUID play in the player. Image drafts are created with an empty UUID, so
        // they fall to the else branch and are shown as a still image, unless a type-2
        // storyboard's default entry applies.
        Log.e("hh", "playMIne->${currentCacheVideoBean?.uuid}")
        //如果uuid不为空
        if (!currentCacheVideoBean?.uuid.isNullOrEmpty()) {
            mBinding.vodPlayer.isShowControlLayout(false)
            val defaultMMKV = MMKV.defaultMMKV()
            defaultMMKV?.decodeLong(trimInKey)
            defaultMMKV?.decodeLong(trimOutKey)

            // The default sample entry plays inside the storyboard window; any other video draft
            // plays whole from its own UUID.
            val mp4Uuid = currentCacheVideoBean?.uuid

            //选中的是样片时按分镜区间播放
            if (currentCacheVideoBean?.uuid == mViewModel.mSampleUUID) {
                val startTime = currentStoryboard.begin_time
                val endTime = currentStoryboard.outponit
                mBinding.vodPlayer.play(mViewModel.mSampleUUID)
                mBinding.vodPlayer.seekTo(startTime, endTime)
            } else {
                mBinding.vodPlayer.play(mp4Uuid)
                mBinding.vodPlayer.resetStoryboard()
                mBinding.vodPlayer.start()
            }
        } else {
            //没有uuid时，状态为2且是默认缓存或没有缓存则播放样片，否则显示缓存图片
            if (state == 2 && (currentCacheVideoBean?.isDefault == true || currentStoryboard.draftList.isNullOrEmpty())) {
                // A type-2 default entry, or an empty list, falls back to the case sample window
                // instead of a still image.
                val startTime = currentStoryboard.begin_time
                val endTime = currentStoryboard.outponit
                mBinding.vodPlayer.play(mViewModel.mSampleUUID)
                mBinding.vodPlayer.seekTo(startTime, endTime)
            } else {
                mBinding.ivCacheEmptyImg.visibility = View.VISIBLE
                mBinding.vodPlayer.pause()
                mBinding.vodPlayer.visibility = View.GONE


                val mCacheUrl = currentCacheVideoBean?.cachePath
                if (mCacheUrl.isNullOrEmpty()) {
                    mBinding.ivCacheEmptyImg.setImageResource(R.mipmap.img_storyboard_cache_empty)
                } else {
                    GlideUtils.loadImage(
                        currentCacheVideoBean?.cachePath,
                        mBinding.ivCacheEmptyImg
                    )
                }
            }
        }
    }

    /**
     * Plays the selected storyboard's teaching video from its start; nothing happens without a
     * selection.
     */
    private fun playSampleToTeach() {//播放教学
        val operatePosition = mAdapter.getSelectedPosition()
        if (operatePosition == -1) return
        val currentStoryboard = mAdapter.getItem(operatePosition)

        mBinding.vodPlayer.play(currentStoryboard.teachUUID)
        mBinding.vodPlayer.seekTo(0, 0)
    }

    private fun playTeachToSample() {//播放样片
        val operatePosition = mAdapter.getSelectedPosition()
        if (operatePosition == -1) return
        val currentStoryboard = mAdapter.getItem(operatePosition)
        var startTime: Long = 0
        var endTime: Long = 0
        // The whole-case entry plays the full sample. Storyboards play only their begin_time to
        // outponit window and show the top switcher on the sample tab.
        if (operatePosition > 0) {
            startTime = currentStoryboard.begin_time
            endTime = currentStoryboard.outponit
            mBinding.llTopSwitcher.visibility = View.VISIBLE
            switchTopSwitcher(0)
        }
        mBinding.vodPlayer.play(mViewModel.mSampleUUID)
        mBinding.vodPlayer.seekTo(startTime, endTime)
    }

    /**
     * Reads the intent, converts the case into view-model data, sets the draft manager's current
     * project id and starts the pre-download. Once the view model reports ready, the player
     * receives the URL map, the list is filled and the first selection is made.
     */
    override fun initData() {
        publishData = intent.getParcelableExtra<MyVideo.PublishData?>(
            "PUBLISH_DATA"
        )
        mFrom = intent.getIntExtra("FROM", 0)
        val detailBean = intent.getParcelableExtra<CaseDetailBean?>("caseDetailsBean")
        mCaseDetailsBean = detailBean
        detailBean?.let { bean ->
            mViewModel.convertEditData(bean)
            AftTimelineFromNewDraftManager.setCurrentProjectId("${bean.draftProjectId}")
            this.mProjectId = bean.draftProjectId.toString()
            //设置Title
            mBinding.toolbar.setPageTitle(bean.guideshootName ?: "")
            //预下载剪辑模板素材
            preDownloadTemplateSource()
        }
        //数据准备完成后刷新界面
        mViewModel.mPrepareLiveData.observe(this@CaseEditActivity2) {
            if (it) {
                mBinding.vodPlayer.addUrlMap(mViewModel.mVideoMap)
                mAdapter.setNewInstance(mViewModel.mStoryboardBeans)
                checkProgress()
                checkPreview()
                mViewModel.mStoryboardBeans?.let { beans ->
                    if (beans.isNotEmpty()) {
                        val currentStoryboard = beans[0]
                        val path = currentStoryboard.sampleUUID
                        // A case entry without teaching goes straight to storyboard 1 through the
                        // skip-locked path. With teaching it stays on entry 0, plays that video
                        // and shows the sample button, with the top switcher hidden.
                        val teachUUID = currentStoryboard.teachUUID
                        //判断有没有陪学
                        if (teachUUID.isNullOrEmpty()) {
                            checkFinished()
                            indexStoryboard(1, true)
                        } else {
                            mAdapter.setSelect(0)
                            mBinding.vodPlayer.play(currentStoryboard.teachUUID)
                            switchBottomBtn(1)
                            //切换顶部按钮
                            switchTopSwitcher(1)
                            //隐藏顶部切换栏
                            mBinding.llTopSwitcher.visibility = View.GONE
                            checkFinished()
                            if (mIsFinished) {
                                switchBottomNav(3)
                            } else {
                                switchBottomNav(0)
                            }
                        }
                    }
                }
                // The tail is restored only after the list is ready, since the keys use the module
                // id set by convertEditData.
                initTail()
            }
        }
    }

    /**
     * Removes any simple-edit callback first, then starts the pre-download with an empty callback,
     * so no progress is shown for it here.
     */
    private fun preDownloadTemplateSource() {
        mProjectId?.let { projectId ->
            simpleEditObservable.removeCallback("simpleEdit")
            AftTimelineFromNewDraftManager.preDownloadResourcesForSimpleEdit(
                WeakReference(this),
                projectId
            ) { _, _, _ -> }
        }
    }

    /**
     * Restores the user-wide last tail and this module's default tail from the multi-process MMKV
     * instance.
     */
    private fun initTail() {
        lastUsedTailPath = MMKVUtils.getMultiProcessInstance()
            ?.decodeString("SELECTED_TEMPLATE_TAIL_${Global.user_id}")
        tailPath = MMKVUtils.getMultiProcessInstance()
            ?.decodeString("DEFAULT_TEMPLATE_TAIL_${mViewModel.moduleId}")
        setTailUI()
    }

    private fun checkProgress() {
        mCurrentProgress = 0
        mMaxProgress = 0
        mAdapter.let { adapter ->
            var itemCount = adapter.itemCount
            // Only is_locked 0 storyboards from index 1 count. Entries after the case entry with
            // locks 0, 0, 1, 0 and drafts on the first two give 2/3.
            for (index in 1 until itemCount) {
                val bean = adapter.getItem(index)
                if (bean.is_locked == 0) {
                    if (!bean.draftList.isNullOrEmpty()) {
                        mCurrentProgress++
                    }
                    mMaxProgress++
                }
            }
        }
        refreshProgress()
    }

    /**
     * Resets both tabs, then highlights one. 0 and 1 label the left tab sample or teaching,
     * disable it and enable the own-video tab; 2 highlights the own-video tab and enables the left
     * one. Other values leave both unhighlighted.
     */
    fun switchTopSwitcher(status: Int) {
        mBinding.tvTeachOrSample.background = null
        mBinding.tvMine.background = null
        mBinding.tvTeachOrSample.setTextColor(getColor(R.color.white_a0))
        mBinding.tvMine.setTextColor(getColor(R.color.white_a0))
        when (status) {
            0 -> {
                mBinding.tvTeachOrSample.text = "样片"
                mBinding.tvMine.isEnabled = true
                mBinding.tvTeachOrSample.isEnabled = false
                mBinding.tvTeachOrSample.setBackgroundResource(R.drawable.shape_bg_black_a70_corner_22dp)
                mBinding.tvTeachOrSample.setTextColor(getColor(R.color.color_FFE52A))
            }

            1 -> {
                mBinding.tvTeachOrSample.text = "教程"
                mBinding.tvMine.isEnabled = true
                mBinding.tvTeachOrSample.isEnabled = false
                mBinding.tvTeachOrSample.setBackgroundResource(R.drawable.shape_bg_black_a70_corner_22dp)
                mBinding.tvTeachOrSample.setTextColor(getColor(R.color.color_FFE52A))
            }

            2 -> {
                mBinding.tvMine.isEnabled = false
                mBinding.tvTeachOrSample.isEnabled = true
                mBinding.tvMine.setBackgroundResource(R.drawable.shape_bg_black_a70_corner_22dp)
                mBinding.tvMine.setTextColor(getColor(R.color.color_FFE52A))
            }
        }
    }

    /**
     * Hides the five per-storyboard buttons, then for the selected storyboard shows teach (0, if
     * it has teaching), sample (1), or reshoot, re-edit and re-voice (2, if it has drafts);
     * nothing shows with no selection.
     */
    fun switchBottomBtn(status: Int) {
        mBinding.llSample.visibility = View.GONE
        mBinding.llTeach.visibility = View.GONE
        mBinding.llReshot.visibility = View.GONE
        mBinding.llReedit.visibility = View.GONE
        mBinding.llVoiceAgain.visibility = View.GONE
        val currentPosition = mAdapter.getSelectedPosition()
        if (currentPosition == -1) {
            return
        }
        val currentItem = mAdapter.getItem(currentPosition)
        when (status) {
            0 -> {
                if (!currentItem.teachUUID.isNullOrEmpty()) {
                    mBinding.llTeach.visibility = View.VISIBLE
                }
            }

            1 -> {
                mBinding.llSample.visibility = View.VISIBLE
            }

            2 -> {
                val drafts = currentItem.draftList ?: emptyList()
                // drafts is never null here, so this is only the emptiness check.
                if (drafts.isNullOrEmpty()) {
                    mBinding.llReshot.visibility = View.GONE
                    mBinding.llReedit.visibility = View.GONE
                    mBinding.llVoiceAgain.visibility = View.GONE
                } else {
                    mBinding.llReshot.visibility = View.VISIBLE
                    mBinding.llReedit.visibility = View.VISIBLE
                    mBinding.llVoiceAgain.visibility = View.VISIBLE
                    // 选中的草稿为图片时不能重新编辑和配音
                    currentItem.draftList?.forEach { cacheBean ->
                        if (cacheBean.isSelected) {
                            if (FileUtils.isImageFile(cacheBean.cachePath)) {
                                mBinding.llReedit.visibility = View.GONE
                                mBinding.llVoiceAgain.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves a result into the selected storyboard's drafts. A re-voice that is neither a camera
     * shot nor an upload reuses the selected draft; everything else is appended. A list over three
     * drops its oldest entry, keeping an unlocked type-2 default, after shifting every per-index
     * MMKV key down by one. Then it saves selection, cache, trim and speed and refreshes the UI
     * and progress.
     */
    private fun saveCachePath(
        path: String?,
        trimIn: Long,
        trimOut: Long,
        oDraftPath: String?,
        clipSpeed: Double?,
        paramsJson: String? = null,
        isReVoice: Boolean = false,
        isCamera: Boolean = false
    ) {
        if (path.isNullOrEmpty()) {
            return
        }
        val currentPosition = mAdapter.getSelectedPosition()
        if (currentPosition == -1) {
            return
        }
        val currentItem = mAdapter.getItem(currentPosition)
        if (currentItem.draftList.isNullOrEmpty()) {
            currentItem.draftList = arrayListOf()
        }
        var currentDraft: CaseCacheVideoBean? = null
        var oSelectedIndex = -1
        // Read before the loop changes the selection, so the key still points at the draft that
        // was selected.
        val currentOriginalPath = getOriginalCache()
        // For an unlocked type-2 storyboard the default entry is added before indexes are counted,
        // so oSelectedIndex refers to the final list.
        checkIsNeedToAddDefaultDraft(currentItem)
        currentItem.draftList?.forEachIndexed { index, cacheBean ->
            if (cacheBean.isSelected) {
                oSelectedIndex = index
            }
            // 重新配音时替换当前选中的草稿
            if (!isCamera && !isUploading&&isReVoice) {
                // During a re-voice every draft is unselected; the old index is selected again
                // further down.
                cacheBean.isSelected = false
                // Without an original path, the selected draft is reused as the current draft, and
                // its path and UUID are left as they were.
                if(oDraftPath.isNullOrEmpty()){
                    // 只有旧的索引和新的索引一致的情况下,才替换原视频
                    if(oSelectedIndex==index){
                        currentDraft=cacheBean
                    }
                }else{
                    // 原片与当前原片一致时,以新的UUID替换原视频
                    if(oSelectedIndex==index&&oDraftPath==currentOriginalPath){
                        // The draft is replaced only when the result's original matches the
                        // current original; it gets a fresh UUID registered for the new path in
                        // the view model and the player.
                        currentDraft=cacheBean
                        val newCacheUUID = mViewModel.createUUID()
                        mViewModel.mVideoMap[newCacheUUID] = path
                        mBinding.vodPlayer.addUrl(newCacheUUID, path)
                        currentDraft?.cachePath = path
                        currentDraft?.uuid = newCacheUUID
                    }
                }
            }
        }

        if (currentDraft == null) {
            val uuid = mViewModel.createUUID()
            // Images get an empty UUID and are not given to the player; videos get a fresh UUID
            // mapped to the path in both the view model and the player.
            if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".webp") || path.endsWith(".gif") || path.endsWith(".jpeg")) {
                currentDraft = CaseCacheVideoBean("", path)
            } else {
                mViewModel.mVideoMap[uuid] = path
                mBinding.vodPlayer.addUrl(uuid, path)
                // 创建新的实例
                currentDraft = CaseCacheVideoBean(uuid, path)
            }
            currentItem.draftList?.add(currentDraft)
        }

        currentDraft.isSelected = true
        mAdapter.notifyDataSetChanged()
        val maxCache = 3
        if (currentItem.is_locked == 2 && currentItem.getStoryboardUnlockState() == 1) {
            AftTrackUtil.track("czmk_dpmb_jsfj_save", hashMapOf())
        }
        // Example: an unlocked type-2 list [default, a, b, c] keeps index 0, moves the keys of 2
        // and 3 to 1 and 2, and removes index 1 (a). A plain [a, b, c, d] moves 1 to 3 onto 0 to 2
        // and removes a.
        if (currentItem.draftList!!.size > maxCache) {
            // 超过最大缓存数时删除最旧的草稿，并移动各缓存key
            val isNeedToSaveFirstCache = currentItem.is_locked == 2 && currentItem.getStoryboardUnlockState() == 1
            resetCloudMaterialKeyMap(currentItem?.id, currentItem?.draftList, isNeedToSaveFirstCache)
            resetOriginalDraftKeyMap(currentItem?.id, currentItem?.draftList, isNeedToSaveFirstCache)
            // 移动语音缓存key
            resetVoiceCacheKeyMap(currentItem?.id, currentItem?.draftList, isNeedToSaveFirstCache)
            // 移动裁剪缓存数据
            resetVideoCutCacheKey(currentItem?.id.orEmpty(), currentItem?.draftList, isNeedToSaveFirstCache)
            if (!isNeedToSaveFirstCache) {
                currentItem.draftList?.removeAt(0)
            } else {
                currentItem.draftList?.removeAt(1)
            }
        }
        // 更新状态
        currentItem.draftList?.forEachIndexed { tempIndex, caseCacheBean ->
            if (!isCamera && !isUploading&&isReVoice) {
                // A re-voice selects the old index again; otherwise the last, newest draft becomes
                // selected and its index is stored.
                caseCacheBean.isSelected = tempIndex == oSelectedIndex
                currentItem.setCacheSelectIndex(oSelectedIndex)
            } else {
                caseCacheBean.isSelected = tempIndex == currentItem.draftList!!.size - 1
                if (caseCacheBean.isSelected) {
                    currentItem.setCacheSelectIndex(tempIndex)
                }
            }
        }
        logI("current draft $currentDraft")

        // 按草稿UUID保存剪辑参数
        if (paramsJson != null) {
            // Cut parameters are saved under the draft's UUID here, and again under the cut-cache
            // key further down.
            VideoCutHelper.saveJsonParamsWithUUID(currentDraft.uuid ?: "", paramsJson)
        }

        // 更新缓存列表
        mCacheAdapter.setNewInstance(null)
        // The list was cleared just above, so updateCacheRv reloads it with the new selection.
        updateCacheRv()

        // 保存缓存
        mViewModel.saveCache(currentItem.id ?: "", currentItem.draftList!!)
        // The whole draft list is saved for the storyboard id first; trim and speed are then
        // stored by storyboard and path.
        mViewModel.saveDraftTrimOption(currentItem.id, path, trimIn, trimOut)
        clipSpeed?.let {
            mViewModel.saveSpeedValue(currentItem.id, path, it)
        }
        AftTrackUtil.track(
            "Case_DraftSaved", hashMapOf(
                "caseID" to mViewModel.moduleId,
                "caseName" to (mCaseDetailsBean?.guideshootName ?: "")
            )
        )
        checkFinished()
        checkPreview()
        switchTopSwitcher(2)
        switchBottomBtn(2)
        switchBottomNav(2)
        playMine()
        checkProgress()
        // Once everything is finished, guide 3 opens 300 ms later unless guide 2 is still marked
        // as showing.
        if (mIsFinished) {
            Handler(mainLooper).postDelayed({
                if (!newerGuide2Ishowing) {
                    isNewGuy3()
                }
            }, 300)
        }
        // 按当前裁剪缓存key保存剪辑参数
        paramsJson?.let {
            // This key uses the cache list selection that updateCacheRv has just applied.
            val savedKey = getVideoCutCacheKey()
            logI("saveJsonParamsWithUUID->$savedKey")
            VideoCutHelper.saveJsonParamsWithUUID(savedKey, it)
        }

        TrackUtil.apply {
            val params = getCommonTrackMap().apply {
                this["um_key_ShootingfollowingID"] = mViewModel.moduleId
                this["um_key_ShootingfollowingName"] = mCaseDetailsBean?.guideshootName ?: ""
                this["um_key_ShootingscriptID"] = currentItem.id ?: ""
            }
            TrackUtil.umTrack(
                this@CaseEditActivity2,
                "UM_Event_Shootingscriptaccomplishment",
                params
            )
        }
    }

    private fun checkIsNeedToAddDefaultDraft(currentItem: AftCaseStoryboardBean) {
        // For an unlocked type-2 storyboard it makes sure index 0 holds the default entry, which
        // points at the case sample with the storyboard cover and is not selected.
        if (currentItem.is_locked == 2 && currentItem.getStoryboardUnlockState() == 1) {
            var hasDefault = false
            currentItem.draftList?.forEach { cacheBean ->
                if (cacheBean.uuid == mViewModel.mSampleUUID && cacheBean.isDefault) {
                    hasDefault = true
                }
            }
            if (!hasDefault) {
                // 创建默认缓存
                val sampleBean = CaseCacheVideoBean(
                    mViewModel.mSampleUUID ?: "",
                    currentItem.cover ?: ""
                )
                sampleBean.isDefault = true
                sampleBean.isSelected = false
                currentItem.draftList?.add(0, sampleBean)
            }
        }
    }

    /**
     * 移动云素材缓存key
     */
    private fun resetCloudMaterialKeyMap(storyboardId: String?, draftList: MutableList<CaseCacheVideoBean>?, isNeedToSaveFirstCache: Boolean) {
        // Copies each value from index i to i − 1, starting at 1, or at 2 when the first entry is
        // kept: storyboard_draft_cloud_material_<user>_<id>_3 is written to ..._2. Ascending order
        // reads each source before it is overwritten.
        draftList?.forEachIndexed { index, cacheBean ->
            if (!isNeedToSaveFirstCache && index > 0 || isNeedToSaveFirstCache && index > 1) {
                val oCloudMaterialIdKey = "storyboard_draft_cloud_material_" + Global.user_id + "_" + storyboardId + "_" + index
                val cloudMaterialId = MMKVUtils.getCloudMaterial()?.decodeString(oCloudMaterialIdKey)
                val nCloudMaterialIdKey = "storyboard_draft_cloud_material_" + Global.user_id + "_" + storyboardId + "_" + (index - 1)
                MMKVUtils.getCloudMaterial()?.encode(nCloudMaterialIdKey, cloudMaterialId)
            }
        }
    }

    /**
     * 重置原始draft存储key map
     */
    private fun resetOriginalDraftKeyMap(
        storyboardId: String?,
        draftList: MutableList<CaseCacheVideoBean>?,
        isNeedToSaveFirstCache: Boolean,
    ) {
        // Same shift as the cloud keys for original_cache_<id>_<index>, so each remaining draft
        // keeps its own source path after the removal.
        draftList?.forEachIndexed { index, caseCacheVideoBean ->
            if ((!isNeedToSaveFirstCache && index > 0) || (isNeedToSaveFirstCache && index > 1)) {
                val oOriginalDraftKey = "original_cache_${storyboardId}_${index}"
                val originalDraftPath = MMKV.defaultMMKV()?.decodeString(oOriginalDraftKey)
                //key用目前的index-1，把oOriginalDraftKey中的数据保存到重置后的key中
                val nOriginalDraftKey = "original_cache_${storyboardId}_${index - 1}"
                MMKV.defaultMMKV()?.encode(nOriginalDraftKey, originalDraftPath)
            }
        }
    }

    /**
     * 重置录音缓存key map
     */
    private fun resetVoiceCacheKeyMap(
        storyboardId: String?,
        draftList: MutableList<CaseCacheVideoBean>?,
        isNeedToSaveFirstCache: Boolean,
    ) {
        // Same shift for voice_cache_<id>_<index>, so re-voice clips stay with the draft they
        // belong to.
        draftList?.forEachIndexed { index, caseCacheVideoBean ->
            if ((!isNeedToSaveFirstCache && index > 0) || (isNeedToSaveFirstCache && index > 1)) {
                val oVoiceCacheKey = "voice_cache_${storyboardId}_${index}"
                val voiceCacheKeyPath = MMKV.defaultMMKV()?.decodeString(oVoiceCacheKey)
                //key用目前的index-1，把oVoiceCacheKey中的数据保存到重置后的key中
                val nVoiceCacheKey = "voice_cache_${storyboardId}_${index - 1}"
                MMKV.defaultMMKV()?.encode(nVoiceCacheKey, voiceCacheKeyPath)
            }
        }
    }

    /**
     * 检查是否可以预览，有一条已经编辑的就可以预览
     */
    private fun checkPreview() {
        // Once the button is enabled this returns early, so it only ever switches the button from
        // off to on.
        if (mBinding.toolbar.isRightBtnEnable()) return
        var enable = false
        mAdapter.data.forEach {
            if (!it.draftList.isNullOrEmpty()) {
                enable = true
            }
        }
        mBinding.toolbar.setRightBtnEnable(enable)
    }

    /**
     * Handles child results. 1053 with OK and resultCode 33 are checked before the OK switch. 4
     * and 32 route picked or shot media to the cutter, with images going to the picture cutter;
     * 102 saves the cut draft, 128 a picture cut, 136 a re-voice, 30 a cover and 144 a tail. Other
     * non-OK results clear isUploading.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == 1053 && resultCode == RESULT_OK)) {
            beforeCompileToDo()
            return
        }
        if (resultCode == 33) {
            toMakeVideoCoverPage()
            return
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                4 -> {
                    MMKVUtils.defaultMMKV()?.encode("is_using", mCaseDetailsBean?.id ?: "")
                    try {
                        val path = data?.getStringExtra("path")
                        // A picked image goes to the picture cutter instead of the video cutter.
                        if (FileUtils.isImageFile(path.orEmpty())) {
                            CutPicActivity.launch(this, path, true, false)
                            return
                        }
                        val selectedPosition = mAdapter.getSelectedPosition()
                        val position: Int
                        if (selectedPosition == -1) {
                            return
                        } else {
                            position = selectedPosition
                        }
                        val atcStoryboardBean = mAdapter.getItem(position)
                        val duration = ((atcStoryboardBean.duration ?: 0.0) * 1000).toLong()
                        val videoUrl = atcStoryboardBean.sampleUrl
                        val nUrl = VideoUrlUtils.convertAuthVideoUrl(
                            videoUrl, DateUtil.offsetHour(Date(), 1)
                        )
                        val cover = atcStoryboardBean.cover
                        val start =
                            atcStoryboardBean.trimIn ?: atcStoryboardBean.begin_time / 1000
                        // The picked video is cut against the storyboard sample with no saved
                        // trims; start falls back to begin_time in seconds.
                        VideoCutNewActivity.launch(
                            this,
                            path,
                            nUrl,
                            duration,
                            false,
                            cover,
                            null,
                            null,
                            false,
                            start,
                            isReverse = atcStoryboardBean.isVideoReverse,
                            originSpeed = atcStoryboardBean.originSpeed,
                            isEnableRotationTranslation = !atcStoryboardBean.hasKeyframe
                        )
                    } catch (e: Exception) {
                        toast("进入编辑页面失败", this)
                    }
                }

                30 -> {
                    val coverPath = data?.getStringExtra("cover_path")
                    mViewModel.coverPath = coverPath
                    beforeCompileToDo()
                }

                32 -> {
                    MMKVUtils.defaultMMKV()?.encode("is_using", mCaseDetailsBean?.id ?: "")
                    val path = data?.getStringExtra("path")
                    val rotate = data?.getIntExtra("rotate", 0)
                    val capture_result_type = data?.getIntExtra("capture_result_type", 2)
                    // capture_result_type 1 is treated as a picture; any other value, including
                    // the default 2, is treated as video.
                    if (capture_result_type == 1) {
                        if (!TextUtils.isEmpty(path)) {
                            if (FileUtils.isImageFile(path.orEmpty())) {
                                CutPicActivity.launch(this, path, true, false)
                            }
                        } else {
                            mViewModel.showToast.value = "图片拍摄失败"
                        }
                    } else {
                        val selectedPosition = mAdapter.getSelectedPosition()
                        if (selectedPosition == -1) {
                            return
                        }
                        val atcStoryboardBean = mAdapter.getItem(selectedPosition)
                        val sampleUrl = atcStoryboardBean.sampleUrl
                        val nUrl = VideoUrlUtils.convertAuthVideoUrl(
                            sampleUrl, DateUtil.offsetHour(Date(), 1)
                        )
                        val duration = ((atcStoryboardBean.duration ?: 0.0) * 1000).toLong()
                        val cover = atcStoryboardBean.cover
                        val start =
                            atcStoryboardBean.trimIn ?: atcStoryboardBean.begin_time / 1000
                        // Same launch as the picked-video branch except that the fifth argument is
                        // true.
                        VideoCutNewActivity.launch(
                            this,
                            path,
                            nUrl,
                            duration,
                            true,
                            cover,
                            null,
                            null,
                            false,
                            start,
                            isReverse = atcStoryboardBean.isVideoReverse,
                            originSpeed = atcStoryboardBean.originSpeed,
                            isEnableRotationTranslation = !atcStoryboardBean.hasKeyframe
                        )
                    }
                }

                102 -> {
                    val data1 = data?.getParcelableExtra<CutVideoInfoBean>("data")
                    val rotation = data?.getIntExtra("rotation", 0)
                    val paramJson = data?.getStringExtra("paramJson")
                    val reversePath = data?.getStringExtra("reversePath")
                    // With no cut data, touches are blocked, a loading pop shows for 1.5 s and
                    // then the record permission check runs; touches come back after 3 s.
                    if (data1 == null) {
                        // 弹出对话框，请稍等调用相机中...
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                        var popShootLoading: TopProgressPop? = TopProgressPop(
                            this, "请稍等，正在启动相机中..."
                        )
                        popShootLoading?.isOutsideTouchable = false
                        popShootLoading?.showAtLocation(mBinding.toolbar, Gravity.TOP, 0, 0)
                        Handler(mainLooper).postDelayed({
                            popShootLoading?.dismiss()
                            popShootLoading?.realse()
                            popShootLoading = null
                            permissionCheckRecord()
                        }, 1500)
                        Handler(mainLooper).postDelayed({
                            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        }, 3000)
                    } else {
                        val path = data1.path
                        val start = data1.start
                        val end = data1.end
                        val oDraftPath = data1.oDraftPath
                        val clipSpeed = data1.clipSpeed
                        // isReVoice is true and isCamera comes from the result, so a non-camera
                        // cut replaces the selected draft unless an upload is in progress.
                        saveCachePath(
                            path,
                            start,
                            end,
                            oDraftPath,
                            clipSpeed,
                            paramJson,
                            true,
                            data1.isCamera == 1
                        )
                        // These writes use the cache list selection that saveCachePath has just
                        // updated; saveOriginReverseCache reads the original written first.
                        saveOriginalCache(data1.oDraftPath)
                        saveOriginReverseCache(reversePath)
                        saveCloudMaterialId()
                        // Cleared only after saveCachePath, so an upload's cut is appended as a
                        // new draft rather than replacing one.
                        isUploading = false
                        isNewGuy2()
                    }
                }

                128 -> {
                    if (data != null) {
                        val path = data.getStringExtra("cut_path")
                        saveCachePath(path, 0, 0, null, null)
                    }
                }

                136 -> {
                    val extras = data?.getParcelableExtra<AudioReplaceInfo>("cut_audio_replace_extras")
                    if (extras != null) {
                        mViewModel.showToast.value = "已保存录音"
                        val videoData = extras.cutVideoInfoBean
                        val video = extras.outVideo
                        val start = videoData?.start ?: 0L
                        val end = videoData?.end ?: 0L
                        val oDraftPath = videoData?.oDraftPath ?: ""
                        // The re-voice output replaces the selected draft. Its path, its original
                        // source and the voice clips are then stored under the selected index, and
                        // an empty clip list removes the voice key.
                        saveCachePath(video, start, end, oDraftPath, null, isReVoice = true)
                        //保存重配音出来的数据path
                        saveChongPeiYinData(extras.outVideo)
                        val originCache = videoData?.oDraftPath ?: ""
                        saveOriginalCache(originCache)
                        //保存录音数据
                        val audioClipList = extras.audioClipList
                        if (!audioClipList.isNullOrEmpty()) {
                            val gson = Gson()
                            val json = gson.toJson(extras.audioClipList)
                            MMKV.defaultMMKV()?.encode(getVoiceCacheKey(), json)
                        } else {
                            MMKV.defaultMMKV()?.remove(getVoiceCacheKey())
                        }

                    }
                }

                144 -> {
                    // The returned tail becomes this module's default and is stored for initTail
                    // to restore.
                    tailPath = data?.getStringExtra("data")
                    MMKVUtils.getMultiProcessInstance()?.encode("DEFAULT_TEMPLATE_TAIL_${mViewModel.moduleId}", tailPath)
                    toast("添加片尾成功", this)
                    setTailUI()
                }
            }
        } else {
            isUploading = false
        }
    }

    /**
     * Shows either the add prompt or the tail thumbnail with its delete icon, rounded on all
     * corners, and keeps hasSelectedTail in step.
     */
    fun setTailUI() {
        if (tailPath.isNullOrEmpty()) {
            mBinding.ivAddTail.visibility = View.VISIBLE
            mBinding.tvAddTail.visibility = View.VISIBLE
            mBinding.ivTailCover.visibility = View.GONE
            mBinding.ivTailDelete.visibility = View.GONE
            hasSelectedTail = false
        } else {
            hasSelectedTail = true
            mBinding.ivAddTail.visibility = View.GONE
            mBinding.tvAddTail.visibility = View.GONE
            mBinding.ivTailCover.visibility = View.VISIBLE
            mBinding.ivTailDelete.visibility = View.VISIBLE
            com.garmedex.common.utils.glide.GlideUtils.loadImage(
                tailPath,
                mBinding.ivTailCover,
                8,
                mCornerType = GlideRoundedCornersTransform.CornerType.ALL
            )
        }
    }

    /**
     * 保存云素材id
     */
    private fun saveCloudMaterialId() {
        // Writes mCloudMaterialId under the selected draft's key and then clears it, so the next
        // draft starts without one.
        val cloudMaterialIdKey = getCloudMaterialIdKey()
        MMKVUtils.getCloudMaterial()?.encode(cloudMaterialIdKey, mCloudMaterialId)
        mCloudMaterialId = null
    }

    /**
     * 获取云素材id
     */
    private fun getCloudMaterialId(storyboardId: String, position: Int): String? {
        // Same key format as getCloudMaterialIdKey and resetCloudMaterialKeyMap; position is the
        // draft index.
        val cloudMaterialIdKey =
            "storyboard_draft_cloud_material_" + Global.user_id + "_" + storyboardId + "_" + position
        return MMKVUtils.getCloudMaterial()?.decodeString(cloudMaterialIdKey)
    }

    /**
     * 云素材idKey
     */
    private fun getCloudMaterialIdKey(): String {
        // The index is the last selected entry in the cache list, or 0 if none is selected.
        val position = mAdapter.getSelectedPosition()
        val atcStoryboardBean = mAdapter.getItem(position)
        var cachePosition = 0
        mCacheAdapter.data.forEachIndexed { index, caseCacheVideoBean ->
            if (caseCacheVideoBean.isSelected) {
                cachePosition = index
            }
        }
        return "storyboard_draft_cloud_material_" + Global.user_id + "_" + atcStoryboardBean.id + "_" + cachePosition
    }

    /**
     * 分镜头存储的录音缓存key
     */
    private fun getVoiceCacheKey(atcStoryboardBean: AftCaseStoryboardBean): String {
        // Uses the bean's own draftList selection, so it works for any storyboard, as the preview
        // builders need.
        var cachePosition = 0
        atcStoryboardBean.draftList?.forEachIndexed { i, b ->
            if (b.isSelected) {
                cachePosition = i
            }
        }
        return "voice_cache_" + atcStoryboardBean.id + "_" + cachePosition
    }

    /**
     * 音量缓存KEY
     */
    private fun getVoiceCacheKey(): String {
        // Uses the cache list selection; both forms give voice_cache_<id>_<index>.
        val currentStoryboardIndex = mAdapter.getSelectedPosition()
        val item = mAdapter.getItem(currentStoryboardIndex)
        var selectedPosition = 0
        mCacheAdapter.data.forEachIndexed { index, cacheBean ->
            if (cacheBean.isSelected) selectedPosition = index
        }
        return "voice_cache_${item.id}_$selectedPosition"
    }

    /**
     * 原视频缓存KEY
     */
    private fun getOriginalCacheKey(): String {
        // Key for the source a draft was cut from, original_cache_<id>_<index>, indexed by the
        // cache list selection.
        val currentStoryboardIndex = mAdapter.getSelectedPosition()
        val item = mAdapter.getItem(currentStoryboardIndex)
        var selectedPosition = 0
        mCacheAdapter.data.forEachIndexed { index, cacheBean ->
            if (cacheBean.isSelected) selectedPosition = index
        }
        return "original_cache_${item.id}_$selectedPosition"
    }

    /**
     * Key for the cutter's saved parameters, video_cut_cache_<id>_<index>; getReplaceBeans reads
     * the same key through the bean form.
     */
    private fun getVideoCutCacheKey(): String {
        val currentStoryboardIndex = mAdapter.getSelectedPosition()
        val item = mAdapter.getItem(currentStoryboardIndex)
        var selectedPosition = 0
        mCacheAdapter.data.forEachIndexed { index, cacheBean ->
            if (cacheBean.isSelected) selectedPosition = index
        }
        return "video_cut_cache_${item.id}_$selectedPosition"
    }

    /**
     * Moves cut parameters from index i to i − 1 through VideoCutHelper.replaceUUID, over the same
     * range as the other key shifts.
     */
    private fun resetVideoCutCacheKey(storyboardId:String ,draftList: List<CaseCacheVideoBean>?,isNeedToSaveFirstCache: Boolean){
        draftList?.forEachIndexed { index, cacheBean ->
           if (!isNeedToSaveFirstCache && index > 0 || isNeedToSaveFirstCache && index > 1) {
               val oDraftKey = "video_cut_cache_${storyboardId}_$index"
               val nDraftKey = "video_cut_cache_${storyboardId}_${index - 1}"
               VideoCutHelper.replaceUUID(oDraftKey, nDraftKey)
           }

        }
    }

    /**
     * Bean form of the cut-cache key; a null bean gives null.
     */
    private fun getVideoCutCacheKey(item: AftCaseStoryboardBean?): String? {
        item ?: return null
        var selectedPosition = 0
        item.draftList?.forEachIndexed { index, cacheBean ->
            if (cacheBean.isSelected) selectedPosition = index
        }
        return "video_cut_cache_${item.id}_$selectedPosition"
    }

    private fun getTrimInCache(item: AftCaseStoryboardBean?): Long? {
        item ?: return null
        val storyboardId = item.id
        var trimInCacheKey = ""
        item.draftList?.forEach { caseCacheVideoBean ->
            if (caseCacheVideoBean.isSelected) {
                val cachePath = caseCacheVideoBean.cachePath
                if (cachePath.isNotEmpty() && cachePath.contains("/")) {
                    val uuidWithExt = cachePath.substring(cachePath.lastIndexOf("/"))
                    trimInCacheKey = "${storyboardId}_${uuidWithExt}_trimIn"
                }
            }
        }
        return MMKV.defaultMMKV()?.decodeLong(trimInCacheKey,)
    }
    /**
     * trimOut twin of getTrimInCache with the same key form.
     */
    private fun getTrimOutCache(item: AftCaseStoryboardBean?): Long? {
        item ?: return null
        val storyboardId = item.id
        var trimOutCacheKey = ""
        item.draftList?.forEach { caseCacheVideoBean ->
            if (caseCacheVideoBean.isSelected) {
                val cachePath = caseCacheVideoBean.cachePath
                if (cachePath.isNotEmpty() && cachePath.contains("/")) {
                    val uuidWithExt = cachePath.substring(cachePath.lastIndexOf("/"))
                    trimOutCacheKey = "${storyboardId}_${uuidWithExt}_trimOut"
                }
            }
        }
        return MMKV.defaultMMKV()?.decodeLong(trimOutCacheKey, )
    }

    /**
     * Prefers the indexed original_cache entry; when it is empty, falls back to a lookup by the
     * draft file's base name.
     */
    private fun getOriginalCache(item: AftCaseStoryboardBean?): String? {
        val originalCacheKey = getOriginalCacheKey(item)
        var cachedPath = MMKV.defaultMMKV()?.decodeString(originalCacheKey)
        if (cachedPath.isNullOrEmpty()) {
            cachedPath = oldGetOriginalCache(item)
        }
        return cachedPath
    }

    /** 归因原视频Path*/
    private  fun oldGetOriginalCache(item: AftCaseStoryboardBean?): String? {
        // Path of the last selected draft in the bean's own list.
        var selectedPath : String?= null
        item?.draftList?.forEach {
            if (it.isSelected) {
                selectedPath = it.cachePath
            }
        }
        var oDraftPath: String? = null
        try {
            // The base name is the text before the first dot, so abc.1.mp4 gives abc. With no
            // selection the !! throws, which is caught, and null is returned.
            val file = File(selectedPath!!)
            val name = file.name
            val ext = name.split(".")
            val key = ext[0]
            oDraftPath = com.pelnedex.business.utils.PropertiesUtil.getVideoPath(key)
            Log.e("hh", "oDraftPath->${oDraftPath}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return oDraftPath
    }

    /**
     * Bean form of the original-cache key, indexed by the bean's own selection.
     */
    private fun getOriginalCacheKey(item: AftCaseStoryboardBean?): String? {
        item ?: return null
        var selectedPosition = 0
        item.draftList?.forEachIndexed { index, cacheBean ->
            if (cacheBean.isSelected) selectedPosition = index
        }
        return "original_cache_${item.id}_$selectedPosition"
    }

    /**
     * 原始倒放视频
     */
    private fun getOriginReverseCache(path: String?): String? {
        // Reverse copies are keyed by the original path as videoRevert_<path>.
        path ?: return null
        return MMKV.defaultMMKV()?.decodeString("videoRevert_${path}")
    }
    /**
     * Looks up the reverse copy of the selected draft's current original source.
     */
    private fun getOriginReverseCache(): String? {
        val originalCache = getOriginalCache()
        return MMKV.defaultMMKV()?.decodeString("videoRevert_${originalCache}")
    }

    /**
     * Stores only when a reverse path came back. It is keyed by the current original, so
     * saveOriginalCache must run first.
     */
    private fun saveOriginReverseCache(path: String?) {
        val originalCache = getOriginalCache()
        if (path != null) {
            MMKV.defaultMMKV()?.encode("videoRevert_${originalCache}", path)
        }
    }


    /**
     * Same lookup as the bean form, using the cache list's selection.
     */
    private fun getOriginalCache(): String? {
        val originalCacheKey = getOriginalCacheKey()
        var cachedPath = MMKV.defaultMMKV()?.decodeString(originalCacheKey)
        if (cachedPath.isNullOrEmpty()) {
            cachedPath = oldGetOriginalCache()
        }
        return cachedPath
    }

    /** 归因原视频Path*/
    private  fun oldGetOriginalCache(): String? {
        // Path of the last selected entry in the cache list.
        var selectedPath : String?= null
        mCacheAdapter.data.forEach {
            if (it.isSelected) {
                selectedPath = it.cachePath
            }
        }
        var oDraftPath: String? = null
        try {
            val file = File(selectedPath!!)
            val name = file.name
            val ext = name.split(".")
            val key = ext[0]
            oDraftPath = com.pelnedex.business.utils.PropertiesUtil.getVideoPath(key)
            Log.e("hh", "oDraftPath->${oDraftPath}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return oDraftPath
    }


    /**
     * Writes the given original under the selected draft's index.
     */
    private fun saveOriginalCache(originCache: String?) {
        val originalCacheKey = getOriginalCacheKey()
        MMKV.defaultMMKV()?.encode(originalCacheKey, originCache)
    }

    /**
     * Stores the re-voice output under video_ChongPeiYin_<id>_<index>, the key toReedit reads as
     * the audio path; any failure is ignored.
     */
    private fun saveChongPeiYinData(path: String?) {
        try {
            val currentStoryboardIndex = mAdapter.getSelectedPosition()
            val item = mAdapter.getItem(currentStoryboardIndex)
            var cacheIndex = 0
            mCacheAdapter.data.forEachIndexed { index, cacheBean ->
                if (cacheBean.isSelected) cacheIndex = index
            }
            val key = "video_ChongPeiYin_${item.id}_$cacheIndex"
            MMKV.defaultMMKV()?.encode(key,path)
        } catch (e: Exception) {
        }

    }

    /**
     * Runs once, after layout, when sizes are known.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isInit) {
            isInit = false
            // The video box becomes 9:16 from its measured height: a height of 1600 gives a width
            // of 900.
            val videoWidth = mBinding.flVideoContainer.measuredHeight * 9 / 16
            val lp = mBinding.flVideoContainer.layoutParams
            lp.width = videoWidth
            mBinding.flVideoContainer.layoutParams = lp
            // Each side gets half of the remaining width minus 11 dp; on a 1080-wide screen that
            // is 90 px minus 11 dp, used for the draft thumbnails and the tail box, which is 16:9
            // tall.
            val cacheWidth = (ScreenUtils.getScreenSize(this)[0] - videoWidth) / 2 - 11.dp
            mCacheAdapter.cacheWidth = cacheWidth

            val tailViewHeight = cacheWidth * 16 / 9
            mBinding.conAddTail.layoutParams.height = tailViewHeight
            mBinding.conAddTail.layoutParams.width = cacheWidth
            mCacheAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Releases the player and the editor engine, disposes the RxBus subscription, clears the
     * shared initial voice values, cancels any tracked download group and unregisters from Aria.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.vodPlayer.release()
        EditorEngine.getInstance().stop()
        EditorEngine.getInstance().release()
        storyboardPathRxDispose?.dispose()
        AftTimeLineUtil.listInitVoiceValue.clear()
        taskId?.let {
            Aria.download(this).loadGroup(it).cancel(true)
        }
        Aria.download(this).unRegister()
    }

    /**
     * One-step guide around the storyboard strip, shown until its ok button stores caseEditGuide1.
     */
    private fun isNewGuy1() {
        val key = "caseEditGuide1"
        val isNewGuy = MMKV.defaultMMKV()?.decodeBool(key)
        if (isNewGuy != true) {
            val curtain = Curtain(this)
            curtain.withShape(mBinding.rvStoryboard, RoundShape(16.fdp))
            curtain.setTopView(R.layout.newer_guide_common)
            curtain.addOnTopViewClickListener(R.id.ok) { _, currentHost ->
                currentHost.dismissGuide()
                MMKV.defaultMMKV()?.encode(key, true)
            }
            curtain.setCallBack(Guide1CallBack(mBinding.rvStoryboard))
            curtain.show()
        }
    }
    /**
     * Brings the strip in front when the guide shows.
     */
    class Guide1CallBack(private val storyboard: View) : Curtain.CallBack {
        override fun onShow(iGuide: IGuide) {
            storyboard.bringToFront()
        }

        override fun onDismiss(iGuide: IGuide) {
        }
    }

    /**
     * On show it applies the shared top padding and the current step's text; step and topMargin
     * are Ref holders, so changes made elsewhere are seen here.
     */
    class Guide2CallBack(
        private val step: Ref.IntRef,
        private val topMargin: Ref.IntRef,
        private val datas: Array<Int>,
    ) : Curtain.CallBack {
        override fun onShow(iGuide: IGuide) {
            val describe = iGuide.findViewByIdInTopView<TextView>(R.id.describe) ?: return
            describe.setPadding(0, topMargin.element, 0, 0)
            describe.setText(datas[step.element])
        }

        override fun onDismiss(iGuide: IGuide) {
        }
    }
    val listener: ISmootCore? by lazy {
        null
    }

    /**
     * 二段式小白引导
     */
    private fun isNewGuy2() {
        // The flag is set before the seen check, so it stays set when the guide was already seen.
        newerGuide2Ishowing = true
        val key = "caseEditGuide2"
        val b = MMKV.defaultMMKV()?.decodeBool(key)
        if (b == true) {
            return
        }

        val con_to_play = mBinding.conToPlay
        val con_add_pic = mBinding.conAddPic
        val con_add_music = mBinding.conAddMusic
        val con_add_txt = mBinding.conAddTxt
        val con_video_cover = mBinding.conVideoCover
        // Five highlighted views paired with five texts; step indexes both arrays.
        val views = arrayOf(con_to_play, con_add_pic, con_add_music, con_add_txt, con_video_cover)

        val datas = arrayOf(
            R.string.str_new_g_1,
            R.string.str_new_g_2,
            R.string.str_new_g_3,
            R.string.str_new_g_4,
            R.string.str_new_g_5
        )
        val step = Ref.IntRef()
        val firstView = views[step.element]
        val hollowInfo = HollowInfo(firstView)
        hollowInfo.shape = RoundShape(16.getFdp())
        hollowInfo.padding = Padding.only(10.getDp(), 8.getDp(), 10.getDp(), 6.getDp())
        val topMargin = Ref.IntRef()

        // The text block sits 96 dp below the highlighted view's bottom: a bottom of 400 px at 3
        // px per dp puts it at 688.
        topMargin.element = firstView.bottom + 96.getDp()


        Curtain(this)
            .withHollow(hollowInfo)
            .setTopView(R.layout.newer_guide_common)
            .addOnTopViewClickListener(R.id.ok) { _, host ->
                if (step.element > datas.size - 2) {
                    // step > size − 2 means the last index, 4 of 5: the flag is stored, the guide
                    // closes, the showing flag clears and, if everything is finished, guide 3
                    // follows.
                    MMKV.defaultMMKV()?.encode(key, true)
                    host.dismissGuide()
                    newerGuide2Ishowing = false
                    if (mIsFinished) {
                        isNewGuy3()
                    }
                } else {
                    step.element++
                    val curView = views[step.element]
                    topMargin.element = curView.bottom + 96.getDp()

                    val hollowInfo1 = HollowInfo(curView)
                    hollowInfo1.shape = RoundShape(16.getFdp())
                    hollowInfo1.padding = Padding.only(12.getDp(), 8.getDp(), 12.getDp(), 6.getDp())
                    host.updateHollows(hollowInfo1)


                    val viewInTopView = host.findViewByIdInTopView(R.id.cl)
                    val lp = viewInTopView.layoutParams

                    if (lp is FrameLayout.LayoutParams) {
                        lp.topMargin = topMargin.element
                    }


                    val tvContent = host.findViewByIdInTopView(R.id.content) as TextView
                    val pageIndex = host.findViewByIdInTopView(R.id.page_index) as TextView
                    tvContent.setText(datas[step.element])
                    pageIndex.text = "${step.element + 1}/${datas.size}"
                }
            }
            .setCallBack(object : Curtain.CallBack {
                override fun onShow(curtain: IGuide) {
                    val tvContent = curtain.findViewByIdInTopView(R.id.content) as TextView
                    val pageIndex = curtain.findViewByIdInTopView(R.id.page_index) as TextView
                    val cl = curtain.findViewByIdInTopView(R.id.cl)
                    if (cl != null) {
                        (cl.layoutParams as? FrameLayout.LayoutParams)?.topMargin = topMargin.element
                    }
                    tvContent.setText(datas[step.element])
                    pageIndex.text = "${step.element + 1}/${datas.size}"
                }

                override fun onDismiss(curtain: IGuide) {
                }
            }).show()
    }

    /**
     * Two steps: first the tail box, then the next button with a preview layout placed 180 dp
     * above the bottom bar.
     */
    private fun isNewGuy3() {
        val key = "caseEditGuide3"
        val b = MMKV.defaultMMKV()?.decodeBool(key)
        if (b == true) {
            return
        }

        val step = Ref.IntRef()

        val con_add_tail = mBinding.conAddTail
        val ll_next = mBinding.llNext

        val views = arrayOf(con_add_tail, ll_next)
        val firstView = views[step.element]
        val topMargin = Ref.IntRef()

        topMargin.element = firstView.top - 30.getDp()


        Curtain(this)
            .withShape(firstView, CustomizeGuideShape(16))
            .withPadding(firstView, Padding.only(10.getDp(), 8.getDp(), 0, 6.getDp()))
            .setTopView(R.layout.newer_guide_common)
            .addOnTopViewClickListener(R.id.ok) { _, host ->
                if (step.element > 0) {
                    // The second click, at step 1, closes the guide and stores caseEditGuide3.
                    host.dismissGuide()
                    MMKV.defaultMMKV()?.encode(key, true)
                } else {
                    step.element++
                    val curView = views[step.element]


                    val hollowInfo1 = HollowInfo(curView)
                    hollowInfo1.shape = RoundShape(30.getFdp())
                    hollowInfo1.padding = Padding.only(8.getDp(), 8.getDp(), 8.getDp(), 6.getDp())

                    // Top margin is the screen height minus the bottom bar height minus 180 dp.
                    topMargin.element =
                        ScreenUtils.getScreenSize(this)[1] - mBinding.conBottomLayout.height - 180.getDp()

                    host.updateHollows(hollowInfo1)
                    host.updateTopView(R.layout.guide_case_edit_preview)

                    val viewInTopView = host.findViewByIdInTopView(R.id.cl)
                    val lp = viewInTopView.layoutParams
                    if (lp is FrameLayout.LayoutParams) {
                        lp.topMargin = topMargin.element
                    }
                }

            }
            .setCallBack(object : Curtain.CallBack {
                override fun onShow(curtain: IGuide) {
                    val tvContent = curtain.findViewByIdInTopView(R.id.content) as TextView?

                    if (tvContent != null) {
                        val cl = curtain.findViewByIdInTopView(R.id.cl)
                        if (cl != null) {
                            (cl.layoutParams as? FrameLayout.LayoutParams)?.topMargin = topMargin.element
                        }
                    }

                }

                override fun onDismiss(curtain: IGuide) {
                }
            }).show()
    }


    /**
     * If the saved tail file is gone, tailPath, lastUsedTailPath and the module key are cleared,
     * and the user-wide key too when it points at the same file; the tail view is then refreshed.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        //检查片尾文件是否还存在
        tailPath.let { tp ->
            if (!tp.isNullOrEmpty()) {
                val file = File(tp)
                if (!file.exists()) {
                    if (tailPath == lastUsedTailPath) {
                        MMKVUtils.getMultiProcessInstance()
                            ?.remove("SELECTED_TEMPLATE_TAIL_" + Global.user_id)
                    }
                    tailPath = null
                    lastUsedTailPath = null
                    MMKVUtils.getMultiProcessInstance()
                        ?.remove("DEFAULT_TEMPLATE_TAIL_" + mViewModel.moduleId)
                    setTailUI()
                }
            }
        }

        listener?.registerSmootCore({
            this@CaseEditActivity2.toNextOrRecord()
            AftTrackUtil.track("czmk_dpmb_zy_click", HashMap<String, Any>().apply {
                this["caseID"] = mViewModel.moduleId
                this["caseName"] = mCaseDetailsBean?.guideshootName ?: ""
            })
        }, null)
    }


    override fun onStop() {
        super.onStop()
        listener?.unRegisterSmootCore()
    }

    /**
     * Runs callBack only while onResume has not run yet.
     */
    private fun isResume(callBack: () -> Unit) {
        if (!isResume) {
            callBack()
        }
    }

    /**
     * 展示合拍后是否覆盖的弹窗
     */
    private fun showCompileDialog(callBack: (Int) -> Unit) {
        //1 覆盖 2.保留
        val dialog = AlertDialog
            .Builder(this, R.style.dialogStyle)
            .setView(R.layout.dialog_compile_tips).create().apply {
                this.setCanceledOnTouchOutside(false)
                // create() is called before findViewById so the content view exists for the
                // lookups below.
                this.create()
                this.window?.run {
                    setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
                }
            }
        dialog.findViewById<View>(R.id.tv_over_write)?.apply {
            setOnClickListener {
                dialog.cancel()
                callBack.invoke(1)
            }
        }
        dialog.findViewById<View>(R.id.tv_save_both)?.apply {
            setOnClickListener {
                dialog.cancel()
                callBack.invoke(2)
            }
        }
        // Cancel closes without calling back, so nothing is published.
        dialog.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }
}

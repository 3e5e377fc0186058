/*
 * Runs the guided shooting flow of one template case: a horizontal storyboard list whose item 0 is
 * the whole sample and whose later items are the shots, a player, a capped list of saved drafts
 * per shot, and a bottom bar whose buttons follow a numeric state. initData hands the intent's
 * case to the view model, whose mPrepareLiveData fills the list, while the effect template is
 * found on disk or downloaded with Aria and must be installed before preview or compositing can
 * run. Recordings, uploads, cuts and re-dubs happen in other activities and come back through
 * onActivityResult, where saveCachePath adds the draft, keeps the cap and writes the MMKV records.
 * prepareClip then turns each shot's selected draft into a TemplateClip and swaps its file into
 * the timeline before the simple editor, preview or compositing starts. The selected storyboard in
 * mAdapter and the selected entry in mCacheAdapter together name the MMKV keys, so both selections
 * must be set before a key is built.
 */
package com.garmedex.template.case_edit

import lanrorex.fhl_library.camera_cv.CVOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.date.DateUtil
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.widget.CenterLayoutManager
import com.garmedex.network.VideoUrlUtils
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.R
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.bean.RxCloudMaterialDownloadBean
import com.garmedex.template.bean.RxTemplateDownloadBean
import com.garmedex.template.databinding.ActivityCaseEditBinding
import com.garmedex.template.widget.CaseSourcePrepareDialog
import com.arialyy.annotations.DownloadGroup
import com.arialyy.aria.core.Aria
import com.pelnedex.business.cut_video.VideoCutNewActivity
import com.pelnedex.business.utils.AftTimeLineUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.util.Date
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.convertAuthVideoUrl
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.network.MMKVUtils
import android.util.Log
import com.garmedex.common.global.AppInfo
import com.garmedex.common.utils.getOssVideoFrame
import com.garmedex.template.case_preview.CasePreviewActivity
import com.garmedex.template.case_tail.CaseTailEditActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.analytics.MobclickAgent
import lanrorex.fhl_library.camera_cv.CameraCVActivity
import org.greenrobot.eventbus.EventBus
import com.pelnedex.business.IRenameCallback
import com.garmedex.template.helper.DeepEditService
import com.galrarel.meishe.engine.EditorEngine
import com.pelnedex.business.audio.AudioClipInfo
import com.pelnedex.business.audio.AudioReplaceActivity
import com.pelnedex.business.audio.AudioReplaceParams
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.utils.logI
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.common.bean.StoryboardMaterialCorBean
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.common.utils.TrackUtil
import com.garmedex.common.video_compositing.VideoCompositingActivity
import com.garmedex.template.utils.TemplateDownloadUtil
import com.galrarel.meishe.engine.editor.EditorController
import com.galrarel.meishe.logic.utils.PathUtils
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import androidx.lifecycle.viewModelScope
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.pelnedex.business.simple.TemplateClip
import kotlinx.coroutines.launch
import android.Manifest
import android.content.Intent
import com.garmedex.common.utils.userHasPermission
import com.garmedex.template.colud_source_material.ChooseMaterialDialog
import com.garmedex.template.colud_source_material.CloudRecommendListActivity
import com.garmedex.template.video_select.MaterialActivity
import com.garmedex.template.video_select.StudyChooseVideoActivity
import kotlin.jvm.internal.Ref
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import lanrorex.fhl_library.camera_cv.CaptureModel
import com.garmedex.common.utils.StringUtil
import com.galrarel.meishe.GlideUtils
import android.os.Handler
import com.garmedex.common.global.Global
import com.pelnedex.business.cut_video.VideoCutHelper
import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import com.garmedex.common.utils.glide.GlideRoundedCornersTransform
import com.pelnedex.business.audio.AudioReplaceInfo
import com.pelnedex.business.cut_video.CutPicActivity
import com.pelnedex.business.cut_video.TopProgressPop
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.garmedex.common.base.CustomizeGuideShape
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.getFdp
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.HollowInfo
import com.qw.curtain.lib.Padding
import com.qw.curtain.lib.shape.RoundShape
import com.sdk.meishesdk.interf.ISimpleEditListener
import me.jessyan.autosize.utils.ScreenUtils
import android.app.AlertDialog
import android.content.Context
import com.garmedex.common.auto_service.ISmootCore
import com.galrarel.meishe.effect.EffectManager
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.task.DownloadGroupTask
import com.arialyy.aria.util.ALog
import com.qw.curtain.lib.IGuide
import com.tencent.bugly.crashreport.CrashReport
import java.util.ServiceLoader

/**
 * @describe 案例编辑
 */
@AndroidEntryPoint
class CaseEditActivity : Hilt_CaseEditActivity<ActivityCaseEditBinding, CaseEditViewModelNew>(R.layout.activity_case_edit) {

    /**
     * Storyboard list. Position 0 is the sample: the loops in prepareClip, checkFinished and
     * checkProgress start at 1, and saveGallery refuses 0. Its selected position is the "current
     * storyboard" that almost every method reads, and a -1 from getSelectedPosition is treated as
     * no selection.
     */
    internal val mAdapter : CaseEditStoryboardAdapter by lazy{
        CaseEditStoryboardAdapter()
    }

    /**
     * Shows the drafts of the selected storyboard. The index of its selected entry is the last
     * part of the voice_cache_, original_cache_, video_cut_cache_ and cloud material keys, so
     * changing its data or selection changes which stored record those getters reach.
     */
    private val mCacheAdapter : CaseCacheAdapter by lazy{
        CaseCacheAdapter()
    }

    /**
     * Created on first use by showSourcePrepareDialog and reused; checkTemplateStatus and
     * checkTemplateStatusNew dismiss it and reset its download state to 0 once the template is
     * ready.
     */
    private var caseSourcePrepareDialog: CaseSourcePrepareDialog? = null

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
            activity: CaseEditActivity,
            layouts: Array<LinearLayout>,
            countRef: Ref.IntRef,
            view: View?,
            guide: IGuide
        ) {
            // indexRef holds the 0-based step shown now. With countRef 3, clicks on steps 0 and 1
            // advance, and a click on step 2 (2 >= 3 - 1) closes the guide and stores true under
            // text, so a caller that reads that key can skip the guide next time.
            if (indexRef.element >= countRef.element - 1) {
                guide.dismissGuide()
                MMKV.defaultMMKV()?.encode(text, true)
                return
            }
            // The index is raised first so that layouts, ids and the page label all refer to the
            // new step; the label is 1-based, so moving on from step 0 shows "2/3".
            indexRef.element++
            guide.updateHollows(HollowInfo(layouts[indexRef.element]).also { it.shape = RoundShape(getFdp(16)) })
            guide.findViewByIdInTopView<TextView>(R.id.content)?.setText(ids[indexRef.element])
            guide.findViewByIdInTopView<TextView>(R.id.page_index)?.text = "${indexRef.element + 1}/${countRef.element}"
        }

        const val RC_PERMISSION = 0
        const val RC_PERMISSION_RECORD = 1
        const val RC_PERMISSION_AUDIO = 2

        /**
         * Same numbering as mCurrentPlay and the top switcher: 0 sample, 1 teaching video, 2 own
         * recording.
         */
        const val SHOW_SAMPLE = 0
        const val SHOW_TEACH = 1
        const val SHOW_MINE = 2
        const val REQUEST_CODE_TAIL_SELECT = 144

        const val RECORD_NORMAL_BACK = 10

        /**
         * These values equal the literal states passed to switchBottomNav and kept in
         * mCurrentState: 0 sample page, 1 shot without drafts, 2 shot with drafts, 3 all shots
         * done, 4 last shot with drafts, 5 still locked, 6 just unlocked. toNextOrRecord branches
         * on the same numbers.
         */
        const val BOTTOM_TO_SHOT = 0
        const val BOTTOM_STORYBOARD_NO_CACHE = 1
        const val BOTTOM_STORYBOARD_HAS_CACHE = 2
        const val BOTTOM_FINISH = 3
        const val BOTTOM_STORYBOARD_HAS_CACHE_LAST = 4
        const val BOTTOM_STORYBOARD_LOCK = 5
        const val BOTTOM_STORYBOARD_UNLOCK = 6

        /**
         * Equal to the result code that onActivityResult turns into toMakeVideoCover.
         */
        const val MAKE_COVER = 33

        const val DEEP_EDIT_COMPILE = 40

        /**
         * Equal to the request code makeCover passes to the cover editor and to the case 30 branch
         * that reads cover_path.
         */
        const val makeCoverCode = 30

        /**
         * Extras are read back under the same keys: IS_OPEN_SimpleEditor in initView;
         * TEMPLATE_PATH, TEMPLATE_LIC_PATH, IS_TEMPLATE, PUBLISH_DATA, FROM and caseDetailsBean in
         * initData; ACTIVITY_ID and FROM_EXAMS in compileSuccess. Keys are case-sensitive, so
         * renaming one means changing both sides.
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
            val i = Intent(context, CaseEditActivity::class.java)
            i.putExtra("caseDetailsBean", caseDetailsBean)
            i.putExtra("IS_TEMPLATE", isTemplate)
            i.putExtra("ACTIVITY_ID", activityId)
            i.putExtra("FROM", from)
            i.putExtra("FROM_EXAMS",from_exams)
            i.putExtra("PUBLISH_DATA", publishData)
            i.putExtra("TEMPLATE_PATH", templatePath)
            i.putExtra("TEMPLATE_LIC_PATH", templateLicPath)
            i.putExtra("IS_OPEN_SimpleEditor",isOpenSimpleEditor)
            context.startActivity(i)
        }

        /**
         * Click on the guide's top view: a second click closes the guide and stores [key],
         * the first one moves the hollow to the next view and shows the preview tip.
         */
        private fun isNewGuy(
            step: Ref.IntRef,
            key: String,
            views: Array<ViewGroup>,
            topMargin: Ref.IntRef,
            activity: CaseEditActivity,
            view: View,
            g: IGuide
        ) {
            // step starts at 0. The first click moves the hollow to views[1], swaps the top view
            // for the preview tip and places it; the second click (step 1) closes the guide and
            // stores true under key. Entries of views after index 1 are not reached.
            if (step.element > 0) {
                g.dismissGuide()
                MMKV.defaultMMKV()?.encode(key, true)
            } else {
                step.element++
                val target = views[step.element]
                val hole = HollowInfo(target).also {
                    it.shape = RoundShape(getFdp(30))
                    it.padding = Padding.only(getDp(8), getDp(8), getDp(8), getDp(6))
                }
                // Puts the tip 180 dp above the bottom bar: screen height minus the bar's height
                // minus 180 dp. For a 2340 px screen, a 300 px bar and 180 dp = 540 px, the margin
                // is 1500 px.
                topMargin.element = ScreenUtils.getScreenSize(activity)[1] - activity.mBinding.conBottomLayout.height - getDp(180)
                g.updateHollows(hole)
                g.updateTopView(R.layout.guide_case_edit_preview)
                g.findViewByIdInTopView<View>(R.id.cl).apply {
                    // Only FrameLayout params are adjusted; a tip laid out in another parent keeps
                    // its layout position.
                    if (layoutParams is FrameLayout.LayoutParams) {
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.topMargin = topMargin.element
                    }
                }
            }
        }
    }

    /**
     * Entry source from the FROM extra; converted by AftTrackUtil.convertFrom for tracking and
     * passed on to VideoCompositingActivity.
     */
    private var mFrom = 0
    /**
     * Set by checkFinished: true when every counted shot has at least one draft. While it is true,
     * stepNext opens preview instead of moving on and switchBottomNav shows the finish icon.
     */
    private var mIsFinished = false
    /**
     * Set when a result code of 33 arrives and consumed once in onResume, which then opens the
     * cover page.
     */
    var toMakeVideoCover = false

    /**
     * Kept after startRecord so the request-33 permission result can call startToRecord again on
     * the same options.
     */
    private var cvOptions : CVOptions.RecordBuilder? = null

    /**
     * COUNTS, DURATION and mHits form the hidden gesture on the progress text: the last COUNTS tap
     * times are kept, and COUNTS taps within DURATION ms open the save-to-gallery dialog.
     */
    private val COUNTS = 4

    private val DURATION = 1000L

    private var mHits = LongArray(COUNTS)

    /**
     * Lets onWindowFocusChanged size the player once, on the first focus change, when the layout
     * has been measured.
     */
    private var isInit = true

    /**
     * Both subscriptions are disposed in onDestroy.
     */
    private var storyboardPathRxDispose: Disposable? = null         //监听云端分镜素材路径地址
    private var templateRxDispose: Disposable? = null               //监听模板下载状态

    private var centerLayoutManager: CenterLayoutManager? = null
    private var compileTipDialog: CommonDialog? = null
    /**
     * hasSelectedTail follows tailPath: setTailUI sets it true when a tail path is set and false
     * otherwise.
     */
    internal var hasDefaultTail = false
    internal var hasSelectedTail = false
    private var isResume = false
    private var isTemplate = false
    /**
     * True from upload() until a cut result (102) or a non-OK result arrives. While it is true,
     * saveCachePath skips the re-dub branch and appends a new draft.
     */
    private var isUploading = false
    /**
     * tailPath is stored per case under DEFAULT_TEMPLATE_TAIL_<moduleId>; lastUsedTailPath is read
     * from SELECTED_TEMPLATE_TAIL_<user_id> and handed to the tail editor.
     */
    var tailPath: String? = null
    var lastUsedTailPath: String? = null
    internal var mCaseDetailsBean: CaseDetailBean? = null
    /**
     * Set when a cloud material's local file arrives, written under the selected draft's key by
     * saveCloudMaterialId after the cut returns, then cleared.
     */
    private var mCloudMaterialId: String? = null
    /**
     * 0 sample, 1 teaching video; set by playSample and playTeach before the bars are switched.
     */
    internal var mCurrentPlay = 0
    private var mCurrentProgress = 0
    /**
     * Mirrors the last switchBottomNav state; toNextOrRecord and the top label click branch on it.
     */
    private var mCurrentState = 0
    private var mMaxProgress = 0
    /**
     * Taken from muteObserver; startRecord mutes the guide video when it is true.
     */
    private var mute = false
    /**
     * True while guide 2 runs, so saveCachePath does not start guide 3 on top of it.
     */
    private var newerGuide2Ishowing = false
    private var publishData: MyVideo.PublishData? = null
    /**
     * Aria group task id from downloadTemplate; used to retry a failed part and to cancel on
     * destroy or reset.
     */
    private var taskId: Long? = null
    private var isUploadClick = false

    /** First draft index whose stored keys move down one slot when a draft is dropped. */
    private var draftKeyShiftFrom = 1

    /** The selected recording of the selected storyboard; null when none is recorded. */
    private val mMineData: CaseCacheVideoBean?
        get() = mAdapter.getSelectedPosition().takeIf { it != -1 }
            ?.let { mAdapter.getItem(it).draftList?.firstOrNull { d -> d.isSelected } }


    override fun initView(savedInstanceState: Bundle?) {
        // Registering lets Aria deliver the @DownloadGroup callbacks on this activity (running,
        // taskComplete, taskFail, subTaskFail) for the download that initData may start; onDestroy
        // unregisters.
        Aria.download(this).register()

        // Stored in the shared AftTimeLineUtil flag before initSimpleEditor; previewAndEdit reads
        // the flag to choose the simple editor or CasePreviewActivity.
        val isOpenSimpleEditor = intent.getBooleanExtra("IS_OPEN_SimpleEditor" ,false)
        AftTimeLineUtil.simpleEditorIsEnable = isOpenSimpleEditor  //初始化简单剪辑器
        initSimpleEditor()

        // Lets the player follow the activity's lifecycle events.
        lifecycle.addObserver(mBinding.vodPlayer)

        resetImmersionBar(R.color.color_171722, false)

        // Shows the first guide over the storyboard list unless caseEditGuide1 is already stored
        // as true.
        isNewGuy1()

        /**初始化分镜列表**/
        centerLayoutManager = CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Kept in a field because indexStoryboard uses it to scroll the selected storyboard to the
        // centre.
        mBinding.rvStoryboard.layoutManager = centerLayoutManager
        mBinding.rvStoryboard.adapter = mAdapter

        // The empty decoration adds no offsets; the over-scroll helper gives the horizontal list
        // its bounce.
        mBinding.rvStoryboard.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        OverScrollDecoratorHelper.setUpOverScroll(
            mBinding.rvStoryboard,
            OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL
        )

        /**初始化分镜缓存**/
        mBinding.rvCache.layoutManager = LinearLayoutManager(this)
        mBinding.rvCache.adapter = mCacheAdapter
        mBinding.rvCache.addItemDecoration(object : RecyclerView.ItemDecoration() {})


        initListener()


        //监听当前模板下载情况
        templateRxDispose = RxBus.getIntanceBus().doSubscribe(
            RxBean::class.java,
            { bean ->
                when (bean.event) {
                    "template_download" -> {
                        // Only successful template_download events act. The tag picks which
                        // view-model path gets the file; installTemplate and checkTemplateStatus
                        // then run after each successful part, so with two parts they run twice.
                        val entity = bean.t as RxTemplateDownloadBean
                        if (entity.isSucceed) {
                            when (entity.tag) {
                                "LIC_TAG" ->
                                    mViewModel.mTemplateLicPath = entity.path

                                "TEMPLATE_TAG" ->
                                    mViewModel.mTemplatePath = entity.path
                            }
                            mViewModel.installTemplate()
                            checkTemplateStatus()
                        }
                    }
                }
            } , { })

        /**云端分镜素材缓存下载状态(获取分镜云存储路径)**/
        storyboardPathRxDispose = RxBus.getIntanceBus().doSubscribe(
            RxBean::class.java,
            { bean ->
                when (bean.event) {
                    "storyboard_path_return" -> {
                        // A storyboard_path_return event carries the local file of a chosen cloud
                        // material. An empty path or no selected storyboard drops the event;
                        // otherwise the material id is kept for saveCloudMaterialId and the cut
                        // page opens on the file.
                        val entity = bean.t as RxCloudMaterialDownloadBean
                        /**拿到对象，拿到对应分镜素材**/
                        var storyboardBean: CaseStoryboardBean?
                        if (entity.videoPath.isNullOrEmpty()){
                            return@doSubscribe
                        }
                        val index = mAdapter.getSelectedPosition()
                        if (index == -1 ) return@doSubscribe
                        mCloudMaterialId = entity.materialId
                        storyboardBean =   mAdapter.getItem(index)
                        // Target length: the timeline's trim duration divided by 1000, or, if that
                        // is 0, the storyboard duration times 1000, so a duration of 2.5 gives
                        // 2500.
                        var material_duration: Long = mViewModel.getTrimDuration(
                            mViewModel.timeline, storyboardBean.track_index ?: 0, storyboardBean.begin_time
                        )/ 1000
                        if (material_duration == 0L ){
                            material_duration = ((storyboardBean.duration ?: 0.0) * 1000).toLong()
                        }

                        val videoPick = storyboardBean.sampleUrl
                        // The sample URL is signed to stay valid until one hour from now.
                        val time =  DateUtil.offsetHour(Date(),1)
                        val url =  VideoUrlUtils.convertAuthVideoUrl(videoPick,time)
                        val path = entity.videoPath
                        val cover = storyboardBean.cover
                        val originSpeed: Double = storyboardBean.getOriginSpeed()

                        // Opens the cut page with the material file, the signed sample, the target
                        // length, the cover, the source start (trimIn / 1000, or begin_time / 1000
                        // when trimIn is null) and the speed ratio from getOriginSpeed.
                        VideoCutNewActivity.launch(this, path,url,material_duration,false,cover,null,null,false,(storyboardBean.trimIn?.div(1000) ?: (storyboardBean.begin_time / 1000)),null,null,false,null,originSpeed,false)

                    }
                }
            } , { })


    }

    /**
     * Shows the storyboard's sample section: mCurrentPlay and the top and bottom bars are set
     * first, then playTeachToSample plays the sample from the shot's begin to its end point.
     */
    internal fun playSample(){
        mCurrentPlay = 0
        switchTopSwitcher(0)
        switchBottomBtn(mCurrentPlay)
        playTeachToSample()     //老师到样片
    }



    /**
     * Switches to the teaching video: the state and bars change first, then playSampleToTeach
     * plays the storyboard's teaching clip from 0.
     */
    internal fun playTeach(){
        mCurrentPlay = 1
        switchTopSwitcher(1)
        switchBottomBtn(mCurrentPlay)
        playSampleToTeach()
    }

    private fun initListener() {
        mBinding.toolbar.setOnBackClick { finish() }
        // A tap selects the storyboard as it is; unlike stepNext, it does not skip locked ones.
        mAdapter.setOnItemClickListener { _, _, position ->
            indexStoryboard(position, false)
        }
        mBinding.llSample.setOnSingleClickListener {
            // The sample button runs stepNext, which moves to the next shot or opens preview, not
            // playSample.
            stepNext()
        }
        mBinding.llTeach.setOnSingleClickListener {
            AftTrackUtil.track("czmk_dpmb_dpjx_click", HashMap())
            playTeach()
        }
        mBinding.llReshot.setOnSingleClickListener {
            AftTrackUtil.track("czmk_dpmb_cjqxxz_pixel", HashMap())
            playMine()
        }

        mBinding.llReedit.setOnSingleClickListener {
            previewAndEdit()
        }
        mBinding.llUpload.setOnSingleClickListener {
            isUploadClick = true
            AftTrackUtil.track("czmk_dpmb_upload_click", HashMap())
            if (mCacheAdapter.data.isEmpty()) {
                toast("请录好全部镜头后再点我上传哦～", this)
                return@setOnSingleClickListener
            }
            permissionCheckUpload()
        }
        mBinding.tvMine.setOnSingleClickListener {
            AftTrackUtil.track("czmk_dpmb_cjdclqx_click", HashMap())
            // mMineData is null without a selected storyboard or without a selected draft in it.
            if (mMineData == null) {
                toast("当前没有录制视频", this)
                return@setOnSingleClickListener
            }
            playMine()
        }
        mBinding.tvTeachOrSample.setOnSingleClickListener {
            // In state 2 the shot has drafts, so the label plays the selected draft; in other
            // states it acts like the sample button.
            if (mCurrentState == 2) {
                AftTrackUtil.track("czmk_dpmb_yt_click", HashMap())
                playMine()
            } else {
                stepNext()
            }
        }
        mBinding.llShot.setOnSingleClickListener {
            toNextOrRecord()
        }
        mBinding.llNext.setOnSingleClickListener {
            toNextOrRecord()
        }
        mBinding.toolbar.setOnRightBtnClick {
            previewAndEdit()
        }
        // Picks a draft in the list and keeps the storyboard's draftList flags and
        // cacheSelectIndex in step with it before playing.
        mCacheAdapter.setOnItemClickListener { _, _, position ->
            // 选中点击的缓存，并同步当前分镜的草稿选中状态
            val selPos = mAdapter.getSelectedPosition()
            if (selPos == -1) return@setOnItemClickListener
            mCacheAdapter.setSelect(position)
            val indexStoryboard = mAdapter.getItem(selPos)
            val mineList = indexStoryboard.draftList
            val selCache = mCacheAdapter.getItem(position)
            // Matching is by cachePath, so two drafts with the same path would both be marked, and
            // cacheSelectIndex would end on the later one.
            mineList?.forEachIndexed { index, monkeyResultBean ->
                monkeyResultBean.isSelected = monkeyResultBean.cachePath == selCache.cachePath
                if (monkeyResultBean.isSelected) {
                    indexStoryboard.cacheSelectIndex = index
                }
            }
            playMine()
            // Image drafts have no re-edit or re-dub, so those two buttons are hidden for them.
            if (FileUtils.isImageFile(selCache.cachePath)) {
                mBinding.llReedit.visibility = View.GONE
                mBinding.llVoiceAgain.visibility = View.GONE

            } else {
                mBinding.llReedit.visibility = View.VISIBLE
                mBinding.llVoiceAgain.visibility = View.VISIBLE
            }
        }
        // On a playback error the player hands back its url_id. If an unsigned URL is known, it is
        // signed afresh and stored in mVideoMap before being added; otherwise the existing
        // mVideoMap entry is re-added. The player then plays and starts that id.
        mBinding.vodPlayer.onRetryClick = { url_id ->
            //播放失败，重试
            val url = mViewModel.mVideoNoAuthMap[url_id]
            if (url.isNullOrEmpty()) {
                mViewModel.mVideoMap[url_id]?.let { url0 ->
                    mBinding.vodPlayer.addUrl(url_id, url0)
                }
            } else {
                // 重新生成带鉴权的地址
                val authUrl = url.convertAuthVideoUrl()
                mViewModel.mVideoMap[url_id] = authUrl
                authUrl?.let {
                    mBinding.vodPlayer.addUrl(url_id, it)
                }
            }
            mBinding.vodPlayer.play(url_id)
            mBinding.vodPlayer.start()
        }
        // Part of the hidden four-tap gesture described at mHits.
        mBinding.tvProgressStr.setOnClickListener {
            continuousClick(COUNTS, DURATION)
        }
        mBinding.llUnlock.setOnClickListener {
            showUnlockStoryboardDialog()
        }
        // The pair's first value tells success; on failure its second value is shown as a toast.
        mViewModel.templateInstallLiveData.observe(this) {
            if (it.first) {
                checkTemplateStatusNew()
            } else {
                mViewModel.showToast.value = it.second
            }
        }
        mViewModel.muteObserver.observe(this) {
            mute = it
        }
        mBinding.llVoiceAgain.setOnSingleClickListener {
            if (FileUtils.isImageFile(mMineData?.cachePath.orEmpty())) {
                return@setOnSingleClickListener
            }
            voiceAgain()
        }
        mBinding.conAddTail.setOnSingleClickListener {
            // With a tail already set, the tap does nothing; the tail is removed through
            // ivTailDelete.
            if (tailPath.isNullOrEmpty()) {
                AftTrackUtil.track("czmk_dpmb_tjpw_click", HashMap())
                // The chosen tail comes back in onActivityResult (REQUEST_CODE_TAIL_SELECT).
                CaseTailEditActivity.launch(this, REQUEST_CODE_TAIL_SELECT, lastUsedTailPath)
            }
        }

        mBinding.ivTailDelete.setOnClickListener {
            showTailDeleteDialog()
        }
    }

    /**
     * 显示片尾删除对话框
     */
    private fun showTailDeleteDialog() {
        // Confirming clears tailPath and the per-case key, then refreshes the tail box;
        // lastUsedTailPath and its per-user key are kept, so the editor can still offer that tail.
        val builder = CommonDialog.Builder(this).apply {
            dialogContext = "是否确定取消片尾？"
            sureBtnText = "确定"
            cancelBtnText = "取消"
            sureBtnClickListener = {
                val params = HashMap<String, Any>()
                AftTrackUtil.track("czmk_dpmb_cancel_click", params)
                tailPath = null
                MMKVUtils.getMultiProcessInstance()?.remove("DEFAULT_TEMPLATE_TAIL_${mViewModel.moduleId}")
                setTailUI()
                toast("已取消添加片尾", this@CaseEditActivity)
            }
            cancelBtnClickListener = { }
        }
        builder.build().show()
    }

    /**
     * 根据当前状态录制或进入下一步
     */
    fun toNextOrRecord() {
        // States 1 and 6 (a shot without drafts, or one just unlocked) check permissions and
        // record; states 2 to 5 call stepNext; state 0 does nothing here.
        when (mCurrentState) {
            1, 6 -> {
                permissionCheckRecord()
            }

            2 -> {
                stepNext()
            }

            3, 4, 5 -> {
                stepNext()
            }
        }
    }


    /**
     * 预览并编辑
     */
    private fun previewAndEdit() {
        // 如果模板还未加载，直接弹窗提示好了
        if (mViewModel.mIsTemplateInstall == false) {
            // Until the template is installed, neither editor can open: a failed download shows
            // the error dialog, otherwise the prepare dialog shows progress.
            if (mViewModel.mIsTemplateInstallError) {
                showTemplateInstallErrorDialog()
            } else {
                showSourcePrepareDialog()
            }
            return
        }
        // prepareClip runs first: it also swaps draft files into the timeline and makes it
        // current, which the simple editor branch reads. checkFinished then refreshes mIsFinished
        // for the calls below.
        val clipList = prepareClip()
        checkFinished()
        val mList: MutableList<String> = mutableListOf()
        // One cover per case storyboard: its video_cover, or, when that is empty, a signed frame
        // of its example video.
        mCaseDetailsBean?.storyboards?.forEach { sb ->
            if (sb.video_cover.isNullOrEmpty()) {
                mList.add(sb.effectExampleVideoUrl.getOssVideoFrame().convertAuthVideoUrl())
            } else {
                mList.add(sb.video_cover)
            }
        }

        // The simple editor needs the engine's current timeline; setCilpSort gets that timeline
        // and whether a tail is set.
        if (AftTimeLineUtil.simpleEditorIsEnable && EditorEngine.getInstance().currentTimeline != null) {
            mViewModel.setCilpSort(
                EditorEngine.getInstance().currentTimeline,
                !tailPath.isNullOrEmpty()
            )
            SimpleOptions.getInstance().timeline = EditorEngine.getInstance().currentTimeline
            var weakRefrence = WeakReference<Activity>(this)
            DeepEditService.setGlobalEnvForSDK()
            // The text cache folder defaults to filesDir/cacheText the first time and is kept in
            // AppInfo.
            if (AppInfo.cachePathText.isNullOrEmpty()) {
                val path = "${filesDir.absolutePath}/cacheText"
                AppInfo.cachePathText = File(path).absolutePath
            }
            // The listener sends a finished simple edit to compileSuccess(true).
            SimpleOptions.getInstance().deepEditLister = PreviewAndEditDeepEditLister()
            SimpleOptions.getInstance().setPath(AppInfo.cachePathText)
            SimpleOptions.getInstance().jumpToSimpleEditor(
                weakRefrence,
                mCaseDetailsBean?.effectUuid ?: "",
                mCaseDetailsBean?.id ?: "",
                clipList,
                ArrayList(mList),
                mIsFinished,
                mViewModel.caseCover ?: "",
                tailPath
            )

        } else {

            // Without the simple editor, the clips go to the plain preview page.
            CasePreviewActivity.launch(
                this,
                clipList,
                mCaseDetailsBean?.effectUuid,
                mCaseDetailsBean?.id,
                mIsFinished
            )
        }
    }

    /**
     * 解锁分镜
     */
    private fun showUnlockStoryboardDialog() {
        // touOutSize false keeps the dialog open on outside touches; confirming unlocks the
        // selected storyboard.
        val dialog = CommonDialog.Builder(this).apply {
            touOutSize = false
            dialogContext = "确认是否解锁分镜，若解锁分镜可更换原片段内容，并支持保存三段草稿，其中的【默认】是原片段"
            cancelBtnText = "取消"
            sureBtnText = "确定"
            sureBtnClickListener = {
                unlockStoryboard()
                AftTrackUtil.track("czmk_dpmb_jsfj_unlock", HashMap())
            }
        }.build()
        dialog.show()
    }

    /**
     * 执行解锁分镜的操作
     */
    private fun unlockStoryboard() {
        // Unlocking sets storyboardUnlockState to 1, which prepareClip, indexStoryboard and
        // updateCacheRv read as "can be replaced". The bar goes to state 6, the top switcher to
        // the own-recording tab, and recording starts at once.
        val position = mAdapter.getSelectedPosition()
        if (position == -1) return
        val sbd = mAdapter.getItem(position)
        sbd.storyboardUnlockState = 1
        mAdapter.notifyItemChanged(position)
        switchBottomNav(6)
        mBinding.llTopSwitcher.visibility = View.VISIBLE
        switchTopSwitcher(2)
        startRecord()
    }

    /**
     * 重新配音
     */
    private fun voiceAgain() {
        // Gathers what the dubbing page needs: the selected draft, its trim points and speed,
        // stored audio clips, the original recording and the shot's span in the sample.
        val position = mAdapter.getSelectedPosition()
        if (position == -1) return
        AftTrackUtil.track("czmk_dpmb_cly_click", HashMap())
        var demoPlayUrl = mViewModel.mVideoMap[mViewModel.mSampleUUID]
        //视频路径
        var draftPath: String? = ""
        var trimInKey = ""
        var trimOutKey = ""
        var speedKey = ""
        val caseStoryboardBeans = mAdapter.getItem(position)
        caseStoryboardBeans.draftList?.let {
            for (draftBean in it) {
                if (draftBean.isSelected) {
                    draftPath = draftBean.cachePath
                    // Keys use the storyboard id and the file name with its leading slash: id a1
                    // and path /x/y/v.mp4 give a1_/v.mp4_trimIn, a1_/v.mp4_trimOut and
                    // a1_/v.mp4_speed.
                    if (!draftPath.isNullOrEmpty() && draftPath.contains("/")) {
                        var cacheName = draftPath.substring(draftPath.lastIndexOf("/"))
                        trimInKey = caseStoryboardBeans.id + "_" + cacheName + "_trimIn"
                        trimOutKey = caseStoryboardBeans.id + "_" + cacheName + "_trimOut"
                        speedKey = caseStoryboardBeans.id + "_" + cacheName + "_speed"
                    }
                }
            }
        }
        var startTime = -1L
        var endTime = -1L
        var audioClipInfoList: MutableList<AudioClipInfo>? = null
        MMKV.defaultMMKV()?.apply {
            startTime = decodeLong(trimInKey)
            endTime = decodeLong(trimOutKey)
            // The audio clip JSON was written under the voice cache key when a dub result came
            // back (request 136) and is parsed back into a list here.
            val audioClipInfoListJson = decodeString(getVoiceCacheKey());
            if (!audioClipInfoListJson.isNullOrEmpty()) {
                val gson = Gson()
                val audioClipInfoArr =
                    gson.fromJson(audioClipInfoListJson, Array<AudioClipInfo>::class.java)
                audioClipInfoList = audioClipInfoArr.toMutableList()
            }
        }
        //原片路径
        val oDraftPath = getOriginalCache()

        //原片速度
        val speed = MMKV.defaultMMKV()?.decodeDouble(speedKey, 1.0) ?: 1.0
        val oDraftPathSafe = oDraftPath ?: ""
        val cutVideoInfoBean = CutVideoInfoBean(
            draftPath ?: "", startTime, endTime,
            "", oDraftPathSafe, speed, 0
        )
        // The shot's span in the sample, divided by 1000.
        var timeLineDemoStartTime = caseStoryboardBeans.begin_time / 1000
        var timeLineDemoEndTime = caseStoryboardBeans.outponit / 1000

        // The trimmed source length divided by the speed ratio equals the shot's span: trimIn 0
        // and trimOut 6 000 000 with a span of 3 000 000 give speed 2, so 6 000 000 / 2 / 1000 =
        // 3000. Without trim points the speed is 1.0 and the result is 0.
        var demoDuration = ((caseStoryboardBeans.trimOut ?: 0L) - (caseStoryboardBeans.trimIn
            ?: 0L)) / caseStoryboardBeans.getOriginSpeed()
        demoDuration = demoDuration.div(1000)
        var audioReplaceParams = AudioReplaceParams(
            cutVideoInfoBean, demoDuration.toLong(),
            demoPlayUrl, timeLineDemoStartTime,
            timeLineDemoEndTime, audioClipInfoList
        )
        AudioReplaceActivity.launch(this, audioReplaceParams)

    }

    /**
     * 重新编辑
     */
    fun toReedit() {
        // Reopens the cut page for the selected draft, starting from the original recording rather
        // than the already cut file, with its earlier trim points and any re-dub.
        AftTrackUtil.track("czmk_dpmb_bj_click", HashMap())
        val position = mAdapter.getSelectedPosition()
        if (position == -1) return

        //视频路径
        var draftPath: String? = ""
        var trimInKey = ""
        var trimOutKey = ""
        var chongPeiYinKey = ""
        val caseStoryboardBeans = mAdapter.getItem(position)
        caseStoryboardBeans.draftList?.let {
            for ((index, draftBean) in it.withIndex()) {
                if (draftBean.isSelected) {
                    draftPath = draftBean.cachePath
                    if (!draftPath.isNullOrEmpty() && draftPath.contains("/")) {
                        var cacheName = draftPath.substring(draftPath.lastIndexOf("/"))
                        trimInKey = caseStoryboardBeans.id + "_" + cacheName + "_trimIn"
                        trimOutKey = caseStoryboardBeans.id + "_" + cacheName + "_trimOut"
                        // The re-dub key uses the draft's index, not its file name:
                        // video_ChongPeiYin_<id>_<index>, the same form saveChongPeiYinData writes
                        // with the draft list's selected index.
                        chongPeiYinKey = "video_ChongPeiYin" + "_${
                            caseStoryboardBeans.id
                        }" + "_${index}"
                    }
                }
            }
        }
        val timeline = mViewModel.timeline
        val trackIndex = caseStoryboardBeans.track_index
        // Same rule as in the cloud material handler: timeline trim duration / 1000, or duration ×
        // 1000 when that is 0.
        val demoDuration = mViewModel.getTrimDuration(timeline, trackIndex ?: 0, caseStoryboardBeans.begin_time)/1000
        var duration = demoDuration
        if (duration == 0L) {
            duration = ((caseStoryboardBeans.duration ?: 0.0) * 1000).toLong()
        }
        var startTime = -1L
        var endTime = -1L
        MMKV.defaultMMKV()?.apply {
            startTime = decodeLong(trimInKey)
            endTime = decodeLong(trimOutKey)
        }
        Log.e("CutVideoInfoBean", "trimIn：$startTime")
        //示例视频地址
        val sampleUrl = caseStoryboardBeans.sampleUrl
        val offsetHour = DateUtil.offsetHour(Date(), 1)
        val sampleSampleAuthVideoUrl = VideoUrlUtils.convertAuthVideoUrl(sampleUrl, offsetHour)
        // A missing draft file stops here with a toast before the cut page opens.
        if (!File(draftPath).exists()) {
            mViewModel.showToast.value = "草稿文件不存在"
            return
        }
        //原片路径
        val oDraftPath = getOriginalCache()

        //起始时间
        val demoStartTime = caseStoryboardBeans.trimIn?.div(1000)
            ?: (caseStoryboardBeans.begin_time / 1000)
        val voiceCacheKey = getVoiceCacheKey()
        val audioClipInfoListSafe = MMKV.defaultMMKV()?.decodeString(voiceCacheKey);
        var audioReplacePathSafe: String? = MMKV.defaultMMKV()?.decodeString(chongPeiYinKey)
        //未重新配音时，有音频片段信息就传递草稿视频地址
        if (audioReplacePathSafe.isNullOrEmpty()) {
            audioReplacePathSafe = if (audioClipInfoListSafe.isNullOrEmpty()) {
                null
            } else {
                draftPath
            }
        }
        // The coarse-cut key of the selected draft, under which saveCachePath stored the cut
        // parameters.
        val videoCutCacheKey = getVideoCutCacheKey()
        logI("toReedit->$videoCutCacheKey")
        VideoCutNewActivity.launch(
            this, oDraftPath,
            sampleSampleAuthVideoUrl,
            duration, false,
            caseStoryboardBeans.cover,
            startTime, endTime, true, demoStartTime,
            videoCutCacheKey, //裁剪时生成的缓存音频的路径
            audioReplacePathSafe,
            originSpeed = caseStoryboardBeans.getOriginSpeed()
        )
    }

    /**
     * Ratio of the trimmed source length to the shot's span on the timeline. trimIn 0, trimOut 6
     * 000 000, begin_time 1 000 000 and outponit 4 000 000 give 6 000 000 / 3 000 000 = 2.0. A
     * null trim point, or a ratio that is zero or negative, gives 1.0.
     */
    fun CaseStoryboardBean.getOriginSpeed(): Double {
        val trimOut = this.trimOut
        val trimIn = this.trimIn
        if (trimOut == null || trimIn == null) {
            return 1.0
        }
        val duration: Double = (trimOut - trimIn).toDouble()
        val duration1: Double = (outponit - begin_time)
            .toDouble()
        val timeLineSpeed = duration / duration1
        return if (timeLineSpeed > 0) {
            timeLineSpeed
        } else {
            1.0
        }
    }

    /**
     * 模板安装异常
     */
    private fun showTemplateInstallErrorDialog() {
        // Shown when taskFail has set mIsTemplateInstallError.
        CommonDialog.Builder(this).apply {
            dialogContext = "模板加载异常"
            cancelBtnText = ""
            sureBtnText = "知道了"
        }.build().show()
    }


    //编辑完成按钮
    private fun stepNext() {

        // When every shot has a draft, the button leads to preview and edit. Otherwise it looks
        // from index 1 for the first shot that is neither hard-locked (1) nor still locked (2 with
        // unlock state 0) and has no draft; with none found it goes back to index 0. For [sample,
        // done, locked, empty] it picks 3.
        if (mIsFinished) {
            previewAndEdit()
        } else {
            // 跳到第一个可拍摄且没有草稿的分镜，没有则回到样片
            val data = mAdapter.data
            var nextIndex = 0
            for (index in 1 until data.size) {
                val storyboard = data[index]
                if (storyboard.is_locked == 1) {
                    continue
                }
                if (storyboard.is_locked == 2 && storyboard.storyboardUnlockState == 0) {
                    continue
                }
                if (storyboard.draftList.isNullOrEmpty()) {
                    nextIndex = index
                    break
                }
            }


            // isNextStoryboard true makes indexStoryboard skip locked shots as well.
            indexStoryboard(nextIndex, true)
        }
    }

    /**
     * Shifts the tap times left by one and writes now into the last slot, so mHits[0] holds the
     * fourth-last tap. If that tap is within DURATION of now, four taps came within one second;
     * the array is then cleared so that a fifth tap does not trigger again.
     */
    private fun continuousClick(count: Int, time: Long) {
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续点击
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
            mHits = LongArray(COUNTS) //重新初始化数组
            showSaveDialog()
        }
    }

    /**
     * touOutSize false keeps the dialog open on outside taps.
     */
    private fun showSaveDialog() {
        val builder = CommonDialog.Builder(this)
        builder.apply {
            touOutSize = false
            dialogContext = "是否保存当前分镜的草稿到相册"
            cancelBtnText = "取消"
            sureBtnText = "确定"
            sureBtnClickListener = {
                saveGallery()
            }
        }.build().show()

    }

    /**
     *  保存草稿到相册
     */


    private fun saveGallery() {
        // Copies the selected shot's drafts to the storyboard save folder and asks the media
        // scanner to index each copy. Index 0 is the sample and has nothing to save.
        val selectedPosition = mAdapter.getSelectedPosition()
        if (selectedPosition == 0) {
            mViewModel.showToast.value = "当前选中项是样片"
            return
        }
        val item = mAdapter.getItem(selectedPosition)
        if (item.draftList.isNullOrEmpty()) {
            mViewModel.showToast.value = "当前选中项没有草稿"
            return
        }
        item.draftList!!.forEachIndexed { index, it ->
            val path = it.cachePath
            // The suffix keeps the dot, so v.mp4 gives .mp4. Names follow
            // templateId_storyboard<position>_<uuid><suffix>.
            val indexOf = path.lastIndexOf(".")
            val suffix = path.substring(indexOf)

            val videoSavePath = PathUtils.getStoryboardSavePath(
                PathUtils.getVideoSaveName(
                    mViewModel.templateId + "_storyboard" + selectedPosition
                            + "_" + mViewModel.createUUID(), suffix
                )
            )
            // The first failed copy stops with a toast; copies made before it stay in place.
            try {
                copySdcardFile(path, videoSavePath)
            } catch (ex: Exception) {
                mViewModel.showToast.value = "保存相册失败"
                return
            }
            com.galrarel.meishe.base.utils.FileUtils.notifySystemToScan(videoSavePath);
        }
        mViewModel.showToast.value = "保存相册成功"
    }

    /**
     * Copies in 1 KB blocks until read returns no bytes. A failure is logged and rethrown so
     * saveGallery can report it; each stream is closed in its own try, so a failing close does not
     * skip the other.
     */
    private fun copySdcardFile(fromFile: String, toFile: String) {
        var fosfrom: InputStream? = null
        var fosto: OutputStream? = null
        try {
            fosfrom = FileInputStream(fromFile)
            fosto = FileOutputStream(toFile)
            val bt = ByteArray(1024)
            var c: Int
            while (fosfrom.read(bt).also { c = it } > 0) {
                fosto.write(bt, 0, c)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw ex
        } finally {
            try {
                fosfrom?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fosto?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * The count "3" is appended as its own span with a click handler that does nothing; confirming
     * checks permissions and records again.
     */
    internal fun showReshotTipDialog() {
        val dialogText = SpannableStringBuilder()
        val text = "确认重新拍摄该分镜？\n拍摄视频将保存草稿，最多保存 "
        val text_ = "3"
        val text__ = " 段"
        var start = 0
        dialogText.append(text)
        start = dialogText.length
        dialogText.append(text_)
        dialogText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }, start, start + text_.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        dialogText.append(text__)
        CommonDialog.Builder(this).apply {
            setTitle("提示")
            cancelBtnText = "取消"
            sureBtnText = "确认重拍"
            dialogContext = dialogText
            cancelBtnClickListener = { }
            sureBtnClickListener = {
                permissionCheckRecord()
            }
        }.build().show()
    }
    /**
     * Starts compositing: a new UUID, the case marked as a successful draft, the case's old zip
     * deleted, tracking events sent, chosen cloud materials reported, then
     * VideoCompositingActivity launched with the cover, unlock flag and material list. The
     * last-used tail is recorded before the launch.
     */
    internal fun compileSuccess(isDeepEdit: Boolean = false) {
        mViewModel.mUUID = PathUtils.getUUID()
        PropertiesUtil.saveValues("successCaseDraft", hashMapOf<String, String>().apply {
            this[mViewModel.moduleId] = "success"
        })
        // The case's earlier zip under AppInfo.zipPath is removed so compositing starts without
        // it.
        val zipName = AppInfo.zipPath + "/" + mViewModel.moduleId + ".zip"
        val file = File(zipName)
        if (file.exists()) {
            file.delete()
        }
        // isUnlockAndReplaceStoryboard is set by prepareClip when an unlocked storyboard has
        // drafts.
        if (mViewModel.isUnlockAndReplaceStoryboard) {
            AftTrackUtil.track("czmk_dpmb_jsfj_production", hashMapOf())
        }
        AftTrackUtil.track("Case_Production", hashMapOf<String, Any>().apply {
            this["caseID"] = mViewModel.moduleId
            this["caseName"] = mCaseDetailsBean?.guideshootName ?: ""
            this["source"] = AftTrackUtil.convertFrom(mFrom)
        });
        //友盟
        val commonTrackMap = TrackUtil.getCommonTrackMap()
        commonTrackMap["um_key_ShootingfollowingID"] = mViewModel.moduleId
        commonTrackMap["um_key_ShootingfollowingName"] = mCaseDetailsBean?.guideshootName ?: ""
        TrackUtil.umTrack(this, "UM_Event_ShootingfollowingProduction", commonTrackMap);

        val storyboardMaterialList = reportVideo()
        val data = MyVideo.PublishData(
            publishData?.product_name,
            publishData?.sort.toString(),
            publishData?.form.toString(),
            publishData?.storyboard_count,
            publishData?.product_type,
            mViewModel.moduleId,
        )
        val fromExams = intent.getIntExtra("FROM_EXAMS", 0)
        val activityId = intent.getStringExtra("ACTIVITY_ID")
        val coverImagePath = mCaseDetailsBean?.cover
        mViewModel.markLastUseTail(tailPath)
        VideoCompositingActivity.launch(
            this,
            data,
            mViewModel.coverPath,
            mViewModel.mUUID,
            0, mFrom,
            activityId,
            fromExams,
            mViewModel.fingerprintId,
            coverImagePath,
            1,
            isDeepEdit,
            mViewModel.isUnlockAndReplaceStoryboard,
            storyboardMaterialList,
            mViewModel.coverPath,
            null, mViewModel.moduleId
        )
        // Compile settings are cleared once compositing has been handed its data.
        EditorController.getInstance().clearCompileConfigurations()
    }


    /** The simple editor's hand-back: a saved edit goes on to compositing as a deep edit. */
    inner class PreviewAndEditDeepEditLister : SimpleOptions.DeepEditLister {
        override fun onBackPressHandler() {}

        override fun onAfterHandle(itemId: String?, innerId: String?) {}

        override fun onTemplateHandle(activityReference: WeakReference<Activity>?) {
            compileSuccess(true)
        }

        override fun onRenameCallback(name: String?, renameCallback: IRenameCallback?) {
            renameCallback?.onSuccess()
        }
    }

    /**
     * For every storyboard, reads the cloud material id stored for the index of its selected
     * draft. Storyboards with an id are collected, sent to the server with the case id and
     * platform, and returned for compositing.
     */
    private fun reportVideo(): ArrayList<StoryboardMaterialCorBean> {
        val storyboardMaterialList = arrayListOf<StoryboardMaterialCorBean>()
        mAdapter.data.forEach { storyboard ->
            var materialId: String? = null
            storyboard.draftList?.forEachIndexed { index, it ->
                if (it.isSelected) {
                    storyboard.id?.let { it1 ->
                        materialId = getCloudMaterialId(it1, index)
                    }
                }
            }
            if (!materialId.isNullOrEmpty()) {
                val bean = StoryboardMaterialCorBean(storyboard.id, materialId, "1")
                storyboardMaterialList.add(bean)
            }
        }
        val reportVideoRequestBean = ReportVideoRequestBean(
            "5.6.4",
            mCaseDetailsBean?.id,
            "Android",
            AftTrackUtil.convertFrom(mFrom),
            "1",
            storyboardMaterialList
        )
        mViewModel.reportVideo(reportVideoRequestBean)
        return storyboardMaterialList
    }


    //生成视频检查
    private fun showCompileTipDialog() {
        // Before compositing the template must be installed; the same error or prepare dialog as
        // in previewAndEdit covers the other case.
        if (!mViewModel.mIsTemplateInstall) {
            if (mViewModel.mIsTemplateInstallError) {
                showTemplateInstallErrorDialog()
            } else {
                showSourcePrepareDialog()
            }
            return
        }

        // The dialog is built once, kept in compileTipDialog and shown again on later calls;
        // confirming opens the cover page.
        if (compileTipDialog != null) {
            compileTipDialog!!.show()
        } else {
            CommonDialog.Builder(this).apply {
                dialogContext = "生成视频前，请制作一张封面"
                cancelBtnText = "取消"
                sureBtnText = "确定"
                cancelBtnClickListener = { }
                sureBtnClickListener = {
                    toMakeVideoCoverPage()
                }
            }.build().also { compileTipDialog = it }.show()
        }
    }

    private fun showSourcePrepareDialog() {
        if (caseSourcePrepareDialog == null) {
            caseSourcePrepareDialog = CaseSourcePrepareDialog(this)
        }
        caseSourcePrepareDialog?.show()
    }

    /**
     * When TemplateDownloadUtil reports the download finished, the prepare dialog closes and its
     * download state is reset to 0.
     */
    private fun checkTemplateStatus() {
        if (TemplateDownloadUtil.checkFinished()) {
            if (caseSourcePrepareDialog?.isShowing == true) {
                mViewModel.mIsTemplateInstall
            }
            caseSourcePrepareDialog?.dismiss()
            caseSourcePrepareDialog?.downloadState(0)
        }
    }

    private fun toMakeVideoCoverPage() {
        // Only template cases (IS_TEMPLATE) open the cover page, with the clips from prepareClip.
        if (isTemplate) {
            val templateClipList = prepareClip()
            makeCover(templateClipList)
        }
    }

    private fun makeCover(templateClipList: ArrayList<TemplateClip>) {

        Log.i("TAG", "makeCover: mCaseDetailsBean?.id:" + mCaseDetailsBean?.id)
        Log.i("TAG", "makeCover: mCaseDetailsBean?.private_effect_uuid:" + mCaseDetailsBean?.effectUuid)

        val map = HashMap<Pair<Int, Long>, Int>()

        mViewModel.viewModelScope.launch {
        }

        //记录所有片段信息，填充至map
        mViewModel.mListSimpleBeans.forEach { item ->
            map[Pair(item.track_index, item.inPoint)] = item.sort
        }

        // Request code 30 brings back cover_path; onActivityResult then rebuilds the timeline, and
        // createTimeLineStatus leads on to compileSuccess.
        CommonAutoServiceLoader.getRoute()?.apply {
            toVideoCoverEditActivity(
                this@CaseEditActivity,
                templateClipList,
                mCaseDetailsBean?.effectUuid ?: "",
                mCaseDetailsBean?.id ?: "",
                map,
                30
            )
        }
    }

    /**
     * 作品数据转换
     */
    private fun prepareClip(): ArrayList<TemplateClip> {
        // Builds one clip per usable shot, from index 1. Skipped: hard-locked shots (1),
        // still-locked shots (2 with unlock state 0), shots without drafts, and unlocked shots
        // whose selected draft is the default, which keep the template's own clip. A shot whose
        // drafts contain no selected one gets the nobackground placeholder.
        val templateClipList = ArrayList<TemplateClip>()
        val size = mAdapter.itemCount
        var i = 1
        while (i < size) {
            val item = mAdapter.getItem(i)
            if (item.is_locked == null || item.is_locked != 1) {
                var draftPath = "assets:/nobackground.png"
                var trimInKey = ""
                var trimOutKey = ""
                var isDefault = false
                if (item.is_locked == null || item.is_locked != 2 || item.storyboardUnlockState != 0) {
                    if (item.is_locked != null && item.is_locked == 2) {
                        // An unlocked shot with at least one draft marks the case as changed by
                        // unlocking, which compileSuccess tracks and passes on.
                        if ((item.draftList?.size ?: 0) >= 1)
                            mViewModel.isUnlockAndReplaceStoryboard =
                                true
                    }
                    if (!item.draftList.isNullOrEmpty()) {
                        item.draftList?.forEach {
                            if (it.isSelected) {
                                if (item.is_locked == null || item.is_locked != 2 || !it.isDefault) {
                                    draftPath = it.cachePath
                                    Log.e("prepareClip", "draftPath->$draftPath")
                                    if (!draftPath.isNullOrEmpty() && draftPath.contains("/") && draftPath != "assets:/nobackground.png") {
                                        val substring =
                                            draftPath.substring(draftPath.lastIndexOf("/"))
                                        trimInKey = "${item.id}_${substring}_trimIn"
                                        trimOutKey = "${item.id}_${substring}_trimOut"
                                    }
                                } else {
                                    isDefault = true
                                }
                            }
                        }
                        if (!isDefault) {
                            Log.e(
                                "moveTrimPoint",
                                "prepareClip.begin_time->" + item.begin_time
                            )

                            // The clip lasts outponit minus begin_time and starts at begin_time on
                            // track_index (1 if null): begin 2 000 000 and outponit 5 000 000 give
                            // 3 000 000.
                            val templateClip =
                                TemplateClip().setDuration(item.outponit - item.begin_time)
                                    .setInPoint(item.begin_time).setNeedReverse(false)
                                    .setTrackIndex(item.track_index ?: 1)
                                    .setType(item.storyboard_type ?: 0).setHasGroup(false)
                                    .setGroupIndex(-1)
                                    .setFootageId(item.footage_id).setFilePath(draftPath)
                            templateClip.reversePath = draftPath
                            templateClip.tag = item.id
                            // Also writes the draft path into the matching clip of the view
                            // model's timeline.
                            replaceClipPath(templateClip, trimInKey, trimOutKey)
                            templateClipList.add(templateClip)

                            // Adds clips for hidden storyboards that share this one's fill tag.
                            replaceStoryboard(item, draftPath, templateClipList)
                        }
                    }
                }
            }
            i += 1
        }
        // The patched timeline becomes the engine's current one, which previewAndEdit reads.
        EditorEngine.getInstance().setCurrentTimeline(mViewModel.timeline)
        return templateClipList
    }

    private fun replaceStoryboard(
        item: CaseStoryboardBean,
        draftPath: String,
        templateClipList: ArrayList<TemplateClip>
    ) {
        // Every case storyboard with the same storyboard_fill_tag and storyboard_fill_show 0 gets
        // a clip built from its own times but with this shot's draft path, so one recording fills
        // those slots too.
        mCaseDetailsBean?.storyboards?.forEach {
            if (item.storyboard_fill_tag == it.storyboard_fill_tag) {
                if (it.storyboard_fill_show != null && it.storyboard_fill_show == 0) {
                    val templateClip =
                        TemplateClip().setDuration(it.outponit!! - it.begin_time!!)
                            .setInPoint(it.begin_time!!).setNeedReverse(false)
                            .setTrackIndex(it.track_index ?: 1)
                            .setType(it.storyboard_type ?: 0).setHasGroup(false)
                            .setGroupIndex(-1)
                            .setFootageId(it.footage_id).setFilePath(draftPath)
                    templateClip.reversePath = draftPath
                    templateClip.tag = it.id
                    replaceClipPath(templateClip, null, null)
                    templateClipList.add(templateClip)
                }
            }
        }
    }

    private fun replaceClipPath(
        templateClip: TemplateClip?,
        trimInKey: String?,
        trimOutKey: String?
    ) {
        // Scans the clips on the clip's track from index 0 and changes the file of the first one
        // whose in point equals the clip's in point. A missing track, zero clips or no match leave
        // the timeline as it is.
        templateClip?.run {
            mViewModel.timeline?.getVideoTrackByIndex(trackIndex)
                ?.apply {
                    var i = 0
                    val clipCount = clipCount
                    if (clipCount > 0) {
                        do {
                            val videoClip = getClipByIndex(i)
                            if (videoClip.getInPoint() == inPoint) {
                                videoClip.changeFilePath(filePath)
                                break;
                            }
                            i++
                        } while (i < clipCount);
                    }
                }
        }

    }


    fun indexStoryboard(
        position: Int,
        isNextStoryboard: Boolean,
        isTopSwitch: Boolean = false
    ) {
        val item = mAdapter.getItem(position)
        // When stepping forward, a hard-locked or still-locked shot is skipped by recursing to the
        // next position; the last position is shown even if locked.
        if (isNextStoryboard) {
            if ((item.is_locked != null && item.is_locked == 1)
                || (item.is_locked != null && item.is_locked == 2 && item.storyboardUnlockState == 0)
            ) {
                if (position < mAdapter.itemCount - 1) {
                    indexStoryboard(position + 1, isNextStoryboard)
                    return
                }
            }
        }
        var beginTime = 0L
        var endTime = 0L

        var isPlayMine = false

        // Resets the draft list, empty image and tip before the new selection decides what to
        // show.
        mBinding.apply {
            rvCache.visibility = View.GONE
            ivCacheEmptyImg.visibility = View.GONE
            vodPlayer.visibility = View.VISIBLE
            tvStoryboardTip.visibility = View.GONE

            mAdapter.setSelect(position)
            centerLayoutManager?.smoothScrollToPosition(rvStoryboard, RecyclerView.State(), position)

            switchBottomBtn(0)
            // For a shot (position > 0) the top switcher appears, on the teaching tab if the shot
            // has a teaching URL.
            if (position > 0) {
                llTopSwitcher.visibility = View.VISIBLE
                if (!item.teachUrl.isNullOrEmpty()) {
                    switchTopSwitcher(1)
                } else {
                    switchTopSwitcher(0)
                }
                // A top-bar switch plays the sample span when there is no teaching video, else the
                // teaching video.
                if (isTopSwitch) {
                    if (item.teachUrl.isNullOrEmpty()) {
                        beginTime = item.begin_time
                        endTime = item.outponit
                        switchTopSwitcher(0)
                        vodPlayer.play(mViewModel.mSampleUUID)
                    } else {
                        switchBottomBtn(1)
                        switchTopSwitcher(1)
                        vodPlayer.play(item.teachUUID)
                    }
                } else {
                    // A shot without drafts plays its span of the sample. If it has a teaching
                    // video, the end of the sample clicks the teaching button while that button is
                    // visible.
                    if (item.draftList.isNullOrEmpty()) {
                        if (item.teachUrl.isNullOrEmpty()) {
                            beginTime = item.begin_time
                            endTime = item.outponit
                            switchTopSwitcher(0)
                            vodPlayer.play(mViewModel.mSampleUUID)
                        } else {
                            switchBottomBtn(0)
                            switchTopSwitcher(0)
                            vodPlayer.play(mViewModel.mSampleUUID)
                            vodPlayer.getPlayer()?.setOnCompletionListener {
                                if (llTeach.visibility == View.VISIBLE) {
                                    llTeach.performClick()
                                }
                            }
                        }
                    } else {
                        // A shot with drafts shows the own-recording tab; playMine runs at the end
                        // instead of a seek.
                        switchTopSwitcher(2)
                        switchBottomBtn(2)
                        isPlayMine = true
                    }
                }
                // Bar state: 3 when mIsFinished, 1 without drafts, 4 for the last shot with
                // drafts, 2 otherwise. A storyboard with is_locked 2 then overrides this: 5 while
                // still locked, 6 or the draft states once unlocked.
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
                if (item.is_locked != null && item.is_locked == 2) {
                    tvStoryboardTip.visibility = View.GONE
                    if (item.storyboardUnlockState == 0) {
                        llTopSwitcher.visibility = View.GONE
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
                updateCacheRv()
                vodPlayer.isShowControlLayout(false)
            } else {
                // The sample page shows the player controls and refreshes the finished and preview
                // checks before choosing bar state 3 or 0.
                vodPlayer.isShowControlLayout(true)
                llTopSwitcher.visibility = View.GONE
                checkFinished()
                checkPreview()
                if (mIsFinished) {
                    switchBottomNav(3)
                } else {
                    switchBottomNav(0)
                }
                if (item.teachUrl.isNullOrEmpty()) {
                    vodPlayer.play(mViewModel.mSampleUUID)
                } else {
                    vodPlayer.play(item.teachUUID)
                }
            }
            // beginTime and endTime stay 0 unless the sample span was chosen above.
            if (!isPlayMine) {
                vodPlayer.seekTo(beginTime, endTime)
            } else {
                playMine()
            }
        }
    }

    /**
     * Rebuilds the draft list for the selected shot. An unlocked shot gets a default entry for the
     * sample at the front if it lacks one, and its selection is reset from cacheSelectIndex. A
     * single entry becomes the adapter's current item.
     */
    private fun updateCacheRv() {
        val index = mAdapter.getSelectedPosition()
        val item = mAdapter.getItem(index)
        val list: MutableList<CaseCacheVideoBean>? = item.draftList

        //已解锁的分镜：确保列表中含有默认的样片
        if (item.is_locked != null && item.is_locked == 2 && item.storyboardUnlockState == 1) {
            var isContainDef = false
            list?.forEach {
                if (it.uuid == mViewModel.mSampleUUID && it.isDefault) {
                    isContainDef = true
                }
            }
            if (!isContainDef) {
                val caseCacheVideoBean = CaseCacheVideoBean(
                    mViewModel.mSampleUUID ?: "",
                    item.cover ?: ""
                )
                caseCacheVideoBean.isDefault = true
                caseCacheVideoBean.isSelected = false
                list?.add(0, caseCacheVideoBean)
            }
            val selectIndex = item.cacheSelectIndex
            list?.forEachIndexed { index, it ->
                it.isSelected = index == selectIndex
            }
        }
        if (!list.isNullOrEmpty()) {
            if (list.size == 1) {
                mCacheAdapter.setCurrentItem(list[0])
            }
        }
        mCacheAdapter.setNewInstance(list)
    }

    /**
     * Counts only shots whose is_locked is neither 1 nor 2 (null counts); one of them without
     * drafts makes the result false, while lockable shots do not count either way. For [sample,
     * done, locked 2, empty] the result is false because of index 3.
     */
    private fun checkFinished() {
        mIsFinished = true
        val size = mAdapter.itemCount
        var i = 1
        while (i < size) {
            val item = mAdapter.getItem(i)
            if (item.is_locked == null || item.is_locked != 1) {
                if (item.is_locked == null || item.is_locked != 2) {
                    Log.e("xx", "$i::item.draftList==" + item.draftList)
                    if (item.draftList.isNullOrEmpty()) {
                        mIsFinished = false
                    }
                }
            }
            i += 1
        }
    }

    /**
     * The text reads current/max, e.g. 2/5.
     */
    private fun refreshProgress() {
        mBinding.progressBar.max = mMaxProgress
        mBinding.progressBar.progress = mCurrentProgress
        mBinding.tvProgressStr.text = "当前进度${mCurrentProgress}/${mMaxProgress}，完成所有分镜即可合并视频"
    }

    /**
     * Hides every bottom action and shows the right toolbar button, then shows what the state
     * needs; states 2, 3 and 4 with all shots done hide the right button because the main button
     * then reads preview-edit.
     */
    private fun switchBottomNav(state: Int) {
        mCurrentState = state
        mBinding.llShot.visibility = View.GONE
        mBinding.llUpload.visibility = View.GONE
        mBinding.llNext.visibility = View.GONE
        mBinding.llUnlock.visibility = View.GONE
        mBinding.ivRecordIcon.visibility = View.GONE
        mBinding.toolbar.isShowRightBtn(true)
        when (state) {
            0 -> {
                mBinding.llShot.visibility = View.VISIBLE
            }

            1 -> {
                mBinding.llUpload.visibility = View.VISIBLE
                mBinding.llNext.visibility = View.VISIBLE
                mBinding.ivRecordIcon.visibility = View.VISIBLE
                mBinding.ivRecordIcon.setImageResource(R.mipmap.icon_case_shot)
                mBinding.tvNext.text = "拍摄"
            }

            2 -> {
                mBinding.llUpload.visibility = View.VISIBLE
                mBinding.llNext.visibility = View.VISIBLE
                if (mIsFinished) {
                    mBinding.ivRecordIcon.visibility = View.VISIBLE
                    mBinding.ivRecordIcon.setImageResource(R.mipmap.icon_case_finish)
                    mBinding.toolbar.isShowRightBtn(false)
                    mBinding.tvNext.text = "预览编辑"
                } else
                    mBinding.tvNext.text = "下一分镜"
            }

            // On the sample page (position 0) the upload action is hidden.
            3 -> {
                mBinding.llUpload.visibility =
                    if (mAdapter.getSelectedPosition() != 0) View.VISIBLE else View.GONE
                mBinding.llNext.visibility = View.VISIBLE
                mBinding.ivRecordIcon.visibility = View.VISIBLE
                mBinding.ivRecordIcon.setImageResource(R.mipmap.icon_case_finish)
                mBinding.toolbar.isShowRightBtn(false)
                mBinding.tvNext.text = "预览编辑"
            }

            4 -> {
                mBinding.llUpload.visibility = View.VISIBLE
                mBinding.llNext.visibility = View.VISIBLE
                if (mIsFinished) {
                    mBinding.ivRecordIcon.visibility = View.VISIBLE
                    mBinding.ivRecordIcon.setImageResource(R.mipmap.icon_case_finish)
                    mBinding.toolbar.isShowRightBtn(false)
                    mBinding.tvNext.text = "预览编辑"
                } else
                    mBinding.tvNext.text = "下一分镜"
            }

            5 -> {
                mBinding.llUnlock.visibility = View.VISIBLE
            }

            6 -> {
                if (mIsFinished) {
                    //结束拍摄
                    mBinding.tvStoryboardTip.visibility = View.GONE
                    mBinding.llUpload.visibility = View.VISIBLE
                    mBinding.llNext.visibility = View.VISIBLE
                    mBinding.tvNext.text = "拍摄"
                } else {
                    mBinding.llUpload.visibility = View.VISIBLE
                    mBinding.llNext.visibility = View.VISIBLE
                    mBinding.tvNext.text = "拍摄"
                }
            }


        }
    }

    /**
     * 当前分镜为锁定状态（is_locked == 2）且解锁状态为 0 时可解锁
     */
    private fun currentStoryboardCanUnlock(): Boolean {
        val position = mAdapter.getSelectedPosition()
        if (position == RecyclerView.NO_POSITION) return false
        val item = mAdapter.getItem(position)
        val isLocked = item.is_locked
        return isLocked != null && isLocked == 2 &&
                item.storyboardUnlockState == 0
    }

    private fun upload() {
        // Opens the material chooser for the selected shot. The wanted length is its duration ×
        // 1000, or, for template cases, the timeline trim duration / 1000 with the same fallback.
        // Choice 1 opens cloud materials (by rule codes when the shot has them, else through a
        // count query), 2 a study video picker and 3 the material library.
        val position = mAdapter.getSelectedPosition()
        if (position == RecyclerView.NO_POSITION) return
        val item = mAdapter.getItem(position)
        if (item.teachUUID.isNullOrEmpty()) {
            item.sampleUrl
        } else {
            item.teachUrl
        }
        val duration = Ref.LongRef()
        item.duration?.let {
            duration.element = (it * 1000).toLong()
        }
        if (isTemplate) {
            duration.element =
                mViewModel.getTrimDuration(
                    mViewModel.timeline,
                    item.track_index ?: 0,
                    item.begin_time
                ) / 1000
            Log.e("hh", "trimDuration->${duration.element}")
            if (duration.element == 0L)
                duration.element = ((item.duration ?: 0.0) * 1000).toLong()
            Log.e("hh", "duration->${duration.element}")
        }
        val kvMap = HashMap<String, Any>()
        kvMap["caseID"] = mViewModel.moduleId
        kvMap["caseName"] = mCaseDetailsBean?.guideshootName ?: ""
        AftTrackUtil.track("CaseSection_StartShooting", kvMap)
        AftTrackUtil.track("CaseSection_Upload", kvMap)
        isUploading = true
        val chooseDialog1 = ChooseMaterialDialog(this) {
            when (it) {
                1 -> {
                    AftTrackUtil.track("czmk_dpmb_ppyk_click", HashMap<String, Any>().apply {
                        put("caseID", mViewModel.moduleId)
                        put("caseName", mCaseDetailsBean?.guideshootName ?: "")
                    })
                    // Without rule codes, the view model counts materials for the case's series
                    // and principal and the shot's length and calls back UploadChooseCallback.
                    if (item.storyboardRuleCodes.isNullOrEmpty()) {
                        mViewModel.getCount(
                            mViewModel.moduleCarSeriesId,
                            mViewModel.modulePrincipalId,
                            item.durationMs,
                            UploadChooseCallback(this, item)
                        )
                    } else {
                        startActivity(Intent(this, CloudRecommendListActivity::class.java).apply {
                            if (null != item.storyboardRuleCodes) {
                                putStringArrayListExtra(
                                    "storyboardRuleCodes",
                                    item.storyboardRuleCodes
                                )
                                putExtra(
                                    "duration",
                                    item.durationMs
                                )
                                putExtra(
                                    "storagePathPrincipalId",
                                    item.storagePathPrincipalId
                                )
                                putExtra(
                                    "carSeriesName",
                                    item.carSeriesName
                                )
                                putExtra(
                                    "storagePathCarSeriesId",
                                    item.storagePathCarSeriesId
                                )
                                putExtra("caseID", mViewModel.moduleId)
                                putExtra(
                                    "caseName",
                                    mCaseDetailsBean?.guideshootName ?: ""
                                )

                                putExtra("clipID", item.id)
                            }
                        })
                    }
                }

                2 -> {
                    StudyChooseVideoActivity.launch(
                        this@CaseEditActivity,
                        mediaType = 1,
                        duration = duration.element
                    )
                }

                3 -> {
                    MaterialActivity.launch(this, duration.element)
                }
            }
        }
        // The dialog is told whether the user has the /material permission.
        chooseDialog1.show(userHasPermission("/material"))
    }

    /**
     * Request code 0 reruns this method after the user grants storage.
     */
    @AfterPermissionGranted(0)
    fun permissionCheckUpload() {
        //检测是否具有存储权限
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            //如果没有WRITE_EXTERNAL_STORAGE权限，就去申请
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    0,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .setRationale("上传分镜需要获取存储权限")
                    .build()
            )
        } else {
            //有WRITE_EXTERNAL_STORAGE权限，就去上传分镜
            upload()
        }
    }

    /**
     * Request code 2 reruns this method after the user grants recording.
     */
    @AfterPermissionGranted(2)
    fun permissionCheckAudio() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            //相应的授权后处理
            voiceAgain()
        } else {
            //没有权限则去申请
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this, 2,
                    Manifest.permission.RECORD_AUDIO
                ).setRationale("重配音需要获取录音权限")
                    .build()
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions calls the @AfterPermissionGranted method for the request code once
        // everything asked for is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

        // Code 33 is handled apart from EasyPermissions, through the stored recording options:
        // with nothing missing, recording starts; otherwise the first missing permission is named
        // in a toast.
        if (requestCode == 33) {
            cvOptions?.run {
                val permission = checkNoPermission()
                if (permission.isEmpty()) {
                    startToRecord()
                } else {
                    when (permission[0]) {
                        Manifest.permission.CAMERA -> {
                            mViewModel.showToast.value = "请打开相机权限"
                        }

                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                            mViewModel.showToast.value = "请打开读写外部存储权限"
                        }

                        Manifest.permission.RECORD_AUDIO -> {
                            mViewModel.showToast.value = "请打开录音权限"
                        }
                    }

                }
            }
        }
    }

    //开始录制
    private fun startRecord() {
        // Builds the camera options for the selected shot: the length, the sample as guide (signed
        // unless it is an image), the sample's audio from the shot's begin to end point, the
        // source trim points, ids and names. An image sample switches the camera to picture mode.
        mViewModel.apply {
            val index = mAdapter.getSelectedPosition().takeIf { it != -1 } ?: return
            val item = mAdapter.getItem(index)
            val extUrl = item.sampleUrl
            val url = item.sampleUrl
            val trimDuration = getTrimDuration(timeline, item.track_index ?: 0, item.begin_time) / 1000
            Log.e("hh", "trimDuration->$trimDuration")
            // The length is the timeline trim duration / 1000, or (trimOut − trimIn) / 1000 when
            // that is 0.
            val duration = ((item.trimOut ?: 0L) - (item.trimIn ?: 0L)) / 1000
            val getDuration = if (trimDuration == 0L) duration else trimDuration
            Log.e("hh","getDuration->$getDuration")
            AftTrackUtil.track("CaseSection_StartShooting", hashMapOf("caseID" to moduleId, "caseName" to (mCaseDetailsBean?.guideshootName
                ?: "")))
            AftTrackUtil.track("CaseSection_Shooting", hashMapOf("caseID" to moduleId, "caseName" to (mCaseDetailsBean?.guideshootName
                ?: "")))
            var videoUrl = VideoUrlUtils.convertAuthVideoUrl(url, DateUtil.offsetHour(Date(), 1))
            // image samples are passed through without signing
            if (StringUtil.isImageUrl(url)) {
                videoUrl = url ?: ""
            }
            val isImage = StringUtil.isImageUrl(extUrl)
            cvOptions = CVOptions.RecordBuilder(
                this@CaseEditActivity, getDuration,
                videoUrl
            )
                .setTeach(false)
                .setTips(item.storyboard_name)
                .setMusicUrl(mVideoMap.get(mSampleUUID))
                .setMusicUrlUUID(mSampleUUID)
                .setMusicStartTime(item.begin_time!! / 1000)
                .setMusicEndTime(item.outponit!! / 1000)
                .setVideoStartTime((item.trimIn ?: 0) / 1000)
                .setVideoEndTime((item.trimOut ?: 0) / 1000)
                .setModuleId(moduleId)
                .setChipId(item.id)
                .setModuleName(mCaseDetailsBean?.guideshootName ?: "")
            if(mute) {
                this@CaseEditActivity.logI("should mute the videoPlayer")
                cvOptions?.setVideoMute()
            }
            if(isImage) {
                cvOptions?.setCaptureModel(CaptureModel.CAPTURE_MODEL_PIC)
            } else {
                cvOptions?.setCaptureModel(CaptureModel.CAPTURE_MODEL_VIDEO)
            }
            cvOptions?.startToRecord()
        }
    }

    @AfterPermissionGranted(1)
    fun permissionCheckRecord() {
        // All four permissions are needed before recording; request code 1 reruns this method
        // after a grant.
        val perms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(this, *perms)) {
            startRecord()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1, *perms)
                    .setRationale("拍摄分镜需要获取相机、录音、存储权限").build()
            )
        }
    }

    /**
     * Shows the own-recording view for the selected shot. A shot that is not is_locked 2 and has
     * no drafts shows the empty image. The draft list is visible only with more than one draft.
     * The selected draft decides playback: the sample entry plays its span, another video plays
     * its own id from the start, and an entry without uuid shows its image, or the sample span for
     * an unlocked shot's default.
     */
    fun playMine() {
        mViewModel.apply {
            mBinding.rvCache.visibility = View.VISIBLE
            mBinding.vodPlayer.isShowControlLayout(false)
            val index = mAdapter.getSelectedPosition().takeIf { it != -1 } ?: return
            val item = mAdapter.getItem(index)
            if (item.is_locked != 2 && item.draftList.isNullOrEmpty()) {
                mBinding.vodPlayer.pause()
                mBinding.vodPlayer.visibility = View.GONE
                mBinding.ivCacheEmptyImg.visibility = View.VISIBLE
                mBinding.ivCacheEmptyImg.setImageResource(R.mipmap.img_storyboard_cache_empty)
                return
            }
            if (item.draftList.isNullOrEmpty()) {
                mBinding.rvCache.visibility = View.GONE
            } else {
                if (item.draftList!!.size > 1) {
                    mBinding.rvCache.visibility = View.VISIBLE
                } else mBinding.rvCache.visibility = View.GONE
            }

            mBinding.ivCacheEmptyImg.visibility = View.GONE
            mBinding.vodPlayer.visibility = View.VISIBLE
            mCacheAdapter.setNewInstance(null)
            mCacheAdapter.setNewInstance(item.draftList)
            var videoInfo: CaseCacheVideoBean? = null
            var trimIn = ""
            var trimOut = ""
            mCacheAdapter.data.forEach {
                if (it.isSelected) {
                    videoInfo = it
                    var cachePath = videoInfo?.cachePath
                    if (!cachePath.isNullOrEmpty() && cachePath!!.contains("/") && cachePath != "assets:/nobackground.png") {
                        val idx = cachePath.lastIndexOf("/")
                        cachePath = cachePath.substring(idx)
                        trimIn = item.id.toString() + "_" + cachePath + "_trimIn"
                        trimOut = item.id.toString() + "_" + cachePath + "_trimOut"
                    }
                }
            }
            Log.e("hh","playMIne->${videoInfo?.uuid}")
            // Entries without uuid are images, which saveCachePath stores with an empty uuid, or
            // an unlocked shot's default.
            if (videoInfo?.uuid.isNullOrEmpty()) {
                if (item.is_locked == 2 && (videoInfo?.isDefault == true || item.draftList.isNullOrEmpty())) {
                    val start = item.begin_time!!
                    val end = item.outponit!!
                    mBinding.vodPlayer.play(mSampleUUID)
                    mBinding.vodPlayer.seekTo(start, end)
                } else {
                    //没有裁剪内容
                    mBinding.ivCacheEmptyImg.visibility = View.VISIBLE
                    mBinding.vodPlayer.pause()
                    mBinding.vodPlayer.visibility = View.GONE
                    if (videoInfo?.cachePath.isNullOrEmpty()) {
                        mBinding.ivCacheEmptyImg.setImageResource(R.mipmap.img_storyboard_cache_empty)
                    } else {
                        GlideUtils.loadImage(videoInfo?.cachePath, mBinding.ivCacheEmptyImg)
                    }
                }
            } else {
                mBinding.vodPlayer.isShowControlLayout(false)
                val mmkv = MMKV.defaultMMKV()
                if (mmkv != null) {
                    mmkv.decodeLong(trimIn)
                    mmkv.decodeLong(trimOut)
                }
                if (videoInfo?.uuid == mSampleUUID) {
                    val start = item.begin_time!!
                    val end = item.outponit!!
                    mBinding.vodPlayer.play(mSampleUUID)
                    mBinding.vodPlayer.seekTo(start, end)
                } else {
                    mBinding.vodPlayer.play(videoInfo?.uuid)
                    mBinding.vodPlayer.resetStoryboard()
                    mBinding.vodPlayer.start()
                }
            }
        }
    }

    /**
     * Plays the selected storyboard's teaching video from 0.
     */
    private fun playSampleToTeach() {
        mViewModel.apply {
            val index = mAdapter.getSelectedPosition().takeIf { it != -1 } ?: return
            val item = mAdapter.getItem(index)
            mBinding.vodPlayer.play(item.teachUUID)
            mBinding.vodPlayer.seekTo(0, 0)
        }
    }

    /**
     * Plays the sample: for a shot it is limited to the shot's span; for the sample page start and
     * end stay 0.
     */
    private fun playTeachToSample() {
        mViewModel.apply {
            var start = 0L
            var end = 0L
            val index = mAdapter.getSelectedPosition().takeIf { it != -1 } ?: return
            if (index > 0) {
                val item = mAdapter.getItem(index)
                start = item.begin_time!!
                end = item.outponit!!
                mBinding.llTopSwitcher.visibility = View.VISIBLE
                switchTopSwitcher(0)
            }
            mBinding.vodPlayer.play(mSampleUUID)
            mBinding.vodPlayer.seekTo(start, end)
        }
    }

    override fun initData() {
        mViewModel.apply {
            // The template paths must be in the view model before initTemplate; checkTemplateExist
            // may later overwrite them with files found on disk or downloaded.
            mTemplatePath = intent.getStringExtra("TEMPLATE_PATH")
            mTemplateLicPath = intent.getStringExtra("TEMPLATE_LIC_PATH")
            initTemplate()
            isTemplate = intent.getBooleanExtra("IS_TEMPLATE", false)
            publishData = intent.getParcelableExtra("PUBLISH_DATA")
            mFrom = intent.getIntExtra("FROM", 0)
            mCaseDetailsBean = intent.getParcelableExtra("caseDetailsBean")
            // With a case, the view model converts it into storyboards, the template is found or
            // downloaded, and the timeline is created; without one none of this runs.
            mCaseDetailsBean?.let {
                convertEditData(it)
                checkTemplateExist(it)
                createTimeline(mCaseDetailsBean?.id ?: "")
                mBinding.toolbar.setPageTitle(it.guideshootName ?: "")
            }

            mPrepareLiveData.observe(this@CaseEditActivity) {
                if (it) {
                    // The URL map goes to the player before any play(uuid) call below.
                    mBinding.vodPlayer.addUrlMap(mVideoMap)
                    mAdapter.setNewInstance(mStoryboardBean)
                    checkProgress()
                    checkPreview()
                    if (!mStoryboardBean.isNullOrEmpty()) {
                        val bean = mStoryboardBean[0]
                        val eUUID = bean.sampleUUID
                        val tUUID = bean.teachUUID
                        // If the sample page has no teaching video, the screen opens on the first
                        // shot to record; otherwise it stays on index 0 playing the teaching
                        // video.
                        if (tUUID.isNullOrEmpty()) {
                            //第一个分镜没有说明,自动跳转到下一个能够预览的分镜
                            checkFinished()
                            indexStoryboard(1, true)
                        } else {
                            mAdapter.setSelect(0)
                            mBinding.vodPlayer.play(bean.teachUUID)
                            switchBottomBtn(1)
                            switchTopSwitcher(1)
                            mBinding.llTopSwitcher.visibility = View.GONE
                            checkFinished()
                            if (mIsFinished) switchBottomNav(3) else switchBottomNav(
                                0
                            )
                        }
                    }
                    // The tail is restored after the list is filled.
                    initTail()
                }
            }
            createTimeLineStatus.observe(this@CaseEditActivity) {
                // Runs each time the timeline is rebuilt, as after the cover result (30).
                // prepareClip patches the new timeline; if a local video of this case exists, the
                // dialog offers overwrite (1, which deletes it) or keep both (2), and both go on
                // to compileSuccess, while cancel stops.
                val clip = prepareClip()
                findLocalVideoByModelId(moduleId)?.apply {
                    val myVideoInfo = this
                    showCompileDialog {
                        // A result of 1 deletes the local video before compiling.
                        if (it == 1) {
                            deleteMyVideo(myVideoInfo)
                        }
                        compileSuccess()
                    }
                } ?: kotlin.run {
                    compileSuccess()
                }
            }
        }
    }

    private fun initTail() {
        // lastUsedTailPath is kept per user and tailPath per case.
        lastUsedTailPath =
            MMKVUtils.getMultiProcessInstance()?.decodeString("SELECTED_TEMPLATE_TAIL_" + Global.user_id)
        tailPath =
            MMKVUtils.getMultiProcessInstance()?.decodeString("DEFAULT_TEMPLATE_TAIL_" + mViewModel.moduleId)
        setTailUI()
    }


    private fun checkProgress() {
        // Counts shots with is_locked exactly 0: max is their number and current those with
        // drafts. Unlike checkFinished, null or 2 does not count. For [sample, 0 with draft, 0
        // empty, 2] the text shows 1/2.
        mCurrentProgress = 0
        mMaxProgress = 0
        val size = mAdapter.itemCount
        if (size > 1) {
            for (i in 1 until size) {
                val item = mAdapter.getItem(i)
                if (item.is_locked == 0) {
                    val draftList = item.draftList
                    if (draftList != null && draftList.isNotEmpty()) {
                        mCurrentProgress++
                    }
                    mMaxProgress++
                }
            }
        }
        refreshProgress()
    }

    // 0: 样片, 1: 教程, 2: 我的
    fun switchTopSwitcher(selectIndex: Int) {
        // Both tabs are reset first; the chosen tab is disabled and highlighted, so tapping it
        // again does nothing. Tab 2 leaves the other tab's text as it was.
        mBinding.tvTeachOrSample.background = null
        mBinding.tvMine.background = null
        mBinding.tvTeachOrSample.setTextColor(getColor(R.color.white_a0))
        mBinding.tvMine.setTextColor(getColor(R.color.white_a0))
        when (selectIndex) {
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

    fun switchBottomBtn(scene: Int) {
        // Hides all five actions, then shows by scene: 0 the teaching button when a teaching id
        // exists, 1 the sample button, 2 reshoot, re-edit and re-dub when drafts exist, with
        // re-edit and re-dub hidden again for a selected image draft.
        mBinding.llSample.visibility = View.GONE
        mBinding.llTeach.visibility = View.GONE
        mBinding.llReshot.visibility = View.GONE
        mBinding.llReedit.visibility = View.GONE
        mBinding.llVoiceAgain.visibility = View.GONE
        val position = mAdapter.getSelectedPosition().takeIf { it != -1 } ?: return
        val item = mAdapter.getItem(position)

        when (scene) {
            0 -> {
                if (!item.teachUUID.isNullOrEmpty()) {
                    mBinding.llTeach.visibility = View.VISIBLE
                }
            }
            1 -> {
                mBinding.llSample.visibility = View.VISIBLE
            }
            2 -> {
                if (item.draftList.isNullOrEmpty()) {
                    mBinding.llReshot.visibility = View.GONE
                    mBinding.llReedit.visibility = View.GONE
                    mBinding.llVoiceAgain.visibility = View.GONE
                } else {
                    mBinding.llReshot.visibility = View.VISIBLE
                    mBinding.llReedit.visibility = View.VISIBLE
                    mBinding.llVoiceAgain.visibility = View.VISIBLE
                    item.draftList?.forEach {
                        if (it.isSelected && FileUtils.isImageFile(it.cachePath)) {
                            mBinding.llReedit.visibility = View.GONE
                            mBinding.llVoiceAgain.visibility = View.GONE
                        }
                    }
                }
            }
        }

    }


    private fun saveCachePath(
        path: String?, trimIn: Long, trimOut: Long, oDraftPath: String?, clipSpeed: Double?,
        paramsJson: String? = null, isReVoice: Boolean = false, isCamera: Boolean = false
    ) {
        // Adds or updates a draft of the selected shot and keeps its records. For an unlocked shot
        // the default entry is ensured first. A re-dub that is neither a camera nor an upload
        // result updates the selected draft in place; other results append a new draft.
        if (path.isNullOrEmpty()) {
            return
        }
        val mSelectPosition = mAdapter.getSelectedPosition().takeIf { it != -1 } ?: return
        val item = mAdapter.getItem(mSelectPosition)
        if (item.draftList.isNullOrEmpty()) {
            item.draftList = arrayListOf()
        }
        var newBean: CaseCacheVideoBean? = null
        var selectedCacheIndex: Int = -1

        val sDraftPath = getOriginalCache()
        //判断是否需要添加第一个默认缓存 oDraftPath为空初始化第一个缓存相当于选中第一个默认缓存
        checkIsNeedToAddDefaultDraft(item)

        // selectedCacheIndex is set before the checks in the same pass, so for the selected draft
        // index equals selectedCacheIndex. In such a re-dub every draft is deselected here; the
        // selected one is reused, and its path and uuid are replaced when oDraftPath matches the
        // stored original.
        item.draftList?.forEachIndexed { index, bean ->
            if (bean.isSelected) {
                selectedCacheIndex = index
            }
            if (!isCamera && !isUploading) {
                //修改重新录制的前提条件
                // 1 点击了配音且当前是非选中第一个非默认缓存，则刷新当前缓存的cachePath和uuid(直接修改原来的素材)
                // 2 当前是选中第一个默认缓存，则另外新建了一个非默认缓存用于添加新的素材
                if (isReVoice) {
                    bean.isSelected = false
                    if (!oDraftPath.isNullOrEmpty()) { //非第一个缓存 配音
                        if (selectedCacheIndex == index && oDraftPath == sDraftPath) {
                            newBean = bean
                            bean.run {
                                val uuid = mViewModel.createUUID()
                                mViewModel.mVideoMap[uuid] = path
                                mBinding.vodPlayer.addUrl(uuid, path)
                                cachePath = path
                                this.uuid = uuid
                            }
                        }
                    } else {
                        if (selectedCacheIndex == index) { //第一个缓存 配音
                            newBean = bean
                        }
                    }
                }
            }

        }

        // New entries: images get an empty uuid and are not added to the player; videos get a
        // fresh uuid mapped to the path in mVideoMap and the player.
        if (newBean == null) {
            val uuid = mViewModel.createUUID()
            if (path.endsWith(".png")
                || path.endsWith(".jpg") || path.endsWith(".webp")
                || path.endsWith(".gif")
                || path.endsWith(".jpeg")
            ) {
                CaseCacheVideoBean("", path)
            } else {
                mViewModel.mVideoMap[uuid] = path
                mBinding.vodPlayer.addUrl(uuid, path)
                CaseCacheVideoBean(uuid, path)
            }.apply {
                item.draftList?.add(this)
                newBean = this
            }
        }

        newBean?.isSelected = true
        mAdapter.notifyDataSetChanged()

        var isNeedToSaveFirstCache = false //是否需要保留第一个缓存 true 删除第二个 false 删除第一个

        // An unlocked shot keeps its default entry at index 0 when the list is trimmed.
        if (item.is_locked == 2 && item.storyboardUnlockState == 1) {
            isNeedToSaveFirstCache = true
            val map = HashMap<String, Any>()
            AftTrackUtil.track("czmk_dpmb_jsfj_save", map)
        }

        //缓存一条(一条作用于首次替换ui和删除缓存时保证不删除到第一条)
        if (item.draftList!!.size > 3) {
            draftKeyShiftFrom = if (isNeedToSaveFirstCache) 2 else 1
            resetCloudMaterialKeyMap(item.id, item.draftList!!)
            resetOriginalDraftKeyMap(item.id.orEmpty(), item.draftList!!)
            resetVoiceCacheKeyMap(item.id.orEmpty(), item.draftList!!)
            resetVideoCutCacheKey(item.id.orEmpty(), item.draftList!!)
            draftKeyShiftFrom = 1
            if (!isNeedToSaveFirstCache) {
                item.draftList?.removeAt(0)
            } else {
                item.draftList?.removeAt(1)
            }
        }

        // A re-dub keeps the previous selection; other results select the newest entry, the last
        // one.
        item.draftList?.forEachIndexed { index, caseCacheBean ->
            if (!isCamera && !isUploading && isReVoice) {
                caseCacheBean.isSelected = index == selectedCacheIndex
                item.cacheSelectIndex = selectedCacheIndex
            } else {
                caseCacheBean.isSelected = index == item.draftList!!.size - 1
                if (caseCacheBean.isSelected) {
                    item.cacheSelectIndex = index
                }
            }
        }
        logI("current draft $newBean")
        // The cut parameters are stored under the draft's uuid here and again under the selected
        // draft's coarse-cut key below.
        paramsJson?.let { VideoCutHelper.saveJsonParamsWithUUID(newBean?.uuid.orEmpty(), it) }

        // 刷新缓存列表
        mCacheAdapter.setNewInstance(null)
        // updateCacheRv rebuilds the list, and the key getters read its new selection.
        updateCacheRv()

        // 保存本地缓存
        mViewModel.saveCache(item.id.orEmpty(), item.draftList!!)
        // 更新修剪记录
        mViewModel.saveDraftTrimOption(
            item.id,
            path,
            trimIn,
            trimOut
        )
        clipSpeed?.let {
            mViewModel.saveSpeedValue(
                item.id,
                path,
                clipSpeed
            )
        }
        val map = HashMap<String, Any>()
        map["caseID"] = mViewModel.moduleId
        map["caseName"] = mCaseDetailsBean?.guideshootName ?: ""
        AftTrackUtil.track("Case_DraftSaved", map)

        // Refreshes finished state, preview button, tabs, bar and progress; the bar goes to state
        // 2 whatever the shot.
        checkFinished()
        checkPreview()
        switchTopSwitcher(2)
        switchBottomBtn(2)
        switchBottomNav(2)
        playMine()
        checkProgress()

        // Guide 3 is delayed 300 ms and skipped while guide 2 shows.
        if (this.mIsFinished) {
            Handler(this.mainLooper).postDelayed({
                if (!newerGuide2Ishowing) isNewGuy3()
            }, 300)
        }

        paramsJson?.let {
            val videoCutCacheKey = getVideoCutCacheKey()
            logI("saveJsonParamsWithUUID->$videoCutCacheKey")
            VideoCutHelper.saveJsonParamsWithUUID(
                videoCutCacheKey,
                it
            )
        }

        TrackUtil.getCommonTrackMap().apply {
            put("um_key_ShootingfollowingID", mViewModel.moduleId)
            put(
                "um_key_ShootingfollowingName",
                mCaseDetailsBean?.guideshootName.orEmpty()
            )
            put("um_key_ShootingscriptID", item.id.orEmpty())
            TrackUtil.umTrack(
                this@CaseEditActivity, "UM_Event_Shootingscriptaccomplishment", this
            )
        }

    }

    /**
     * Moves each cloud material id stored for draft index i (i ≥ draftKeyShiftFrom) down to the
     * key for i-1, so the keys stay aligned once the draft at index draftKeyShiftFrom - 1 is
     * removed. Going in ascending order reads each key before it is overwritten. For example,
     * with four drafts the ids at 1, 2 and 3 move to 0, 1 and 2, and key 3 keeps its old value.
     */
    private fun resetCloudMaterialKeyMap(storyboardId: String?, draftList: List<CaseCacheVideoBean>) {
        draftList.forEachIndexed { index, _ ->
            if (index >= draftKeyShiftFrom) {
                val oCloudMaterialIdKey =
                    "storyboard_draft_cloud_material_" + Global.user_id + "_" + storyboardId + "_" + index
                val cloudMaterialId =
                    MMKVUtils.getCloudMaterial()?.decodeString(oCloudMaterialIdKey)
                val nCloudMaterialIdKey =
                    "storyboard_draft_cloud_material_" + Global.user_id + "_" + storyboardId + "_" + (index - 1)
                MMKVUtils.getCloudMaterial()?.encode(nCloudMaterialIdKey, cloudMaterialId)
            }
        }
    }


    fun setTailUI() {
        // No tail: the add icon and text show. A tail: its cover loads with rounded corners
        // (radius 8) and the delete icon shows.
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
                tailPath, mBinding.ivTailCover, radius = 8,
                mCornerType = GlideRoundedCornersTransform.CornerType.ALL
            )
        }
    }

    private fun checkIsNeedToAddDefaultDraft(item: CaseStoryboardBean) {
        // Same rule as in updateCacheRv: an unlocked shot without a default sample entry gets one
        // at index 0, unselected.
        if (item.is_locked == 2) {
            if (item.storyboardUnlockState == 1) {
                var containDefault = false
                val localDraftList = item.draftList
                localDraftList?.forEach {
                    if (it.uuid == mViewModel.mSampleUUID && it.isDefault) {
                        containDefault = true
                    }
                }
                if (!containDefault) {
                    val cacheVideoBean = CaseCacheVideoBean(mViewModel.mSampleUUID ?: "", item.cover ?: "")
                    cacheVideoBean.isDefault = true
                    cacheVideoBean.isSelected = false
                    localDraftList?.add(0, cacheVideoBean)
                }
            }

        }
    }

    /**
     * Shifts each original-cache entry down one slot (key _i is copied to key _i-1, for
     * i >= draftKeyShiftFrom).
     * The ascending order matters: each key is read before it is overwritten. With 3 drafts, _1
     * goes to _0 and _2 goes to _1. The last key keeps its old value.
     */
    private fun resetOriginalDraftKeyMap(storyboardId: String, draftList: MutableList<CaseCacheVideoBean>) {
        draftList.forEachIndexed { index, _ ->
            if (index >= draftKeyShiftFrom) {
                val oOriginalDraftKey = "original_cache_" + storyboardId + "_" + index
                val originalDraftPath = MMKV.defaultMMKV()?.decodeString(oOriginalDraftKey)
                val nOriginalDraftKey = "original_cache_" + storyboardId + "_" + (index - 1)
                MMKV.defaultMMKV()?.encode(nOriginalDraftKey, originalDraftPath)
            }
        }
    }

    private fun resetVoiceCacheKeyMap(storyboardId: String, draftList: MutableList<CaseCacheVideoBean>) {
        // Moves each voice record of index i ≥ draftKeyShiftFrom to i − 1, in ascending order so
        // each is read before it is overwritten; with three drafts, _1 goes to _0 and _2 to _1.
        draftList.forEachIndexed { index, _ ->
            if (index >= draftKeyShiftFrom) {
                val oVoiceCacheKey = "voice_cache_" + storyboardId + "_" + index
                val voiceCacheKeyPath = MMKV.defaultMMKV()?.decodeString(oVoiceCacheKey)
                val nVoiceCacheKey = "voice_cache_" + storyboardId + "_" + (index - 1)
                MMKV.defaultMMKV()?.encode(nVoiceCacheKey, voiceCacheKeyPath)
            }
        }
    }

    private fun checkPreview() {
        //如果已经满足來预览，则不需要再检测
        if (mBinding.toolbar.isRightBtnEnable()) return
        var canPreviewFlag = false
        mAdapter.data.forEach {
            val draftList = it.draftList
            if (!draftList.isNullOrEmpty()) {
                canPreviewFlag = true
            }
        }
        mBinding.toolbar.setRightBtnEnable(canPreviewFlag)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 33 is checked before RESULT_OK and ignores requestCode, so any screen that
        // returns 33 goes to the cover page once this screen has resumed.
        if (resultCode == 33) {
            toMakeVideoCover = true
        } else if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 4: a picked file. The case id is stored under is_using; an image goes to the
                // picture cutter, a video to the cut page with the shot's length, signed sample
                // and start.
                4 -> {
                    // 返回后还原不显示界面状态
                    MMKVUtils.defaultMMKV()?.encode(
                        "is_using", mCaseDetailsBean?.id ?: ""
                    )
                    try {
                        val urlVideo = data?.getStringExtra("path")
                        //是图片
                        if (FileUtils.isImageFile(urlVideo.orEmpty())) {
                            CutPicActivity.launch(this, urlVideo, true, false)
                            return
                        }
                        val selectedPosition = mAdapter.getSelectedPosition()
                        if (selectedPosition == -1) return
                        val item = mAdapter.getItem(selectedPosition)
                        //走新的cutVideo裁剪页面,从替换进入，带上原素材
                        item.let {
                            val min =
                                mViewModel.getTrimDuration(mViewModel.timeline, it?.track_index?:0, it?.begin_time?:0)/1000
                            VideoCutNewActivity.launch(
                                this@CaseEditActivity,
                                urlVideo,
                                VideoUrlUtils.convertAuthVideoUrl(it?.sampleUrl, DateUtil.offsetHour(Date(), 1)),
                                if (min == 0L) ((it.duration ?: 0.0) * 1000).toLong() else min,
                                isCamera = false,
                                cover = it.cover,
                                originSpeed = item.getOriginSpeed(),
                                startTime = it.trimIn?.div(1000) ?: (it.begin_time / 1000)
                            )
                        }
                    } catch (e: Exception) {
                        toast("进入编辑页面失败",this@CaseEditActivity)
                    }
                }

                // 30: the cover editor's path is stored and the timeline rebuilt, after which
                // createTimeLineStatus continues to compileSuccess.
                30 -> {
                    mViewModel.coverPath = data?.getStringExtra("cover_path")
                    mViewModel.createTimeline(mCaseDetailsBean?.id ?: "", true)
                }

                // 32: a camera result. capture_result_type 1 is a photo for the picture cutter;
                // other values, 2 when missing, go to the cut page with isCamera true.
                32 -> {
                    MMKVUtils.defaultMMKV()?.encode(
                        "is_using", mCaseDetailsBean?.id ?: ""
                    )
                    val intExtra = data?.getIntExtra("capture_result_type", 2)
                    val urlVideo = data?.getStringExtra("path")
                    val rotation = data?.getIntExtra("rotate", 0)
                    // 1 为拍摄照片，其余按视频处理
                    if (intExtra != 1) {
                        val selectedPosition = mAdapter.getSelectedPosition()
                        if (selectedPosition == -1) return
                        val item = mAdapter.getItem(selectedPosition)
                        //走新的cutVideo裁剪页面,从替换进入，带上原素材
                            val min =
                                mViewModel.getTrimDuration(mViewModel.timeline, item.track_index?:0, item.begin_time)/1000
                            // 默认为视频
                            item.let {
                                VideoCutNewActivity.launch(
                                    this@CaseEditActivity,
                                    urlVideo,
                                    VideoUrlUtils.convertAuthVideoUrl(it?.sampleUrl, DateUtil.offsetHour(Date(), 1)),
                                    if (min == 0L) ((it.duration ?: 0.0) * 1000).toLong() else min,
                                    isCamera = true,
                                    cover = it.cover,
                                    originSpeed = item.getOriginSpeed(),
                                    startTime = it.trimIn?.div(1000) ?: (it.begin_time / 1000)
                                )
                            }

                    } else {
                        //    拍摄照片
                        if (!TextUtils.isEmpty(urlVideo)) {
                            if (FileUtils.isImageFile(urlVideo.orEmpty())) {
                                CutPicActivity.launch(this, urlVideo, true, false)
                                return
                            }
                        } else {
                            mViewModel.showToast.value = "图片拍摄失败"
                        }
                    }
                }


                // 128: a cut file saved as a draft with trim points 0 and no original or speed.
                128 -> { //工作模版裁减
                    if (data != null) {
                        val path = data.getStringExtra("cut_path")
                        saveCachePath(path, 0, 0, null, null)
                    }
                }

                // 144: the tail editor's chosen file becomes the case's tail and is stored under
                // DEFAULT_TEMPLATE_TAIL_<moduleId>.
                144 -> {
                    tailPath = data?.getStringExtra("data")
                    //在这里缓存
                    MMKVUtils.getMultiProcessInstance()?.encode(
                        "DEFAULT_TEMPLATE_TAIL_" + mViewModel.moduleId, tailPath
                    )
                    toast("添加片尾成功",this@CaseEditActivity)
                    setTailUI()
                }
                // 136: a dub result. The new video is saved as a re-dub of the selected draft,
                // then the re-dub path, the original recording and the audio clip JSON are stored
                // under the selected draft's keys; an empty clip list removes that key.
                136 -> {
                    val info = data?.getParcelableExtra<AudioReplaceInfo>("cut_audio_replace_extras")
                    info?.let {
                        mViewModel.showToast.value = "已保存录音"
                        Log.v("aft", "--------------配音输出路径:${it.outVideo}")
                        //录音声音的裁剪之后的原片也得缓存已支持正常操作(获取音轨) 更新cutVideoInfo
                        val bean = it.cutVideoInfoBean
                        saveCachePath(it.outVideo, bean?.start ?: 0L, bean?.end ?: 0L, bean?.oDraftPath ?: "", null, isReVoice = true)
                        //录音临时缓存
                        saveChongPeiYinData(it.outVideo)
                        //临时缓存 负责查看配音视频
                        saveOriginalCache(bean?.oDraftPath ?: "")
                        //临时缓存 存录音片段 用于修改 企图再改一次配音
                        val audioClipList = it.audioClipList
                        if (!audioClipList.isNullOrEmpty()) {
                            val json = Gson().toJson(it.audioClipList)
                            MMKV.defaultMMKV()?.encode(getVoiceCacheKey(), json)
                        } else {
                            MMKV.defaultMMKV()?.remove(getVoiceCacheKey())
                        }
                    }
                }
                // 102: a cut result. With data, the draft is saved, the original and cloud
                // material id are stored, uploading ends and guide 2 may show. Without data the
                // camera is reopened: a notice for 1.5 s, then the permission check, with touches
                // blocked until 3 s.
                102 -> {
                    val bean = data?.getParcelableExtra<CutVideoInfoBean>("data")
                    val paramsJson = data?.getStringExtra("paramJson")
    //                走编辑模式，判断是否需要显示录音添加片段
                    bean?.let {
                        saveCachePath(it.path, it.start, it.end, it.oDraftPath, it.clipSpeed, paramsJson, true, it.isCamera == 1)
                        //临时缓存 负责查看配音视频
                        saveOriginalCache(bean.oDraftPath)
                        //todo 此处在进入编辑模版时，，需要添加一个进度条,提前去获取素材ID
                        saveCloudMaterialId()
                        //替换加载完成
                        isUploading = false
                        isNewGuy2()
                    } ?: run {
                        var topProgressPop: TopProgressPop?
                        //状态切换，只能阻隔用户操作
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                        topProgressPop = TopProgressPop(this, "请稍等，正在启动相机中...")
                        topProgressPop?.setOutsideTouchable(false)
                        topProgressPop?.showAtLocation(
                            mBinding.toolbar, Gravity.TOP, 0, 0
                        )
                        Handler(mainLooper).postDelayed({
                            topProgressPop?.dismiss()
                            topProgressPop?.realse()
                            topProgressPop = null
                            permissionCheckRecord()
                        }, 1500)
                        Handler(mainLooper).postDelayed({
                            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        }, 3000)
                    }
                }

                // 100: the cover prompt before compositing.
                100 -> {
                    showCompileTipDialog()
                }
            }
        } else {
            // A cancelled or failed result ends the upload flow.
            isUploading = false
        }
    }
    /**
     * Created in initViews.
     */
    private lateinit var mLoadingView: BaseLoadingView
    /**
     * Quit type for statistics, set by initViewObservable and initSimpleEditor.
     */
    private var quitTypeStatistics = Constant.QUIT_TYPE_CONTINUE
    /**
     * Orientation value passed to createVideo; the model button sets it to 2.
     */
    private var ortentation = 1
    /** The message view over the template player's top; removed when the player is laid out. */
    private var channelLayout: View? = null
    /**
     * mReedit and mReshoot mark how the AI dub was reached; the re-edit callback sets the first,
     * and voice or cache picks clear both.
     */
    private var mReedit = false
    private var mReshoot = false

    /**
     * 保存云素材id
     */
    private fun saveCloudMaterialId() {
        // Stores mCloudMaterialId under the key of the selected draft and clears it, so a later
        // draft does not reuse it.
        val key = cloudMaterialIdKey
        val cloudMaterial = MMKVUtils.getCloudMaterial()
        cloudMaterial?.encode(key, mCloudMaterialId)
        mCloudMaterialId = null
    }

    /**
     * 获取云素材id
     */
    private fun getCloudMaterialId(storyboardId: String, position: Int): String? {
        // Same key form as cloudMaterialIdKey and resetCloudMaterialKeyMap: user id, storyboard id
        // and draft index.
        val key =
            "storyboard_draft_cloud_material_" + Global.user_id + "_" + storyboardId + "_" + position
        val cloudMaterial = MMKVUtils.getCloudMaterial()
        return cloudMaterial?.decodeString(key)
    }

    /**
     * 获取宝箱key
     */
    private val cloudMaterialIdKey: String
        private get() {
            // The last selected entry of the draft list gives the index, 0 if none is selected,
            // e.g. storyboard_draft_cloud_material_<user>_a1_2 for the third draft of a1.
            val selectedPosition = mAdapter.getSelectedPosition()
            val adapterBean = mAdapter!!.getItem(selectedPosition)
            var selectPosition = 0
            mCacheAdapter.data.forEachIndexed{ i, bean ->
                if (bean.isSelected) {
                    selectPosition = i
                }
            }

            return "storyboard_draft_cloud_material_" + Global.user_id + "_" + adapterBean.id + "_" + selectPosition

        }

    /**
     * 获取缓存的key
     */
    private fun getVoiceCacheKey(): String {
        // With storyboard a1 and the third draft selected this is voice_cache_a1_2; with nothing
        // selected the index is 0.
        val selectedPosition = mAdapter.getSelectedPosition()
        val adapterBean = mAdapter!!.getItem(selectedPosition)
        var selectPosition = 0
        mCacheAdapter.data.forEachIndexed({ i, bean ->
            if (bean.isSelected) {
                selectPosition = i
            }
        })
        return "voice_cache_" + adapterBean.id + "_" + selectPosition
    }

    /**
     * 获取云原声缓存的key
     */
    private fun getOriginalCacheKey(): String {
        // original_cache_<storyboard id>_<selected draft index>, written by saveOriginalCache.
        val selectedPosition = mAdapter.getSelectedPosition()
        val adapterBean = mAdapter!!.getItem(selectedPosition)
        var selectPosition = 0
        mCacheAdapter.data.forEachIndexed({ i, bean ->
            if (bean.isSelected) {
                selectPosition = i
            }
        })
        return "original_cache_" + adapterBean.id + "_" + selectPosition
    }

    /**
     * 获取粗剪的key
     */
    private fun getVideoCutCacheKey(): String {
        // video_cut_cache_<storyboard id>_<selected draft index>, under which saveCachePath stores
        // the cut parameters.
        val selectedPosition = mAdapter.getSelectedPosition()
        val adapterBean = mAdapter!!.getItem(selectedPosition)
        var selectPosition = 0
        mCacheAdapter.data.forEachIndexed({ i, bean ->
            if (bean.isSelected) {
                selectPosition = i
            }
        })
        return "video_cut_cache_" + adapterBean.id + "_" + selectPosition
    }

    /**
     * 删除缓存，重置粗剪的NBKEY
     */
    private fun resetVideoCutCacheKey(storyboardId: String, draftList: MutableList<CaseCacheVideoBean>) {
        // Moves each coarse-cut record from index i to i − 1 for i ≥ draftKeyShiftFrom through
        // VideoCutHelper.replaceUUID, in ascending order.
        draftList.forEachIndexed({ i, bean ->
            if (i >= draftKeyShiftFrom) {
                //原始
                val oDraftKey = "video_cut_cache_" + storyboardId + "_" + i
                //替换
                val nDraftKey = "video_cut_cache_" + storyboardId + "_" + (i-1)
                VideoCutHelper.replaceUUID(oDraftKey,nDraftKey)
            }
        })
    }

    /**
     * 获取缓存的原声
     */
    private fun getOriginalCache(): String? {
        // Reads the original recording under the selected draft's key; with no record it falls
        // back to oldGetOriginalCache.
        val key = getOriginalCacheKey()
        val kv = MMKV.defaultMMKV()
        var cache = kv?.decodeString(key)
        if (cache.isNullOrEmpty()) {
            cache = oldGetOriginalCache()
        }
        return cache
    }

    /**
     * 冲配音再次点击重配时获取原声
     */
    private fun oldGetOriginalCache(): String? {
        // Derives the original from the selected draft's file name: the part before the first dot
        // (clip.mp4 gives clip) is looked up with PropertiesUtil.getVideoPath. Any exception is
        // logged and gives null.
        var cachePath: String? = null
        for (cacheVideoBean in mCacheAdapter.data) {
            if (cacheVideoBean.isSelected) {
                cachePath = cacheVideoBean.cachePath
            }
        }
        var oDraftPath: String? = null
        try {
            val oDraftFile = File(cachePath)
            val oDraftName: String = oDraftFile.name
            val names = oDraftName.split(".")
            val uuid = names.get(0)
            oDraftPath = com.pelnedex.business.utils.PropertiesUtil.getVideoPath(uuid)

            Log.e("hh", "oDraftPath->" + oDraftPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return oDraftPath
    }

    /**
     * 保存缓存的原声
     */
    private fun saveOriginalCache(originCache: String?) {
        val key: String = getOriginalCacheKey()
        val kv =
            MMKV.defaultMMKV()
        kv?.encode(key, originCache)
    }

    /**
     * 保存冲配音的原声
     */
    private fun saveChongPeiYinData(path: String?) {
        // Key form video_ChongPeiYin_<storyboard id>_<selected draft index>, which toReedit reads;
        // exceptions are swallowed.
        try {
            val selectedPosition = mAdapter.getSelectedPosition()
            val adapterBean = mAdapter!!.getItem(selectedPosition)
            var selectPosition = 0
            mCacheAdapter.data.forEachIndexed { i, bean ->
                if (bean.isSelected) {
                    selectPosition = i
                }
            }
            val key = "video_ChongPeiYin_" + adapterBean.id + "_" + selectPosition
            val kv =
                MMKV.defaultMMKV()
            kv?.encode(key, path)
        } catch (e: java.lang.Exception) {

        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs once, when views are measured. The player gets a 9:16 width from its height, so
        // 1280 gives 720. The space beside it, (screen width − width) / 2 − 11 dp, sets the draft
        // item width and the tail box width, and the box height is that times 16 / 9: on a 1080 px
        // screen at 3x, (1080 − 720) / 2 − 33 = 147 and 261.
        if (isInit) {
            isInit = false
            val originWidth = mBinding?.flVideoContainer?.measuredHeight
            val layoutParams: ViewGroup.LayoutParams =
                mBinding!!.flVideoContainer.layoutParams
            val finalWidth = originWidth?.times(9)?.div(16) ?: 0
            layoutParams.width = finalWidth
            mBinding!!.flVideoContainer.layoutParams = layoutParams
            val windowWidth = ScreenUtils.getScreenSize(this)[0]
            val moveRight = (windowWidth - finalWidth) / 2 - 11.getDp()
            mCacheAdapter.cacheWidth = moveRight
            val layoutParams1 = mBinding!!.conAddTail.layoutParams
            val moveLength = moveRight * 16 / 9
            layoutParams1.height = moveLength
            layoutParams1.width = moveRight
            mCacheAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 适配器点击
     */
    fun OnItemChildClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        // Child clicks from a storyboard item: process task opens preview, the protect button
        // resets the player and cancels the template download, parting opens the cut page, and the
        // voice, reshoot and re-edit buttons open their dialogs.
        when (v?.id) {
            R.id.tv_process_task -> {
                previewAndEdit()
            }
            R.id.protected_rec -> {
                resetProtectedPreview()
                taskId?.let { Aria.download(this).loadGroup(it).cancel(true) }
            }
            R.id.tv_parting -> {
                VideoCutNewActivity.launch(
                    this,
                    mAdapter.getItem(position).cachePath,
                    duration = null,
                    isCamera = false,
                    cover = mAdapter.getItem(position).cacheImgPath
                )
            }
            R.id.ll_voice_again -> {

                // Asks listeners to pause before the voice picker opens.
                EventBus.getDefault().post(PauseBeanEvent(true))

                BottomVoiceDialogFragment.newInstance(object :
                    BottomVoiceDialogFragment.VoiceCallback {
                    override fun onCallBack(
                        voiceId: Int,
                        voiceName: String?,
                        voicePloy: String?,
                        speed: Float,
                    ) {

                        // A chosen voice starts a new AI dub: re-edit and reshoot marks are
                        // cleared and createTask gets the stored original.
                        saveOriginalCache("fakePath")
                        mBinding?.vodPlayer?.youtuVideoPlayer?.youtuPrepare()
                        mReedit = false
                        mReshoot = false
                        createTask(
                            getOriginalCache(),
                            mAdapter!!.getItem(position).id.toString(),
                            voiceId.toString(),
                            voiceName,
                            voicePloy,
                            speed
                        )
                        MobclickAgent.onEvent(
                            this@CaseEditActivity,
                            "click_ai_dub"
                        )
                    }

                    override fun onCallBack(shotType: Int, shotTypeState: String?) {

                    }
                })
                    .show(supportFragmentManager, "BottomVoiceDialogFragment")
            }
            R.id.ll_reshot -> {
                // The selected draft's index in the shot picks the cache entry the reshoot works
                // on.
                val cachePosition = getCurrentCacheSchedule()

                BottomAddVideoDialogFragment.newInstance(
                    cachePosition,
                    mAdapter!!.getItem(position).id.toString(),
                    object : BottomAddVideoDialogFragment.ShotTypeCallBack {
                        override fun onCallBack(shotType: Int, shotTypeState: String, text: String) {
                            val cacheVideoBean =
                                mAdapter!!.getItem(position).cacheVideoList[cachePosition]

                            val cachePath = cacheVideoBean.cachePath
                            showLoading()
                            val intent = Intent(
                                this@CaseEditActivity,
                                CameraCVActivity::class.java
                            )

                            intent.putExtra(
                                "template",
                                mAdapter!!.getItem(position).id.toString()
                            )
                            intent.putExtra("shot_type", shotType.toString())
                            intent.putExtra("shot_type_state", shotTypeState)
                            intent.putExtra("word", text)
                            startActivityForResult(
                                intent,
                                SdkStaticFields.REQUEST_CODE_MAKE_STORY_BOARD_VIDEO
                            )
                        }
                    })
                    ?.show(supportFragmentManager, BottomAddVideoDialogFragment::class.java.simpleName)

            }
            R.id.ll_reedit -> {
                // A true isSatisfiedClick ends the click early. A close event goes out before the
                // SDK edit page opens; its callback binds the draft, lists its folder's files
                // newest first as the draft list and moves their coarse-cut records down one.
                com.google.common.base.Optional.fromNullable(mAdapter).presence { adapter1 ->
                    if (NaboUtils.isSatisfiedClick()) {
                        return@presence
                    }
                    val build = CloseEvent()
                    build.tag = CloseEvent.CLOSE_DROP_VOICE_DIALOG
                    EventBus.getDefault().post(build)
                    GalraRel.startSDKEditPage(
                        adapter1.getItem(position),
                        this@CaseEditActivity,
                        SdkStaticFields.REQUEST_CODE_MAKE_STORY_BOARD_VIDEO,
                        false,
                        object : EditDataCallBack {
                            override fun onData(
                                draftId: String?,
                                title: String?,
                                desc: String?,
                                duration: String?
                            ) {

                                mReedit = true
                                mReshoot = false
                                saveChongPeiYinData("")
                                val draftBean = DataCache.get().getDraftCache(draftId)

                                draftBean.videoComboId = draftId

                                bindData("false", draftBean)
                                val parentFolderPath = VideoUtil.getParentFolderPath(
                                    draftBean.nb_settings, ConfigUtil.getDraftResourceDir()
                                )
                                val files = File(parentFolderPath).listFiles() ?: emptyArray()
                                val defaultMMKV =
                                    MMKV.defaultMMKV()
                                val draftCacheList: MutableList<CaseCacheVideoBean> =
                                    imagesDesc(files.toMutableList(), defaultMMKV, draftId!!)

                                resetVideoCutCacheKey(draftId,draftCacheList)

                                mCacheAdapter.setList(draftCacheList)
                            }
                        })
                }
            }
        }
    }

    fun initBinding(): ActivityCaseEditBinding {
        return ActivityCaseEditBinding.inflate(layoutInflater)
    }

    fun initViews() {

        // Player set-up: plain URLs off, a pending storyboard update cancels the download, then
        // bottom distance, layout, the top message view removed, the template listener set and the
        // loading view created.
        val kv =
            MMKV.defaultMMKV()
        if (null != kv) {
            mBinding?.vodPlayer?.youtuVideoPlayer?.youtuSetUsePlayURL(false)
        }
        if (SdkStaticFields.UPDATE_STORYBOARD) {
            SdkStaticFields.UPDATE_STORYBOARD = false
            taskId?.let { Aria.download(this).loadGroup(it).cancel(true) }
            mLoadingView.showLoading()
        }
        mBinding?.vodPlayer?.youtuVideoPlayer?.changeBottomDistance(15.getDp())
        mBinding?.vodPlayer?.youtuVideoPlayer?.cutLayout()
        mBinding?.vodPlayer?.youtuVideoPlayer?.removeTopMsgView(channelLayout)
        mBinding?.vodPlayer?.youtuVideoPlayer?.visibility = View.VISIBLE
        mBinding?.vodPlayer?.youtuVideoPlayer?.setTemplateListener(MyTemplateListener(this))
        mLoadingView = BaseLoadingView.createDialog(this)
        mLoadingView.setCircleImageView(R.mipmap.video_generate)
    }


    private fun initSimpleEditor() {
        // The sticker cover lookup returns an empty map; initResult true starts template init
        // again, false shows a toast on the UI thread.
        SimpleOptions.getInstance().setSimpleEditListener(object : ISimpleEditListener {
            // The case editor keeps no local sticker covers: the simple editor gets none.
            override suspend fun getStickerCoverPath(uuidList: List<String>?): HashMap<String, String>? =
                hashMapOf()

            fun initResult(result: Boolean) {
                if (result) {
                    quitTypeStatistics = Constant.QUIT_TYPE_CONTINUE
                    //模板下载
                    mViewModel.initTemplate()

                } else {
                    runOnUiThread {

                        GalraRel.showToast(this@CaseEditActivity, "初始化失败")

                    }
                }
            }
        })
    }

    fun initViewObservable() {
        // Back finishes the screen; the model button starts a new video in orientation 2 and, when
        // that fails, opens the main page.
        mBinding!!.back.setOnClickListener { checkIsBackFirst() }
        mBinding?.svvStickersView?.setSelectItemCallBack(SvvSelectItemCallBack(this, mBinding))
        mBinding!!.clModel.setOnClickListener {
            ortentation = 2
            val result = GalraRel.createVideo(ortentation, this, SdkStaticFields.REQUEST_CODE_MAKE_STORY_BOARD_VIDEO,SdkStaticFields.AreaCodeUS,0)
            if (!result) {
                quitTypeStatistics = Constant.QUIT_TYPE_CONTINUE
                CommonAutoServiceLoader.getRoute()?.toMainPage(this)
                MobclickAgent.onEvent(this, "create_video_click_01")
            } else {
                quitTypeStatistics = Constant.QUIT_TYPE_NEWGUIDE
            }
        }
        mCacheAdapter.setOnItemClickListener { adapter, v, position ->
            setRestartAiDubbing()
            mViewModel.updateCaseStoryboardCache()
        }
        // Player state drives the editor engine: playing plays it and pause pauses it, both hiding
        // the track view; reStart plays the player again.
        mBinding!!.vodPlayer.youtuVideoPlayer.setPlayerListener(object : PlayerListener() {
            override fun state(state: Int) {
                if (state == YYVideoPlayer.STATE_PLAYING) {
                    mBinding?.vodPlayer?.youtuVideoPlayer?.hideTrackView()
                    EditorEngine.getInstance().play()
                } else if (state == YYVideoPlayer.STATE_PAUSE) {
                    mBinding?.vodPlayer?.youtuVideoPlayer?.hideTrackView()
                    EditorEngine.getInstance().pause()
                }
            }

            override fun reStart() {
                mBinding?.vodPlayer?.youtuVideoPlayer?.youtuPlay()
            }

        })


    }

    private fun checkIsBackFirst() {
        finish()
    }

    /** A new pick from the cache list is neither a re-edit nor a reshoot of the AI dub. */
    private fun setRestartAiDubbing() {
        mReedit = false
        mReshoot = false
    }

    /** The position of the selected recording in the selected storyboard (0 without one). */
    private fun getCurrentCacheSchedule(): Int =
        mAdapter.getSelectedPosition().takeIf { it != -1 }?.let { mAdapter.getItem(it).cacheSelectIndex } ?: 0

    private fun resetProtectedPreview() {
        mBinding.vodPlayer.resetStoryboard()
    }

    /**
     * An AI dub of the storyboard's original recording: the chosen voice is kept for the
     * storyboard and the dubbing page opens on the recording.
     */
    private fun createTask(
        originalPath: String?,
        storyboardId: String,
        voiceId: String,
        voiceName: String?,
        voicePloy: String?,
        speed: Float
    ) {
        // The dub request is kept under ai_dub_<storyboardId> as JSON with path, voice id, name,
        // ploy and speed, replacing an earlier one, before the dubbing page opens.
        MMKV.defaultMMKV()?.encode(
            "ai_dub_$storyboardId",
            Gson().toJson(mapOf("path" to originalPath, "voiceId" to voiceId, "voiceName" to voiceName, "voicePloy" to voicePloy, "speed" to speed))
        )
        voiceAgain()
    }

    /** Binds the SDK draft to this edit as its project; [isNew] "true" when the draft was just made. */
    private fun bindData(isNew: String, draftBean: DraftCacheBean) {
        // Only the draft's combo id is used, as the view model's project id ("" if null).
        mViewModel.projectId = draftBean.videoComboId ?: ""
    }

    /** The draft folder's media files, newest first, as cache entries of the draft [draftId]. */
    private fun imagesDesc(files: MutableList<File>, kv: MMKV?, draftId: String): MutableList<CaseCacheVideoBean> =
        files.filter { it.isFile }.sortedByDescending { it.lastModified() }
            .map { CaseCacheVideoBean(draftId, it.absolutePath) }.toMutableList()

    override fun onBackPressed() {

        // Back goes through checkIsBackFirst, which finishes the screen.
        checkIsBackFirst()
    }


    override fun onDestroy() {
        // Releases the player and engine, disposes both bus subscriptions, clears the shared voice
        // values, cancels the template download and unregisters from Aria.
        super.onDestroy()
        mBinding?.vodPlayer?.release()
        EditorEngine.getInstance().stop()
        EditorEngine.getInstance().release()
        templateRxDispose?.let { it.dispose() }
        storyboardPathRxDispose?.let { it.dispose() }
        AftTimeLineUtil.listInitVoiceValue.clear()
        taskId?.let { Aria.download(this).loadGroup(it).cancel(true) }
        Aria.download(this).unRegister()
    }


    private fun isNewGuy1() {
        // Shown until caseEditGuide1 is stored true; the ok button stores it and closes the guide.
        val key = "caseEditGuide1"
        val kv = MMKV.defaultMMKV()
        var guide = kv?.decodeBool(key)
        if (guide == null || guide == false) {
            var curtain = Curtain(this)
            var view = mBinding?.rvStoryboard
            curtain?.withShape(view, RoundShape(16.getFdp()))
            curtain?.setTopView(R.layout.newer_guide_common)
            curtain?.addOnTopViewClickListener(R.id.ok) { _, currentHost ->
                currentHost?.dismissGuide()
                val kv = MMKV.defaultMMKV()
                kv?.encode(key, true)
            }
            curtain?.setCallBack(CaseEditActivity2NewGuy1Callback(view!!))
            curtain?.show()
        }
    }

    private fun isNewGuy2() {
        // Three steps over re-edit, reshoot and re-dub. Each click moves the hollow and the tip to
        // 96 dp below the next view's bottom and shows its text and page; after the third the key
        // is stored and, if all shots are done, guide 3 follows.
        val key = "caseEditGuide2"
        val kv = MMKV.defaultMMKV()
        var guide = kv?.decodeBool(key)
        if (guide == null || guide == false) {
            newerGuide2Ishowing = true
            var step = Ref.IntRef()
            var datas = arrayOf(
                R.string.guide2,
                R.string.guide3,
                R.string.guide4
            )

            var views = arrayOf(
                mBinding?.llReedit,
                mBinding?.llReshot,
                mBinding?.llVoiceAgain
            )

            val topMargin = Ref.IntRef()
            topMargin.element = 96.getDp() + views[step.element]!!.getBottom()
            val curtain = Curtain(this)
            curtain.withShape(views[step.element], RoundShape(16.getFdp()))
            curtain?.withPadding(
                views[step.element]!!,
                Padding.only(12.getDp(), 8.getDp(), 12.getDp(), 6.getDp())
            )

            curtain.setTopView(R.layout.newer_guide_common)
            curtain.addOnTopViewClickListener(R.id.ok) { _, currentHost ->
                if (step.element > datas.size - 2) {
                    val kv = MMKV.defaultMMKV()
                    kv?.encode(key, true)
                    currentHost?.dismissGuide()
                    newerGuide2Ishowing = false
                    if (mIsFinished) {
                        isNewGuy3()

                    }
                } else {
                    step.element++
                    topMargin.element =
                        96.getDp() + views?.get(step.element)?.getBottom()!!
                    var h = HollowInfo(views[step.element]!!)
                    h.shape = RoundShape(16.getFdp())
                    h.padding = Padding.only(
                        12.getDp(),
                        8.getDp(),
                        12.getDp(), 6.getDp()
                    )

                    currentHost?.updateHollows(h)

                    var cl = currentHost?.findViewByIdInTopView<View>(R.id.cl)
                    if (cl?.getLayoutParams() is FrameLayout.LayoutParams) {
                        (cl?.getLayoutParams() as FrameLayout.LayoutParams).topMargin =
                            topMargin.element
                    }
                    var content =
                        (currentHost?.findViewByIdInTopView(R.id.content) as TextView)
                    var pageIndex =
                        (currentHost?.findViewByIdInTopView(R.id.page_index) as TextView)
                    content.setText(datas.get(step.element))
                    pageIndex.setText((step.element + 1).toString() + "/" + datas.size)
                }

            }
            curtain?.setCallBack(CaseEditActivity2NewGuy2Callback(step, topMargin, datas))
            curtain?.show()
        }
    }

    private fun isNewGuy3() {
        // Two steps: the tail box, then the next button. Closing restores the tail box background
        // and makes it clickable, then stores caseEditGuide3.
        val key = "caseEditGuide3"
        val kv = MMKV.defaultMMKV()
        var guide = kv?.decodeBool(key)
        if (guide == null || guide == false) {
            var step = Ref.IntRef()
            var views = arrayOf(mBinding?.conAddTail, mBinding?.llNext)
            val topMargin = Ref.IntRef()
            topMargin.element = views[step.element]!!.top - 30.getDp()

            val curtain = Curtain(this)
            curtain.withShape(views[step.element], CustomizeGuideShape(16))
            curtain?.withPadding(
                views[step.element]!!,
                Padding.only(10.getDp(), 8.getDp(), 0, 6.getDp())
            )

            curtain.setTopView(R.layout.newer_guide_common)
            curtain.addOnTopViewClickListener(R.id.ok) { _, currentHost ->
                if (step.element == 0) {
                    step.element++
                    topMargin.element =
                        96.getDp() + views?.get(step.element)?.getBottom()!!
                    currentHost?.updateShape(views[step.element], CustomizeGuideShape(16))
                    var t = HollowInfo(views[step.element]!!)
                    t.shape = CustomizeGuideShape(16)
                    t.padding = Padding.only(
                        0,
                        8.getDp(),
                        10.getDp(), 6.getDp()
                    )
                    currentHost?.updateHollows(t)

                    var cl = currentHost?.findViewByIdInTopView<View>(R.id.cl)
                    if (cl?.getLayoutParams() is FrameLayout.LayoutParams) {
                        (cl?.getLayoutParams() as FrameLayout.LayoutParams).topMargin =
                            topMargin.element
                    }
                    var content =
                        (currentHost?.findViewByIdInTopView(R.id.content) as TextView)
                    var pageIndex =
                        (currentHost?.findViewByIdInTopView(R.id.page_index) as TextView)
                    content.setText(R.string.guide6)
                    pageIndex?.visibility = View.INVISIBLE
                } else {
                    mBinding?.conAddTail?.setBackgroundResource(R.mipmap.bg_frame_add)
                    mBinding?.conAddTail?.isClickable = true
                    currentHost?.dismissGuide()
                    val kv = MMKV.defaultMMKV()
                    kv?.encode(key, true)

                }

            }
            curtain?.setCallBack(CaseEditActivity2NewGuy3Callback(step, topMargin))
            curtain?.show()
        }
    }
    /**
     * First ISmootCore implementation found by ServiceLoader, or null; onResume registers a
     * callback that runs toNextOrRecord, and onStop unregisters it.
     */
    val listener: ISmootCore? by lazy { ServiceLoader.load(ISmootCore::class.java).firstOrNull() }

    private fun checkTemplateExist(caseDetailBean: CaseDetailBean) {
        // An empty template URL stops here. The licence URL swaps the extension, so a.template
        // gives a.lic. A template already on disk is installed; otherwise both files are
        // downloaded.
        val effectTemplate = caseDetailBean.effectTemplate

        if (effectTemplate.isNullOrEmpty()) {
            return
        }
        //拼装模板下载连接
        val index = effectTemplate.lastIndexOf(".")


        //拼装lic下载链接
        val licUrl = effectTemplate.substring(0, index) + ".lic"
        val checkTemplate = checkTemplate(caseDetailBean.effectUuid, caseDetailBean.effectMd5)
        if (checkTemplate) {
            mViewModel.installTemplate()
        } else {
            val mutableListOf = ArrayList<String>().apply {
                add(effectTemplate)
                add(licUrl)
            }
            downloadTemplate(mutableListOf, caseDetailBean.effectUuid)
        }

    }

    /**
     * 校验模板是否已存在
     */
    private fun checkTemplate(uuid: String?, effectMd5: String?): Boolean {
        //模板下载目录
        val file = File(cacheDir, "${EffectManager.CACHE_TEMPLATE_DIR}/$uuid")
        // Checks the cached folder for uuid. A missing folder is created and gives false; fewer
        // than two files deletes it. If no file's MD5 equals effectMd5, the files and folder are
        // deleted. Otherwise each file whose extension contains template becomes the template path
        // and the others the licence path.
        return if (file.exists().not()) {
            file.mkdirs()
            return false
        } else {
            val listFiles = file.listFiles() ?: return false
            //如果目录下没有文件，直接删除目录
            if (listFiles.isEmpty()) {
                file.delete()
                return false
            }
            if (listFiles.size < 2) {
                file.delete()
                return false
            }
            //循环遍历文件，只要一个文件的md5值与预期相同，则认为已下载成功
            val temp = ArrayList<String?>()
            listFiles.forEach {
                temp.add(com.galrarel.meishe.base.utils.FileUtils.getFileMD5ToString(it))
            }
            if (effectMd5 !in temp) {
                listFiles.forEach {
                    it.delete()
                }
                file.delete()
                return false
            } else {
                listFiles.forEach {
                    val filePath = it.absolutePath
                    val index = filePath.lastIndexOf(".")
                    val substring = filePath.substring(index)
                    if (substring.contains("template")) {
                        mViewModel.mTemplatePath = filePath
                    } else {
                        mViewModel.mTemplateLicPath = filePath
                    }
                }
                return true
            }
        }
    }

    private fun downloadTemplate(url: ArrayList<String>, uuid: String?) {
        // Downloads both files as one Aria group into cacheDir/template/<uuid> with unknown sizes;
        // the task id is kept for retry and cancel.
        val file = File(cacheDir, "template/$uuid")
        if (!file.exists()) {
            file.mkdirs()
        }
        taskId = Aria.download(this)
            .loadGroup(url)
            .setDirPath(file.absolutePath)
            .ignoreFilePathOccupy()
            .unknownSize()
            .create()
    }

    @DownloadGroup.onTaskRunning
    fun running(task: DownloadGroupTask) {
        Log.e("DownloadGroup", "running->${task.percent}")
    }

    @DownloadGroup.onTaskComplete
    fun taskComplete(task: DownloadGroupTask) {
        // Sets template and licence paths by extension from the finished files, installs, and
        // refreshes the prepare dialog.
        val subEntities = task.entity.subEntities
        subEntities.forEach {
            Log.e("DownloadGroup", "taskComplete->${it.filePath}")
            if (it.filePath.endsWith(".template")) {
                mViewModel.mTemplatePath = it.filePath
            }
            if (it.filePath.endsWith(".lic")) {
                mViewModel.mTemplateLicPath = it.filePath
            }
        }
        mViewModel.installTemplate()
        checkTemplateStatusNew()
    }

    @DownloadGroup.onTaskFail
    fun taskFail(task: DownloadGroupTask?, e: Exception?) {
        Log.e("DownloadGroup", "taskFail->${e?.printStackTrace()}")
        // Marks the install as failed so previewAndEdit and showCompileTipDialog show the error
        // dialog, and reports the exception.
        mViewModel.mIsTemplateInstallError = true
        CrashReport.postCatchedException(java.lang.Exception("userId：${Global.user_id},moduleId:${mViewModel.moduleId},exception:${ALog.getExceptionString(e)}"))

    }

    @DownloadGroup.onSubTaskFail
    fun subTaskFail(
        task: DownloadGroupTask?,
        entity: DownloadEntity?,
        e: Exception
    ) {
        Log.e("DownloadGroup", "subTaskFail->${ALog.getExceptionString(e)}")
        Log.e("DownloadGroup", entity?.url ?: "")
        Log.e("DownloadGroup", "needRetry->${task?.isNeedRetry}")
        CrashReport.postCatchedException(java.lang.Exception("userId：${Global.user_id},moduleId:${mViewModel.moduleId},exception:${ALog.getExceptionString(e)}"))
        // Retries the whole group when Aria reports that a retry is needed.
        if (task?.isNeedRetry == true) {
            taskId?.let {
                Aria.download(this).loadGroup(it).reTry()
            }
        }
    }

    private fun checkTemplateStatusNew() {
        // Keeps the prepare dialog while it is showing and the template is not installed;
        // otherwise closes it and resets its state.
        if (caseSourcePrepareDialog?.isShowing == true && !mViewModel.mIsTemplateInstall) {
            return
        }
        caseSourcePrepareDialog?.dismiss()
        caseSourcePrepareDialog?.downloadState(0)
    }


    override fun onResume() {
        super.onResume()
        isResume = true
        // A tail whose file has gone is cleared from both keys, the per-user one only if it was
        // the last used. The view model's timeline then becomes current again and a pending cover
        // request runs once.
        tailPath?.run {
            if (this.isNotEmpty()) {
                val temp = File(this)
                if (temp.exists().not()) {
                    if (tailPath == lastUsedTailPath) {
                        MMKVUtils.getMultiProcessInstance()?.remove("SELECTED_TEMPLATE_TAIL_${Global.user_id}")
                    }
                    tailPath = null
                    lastUsedTailPath = null
                    MMKVUtils.getMultiProcessInstance()
                        ?.remove("DEFAULT_TEMPLATE_TAIL_${mViewModel.moduleId}")
                    setTailUI()
                }
            }
        }
        mViewModel.timeline?.run {
            EditorEngine.getInstance().currentTimeline = this
        }
        if (toMakeVideoCover) {
            toMakeVideoCover = false
            toMakeVideoCoverPage()
        }
        // External trigger registered while resumed: it runs toNextOrRecord and tracks the event.
        listener?.registerSmootCore(
            {
                toNextOrRecord()
                AftTrackUtil.track(
                    "czmk_dpmb_zy_click",
                    hashMapOf(
                        "caseID" to mViewModel.moduleId,
                        "caseName" to (mCaseDetailsBean?.guideshootName ?: "")
                    )
                )
            },
            null
        )

    }

    override fun onStop() {
        super.onStop()
        listener?.unRegisterSmootCore()
    }

    private fun showCompileDialog(callback: (Int) -> Unit) {
        // Outside taps do not close it; overwrite calls back 1, keep both 2, and cancel closes
        // without a callback.
        val dialog = AlertDialog.Builder(this, R.style.dialogStyle)
            .setView(R.layout.dialog_compile_tips)
            .create()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.create()
        dialog?.window?.setType(1)
        dialog?.findViewById<View>(R.id.tv_over_write)?.setOnClickListener {
            dialog.cancel()
            callback(1)
        }
        dialog?.findViewById<View>(R.id.tv_save_both)?.setOnClickListener {
            dialog.cancel()
            callback(2)
        }
        dialog?.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }
}

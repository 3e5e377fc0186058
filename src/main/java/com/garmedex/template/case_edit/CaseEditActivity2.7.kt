package com.garmedex.template.case_edit

import lanrorex.fhl_library.camera_cv.CVOptions
import lanrorex.fhl_library.camera_cv.CaptureModel

import android.util.Log
import android.view.View

import cn.hutool.core.date.DateUtil
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.StringUtil
import com.garmedex.network.MMKVUtils
import com.garmedex.network.VideoUrlUtils
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.R
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.databinding.NewActivityCaseEditBinding
import com.garmedex.template.utils.SimpleEditObservable
import com.galrarel.meishe.GlideUtils
import com.pelnedex.business.bean.template.CaseCacheVideoBean
import com.pelnedex.business.utils.logI
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.tencent.mmkv.MMKV

import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.Date

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

@AndroidEntryPoint
class CaseEditActivity2 : AftBaseActivity<NewActivityCaseEditBinding, NewCaseEditViewModel>() {

    companion object {
        /**
         * Held in the companion object, so every instance of this activity shares the same
         * observable.
         */
        private val simpleEditObservable = SimpleEditObservable()
    }

    internal val mAdapter by lazy {
        NewCaseEditStoryboardAdapter(this).apply {
            userWarnCheckInterceptor = object : UserWarnCheckInterceptor() {
                override val operationBusinessType: Int
                    get() = OperationBusinessType.FHL.PICTURE_SHOOTING_CHECK
            }
            setNotPrivateClick(this@CaseEditActivity2) {
                getItemOrNull(it)?.let { bean ->
                    val teachUUID = bean.teachUUID
                    val mSampleUUID = mViewModel.mSampleUUID
                    // Only storyboards that have their own teach UUID, different from the case
                    // sample, replay the current material.
                    if (!teachUUID.isNullOrEmpty() && teachUUID != mSampleUUID) {
                        playMine()
                    }
                }
            }
            onEditClick {
                getItemOrNull(it)?.let { bean ->
                    val sampleUrl = bean.sampleUrl ?: ""
                    val trimIn = bean.trimIn ?: 0
                    val trimOut = bean.trimOut ?: 0
                    AftTrackUtil.track(
                        EventConstant.Template.Template_Case_Storyboard_Edit, mutableMapOf(
                            TemplateConstant.CASE_ID to mViewModel.moduleId,
                            TemplateConstant.STORYBOARD  to (it -1),
                            AftTrackConstant.VideoClip.VIDEO_TYPE to StringUtil.getRecVideoTypeByUrl(sampleUrl)
                        )
                    );
                    VideoPlayActivity2.start(
                        this@CaseEditActivity2,
                        bean.storyboard_name,
                        bean.sampleUrl,
                        bean.teachUrl,
                        trimIn,
                        trimOut,
                        mViewModel.mSampleUUID,  //教学对应的样片的uuid
                        bean.teachUUID,
                        mViewModel.moduleId,
                        bean.id,
                        null
                    )
                }
            }
            setOnItemClickListener { adapter, _, position ->
                if (adapter.getItemViewType(position) == 0) return@setOnItemClickListener
                val item = adapter.getItem(position) as? CaseStoryboardBean
                val categoryName = mCaseDetailsBean?.course_category_name ?: "基础课"
                // In "进阶课" cases, switching to a different storyboard whose shootStatus is 1 is
                // blocked. Tapping the current selection is not blocked here.
                if (categoryName == "进阶课" && position != adapter.selectedPosition && item?.shootStatus == 1) {
                    AftToast(this@CaseEditActivity2).sample("保证已完成之前的分镜")
                    return@setOnItemClickListener
                }
                // Tapping the storyboard that is already selected does nothing, so the player and
                // bottom buttons are not reset.
                if (adapter.selectedPosition != position) {
                    adapter.setSelect(position)
                    mBinding.llTopSwitcher.visibility = View.VISIBLE
                    switchTopSwitcher(0)
                    switchBottomBtn(3)
                    checkPreview()
                }
            }
        }
    }
    private val mCacheAdapter by lazy {
        AftCaseCacheAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                //0->样片视频 1->我的视频
                adapter.data.forEachIndexed { index, any ->
                    adapter.setData(index, (any as CaseCacheVideoBean).apply { isSelected = false })
                }
                val item =
                    adapter.getItem(position) as? CaseCacheVideoBean
                item?.isSelected = true
                adapter.notifyDataSetChanged()
                AftTrackUtil.track(
                    EventConstant.Template.Template_Case_Storyboard_Preview, mutableMapOf(
                        TemplateConstant.CASE_ID to mViewModel.moduleId,
                        TemplateConstant.STORYBOARD to "${mAdapter.selectedPosition}",
                        AftTrackConstant.VideoClip.VIDEO_TYPE to if (position == 0) "样片视频" else "我的视频",
                    )
                )
                // playMine reads isSelected from the adapter data, so the selection must be
                // updated before this call.
                playMine()
                adapter.notifyDataSetChanged()
            }
        }
    }

    private var tailPath: String? = null
    private var lastUsedTailPath: String? = null

    var isResume = false

    private var cvOptions: CVOptions.RecordBuilder? = null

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
                        // Preview opens only once every counted storyboard has a draft. With no
                        // unlocked storyboards both counters are 0, so this check passes.
                        if (mCurrentProgress != mMaxProgress) return
                        /**
                         * 点击预览 查询样片转码进度
                         */
                        mViewModel.getTransportCoding(
                            mProjectId ?: "",
                            CaseEditActivity2::class.java.simpleName,
                            1
                        )
                    }

                    // Status 3 asks for confirmation and then commits. Status 2 goes straight to
                    // the output page with publishData.
                    compoundFinishedState -> {
                        /**
                         * 弹窗确认后进行合成
                         */
                        AftCurrencyDialog.Builder().apply {
                            setContent("您的拍摄素材即将开启合成\n页面耗时跳转，请您耐心等待")
                            setLeftBtnText("确定")
                            // The dialog cannot be dismissed by cancel. Only the button leads to
                            // commit.
                            setCancelClick(false)
                            setLeftBtnListener {
                                AftTrackUtil.track(
                                    EventConstant.AftUser.AftUser_Page_Output,
                                    mutableMapOf(
                                        AftTrackConstant.Module.MODULE_ID to mViewModel.moduleId,
                                    )
                                )
                                // Without a project id the confirm button only tracks the event
                                // and nothing is committed.
                                mProjectId?.let {
                                    commit(it, mViewModel.moduleId)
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
                            mutableMapOf(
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

            override fun onStoryboard(activity: CaseEditActivity2, index: Int) {
                activity.indexStoryboard(index, true, false)
            }

            override fun onPlayOrigin(status: Int) {
                switchTopSwitcher(status)
            }
        }
    }
    internal var mCaseDetailsBean: CaseDetailBean? = null
    private var mIsFinished = false

    //当前处于合成界面默认===处于未合成界面
    var isComposePage: Boolean = false


    /**
     * mCurrentProgress counts unlocked storyboards that have drafts, and mMaxProgress counts all
     * unlocked storyboards. Both are filled by checkProgress.
     */
    private var mCurrentProgress = 0
    private var mMaxProgress = 0
    private var publishData: MyVideo.PublishData? = null
    private var mProjectId: String? = null
    private var mFrom = 0
    private var mute = false

    private fun startRecord() {
        val operatePosition = mAdapter.selectedPosition
        // -1 means no storyboard is selected, so nothing is recorded.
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

        // Integer division truncates. trimIn 2000 and trimOut 7500 give 5500 ms and a duration of
        // 5 s.
        val duration = timeLong / 1000

        val x: Long = currentStoryboard.duration_2
        Log.e("hh", "getDuration->$x")
        val eventMap = HashMap<String, Any?>()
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

            // The teach URL is converted with a time one hour after now.
            val tryDate = DateUtil.offsetHour(Date(), 1)
            var finalTeachUrl =
                VideoUrlUtils.convertAuthVideoUrl(teachUrl, tryDate)
            var imageModel = false
            // Image URLs skip conversion and are used as given, with null becoming an empty
            // string.
            if (StringUtil.isImageUrl(teachUrl)) {
                finalTeachUrl = teachUrl ?: ""
            }
            // An image sample switches the recorder to picture capture further down. Otherwise it
            // records video.
            if (StringUtil.isImageUrl(sampleUrl)) {
                imageModel = true
            }

        val sampleBean = (mViewModel.mVideoMap.get(mViewModel.mSampleUUID)) as String?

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
     * The request code 1 here must match the one passed to PermissionRequest below. That lets
     * EasyPermissions call this method again once everything is granted.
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
        mBinding.rvCache.visibility = View.VISIBLE
        mBinding.vodPlayer.isShowControlLayout(false)

        //选中的分镜的索引位置
        val operatePosition = mAdapter.selectedPosition
        if (operatePosition == -1) return

        //当前选中的分镜
        val currentStoryboard = mAdapter.getItem(operatePosition)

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
        mCacheAdapter.data.forEach {
            it as CaseCacheVideoBean
            if (it.isSelected) {
                currentCacheVideoBean = it
                val path = currentCacheVideoBean?.cachePath
                // Keys use the last path segment including its leading slash. Storyboard 7 with
                // ".../a.mp4" gives "7_/a.mp4_trimIn". The placeholder asset path produces no
                // keys. If several entries are selected, the last one wins.
                if (!path.isNullOrEmpty() && path.contains("/") && path != "assets:/nobackground.png") {
                    val videoName = path.substring(path.lastIndexOf("/"))
                    trimInKey = "${currentStoryboard.id}_${videoName}_trimIn"
                    trimOutKey = "${currentStoryboard.id}_${videoName}_trimOut"
                }
            }
        }
        Log.e("hh", "playMIne->${currentCacheVideoBean?.uuid}")
        //如果uuid不为空
        if (!currentCacheVideoBean?.uuid.isNullOrEmpty()) {
            mBinding.vodPlayer.isShowControlLayout(false)
            val defaultMMKV = MMKV.defaultMMKV()
            defaultMMKV?.decodeLong(trimInKey)
            defaultMMKV?.decodeLong(trimOutKey)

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

    private fun playSampleToTeach() {//播放教学
        val operatePosition = mAdapter.selectedPosition
        if (operatePosition == -1) return
        val currentStoryboard = mAdapter.getItem(operatePosition)

        mBinding.vodPlayer.play(currentStoryboard.teachUUID)
        mBinding.vodPlayer.seekTo(0, 0)
    }

    private fun playTeachToSample() {//播放样片
        val operatePosition = mAdapter.selectedPosition
        if (operatePosition == -1) return
        val currentStoryboard = mAdapter.getItem(operatePosition)
        var startTime: Long = 0
        var endTime: Long = 0
        // Position 0 plays the sample with both bounds left at 0. Later positions play their own
        // range and show the top switcher.
        if (operatePosition > 0) {
            startTime = currentStoryboard.begin_time
            endTime = currentStoryboard.outponit
            mBinding.llTopSwitcher.visibility = View.VISIBLE
            switchTopSwitcher(0)
        }
        mBinding.vodPlayer.play(mViewModel.mSampleUUID)
        mBinding.vodPlayer.seekTo(startTime, endTime)
    }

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
            // Nothing is bound until preparation reports true. A false value leaves the screen as
            // it is.
            if (it) {
                mBinding.vodPlayer.addUrlMap(mViewModel.mVideoMap)
                mAdapter.setNewInstance(mViewModel.mStoryboardBeans)
                checkProgress()
                checkPreview()
                mViewModel.mStoryboardBeans?.let { beans ->
                    if (beans.isNotEmpty()) {
                        // The first bean decides the start state. Without a teach UUID the first
                        // real storyboard (index 1) is selected. Otherwise item 0 is selected, its
                        // teach video plays, and the top switcher is hidden.
                        val currentStoryboard = beans[0]
                        val path = currentStoryboard.sampleUUID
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
                            // mIsFinished is set by checkFinished, so that call must come before
                            // this branch.
                            if (mIsFinished) {
                                switchBottomNav(3)
                            } else {
                                switchBottomNav(0)
                            }
                        }
                    }
                }
                initTail()
            }
        }
    }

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
     * The last used tail is stored per user, while the default tail is stored per module. Both are
     * read from the multi-process MMKV instance before the tail UI is set.
     */
    private fun initTail() {
        lastUsedTailPath = MMKVUtils.getMultiProcessInstance()
            ?.decodeString("SELECTED_TEMPLATE_TAIL_${Global.user_id}")
        tailPath = MMKVUtils.getMultiProcessInstance()
            ?.decodeString("DEFAULT_TEMPLATE_TAIL_${mViewModel.moduleId}")
        setTailUI()
    }

    private fun checkProgress() {
        // Both counters are reset first, so calling this again after data changes recounts instead
        // of adding to the old totals.
        mCurrentProgress = 0
        mMaxProgress = 0
        mAdapter.let { adapter ->
            var itemCount = adapter.itemCount
            // Index 0 is the leading item and is never counted. Only storyboards with is_locked ==
            // 0 count toward the total, and the ones among them with a non-empty draftList count
            // as done. For example, items 1 to 3 unlocked with two of them holding drafts gives
            // progress 2 of 3.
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


}

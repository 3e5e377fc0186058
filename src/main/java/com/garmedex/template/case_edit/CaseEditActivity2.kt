package com.garmedex.template.case_edit

import lanrorex.fhl_library.camera_cv.CVOptions
import android.os.Bundle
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

@AndroidEntryPoint
class CaseEditActivity2 : BaseActivity<NewCaseEditViewModel, NewActivityCaseEditBinding>(R.layout.new_activity_case_edit) {

    companion object {
        private const val TAG = "CaseEditActivity2"
        const val REQUEST_CODE_TAIL_SELECT = 0x90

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
         * Held in the companion, so the value is shared by all instances and outlives any one
         * activity.
         */
        private var downloadFailMsg: String = ""

        const val SHOW_SAMPLE = 0 // 播放样片
        const val SHOW_TEACH = 1 // 播放教程
        const val SHOW_MINE = 2 // 播放自己的视频

        const val MAKE_COVER = 33 // 制作封面

        const val RECORD_NORMAL_BACK = 10

        const val DEEP_EDIT_COMPILE = 40

        const val makeCoverCode = 30

        /**
         * This lives in the companion, so every instance of this activity shares one observable
         * and its current video list and progress.
         */
        private val simpleEditObservable = SimpleEditObservable()
    }

    var toMakeVideoCover = false
    var tailPath: String? = null
    var lastUsedTailPath: String? = null

    internal var hasDefaultTail = false
    internal var hasSelectedTail = false

    private var publishData: MyVideo.PublishData? = null
    private var taskId: Long? = null

    /////////////////////////////////////////////////////////////////////////
    // vars
    /////////////////////////////////////////////////////////////////////////

    internal var mCurrentPlay = 0 //当前播放状态 0播放样片 1播放教程 2播放自己的视频
    /**
     * Every assignment, including one that repeats the current value, also calls switchBottomBtn,
     * so the bottom buttons are redrawn.
     */
    private var mCurrentState = BOTTOM_TO_SHOT // 播放状态, 底部状态信息
        set(value) {
            field = value
            switchBottomBtn(value)
        }

    private var mCurrentProgress = 0
    private var mMaxProgress = 0//教程的总时间

    private var mIsFinished = false // 是否是最后一个, 用于提示是否结束
    private var isDialogCancel = false

    private var mCloudMaterialId: String? = null

    private var mute = false

    private var isResume = false

    private var newerGuide2Ishowing = false

    internal val mAdapter: NewCaseEditStoryboardAdapter by lazy { NewCaseEditStoryboardAdapter() }
    private val mCacheAdapter: AftCaseCacheAdapter by lazy { AftCaseCacheAdapter() }

    private var mProjectId: String? = null
    internal var mCaseDetailsBean: CaseDetailBean? = null // 案例模板的详情bean
    private var mFrom = 0

    private var cvOptions: CVOptions.RecordBuilder? = null
    private var caseSourcePrepareDialog: CaseSourcePrepareDialog? = null
    private var compileTipDialog: CommonDialog? = null
    private var storyboardPathRxDispose: Disposable? = null

    private var centerLayoutManager: CenterLayoutManager? = null

    @Suppress("PropertyName")
    private val COUNTS = 4 //点击次数
    private val DURATION = 1000L //规定有效时间
    /**
     * Sized from COUNTS once, at construction; changing COUNTS later does not resize it.
     */
    private var mHits = LongArray(COUNTS)
    private var isUploading = false
    private var isInit = true

    override fun initView(savedInstanceState: Bundle?) {
        Aria.download(this).register()

        // 是否开启简单剪辑模式
        val isOpenSimpleEditor = intent.getBooleanExtra("IS_OPEN_SimpleEditor", false)
        // The simple-editor flag is set globally from the intent, and it is false when the extra
        // is absent.
        AftTimeLineUtil.setSimpleEditorIsEnable(isOpenSimpleEditor)

        // The player is registered as a lifecycle observer of this activity.
        lifecycle.addObserver(mBinding.vodPlayer)
        resetImmersionBar(R.color.color_171722, false)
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
        // The subscription is kept in storyboardPathRxDispose. Only "storyboard_path_return"
        // events are handled and the rest are ignored.
        storyboardPathRxDispose = RxBus.getIntanceBus().doSubscribe(RxBean::class.java, { it ->
            if (it.event == "storyboard_path_return") {
                val entity = it.t as RxCloudMaterialDownloadBean
                if (entity.videoPath.isNullOrEmpty()) {
                    return@doSubscribe
                }
                val position = mAdapter.selectedPosition
                // -1 means no storyboard is selected; getItem is never reached without a
                // selection.
                if (position == -1) {
                    return@doSubscribe
                }
                mCloudMaterialId = entity.materialId
                val storyboard = mAdapter.getItem(position)
                // Seconds to milliseconds, with a null duration treated as 0; for example 2.5
                // becomes 2500.
                val duration = ((storyboard.duration ?: 0.0) * 1000).toLong()
                val sampleUrl = storyboard.sampleUrl
                // The sample URL is authorised with an expiry one hour after the current time.
                val url = VideoUrlUtils.convertAuthVideoUrl(sampleUrl, DateUtil.offsetHour(Date(), 1))
                VideoCutNewActivity.launch(this,
                    entity.videoPath,
                    url,
                    duration,
                    false,
                    storyboard.cover,
                    trimIn = storyboard.trimIn ?: storyboard.begin_time / 1000,
                    isReverse = storyboard.isVideoReverse,
                    originSpeed = storyboard.originSpeed,
                    turnThreeD = !storyboard.hasKeyframe)
            }
        }, {})
    }

    // 播放样片
    internal fun playSample() {
        // mCurrentPlay is set first because switchBottomBtn is given its value.
        mCurrentPlay = SHOW_SAMPLE
        switchTopSwitcher(SHOW_SAMPLE)
        switchBottomBtn(mCurrentPlay)
        playTeachToSample()
    }

    // 播放教程
    internal fun playTeach() {
        mCurrentPlay = SHOW_TEACH
        switchTopSwitcher(SHOW_TEACH)
        switchBottomBtn(mCurrentPlay)
        playSampleToTeach()
    }

    private fun initListener() {
        mBinding.toolbar.setOnBackClick {
            finish()
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            indexStoryboard(position, false)
        }
        mBinding.llSample.setOnSingleClickListener { playSample() }
        mBinding.llTeach.setOnSingleClickListener { playTeach() }
        mBinding.llReshot.setOnSingleClickListener { shot() }
        mBinding.llReedit.setOnSingleClickListener { lastStep() }
        mBinding.llUpload.setOnSingleClickListener { previewAndEdit() }
        mBinding.tvMine.setOnSingleClickListener {
            // Following my own video needs a valid link cache; otherwise a toast is shown and the
            // play mode stays as it was.
            if (!CameraS.linkCacheValid) {
                ToastUtil.show("源视频还没准备好，无法跟拍哦")
                return@setOnSingleClickListener
            }
            mCurrentPlay = SHOW_MINE
            mBinding.vodPlayer.pause()
            playMyVideo()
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
            doShot()
        }

        //下一步执行 下一个分镜
        mBinding.llNext.setOnSingleClickListener {
            mCurrentPlay = SHOW_TEACH
            (mViewModel as NewCaseEditViewModel).getNextVideo()
        }

        //进入预览
        mBinding.toolbar.setOnRightBtnClick {
            previewAndEdit()
        }
        mCacheAdapter.setOnItemClickListener { adapter, view, i ->
            val item = adapter.getItem(i) as String?
            val temp = item ?: return@setOnItemClickListener
            Log.d("TAG", "temp=====$temp")
            if (temp.isNotBlank()) {
                // Only paths ending exactly in ".mp4" are played; the check is case-sensitive.
                if (temp.endsWith(".mp4")) {
                    SimpleView.play(this, temp, false, cutterLangMap = (mViewModel as NewCaseEditViewModel).cutterLangMap)
                } else {
                    ToastUtil.show("该文件格式不用支持")
                }
            }
        }
        mBinding.vodPlayer.setOnRetryClick { uuid ->
            // 重新播放
            val authVideoUrl = mViewModel.mVideoNoAuthMap[uuid]
            // If no unauthorised URL is stored for this uuid, the URL already in mVideoMap is
            // reused. Otherwise it is authorised again and the result is cached back into
            // mVideoMap.
            if (authVideoUrl.isNullOrEmpty()) {
                val url: String? = mViewModel.mVideoMap[uuid]
                if (url != null) {
                    mBinding.vodPlayer.addUrl(uuid, url)
                }
            } else {
                // 授权后保保存到内存里面
                val url: String? = authVideoUrl.convertAuthVideoUrl()
                mViewModel.mVideoMap[uuid] = url
                if (url != null) {
                    mBinding.vodPlayer.addUrl(uuid, url)
                }
            }
            // Playing happens even when no URL was added for the uuid.
            mBinding.vodPlayer.play(uuid)
            mBinding.vodPlayer.start()

        }
        mBinding.tvProgressStr.setOnClickListener {
            // The icon shows the opposite action: unmute while muted, mute otherwise.
            mute = !mute
            mBinding.vodPlayer.mute = mute
            mBinding.ivMuteOrVoice.setImageResource(
                if (mute) R.drawable.ic_case_edit_unmute else R.drawable.ic_case_edit_mute
            )
        }
        //分镜解锁支付
        mBinding.llUnlock.setOnClickListener {
            lifecycleScope.launch {
                // Nothing is unlocked when the video list is empty or the player has reached its
                // end.
                if (simpleEditObservable.aliyunVideoList.size <= 0 || mBinding.vodPlayer.endStatus()) {
                    ToastUtil.show("请选择分镜")
                } else {
                    // Taps made while an upload is in progress do nothing.
                    if (!isUploading) {
                        val smoot2DBean =
                            (simpleEditObservable.getCurrentVideoData() as MyVideo).getSmoot2D()
                        // Only a keyframed storyboard that is not yet bought gets a start time and
                        // is marked bought. Its begin_time is the offset inside the current clip
                        // in milliseconds: progress 5.2 with a clip start of 3.0 gives 2200. A
                        // negative offset is clamped to 0.
                        if (smoot2DBean?.buy == false && smoot2DBean.hasKeyFrame) {
                            smoot2DBean.begin_time =
                                ((simpleEditObservable.curProgress - simpleEditObservable.curPlayStartTimeLocal) * 1000).toInt()
                                    .coerceAtLeast(0)
                            smoot2DBean.buy = true
                        }
                        // This runs even when smoot2DBean is null or was not changed above.
                        indexStoryboard(smoot2DBean)
                    }
                }
            }

        }
        // 切换静音
        mViewModel.muteObserver.observe(this) {
            mute = it
            mBinding.vodPlayer.mute = mute
            mBinding.ivMuteOrVoice.setImageResource(
                if (mute) R.drawable.ic_case_edit_unmute else R.drawable.ic_case_edit_mute
            )
        }

        mBinding.llVoiceAgain.setOnSingleClickListener {
            intentNewVoiceView()
        }

        mBinding.conAddTail.setOnSingleClickListener {
            SimpleTailActivity.launch(this,hasSelectedTail,mBinding.attributeText.text.toString(),lastUsedTailPath)
        }

        // Deleting the tail hides the delete icon, clears hasSelectedTail, resets the label and
        // resets the view model's global tail.
        mBinding.ivTailDelete.setOnClickListener {
            mBinding.ivTailDelete.invisible()
            hasSelectedTail = false
            mBinding.tvTail.text = "添加签名"
            (mViewModel as NewCaseEditViewModel).setGlobalTail("")
        }

    }

}

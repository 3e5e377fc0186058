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
import com.arialyy.aria.core.Aria
import com.pelnedex.business.cut_video.VideoCutNewActivity
import com.pelnedex.business.utils.AftTimeLineUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.util.Date
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import android.os.Bundle

/**
 * @describe 案例编辑
 */
@AndroidEntryPoint
class CaseEditActivity : Hilt_CaseEditActivity<ActivityCaseEditBinding, CaseEditViewModelNew>(R.layout.activity_case_edit) {

    internal val mAdapter : CaseEditStoryboardAdapter by lazy{
        CaseEditStoryboardAdapter()
    }

    private val mCacheAdapter : CaseCacheAdapter by lazy{
        CaseCacheAdapter()
    }

    private var caseSourcePrepareDialog: CaseSourcePrepareDialog? = null

    companion object {
        const val RC_PERMISSION = 0
        const val RC_PERMISSION_RECORD = 1
        const val RC_PERMISSION_AUDIO = 2

        const val SHOW_SAMPLE = 0
        const val SHOW_TEACH = 1
        const val SHOW_MINE = 2
        const val REQUEST_CODE_TAIL_SELECT = 144

        const val RECORD_NORMAL_BACK = 10

        const val BOTTOM_TO_SHOT = 0
        const val BOTTOM_STORYBOARD_NO_CACHE = 1
        const val BOTTOM_STORYBOARD_HAS_CACHE = 2
        const val BOTTOM_FINISH = 3
        const val BOTTOM_STORYBOARD_HAS_CACHE_LAST = 4
        const val BOTTOM_STORYBOARD_LOCK = 5
        const val BOTTOM_STORYBOARD_UNLOCK = 6

        const val MAKE_COVER = 33

        const val DEEP_EDIT_COMPILE = 40

        const val makeCoverCode = 30
    }

    private var mFrom = 0
    private var mIsFinished = false
    var toMakeVideoCover = false

    private var cvOptions : CVOptions.RecordBuilder? = null

    private val COUNTS = 4

    private val DURATION = 1000L

    private var mHits = LongArray(COUNTS)

    private var isInit = true

    private var storyboardPathRxDispose: Disposable? = null         //监听云端分镜素材路径地址
    private var templateRxDispose: Disposable? = null               //监听模板下载状态

    private var centerLayoutManager: CenterLayoutManager? = null
    private var compileTipDialog: CommonDialog? = null
    internal var hasDefaultTail = false
    internal var hasSelectedTail = false
    private var isResume = false
    private var isTemplate = false
    private var isUploading = false
    var tailPath: String? = null
    var lastUsedTailPath: String? = null
    internal var mCaseDetailsBean: CaseDetailBean? = null
    private var mCloudMaterialId: String? = null
    internal var mCurrentPlay = 0
    private var mCurrentProgress = 0
    private var mCurrentState = 0
    private var mMaxProgress = 0
    private var mute = false
    private var newerGuide2Ishowing = false
    private var publishData: MyVideo.PublishData? = null
    private var taskId: Long? = null


    override fun initView(savedInstanceState: Bundle?) {
        Aria.download(this).register()

        // A missing extra means the simple editor is off. The flag must be set before
        // initSimpleEditor runs.
        val isOpenSimpleEditor = intent.getBooleanExtra("IS_OPEN_SimpleEditor" ,false)
        AftTimeLineUtil.setSimpleEditorIsEnable(isOpenSimpleEditor)  //初始化简单剪辑器
        initSimpleEditor()

        // The player follows this activity's lifecycle, so it gets the same lifecycle callbacks as
        // the screen.
        lifecycle.addObserver(mBinding.vodPlayer)

        resetImmersionBar(R.color.color_171722, false)

        isNewGuy1()

        /**初始化分镜列表**/
        centerLayoutManager = CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvStoryboard.layoutManager = centerLayoutManager
        mBinding.rvStoryboard.adapter = mAdapter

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
                        // The payload of a "template_download" event must be an
                        // RxTemplateDownloadBean, because the cast throws on any other type.
                        val entity = bean.t as RxTemplateDownloadBean
                        // Only successful downloads count. After each one, the template is
                        // installed and its status rechecked, whatever the tag, because
                        // installTemplate runs outside the tag switch.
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
                        val entity = bean.t as RxCloudMaterialDownloadBean
                        /**拿到对象，拿到对应分镜素材**/
                        var storyboardBean: CaseStoryboardBean?
                        if (entity.videoPath.isNullOrEmpty()){
                            return@doSubscribe
                        }
                        val index = mAdapter.getSelectedPosition()
                        // A selected position of -1 means no storyboard is selected, so there is
                        // no target for the material and the event is ignored.
                        if (index == -1 ) return@doSubscribe
                        mCloudMaterialId = entity.materialId
                        storyboardBean =   mAdapter.getItem(index)
                        // The trim duration is read from the view model's timeline at this
                        // storyboard's track and begin time, then divided by 1000. A missing track
                        // index falls back to track 0.
                        var material_duration: Long = (mViewModel as CaseEditViewModelNew).getTrimDuration(
                            (mViewModel as CaseEditViewModelNew).timeline, storyboardBean.track_index ?: 0, storyboardBean.begin_time
                        )/ 1000
                        // A zero trim duration falls back to the storyboard's own duration scaled
                        // by 1000, so a duration of 2.5 gives 2500. A null duration yields 0.
                        if (material_duration == 0L ){
                            material_duration = ((storyboardBean.duration ?: 0.0) * 1000).toLong()
                        }

                        val videoPick = storyboardBean.sampleUrl
                        // The authorised sample link is built to expire one hour after now.
                        val time =  DateUtil.offsetHour(Date(),1)
                        val url =  VideoUrlUtils.convertAuthVideoUrl(videoPick,time)
                        val path = entity.videoPath
                        val cover = storyboardBean.cover
                        val originSpeed: Double = getOriginSpeed(storyboardBean)

                        // The start offset is trimIn divided by 1000 when trimIn is set, otherwise
                        // begin_time divided by 1000. A trimIn of 3000 gives 3.
                        VideoCutNewActivity.launch(this, path,url,material_duration,false,cover,null,null,false,(storyboardBean.trimIn?.div(1000) ?: (storyboardBean.begin_time / 1000)),null,null,false,null,originSpeed,false)

                    }
                }
            } , { })


    }

    internal fun playSample(){
        // mCurrentPlay must be set before switchBottomBtn reads it. The value 0 matches
        // SHOW_SAMPLE.
        mCurrentPlay = 0
        switchTopSwitcher(0)
        switchBottomBtn(mCurrentPlay)
        playTeachToSample()     //老师到样片
    }



    internal fun playTeach(){
        // The value 1 matches SHOW_TEACH and is stored before the bottom buttons are switched.
        mCurrentPlay = 1
        switchTopSwitcher(1)
        switchBottomBtn(mCurrentPlay)
        playSampleToTeach()
    }
}

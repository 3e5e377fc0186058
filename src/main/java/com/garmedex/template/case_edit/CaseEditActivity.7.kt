package com.garmedex.template.case_edit

import lanrorex.fhl_library.camera_cv.CVOptions
import lanrorex.fhl_library.camera_cv.CaptureModel
import android.Manifest
import android.util.Log
import android.view.View
import cn.hutool.core.date.DateUtil
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.StringUtil
import com.garmedex.network.VideoUrlUtils
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.R
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.databinding.ActivityCaseEditBinding
import com.galrarel.meishe.GlideUtils
import com.pelnedex.business.utils.logI
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

@AndroidEntryPoint
class CaseEditActivity : AFTBaseActivity<ActivityCaseEditBinding, CaseEditViewModelNew>() {

    private var isTemplate: Boolean = false
    private var publishData: MyVideo.PublishData? = null
    private var mIsFinished = false

    private var cvOptions: CVOptions.RecordBuilder? = null
    var mCaseDetailsBean: CaseDetailBean? = null

    private var mute: Boolean = false
    private var mFrom: Int = 0

    //开始录制
    private fun startRecord() {
        mViewModel.apply {
            // A selectedPosition of -1 means no storyboard is selected, so recording does not
            // start.
            val index = mAdapter.selectedPosition.takeIf { it != -1 } ?: return
            val item = mAdapter.getItem(index)
            val extUrl = item.sampleUrl
            val url = item.sampleUrl
            val trimDuration = getTrimDuration(timeline, item.track_index ?: 0, item.begin_time) / 1000
            Log.e("hh", "trimDuration->$trimDuration")
            val duration = ((item.trimOut ?: 0L) - (item.trimIn ?: 0L)) / 1000
            // A zero timeline trim duration falls back to the clip's own trim range, e.g. trimIn
            // 2000 and trimOut 7000 give (7000 - 2000) / 1000 = 5.
            val getDuration = if (trimDuration == 0L) duration else trimDuration
            Log.e("hh","getDuration->$getDuration")
            AftTrackUtil.track("CaseSection_StartShooting", hashMapOf("caseID" to moduleId, "caseName" to (mCaseDetailsBean?.guideshootName
                ?: "")))
            AftTrackUtil.track("CaseSection_Shooting", hashMapOf("caseID" to moduleId, "caseName" to (mCaseDetailsBean?.guideshootName
                ?: "")))
            // The sample URL is signed with an expiry one hour from now.
            var videoUrl = VideoUrlUtils.convertAuthVideoUrl(url, DateUtil.offsetHour(Date(), 1))
            // image samples are passed through without signing
            if (StringUtil.isImageUrl(url)) {
                videoUrl = url ?: ""
            }
            // The capture model below follows this check: image samples capture a picture,
            // everything else records video.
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

    /**
     * The request code 1 matches the request below, so this method runs again once all four
     * permissions are granted.
     */
    @AfterPermissionGranted(1)
    fun permissionCheckRecord() {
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

    fun playMine() {
        mViewModel.apply {
            mBinding.rvCache.visibility = View.VISIBLE
            mBinding.vodPlayer.isShowControlLayout(false)
            val index = mAdapter.selectedPosition.takeIf { it != -1 } ?: return
            val item = mAdapter.getItem(index)
            // A storyboard with is_locked other than 2 and no drafts shows the empty-cache image
            // with the player paused and hidden.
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
                // The cache list is shown only when there is more than one draft to choose
                // between.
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
            // If several drafts are selected, the last one wins.
            mCacheAdapter.data.forEach {
                if (it.isSelected) {
                    videoInfo = it
                    var cachePath = videoInfo?.cachePath
                    // The placeholder asset path is skipped. For other paths the keys use the part
                    // from the last "/", e.g. item id 12 with "/a/clip.mp4" gives
                    // "12_/clip.mp4_trimIn".
                    if (!cachePath.isNullOrEmpty() && cachePath!!.contains("/") && cachePath != "assets:/nobackground.png") {
                        val idx = cachePath.lastIndexOf("/")
                        cachePath = cachePath.substring(idx)
                        trimIn = item.id.toString() + "_" + cachePath + "_trimIn"
                        trimOut = item.id.toString() + "_" + cachePath + "_trimOut"
                    }
                }
            }
            Log.e("hh","playMIne->${videoInfo?.uuid}")
            // A draft without a uuid plays the sample range only when is_locked is 2 and the draft
            // is the default or there are no drafts. Otherwise it shows the draft's cover image,
            // or the empty image when there is no cachePath.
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
                // A draft whose uuid is the sample itself plays only this storyboard's range. Any
                // other draft plays from its own start.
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

    private fun playSampleToTeach() {
        mViewModel.apply {
            val index = mAdapter.selectedPosition.takeIf { it != -1 } ?: return
            val item = mAdapter.getItem(index)
            mBinding.vodPlayer.play(item.teachUUID)
            mBinding.vodPlayer.seekTo(0, 0)
        }
    }

    private fun playTeachToSample() {
        mViewModel.apply {
            var start = 0L
            var end = 0L
            val index = mAdapter.selectedPosition.takeIf { it != -1 } ?: return
            // At index 0 the sample plays with seekTo(0, 0) and the top switcher is left as it is.
            // Later indices play their begin_time to outponit range.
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
            mTemplatePath = intent.getStringExtra("TEMPLATE_PATH")
            mTemplateLicPath = intent.getStringExtra("TEMPLATE_LIC_PATH")
            // initTemplate runs after both template paths are read from the intent.
            initTemplate()
            isTemplate = intent.getBooleanExtra("IS_TEMPLATE", false)
            publishData = intent.getParcelableExtra("PUBLISH_DATA")
            mFrom = intent.getIntExtra("FROM", 0)
            mCaseDetailsBean = intent.getParcelableExtra("caseDetailsBean")
            mCaseDetailsBean?.let {
                convertEditData(it)
                checkTemplateExist(it)
                // A timeline is built only when case details were passed in.
                createTimeline(mCaseDetailsBean?.id)
                mBinding.toolbar.setPageTitle(it.guideshootName ?: "")
            }

            mPrepareLiveData.observe(this@CaseEditActivity) {
                if (it) {
                    mBinding.vodPlayer.addUrlMap(mVideoMap)
                    mAdapter.setNewInstance(mStoryboardBean)
                    checkProgress()
                    checkPreview()
                    if (!mStoryboardBean.isNullOrEmpty()) {
                        val bean = mStoryboardBean[0]
                        val eUUID = bean.sampleUUID
                        val tUUID = bean.teachUUID
                        // If the first storyboard has no teaching video, selection moves on to
                        // index 1 instead of selecting index 0.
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
                    initTail()
                }
            }
            createTimeLineStatus.observe(this@CaseEditActivity) {
                val clip = prepareClip()
                // If a local video exists for this module, the compile dialog is shown. Otherwise
                // compilation is reported as successful straight away.
                findLocalVideoByModelId(moduleId)?.apply {
                    showCompileDialog(LocalVideoCompileCallback(this@CaseEditActivity, this))
                } ?: kotlin.run {
                    compileSuccess()
                }
            }
        }
    }
}

package com.garmedex.template.case_edit

import android.util.Log
import android.view.View
import cn.hutool.core.date.DateUtil
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.AppInfo
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.convertAuthVideoUrl
import com.garmedex.common.utils.getOssVideoFrame
import com.garmedex.network.VideoUrlUtils
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.case_preview.CasePreviewActivity
import com.garmedex.template.databinding.ActivityCaseEditBinding
import com.garmedex.template.helper.DeepEditService
import com.garmedex.template.widget.CaseSourcePrepareDialog
import com.galrarel.meishe.engine.EditorEngine
import com.pelnedex.business.audio.AudioClipInfo
import com.pelnedex.business.audio.AudioReplaceActivity
import com.pelnedex.business.audio.AudioReplaceParams
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.cut_video.VideoCutNewActivity
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.logI
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import java.util.HashMap

@AndroidEntryPoint
class CaseEditActivity : BaseActivity<ActivityCaseEditBinding, CaseEditViewModelNew>() {

    private var caseSourcePrepareDialog: CaseSourcePrepareDialog? = null

    var mCaseDetailsBean: CaseDetailBean? = null
    private var mIsFinished: Boolean = false

    /**
     * 选中的片尾视频的地址
     */
    private var tailPath: String? = null


    /**
     * 预览并编辑
     */
    private fun previewAndEdit() {
        // 如果模板还未加载，直接弹窗提示好了
        if (mViewModel.mIsTemplateInstall == false) {
            // Uses == false, so a null install state does not block and falls through to the edit
            // path.
            if (mViewModel.mIsTemplateInstallError) {
                showTemplateInstallErrorDialog()
            } else {
                showSourcePrepareDialog()
            }
            return
        }
        val clipList = prepareClip()
        checkFinished()
        val mList: MutableList<String> = mutableListOf()
        // One cover per storyboard, in storyboard order, so the indexes match the clip list. A
        // missing cover is replaced by a frame of the example video, or "" if the converted URL is
        // null.
        mCaseDetailsBean?.storyboards?.forEach { sb ->
            if (sb.video_cover.isNullOrEmpty()) {
                mList.add(convertAuthVideoUrl(getOssVideoFrame(sb.effectExampleVideoUrl)) ?: "")
            } else {
                mList.add(sb.video_cover)
            }
        }

        if (AftTimeLineUtil.simpleEditorIsEnable && EditorEngine.getInstance().currentTimeline != null) {
            // Runs before the timeline is handed to SimpleOptions. The second argument is true
            // only when a tail video was chosen.
            mViewModel.setCilpSort(
                EditorEngine.getInstance().currentTimeline,
                !tailPath.isNullOrEmpty()
            )
            SimpleOptions.getInstance().timeline = EditorEngine.getInstance().currentTimeline
            // SimpleOptions receives only a weak reference to this activity.
            var weakRefrence = WeakReference(this)
            DeepEditService.setGlobalEnvForSDK()
            // The text cache path is set only once and then reused by later calls.
            if (AppInfo.cachePathText.isNullOrEmpty()) {
                val path = "${filesDir.absolutePath}/cacheText"
                AppInfo.cachePathText = File(path).absolutePath
            }
            SimpleOptions.getInstance().deepEditLister = PreviewAndEditDeepEditLister()
            SimpleOptions.getInstance().path = AppInfo.cachePathText
            SimpleOptions.getInstance().jumpToSimpleEditor(
                weakRefrence,
                mCaseDetailsBean?.effectUuid ?: "",
                mCaseDetailsBean?.id ?: "",
                clipList,
                mList,
                mIsFinished,
                mViewModel.caseCover ?: "",
                tailPath
            )

        } else {

            // Used when the simple editor is disabled or no timeline is loaded.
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
        val dialog = CommonDialog.Builder(this).apply {
            setTouOutSize(false)
            setDialogContext("确认是否解锁分镜，若解锁分镜可更换原片段内容，并支持保存三段草稿，其中的【默认】是原片段")
            setCancelBtnText("取消")
            setSureBtnText("确定")
            setSureBtnClickListener {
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
        val position = mAdapter.selectedPosition
        if (position == -1) return
        val sbd = mAdapter.getItem(position)
        // Marks the selected storyboard as unlocked and redraws only that item, before the bottom
        // nav and top switcher change and recording starts.
        sbd.storyboardUnlockState = 1
        mAdapter.notifyItemChanged(position)
        switchBottomNav(6)
        // The switcher is made visible before it is switched to tab 2.
        mBinding.llTopSwitcher.visibility = View.VISIBLE
        switchTopSwitcher(2)
        startRecord()
    }

    /**
     * 重新配音
     */
    private fun voiceAgain() {
        val position = mAdapter.selectedPosition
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
                    if (!draftPath.isNullOrEmpty() && draftPath.contains("/")) {
                        // The name keeps its leading "/": "/a/b.mp4" gives "/b.mp4", so the key
                        // reads id + "_/b.mp4_trimIn". If several drafts are selected, the last
                        // one wins. If none is selected, the keys stay empty.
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
            // A key that is missing decodes to MMKV's default rather than -1. The -1 values
            // survive only when defaultMMKV() returns null.
            startTime = decodeLong(trimInKey)
            endTime = decodeLong(trimOutKey)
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
            draftPath, startTime, endTime,
            "", oDraftPathSafe, speed, 0
        )
        var timeLineDemoStartTime = caseStoryboardBeans.begin_time / 1000
        var timeLineDemoEndTime = caseStoryboardBeans.outponit / 1000

        // Trimmed span divided by the origin speed, then by 1000. For example, trimIn 2000,
        // trimOut 6000 and speed 2.0 give 4000 / 2.0 = 2000, then 2.0, which is passed on as 2.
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
        AftTrackUtil.track("czmk_dpmb_bj_click", HashMap())
        val position = mAdapter.selectedPosition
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
                        // Same key scheme as in voiceAgain, so both screens read the trim values
                        // stored for the same draft.
                        var cacheName = draftPath.substring(draftPath.lastIndexOf("/"))
                        trimInKey = caseStoryboardBeans.id + "_" + cacheName + "_trimIn"
                        trimOutKey = caseStoryboardBeans.id + "_" + cacheName + "_trimOut"
                        // The re-dub key uses the draft's index in draftList, not its file name.
                        chongPeiYinKey = "video_ChongPeiYin" + "_${
                            caseStoryboardBeans.id
                        }" + "_${index}"
                    }
                }
            }
        }
        val timeline = mViewModel.timeline
        val trackIndex = caseStoryboardBeans.track_index
        val demoDuration = mViewModel.getTrimDuration(timeline, trackIndex ?: 0, caseStoryboardBeans.begin_time)/1000
        var duration = demoDuration
        // A zero trim duration from the timeline falls back to the storyboard's own duration
        // scaled by 1000. For example, 3.5 becomes 3500.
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
        // The sample URL is authorized against a time one hour from now.
        val offsetHour = DateUtil.offsetHour(Date(), 1)
        val sampleSampleAuthVideoUrl = VideoUrlUtils.convertAuthVideoUrl(sampleUrl, offsetHour)
        // An empty draftPath, left when no draft is selected, also ends here with the toast.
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
        val videoCutCacheKey = getVideoCutCacheKey()
        logI(this, "toReedit->$videoCutCacheKey")
        VideoCutNewActivity.launch(
            this, oDraftPath,
            sampleSampleAuthVideoUrl,
            duration, false,
            caseStoryboardBeans.cover,
            startTime, endTime, true, demoStartTime,
            videoCutCacheKey, //裁剪时生成的缓存音频的路径
            audioReplacePathSafe,
            speed = caseStoryboardBeans.getOriginSpeed()
        )
    }

    /**
     * Ratio of the trimmed source span to the span the storyboard takes on the timeline. For
     * example, trimIn 2000 and trimOut 6000 over begin_time 1000 and outponit 3000 gives 4000 /
     * 2000 = 2.0. Returns 1.0 when either trim bound is null or the ratio is not positive.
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
        CommonDialog.Builder(this).apply {
            setDialogContext("模板加载异常")
            setCancelBtnText("")
            setSureBtnText("知道了")
        }.build().show()
    }

    private fun showSourcePrepareDialog() {
        // Created on first use and reused afterwards.
        if (caseSourcePrepareDialog == null) {
            caseSourcePrepareDialog = CaseSourcePrepareDialog(this)
        }
        caseSourcePrepareDialog?.show()
    }

}

package com.garmedex.template.case_edit

import android.view.View
import cn.hutool.core.date.DateUtil
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.network.VideoUrlUtils
import com.garmedex.template.databinding.NewActivityCaseEditBinding
import com.garmedex.template.widget.CaseSourcePrepareDialog
import com.galrarel.meishe.base.utils.FileUtils
import com.galrarel.meishe.logic.utils.PathUtils
import com.pelnedex.business.audio.AudioClipInfo
import com.pelnedex.business.audio.AudioReplaceActivity
import com.pelnedex.business.audio.AudioReplaceParams
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import com.pelnedex.business.bean.template.CaseCacheVideoBean
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.cut_video.VideoCutNewActivity
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.utils.logI
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import android.os.SystemClock
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

@AndroidEntryPoint
class CaseEditActivity2 :
    AftTemplateBaseAppActivity<NewActivityCaseEditBinding, NewCaseEditViewModel>() {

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

    private fun unlockStoryboard() {
        val checkedIndex = mAdapter.selectedPosition
        if (checkedIndex == -1) {
            return
        }

        val storyboard = mAdapter.getItem(checkedIndex)
        // Marking the item unlocked lets stepNext stop skipping it and refreshes its row.
        AftCaseStoryboardBeanExtension.setStoryboardUnlockState(storyboard, 1)
        mAdapter.notifyItemChanged(checkedIndex)

        switchBottomNav(6)

        // 页面跳到重拍画面
        mBinding.llTopSwitcher.visibility = View.VISIBLE
        switchTopSwitcher(2)
        startRecord()
    }

    private fun voiceAgain() {
        val checkedIndex = mAdapter.selectedPosition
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
            // If several drafts are marked selected, the last one wins.
            for (draftBean in this) {
                if (draftBean.isSelected) {
                    //使用当前草稿视频
                    videoPath = draftBean.cachePath
                    //拿到key
                    if (videoPath.isNotEmpty() && videoPath.contains("/")) {
                        // The substring keeps the leading "/", so the keys look like
                        // "12_/clip.mp4_trimIn". Whatever writes these keys must build them the
                        // same way or the lookups miss.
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
        // Falls back to normal speed 1.0 when no speed was stored for this draft.
        MMKV.defaultMMKV()?.run {
            speed = decodeDouble(numberKey, 1.0)
        }
        val videoInfo =
            CutVideoInfoBean(videoPath, trimIn, trimOut, "", srcVideoPath ?: "", speed, 0)
        //step 2. 判断片段原时长
        val ssStart = storyboard.begin_time / 1000
        val ssEnd = storyboard.outponit / 1000
        // For example, trimIn 1000 and trimOut 9000 at originSpeed 2 give 4. A null trim counts as
        // 0.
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

    internal fun toReedit() {
        AftTrackUtil.track("czmk_dpmb_bj_click", hashMapOf())
        val checkedIndex = mAdapter.selectedPosition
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
        val videoDuration = storyboard.duration_2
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
                // Uses the storyboard's own trimIn when set and falls back to begin_time / 1000
                // only when it is null.
                val startV = if (storyboard.trimIn == null) (storyboard.begin_time / 1000) else storyboard.trimIn!!
                val voiceKey = getVoiceCacheKey()
                val voiceListJson = MMKV.defaultMMKV()?.decodeString(voiceKey)
                //确定配音路径，有配音合成结果使用，没有取视频路径
                var audioPath =  MMKV.defaultMMKV()?.decodeString(pieceAudioKey)
                // Priority order: the dubbed result stored for this draft, then the draft video
                // itself if a voice list exists, otherwise no audio.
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

    private var caseSourcePrepareDialog: CaseSourcePrepareDialog? = null
    private var isDialogCancel = false
    private fun showSourcePrepareDialog(isReshow: Boolean = false) {
        caseSourcePrepareDialog = CaseSourcePrepareDialog(this)
        caseSourcePrepareDialog?.setCancelCallback(object : CaseSourcePrepareDialog.CancelCallback {
            // Cancelling also drops the pending download error, turns off simple edit and detaches
            // the "simpleEdit" callback, so nothing reacts after the dialog is gone.
            override fun cancel() {
                isDialogCancel = true
                downloadFailMsg = ""
                AftTimelineFromNewDraftManager.disableSimpleEdit()
                simpleEditObservable.removeCallback("simpleEdit")
            }
        })
        // This is the same as isReshow || !isDialogCancel. After the user cancels, only a reshow
        // call brings the dialog back, and showing it clears the flag.
        if (isReshow || (!isReshow && !isDialogCancel)) {
            isDialogCancel = false
            caseSourcePrepareDialog?.show()
        }
    }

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
            // Starts at 1 because item 0 is the sample and is never chosen here.
            for (i in 1 until count) {
                val item = data[i]

                val isLocked = item.is_locked
                if (isLocked != null && isLocked == 1) {
                    continue
                }
                // Items locked with 2 are only eligible once unlockStoryboard has set their unlock
                // state away from 0.
                if (isLocked != null && isLocked == 2 && AftCaseStoryboardBeanExtension.getStoryboardUnlockState(item) == 0) {
                    continue
                }
                val draftList = item.draftList
                if (draftList.isNullOrEmpty()) {
                    nextChoosePosition = i
                    break
                }
            }
        }

        indexStoryboard(nextChoosePosition, true)
    }

    private var mIsFinished = false

    // 设置指定的点击次数
    val COUNTS: Int = 4

    // 设置指定的时间，8s
    val DURATION: Long = (8 * 1000).toLong()

    var mHits: LongArray = LongArray(COUNTS)

    private fun continuousClick(count: Int, time: Long) {
        // Shifts the tap history left by one, dropping the oldest time, so the newest goes in the
        // last slot.
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        // Fires when the oldest of the last COUNTS taps is within DURATION of now, i.e. 4 taps
        // inside 8 s. The array is then cleared so a fifth tap doesn't reopen the dialog straight
        // away.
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

    private fun saveGallery() {
        val checkedIndex = mAdapter.selectedPosition
        // Item 0 is the sample and has no drafts of its own to save.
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
            // The suffix keeps the ".", and cachePath must contain one or substring gets -1.
            val suffix = targetPath.substring(lastIndexOf)
            val newVideoPath = PathUtils.getStoryboardSavePath(
                PathUtils.getVideoSaveName(
                    mViewModel.templateId + "_storyboard" + checkedIndex + "_" + mViewModel.createUUID(),
                    suffix
                )
            )
            copySdcardFile(targetPath, newVideoPath)
            //复制结束通知系统相册刷新
            FileUtils.notifySystemToScan(newVideoPath)
        }
        mViewModel.showToast.value = "保存相册成功"
    }

    /**
     * 复制文件
     */
    private fun copySdcardFile(fromFile: String, toFile: String) {
        var fosfrom: FileInputStream? = null
        var fosto: FileOutputStream? = null
        try {
            fosfrom = FileInputStream(fromFile)
            fosto = FileOutputStream(toFile)
            val bt = ByteArray(1024)
            var c: Int
            // Copies in 1 KB chunks until read returns -1 at end of file.
            while ((fosfrom.read(bt).also { c = it }) > 0) {
                fosto.write(bt, 0, c)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Each stream is closed in its own try so a failed close on one still closes the
            // other.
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

}

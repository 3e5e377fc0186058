package com.pelnedex.business.utils

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.model.CopyObjectRequest
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.interf.ICompileVideoCallback
import com.pelnedex.business.widget.draft.DraftManager
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoResolution
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.AftVideoClip
import com.sdk.aftvideosdk.AftVolume
import com.sdk.aftvideosdk.speed.AftChangeSpeed
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.EditorEngineExtension
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.sdk.meishesdk.bean.MeicamStickerCaptionTrack
import com.sdk.meishesdk.bean.MeicamTimeline
import java.io.File
import java.lang.ref.WeakReference
import java.util.Hashtable
import kotlinx.coroutines.launch

object AftTimelineFromNewDraftManager {

    private const val TAG = "AftTimelineFromNewDraftManager"

    /**
     * 原视频草稿：必要时转换本地路径并生成meicamTimeLine，再去除无字幕的字幕轨道
     */
    fun modifySimpleDraft(projectId: String) {
        val bean = getAftTimelineBean(projectId, true)
        // Paths are made absolute before generating, so generateMediaTimeline works from the
        // converted paths. With no currentEditDir, the timeline is generated from the paths as
        // stored.
        if (bean?.editMediaTimeline == null) {
            bean?.currentEditDir?.let { draftDir ->
                bean.editAftTimeLine?.toAbsolute(draftDir)
            }
            bean?.generateMediaTimeline()
        }

        Log.i(TAG, "modifySimpleDraft: befor")
        bean?.editMediaTimeline?.let {
            Log.i(TAG, "modifySimpleDraft: after")
            //去除无字幕的字幕轨道
            val emptyCaptionTracks = mutableListOf<MeicamStickerCaptionTrack>()
            it.stickerCaptionTrackList.forEach { captionTrack ->
                val emptyCaption = mutableListOf<MeicamCaptionClip>()
                // A caption with null or empty text counts as empty. Clips that are not
                // MeicamCaptionClip are never removed, so a track that still holds stickers is
                // kept.
                captionTrack.clipInfoList.filterIsInstance<MeicamCaptionClip>().forEach { caption ->
                    if (caption.text.isNullOrEmpty()) {
                        emptyCaption.add(caption)
                    }
                }
                // Removal waits until the forEach over this list is done, so the list is not
                // changed while it is being walked.
                captionTrack.clipInfoList.removeAll(emptyCaption)
                // A track is dropped only when no clip of any kind remains in it.
                if (captionTrack.clipInfoList.isEmpty()) {
                    emptyCaptionTracks.add(captionTrack)
                }
            }
            // Tracks are collected during the loop and removed here, for the same reason as the
            // clips.
            it.stickerCaptionTrackList.removeAll(emptyCaptionTracks)
        }

    }

    /**
     * 将本次任务上传到OSS临时路径的资源移动到正式路径
     */
    fun AftTimelineBean.moveOssDraft(bucketName: String, oss: OSS) {
        // Only clips uploaded by this task are moved. A null or empty temporary path is skipped.
        uploadClipBeans.filter { it.isCurrentTaskUpload }.forEach {
            val tempUploadOssPath = it.tempUploadOssPath
            if (tempUploadOssPath != null && tempUploadOssPath.isNotEmpty()) {
                val copyObjectRequest =
                    CopyObjectRequest(bucketName, it.tempUploadOssPath, bucketName, it.uploadOssPath)
                val deleteObjectRequest = DeleteObjectRequest(bucketName, it.tempUploadOssPath)
                // The copy runs before the delete, so the object exists at its final path before
                // the temporary one is removed. If copyObject throws, that clip is not deleted,
                // later clips are not moved, and the final log line is not written.
                oss.copyObject(copyObjectRequest)
                oss.deleteObject(deleteObjectRequest)
                Log.i(TAG, "moveDraftOnOss: copy success:${it.tempUploadOssPath}")
            }
        }
        Log.i(TAG, "moveDraftOnOss: copy all success")
    }

    fun aftEnableDeepByPhoneModel(activity: WeakReference<AppCompatActivity>?, callback: (Boolean,String)->Unit) {

        // Nothing runs, and the callback is never called, when the reference is null or already
        // cleared. The coroutine is tied to the activity's lifecycle.
        activity?.get()?.lifecycleScope?.launch(block = {
            aftEnableDeepByPhoneModelAction(callback)
        })
    }

    /**
     * 在主轨道末尾追加片尾片段
     */
    private fun AftTimeLine?.appendVideoClipToMainTrack(clipTailPath: String?) {
        Log.i("TAG1", "appendVideoClipToMainTrack: ")
        val timeLine = this
        // Nothing is appended without both a path and a timeline.
        if (clipTailPath == null || timeLine == null){
            return
        }
        val instance = EditorEngine.getInstance()
        // 首先获取这个片段的属性信息 streamingContext.getAVFileInfo(clipTailPath);
        val newVideoFileInfo = instance.streamingContext.getAVFileInfo(clipTailPath)
            // 然后如果是视频则获取 newVideoFileInfo.duration;
            // 如果是图片则设置默认时间4s=4000000us；
        val clipDuration = if (newVideoFileInfo.aVFileType == 0) {
            newVideoFileInfo.duration
        }else{
            4000000L
        }
        // 宽高
        val width = newVideoFileInfo.getVideoStreamDimension(0).width
        val height = newVideoFileInfo.getVideoStreamDimension(0).height
        timeLine.hasTrailer = true
        Log.i("TAG1", "appendVideoClipToMainTrack: clipDuration:$clipDuration")
        if (timeLine!!.videoTracks.isNotEmpty()) {
            val mainVideoTrack = timeLine!!.videoTracks[0]
            // 构造一个视频片段
            val trailerVideoClip = AftVideoClip()
            // 找到当前轨道最后一个片段坐标查找最后的
            val originLastVideoCLip = mainVideoTrack.videoClips.maxByOrNull { it.inPoint }
            // The last clip is the one with the largest inPoint, not the last in the list. For
            // example, if it ends at 10000000 and the tail is an image, the trailer spans 10000000
            // to 14000000. An empty track starts the trailer at the timeline duration.
            val trailerVideoClipInAndOut = originLastVideoCLip?.outPoint ?: timeLine!!.duration
            // 构造一个片段属性
            trailerVideoClip.sourceFileInfo.path = clipTailPath
            trailerVideoClip.sourceFileInfo.duration = clipDuration
            trailerVideoClip.sourceFileInfo.width = width
            trailerVideoClip.sourceFileInfo.height = height
            trailerVideoClip.trimIn = 0
            trailerVideoClip.trimOut = clipDuration
            trailerVideoClip.inPoint = trailerVideoClipInAndOut
            trailerVideoClip.outPoint = trailerVideoClipInAndOut + clipDuration
            trailerVideoClip.volume = AftVolume(1.0f, 1.0f)
            // 添加到轨道中
            mainVideoTrack.videoClips.add(trailerVideoClip)

        // 最后重新设置时间线的总时长，以便后续使用时，时间线数据是正确的
        timeLine!!.duration = timeLine!!.duration + clipDuration
        }
    }

    private fun AftTimeLine?.replaceVideoClipToMainTrack(clipTailPath: String?) {
        Log.i("TAG1", "replaceVideoClipToMainTrack: ")
        val timeLine = this
        if (timeLine == null) {
            return
        }
        timeLine.hasTrailer = true
        if (timeLine.videoTracks.isEmpty()) {
            return
        }
        val instance = EditorEngine.getInstance()
        // 首先获取这个片段的属性信息 streamingContext.getAVFileInfo(clipTailPath);
        val newVideoFileInfo = instance.streamingContext.getAVFileInfo(clipTailPath)
        // 然后如果是视频则获取 newVideoFileInfo.duration;
        // 如果是图片则设置默认时间4s=4000000us；
        val newClipDuration = if (newVideoFileInfo.aVFileType == 0) {
            newVideoFileInfo.duration
        } else {
            4000000L
        }
        Log.i("TAG1", "replaceVideoClipToMainTrack: newClipDuration:$newClipDuration")
        // 宽高
        val newClipWidth = newVideoFileInfo.getVideoStreamDimension(0).width
        val newClipHeight = newVideoFileInfo.getVideoStreamDimension(0).height
        // 获取轨道最后一个片段并更新属性
        val replaceVideoClip = timeLine.videoTracks[0].videoClips.maxByOrNull { it.inPoint }
        // 更新属性，更新time-line总时长
        replaceVideoClip?.let {
            // 原来这个片段的开始点和结束点的时长
            val originClipDuration = it.outPoint - it.inPoint
            it.sourceFileInfo.path = clipTailPath
            it.sourceFileInfo.duration = newClipDuration
            it.sourceFileInfo.width = newClipWidth
            it.sourceFileInfo.height = newClipHeight
            it.trimIn = 0L
            it.trimOut = newClipDuration
            it.inPoint = it.inPoint
            it.outPoint = it.inPoint + newClipDuration
            // Speed settings are replaced, since the new trim range is sized one to one with
            // outPoint minus inPoint.
            it.changeSpeed = AftChangeSpeed()
            // 最后重新设置时间线的总时长，以便后续使用时，时间线数据是正确的
            timeLine.duration = timeLine.duration - originClipDuration + newClipDuration
        }
    }


    private fun AftTimeLine?.removeLastVideoClipInMainTrack() {
        Log.i("TAG1", "removeLastVideoClipInMainTrack: ")
        val timeLine = this
        if (timeLine == null) {
            return
        }
        // The flag is cleared even when there is no track or clip to remove.
        timeLine.hasTrailer = false
        if (timeLine.videoTracks.isEmpty()) {
            return
        }
        val originVideoTrack = timeLine.videoTracks[0]
        // 获取轨道最后一个片段并更新属性
        val removeEndVideoClip = originVideoTrack.videoClips.maxByOrNull { it.inPoint }
        removeEndVideoClip?.let {
            val originClipDuration = it.outPoint - it.inPoint
            originVideoTrack.videoClips.remove(it)
            timeLine.duration = timeLine.duration - originClipDuration
        }
    }
     fun realStopCompileVideo(compileVideoPath: String) {
        val instance = EditorEngine.getInstance()
        val mStreamingContext = instance.streamingContext
        //正在编译时停止编译并删除输出文件
        if (mStreamingContext.streamingEngineState == 5) {
            FileUtils.delete(compileVideoPath)
            mStreamingContext.stop()
            mStreamingContext.setCompileConfigurations(null)
        }
    }
    //修复组同步数据
    fun fixClipLockAndGroupMembers(modifyMeicamTimeline: MeicamTimeline?) {
        modifyMeicamTimeline?.projectId?.let { pid->
            setIsEnableDeepEdit(pid, true)
            getAftTimelineBean(pid, true, true)?.let {
                EditorEngineExtension.fixClipLockAndGroupMembers(modifyMeicamTimeline, it.editAftTimeLine)
            }

        }
    }
    fun MeicamTimeline.compileVideo(
        projectId: String,
        coverPath: String?,
        compileVideoPath: String,
        isHevc: Boolean = false,
        isHardEncode: Boolean,
        dimen: Int = 0,
        callback: ICompileVideoCallback?
    ) {

        val instance = EditorEngine.getInstance()
        val mStreamingContext = instance.streamingContext
        val state = mStreamingContext.streamingEngineState
        // A compile starts only from states 0 or 4. Otherwise this returns without calling any
        // callback.
        if (state != 0 && state != 4) {
            return
        }
        val enableHevcEncoding = isHevc
        val param = Hashtable<String?,Any?>()
        if (enableHevcEncoding) {
            param["video encoder name"] = "hevc"
        }
        var isHandEncodeCompileFail = false

        val videoRes: NvsVideoResolution = videoResolution
        // 0 selects 720x1280. Any other value selects 1080x1920.
        if (dimen == 0) {
            videoRes.imageWidth = 720
            videoRes.imageHeight = 1280
        } else {
            videoRes.imageWidth = 1080
            videoRes.imageHeight = 1920
        }

        // The shorter side is used: 720 or 1080.
        val allWHmax = videoRes.imageWidth.coerceAtMost(videoRes.imageHeight) //以最小的wh来计算
        val customHeight = EditorEngine.getInstance()
            .getCustomHeight(
                allWHmax,
                videoResolution,
                makeRatio
            )


        Log.i(TAG, "compileVideo: customHeight:$customHeight")
        if (!TextUtils.isEmpty(projectId)) {
            FileUtils.createOrExistsDir(DraftManager.getInstance().logDraftRootPath)
            var draftLogPath = ""
            if (!TextUtils.isEmpty(DraftManager.getInstance().logDraftRootPath) && !TextUtils.isEmpty(
                    projectId
                )
            ) {
                draftLogPath =
                    DraftManager.getInstance().logDraftRootPath + File.separator + "log_json_" + projectId + ".json"
            }
            Log.i(TAG, "compileVideo: draftLogPath:$draftLogPath")
            val content =toDraftJson(true)
            Log.i(TAG, "compileVideo: content:$content")
            FileIOUtils.writeFileFromString(draftLogPath, content)
            // onLog is called only when a log path could be built from a non-empty root.
            if (!TextUtils.isEmpty(draftLogPath) && callback != null) {
                callback.onLog(projectId, draftLogPath)
            }
        }
        mStreamingContext.setCompileCallback(object : NvsStreamingContext.CompileCallback {
            override fun onCompileProgress(timeline: NvsTimeline?, progress: Int) {
                if (callback != null) {
                    // Engine progress 0..100 maps to 5..80. For example, 50 gives 5 + 37 = 42.
                    callback.onProgress(5+(progress*0.75).toInt())
                }
            }

            override fun onCompileFinished(timeline: NvsTimeline?) {
                mStreamingContext.setCompileConfigurations(null)
            }

            override fun onCompileFailed(p0: NvsTimeline?) {
                mStreamingContext.setCompileConfigurations(null)
                if (callback != null) {
                    callback.onStatus(2, 0)
                }
            }

        })
        mStreamingContext.setCompileCallback2(object : NvsStreamingContext.CompileCallback2{
            override fun onCompileCompleted(timeline: NvsTimeline?, isCanceled: Boolean) {
                // A cancelled compile reports no status here. Failure reports status 2 from the
                // other callback. This callback removes itself after one completion.
                isHandEncodeCompileFail = isCanceled
                mStreamingContext.setCompileCallback2(null)
                if (!isHandEncodeCompileFail) {
                    callback?.onStatus(1, 0)
                }
            }
        })
        if (!TextUtils.isEmpty(coverPath)) {
            // The cover is added to the timeline before compiling, so it is part of the output.
            appendCover(coverPath)
        }
        Log.i(TAG, "compileVideo: duraton:"+duration)
        // Status 0 follows compileTimeline returning true. Statuses 1 and 2 come later from the
        // callbacks.
        if (compileTimeline(mStreamingContext, 0,duration, compileVideoPath, 256, customHeight, 2, 2336, param)) {
            callback?.onStatus(0, 0)
        }

    }

}

package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.network.constants.Constants
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.AftVideoClip
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.meishesdk.bean.Transform
import java.io.File
import java.util.UUID

object AftTimelineFromNewDraftManager {
    private const val TAG = "AftTimelineFromNewDraftManager"

    fun updateStoryBeanList(
        projectId: String,
        originStoryBeans: List<AftCaseStoryboardBean>,
    ): List<AftCaseStoryboardBean> {
        val newStoryBeans = mutableListOf<AftCaseStoryboardBean>()
        val bean = getAftTimelineBean(projectId)
        // With no timeline bean, an empty list is returned and no covers are touched.
        if (bean != null) {
            if (FileUtils.isFileExists(bean.downloadDraftPath)) {
                // Beans of type 0 are kept ahead of the draft-derived beans, whatever the draft
                // contains.
                originStoryBeans.filter { it.type == 0 }.forEach {
                    newStoryBeans.add(it)
                }
                val editContent = FileIOUtils.readFile2String(bean.downloadDraftPath)
                val downloadAftTimeLine = AftGsonContext
                    .getInstance()
                    .fromJson(editContent, AftTimeLine::class.java)
                if (downloadAftTimeLine == null) {
                    newStoryBeans.addAll(originStoryBeans)
                    return newStoryBeans
                }
                val notShowIds = getNotShowClipIds(downloadAftTimeLine)
                for (storyBean in originStoryBeans) {
                    Log.i(TAG, "updateStoryBeanList: originStoryBeans sort:" + storyBean.sort)
                }
                Log.i(TAG, "updateStoryBeanList: originStoryBeans size:" + originStoryBeans.size)
                // This throws if the downloaded timeline has no video tracks.
                for ((trackIndex, track) in downloadAftTimeLine.videoTracks!!.withIndex()) {
                    // Clips on each track are visited in inPoint order, not in stored order.
                    val sortedClips = track.getVideoClips().sortedBy { it.inPoint }
                    for (index in sortedClips.indices) {
                        val videoClip: AftVideoClip = sortedClips[index]
                        // The trailer is the last clip of the first track
                        if (downloadAftTimeLine.hasTrailer && trackIndex == 0 && track.getVideoClips().size - 1 == index) {
                            continue
                        }
                        val draftClipId = videoClip.id
                        // A clip in the not-shown set is still kept when its groupNumber is 0.
                        if (notShowIds.isNotEmpty() &&
                            notShowIds.contains(draftClipId)
                            && videoClip.groupNumber != 0
                        ) {
                            continue
                        }
                        // Locked clips are left out entirely, and a null lock state counts as
                        // unlocked.
                        if (videoClip.isLocked() != null && videoClip.isLocked() == 1) {
                            continue
                        }
                        Log.i(
                            TAG,
                            "updateStoryBeanList: ========================================:"
                        )
                        Log.i(TAG, "updateStoryBeanList: draftClipId:" + draftClipId)
                        Log.i(TAG, "updateStoryBeanList: inPoint:" + videoClip.inPoint)
                        Log.i(TAG, "updateStoryBeanList: videoClip.track_index:$trackIndex")
                        // Only the first bean with a matching footage_id is updated and kept.
                        // Original beans whose footage_id matches no shown clip are dropped,
                        // unless they were kept above as type 0.
                        val findOriginStoryBeans = originStoryBeans
                            .filter { it.footage_id == draftClipId }
                        if (findOriginStoryBeans.isNotEmpty()) {
                            val findOriginStoryBean = findOriginStoryBeans[0]
                            modifyCaseStoryboardBean(findOriginStoryBean, videoClip, trackIndex)
                            newStoryBeans.add(findOriginStoryBean)

                        } else {
                            //自己新增的
                            Log.i(TAG, "addStoryBeanList: ")
                            // A clip with no matching original bean is added as a new bean.
                            val newStoryBean = AftCaseStoryboardBean(1)
                            addNewStoryBean(newStoryBean, bean, videoClip, trackIndex)
                            newStoryBeans.add(newStoryBean)
                        }
                    }
                }
                // sortedBy is stable, so clips with the same begin_time keep their insertion
                // order. The returned list itself stays in insertion order; only the sort fields
                // are renumbered from 1.
                val sortedStoryBeans = newStoryBeans.sortedBy { it.begin_time }
                for ((index, storyBean) in sortedStoryBeans.withIndex()) {
                    storyBean.sort = index + 1
                    Log.i(
                        TAG,
                        ("updateStoryBeanList: newStoryBeans sort:" + storyBean.sort +
                                " trackIndex:" + storyBean.track_index + " inPoint:" + storyBean.begin_time)
                    )
                }
                Log.i(TAG, "updateStoryBeanList: newStoryBeans size:" + newStoryBeans.size)
            } else {
                // With no downloaded draft file, the original beans pass through unchanged.
                newStoryBeans.addAll(originStoryBeans)
            }
            // The cover map is rebuilt from the result. Beans without a cover or footage_id get no
            // entry, and when a footage_id repeats, the last bean wins.
            bean.videoClipCovers.clear()
            for (storyBean in newStoryBeans) {
                if (storyBean.cover != null && storyBean.footage_id != null) {
                    bean.videoClipCovers[storyBean.footage_id!!] = storyBean.cover!!
                    Log.i(TAG, "updateStoryBeanList: draftId:" + storyBean.footage_id + "cover:" + storyBean.cover)
                }
            }
        }
        return newStoryBeans
    }

    /**
     * 添加新的clip
     */
    private fun addNewStoryBean(
        newStoryBean: AftCaseStoryboardBean,
        bean: AftTimelineBean,
        videoClip: AftVideoClip,
        trackIndex: Int,
    ) {
        newStoryBean.id = System.currentTimeMillis().toString()
        // The cover is the clip's source path resolved under the draft directory.
        newStoryBean.cover =
            bean.draftDir + File.separator + videoClip.getSourceFileInfo().path
        Log.i(TAG, "updateStoryBeanList: newStoryBean.cover:" + newStoryBean.cover)
        newStoryBean.sampleUrl = ossUrl + File.separator +
                bean.ossPathDir + File.separator + videoClip.getSourceFileInfo().path
        Log.i(TAG, "updateStoryBeanList: newStoryBean.sampleUrl:" + newStoryBean.sampleUrl)
        newStoryBean.sampleUUID = UUID.randomUUID().toString()
        newStoryBean.set_locked(videoClip.isLocked())
        newStoryBean.storyboard_fill_tag = videoClip.groupNumber
        newStoryBean.storyboard_type =
            if (videoClip.getSourceFileInfo().path.contains(Constants.getPARAMS_OSS_IMAGE())) 1 else 2
        newStoryBean.track_index = trackIndex
        newStoryBean.begin_time = videoClip.getInPoint()
        newStoryBean.outponit = videoClip.getOutPoint()
        newStoryBean.footage_id = videoClip.getId()
        newStoryBean.trimIn = videoClip.getTrimIn()
        newStoryBean.trimOut = videoClip.getTrimOut()
        // Milliseconds are turned into seconds, so 2500 becomes 2.5.
        newStoryBean.duration = newStoryBean.getDuration_2() / 1000.0
        newStoryBean.videoReverse = videoClip.isVideoReverse()
        newStoryBean.hasKeyframe = videoClip.hasKeyFrames()
        newStoryBean.transform = videoClip.getOriginTransform()
        newStoryBean.originSpeed = videoClip.getOriginSpeed()
    }

    fun AftVideoClip.getOriginSpeed(): Double {
        // This is source length over timeline length. For example, trim 0..4000 on a timeline span
        // of 1000..3000 gives 2.0. The division is in Double, so a zero span gives Infinity or NaN
        // instead of throwing.
        return 1.0 * (trimOut - trimIn) / (outPoint - inPoint)
    }

    fun AftVideoClip.hasKeyFrames(): Boolean {
        // A single keyframe at atTime -1 counts as having no keyframes.
        return !(keyFrames == null
                || keyFrames!!.isEmpty()
                || keyFrames!!.size == 1 && keyFrames!![0].atTime == -1L)
    }

    /**
     * Copies the clip's transform values into a new Transform.
     */
    fun AftVideoClip.getOriginTransform():Transform {
        // The bean gets its own Transform instance. This throws if the clip has no transform.
        val realTransform = Transform()
        realTransform.transformX = transform!!.getTransformX()
        realTransform.transformY = transform!!.getTransformY()
        realTransform.rotation = transform!!.getRotation()
        realTransform.scaleX = transform!!.getScaleX()
        realTransform.scaleY = transform!!.getScaleY()
        return realTransform
    }

    /**
     * 修改已存在的clip 的相应属性
     */
    private fun modifyCaseStoryboardBean(
        findOriginStoryBean: AftCaseStoryboardBean,
        videoClip: AftVideoClip,
        trackIndex: Int,
    ): AftCaseStoryboardBean {
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.trim_In :" + findOriginStoryBean.trimIn
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.trim_In :" + videoClip.getTrimIn()
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.trim_out :" + findOriginStoryBean.trimOut
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.trim_out :" + videoClip.getTrimOut()
        )
        //长度比较并判断要不要更新
        val clipTrimLength = (videoClip.getTrimOut() - videoClip.getTrimIn())

        // Trims are replaced only when the trimmed length changes. For example, an original trim
        // of 0..3000 and a clip trim of 500..3500 are both 3000 long, so the original trims stay.
        // Null trims on the bean count as 0.
        if (clipTrimLength != (findOriginStoryBean.trimOut ?: 0L) - (findOriginStoryBean.trimIn ?: 0L)) {
            findOriginStoryBean.trimIn = videoClip.trimIn
            findOriginStoryBean.trimOut = videoClip.trimOut
        }
        if (findOriginStoryBean.draftList != null) {
            // Draft entries pointing at this clip are removed from the bean.
            findOriginStoryBean.draftList!!.removeIf { it.draftClipId == videoClip.getId() }
        }
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean:id:" + findOriginStoryBean.id
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.is_locked:" + findOriginStoryBean.is_locked()
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.isLocked:" + videoClip.isLocked()
        )
        // The lock state is copied as is, including null.
        findOriginStoryBean.set_locked(videoClip.isLocked())
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.storyboard_fill_tag:" + findOriginStoryBean.storyboard_fill_tag
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.storyboard_fill_tag:" + videoClip.groupNumber
        )
        findOriginStoryBean.storyboard_fill_tag = videoClip.groupNumber
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.storyboard_type:" + findOriginStoryBean.storyboard_type
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.begin_time:" + findOriginStoryBean.begin_time
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.inPoint:" + videoClip.getInPoint()
        )
        findOriginStoryBean.begin_time = videoClip.getInPoint()
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.storyboard_time:" + findOriginStoryBean.storyboard_time
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.durationMs:" + findOriginStoryBean.getDurationMs()
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.duration:" + (videoClip.getOutPoint() - videoClip.getInPoint()) / 1000
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.track_index:" + findOriginStoryBean.track_index
        )
        findOriginStoryBean.track_index = trackIndex
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.track_index:$trackIndex"
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.outPoint:" + findOriginStoryBean.outponit
        )
        findOriginStoryBean.outponit = videoClip.getOutPoint()
        findOriginStoryBean.videoReverse = videoClip.isVideoReverse()
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.outPoint:" + videoClip.getOutPoint()
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.storyboard_md5:" + findOriginStoryBean.storyboard_md5
        )
        // Milliseconds are turned into seconds, so 2500 becomes 2.5.
        findOriginStoryBean.duration = findOriginStoryBean.getDuration_2() / 1000.0
        findOriginStoryBean.hasKeyframe = videoClip.hasKeyFrames()
        findOriginStoryBean.transform = videoClip.getOriginTransform()
        findOriginStoryBean.originSpeed = videoClip.getOriginSpeed()
        return findOriginStoryBean
    }

}

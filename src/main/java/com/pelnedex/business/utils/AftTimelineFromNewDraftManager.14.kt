package com.pelnedex.business.utils

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galrarel.network.execute
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.sdk.aftvideosdk.AftTimelineCompoundCaption
import com.sdk.aftvideosdk.AftTimelineEffect
import com.sdk.aftvideosdk.AftTimelineFilter
import com.sdk.aftvideosdk.AftTimelineSticker
import com.sdk.common.utils.FileIOUtils
import com.sdk.meishesdk.EditorEngine
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object AftTimelineFromNewDraftManager {

    private const val TAG = "AftTimelineFromNewDraftManager"

    interface AftTrackLister {
        fun track(event: String, map: HashMap<String, Any>)
    }

    fun prepareAllNeedResourcesFoOM(
        weakReference: WeakReference<AppCompatActivity>,
        projectId: String,
        callback: (UserDraftOperationStatus, String, Int) -> Unit
    ) {
        // The streaming context must exist before the block runs, since writing the draft later
        // serializes through streamingContext.
        EditorEngine.getInstance().initStreamContext()
        // Start time for timing the resource preparation that follows.
        AftTimelineDownloadResourceManager.caculateBeginTime = System.currentTimeMillis()
        setIsEnableDeepEdit(projectId, true)
        // If the activity is already gone, nothing is launched and the callback is never called.
        weakReference.get()?.apply {
            lifecycleScope.launch(
                block = prepareAllNeedResourcesBlock(projectId, callback)
            )
        }
    }

    /**
     * @des 替换没有使用的资源
     * @param 注意 列表可能包含为下载的资源
     */
    suspend fun AftTimelineBean.replaceNotUseEffectResources(
        callback: suspend (Boolean, String) -> Unit
    ) {
        val list = ArrayList<String?>()

        val notCloudResources = downloadClipBeans.filter {
            it.downloadUrl.isNullOrEmpty()
        }
        // With no local-only resources there is nothing to match, so success is reported without
        // any request.
        if (notCloudResources.isEmpty()) {
            return callback(true, "")
        }
        // Beans without a download URL leave downloadClipBeans here. They stay reachable through
        // notCloudResources so their keys can still be remapped below.
        downloadClipBeans.removeAll(notCloudResources)
        notCloudResources.forEach {
            list.add(it.timelineKey)
        }
        Log.i(TAG, "replaceNotUseEffectResources  size:${list}")

        if (list.isNotEmpty()) {
            // The callback runs once per emission of the flow. A key missing from the map keeps
            // its old value, e.g. {"a"->"b"} turns key "a" into "b" and leaves "c" as "c".
            execute { DataRepository.matchNewUuidWithoutTemplate(list) }.collect { matchUuidPair ->
                notCloudResources.forEach { clipBean ->
                    clipBean.timelineKey = matchUuidPair[clipBean.timelineKey] ?: clipBean.timelineKey
                }
                // The draft is rewritten with the same map, so the timeline ids stay in step with
                // the remapped clip keys.
                fixDraftContentByReplaceNotUsedUuid(matchUuidPair)
                callback(true, "")
            }
        }
    }

    /**
     * 根据matchUuid 修复其在草稿中的数据
     */
    internal fun AftTimelineBean.fixDraftContentByReplaceNotUsedUuid(
        matchUuidPair: Map<String, String>
    ) {
        matchUuidPair.forEach { (key, value) ->
            Log.i(TAG, "replaceNotUseEffectResources: matchUuidPair key:$key")
            Log.i(TAG, "replaceNotUseEffectResources: matchUuidPair value:$value")
        }
        editAftTimeLine?.apply {
            //1 filter
            val removeFilters = mutableListOf<AftTimelineFilter>()
            timelineFilters.forEach { item ->
                item.packageId?.let { id ->
                    matchUuidPair.forEach { pair ->
                        if (pair.key == id) {
                            if (pair.value.isNullOrEmpty()) {
                                // An empty new id means the filter is dropped. It is only queued
                                // here and removed after the loop, because removing from
                                // timelineFilters while iterating it would throw
                                // ConcurrentModificationException.
                                removeFilters.add(item)
                                // This leaves only the current pass over matchUuidPair, so the
                                // remaining pairs are still compared against this item.
                                return@forEach
                            }
                            item.packageId = pair.value
                        }
                    }
                }
            }
            // Removal happens once iteration is done. Items whose packageId is null or matches no
            // key are left untouched.
            timelineFilters.removeAll(removeFilters)

            //2 effect
            val removeEffects = mutableListOf<AftTimelineEffect>()
            timelineEffects.forEach { item ->
                item.packageId?.let { id ->
                    matchUuidPair.forEach { pair ->
                        if (pair.key == id) {
                            if (pair.value.isNullOrEmpty()) {
                                removeEffects.add(item)
                                return@forEach
                            }
                            // Effects follow the same rule as filters: empty ids are queued and
                            // removed after the loop, other matches get the new id.
                            item.packageId = pair.value
                        }
                    }
                }
            }
            timelineEffects.removeAll(removeEffects)

            //3 sticker
            val removeStickers = mutableListOf<AftTimelineSticker>()
            timelineStickers.forEach { item ->
                item.packageId.let { id ->
                    matchUuidPair.forEach { pair ->
                        if (pair.key == id) {
                            if (pair.value.isNullOrEmpty()) {
                                removeStickers.add(item)
                                return@forEach
                            }
                            // Sticker packageId is read without a null check, so every sticker is
                            // compared against the map.
                            item.packageId = pair.value
                        }
                    }
                }
            }
            timelineStickers.removeAll(removeStickers)

            //4 compound caption
            val removeCompoundCaptions = mutableListOf<AftTimelineCompoundCaption>()
            timelineCompoundCaptions.forEach { item ->
                item.packageId.let { id ->
                    matchUuidPair.forEach { pair ->
                        if (pair.key == id) {
                            if (pair.value.isNullOrEmpty()) {
                                removeCompoundCaptions.add(item)
                                return@forEach
                            }
                            // Compound captions follow the sticker rule: empty ids are removed
                            // after the loop.
                            item.packageId = pair.value
                        }
                    }
                }
            }
            timelineCompoundCaptions.removeAll(removeCompoundCaptions)

            //5 captions
            timelineCaptions.forEach { caption ->
                caption.richWordPackageId?.let { id ->
                    matchUuidPair.forEach { pair ->
                        if (pair.key == id) {
                            // The rich-word id takes the new value even when it is empty. Captions
                            // themselves are never removed.
                            caption.richWordPackageId = pair.value
                        }
                    }
                }

                // In and out animations are cleared after the lookup rather than inside the let,
                // so an empty new id drops the whole animation.
                var isNeedToRemoveInAnimation = false
                caption.inAnimation?.let { animation ->
                    animation.packageId?.let { id ->
                        matchUuidPair.forEach { pair ->
                            if (pair.key == id) {
                                if (pair.value.isNullOrEmpty()) {
                                    isNeedToRemoveInAnimation = true
                                }
                                animation.packageId = pair.value
                            }
                        }
                    }
                }
                if (isNeedToRemoveInAnimation) {
                    caption.inAnimation = null
                }

                var isNeedToRemoveOutAnimation = false
                caption.outAnimation?.let { animation ->
                    animation.packageId?.let { id ->
                        matchUuidPair.forEach { pair ->
                            if (pair.key == id) {
                                if (pair.value.isNullOrEmpty()) {
                                    isNeedToRemoveOutAnimation = true
                                }
                                animation.packageId = pair.value
                            }
                        }
                    }
                }
                if (isNeedToRemoveOutAnimation) {
                    caption.outAnimation = null
                }

                caption.compAnimation?.let { animation ->
                    animation.packageId?.let { id ->
                        matchUuidPair.forEach { pair ->
                            if (pair.key == id) {
                                if (pair.value.isNullOrEmpty()) {
                                }
                                animation.packageId = pair.value
                            }
                        }
                    }
                }
            }

            //6 video tracks
            videoTracks.forEach { track ->
                track.videoClips.forEach { clip ->
                    var isRemoveTransition = false
                    clip.transition?.let { transition ->
                        transition.transitionDesc?.let { id ->
                            matchUuidPair.forEach { pair ->
                                if (pair.key == id) {
                                    if (pair.value.isNullOrEmpty()) {
                                        isRemoveTransition = true
                                    }
                                    // The new id is written to desc first, and the whole
                                    // transition is cleared below if that id is empty.
                                    clip.transition?.desc = pair.value
                                }
                            }
                        }
                    }
                    if (isRemoveTransition) {
                        clip.transition = null
                    }

                    clip.clipFx.let { fxClip ->
                        fxClip.fxDesc?.let { id ->
                            matchUuidPair.forEach { pair ->
                                if (pair.key == id) {
                                    fxClip.desc = pair.value
                                    fxClip.packageId = pair.value
                                    if (pair.value.isNullOrEmpty()) {
                                        // Clip effects are kept rather than removed. An empty id
                                        // keeps the clip effect object, sets its desc and
                                        // packageId to empty, and zeroes its intensity.
                                        fxClip.intensity = 0f
                                    }
                                }
                            }
                        }
                    }

                    clip.clipFilter.let { filterClip ->
                        filterClip.fxDesc?.let { id ->
                            matchUuidPair.forEach { pair ->
                                if (pair.key == id) {
                                    filterClip.desc = pair.value
                                    filterClip.packageId = pair.value
                                    if (pair.value.isNullOrEmpty()) {
                                        // Same rule as the clip effect: an empty id keeps the
                                        // filter but sets its intensity to 0.
                                        filterClip.intensity = 0f
                                    }
                                }
                            }
                        }
                    }

                    clip.animation.inAnimationPackageId?.let { id ->
                        matchUuidPair.forEach { pair ->
                            if (pair.key == id) {
                                clip.animation.inAnimationPackageId = pair.value
                                if (pair.value.isNullOrEmpty()) {
                                    // Clip animations are not removed. An empty id sets the
                                    // duration to 0 instead.
                                    clip.animation.inAnimationDuration = 0f
                                }
                            }
                        }
                    }

                    clip.animation.outAnimationPackageId?.let { id ->
                        matchUuidPair.forEach { pair ->
                            if (pair.key == id) {
                                clip.animation.outAnimationPackageId = pair.value
                                if (pair.value.isNullOrEmpty()) {
                                    // As with the in-animation, an empty id zeroes the
                                    // out-animation duration.
                                    clip.animation.outAnimationDuration = 0f
                                }
                            }
                        }
                    }

                    clip.animation.comAnimationPackageId.let { id ->
                        matchUuidPair.forEach { pair ->
                            if (pair.key == id) {
                                clip.animation.comAnimationPackageId = pair.value
                                if (pair.value.isNullOrEmpty()) {
                                    // An empty id zeroes the combined animation duration as well.
                                    clip.animation.comAnimationDuration = 0f
                                }
                            }
                        }
                    }
                }
            }
        }

        // 将修复后的时间线写回草稿文件
        draftDir?.let {
            val newContent = editAftTimeLine?.let { timeline ->
                val context = EditorEngine.getInstance().streamingContext
                // draftDir is passed to parseToJson, but the file written is editDraftPath.
                timeline.parseToJson(context, it)
            }
            Log.i(TAG, "generateNewEditPath: newContent:$newContent")
            FileIOUtils.writeFileFromString(editDraftPath, newContent)
        }
    }
}

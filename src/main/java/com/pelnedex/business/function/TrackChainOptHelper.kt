/*
 * Trims every clip whose start or end lines up with a dragged edge, so that the clips move
 * together. setLeftOverlayData or setRightOverlayData must run first: it loads the track map for a
 * type, stores it in mTrackData, and keeps one clip per track whose matching edge lies near the
 * given time. Each later updateLeftInPoint or updateRightOutPoint call turns the drag distance
 * into time. It limits that change for each clip by source bounds, a minimum length and the
 * neighbouring clips, then changes the clips in place. Last, it passes the changed map to the
 * single registered observer.
 */
package com.pelnedex.business.function

import android.text.TextUtils
import android.util.Log
import com.pelnedex.business.utils.PixelPerMicrosecondUtil
import com.meicam.sdk.NvsStreamingContext
import com.sdk.common.utils.LogUtils
import com.sdk.meishesdk.TrackViewDataHelper
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean

object TrackChainOptHelper {
    const val TAG = "TrackChain"

    /**
     * Maps a track index to the clips on that track. getOverlayData fills it, and getBeforeClip
     * and getNextClip read it. While it is null, both neighbour lookups return null.
     */
    private var mTrackData: MutableMap<Int, MutableList<BaseClipUIBean>>? = null

    /**
     * 需要处理左边覆盖的数据
     */
    private var mLeftOverlayData: Map<Int, BaseClipUIBean>? = null
    /**
     * Holds only one observer, so a new add replaces the old one. It receives the same clip
     * objects that were just changed.
     */
    var mLeftOverlayObserver: ((MutableMap<Int, BaseClipUIBean>) -> Unit)? = null

    /**
     * 需要处理右边覆盖的数据
     */
    private var mRightOverlayData: Map<Int, BaseClipUIBean>? = null
    var mRightOverlayObserver: ((MutableMap<Int, BaseClipUIBean>) -> Unit)? = null


    @JvmStatic
    fun setLeftOverlayData(intPoint: Long, type: String) {
        Log.i(TAG, "setLeftOverlayData: the inPoint is $intPoint type is $type")
        // Replaces the previous left set. A later match on the same track overwrites an earlier
        // one, so the set holds at most one clip per track.
        mLeftOverlayData = getOverlayData(true, intPoint, type)
    }

    @JvmStatic
    fun setRightOverlayData(outPoint: Long, type: String) {
        Log.i(TAG, "setRightOverlayData: the outPoint is $outPoint type is $type")
        mRightOverlayData = getOverlayData(false, outPoint, type)
    }

    @JvmStatic
    fun updateLeftInPoint(moveX: Int) {
        mLeftOverlayData?.let {
            for (it1 in it) {
                updateClipWhenMoveL(moveX, it1.value)
            }
        }

        // A null or empty set triggers no callback.
        if (!mLeftOverlayData.isNullOrEmpty()) {
            // The cast holds because getOverlayData always builds a MutableMap.
            mLeftOverlayObserver?.invoke(mLeftOverlayData as MutableMap<Int, BaseClipUIBean>)
        }
    }

    @JvmStatic
    fun updateRightOutPoint(moveX: Int) {
        mRightOverlayData?.let {
            for (it1 in it) {
                updateClipWhenMoveR(moveX, it1.value)
            }
        }

        if (!mRightOverlayData.isNullOrEmpty()) {
            mRightOverlayObserver?.invoke(mRightOverlayData as MutableMap<Int, BaseClipUIBean>)
        }
    }

    @JvmStatic
    fun addLeftOverlayObserver(observer: (MutableMap<Int, BaseClipUIBean>) -> Unit) {
        mLeftOverlayObserver = observer
    }

    @JvmStatic
    fun addRightOverlayObserver(observer: (MutableMap<Int, BaseClipUIBean>) -> Unit) {
        mRightOverlayObserver = observer
    }

    @JvmStatic
    fun getAllLeftOverlayData(): MutableList<BaseClipUIBean> {
        // Each call builds a new list, but the list holds the same clip objects, so edits to them
        // change the tracked clips.
        val tempList = mutableListOf<BaseClipUIBean>()
        mLeftOverlayData?.let {
            for(it1 in it) {
                tempList.add(it1.value)
            }
        }
        return tempList
    }

    @JvmStatic
    fun getAllRightOverlayData(): MutableList<BaseClipUIBean> {
        val tempList = mutableListOf<BaseClipUIBean>()
        mRightOverlayData?.let {
            for(it1 in it) {
                tempList.add(it1.value)
            }
        }
        return tempList
    }

    /**
     * Finds the change in timeline time, and the first matching when branch limits it. For
     * example, with trimIn 1,000,000, trimOut 1,500,000, speed 1 and a change of 400,000,
     * newTrimIn 1,400,000 passes the 1,200,000 limit, so the change becomes 200,000. The applied
     * change is scaled by speed and added to trimIn, and it is subtracted from outPoint.
     */
    private fun updateClipWhenMoveL(moveX: Int, originalClip: BaseClipUIBean): BaseClipUIBean {
        val beforeClip = getBeforeClip(originalClip)
        var changeValue = PixelPerMicrosecondUtil.lengthToDuration(moveX)
        Log.i(TAG, "updateClipWhenMoveL: the change value is $changeValue")
        //修改trimIn时会造成inPoint的改变，所以先声明
        var newTrimIn = (originalClip.trimIn + changeValue * originalClip.speed).toLong()
        var newInPoint = (originalClip.inPoint + changeValue * originalClip.speed).toLong()
        val outTime =  originalClip.trimOut
        when {
            newTrimIn <= 0 -> {
                // For types ending in audio or video, trimIn always stops at 0. Other types stop
                // there only if they end in image or the new inPoint is also at or below 0.
                if (!originalClip.type.endsWith("audio") && !originalClip.type.endsWith("video")) {
                    if (originalClip.type.endsWith("image") || newInPoint <= 0) {
                        changeValue = (-originalClip.trimIn / originalClip.speed).toLong()
                    }
                } else {
                    changeValue = (-originalClip.trimIn / originalClip.speed).toLong()
                }
            }
            // Keeps at least 300000 of source time between trimIn and trimOut.
            newTrimIn > outTime - 300000L -> {
                changeValue = ((outTime - 300000L - originalClip.trimIn) / originalClip.speed).toLong()
            }
            beforeClip != null && newInPoint < getClipOutPoint(beforeClip) -> {//如果当前片段前面有其他片段，且左移后inPoint的位置比前一个片段的outPoint小，则容器里最左边的片段改变剩余多少会刚好贴边到前一个片段的outPoint。
                changeValue = getClipOutPoint(beforeClip) - originalClip.inPoint
            }
            newInPoint < 0 -> { //inpoint不能小于0
                changeValue = (-originalClip.inPoint / originalClip.speed).toLong()
            }
        }

        // Recomputed from the limited change, because the value from the first pass may be out of
        // bounds.
        newTrimIn = (originalClip.trimIn + changeValue * originalClip.speed).toLong()
        Log.i(TAG, "leftHandleMove: newTrimIn:$newTrimIn changeValue:$changeValue")
        originalClip.trimIn = newTrimIn
        originalClip.outPoint -= changeValue
        return originalClip
    }

    /**
     * Works like the left move, but on trimOut: it adds the limited change scaled by speed to
     * trimOut, and adds the change to outPoint. For example, take trimIn 0, trimOut 1,000,000,
     * speed 2, inPoint 0, a next clip at 600,000 and a change of 200,000. The timeline length
     * grows from 500,000 to 700,000, which passes 600,000, so the change becomes 100,000 and
     * trimOut becomes 1,200,000.
     */
    private fun updateClipWhenMoveR(moveX: Int, originalClip: BaseClipUIBean): BaseClipUIBean {
        val nextClip = getNextClip(originalClip)
        var changeValue = PixelPerMicrosecondUtil.lengthToDuration(moveX)

        val newTrimOut = (originalClip.trimOut + changeValue * originalClip.speed).toLong()
        val inTime =  originalClip.trimIn
        val sourceEnd =  (originalClip.trimOut - originalClip.trimIn/originalClip.speed).toLong()
        val newSourceEnd = (newTrimOut - originalClip.trimIn / originalClip.speed).toLong()
        // The upper bound for trimOut: two hours in microseconds. It stays in force unless a video
        // or audio file reports its own duration.
        var originalDuration: Long = 2L * 3600 * 1000 * 1000
        // An empty type leaves the clip unchanged. The observer is still called with it.
        if (TextUtils.isEmpty(originalClip.type)) {
            return originalClip
        }
        // Only types equal to exactly "video" or "audio" read the media file duration.
        if (originalClip.type == "video" || originalClip.type == "audio") {
            val aVInfo =
                NvsStreamingContext.getInstance().getAVFileInfo(originalClip.filePath)
            if (aVInfo != null) {
                originalDuration = aVInfo.duration
            } else {
                LogUtils.e("avFileInfo==null")
            }
        }

        when {
            newTrimOut > originalDuration -> {
                changeValue = ((originalDuration - originalClip.trimOut) / originalClip.speed).toLong()
            }
            // This case is reached only if the source duration was not exceeded. It keeps the
            // 300000 minimum span.
            newTrimOut - inTime < 300000L -> {
                changeValue = -((originalClip.trimOut - inTime - 300000L)/
                        originalClip.speed).toLong()
            }
            nextClip != null -> {
                val oldDurationInTimeline = ((originalClip.trimOut - originalClip.trimIn)/originalClip.speed).toLong()
                val newDurationInTimeline = oldDurationInTimeline + changeValue
                if (newDurationInTimeline + originalClip.inPoint > nextClip.inPoint){
                    changeValue = (nextClip.inPoint - originalClip.inPoint) - oldDurationInTimeline
                }
            }
        }

        val newTrimOut1 = (originalClip.trimOut + changeValue*originalClip.speed).toLong()
        originalClip.trimOut = newTrimOut1
        originalClip.outPoint += changeValue
        return originalClip
    }

    /**
     * Sorts the shared track list in place by inPoint, then scans it backward. The first clip
     * whose inPoint is strictly smaller is the one with the largest earlier start. A clip with an
     * equal inPoint is never returned.
     */
    fun getBeforeClip(currentClip: BaseClipUIBean): BaseClipUIBean? {
        if (mTrackData == null) {
            return null
        }

        val clips = mTrackData?.get(currentClip.trackIndex)
        clips?.let {
            if (clips.size > 1) {
                clips.sortBy {
                    //升序排序
                    it.inPoint
                }
            }
            for (clip in clips.asReversed()) {
                if (clip.inPoint < currentClip.inPoint) {
                    //从后往前找，第一个inpoint小于当前片段inPoint的片段就是prev片段
                    return clip
                }
            }
        }

        return null
    }

    /**
     * Sorts the shared track list in place, then scans it forward and returns the clip with the
     * smallest inPoint that is strictly later. It returns null when there is no track data, no
     * list for the track, or no later clip.
     */
    fun getNextClip(currentClip: BaseClipUIBean): BaseClipUIBean? {
        if (mTrackData == null) {
            return null
        }

        val clips = mTrackData?.get(currentClip.trackIndex)
        clips?.let {
            if (clips.size > 1) {
                clips.sortBy {
                    //升序排序
                    it.inPoint
                }
            }
            for (clip in clips) {
                if (clip.inPoint > currentClip.inPoint) {
                    //inpoint大于当前片段inPoint的片段就是next片段
                    return clip
                }
            }
        }

        return null
    }

    /**
     * Updates mTrackData only when data exists for the type. Otherwise the older map stays and the
     * result is empty. Tracks are read by keys 0 up to size minus 1, and a missing key is skipped.
     */
    private fun getOverlayData(
        isAtLeftSide: Boolean,
        alignPoint: Long,
        type: String
    ): MutableMap<Int, BaseClipUIBean> {
        val overlayData = mutableMapOf<Int, BaseClipUIBean>()

        val trackData = TrackViewDataHelper.getInstance().getTrackData(type)

        if (trackData != null) {
            mTrackData = trackData
            //遍历所有轨道
            var curIndex = 0
            // Sets the match window on each side of alignPoint, with both ends included. For
            // example, with an offset of 10,000 and alignPoint 500,000, any edge from 490,000 to
            // 510,000 matches.
            val offset = PixelPerMicrosecondUtil.lengthToDuration(5)
            do {
                val list = mTrackData!!.get(curIndex)
                //遍历当前轨道的所有片段
                list?.forEach {
                    if (isAtLeftSide) {
                        if ((it.inPoint - offset) <= alignPoint &&
                            (it.inPoint + offset) >= alignPoint
                        ) {
                            overlayData[curIndex] = it
                        }
                    }
                    if (!isAtLeftSide) {
                        if ((it.outPoint - offset) <= alignPoint &&
                            (it.outPoint + offset) >= alignPoint
                        ) {
                            overlayData[curIndex] = it
                        }
                    }
                }
                curIndex += 1
            } while (curIndex < mTrackData!!.size)
        }
        return overlayData
    }

    /**
     * Finds the end from inPoint plus the source span divided by speed, not from the stored
     * outPoint. For example, inPoint 1,000,000, trimIn 0, trimOut 2,000,000 and speed 2 give
     * 2,000,000. A null clip gives 0.
     */
    private fun getClipOutPoint(baseUIClip: BaseClipUIBean?): Long {
        return baseUIClip?.let {
            (it.inPoint + (it.trimOut - it.trimIn) / baseUIClip.speed).toLong()
        } ?: 0L
    }
}

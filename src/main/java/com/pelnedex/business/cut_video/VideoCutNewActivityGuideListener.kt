/*
 * Ends the cut-video guide: it shows the play controls again, dismisses and drops the guide popup,
 * and writes false under cut_video_firstLocked in the default MMKV store.
 */
package com.pelnedex.business.cut_video

import android.view.View
import com.tencent.mmkv.MMKV

class VideoCutNewActivityGuideListener internal constructor(private val outer: GuideViewRunnable) :
    CutVideoGuideView.GuideListener {
    override fun onGuideEnd() {
        outer.activity.mBinding.cdPlay.visibility = View.VISIBLE
        outer.activity.mBinding.videoPlay.visibility = View.VISIBLE
        outer.activity.guidePopupWindow?.dismiss()
        outer.activity.guidePopupWindow = null
        // The safe call writes nothing if defaultMMKV() returns null.
        MMKV.defaultMMKV()?.putBoolean("cut_video_firstLocked", false)
    }

}

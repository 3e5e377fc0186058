/*
 * When the recording guide finishes, the activity's guide popup is dismissed and dropped, and true
 * is written under "aft_has_show_record_guide" in the default MMKV store.
 */
package com.pelnedex.business.audio

import com.pelnedex.business.cut_video.CutVideoGuideView
import com.tencent.mmkv.MMKV

internal class RecordGuideListener(
    private val parent: RecordGuideRunnable
) : CutVideoGuideView.GuideListener {

    override fun onGuideEnd() {
        parent.activity.guidePopupWindow?.dismiss()
        parent.activity.guidePopupWindow = null
        MMKV.defaultMMKV()?.putBoolean("aft_has_show_record_guide", true)
    }
}

/*
 * Predicate that keeps a cached case video only when it is shorter than the given clip's trimmed
 * span, logging each candidate's isSelected flag, cachePath and uuid before testing it.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.pelnedex.business.bean.template.CaseCacheVideoBean
import com.sdk.aftvideosdk.AftVideoClip
import com.sdk.meishesdk.EditorEngine
import java.util.function.Predicate

internal class CaseCacheVideoFilter(private val videoClip: AftVideoClip) : Predicate<CaseCacheVideoBean> {
    override fun test(draft: CaseCacheVideoBean): Boolean {
        Log.i("AftTimelineFromNewDraftManager", "updateStoryBeanList modifyCaseStoryboardBean:  draft isSelected :${draft.isSelected}")
        Log.i("AftTimelineFromNewDraftManager", "updateStoryBeanList modifyCaseStoryboardBean:  draft cachePath :${draft.cachePath}")
        Log.i("AftTimelineFromNewDraftManager", "updateStoryBeanList modifyCaseStoryboardBean:  draft uuid :${draft.uuid}")
        EditorEngine.getInstance().streamingContext.getAVFileInfo(draft.cachePath)?.let {
            // The comparison is strict, so for trimIn 1,000,000 and trimOut 4,000,000 a duration
            // of 2,999,999 passes and 3,000,000 fails.
            return it.duration < videoClip.trimOut - videoClip.trimIn
        }
        // A cache path whose file info cannot be read is rejected.
        return false
    }
}

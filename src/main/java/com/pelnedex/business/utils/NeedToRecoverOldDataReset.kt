/*
 * Invoking this object passes false to AftTimelineFromNewDraftManager.setNeedToRecoverOldData.
 */
package com.pelnedex.business.utils

internal object NeedToRecoverOldDataReset : () -> Unit {
    override fun invoke() {
        AftTimelineFromNewDraftManager.setNeedToRecoverOldData(false)
    }
}

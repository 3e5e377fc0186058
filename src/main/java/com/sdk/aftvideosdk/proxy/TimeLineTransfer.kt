/*
 * Converts between LTimelineData and AftTimeLine by passing the object to the other type's
 * constructor. The forward direction first logs the whole input, serialized to JSON through
 * GsonUtils.
 */
package com.sdk.aftvideosdk.proxy

import android.util.Log
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.common.utils.GsonUtils
import com.sdk.meishesdk.bean.local.LTimelineData

class TimeLineTransfer : ITransfer<LTimelineData, AftTimeLine> {

    companion object {
        const val TAG = "TimeLineTransfer"
    }

    override fun transferToAFTData(data: LTimelineData): AftTimeLine {
        Log.i(TAG, "transferToAftTimeline data is ${GsonUtils.toJson(data)}")
        return AftTimeLine(data)
    }

    override fun transferToTargetData(data: AftTimeLine): LTimelineData {
        return LTimelineData(data)
    }
}

/*
 * Builds a cold Flow that calls the SDK's createTimeline only when it is collected, on the
 * collector's context, and emits the single resulting timeline.
 */
package com.pelnedex.business.utils

import com.sdk.meishesdk.EditorEngine
import com.meicam.sdk.NvsTimeline
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun createTimeLineFlow(templateId: String, footageInfoList: List<*>): Flow<NvsTimeline> =
    flow {
        val timeLine =
            EditorEngine.getInstance().streamingContext.createTimeline(templateId, footageInfoList)
        emit(timeLine)
    }

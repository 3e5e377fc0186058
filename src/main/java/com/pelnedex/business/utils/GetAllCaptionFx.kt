/*
 * Fetches every caption effect of a timeline, sorts them in place by in-point, and passes the list
 * to an optional callback.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.simple.text.CaptionBean
import com.pelnedex.business.simple.text.CompoundCaptionBean
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineCompoundCaption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Suppress("UNCHECKED_CAST")
suspend fun getAllCaptionFx(timeline: NvsTimeline, callback: ((MutableList<NvsFx>) -> Unit)?) {
    flow {
        emit(AftTimeLineUtil.getAllCaptionFxSync(timeline))
    }.map {
        // Each item must carry its bean attachment: compound captions under compoundCaptionTag,
        // others under captionTag. A missing attachment or a bean of another type makes the cast
        // throw.
        it.sortBy { sort ->
            if (sort is NvsTimelineCompoundCaption) {
                (sort.getAttachment("compoundCaptionTag") as CompoundCaptionBean).inPoint
            } else {
                (sort.getAttachment("captionTag") as CaptionBean).inPoint
            }
        }
        it
    }.flowOn(Dispatchers.IO)
        .collect {
            // flowOn applies only upstream, so fetching and sorting run on the IO dispatcher while
            // this callback runs in the caller's coroutine context.
            callback?.invoke(it)
        }
}

package com.pelnedex.business.cover

import com.meicam.sdk.NvsTimeline
import kotlin.reflect.KMutableProperty0

// Bound reference to the activity's m_timeline property.
internal fun checkTrimPointTimelineRef(activity: VideoCoverEditActivity): KMutableProperty0<NvsTimeline> {
    // Reading or setting the returned reference uses the activity's live property.
    val s = activity::m_timeline
    return s
}

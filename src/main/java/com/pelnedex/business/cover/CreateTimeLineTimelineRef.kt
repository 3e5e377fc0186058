package com.pelnedex.business.cover

import com.meicam.sdk.NvsTimeline
import kotlin.reflect.KMutableProperty0

// Bound reference to the activity's m_timeline property.
internal fun createTimeLineTimelineRef(activity: VideoCoverEditActivity): KMutableProperty0<NvsTimeline> {
    // Assigning through this reference replaces the activity's m_timeline itself.
    val s = activity::m_timeline
    return s
}

/*
 * Property that reads and writes the activity's mTimeline field directly, so no copy is kept here.
 */
package com.pelnedex.business.cut_video

import com.meicam.sdk.NvsTimeline

internal class VideoCutNewActivityInitMultiSequence3(private val activity: VideoCutNewActivity) {
    var timeline: NvsTimeline
        get() = activity.mTimeline
        set(value) {
            activity.mTimeline = value
        }
}

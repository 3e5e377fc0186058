/*
 * Property that reads and writes the activity's mClip field directly, so no copy is kept here.
 */
package com.pelnedex.business.cut_video

import com.meicam.sdk.NvsVideoClip

internal class VideoCutNewActivityInitMultiSequence5(private val activity: VideoCutNewActivity) {
    var clip: NvsVideoClip
        get() = activity.mClip
        set(value) {
            activity.mClip = value
        }
}

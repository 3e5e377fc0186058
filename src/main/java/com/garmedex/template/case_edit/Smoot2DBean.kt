package com.garmedex.template.case_edit

import com.garmedex.room.entity.MyVideo
import java.util.WeakHashMap

/**
 * A storyboard video's gimbal (smoot) 2D keyframe state: whether it has key frames, whether the
 * keyframe move was taken ([buy]) and from which offset into the clip ([begin_time], ms).
 */
class Smoot2DBean(var hasKeyFrame: Boolean = false) {
    var buy = false
    var begin_time = 0
}

private val smoot2DByVideo = WeakHashMap<MyVideo, Smoot2DBean>()

/** The smoot 2D state kept for this video; null when none was set. */
fun MyVideo.getSmoot2D(): Smoot2DBean? = smoot2DByVideo[this]

fun MyVideo.setSmoot2D(bean: Smoot2DBean?) {
    if (bean == null) smoot2DByVideo.remove(this) else smoot2DByVideo[this] = bean
}

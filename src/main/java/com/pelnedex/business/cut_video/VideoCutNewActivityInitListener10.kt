package com.pelnedex.business.cut_video

/**
 * This listener ignores its flag, so invoking it has no effect.
 */
internal object VideoCutNewActivityInitListener10 :(Boolean) -> Unit{
    override fun invoke(it: Boolean) {

    }
}

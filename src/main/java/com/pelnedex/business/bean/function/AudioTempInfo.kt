/*
 * Immutable value pairing a video path with three Long positions.
 */
package com.pelnedex.business.bean.function

data class AudioTempInfo(val videoPath: String, val inPoint: Long, val trimIn: Long, val trimOut: Long)

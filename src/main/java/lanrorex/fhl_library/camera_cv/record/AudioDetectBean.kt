/*
 * Immutable snapshot of one volume reading: maximum, minimum and current decibel values.
 */
package lanrorex.fhl_library.camera_cv.record

data class AudioDetectBean(val maxDb: Int, val minDb: Int, val currentDb: Int)

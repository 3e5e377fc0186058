/*
 * Holds a source file's path and duration, with width and height defaulting to -1.
 */
package com.sdk.aftvideosdk

data class AftSourceFileInfo(
    var path: String = "",
    var duration: Long = 0,
    var width: Float = -1f,
    var height: Float = -1f
)

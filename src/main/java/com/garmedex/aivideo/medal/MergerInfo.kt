/*
 * Carries an image's path and pixel size, with uploadPath settable after construction.
 */
package com.garmedex.aivideo.medal

class MergerInfo constructor(
    val path: String,
    val width: Int,
    val height: Int,
    var uploadPath: String = "",
)

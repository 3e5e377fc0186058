/*
 * Holds an image's path and URI string; both are nullable and can be reassigned.
 */
package com.garmedex.aivideo.bean

data class PicSelectInfo(
    var imagePath: String?,
    var imageUriString: String?
)

/*
 * Holds a cropped image's Uri with aspect and output sizes, each defaulting to 0.
 */
package com.garmedex.aivideo.util

import android.net.Uri

class CropImageResult constructor(
    val uri: Uri,
    val aspectX: Int = 0,
    val aspectY: Int = 0,
    val outputX: Int = 0,
    val outputY: Int = 0,
)

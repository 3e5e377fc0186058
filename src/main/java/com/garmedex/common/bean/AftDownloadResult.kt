/*
 * Closed set of download outcomes: success with a Uri, failure with a throwable, or progress
 * counts, each with an optional tag.
 */
package com.garmedex.common.bean

import android.net.Uri

sealed class AftDownloadResult {

    data class Success(val uri: Uri, val tag: String?) : AftDownloadResult()

    data class Failure(val throwable: Throwable, val tag: String?) : AftDownloadResult()

    data class Progress(val currentLength: Long, val length: Long, val progress: Int, val tag: String?) : AftDownloadResult()

}

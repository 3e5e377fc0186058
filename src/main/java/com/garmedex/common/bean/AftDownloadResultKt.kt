/*
 * Extension helpers that run a callback only when a download result is the matching subtype,
 * passing its fields unpacked, so one result can be handled case by case through chained calls.
 */
@file:JvmName("AftDownloadResultKt")

package com.garmedex.common.bean

import android.net.Uri

inline fun AftDownloadResult.onSuccess(success: (uri: Uri, tag: String?) -> Unit) {
    if (this is AftDownloadResult.Success) {
        success(this.uri, this.tag)
    }
}

inline fun AftDownloadResult.onFailure(failure: (throwable: Throwable, tag: String?) -> Unit) {
    if (this is AftDownloadResult.Failure) {
        failure(this.throwable, this.tag)
    }
}

inline fun AftDownloadResult.onProgress(onProgress: (currentLength: Long, length: Long, progress: Int, tag: String?) -> Unit) {
    if (this is AftDownloadResult.Progress) {
        onProgress(this.currentLength, this.length, this.progress, this.tag)
    }
}

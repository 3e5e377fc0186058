/*
 * Holds the optional download-event lambdas that a DSL block fills in. Each on* method stores its
 * lambda in the matching internal field and replaces any earlier one. MyDownloadListener reads
 * these fields when okdownload events arrive and invokes them. A field left unset stays null, and
 * that event is skipped without error.
 */
package com.galrarel.network.download

class DownloadCallbackBuilder {
    internal var mTaskStartAction: ((url: String) -> Unit)? = null
    internal var mFetchAction: ((url: String, blockIndex: Int, contentLength: Long, isStart: Boolean) -> Unit)? =
        null
    internal var mUpdateProgressAction: ((url: String, blockIndex: Int, increaseBytes: Long) -> Unit)? =
        null
    internal var mCompleteAction: ((url: String, filePath: String, endCauseName: String) -> Unit)? =
        null

    fun onTaskStart(action: (url: String) -> Unit) {
        this.mTaskStartAction = action
    }

    fun onFetch(action: (url: String, blockIndex: Int, contentLength: Long, isStart: Boolean) -> Unit) {
        this.mFetchAction = action
    }

    fun onUpdateProgress(action: (url: String, blockIndex: Int, increaseBytes: Long) -> Unit) {
        this.mUpdateProgressAction = action
    }

    fun onComplete(action: (url: String, filePath: String, endCauseName: String) -> Unit) {
        this.mCompleteAction = action
    }
}

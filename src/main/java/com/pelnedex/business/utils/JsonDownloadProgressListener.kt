/*
 * Relays a JSON download's outcome to a boolean-and-message callback, logging byte progress
 * without reporting it onward.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.network.download.DownloadInfo
import com.galrarel.network.download.DownloadManager

class JsonDownloadProgressListener(val callback: (Boolean, String?) -> Unit): DownloadManager.ProgressListener {
    override fun progressChanged(savePath: String, read: Long, contentLength: Long, done: Boolean) {
        Log.i("AftTimelineDownloadReso", "startDownloadJson progressChanged: download:"+read+"/"+contentLength)
    }

    override fun onComplete(info: DownloadInfo?) {
        Log.i("AftTimelineDownloadReso", "startDownloadJson onComplete: " )
        // A null info on completion leaves the callback uncalled.
        info?.let {
            callback.invoke(true,"")
        }
    }

    override fun onError(info: DownloadInfo?, e: Throwable?) {
        // The message is null when e or its message is null.
        callback.invoke(false,e?.message)
    }
}

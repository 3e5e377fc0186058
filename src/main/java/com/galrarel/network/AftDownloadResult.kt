/*
 * Models a download as one of three states, each carrying an optional tag: finished with a Uri,
 * failed with a Throwable, or in progress. The inline extensions run their lambda only when the
 * result is the matching state.
 */
package com.galrarel.network

import android.net.Uri

sealed class AftDownloadResult {
    data class Success(val uri : Uri, val tag : String?) : AftDownloadResult()

    data class Failure(val throwable: Throwable, val tag : String?):AftDownloadResult()

    /**
     * The progress Int is passed in alongside the two lengths, and nothing here computes it from
     * them.
     */
    data class Progress(val currentLength : Long,val length : Long,val progress:Int, val tag : String?):AftDownloadResult()
}

inline fun AftDownloadResult.onSuccess(success: (uri : Uri,tag:String?)->Unit){
    if (this is AftDownloadResult.Success){
        success.invoke(uri, tag)
    }
}

inline fun AftDownloadResult.onFailure(failure: (throwable: Throwable,tag:String?)->Unit){
    if (this is AftDownloadResult.Failure){
        failure.invoke(throwable, tag)
    }
}

inline fun AftDownloadResult.onProgress(onProgress: (currentLength:Long,length:Long,progress:Int,tag:String?)->Unit){
    if (this is AftDownloadResult.Progress){
        onProgress.invoke(currentLength, length, progress, tag)
    }
}

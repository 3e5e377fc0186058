/*
 * Keeps app-wide LiveData for upload progress and upload completion, starting at ProgressEntity(0,
 * 0) and UploadFinishEntity(false, null, null), so observers begin with a value.
 */
package com.garmedex.aivideo.util

import androidx.lifecycle.MutableLiveData

object LogEventNotice {

    val progressLiveData =
        MutableLiveData<UploadHelper.ProgressEntity>(
            UploadHelper.ProgressEntity(
                0,
                0,
            )
        )


    /**
     * 文件上传成功的回调
     */
    val uploadFinishLiveData = MutableLiveData<UploadHelper.UploadFinishEntity>(UploadHelper.UploadFinishEntity(false, null, null))


}

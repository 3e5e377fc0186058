/*
 * Holds two app-wide LiveData channels for upload progress and upload finish, seeded with
 * ProgressEntity(0, 0) and UploadFinishEntity(false, null, null).
 */
package com.garmedex.aivideo.util

import androidx.lifecycle.MutableLiveData

object DraftEventNotice {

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

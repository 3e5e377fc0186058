/*
 * Shares upload state across the app: startUpload stores the id first, then posts true to
 * isUploading.
 */
package com.garmedex.aivideo.create.could

import androidx.lifecycle.MutableLiveData

object CouldBackUpHelper {

    val isUploading = MutableLiveData<Boolean>(false)

    var uploadingId = ""

    val uploadComplete = MutableLiveData<Boolean>(false)


    fun startUpload(id:String){
        uploadingId = id
        isUploading.postValue(true)
    }
}

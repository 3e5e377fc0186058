/*
 * Holds app-wide LiveData for a floating upload window in one singleton object, so every observer
 * sees the same values: create/remove and visibility requests, upload status, byte progress and a
 * cover URL.
 */
package com.garmedex.aivideo.suspensionwindow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

object SuspendViewModel : ViewModel() {
    enum class SuspendWindowStatus(val value: Int) {
        UPLOADING(0),
        PAUSE(1),
        NETWORK_ERROR(2)
    }

    data class ProgressEntity(
        var currentSize: Long,
        val totalSize: Long
    )

    var createOrRemoveSuspendWindow = MutableLiveData<Boolean>()

    var isVisible = MutableLiveData<Boolean>()

    /**
     * Starts as UPLOADING so a new observer receives a status at once.
     */
    var windowStatus = MutableLiveData<SuspendWindowStatus>(SuspendWindowStatus.UPLOADING)

    var progressLiveData = MutableLiveData<ProgressEntity>()

    val coverUrlLiveData = MutableLiveData<String>()

}

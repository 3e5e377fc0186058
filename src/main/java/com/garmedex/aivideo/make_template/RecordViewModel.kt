/*
 * Holds a Boolean LiveData and a String LiveData. Each is created lazily on first access and lives
 * as long as the ViewModel, so observers keep them across configuration changes.
 */
package com.garmedex.aivideo.make_template

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class RecordViewModel : ViewModel() {
    
    val permissionLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    
    val openAgainLiveData by lazy {
        MutableLiveData<String>()
    }

}

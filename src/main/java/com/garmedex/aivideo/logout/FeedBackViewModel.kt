/*
 * Sums the byte size of the given log files and directories on a background thread and publishes
 * it as a formatted string through LiveData. It also reads and records the last log upload time as
 * a millisecond timestamp in MMKV. getLogTextSize zeroes the shared logSize total, then walks each
 * existing path recursively before posting the result.
 */
package com.garmedex.aivideo.logout

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.MMKVHelper
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedBackViewModel @Inject constructor(application: Application): BaseViewModel(application= application) {

    var logSize = 0
    val logTxtSizeString = MutableLiveData<String>()

    fun getLogTextSize(vararg files: File) {
        logSize = 0
        viewModelScope.launch(Dispatchers.IO) {
            files.forEach {
                if (it.exists()) {
                    getFileSize(it)
                }
            }
            // postValue is used because this runs on the IO dispatcher; the Int total is widened
            // to Long only for formatting.
            logTxtSizeString.postValue(FileUtils.formartFileSize(logSize.toLong()))
        }
    }

    private fun getFileSize(file: File) {
        if (file.isFile) {
            logSize += FileUtils.getFileSize(file)
        } else {
            // listFiles() returns null on an I/O error or a non-directory, so such entries add
            // nothing.
            file.listFiles()?.forEach {
                getFileSize(it)
            }
        }
    }

    fun getLogLastUploadTime(): Long {
        // Yields 0 until saveLogLastUploadTime has stored a value.
        return MMKVHelper.getLong(MODULE_ANNUNCIATION, LOG_LAST_UPLOAD_TIME, 0)
    }

    fun saveLogLastUploadTime() {
        MMKVHelper.putValue(
            MODULE_ANNUNCIATION,
            LOG_LAST_UPLOAD_TIME,
            System.currentTimeMillis()
        )
    }
    companion object {
        private const val MODULE_ANNUNCIATION = "module_annunciation"
        private const val LOG_LAST_UPLOAD_TIME = "log_last_upload_time"
    }
}

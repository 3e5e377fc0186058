/*
 * Checks the server for a newer app version and measures or clears on-disk caches, publishing
 * results through LiveData for the screen to observe. Version info is posted only when its
 * converted number beats the build's own. The size scan and the cache cleanup share the cacheSize
 * total, and both run recursively over the given roots on the IO dispatcher.
 */
package com.garmedex.aivideo.logout

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.util.UploadUtils
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.AppVersionInfo
import com.garmedex.common.net.execute
import com.garmedex.common.utils.FileUtils
import com.garmedex.network.bean.onSuccess
import com.bumptech.glide.Glide
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogoutViewModel @Inject constructor(
    private  val repository: LogoutRepository,
    val app: Application
) : BaseViewModel(app) {
    val appVersionLiveData: MutableLiveData<AppVersionInfo> = MutableLiveData()
    val cacheSizeString = MutableLiveData<String>()
    /**
     * Byte total that is reset when a scan starts and after cleaning, and grown by the recursive
     * getFileSize.
     */
    private var cacheSize = 0L
    fun checkAppVersion() {
        viewModelScope.launch {
            execute { repository.checkAppVersion() }
                .collect { result ->
                    result.onSuccess {
                        // A null body ends the success branch with no toast and no post.
                        it?:return@onSuccess
                        // If the remote version converts to 506041, the check below fails and the
                        // info is posted; any value up to 506040 shows the toast instead.
                        val currentVersion = UploadUtils.convertVersionToInt(it.version)
                        // 506040 is the version code of this build
                        if (506040 >= currentVersion) {
                            // Set directly because the collect runs in viewModelScope's
                            // main-thread context, while the cache methods post from IO.
                            showToast.value = "已是最新版本"
                            return@onSuccess
                        }
                        appVersionLiveData.postValue(it)
                    }
                }
        }
    }

    fun getCacheSize(files: List<File>) {
        viewModelScope.launch(Dispatchers.IO) {
            cacheSize = 0
            for (file in files) {
                if (file.exists()) {
                    getFileSize(file)
                }
            }
            // Posted once, after every root is walked, so observers see only the final total.
            cacheSizeString.postValue(FileUtils.formartFileSize(cacheSize.toLong()))
        }
    }

    private fun getFileSize(file: File) {
        if (file.isFile) {
            // Adds to the running cacheSize total shared by every call, after converting the size
            // with toLong.
            cacheSize += FileUtils.getFileSize(file).toLong()
        } else {
            // A null from listFiles (an unreadable path or a non-directory) is skipped and adds
            // nothing.
            file.listFiles()?.forEach { getFileSize(it) }
        }
    }

    fun cleanCache(files: List<File>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Glide's clearDiskCache has to run on a background thread, which the IO launch
            // provides.
            Glide.get(app).clearDiskCache()
            for (file in files) {
                if (file.exists()) {
                    deleteFile(file)
                }
            }
            showToast.postValue("清除缓存成功")
            // The total is set to zero rather than recomputed by a fresh scan.
            cacheSize = 0
            cacheSizeString.postValue(FileUtils.formartFileSize(cacheSize.toLong()))
        }
    }

    private fun deleteFile(file: File) {
        if (file.isFile) {
            file.delete()
        } else {
            // Recursion deletes only files, so the directories themselves remain.
            file.listFiles()?.forEach { deleteFile(it) }
        }
    }
}

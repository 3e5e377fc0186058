/*
 * Loads sound categories and sound effects through a repository and publishes them in LiveData,
 * and downloads effect files into the app cache while reporting their progress. Each load is
 * collected in viewModelScope. A success fills its data LiveData, and a failure shows a toast and
 * posts a source code to mErrorLiveData. Each download callback goes through createDownloadState,
 * which keeps one SoundDownload per url in downloadingMap. That object adds up received bytes
 * until a finish, error or break state removes it. covertToMusicInfo builds its path with the same
 * helper as the download, so it points at the file that was saved.
 */
package com.pelnedex.business.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrarel.network.bean.AftResult
import com.galrarel.network.download.OkDownloadManager
import com.galrarel.network.execute
import com.pelnedex.business.bean.function.AudioMusicInfo
import com.pelnedex.business.bean.function.SoundCategory
import com.pelnedex.business.bean.function.SoundDownload
import com.pelnedex.business.bean.function.SoundEffect
import com.sdk.common.utils.ThreadUtils
import com.sdk.common.utils.ToastUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.File

class SoundEffectViewModel : ViewModel() {

    private val mRepository: SoundEffectRepository by lazy { SoundEffectRepository() }
    val mCategoriesLiveData: MutableLiveData<List<SoundCategory>?> = MutableLiveData()
    val mSoundEffectsLiveData: MutableLiveData<List<SoundEffect>?> = MutableLiveData()
    /**
     * Carries FROM_GET_CATEGORIES or FROM_GET_SOUND_EFFECT, so an observer can tell which load
     * failed.
     */
    val mErrorLiveData: MutableLiveData<Int> = MutableLiveData()
    val mDownloadStateLiveData: MutableLiveData<SoundDownload> = MutableLiveData()
    /**
     * Keyed by download url. An entry lasts from the first callback of a download until its
     * FINISH, ERROR or BREAK state and holds the running byte count.
     */
    private var downloadingMap = mutableMapOf<String, SoundDownload>()

    fun getSoundCategories() {
        viewModelScope.launch {
            execute {
                mRepository.getSoundCategoryList()
            }.collect {
                if (it is AftResult.Success) {
                    mCategoriesLiveData.value = it.value
                }
                if (it is AftResult.Failure) {
                    ToastUtils.showShort("获取分类错误: ${it.throwable?.message}")
                    mErrorLiveData.value = FROM_GET_CATEGORIES
                }
            }
        }
    }

    /**
     * Unlike the category load, this goes through pageExecute and publishes only the page's list,
     * which may be null.
     */
    fun getSoundEffects(categoryId: String = "0", effectName: String = "") {
        viewModelScope.launch {
            pageExecute {
                mRepository.getSoundEffectList(categoryId, effectName)
            }.collect {
                if (it is AftResult.Success) {
                    mSoundEffectsLiveData.value = it.value?.list
                }
                if (it is AftResult.Failure) {
                    ToastUtils.showShort("获取音效错误: ${it.throwable?.message}")
                    mErrorLiveData.value = FROM_GET_SOUND_EFFECT
                }
            }
        }
    }

    fun startDownloadSound(context: Context?, pos: Int, soundUrl: String) {
        // Belongs to this one download: it holds each block's length from its start fetch so the
        // block's end fetch can be compared against it.
        val blockLengths = mutableMapOf<Any, Long>()
        OkDownloadManager.getInstance()
            .enqueueSingleTask(soundUrl, getFilePathByUrl(context, soundUrl).absolutePath) {
                // 任务开始
                onTaskStart {
                    Log.i(TAG, "startDownloadSound: url $it")
                    mDownloadStateLiveData.postValue(
                        createDownloadState(it, pos, DOWNLOAD_STATE_START)
                    )

                }
                // 获取分块长度，记录为文件总长度
                onFetch { url, blockIndex, contentLength, end ->
                    Log.i(
                        TAG,
                        "onFetch: contentLength is $contentLength  blockIndex $blockIndex start ${!end}"
                    )
                    mDownloadStateLiveData.postValue(
                        createDownloadState(url, pos, DOWNLOAD_STATE_FETCH_RES, total = contentLength)
                    )
                    // Before the end, the length is stored, for example block 0 with 1000. At the
                    // end, the stored length is taken out, or the current one is used if none was
                    // stored. An end reporting 800 against a stored 1000 posts BREAK, while an end
                    // reporting 1000 posts nothing more.
                    val incrBytes: Long = if (!end) contentLength.also { blockLengths[blockIndex] = it } else blockLengths.remove(blockIndex) ?: contentLength
                    // 分块结束且长度不一致时视为中断
                    if (end && incrBytes != contentLength) {
                        mDownloadStateLiveData.postValue(
                            createDownloadState(url, pos, DOWNLOAD_STATE_BREAK)
                        )
                    }
                }

                //文件进度
                onUpdateProgress { url, _, increaseBytes ->
                    Log.i(TAG, "onFetchProgress: increaseByte is $increaseBytes ")
                    // The state is built and set on the main thread, so the byte count is added
                    // there. Setting the value delivers every update, while postValue can drop
                    // updates queued before the main thread runs.
                    ThreadUtils.runOnUiThread {
                        mDownloadStateLiveData.value =
                            createDownloadState(url, pos, DOWNLOAD_STATE_PROCESSING, increased = increaseBytes)
                    }
                }

                onComplete { url, filePath, completeCause ->
                    Log.i(TAG, "onComplete: url $url filePath $filePath")
                    // Only the cause string "ERROR" maps to the error state; any other cause
                    // counts as finished.
                    val state = if (completeCause == "ERROR") DOWNLOAD_STATE_ERROR else DOWNLOAD_STATE_FINISH
                    mDownloadStateLiveData.postValue(createDownloadState(url, pos, state))
                }
            }
    }

    /**
     * Returns the shared SoundDownload for the url, created with pos and state on first use. Later
     * calls keep that first pos.
     */
    private fun createDownloadState(
        url: String,
        pos: Int,
        state: Int,
        increased: Long = 0,
        total: Long = 0L,
    ): SoundDownload? {
        var download: SoundDownload? = null;
        if (downloadingMap.contains(url)) {
            download = downloadingMap[url]
        } else {
            download = SoundDownload(url, pos, state)
            downloadingMap[url] = download
        }
        when (state) {
            DOWNLOAD_STATE_FETCH_RES -> {
                download?.apply {
                    this.total = total
                }
            }
            DOWNLOAD_STATE_PROCESSING -> {
                download?.apply {
                    this.increased += increased
                    // With total 2,000,000 and increments adding up to 500,000, progress is 25.
                    this.progress = (this.increased / this.total.toFloat() * 100).toInt()
                    Log.i(
                        TAG,
                        "createDownloadState: progress is ${this.progress} pos ${this.position}"
                    )
                }
            }
            DOWNLOAD_STATE_FINISH -> {
                download?.apply {
                    progress = 100
                }
                // FINISH, ERROR and BREAK remove the entry, so a later download of that url
                // starts its increased count from zero.
                downloadingMap.remove(url)
            }
            DOWNLOAD_STATE_ERROR, DOWNLOAD_STATE_BREAK -> {
                downloadingMap.remove(url)
            }
        }
        // Set after any removal from the map, so the returned object still carries the final state
        // for observers.
        download?.state = state
        return download
    }

    fun covertToMusicInfo(context: Context?, soundEffect: SoundEffect): AudioMusicInfo {
        return AudioMusicInfo().apply {
            title = soundEffect.name
            // Same path that startDownloadSound writes to.
            filePath = getFilePathByUrl(context, soundEffect.url).absolutePath

            inPoint = 0

            trimIn = 0L
            // Scales length by one million, so a length of 3 gives 3,000,000.
            trimOut = soundEffect.length * 1000 * 1000L
        }
    }

    companion object {

        const val TAG = "SoundEffectViewModel"
        const val FROM_GET_CATEGORIES = 1
        const val FROM_GET_SOUND_EFFECT = 2

        const val DOWNLOAD_STATE_START = 1001
        const val DOWNLOAD_STATE_BREAK = 1002
        const val DOWNLOAD_STATE_FINISH = 1003
        const val DOWNLOAD_STATE_ERROR = 1004
        const val DOWNLOAD_STATE_PROCESSING = 1005
        const val DOWNLOAD_STATE_FETCH_RES = 1006

        const val SOUND_EFFECT_FOLDER = "effect/sound"
        fun getFilePathByUrl(context: Context?, soundUrl: String): File {
            // Keeps the text after the last slash, so "a/b/c.mp3" becomes
            // cacheDir/effect/sound/c.mp3. A url with no slash is used whole, since -1 + 1 is 0.
            val fileUrl = soundUrl.substring(soundUrl.lastIndexOf("/") + 1)
            return File(context?.cacheDir, "${SOUND_EFFECT_FOLDER}${File.separator}$fileUrl")
        }
    }
}

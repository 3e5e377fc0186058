/*
 * Drives audio recording through the shared AudioRecordManager singleton and tracks the current
 * recording's file name. It also records the paths of clips passed in with the params.
 * prepareAudioRecord sets audioFileName, which startRecord and getAudioFilePath both use, so it
 * must run first.
 */
package com.pelnedex.business.audio

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.pelnedex.business.widget.audio.AudioRecordManager

class AudioReplaceViewModel(application: Application) : AndroidViewModel(application){

    companion object {
        private const val LOG_TAG = "AudioReplaceViewModel_Log"
    }

    var audioFileName: String? = null
    val oldAudioMap: HashMap<String, String> by lazy { hashMapOf() }
    /**
     * 录音管理类
     */
    private val audioRecordManager by lazy {
        // The first access initialises the singleton with the application and audioFileDir, which
        // also resolves that lazy directory.
        AudioRecordManager.getInstance()
            .also {
                AudioRecordManager.getInstance().init(
                    application,
                    audioFileDir
                )
            }
    }

    private val audioFileDir by lazy {
        application.filesDir.absolutePath + "/audioReplace"
    }

    fun prepareAudioRecord() {
        audioRecordManager.prepareAudioRecord()
        // Each preparation takes a fresh millisecond-timestamp .wav name, so every recording gets
        // its own file.
        audioFileName = System.currentTimeMillis().toString() + ".wav"
    }

    fun startRecord(listener: AudioRecordManager.OnRecordListener, perSecondPixel: Int) {
        audioRecordManager.setOnRecordListener(listener)
        audioRecordManager.startAfterPrepare(getApplication<Application>(), audioFileName, perSecondPixel)
    }

    fun getAudioFilePath(): String {
        return "${audioFileDir}/${audioFileName}"
    }

    fun stopRecord() {
        audioRecordManager.stopRecord()
    }

    fun setAudioReplaceParams(audioReplaceParams: AudioReplaceParams?) {
        if (audioReplaceParams != null) {
            audioReplaceParams.audioClipList?.forEach {
                // Maps each path to itself, so the map works as a set of existing clip paths. A
                // null params object or a null list leaves it unchanged.
                oldAudioMap[it.path] = it.path
            }
        }
    }
}

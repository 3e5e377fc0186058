/*
 * Measures microphone volume on a background thread and publishes each reading through LiveData.
 * startDetect first stops any earlier session and bumps a version counter. Its worker then tries
 * each source in AudioSourceUtils.AUDIO_SOURCES until an AudioRecord initializes, and loops
 * reading PCM data into a direct buffer that it hands to AudioVolumeCalculator. The calculator
 * calls back onVolumeChange, which wraps the values in an AudioDetectBean. The worker and
 * stopDetect share mAudioRecord under this object's monitor, and the version counter lets a
 * running loop see that it has been superseded and exit.
 */
package lanrorex.fhl_library.camera_cv.record

import android.media.AudioFormat
import android.media.AudioRecord
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AudioDetectHelper : AudioRecordVolumeListener{
    private var mAudioRecord: AudioRecord? = null
    private val _audioDetectLiveData:MutableLiveData<AudioDetectBean> by lazy { MutableLiveData<AudioDetectBean>() }
    val audioDetectLiveData:LiveData<AudioDetectBean> = _audioDetectLiveData

    private val mAudioVolumeCalculator: AudioVolumeCalculator by lazy {
        AudioVolumeCalculator().apply { setAudioRecordVolumeListener(this@AudioDetectHelper) }
    }

    /**
     * 版本号
     * 主要用于控制单线程变空循环
     */
    @Volatile
    private var mDetectVersion:Int = 0

    fun startDetect(){
        stopDetect()
        mDetectVersion++
        audioExecutor.execute {
            // Version this task runs under; any later startDetect or stopDetect increments the
            // counter, so the checks below then fail.
            val v = mDetectVersion
            // 获取缓冲区占用字节大小
            val bufferSizeInBytes = AudioRecord.getMinBufferSize(
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
            synchronized(this@AudioDetectHelper) {
            // Re-checked under the lock so that a stopDetect arriving between submission and this
            // point aborts before the microphone is opened.
            if (v != mDetectVersion) return@execute
            for (source in AudioSourceUtils.AUDIO_SOURCES) {
                try {
                    mAudioRecord = AudioRecord(
                        source, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        bufferSizeInBytes
                    )
                    // A record that was constructed but is not STATE_INITIALIZED is released and
                    // cleared, so the loop moves on to the next source.
                    if (mAudioRecord !=null && mAudioRecord!!.state != AudioRecord.STATE_INITIALIZED) {
                        mAudioRecord!!.release()
                        mAudioRecord = null
                    }
                } catch (e: java.lang.Exception) {
                    mAudioRecord = null
                }
                if (mAudioRecord != null) {
                    break
                }
            }
            }
            if (mAudioRecord != null) {
                try {
                    synchronized(this@AudioDetectHelper) { mAudioRecord?.startRecording() }
                    // Capacity is twice the minimum buffer size; for example, a minimum of 3528
                    // bytes gives a 7056-byte buffer.
                    val byteBuffer = ByteBuffer.allocateDirect(
                        bufferSizeInBytes * 2
                    )
                    var readBytes: Int? = null
                    // 运行标志
                    while (mAudioRecord != null && v == mDetectVersion
                    ) {
                        // The read holds the lock, so stopDetect waits until the current read
                        // returns before it stops and releases the record; a null record counts as
                        // 0 bytes.
                        readBytes = synchronized(this@AudioDetectHelper) { mAudioRecord?.read(byteBuffer, byteBuffer.capacity()) } ?: 0
                        if (readBytes > 0) {
                            // Setting the position to the byte count and then flipping leaves
                            // position 0 and limit readBytes, so the calculator sees only the
                            // bytes just read.
                            byteBuffer.position(readBytes)
                            byteBuffer.flip()
                            mAudioVolumeCalculator.calculateVolume(byteBuffer, readBytes)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Incrementing the version ends the worker loop, and clearing the record under the lock keeps
     * the worker from reading a released instance.
     */
    fun stopDetect(){
        synchronized(this) {
            mDetectVersion++
            mAudioRecord?.stop()
            mAudioRecord?.release()
            mAudioRecord = null
        }
    }

    override fun onVolumeChange(minDb: Int, maxDb: Int, currentDb: Int) {
        _audioDetectLiveData.value = AudioDetectBean(maxDb,minDb,currentDb)
    }

    /**
     * Every helper instance shares one thread, so a detection loop that is still running holds up
     * tasks queued by other instances until its version changes.
     */
    private companion object {
        private val audioExecutor: ExecutorService by lazy {
            Executors.newSingleThreadExecutor()
        }
        private const val SAMPLE_RATE = 44100
    }
}

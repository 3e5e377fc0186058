/*
 * Holds the state of a video capture screen. init() registers callbacks on the shared
 * NvsStreamingContext: one publishes elapsed recording time into recordTime, at most once per 100
 * ms, and one, when capture finishes, stops the music and calls recordComplete or recordCancel
 * depending on durationIsOk. A background music AliListPlayer is prepared muted and parked at
 * startTime. playBgMusic starts and unmutes it, and stopBgMusic mutes it and returns it there. A
 * countdown timer lowers countdownCount, posts it to countdownSecond and then calls
 * onCountdownFinished. Unset lateinit callbacks are skipped through isInitialized checks.
 * onCleared removes the callbacks and releases the player.
 */
package com.pelnedex.business.camera

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.PlayerConfig
import com.meicam.sdk.NvsStreamingContext

class RecordVideoViewModel(
    private val app: Application
): AndroidViewModel(app) {
    val maxDuration = 6000
    var duration = 0L
    var startTime = 0L
    var countdownCount = 4
    val countdownSecond = MutableLiveData<Int>()
    var mAliPlayer: AliListPlayer? = null
    val isLoading = MutableLiveData<Boolean>()
    val recordTime = MutableLiveData(0L)
    lateinit var onCountdownFinished: () -> Unit
    lateinit var recordComplete: () -> Unit
    lateinit var recordCancel: () -> Unit
    var recordVideoName = ""
    var videoUrl: String? = null
    var videoUrlEdit: String? = null
    var musicUrl: String? = null
    val spaceDuration = 750L
    /**
     * Runs 3 × 750 = 2250 ms with a tick every 750 ms. countdownCount is not reset here, so a
     * rerun continues from its current value.
     */
    val mCountTimer by lazy { MyCountDownTimer(spaceDuration * 3, spaceDuration) }
    var musicUrlUUID: String  = ""
    fun init() {
        var time_last = 0L
        NvsStreamingContext.getInstance().setCaptureRecordingDurationCallback { index, milliDuration ->
            if (System.currentTimeMillis() - time_last > 100) {
                time_last = System.currentTimeMillis()
                // Integer division: 2_500_999 becomes 2500.
                val current_time = milliDuration / 1000
                recordTime.value =current_time
            }
        }
        NvsStreamingContext.getInstance().setCaptureDeviceCallback(object :
            RecordCallBack() {
            override fun recordFinish(captureDeviceIndex: Int) {
                stopBgMusic()
                if (durationIsOk()){
                    if (this@RecordVideoViewModel::recordComplete.isInitialized){
                        this@RecordVideoViewModel.recordComplete()
                    }
                }else{
                    if (this@RecordVideoViewModel::recordCancel.isInitialized){
                        this@RecordVideoViewModel.recordCancel()
                    }
                }
            }
        })
    }
    fun durationIsOk(): Boolean {
        // Strictly greater: with the default duration 0, a recordTime of 0 is treated as a cancel.
        // recordTime starts at 0L, so the !! only fails if it is set to null.
        return recordTime.value!! > duration
    }
    /**
     * 初始化背景音乐播放器
     */
    fun initMusicPlayer() {
        // The player is built once, so musicUrl and musicUrlUUID must be set before the first
        // call; later changes are not picked up.
        if (mAliPlayer == null) {
            mAliPlayer = AliPlayerFactory.createAliListPlayer(app)
            mAliPlayer?.setPreloadCount(1)
            val cacheConfig = CacheConfig()
            // 关闭缓存功能
            cacheConfig.mEnable = false
            // 能够缓存的单个文件最大时长。超过此长度则不缓存
            cacheConfig.mMaxDurationS = 500
            // 缓存目录的最大大小。超过此大小，将会删除最旧的缓存文件
            cacheConfig.mMaxSizeMB = 500
            // 设置缓存配置给到播放器
            mAliPlayer?.setCacheConfig(cacheConfig)
            val playConfig: PlayerConfig? = mAliPlayer?.getConfig()
            playConfig?.mDisableVideo = true
            playConfig?.mHighBufferDuration = 60000
            playConfig?.mMaxBufferDuration = 60000
            mAliPlayer?.setConfig(playConfig)
            mAliPlayer?.setLoop(true)
            mAliPlayer?.isAutoPlay = false
            mAliPlayer?.volume = 1.0f
            // Starts muted so nothing is heard until playBgMusic unmutes it.
            mAliPlayer?.isMute = true
            mAliPlayer?.addUrl(musicUrl, musicUrlUUID)
            mAliPlayer?.setOnSeekCompleteListener { mAliPlayer?.pause() }
            // Once prepared, it seeks to startTime, and the seek-complete listener then pauses it,
            // leaving the player ready at the start point.
            mAliPlayer?.setOnPreparedListener { mAliPlayer?.seekTo(startTime) }
            mAliPlayer?.moveTo(musicUrlUUID)
        }
    }
    fun playBgMusic(){
        mAliPlayer?.start()
        // The player is started before it is unmuted.
        mAliPlayer?.isMute = false

    }
    fun stopBgMusic() {
        mAliPlayer?.isMute = true
        // This seek also fires the seek-complete listener, which pauses playback, so stopping
        // means mute, rewind and pause.
        mAliPlayer?.seekTo(startTime)
    }
    override fun onCleared() {
        super.onCleared()
        // Clears both callbacks so the shared streaming context no longer calls into this cleared
        // view model.
        NvsStreamingContext.getInstance()?.setCaptureRecordingDurationCallback(null)
        NvsStreamingContext.getInstance()?.setCaptureDeviceCallback(null)
        mAliPlayer?.pause()
        mAliPlayer?.stop()
        mAliPlayer?.release()
    }

    inner class  MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {

                countdownCount -= 1
                countdownSecond.value = countdownCount

        }

        override fun onFinish() {
            if (this@RecordVideoViewModel::onCountdownFinished.isInitialized){
                this@RecordVideoViewModel.onCountdownFinished.invoke()
            }
        }

    }
}

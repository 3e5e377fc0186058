/*
 * Holds recording state for a camera screen and runs a background-music player that plays only a
 * chosen slice of a track. Set musicUrl before calling initMusicPlayer. That method turns on
 * caching, disables autoplay and prepares the source. When the player reports it is prepared, it
 * seeks to musicStartTime and sets isPrepared. playBgMusic starts playback only after that, an
 * info listener pauses at musicEndTime, and onCleared stops and releases the player.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.model.BeautyData
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.UrlSource

class CVCameraViewModel(private val app: Application) : AndroidViewModel(app) {

    var musicUrl: String? = null

    var videoUrl: String? = null
    var videoUrlEdit: String? = null

    private var mAliPlayer: AliPlayer? = null
    var isPrepared = false
    val maxDuration = 6000
    var duration:Long = 1000L
    val recordTime:MutableLiveData<Long> = MutableLiveData(0L)

    var musicUrlUUID  = ""

    /**
     * A value of -1 means unset. A seek happens only when the start is positive and below
     * duration. A pause happens only when the end is positive and after the start.
     */
    var musicStartTime = -1L
    var musicEndTime = -1L


    lateinit var progressLister : ((BeautyData) -> Unit)


    fun initMusicPlayer(){
        mAliPlayer = AliPlayerFactory.createAliPlayer(app.applicationContext)

        // 设置本地缓存
        val cacheConfig = CacheConfig()
        cacheConfig.mEnable = true
        cacheConfig.mMaxDurationS = 500
        cacheConfig.mMaxSizeMB = 500
        mAliPlayer?.setCacheConfig(cacheConfig)

        mAliPlayer?.setAutoPlay(false)
        mAliPlayer?.setOnStateChangedListener {
            if (it == IPlayer.prepared) {
                seekTo()
                // The seek runs before the flag is set, so the first playBgMusic call seeks again.
                isPrepared = true
            }
        }

        mAliPlayer?.setOnInfoListener { infoBean ->
            if (infoBean.code == InfoCode.CurrentPosition) {
                // Example: start 2000 and end 5000 pauses once the reported position reaches 5000.
                // With end -1 the track plays on.
                if (musicEndTime > 0 && musicEndTime > musicStartTime && infoBean.extraValue >= musicEndTime) {
                    mAliPlayer?.pause()
                }
            }
        }

        //准备播放
        val urlSource = UrlSource()
        urlSource.uri = musicUrl
        mAliPlayer?.setDataSource(urlSource)
        mAliPlayer?.prepare()
    }

    fun playBgMusic() {
        if (isPrepared) {
            // The player re-seeks on every start, so playing again after a pause at the end
            // restarts from the slice start.
            seekTo()
            mAliPlayer?.start()
        } else {
            // Nothing is queued while the player is not prepared, so the caller must call again
            // later.
            Toast.makeText(app, "背景音乐还没有准备好", Toast.LENGTH_SHORT).show()
        }
    }

    private fun seekTo() {
        mAliPlayer?.apply {
            // The start is checked against duration, which defaults to 1000. A start of 1500 is
            // then skipped and playback stays at the current position.
            if (musicStartTime > 0 && musicStartTime < duration) {
                seekTo(musicStartTime, IPlayer.SeekMode.Accurate )
            }
        }
    }

    fun stopBgMusic() {
        try {
            // Any exception from pause is swallowed.
            mAliPlayer?.pause()
        } catch (e: Exception) {

        }
    }

    override fun onCleared() {
        super.onCleared()
        mAliPlayer?.stop()
        // The player is stopped before release, and the field still points at the released player
        // afterwards.
        mAliPlayer?.release()
    }

}

/*
 * Wraps a single Aliyun player that holds one URL source at a time. addUrl sets that URL as the
 * data source and playVideo prepares it, so addUrl has to come first. The player must already
 * exist, through initPlayer or getPlayer, or both calls are skipped.
 */
package com.garmedex.common.aliplayer

import android.content.Context
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.UrlSource

class AliVideoPlayer(context: Context) : BasePlayer(context) {

    private var aliyunVodPlayer: AliPlayer? = null

    override fun initPlayer() {
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(context.applicationContext)
    }

    override fun playVideo(videoUrl: String) {
        aliyunVodPlayer?.prepare()
    }

    override fun isListPlayer(): Boolean = false

    override fun setPlayerNull() {
        aliyunVodPlayer = null
    }

    override fun clearUrl() {
    }

    override fun addUrl(videoUrl: String) {
        aliyunVodPlayer?.setDataSource(UrlSource().apply {
            uri = videoUrl
        })

    }

    override fun setPreLoadCount(size: Int) {
    }

    /**
     * Creates the player on first access if it has not been made yet.
     */
    override fun getPlayer(): AliPlayer {
        if (aliyunVodPlayer == null) {
            initPlayer()
        }
        return aliyunVodPlayer!!
    }

}

/*
 * Plays one URL through a plain Aliyun player. addUrl stores the UUID and sets the URL as the data
 * source, playVideo prepares that source and ignores its own arguments, and getCurrentUid returns
 * the stored UUID. Clearing URLs and setting a preload count do nothing here.
 */
package com.garmedex.aliyun_player.aliplayer

import android.content.Context

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.UrlSource

class AliVideoPlayer(context: Context) : BasePlayer(context) {
    private var aliyunVodPlayer: AliPlayer? = null
    var randomUUID: String? = null

    override fun initPlayer() {
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(context.applicationContext)
    }

    override fun playVideo(videoUrl: String, uuid: String) {
        aliyunVodPlayer?.prepare()
    }

    override fun isListPlayer(): Boolean {
        return false
    }

    override fun setPlayerNull() {
        aliyunVodPlayer = null
    }

    override fun clearUrl() {
    }

    override fun addUrl(videoUrl: String, randomUUID: String) {
        this.randomUUID = randomUUID
        aliyunVodPlayer?.setDataSource(UrlSource().apply { setUri(videoUrl) })
    }

    override fun setPreLoadCount(size: Int) {
    }

    override fun getPlayer(): AliPlayer {
        // Creates the player on first request, including after setPlayerNull has dropped it.
        if (aliyunVodPlayer == null) initPlayer()
        return aliyunVodPlayer!!
    }

    override fun getCurrentUid(): String? {
       return randomUUID
    }
}

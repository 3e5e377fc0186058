/*
 * Plays a queue of URLs through one Aliyun list player. addUrl registers each URL under a UUID,
 * playVideo switches to that UUID with moveTo, and getCurrentUid reads the UUID the player is on.
 * getPlayer creates the player on first use, while the other calls do nothing while it is null.
 */
package com.garmedex.aliyun_player.aliplayer

import android.content.Context

import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory

class AliVideoListPlayer(context: Context) : BasePlayer(context) {
    var aliyunVodPlayer: AliListPlayer? = null

    override fun getCurrentUid(): String? {
        return aliyunVodPlayer?.currentUid
    }

    override fun initPlayer() {
        aliyunVodPlayer = AliPlayerFactory.createAliListPlayer(context.applicationContext)
    }

    override fun playVideo(videoUrl: String, uuid: String) {
        aliyunVodPlayer?.moveTo(uuid)
    }

    override fun setPlayerNull() {
        aliyunVodPlayer = null
    }

    override fun isListPlayer(): Boolean {
        return true
    }

    override fun getPlayer(): AliPlayer {
        if (aliyunVodPlayer == null) initPlayer()
        return aliyunVodPlayer!!
    }

    override fun clearUrl() {
        aliyunVodPlayer?.clear()
    }

    override fun addUrl(videoUrl: String, randomUUID: String) {
        aliyunVodPlayer?.addUrl(videoUrl, randomUUID)
    }

    override fun setPreLoadCount(size: Int) {
        // Requests 2n+1 preloaded sources, so size 1 asks for 3 and size 4 asks for 9.
        aliyunVodPlayer?.setPreloadCount(size * 2 + 1)
    }
}

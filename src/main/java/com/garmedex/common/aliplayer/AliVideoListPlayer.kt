/*
 * Wraps an Aliyun list player so that videos are queued and selected by URL. addUrl tags each URL
 * with a random UUID kept in mSparseArray, and playVideo moves the player to the UUID stored for
 * that URL. Until initPlayer or getPlayer creates the player, the safe calls skip adding,
 * preloading and moving.
 */
package com.garmedex.common.aliplayer

import android.content.Context
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import java.util.UUID

class AliVideoListPlayer(context: Context) : BasePlayer(context) {

    var aliyunVodPlayer: AliListPlayer? = null

    // Maps each video URL to the uid it was registered under in the list player
    val mSparseArray by lazy {
        HashMap<String, String>()
    }

    override fun initPlayer() {
        aliyunVodPlayer = AliPlayerFactory.createAliListPlayer(context.applicationContext)
    }

    override fun playVideo(videoUrl: String) {
        aliyunVodPlayer?.moveTo(mSparseArray[videoUrl])
    }

    override fun setPlayerNull() {
        aliyunVodPlayer = null
    }

    override fun isListPlayer(): Boolean = true

    override fun getPlayer(): AliPlayer {
        if (aliyunVodPlayer == null) {
            initPlayer()
        }
        return aliyunVodPlayer!!
    }

    override fun clearUrl() {
        aliyunVodPlayer?.clear()
        mSparseArray.clear()
    }

    override fun addUrl(videoUrl: String) {
        // Adding the same URL again replaces its stored UUID with the new one.
        val uuid = UUID.randomUUID().toString()
        mSparseArray[videoUrl] = uuid
        aliyunVodPlayer?.addUrl(videoUrl, uuid)
    }

    override fun setPreLoadCount(size: Int) {
        // For example, a size of 2 gives a preload count of 5.
        aliyunVodPlayer?.setPreloadCount((2 * size) + 1)
    }

}

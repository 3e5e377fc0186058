package com.garmedex.template.case_edit

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.garmedex.common.widget.VodVideoListPlayer

/**
 * The case editor's template player layer over the list player: it keeps the play state, tells
 * its [PlayerListener] of each change, and its bottom distance and layout mode.
 */
class YYVideoPlayer(context: Context) : FrameLayout(context) {

    companion object {
        const val STATE_PAUSE = 0
        const val STATE_PLAYING = 1
    }

    var state = STATE_PAUSE
        private set
    private var usePlayURL = true
    private var playerListener: PlayerListener? = null
    private var templateListener: MyTemplateListener? = null

    fun setPlayerListener(listener: PlayerListener) {
        playerListener = listener
    }

    fun setTemplateListener(listener: MyTemplateListener) {
        templateListener = listener
    }

    fun youtuSetUsePlayURL(use: Boolean) {
        usePlayURL = use
    }

    /** Back to the paused start state, ready to play again. */
    fun youtuPrepare() {
        changeState(STATE_PAUSE)
    }

    fun youtuPlay() {
        changeState(STATE_PLAYING)
    }

    fun changeBottomDistance(distance: Int) {
        setPadding(paddingLeft, paddingTop, paddingRight, distance)
    }

    /** Fills the parent, as the cut layout of the editor. */
    fun cutLayout() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun removeTopMsgView(view: View?) {
        view?.let { removeView(it) }
    }

    fun hideTrackView() {
        children.forEach { it.visibility = View.GONE }
    }

    private fun changeState(newState: Int) {
        state = newState
        playerListener?.state(newState)
    }
}

/** The template player layer of this list player, added over it on first use. */
val VodVideoListPlayer.youtuVideoPlayer: YYVideoPlayer
    get() = children.filterIsInstance<YYVideoPlayer>().firstOrNull()
        ?: YYVideoPlayer(context).also { addView(it) }

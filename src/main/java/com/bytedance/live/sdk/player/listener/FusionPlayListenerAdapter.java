/*
 * Implements every IFusionPlayerListener callback with an empty body, so a subclass overrides only
 * the events it needs and inherits no-ops for the rest. An unmodified instance reacts to nothing.
 */
package com.bytedance.live.sdk.player.listener;

import com.ss.videoarch.liveplayer.log.LiveError;

/**
 * 播放器监听空实现
 */
public class FusionPlayListenerAdapter implements IFusionPlayerListener {
    /**
     * Live-player callbacks begin here and take LiveError for failures.
     */
    @Override
    public void onLivePrepared() {

    }

    @Override
    public void onLiveError(final LiveError error) {

    }

    @Override
    public void onLiveFirstFrame(final boolean isFirstFrame) {

    }

    @Override
    public void onLiveStallStart() {

    }

    @Override
    public void onLiveStallEnd() {

    }

    @Override
    public void onLiveCompletion() {

    }

    @Override
    public void onLiveSizeChanged(final int width, final int height) {

    }

    @Override
    public void onLiveSeiUpdate(final String sei) {

    }

    @Override
    public void onLiveStateResponse(final int state) {

    }

    /**
     * Video-engine callbacks begin here; errors arrive as the engine's own Error type, not
     * LiveError.
     */
    @Override
    public void onVideoError(final com.ss.ttvideoengine.utils.Error error) {

    }

    @Override
    public void onVideoPrepare() {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoRenderStart() {

    }

    @Override
    public void onVideoCompletion() {

    }

    @Override
    public void onVideoStreamChanged(final int type) {

    }

    @Override
    public void onVideoLoadStateChanged(final int loadState) {

    }

    @Override
    public void onVideoBufferingUpdate(final int percent) {

    }

    @Override
    public void onVideoSizeChanged(final int width, final int height) {

    }

    @Override
    public void onVideoStateChanged(final int playbackState) {

    }

    @Override
    public void onVideoStatusException(final int status) {

    }

    @Override
    public void onVideoBufferEnd(final int code) {

    }

    @Override
    public void onVideoBufferStart(final int reason, final int afterFirstFrame, final int action) {

    }

    @Override
    public void onVideoUpdateCurrentTime(final int currentPlaybackTIme) {

    }

    @Override
    public void onVideoUpdateProgress(final int progress) {

    }

    /**
     * Empty as well, so a subclass that ignores history seeks shows no tip.
     */
    @Override
    public void onVodAutoSeekByHistory(final int seekTime) {

    }
}

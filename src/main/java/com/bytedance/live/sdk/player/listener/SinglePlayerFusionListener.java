/*
 * Maps the combined live and on-demand callbacks of a FusionPlayer onto the narrower
 * SinglePlayerListener. Forwarded events map one to one, except that video prepared also reports
 * the duration read back from the player. Stall, SEI, state, buffering, load, progress and stream
 * events have empty bodies and are dropped. Live and video size changes both feed the same
 * sizeChanged callback, so the receiver cannot tell which engine reported them.
 */
package com.bytedance.live.sdk.player.listener;

import com.bytedance.live.sdk.player.FusionPlayer;
import com.ss.videoarch.liveplayer.log.LiveError;

/**
 * 该类用于将fusionPlayer的播放器接口转换成singlePlayerListener的接口
 */
public class SinglePlayerFusionListener implements IFusionPlayerListener {

    /**
     * Both fields are set only in the constructor and used without null checks. A null listener
     * fails on the first forwarded event, and a null player fails on video prepared.
     */
    SinglePlayerListener singlePlayerListener;
    FusionPlayer fusionPlayer;

    public SinglePlayerFusionListener(SinglePlayerListener listener, FusionPlayer fusionPlayer) {
        singlePlayerListener = listener;
        this.fusionPlayer = fusionPlayer;
    }

    @Override
    public void onLivePrepared() {
        singlePlayerListener.livePrepared();
    }

    @Override
    public void onLiveError(LiveError error) {
        singlePlayerListener.liveErrorOccurred(error);
    }

    @Override
    public void onLiveFirstFrame(boolean render) {
        singlePlayerListener.liveFirstFrameRendered(render);
    }

    /**
     * Live stalls are not forwarded, so nothing here ever drives stallingStatusChanged on
     * SinglePlayerListener.
     */
    @Override
    public void onLiveStallStart() {

    }

    @Override
    public void onLiveStallEnd() {

    }

    @Override
    public void onLiveCompletion() {
        singlePlayerListener.liveCompletion();
    }

    @Override
    public void onLiveSizeChanged(int width, int height) {
        singlePlayerListener.sizeChanged(width, height);
    }

    @Override
    public void onLiveSeiUpdate(String message) {

    }

    @Override
    public void onLiveStateResponse(int state) {

    }

    @Override
    public void onVideoError(com.ss.ttvideoengine.utils.Error error) {
        singlePlayerListener.vodErrorOccurred(error);
    }

    @Override
    public void onVideoPrepare() {

    }

    @Override
    public void onVideoPrepared() {
        singlePlayerListener.vodPrepared();
        // The duration is read from the player only after vodPrepared has been delivered, so the
        // receiver sees the prepared event before the duration.
        singlePlayerListener.vodDurationChanged(fusionPlayer.getDuration());
    }

    @Override
    public void onVideoRenderStart() {
        singlePlayerListener.vodRenderStarted();
    }

    @Override
    public void onVideoCompletion() {
        singlePlayerListener.vodCompletion();
    }

    @Override
    public void onVideoStreamChanged(int type) {

    }

    @Override
    public void onVideoLoadStateChanged(int loadState) {

    }

    @Override
    public void onVideoBufferingUpdate(int percent) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        singlePlayerListener.sizeChanged(width, height);
    }

    @Override
    public void onVideoStateChanged(int playbackState) {

    }

    @Override
    public void onVideoStatusException(int status) {

    }

    @Override
    public void onVideoBufferEnd(int code) {
    }

    @Override
    public void onVideoBufferStart(int reason, int afterFirstFrame, int action) {
    }

    @Override
    public void onVideoUpdateCurrentTime(int currentPlaybackTime) {
        singlePlayerListener.vodCurPlayTimeChanged(currentPlaybackTime);
    }

    @Override
    public void onVideoUpdateProgress(int progress) {

    }

    @Override
    public void onVodAutoSeekByHistory(int seekTime) {
        singlePlayerListener.vodAutoSeekPreviousTime(seekTime);
    }
}

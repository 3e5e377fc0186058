/*
 * Fans each IFusionPlayerListener callback out to the listeners held by BaseObserver, so the
 * player can hold one listener while several consumers receive every event. Each method forwards
 * its arguments unchanged through traverseListener: no-argument callbacks use method references
 * and the rest use lambdas that capture the arguments. Order, registration and handling of a
 * listener that throws depend on BaseObserver's traverseListener, not on this class. Because the
 * class itself implements the interface, it can be registered wherever a single
 * IFusionPlayerListener is expected.
 */
package com.bytedance.live.sdk.player.listener;

import com.bytedance.live.sdk.player.listener.common.BaseObserver;
import com.ss.videoarch.liveplayer.log.LiveError;

/**
 * 播放器监听分发类
 */
public class FusionPlayerObserver extends BaseObserver<IFusionPlayerListener> implements IFusionPlayerListener {

  @Override
  public void onLivePrepared() {
    traverseListener(IFusionPlayerListener::onLivePrepared);
  }

  @Override
  public void onLiveError(final LiveError error) {
    // The lambda captures error, so every listener receives the same LiveError instance.
    traverseListener(listener -> listener.onLiveError(error));
  }

  @Override
  public void onLiveFirstFrame(final boolean isFirstFrame) {
    traverseListener(listener -> listener.onLiveFirstFrame(isFirstFrame));
  }

  @Override
  public void onLiveStallStart() {
    traverseListener(IFusionPlayerListener::onLiveStallStart);
  }

  @Override
  public void onLiveStallEnd() {
    traverseListener(IFusionPlayerListener::onLiveStallEnd);
  }

  @Override
  public void onLiveCompletion() {
    traverseListener(IFusionPlayerListener::onLiveCompletion);
  }

  @Override
  public void onLiveSizeChanged(final int width, final int height) {
    traverseListener(listener -> listener.onLiveSizeChanged(width, height));
  }

  @Override
  public void onLiveSeiUpdate(final String sei) {
    traverseListener(listener -> listener.onLiveSeiUpdate(sei));
  }

  @Override
  public void onLiveStateResponse(final int state) {
    traverseListener(listener -> listener.onLiveStateResponse(state));
  }

  @Override
  public void onVideoError(final com.ss.ttvideoengine.utils.Error error) {
    // No filtering happens here; skipping fetching-info errors or code -9990 is left to each
    // listener.
    traverseListener(listener -> listener.onVideoError(error));
  }

  @Override
  public void onVideoPrepare() {
    traverseListener(IFusionPlayerListener::onVideoPrepare);
  }

  @Override
  public void onVideoPrepared() {
    traverseListener(IFusionPlayerListener::onVideoPrepared);
  }

  @Override
  public void onVideoRenderStart() {
    traverseListener(IFusionPlayerListener::onVideoRenderStart);
  }

  @Override
  public void onVideoCompletion() {
    traverseListener(IFusionPlayerListener::onVideoCompletion);
  }

  @Override
  public void onVideoStreamChanged(final int type) {
    traverseListener(listener -> listener.onVideoStreamChanged(type));
  }

  @Override
  public void onVideoLoadStateChanged(final int loadState) {
    // The raw load state is forwarded; its meaning is decided per listener, as in
    // FusionPlayerListener's switch.
    traverseListener(listener -> listener.onVideoLoadStateChanged(loadState));
  }

  @Override
  public void onVideoBufferingUpdate(final int percent) {
    traverseListener(listener -> listener.onVideoBufferingUpdate(percent));
  }

  @Override
  public void onVideoSizeChanged(final int width, final int height) {
    traverseListener(listener -> listener.onVideoSizeChanged(width, height));
  }

  @Override
  public void onVideoStateChanged(final int playbackState) {
    traverseListener(listener -> listener.onVideoStateChanged(playbackState));
  }

  @Override
  public void onVideoStatusException(final int status) {
    traverseListener(listener -> listener.onVideoStatusException(status));
  }

  @Override
  public void onVideoBufferEnd(final int code) {
    traverseListener(listener -> listener.onVideoBufferEnd(code));
  }

  @Override
  public void onVideoBufferStart(final int reason, final int afterFirstFrame, final int action) {
    traverseListener(listener -> listener.onVideoBufferStart(reason, afterFirstFrame, action));
  }

  @Override
  public void onVideoUpdateCurrentTime(final int currentPlaybackTIme) {
    // Each call runs every registered listener, so work done in them repeats on every time update.
    traverseListener(listener -> listener.onVideoUpdateCurrentTime(currentPlaybackTIme));
  }

  @Override
  public void onVideoUpdateProgress(final int progress) {
    traverseListener(listener -> listener.onVideoUpdateProgress(progress));
  }

  @Override
  public void onVodAutoSeekByHistory(final int seekTime) {
    traverseListener(listener -> listener.onVodAutoSeekByHistory(seekTime));
  }
}

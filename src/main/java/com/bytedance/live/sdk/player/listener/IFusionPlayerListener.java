/*
 * Callback contract spanning two players: the first group receives live-player events with
 * LiveError failures, the second receives video-engine events with the engine's Error type, ending
 * with onVodAutoSeekByHistory. Implemented by the no-op adapter, the model-updating listener and
 * the fan-out observer.
 */
package com.bytedance.live.sdk.player.listener;

import com.ss.videoarch.liveplayer.log.LiveError;

public interface IFusionPlayerListener {
  /**
   * Live player listener
   */
  void onLivePrepared();

  void onLiveError(LiveError error);

  void onLiveFirstFrame(boolean isFirstFrame);

  void onLiveStallStart();

  void onLiveStallEnd();

  void onLiveCompletion();

  void onLiveSizeChanged(int width, int height);

  void onLiveSeiUpdate(String sei);

  void onLiveStateResponse(int state);

  /**
   * VideoEngine Listener
   */
  void onVideoError(com.ss.ttvideoengine.utils.Error error);

  void onVideoPrepare();

  void onVideoPrepared();

  void onVideoRenderStart();

  void onVideoCompletion();

  void onVideoStreamChanged(int type);

  void onVideoLoadStateChanged(int loadState);

  void onVideoBufferingUpdate(int percent);

  void onVideoSizeChanged(int width, int height);

  void onVideoStateChanged(int playbackState);

  void onVideoStatusException(int status);

  void onVideoBufferEnd(int code);

  void onVideoBufferStart(int reason, int afterFirstFrame, int action);

  /**
   * FusionPlayerListener treats this value as milliseconds, dividing by 1000 before formatting.
   */
  void onVideoUpdateCurrentTime(int currentPlaybackTIme);

  void onVideoUpdateProgress(int progress);

  void onVodAutoSeekByHistory(int seekTime);
}

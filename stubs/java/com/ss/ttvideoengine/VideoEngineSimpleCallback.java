// Stand-in for the TTSDK VOD player (TTVideoEngine; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public class VideoEngineSimpleCallback {
    public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
    }

    public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
    }

    public void onBufferingUpdate(TTVideoEngine engine, int percent) {
    }

    public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
    }

    public void onStreamChanged(TTVideoEngine engine, int type) {
    }

    public void onCompletion(TTVideoEngine engine) {
    }

    public void onError(Error error) {
    }

    public void onSARChanged(int num, int den) {
    }

    public void onVideoStatusException(int status) {
    }

    public void onPrepared(TTVideoEngine engine) {
    }

    public void onRenderStart(TTVideoEngine engine) {
    }

    public void onPrepare(TTVideoEngine engine) {
    }

    public void onABRPredictBitrate(int mediaType, int bitrate) {
    }

    public void onBufferEnd(int code) {
    }

    public void onBufferStart(int reason, int afterFirstFrame, int action) {
    }

    public void onVideoURLRouteFailed(Error error, String url) {
    }

    public void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
    }
}

package com.sdk.meishesdk.observer;

import android.graphics.Bitmap;

import com.meicam.sdk.NvsTimeline;

/**
 * Receives the streaming context's callbacks through EngineCallbackManager while isActive().
 */
public abstract class EngineCallbackObserver {

    public abstract boolean isActive();

    public void onPlaybackPreloadingCompletion(NvsTimeline timeline) {
    }

    public void onPlaybackStopped(NvsTimeline timeline) {
    }

    public void onPlaybackEOF(NvsTimeline timeline) {
    }

    public void onPlaybackTimelinePosition(NvsTimeline timeline, long stamp) {
    }

    public void onStreamingEngineStateChanged(int state) {
    }

    public void onFirstVideoFramePresented(NvsTimeline timeline) {
    }

    public void onSeekingTimelinePosition(NvsTimeline timeline, long stamp) {
    }

    public void onCompileProgress(NvsTimeline timeline, int progress) {
    }

    public void onCompileFinished(NvsTimeline timeline) {
    }

    public void onCompileFailed(NvsTimeline timeline) {
    }

    public void onCompileCompleted(NvsTimeline timeline, boolean isCanceled) {
    }

    public void onImageGrabbedArrived(Bitmap bitmap, long timestamp) {
    }
}

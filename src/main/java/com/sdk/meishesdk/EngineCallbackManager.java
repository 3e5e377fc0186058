package com.sdk.meishesdk;

import android.graphics.Bitmap;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.sdk.meishesdk.observer.EngineCallbackObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans the streaming context's callbacks out to the registered observers that are active.
 */
public class EngineCallbackManager implements NvsStreamingContext.PlaybackCallback, NvsStreamingContext.PlaybackCallback2,
        NvsStreamingContext.SeekingCallback, NvsStreamingContext.StreamingEngineCallback, NvsStreamingContext.CompileCallback,
        NvsStreamingContext.CompileCallback2, NvsStreamingContext.ImageGrabberCallback {
    private static final EngineCallbackManager INSTANCE = new EngineCallbackManager();
    private final List<EngineCallbackObserver> observers = new ArrayList<>();

    private EngineCallbackManager() {
    }

    public static EngineCallbackManager get() {
        return INSTANCE;
    }

    /**
     * Makes this the receiver of the shared streaming context's playback, seek, engine-state and
     * compile callbacks.
     */
    public void setStreamContext() {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (context == null) {
            return;
        }
        context.setPlaybackCallback(this);
        context.setPlaybackCallback2(this);
        context.setSeekingCallback(this);
        context.setStreamingEngineCallback(this);
        context.setCompileCallback(this);
        context.setCompileCallback2(this);
    }

    public void setImageGrabberCallback() {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (context != null) {
            context.setImageGrabberCallback(this);
        }
    }

    public synchronized void registerCallbackObserver(EngineCallbackObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregisterCallbackObserver(EngineCallbackObserver observer) {
        observers.remove(observer);
    }

    private synchronized List<EngineCallbackObserver> active() {
        List<EngineCallbackObserver> list = new ArrayList<>();
        for (EngineCallbackObserver observer : observers) {
            if (observer.isActive()) {
                list.add(observer);
            }
        }
        return list;
    }

    @Override
    public void onPlaybackPreloadingCompletion(NvsTimeline timeline) {
        for (EngineCallbackObserver o : active()) {
            o.onPlaybackPreloadingCompletion(timeline);
        }
    }

    @Override
    public void onPlaybackStopped(NvsTimeline timeline) {
        for (EngineCallbackObserver o : active()) {
            o.onPlaybackStopped(timeline);
        }
    }

    @Override
    public void onPlaybackEOF(NvsTimeline timeline) {
        for (EngineCallbackObserver o : active()) {
            o.onPlaybackEOF(timeline);
        }
        EditorEngine.getInstance().onPlaybackEOF(timeline);
    }

    @Override
    public void onPlaybackTimelinePosition(NvsTimeline timeline, long position) {
        for (EngineCallbackObserver o : active()) {
            o.onPlaybackTimelinePosition(timeline, position);
        }
    }

    @Override
    public void onSeekingTimelinePosition(NvsTimeline timeline, long position) {
        for (EngineCallbackObserver o : active()) {
            o.onSeekingTimelinePosition(timeline, position);
        }
    }

    @Override
    public void onStreamingEngineStateChanged(int state) {
        for (EngineCallbackObserver o : active()) {
            o.onStreamingEngineStateChanged(state);
        }
    }

    @Override
    public void onFirstVideoFramePresented(NvsTimeline timeline) {
        for (EngineCallbackObserver o : active()) {
            o.onFirstVideoFramePresented(timeline);
        }
    }

    @Override
    public void onCompileProgress(NvsTimeline timeline, int progress) {
        for (EngineCallbackObserver o : active()) {
            o.onCompileProgress(timeline, progress);
        }
    }

    @Override
    public void onCompileFinished(NvsTimeline timeline) {
        for (EngineCallbackObserver o : active()) {
            o.onCompileFinished(timeline);
        }
    }

    @Override
    public void onCompileFailed(NvsTimeline timeline) {
        for (EngineCallbackObserver o : active()) {
            o.onCompileFailed(timeline);
        }
    }

    @Override
    public void onCompileCompleted(NvsTimeline timeline, boolean isCanceled) {
        for (EngineCallbackObserver o : active()) {
            o.onCompileCompleted(timeline, isCanceled);
        }
    }

    @Override
    public void onImageGrabbedArrived(Bitmap bitmap, long timestamp) {
        for (EngineCallbackObserver o : active()) {
            o.onImageGrabbedArrived(bitmap, timestamp);
        }
    }
}

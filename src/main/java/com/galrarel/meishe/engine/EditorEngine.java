package com.galrarel.meishe.engine;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;
import com.sdk.common.utils.AppUtils;

/**
 * The older editor layer's entry to the video engine, on the engine's own NvsTimeline: the shared
 * NvsStreamingContext and the timeline being previewed (the case editors and their preview).
 */
public class EditorEngine {
    private static volatile EditorEngine sInstance;
    /**
     * Flag of seekTimeline: show the frame as it is composed.
     */
    public static final int SEEK_FLAG = 2 | 4;
    /**
     * Preview size mode: the live window's size.
     */
    private static final int VIDEO_SIZE_MODE = 1;

    private NvsTimeline currentTimeline;

    private EditorEngine() {
    }

    public static EditorEngine getInstance() {
        if (sInstance == null) {
            synchronized (EditorEngine.class) {
                if (sInstance == null) {
                    sInstance = new EditorEngine();
                }
            }
        }
        return sInstance;
    }

    public NvsStreamingContext getStreamingContext() {
        return NvsStreamingContext.getInstance();
    }

    /**
     * Makes the shared streaming context again with the app (after the editor stopped the old one).
     */
    public NvsStreamingContext initStreamContext() {
        return NvsStreamingContext.init(AppUtils.getApp(), null, 0);
    }

    public NvsTimeline getCurrentTimeline() {
        return currentTimeline;
    }

    public void setCurrentTimeline(NvsTimeline timeline) {
        this.currentTimeline = timeline;
    }

    public boolean seekTimeline(long position, int flags) {
        NvsStreamingContext context = getStreamingContext();
        return currentTimeline != null && context != null
                && context.seekTimeline(currentTimeline, position, VIDEO_SIZE_MODE, flags);
    }

    /**
     * Plays [start, end) of the current timeline.
     */
    public boolean playVideo(long start, long end) {
        NvsStreamingContext context = getStreamingContext();
        return currentTimeline != null && context != null
                && context.playbackTimeline(currentTimeline, start, end, VIDEO_SIZE_MODE, true, 0);
    }

    /**
     * Plays the given timeline from where the engine stands to its end.
     */
    public boolean playNow(NvsTimeline timeline) {
        NvsStreamingContext context = getStreamingContext();
        if (timeline == null || context == null) {
            return false;
        }
        return context.playbackTimeline(timeline, context.getTimelineCurrentPosition(timeline), timeline.getDuration(),
                VIDEO_SIZE_MODE, true, 0);
    }

    /**
     * Plays the current timeline on from where the engine stands.
     */
    public boolean play() {
        return playNow(currentTimeline);
    }

    /**
     * Pauses playback: the engine stops where it stands.
     */
    public void pause() {
        stop();
    }

    public boolean isPlaying() {
        NvsStreamingContext context = getStreamingContext();
        return context != null && context.getStreamingEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK;
    }

    public void stop() {
        NvsStreamingContext context = getStreamingContext();
        if (context != null) {
            context.stop();
        }
    }

    /**
     * Stops the engine and forgets the current timeline.
     */
    public void release() {
        stop();
        NvsStreamingContext context = getStreamingContext();
        if (currentTimeline != null && context != null) {
            context.removeTimeline(currentTimeline);
        }
        currentTimeline = null;
    }

    /**
     * Sets a caption's text; returns the caption (null without one).
     */
    public NvsTimelineCaption changeCaptionText(NvsTimelineCaption caption, String text) {
        if (caption == null) {
            return null;
        }
        caption.setText(text);
        return caption;
    }
}

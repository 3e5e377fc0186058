/*
 * Receives playback callbacks for an NvsTimeline: stop, end reached, position stamps while playing
 * or seeking, and engine state changes.
 */
package com.galrarel.meishe.engine.interf;

import com.meicam.sdk.NvsTimeline;

public interface VideoFragmentListener {
    void playStopped(NvsTimeline timeline);

    void playbackTimelinePosition(NvsTimeline timeline, long stamp);

    void streamingEngineStateChanged(int streamingEngineState);

    void playBackEOF(NvsTimeline timeline);

    void onSeekingTimelinePosition(NvsTimeline timeline,long stamp);
}

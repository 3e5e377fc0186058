/*
 * Adds a timeline-to-live-window hook and two boolean click checks to the playback callbacks.
 */
package com.galrarel.meishe.engine.interf;

public interface VideoFragmentListenerWithClick extends VideoFragmentListener {
    void connectTimelineWithLiveWindow();
    boolean clickLiveWindowByOthers();
    boolean clickPlayButtonByOthers();
}

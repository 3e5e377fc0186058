package com.quaveren.sxvideoengine;

/**
 * Called by the native renderer while it draws frames into an encoder surface.
 */
interface SXVideoRenderUpdater {
    void renderStart();

    /** A frame is about to be drawn: pending encoder output should be drained first. */
    void newFrameWillBeAvailable();

    /** percent runs from 0 to 1. */
    void renderUpdate(float percent);

    void renderFinish(boolean success);

    void renderCancel();
}

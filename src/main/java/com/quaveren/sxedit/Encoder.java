package com.quaveren.sxedit;

import android.view.Surface;

/**
 * H.264 encoder of an editor export: frames are drawn into its input surface and its output goes
 * to a Muxer.
 */
interface Encoder {
    boolean prepareEncoder(int width, int height, int frameRate);

    Surface getInputSurface();

    void signalEndOfInputStream();

    void release();
}

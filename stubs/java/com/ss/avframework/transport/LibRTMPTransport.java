// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.transport;

import com.ss.avframework.engine.Transport;

public class LibRTMPTransport extends Transport {
    private final boolean mHasVideo;
    private final boolean mHasAudio;
    private final boolean mQuic;
    private final int mMode;

    public LibRTMPTransport(boolean hasVideo, boolean hasAudio, boolean quic, int mode) {
        mHasVideo = hasVideo;
        mHasAudio = hasAudio;
        mQuic = quic;
        mMode = mode;
    }
}

// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.engine;

import java.nio.Buffer;

public abstract class AudioSink {
    public abstract void onData(Buffer buffer, int samplesPerChannel, int sampleRate, int channels, long timestamp);

    public abstract void onNoData();
}

// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.modularization.director;

import com.ss.avframework.engine.AudioSink;
import com.ss.avframework.engine.AudioTrack;

public interface IAudioBlender {
    void start();

    void stop();

    void release();

    AudioTrack getAudioTrack();

    void setAudioFrameCallback(AudioSink audioFrameCallback);
}

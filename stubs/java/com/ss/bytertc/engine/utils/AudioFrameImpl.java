// Stand-in for the ByteRTC SDK (VolcEngineRTC; not served by any registry): keeps what the app sets and reports the state its calls lead to; connects, captures and streams nothing.
package com.ss.bytertc.engine.utils;

import com.ss.bytertc.engine.data.AudioChannel;
import com.ss.bytertc.engine.data.AudioSampleRate;

import java.nio.ByteBuffer;

public class AudioFrameImpl implements IAudioFrame {
    private final ByteBuffer data;
    private final int samplesPerChannel;
    private final AudioSampleRate sampleRate;
    private final AudioChannel channel;

    public AudioFrameImpl(ByteBuffer data, int samplesPerChannel, AudioSampleRate sampleRate, AudioChannel channel) {
        this.data = data;
        this.samplesPerChannel = samplesPerChannel;
        this.sampleRate = sampleRate;
        this.channel = channel;
    }
}

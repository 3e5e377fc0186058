// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

public class NvsAudioResolution {
    public int sampleRate;
    public int channelCount;

    NvsAudioResolution copy() {
        NvsAudioResolution r = new NvsAudioResolution();
        r.sampleRate = sampleRate;
        r.channelCount = channelCount;
        return r;
    }
}

// Stand-in for the ByteRTC SDK (VolcEngineRTC; not served by any registry): keeps what the app sets and reports the state its calls lead to; connects, captures and streams nothing.
package com.ss.bytertc.engine.data;

public class AudioPropertiesConfig {
    public int interval;
    public boolean enableSpectrum;
    public boolean enableVad;

    public AudioPropertiesConfig(int interval, boolean enableSpectrum, boolean enableVad) {
        this.interval = interval;
        this.enableSpectrum = enableSpectrum;
        this.enableVad = enableVad;
    }
}

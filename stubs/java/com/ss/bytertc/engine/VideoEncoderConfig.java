// Stand-in for the ByteRTC SDK (VolcEngineRTC; not served by any registry): keeps what the app sets and reports the state its calls lead to; connects, captures and streams nothing.
package com.ss.bytertc.engine;

public class VideoEncoderConfig {
    public int width;
    public int height;
    public int frameRate;
    public int maxBitrate;

    public VideoEncoderConfig(int width, int height, int frameRate, int maxBitrate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.maxBitrate = maxBitrate;
    }
}

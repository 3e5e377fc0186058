// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.engine;

public abstract class VideoEncoderFactory {
    // ':'-separated encoder descriptors; the stand-in has no encoders.
    public String GetSupportedFormats() {
        return "";
    }

    public void release() {
    }
}

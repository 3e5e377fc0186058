// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.opengl;

import com.ss.avframework.buffer.VideoFrame;

public class YuvConverter {
    // Reads back no texture: there is no converted image.
    public VideoFrame.I420Buffer convert(VideoFrame.TextureBuffer textureBuffer) {
        return null;
    }

    public void release() {
    }
}

// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.buffer;

// Allocates no GL objects: texture and framebuffer ids stay 0.
public class GlTextureFrameBuffer {
    private final int pixelFormat;
    private int width;
    private int height;

    public GlTextureFrameBuffer(int pixelFormat) {
        this.pixelFormat = pixelFormat;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getFrameBufferId() {
        return 0;
    }

    public int getTextureId() {
        return 0;
    }

    public void release() {
        width = 0;
        height = 0;
    }
}

// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.opengl;

public class GlRenderDrawer {
    public void drawYuv(int[] yuvTextures, float[] texMatrix, float[] vertexMatrix, int x, int y, int width, int height, int rotation) {
    }

    public void release() {
    }
}

// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.buffer;

import android.graphics.SurfaceTexture;
import android.os.Handler;

// Holds a SurfaceTexture for producers to draw into; updates no GL texture and reports no frames.
public class SurfaceTextureHelper {
    public interface OnTextureFrameAvailableListener {
        void onTextureFrameAvailable(int oesTextureId, float[] transformMatrix, long timestampNs);
    }

    private final Handler handler;
    private final int oesTextureId = 0;
    private SurfaceTexture surfaceTexture;
    private OnTextureFrameAvailableListener listener;

    public SurfaceTextureHelper(Handler sharedHandler, boolean ownsHandler) {
        this.handler = sharedHandler;
        this.surfaceTexture = new SurfaceTexture(oesTextureId);
    }

    public int getTextureId() {
        return oesTextureId;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void startListening(OnTextureFrameAvailableListener listener) {
        this.listener = listener;
    }

    public void stopListening() {
        this.listener = null;
    }

    public void returnTextureFrame(boolean render) {
    }

    public void dispose() {
        stopListening();
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        handlerExit();
    }

    protected void handlerExit() {
        if (handler != null) {
            handler.getLooper().quitSafely();
        }
    }
}

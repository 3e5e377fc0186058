/*
 * Holds a native source provider created from a size, frame rate, duration, key and Renderer
 * callback; the callback returns an int for a texture key and time. release frees the handle once
 * and zeroes it, so a second call, or the one from finalize, does nothing.
 */
package com.quaveren.sxedit;

public class SXCustomSourceProvider {
    
    public interface Renderer {
        default public boolean flipVertical() { return false;}
        public int updateTexture(String textureKey, double time);
    }
    private long nProvider;
    String mKey;
    public SXCustomSourceProvider(int width, int height, double fps, double duration, String key, Renderer renderer) {
        mKey = key;
        nProvider = nCreateSourceProvider(width, height, fps, duration, key, renderer);
    }

    public boolean isValid() {
        return nProvider != 0;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        release();
    }

    public void release() {
        if (nProvider != 0) {
            nDeleteSourceProvider(nProvider);
            nProvider = 0;
        }
    }

    static private native long nCreateSourceProvider(int width, int height, double fps, double duration, String key, Renderer renderer);
    static private native void nDeleteSourceProvider(long provider);
}

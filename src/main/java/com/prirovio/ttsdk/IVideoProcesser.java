package com.prirovio.ttsdk;

/** A video processing stage of the push stream that hands each frame to the app's Processer. */
public interface IVideoProcesser {
    void setProcessor(Processer processer);

    interface Processer {
        /** Draws the processed frame into dstTexture; false when nothing was drawn. */
        boolean process(int srcTexture, float[] srcTextureMatrix, int width, int height,
                        int dstTexture, float[] dstTextureMatrix, long timestamp);
    }
}

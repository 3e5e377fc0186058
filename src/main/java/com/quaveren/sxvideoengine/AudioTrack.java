package com.quaveren.sxvideoengine;

/**
 * An extra audio track mixed into a template render; the native track handle is passed to the
 * engine by SXTemplateRender.
 */
public class AudioTrack {
    long mNativeAudioTrack;

    public AudioTrack(String audioPath, double start, double duration) {
        mNativeAudioTrack = nCreate(audioPath, start, duration);
    }

    public void release() {
        if (mNativeAudioTrack != 0) {
            nRelease(mNativeAudioTrack);
            mNativeAudioTrack = 0;
        }
    }

    private static native long nCreate(String audioPath, double start, double duration);

    private static native void nRelease(long track);
}

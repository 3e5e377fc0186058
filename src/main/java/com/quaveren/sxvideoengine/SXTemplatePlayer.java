package com.quaveren.sxvideoengine;

import android.view.SurfaceHolder;

/**
 * Plays a committed template onto a surface (see SXPlayerSurfaceView). Positions are frame indexes
 * of the template.
 */
public class SXTemplatePlayer {

    public interface PlayStateListener {
        /** progress: the frame just shown */
        void onProgressChanged(int progress);

        void onFinish();
    }

    private final SXTemplate mTemplate;
    private long mNativePlayer;
    private PlayStateListener mListener;

    /**
     * @param audioPath music played with the template; null plays the template's own music
     */
    public SXTemplatePlayer(SXTemplate template, String audioPath) {
        mTemplate = template;
        mNativePlayer = nCreate(template.getRenderContext(), audioPath == null ? template.getDefaultAudio() : audioPath, this);
    }

    public SXTemplate getTemplate() {
        return mTemplate;
    }

    public void setPlayCallback(PlayStateListener listener) {
        mListener = listener;
    }

    public void setDisplay(SurfaceHolder holder) {
        if (mNativePlayer != 0) {
            nSetSurface(mNativePlayer, holder.getSurface());
        }
    }

    public void surfaceDestroyed() {
        if (mNativePlayer != 0) {
            nSetSurface(mNativePlayer, null);
        }
    }

    public void start() {
        if (mNativePlayer != 0) {
            nStart(mNativePlayer);
        }
    }

    public void pause() {
        if (mNativePlayer != 0) {
            nPause(mNativePlayer);
        }
    }

    public void seek(int frame) {
        if (mNativePlayer != 0) {
            nSeek(mNativePlayer, frame);
        }
    }

    public boolean isPlaying() {
        return mNativePlayer != 0 && nIsPlaying(mNativePlayer);
    }

    /** Stops playback and frees the native player; the object is unusable afterwards. */
    public void stop() {
        if (mNativePlayer != 0) {
            nRelease(mNativePlayer);
            mNativePlayer = 0;
        }
    }

    // called from native code on the player thread
    private void onProgress(int frame) {
        if (mListener != null) {
            mListener.onProgressChanged(frame);
        }
    }

    private void onPlayFinish() {
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    private static native long nCreate(long renderContext, String audioPath, SXTemplatePlayer player);

    private static native void nSetSurface(long player, android.view.Surface surface);

    private static native void nStart(long player);

    private static native void nPause(long player);

    private static native void nSeek(long player, int frame);

    private static native boolean nIsPlaying(long player);

    private static native void nRelease(long player);
}

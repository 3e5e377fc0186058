/*
 * Wraps one SXMediaMuxer with at most one video and one audio encoder and forwards frames and end
 * signals to them. setOutputPath must run before the add*Input methods, since they pass the muxer
 * field to the encoder constructors as it is then. Video frames are drawn onto the encoder's input
 * Surface and addVideoFrame pulls encoded output; audio is pushed as byte arrays.
 */
package com.quaveren.sxvideoengine;

import android.view.Surface;

import java.io.IOException;

public class SXMediaWriter {

    private SXMediaMuxer mMuxer;
    private SXMediaVideoEncoder mVideoEncoder;
    private SXMediaAudioEncoder mAudioEncoder;

    /**
     * A path the muxer cannot open fails here, as prepare does, before any encoder is built on it.
     */
    public void setOutputPath(String path) {
        try {
            mMuxer = new SXMediaMuxer(path);
        } catch (IOException e) {
            throw new IllegalStateException("Muxer open failed", e);
        }
    }

    /**
     * A repeated call keeps the first encoder and ignores the new size and rate.
     */
    public void addVideoInput(int fps, int width, int height) {
        if (mVideoEncoder == null) {
            mVideoEncoder = new SXMediaVideoEncoder(mMuxer, null, width, height, fps);
            mVideoEncoder.setUseRealTime(true);
        }
    }

    public void addAudioInput(int sampleRate, int channelCount, int samplesPerChannelPerFrame) {

        if (mAudioEncoder == null) {
            mAudioEncoder = new SXMediaAudioEncoder(mMuxer, null);
        }
    }

    public void prepare() {
        if (mMuxer != null) {
            try {
                mMuxer.prepare();
            } catch (IOException e) {
                throw new IllegalStateException("Muxer prepare failed", e);
            }
        }
    }

    /**
     * Null until a video input exists; the encoder's surface is itself null until its prepare has
     * run.
     */
    public Surface getInputSurface() {
        if (mVideoEncoder == null) {
            return null;
        }
        return mVideoEncoder.getSurface();
    }

    public void addVideoFrame() {
        if (mVideoEncoder != null) {
            mVideoEncoder.drain();
        }
    }

    /**
     * Drain runs after the end-of-input signal so the remaining output, including the
     * end-of-stream buffer, can be pulled.
     */
    public void stopVideo() {
        if (mVideoEncoder != null) {
            mVideoEncoder.signalEndOfInputStream();
            mVideoEncoder.drain();
        }
    }

    public void addAudioFrame(byte[] audioData, boolean completed) {
        if (mAudioEncoder != null) {
            mAudioEncoder.writeNewAudioFrame(audioData, completed);
        }
    }

    public void stopAudio() {
        if (mAudioEncoder != null) {
            // A null frame with completed set is the end signal passed to the audio encoder.
            addAudioFrame(null, true);
        }
    }

    /**
     * Blocks until the muxer's wait returns, then releases both encoders and clears the fields so
     * new inputs can be added.
     */
    private void awaitEncode() {
        mMuxer.awaitEncode();

        if (mVideoEncoder != null) {
            mVideoEncoder.release();
            mVideoEncoder = null;
        }

        if (mAudioEncoder != null) {
            mAudioEncoder.release();
            mAudioEncoder = null;
        }
    }

    private long getFFMuxer() {
        return mMuxer.getFFMxuer();
    }

}

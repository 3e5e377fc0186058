package com.quaveren.sxvideoengine;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * Base of the video and audio encoders that feed one SXMediaMuxer. From API 21 the codecs run in
 * callback (async) mode; below that, drain() pulls their output.
 */
public abstract class SXMediaEncoder {
    private static final long TIMEOUT_USEC = 10000;

    public interface DVMediaEncoderListener {
        void onPrepared(SXMediaEncoder encoder);
    }

    protected final WeakReference<SXMediaMuxer> mWeakMuxer;
    protected final DVMediaEncoderListener mListener;
    protected MediaCodec mMediaCodec;
    protected MediaFormat mMediaFormat;
    protected volatile boolean mIsPrepared;
    protected volatile boolean mIsEOS;
    protected boolean mMuxerStarted;
    protected int mTrackIndex = -1;
    private MediaCodec.BufferInfo mBufferInfo;

    SXMediaEncoder(SXMediaMuxer muxer, DVMediaEncoderListener listener) {
        mWeakMuxer = new WeakReference<>(muxer);
        mListener = listener;
        if (muxer != null) {
            muxer.addEncoder(this);
        }
    }

    static boolean asyncMod() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    abstract void prepare() throws IOException;

    /** Writes the output queued before the muxer started; from then on output is written at once. */
    protected abstract void muxPendingBuffers();

    public abstract boolean encoderDone();

    /** Ends a surface-input stream; buffer-input encoders send their end-of-stream buffer instead. */
    protected void signalEndOfInputStream() {
        if (mMediaCodec != null) {
            mMediaCodec.signalEndOfInputStream();
        }
    }

    protected abstract long getPTSUs();

    protected abstract void newFrameEncoded();

    /** Synchronous mode: writes all the output the codec has ready to the muxer. */
    @SuppressWarnings("deprecation")
    protected void drain() {
        if (mMediaCodec == null || mIsEOS) {
            return;
        }
        SXMediaMuxer muxer = mWeakMuxer.get();
        if (muxer == null) {
            return;
        }
        if (mBufferInfo == null) {
            mBufferInfo = new MediaCodec.BufferInfo();
        }
        ByteBuffer[] outputBuffers = mMediaCodec.getOutputBuffers();
        while (true) {
            int index = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return;
            } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                outputBuffers = mMediaCodec.getOutputBuffers();
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                mTrackIndex = muxer.addTrack(mMediaCodec.getOutputFormat());
                muxer.start();
            } else if (index >= 0) {
                if (mMuxerStarted && mBufferInfo.size != 0) {
                    muxer.writeSample(mTrackIndex, outputBuffers[index], mBufferInfo);
                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                        newFrameEncoded();
                    }
                } else if (!mMuxerStarted) {
                    Timber.w("drain: muxer not started, output dropped");
                }
                mMediaCodec.releaseOutputBuffer(index, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    mIsEOS = true;
                    return;
                }
            }
        }
    }

    protected void release() {
        mIsPrepared = false;
        if (mMediaCodec != null) {
            try {
                mMediaCodec.stop();
            } catch (IllegalStateException e) {
                Timber.w(e, "release: codec not running");
            }
            mMediaCodec.release();
            mMediaCodec = null;
        }
    }
}

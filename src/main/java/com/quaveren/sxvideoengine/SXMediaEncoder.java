package com.quaveren.sxvideoengine;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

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
    private final ArrayDeque<ByteBuffer> mPendingData = new ArrayDeque<>();
    private final ArrayDeque<MediaCodec.BufferInfo> mPendingInfo = new ArrayDeque<>();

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
        if (mMediaCodec == null) {
            return;
        }
        SXMediaMuxer muxer = mWeakMuxer.get();
        if (muxer == null) {
            return;
        }
        if (mMuxerStarted) {
            writePendingSamples(muxer);
        }
        if (mIsEOS) {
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
                    writePendingSamples(muxer);
                    muxer.writeSample(mTrackIndex, outputBuffers[index], mBufferInfo);
                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                        newFrameEncoded();
                    }
                } else if (!mMuxerStarted && mBufferInfo.size != 0) {
                    queuePendingSample(outputBuffers[index]);
                }
                mMediaCodec.releaseOutputBuffer(index, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    mIsEOS = true;
                    return;
                }
            }
        }
    }

    private void queuePendingSample(ByteBuffer buffer) {
        ByteBuffer src = buffer.duplicate();
        ((Buffer) src).position(mBufferInfo.offset);
        ((Buffer) src).limit(mBufferInfo.offset + mBufferInfo.size);
        ByteBuffer copy = ByteBuffer.allocateDirect(mBufferInfo.size);
        copy.put(src);
        ((Buffer) copy).flip();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, mBufferInfo.size, mBufferInfo.presentationTimeUs, mBufferInfo.flags);
        mPendingData.add(copy);
        mPendingInfo.add(info);
    }

    private void writePendingSamples(SXMediaMuxer muxer) {
        while (!mPendingData.isEmpty()) {
            MediaCodec.BufferInfo info = mPendingInfo.poll();
            muxer.writeSample(mTrackIndex, mPendingData.poll(), info);
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                newFrameEncoded();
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

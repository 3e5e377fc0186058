/*
 * Encodes frames drawn on a codec input Surface into H.264 using MediaCodec's asynchronous
 * callback, and writes the output to a Muxer. prepareEncoder starts a dedicated thread and creates
 * the codec on it, so the codec's callbacks arrive on that thread. It then clamps the bit rate and
 * configures and starts the codec. Output buffers go to the muxer as they arrive, and the
 * end-of-stream buffer releases the codec, the muxer and the thread. onError and
 * signalEndOfInputStream share this object's lock and two flags, so the muxer is released only
 * after input has ended.
 */
package com.quaveren.sxedit;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Range;
import android.view.Surface;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

class EncoderApi21 implements Encoder {
    private static final String MIME_TYPE = "video/avc";    // H.264 Advanced Video Coding

    private MediaCodec mEncoder;
    private Surface mInputSurface;
    private Muxer mMuxer;
    private HandlerThread mEncoderThread;
    /**
     * Zero until setBitrate is called; a positive value replaces the computed rate, and either
     * rate is clamped to the codec's range.
     */
    private int mBitrate;

    private float mBPS = 0.25f;
    /**
     * Guarded by this object: a codec error released the codec, or the end of input was signalled.
     */
    private boolean mFailed;
    private boolean mEndSignalled;

    public EncoderApi21(Muxer muxer) {
        mMuxer = muxer;
    }

    @Override
    public boolean prepareEncoder(int width, int height, int frameRate) {
        // Odd dimensions are lowered to even, as in EncoderApi18.
        if ((width & 1) == 1) {
            width--;
        }
        if ((height & 1) == 1) {
            height--;
        }
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);

        // Set the encoder properties.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10); //10 seconds

        // Create a MediaCodec encoder on the encoder thread, configure it with our format
        // and get a Surface we can use for input.
        int bitrate;
        mEncoderThread = new HandlerThread("SX Video Encoder");
        mEncoderThread.start();

        // Blocks until the encoder thread has tried to create the codec; creating the codec there
        // ties its default callback looper to that thread.
        MediaCodec encoder = new CreateEncoderHandler(mEncoderThread.getLooper()).create();
        mEncoder = encoder;
        // Creation failed (the IOException was logged on the encoder thread), so the thread is
        // stopped and false is returned.
        if (encoder == null) {
            mEncoderThread.quitSafely();
            return false;
        }
        if (mBitrate > 0) {
            bitrate = mBitrate;
        } else {
            // For example, 1920×1080 at 30 fps gives 1920*1080*30*0.25 = 15,552,000 bits per
            // second before clamping.
            bitrate = (int) (width * height * frameRate * mBPS);
        }
        MediaCodecInfo.CodecCapabilities capabilities = encoder.getCodecInfo().getCapabilitiesForType(MIME_TYPE);
        MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
        Range<Integer> bitrateRange = videoCapabilities.getBitrateRange();
        // A rate outside the codec's supported range, including one set by the caller, is moved to
        // the nearest bound instead of being passed on unchanged.
        bitrate = bitrateRange.clamp(bitrate);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);

        // Asynchronous mode requires the callback to be set before configure.
        mEncoder.setCallback(mCallback);
        try {
            mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mInputSurface = mEncoder.createInputSurface();
            mEncoder.start();
        } catch (RuntimeException e) {
            mEncoder.release();
            mEncoderThread.quitSafely();
            throw e;
        }
        return true;
    }

    @Override
    public Surface getInputSurface() {
        return mInputSurface;
    }

    /**
     * The callbacks read mMuxer each time, so a new muxer receives output from the next callback
     * on.
     */
    public void setMuxer(Muxer muxer) {
        mMuxer = muxer;
    }

    public void setBitrate(int bitrate) {
        mBitrate = bitrate;
    }

    @Override
    public void signalEndOfInputStream() {
        // Uses the lock that onError also takes, so both flags are seen together. If the codec
        // already failed, the muxer and thread are released below; otherwise that is left to the
        // end-of-stream callback or to onError.
        synchronized (this) {
            if (!mFailed) {
                mEndSignalled = true;
                mEncoder.signalEndOfInputStream();
                return;
            }
        }
        // The codec failed during the render and is already released; the render no longer uses
        // the muxer now, so it is released here.
        mMuxer.release();
        mEncoderThread.quitSafely();
    }

    /**
     * Empty because the codec, muxer and thread are released by the end-of-stream callback,
     * onError or signalEndOfInputStream.
     */
    @Override
    public void release() {
    }

    private MediaCodec.Callback mCallback = new MediaCodec.Callback() {
        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
            //输入来自Surface，不需要在这里写数据
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo bufferInfo) {
            // Runs on the encoder thread and fetches the output buffer at this index from the
            // codec.
            ByteBuffer buffer = mEncoder.getOutputBuffer(index);
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) { //Codec config flag
                mMuxer.setVideoExtraData(buffer, bufferInfo.size);  //将H.264的sps和pps作为额外数据交给Muxer
            } else if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) { //end of stream flag，收到后释放Encoder和Muxer
                if (bufferInfo.size != 0) {
                    boolean keyFrame = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                    if (bufferInfo.offset != 0) {
                        ((Buffer) buffer).position(bufferInfo.offset);
                    }
                    mMuxer.writeVideoFrame(buffer, bufferInfo.size, keyFrame, bufferInfo.presentationTimeUs);
                }
                mEncoder.releaseOutputBuffer(index, false);
                mEncoder.release();
                mMuxer.release();
                mEncoderThread.quitSafely();
                return;
            } else if (bufferInfo.size != 0) { //数据大于0表示编码的有效数据，可以向muxer写入数据
                boolean keyFrame = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                if (bufferInfo.offset != 0) {
                    ((Buffer) buffer).position(bufferInfo.offset);
                }
                mMuxer.writeVideoFrame(buffer, bufferInfo.size, keyFrame, bufferInfo.presentationTimeUs);
            }
            mEncoder.releaseOutputBuffer(index, false);
        }

        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            // Errors are logged; a non-transient error releases everything, since no end-of-stream
            // buffer follows it. Before the end of input the render may still use the muxer, so
            // signalEndOfInputStream releases it then.
            e.printStackTrace();
            // Transient errors are only logged and the codec keeps running.
            if (!e.isTransient()) {
                boolean endSignalled;
                synchronized (EncoderApi21.this) {
                    mEncoder.release();
                    mFailed = true;
                    endSignalled = mEndSignalled;
                }
                // If input has not ended, the render may still write to the muxer, so
                // signalEndOfInputStream releases it later.
                if (endSignalled) {
                    mMuxer.release();
                    mEncoderThread.quitSafely();
                }
            }
        }

        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            // Registers the video track with the size the codec actually produces.
            int width = format.getInteger(MediaFormat.KEY_WIDTH);
            int height = format.getInteger(MediaFormat.KEY_HEIGHT);
            mMuxer.addVideoTrack(width, height);
        }
    };

    /**
     * 在编码线程上创建Encoder，create()阻塞等待创建完成
     */
    private static class CreateEncoderHandler extends Handler {
        private MediaCodec mCodec;
        /**
         * Written on the looper thread and read by create() under this handler's lock; mCodec
         * stays null if creation threw.
         */
        private boolean mCreateDone;

        CreateEncoderHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Runs on the looper thread, so the codec is created there.
                mCodec = MediaCodec.createEncoderByType(MIME_TYPE);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Set even when creation fails, so create() does not wait forever.
            synchronized (this) {
                mCreateDone = true;
                notifyAll();
            }
        }

        MediaCodec create() {
            // The message content is ignored; any message triggers creation.
            sendEmptyMessage(0);
            synchronized (this) {
                // The loop guards against spurious wakeups; an interrupt is logged and waiting
                // continues, so the method returns only after handleMessage has finished.
                while (!mCreateDone) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return mCodec;
            }
        }
    }
}

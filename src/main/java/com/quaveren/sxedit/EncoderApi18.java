/*
 * Encodes frames drawn onto a codec input Surface into H.264 and hands the output to a Muxer.
 * prepareEncoder must run first to create the codec and the surface. After each frame is drawn,
 * newFrameAvailable queues a message so the handler thread dequeues at most one output buffer.
 * signalEndOfInputStream ends input and queues a message that drains until the end-of-stream flag
 * appears, then releases the codec and then the muxer. All draining and the final release run on
 * the one handler thread, so they never overlap.
 */
package com.quaveren.sxedit;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class EncoderApi18 implements Encoder, Handler.Callback {
    private static final String MIME_TYPE = "video/avc";    // H.264 Advanced Video Coding
    /**
     * Each drain waits at most 1000 microseconds for an output buffer.
     */
    private static final int TIMEOUT_USEC = 1000;
    private static final int MSG_NEW_FRAME = 0;
    private static final int MSG_END_OF_STREAM = 1;

    /**
     * Bits per pixel per frame, used to derive the bit rate.
     */
    private float mBPS = 0.25f;

    private Muxer mMuxer;
    private MediaCodec mEncoder;
    private MediaCodec.BufferInfo mBufferInfo;
    private Surface mInputSurface;

    private Handler mHandler;
    private HandlerThread mHandlerThread;

    /**
     * Set on the handler thread when the end-of-stream buffer is drained, which ends the loop in
     * handleMessage.
     */
    private boolean mEOF = false;

    public EncoderApi18(Muxer muxer) {
        mMuxer = muxer;
        mBufferInfo = new MediaCodec.BufferInfo();
        // The thread starts here, before prepareEncoder, so the handler has a looper.
        mHandlerThread = new HandlerThread("");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), this);
    }

    @Override
    public boolean prepareEncoder(int width, int height, int frameRate) {
        //宽高取偶数
        if ((width & 1) == 1) {
            width--;
        }
        if ((height & 1) == 1) {
            height--;
        }
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10); //10 seconds
        // For example, 1280×720 at 30 fps gives 1280*720*30*0.25 = 6,912,000 bits per second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (width * height * frameRate * mBPS));
        try {
            mEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
            mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // MediaCodec requires the input surface to be created after configure and before
            // start.
            mInputSurface = mEncoder.createInputSurface();
            mEncoder.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the codec is released and false is returned, so callers must check the
            // result before using the surface.
            if (mEncoder != null) {
                mEncoder.release();
                mEncoder = null;
            }
            return false;
        }
    }


    @Override
    public Surface getInputSurface() {
        return mInputSurface;
    }

    @Override
    public void signalEndOfInputStream() {
        // The codec is told about the end first; the drain-to-end message then queues behind any
        // pending frame messages, so earlier frames are drained in order.
        mEncoder.signalEndOfInputStream();
        mHandler.obtainMessage(MSG_END_OF_STREAM).sendToTarget();
    }

    /**
     * Call this after rendering each frame; the dequeue happens later on the handler thread.
     */
    public void newFrameAvailable() {
        mHandler.obtainMessage(MSG_NEW_FRAME).sendToTarget();
    }

    private void drain() {
        ByteBuffer[] buffers = mEncoder.getOutputBuffers();
        MediaCodec.BufferInfo bufferInfo = mBufferInfo;
        // Returns a buffer index, or a negative INFO code if no buffer is ready; the shared
        // BufferInfo is filled in place.
        int index = mEncoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
        if (index >= 0) { //output buffer有数据
            ByteBuffer buffer = buffers[index];
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) { //Codec config flag，将H.264的sps和pps作为额外数据交给Muxer
                mMuxer.setVideoExtraData(buffer, bufferInfo.size);
            } else if (bufferInfo.size > 0) {  //数据大于0表示编码的有效数据，可以向muxer写入数据
                // The buffer is then narrowed to offset through offset+size so the muxer sees only
                // encoded bytes; the casts to Buffer keep the calls working on runtimes that lack
                // ByteBuffer's covariant overrides.
                boolean keyFrame = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                ((Buffer) buffer).position(bufferInfo.offset);
                ((Buffer) buffer).limit(bufferInfo.offset + bufferInfo.size);
                mMuxer.writeVideoFrame(buffer, bufferInfo.size, keyFrame, bufferInfo.presentationTimeUs);
            }
            // A buffer can carry both data and the end flag; its data is written above before the
            // flag is recorded.
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) { //end of stream flag，收到后结束编码
                mEOF = true;
            }
            // Every dequeued buffer, including config and empty ones, is returned to the codec so
            // it does not run out of output buffers.
            mEncoder.releaseOutputBuffer(index, false);
        } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
        } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
        } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // The codec's actual output size registers the muxer's video track; try-again and
            // buffers-changed need nothing because the buffer array is fetched again on every
            // drain.
            MediaFormat format = mEncoder.getOutputFormat();
            int width = format.getInteger(MediaFormat.KEY_WIDTH);
            int height = format.getInteger(MediaFormat.KEY_HEIGHT);
            mMuxer.addVideoTrack(width, height);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_NEW_FRAME:
                drain();
                break;
            case MSG_END_OF_STREAM:
                // Each pass waits up to TIMEOUT_USEC; the codec and muxer are released only after
                // the end-of-stream buffer arrives.
                while (!mEOF) {
                    drain();
                }
                mEncoder.release();
                mMuxer.release();
                break;
        }
        return false;
    }

    @Override
    public void release() {
        // Stops the looper once queued messages have run; the codec and muxer are released by the
        // end-of-stream message, not here.
        mHandlerThread.quitSafely();
    }
}

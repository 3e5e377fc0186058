package lanrorex.fhl_library.camera_cv.record;

import lanrorex.fhl_library.camera_cv.util.CVLogUtils;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 视频硬编：H.264 MediaCodec fed through its input surface; frames are drawn onto it by a
 * RenderHandler sharing the preview's GL context, output goes to the muxer.
 */
public class MediaVideoEncoderCore implements IVideoEncoder {
    private static final String TAG = MediaVideoEncoderCore.class.getSimpleName();
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int FRAME_RATE = 30;
    private static final int I_FRAME_INTERVAL = 1;
    private static final long TIMEOUT_MICROSECONDS = 10000;

    private final MediaMuxerWrapper mMediaMuxerWrapper;
    private volatile MediaCodec mMediaCodec;
    private Surface mInputSurface;
    private RenderHandler mRenderHandler;
    private volatile boolean mContextReady = false;
    private volatile boolean mEndOfStream = false;

    public MediaVideoEncoderCore(MediaMuxerWrapper mediaMuxerWrapper) {
        mMediaMuxerWrapper = mediaMuxerWrapper;
    }

    @Override
    public boolean startEncoder(int videoWidth, int videoHeight) {
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, videoWidth, videoHeight);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, videoWidth * videoHeight * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
            mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
            mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mInputSurface = mMediaCodec.createInputSurface();
            mMediaCodec.start();
            mRenderHandler = RenderHandler.createHandler("VideoEncoderRender", videoWidth, videoHeight);
            mContextReady = false;
            mEndOfStream = false;
            return true;
        } catch (Exception e) {
            CVLogUtils.E(TAG, "startEncoder fail:" + e.getMessage());
            releaseCodec();
            return false;
        }
    }

    /**
     * Called on the preview's GL thread, whose current context the render thread shares.
     */
    @Override
    public int requestDraw(int textureId, int videoWidth, int videoHeight, float[] transform) {
        if (mRenderHandler == null || mInputSurface == null) {
            return -1;
        }
        if (!mContextReady) {
            mRenderHandler.setEglContext(EGL14.eglGetCurrentContext(), mInputSurface);
            mContextReady = true;
        }
        mRenderHandler.draw(textureId, videoWidth, videoHeight, transform);
        return 0;
    }

    @Override
    public void stopEncoder() {
        if (mRenderHandler != null) {
            mRenderHandler.release();
            mRenderHandler = null;
        }
        if (mMediaCodec != null) {
            try {
                mEndOfStream = true;
                mMediaCodec.signalEndOfInputStream();
                drainEncoder();
            } catch (Exception e) {
                CVLogUtils.E(TAG, "stopEncoder:" + e.getMessage());
            }
        }
        releaseCodec();
    }

    @Override
    public void drainEncoder() {
        MediaCodec codec = mMediaCodec;
        if (codec == null) return;
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        for (; ; ) {
            int encoderStatus = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_MICROSECONDS);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!mEndOfStream) {
                    return;
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                mMediaMuxerWrapper.cbStart(codec.getOutputFormat(), true);
            } else if (encoderStatus >= 0) {
                ByteBuffer encodedData = codec.getOutputBuffer(encoderStatus);
                if (encodedData == null) {
                    return;
                }
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size != 0) {
                    ((Buffer) encodedData).position(bufferInfo.offset);
                    ((Buffer) encodedData).limit(bufferInfo.offset + bufferInfo.size);
                    mMediaMuxerWrapper.writeSampleData(encodedData, bufferInfo, true);
                }
                codec.releaseOutputBuffer(encoderStatus, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            } else {
                return;
            }
        }
    }

    private void releaseCodec() {
        if (mMediaCodec != null) {
            try {
                mMediaCodec.stop();
            } catch (Exception ignored) {
            }
            mMediaCodec.release();
            mMediaCodec = null;
        }
        if (mInputSurface != null) {
            mInputSurface.release();
            mInputSurface = null;
        }
    }
}

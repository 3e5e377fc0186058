/*
 * Renders an input file through a native compositor into an MP4, feeding frames to a video
 * encoder's surface and writing through SXMediaMuxer. Callers set size, timing, matrix, colour and
 * encoder settings, then call run. run creates the native compositor, wires up the encoder and
 * muxer, hands control to nStart and reports the outcome through the SXRender notifications.
 * Native code calls back through mUpdater to drain the encoder, report progress and end or cancel
 * the stream. It also calls back through onRenderContextPrepared, which stores the handle that
 * watermarks need.
 */
package com.quaveren.sxvideoengine;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

public class SXMediaCompositor extends SXRender implements Runnable {

    public interface RenderContextPreparedListener {
        void onRenderContextPrepared();
    }

    static {
        // Loaded when the class is initialised, so the native methods are bound before any
        // instance calls them.
        System.loadLibrary("SXVideoSDK");
    }

    /**
     * Native compositor handle; a 0 from createNativeCompositor makes run report failure and
     * return.
     */
    private long nCompositor;
    private String mInputFile;
    private String mOutputFile;
    private int mWidth;
    private int mHeight;
    /**
     * An unset frame rate is 15, as SXCompositor's and the encoder's; unset start and duration
     * stay -1 and are passed to the native side unchanged.
     */
    private float mFrameRate = 15;
    private float mStartTime = -1;
    private float mDuration = -1;
    private int mBackgroundColor;
    private Matrix mMatrix = new Matrix();
    private boolean mCancelled;
    /**
     * Encoder settings copied into the video encoder in run; mBitrate is 0 unless set.
     */
    private float mBitsPerPixel = 0.25f;
    private int mBitrate;
    private int mInterval = 8;

    /**
     * Handed to nStart, so native rendering can call back into Java.
     */
    private SXVideoRenderUpdater mUpdater = new SXVideoRenderUpdater() {


        @Override
        public void renderStart() {

        }

        @Override
        public void newFrameWillBeAvailable() {
            // Encoded output is drained before the next frame is rendered into the surface.
            if (null != mVideoEncoder) {
                mVideoEncoder.drain();
            }
        }

        @Override
        public void renderUpdate(float percent) {
            notifyUiProgress(percent);
        }

        @Override
        public void renderFinish(boolean success) {
            // Signals end of input and drains, so the last frames reach the muxer.
            mVideoEncoder.signalEndOfInputStream();
            mVideoEncoder.drain();
        }

        @Override
        public void renderCancel() {
            // Set before the encoder is stopped and the cancel is reported, so run skips its own
            // result notification.
            mCancelled = true;
            mVideoEncoder.signalEndOfInputStream();
            mVideoEncoder.drain();
            notifyUiCancel();
        }
    };

    /**
     * True only inside run, so cancel has no effect before or after rendering.
     */
    private boolean mRendering;
    private long mRenderContext;
    private SXMediaVideoEncoder mVideoEncoder;
    private RenderContextPreparedListener mRenderContextPreparedListener;

    public SXMediaCompositor(String inputFile,
                             String outputFile) {
        // Output must end with ".mp4", compared case-sensitively, so "a.MP4" is rejected.
        if (TextUtils.isEmpty(inputFile) || TextUtils.isEmpty(outputFile)) {
            throw new IllegalArgumentException("input and output cant not be empty");
        }
        mInputFile = inputFile;
        mOutputFile = outputFile;

        if (!outputFile.endsWith(".mp4")) {
            throw new IllegalArgumentException("output file must end with .mp4");
        }
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setFrameRate(float frameRate) {
        this.mFrameRate = frameRate;
    }

    public void setStartTime(float startTime) {
        this.mStartTime = startTime;
    }

    public void setDuration(float duration) {
        this.mDuration = duration;
    }

    public void setMatrix(Matrix matrix) {
        this.mMatrix = matrix;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public void setBitrateFactor(float bitsPerPixel) {
        this.mBitsPerPixel = bitsPerPixel;
    }

    public void setBitrate(int bitrate) {
        this.mBitrate = bitrate;
    }

    public void setIFrameInterval(int iFrameInterval) {
        this.mInterval = iFrameInterval;
    }

    private void onRenderContextPrepared(long nRenderContext) {
        // The handle is stored before the listener runs, so the listener can call addWatermark.
        this.mRenderContext = nRenderContext;
        if (null != mRenderContextPreparedListener) {
            mRenderContextPreparedListener.onRenderContextPrepared();
        }
    }

    public void addWatermark(String path,
                             Point point,
                             PointF scale,
                             float start,
                             float duration) {
        // Uses mRenderContext, which is 0 until onRenderContextPrepared has run.
        SXVideo.shared().nativeAddWatermark(mRenderContext,
                path,
                point.x,
                point.y,
                scale.x,
                scale.y,
                start,
                duration);
    }

    public void addWatermark(String[] paths,
                             Point point,
                             PointF scale,
                             float start,
                             float duration) {
        // Same as the single-path form, but passes an array of image paths.
        SXVideo.shared().nativeAddWatermark1(mRenderContext,
                paths,
                point.x,
                point.y,
                scale.x,
                scale.y,
                start,
                duration);
    }

    public void cancel() {
        if (mRendering) {
            nCancel(nCompositor);
        }
    }

    @Override
    public void run() {

        mRendering = true;

        notifyUiStart();

        boolean success = true;
        Exception error = null;

        SXMediaAudioEncoder audioEncoder = null;

        try {
            nCompositor = createNativeCompositor(mInputFile,
                    mWidth,
                    mHeight,
                    mFrameRate);
            if (nCompositor == 0) {
                success = false;
                notifyUiResult(success, "input file is not support");
                return;
            }

            SXMediaMuxer muxer = new SXMediaMuxer(mOutputFile);
            {
                // Frame rate is cast to int for the encoder, e.g. 29.97 becomes 29, while the
                // compositor got 29.97.
                mVideoEncoder = new SXMediaVideoEncoder(muxer,
                        null,
                        mWidth,
                        mHeight,
                        (int) mFrameRate);
                mVideoEncoder.setBitsPerPixel(mBitsPerPixel);
                mVideoEncoder.setBitrate(mBitrate);
                mVideoEncoder.setIFrameInterval(mInterval);
            }
            // Prepared after the video encoder is created with this muxer.
            muxer.prepare();

            float[] mat = new float[9];
            // Flattens the 3x3 matrix row by row into nine values for the native side.
            mMatrix.getValues(mat);
            nStart(nCompositor,
                    mVideoEncoder.getSurface(),
                    mStartTime,
                    mDuration,
                    mBackgroundColor,
                    mat,
                    mUpdater,
                    audioEncoder,
                    muxer.getFFMxuer());

            muxer.awaitEncode();

        } catch (Exception e) {
            e.printStackTrace();
            success = false;
            error = e;
        } finally {
            // The encoder is released on every path after nCompositor is created, including
            // failure.
            mRendering = false;

            if (null != mVideoEncoder) {
                mVideoEncoder.release();
            }
            if (null != audioEncoder) {
                audioEncoder.release();
            }
        }

        // A cancelled render reports through renderCancel only; on success error is null, and
        // Log.getStackTraceString returns an empty string for null.
        if (!mCancelled) {
            notifyUiResult(success, Log.getStackTraceString(error));
        }
    }

    public void setRenderContextPreparedListener(RenderContextPreparedListener renderContextPreparedListener) {
        this.mRenderContextPreparedListener = renderContextPreparedListener;
    }

    private native long createNativeCompositor(String filename,
                                               int width,
                                               int height,
                                               float fps);

    private native void nCancel(long compositor);

    private native void nStart(long compositor,
                               Surface surface,
                               float start,
                               float duration,
                               int backgroundColor,
                               float[] mat,
                               SXVideoRenderUpdater updater,
                               SXMediaAudioEncoder audioEncoder,
                               long ffMuxer);
}

/*
 * Takes video frames from three inputs and feeds them into a VideoTrackSourceFromJava through its
 * crop-and-scale stage: a Surface backed by an OES texture (type 1), pushed textures or packed
 * I420 byte buffers (any other type), and whole VideoFrames. Each input applies the same
 * horizontal and vertical mirror flags as a pre-transform on the texture matrix. Each input is
 * rate-limited by keepFrame against the fps given to start(). Frames that leave the source are
 * handed to registered ITextureListeners by a sink installed in the constructor. The GL handler
 * passed in owns the GL work, and release() posts the teardown onto it.
 */
package com.ss.avframework.livestreamv2.modularization.director;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.util.AndroidRuntimeException;
import android.view.Surface;

import com.ss.avframework.buffer.GlTextureFrameBuffer;
import com.ss.avframework.buffer.JavaI420Buffer;
import com.ss.avframework.buffer.SurfaceTextureHelper;
import com.ss.avframework.buffer.TextureBufferImpl;
import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.capture.video.VideoCapturer;
import com.ss.avframework.engine.VideoProcessor;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.livestreamv2.modularization.VideoTrackSourceFromJava;
import com.ss.avframework.opengl.GLThread;
import com.ss.avframework.opengl.GLThreadManager;
import com.ss.avframework.opengl.GlRenderDrawer;
import com.ss.avframework.opengl.GlUtil;
import com.ss.avframework.opengl.IGLScreenLutter;
import com.ss.avframework.opengl.RendererCommon;
import com.ss.avframework.opengl.YuvConverter;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.SafeHandlerThreadPoolExecutor;
import com.ss.avframework.utils.ThreadUtils;
import com.ss.avframework.utils.TimeUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Also acts as the ToI420Interface of every TextureBufferImpl it builds, so those buffers convert
 * back to I420 through toI420 on a separate locked GL thread.
 */
class VideoCaptureImpl
        implements IVideoCapture, VideoCapturer.VideoCapturerObserver, SurfaceTextureHelper.OnTextureFrameAvailableListener, TextureBufferImpl.ToI420Interface {

    final private String TAG = "VideoCaptureImpl";
    final private Handler mGLHandler;
    final private int mType;
    final private VideoTrackSourceFromJava mVideoTrackSource;
    final private VideoCaptureTextureHelper mSurfaceTextureHelper;
    final private VideoTrackSourceFromJava.VideoFrameCropAndScalier mVideoCropAndScale;
    final private List<ITextureListener> mITextureListenerList = new ArrayList<>();
    /**
     * For type 1 this starts as the helper's texture and is then overwritten by each
     * onTextureFrameAvailable call, and the frame aliver reads it.
     */
    private int mOesTextureId;
    /**
     * Last transform matrix from the SurfaceTexture, replayed by the frame aliver.
     */
    private float mTransforamMatrix[];
    private int mRotation;
    private int mOutWidth;
    private int mOutHeight;
    private Surface mSurface;
    /**
     * Minimum spacing between kept frames in microseconds; start() sets -1 when fps is 0, which
     * turns frame dropping off.
     */
    private long mIntervalUs;
    private int mFps;
    /**
     * Expected time of the next frame to keep; 0 means keepFrame has no reference yet.
     */
    private long mNextFrameTimestampUs;
    private boolean mHorizontalMirror;
    private boolean mVerticalMirror;
    private YuvConverter mYuvConverter;
    //lock GLThread
    private GLThread mYuvConvertThread;
    /**
     * Handler of the locked GL thread; toI420 creates and uses mYuvConverter only on it.
     */
    private Handler mYuvConvertHandler;
    private GlTextureFrameBuffer mTextureFrameBuffer;
    private GlRenderDrawer mOffscreenDraw;
    /**
     * Three single-channel textures for the Y, U and V planes, created once on the GL thread by
     * convertToTextureBuffer.
     */
    private int[] mYuvTexs;
    /**
     * Frame size the plane textures were last allocated for; a different size makes
     * convertToTextureBuffer reallocate them.
     */
    private int mYuvWidth, mYuvHeight;

    /**
     * Only set for type 1: pushes the current OES texture and schedules itself again 100 ms later,
     * so the last picture keeps being sent when no new frame arrives.
     */
    final private Runnable mFrameAliver;

    /**
     * SurfaceTextureHelper that runs on the shared GL handler given by the owner.
     */
    private static class VideoCaptureTextureHelper extends SurfaceTextureHelper {

        VideoCaptureTextureHelper(Handler sharedHandler) {
            super(sharedHandler, true);
        }

        /**
         * Empty override, so the helper takes no exit action on the handler it shares.
         */
        @Override
        protected void handlerExit() {
            //ignore
        }
    }

    VideoCaptureImpl(Handler handler, int type) {
        this.mType = type;
        this.mGLHandler = handler;
        // The source owns crop, scale, processing and lutting; this class only hands it frames
        // through mVideoCropAndScale.
        this.mVideoTrackSource = new VideoTrackSourceFromJava(null, "VideoCaptureImpl" + this, null);
        this.mVideoCropAndScale = mVideoTrackSource.getCropAndScalier();
        mVideoTrackSource.addVideoSink(new VideoSink() {

            @Override
            protected void OnDiscardedFrame() {
            }

            // Runs with the listener list locked. The loop walks a copy of the list, so a
            // listener may add or remove listeners from inside this callback.
            @Override
            protected void onFrame(VideoFrame videoFrame) {
                synchronized (mITextureListenerList) {
                    if (mITextureListenerList.size() > 0) {
                        VideoFrame.Buffer buffer = videoFrame.getBuffer();
                        // Only texture buffers can be reported, since listeners receive a texture
                        // id and matrix.
                        if (!(buffer instanceof TextureBufferImpl)) {
                            throw new AndroidRuntimeException("TODO ! implements");
                        }
                        VideoFrame.TextureBuffer textureBuffer =
                                (VideoFrame.TextureBuffer) buffer;
                        // Retained for the whole loop so the texture stays valid while each
                        // listener reads it.
                        textureBuffer.retain();
                        for (ITextureListener item : new ArrayList<>(mITextureListenerList)) {
                            if(item != null) {
                                item.onFrameAvailable(textureBuffer.getTextureId(),
                                        textureBuffer.getType() == VideoFrame.TextureBuffer.Type.OES,
                                        textureBuffer.getWidth(),
                                        textureBuffer.getHeight(),
                                        videoFrame.getRotation(),
                                        RendererCommon.convertMatrixFromAndroidGraphicsMatrix(
                                                textureBuffer.getTransformMatrix()),
                                        videoFrame.getTimestampNs());
                            }
                        }
                        textureBuffer.release();
                    }
                }
            }
        });
        // Type 1 captures through a Surface the caller draws into; the helper must be built on the
        // GL thread, so construction blocks until the handler has run it.
        if (type == 1) {
            mSurfaceTextureHelper = ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> new VideoCaptureTextureHelper(handler));
            mOesTextureId = mSurfaceTextureHelper.getTextureId();
            mFrameAliver = new Runnable() {
                @Override
                public void run() {
                    // Removing first keeps at most one pending aliver even when it is also run
                    // directly from onTextureFrameAvailable.
                    mGLHandler.removeCallbacks(mFrameAliver);
                    // Uses the current clock instead of the capture time, so a repeated picture
                    // still gets a fresh timestamp and passes keepFrame as a new frame.
                    pushTexVideoFrameInternal(mOesTextureId, true, mOutWidth, mOutHeight, mRotation, mTransforamMatrix, TimeUtils.nanoTime() / 1000);
                    mGLHandler.postDelayed(mFrameAliver, 100);
                }
            };
        } else {
            // Push-based types have no surface and no repeating frame.
            mSurfaceTextureHelper = null;
            mFrameAliver = null;
        }
    }

    @Override
    public VideoFrame.I420Buffer toI420(VideoFrame.TextureBuffer textureBuffer) {
        // One-element array lets the lambda run on the other thread hand its result back.
        VideoFrame.I420Buffer buffers[] = new VideoFrame.I420Buffer[1];
        // The YUV thread is taken from the pool on the first conversion and returned to it in
        // doRelease.
        if (mYuvConvertThread == null && mYuvConvertHandler == null) {
            mYuvConvertThread = SafeHandlerThreadPoolExecutor.lockGLThread("YuvConvertThread");
            mYuvConvertThread.start();
            mYuvConvertHandler = mYuvConvertThread.getHandler();
        }
        final GLThread _GLThread = mYuvConvertThread;
        if (mYuvConvertHandler != null && _GLThread != null) {
            // Blocks until the conversion finishes, so the result is ready on return; the
            // converter is created on that thread so its GL objects belong to that thread's
            // context.
            ThreadUtils.invokeAtFrontUninterruptibly(mYuvConvertHandler, () -> {
                if (mYuvConverter == null) {
                    mYuvConverter = new YuvConverter();
                }
                YuvConverter _YuvConverter = mYuvConverter;
                if(_YuvConverter != null) {
                    buffers[0] = _YuvConverter.convert(textureBuffer);
                }
            });
        }
        // Null when no conversion thread or handler could be obtained.
        return buffers[0];
    }

    @Override
    public void setGLScreenLutter(IGLScreenLutter screenLutter) {
        mVideoTrackSource.setScreenLutter(screenLutter);
    }

    @Override
    public void setVideoProcessor(VideoProcessor videoProcessor) {
        mVideoTrackSource.setVideoProcessor(videoProcessor);
    }

    @Override
    public VideoTrack getVideoTrack() {
        return mVideoTrackSource;
    }

    @Override
    public void setMirror(boolean mirror, boolean horizontal) {
        // Flags are only read when the next frame's matrix is built, so a change takes effect on
        // the following frame.
        if (horizontal) {
            mHorizontalMirror = mirror;
        } else {
            mVerticalMirror = mirror;
        }
    }

    @Override
    public boolean isMirror(boolean horizontal) {
        if (horizontal) {
            return mHorizontalMirror;
        } else {
            return mVerticalMirror;
        }
    }

    @Override
    public void setRotation(int rotation) {
        this.mRotation = rotation;
    }

    @Override
    public int getRotation() {
        return mRotation;
    }

    @Override
    public void addTextureFrameListener(ITextureListener iTextureListener) {
        synchronized (mITextureListenerList) {
            // A listener added twice is still called once per frame.
            if (!mITextureListenerList.contains(iTextureListener)) {
                mITextureListenerList.add(iTextureListener);
            }
        }
    }

    @Override
    public void removeTextureFrameListener(ITextureListener iTextureListener) {
        synchronized (mITextureListenerList) {
            if(mITextureListenerList.contains(iTextureListener)) {
                mITextureListenerList.remove(iTextureListener);
            }
        }
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public JSONObject getReport() {
        return null;
    }

    @Override
    public Surface getSurface(int w, int h) {
        // Type 2 has no SurfaceTexture to hand out.
        if (mType == 2) {
            throw new AndroidRuntimeException("BUG! type error!");
        }
        // A new Surface is only made when the size changes; for example a first call with 0x0
        // keeps the initial size and returns null.
        if (mOutWidth != w || mOutHeight != h) {
            mOutWidth = w;
            mOutHeight = h;
            // Runs on the GL thread and blocks, so mSurface is set before it is returned below.
            ThreadUtils.invokeAtFrontUninterruptibly(mGLHandler, new Runnable() {
                @Override
                public void run() {
                    if (mSurface != null) {
                        mSurface.release();
                        mSurface = null;
                    }

                    final VideoCaptureTextureHelper _surfaceTextureHelper = mSurfaceTextureHelper;
                    if(_surfaceTextureHelper != null) {
                        SurfaceTexture surfaceTexture = _surfaceTextureHelper.getSurfaceTexture();
                        // setDefaultBufferSize only exists from API 15, so older devices keep the
                        // producer's own buffer size.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            surfaceTexture.setDefaultBufferSize(mOutWidth, mOutHeight);
                        }
                        mSurface = new Surface(_surfaceTextureHelper.getSurfaceTexture());
                    }
                }
            });
        }
        // Callers must use the returned Surface again after a size change, because the old one has
        // been released.
        return mSurface;
    }

    @Override
    public int getOesTexId() {
        return mOesTextureId;
    }

    private void pushTexVideoFrameInternal(int tex, boolean oes, int width, int height, int rotate, float[] transform, long timestamp_us) {
        // Frames dropped by the rate limit never reach the source.
        if (keepFrame(timestamp_us)) {
            Matrix matrix = RendererCommon.convertMatrixToAndroidGraphicsMatrix(transform);
            //reset  LEFT,TOP 0.5f to LEFT, TOP
            matrix.preTranslate(0.5f, 0.5f);
            //build mirror matrix
            if (rotate % 180 == 0) {
                // For rotation 0 or 180 the flags map straight onto the texture axes; for 90 or
                // 270 the axes are swapped. The sum can pass 360, for example 270+180=450, and 450
                // % 180 = 90 still selects the swapped branch.
                matrix.preScale(mHorizontalMirror ? -1f : 1f,
                        mVerticalMirror ? -1f : 1f);
            } else {
                matrix.preScale(mVerticalMirror ? -1f : 1f,
                        mHorizontalMirror ? -1f : 1f);
            }

            //reset TOP, LEFT  to CENTER 0,0
            matrix.preTranslate(-0.5f, -0.5f);

            // The release callback does nothing, so the texture's lifetime stays with whoever
            // produced it.
            VideoFrame.TextureBuffer textureBuffer = new TextureBufferImpl(width, height, oes ? VideoFrame.TextureBuffer.Type.OES : VideoFrame.TextureBuffer.Type.RGB,
                    tex, matrix, this, ()->{});
            // The final true asks the source to notify listeners for this frame.
            mVideoCropAndScale.onFrame(textureBuffer, width, height, rotate, timestamp_us, true);
        }
    }

    private VideoFrame.TextureBuffer convertToTextureBuffer(JavaI420Buffer i420Buffer) {
        ByteBuffer[] datas = new ByteBuffer[]{i420Buffer.getDataY(), i420Buffer.getDataU(), i420Buffer.getDataV()};
        int[] strides = new int[]{i420Buffer.getStrideY(), i420Buffer.getStrideU(), i420Buffer.getStrideV()};
        // Chroma planes are half height rounded up, for example a height of 721 gives 361 rows for
        // U and V.
        int[] heights = new int[]{i420Buffer.getHeight(), (i420Buffer.getHeight() + 1) / 2, (i420Buffer.getHeight() + 1) / 2};
        int[] features = {GLES20.GL_TEXTURE0, GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE2};

        // Must run on the GL thread, because the textures are created in the current GL context.
        if (mYuvTexs == null) {
            mYuvTexs = new int[3];
            for (int i = 0; i < 3; i++) {
                GLES20.glActiveTexture(features[i]);
                mYuvTexs[i] = GlUtil.generateTexture(GLES20.GL_TEXTURE_2D);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            }
        }

        // Allocation is keyed on frame width and height, and storage is sized by stride so whole
        // rows can be uploaded in one call.
        if (mYuvWidth != i420Buffer.getWidth() || mYuvHeight != i420Buffer.getHeight()) {
            for (int i = 0; i < 3; ++i) {
                GLES20.glActiveTexture(features[i]);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mYuvTexs[i]);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, strides[i], heights[i],
                        0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, null);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            }
            mYuvWidth = i420Buffer.getWidth();
            mYuvHeight = i420Buffer.getHeight();

        }
        for (int i = 0; i < 3; ++i) {
            GLES20.glActiveTexture(features[i]);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mYuvTexs[i]);
            // Uploads each plane in full, including stride padding, into the storage allocated
            // above.
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, strides[i], heights[i],
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, datas[i]);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }

        if (mTextureFrameBuffer == null) {
            mTextureFrameBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
        }
        if (mOffscreenDraw == null) {
            mOffscreenDraw = new GlRenderDrawer();
        }

        // Renders the three planes into one RGBA offscreen texture the size of the frame.
        mTextureFrameBuffer.setSize(mYuvWidth, mYuvHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mTextureFrameBuffer.getFrameBufferId());
        Matrix matrix = new Matrix();
        float[] transform = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(matrix);
        // An identity matrix is used, because the planes are drawn without any transform.
        mOffscreenDraw.drawYuv(mYuvTexs, transform, transform, 0, 0, i420Buffer.getWidth(), i420Buffer.getHeight(), 0);
        // glFinish waits for the GPU when the thread manager requires it; otherwise glFlush only
        // submits the commands.
        if (GLThreadManager.isNeedFinish()) {
            GLES20.glFinish();
        } else {
            GLES20.glFlush();
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // The returned buffer points at the shared offscreen texture, so the next conversion
        // overwrites its content.
        return new TextureBufferImpl(mYuvWidth, mYuvHeight, VideoFrame.TextureBuffer.Type.RGB, mTextureFrameBuffer.getTextureId(), matrix, this, ()->{});
    }

    private void onCropAndScaleFrame(VideoFrame.Buffer videoFrame, final int rotation, final long timestamp_us, final boolean nofity_listener) {

        VideoFrame.Buffer nativeBuffer = videoFrame;
        final VideoFrame.Buffer _nativeBuffer = nativeBuffer;

        // I420 input that should reach listeners is first turned into an RGB texture on the GL
        // handler, because listeners and the mirror step both work on texture matrices.
        if (_nativeBuffer instanceof JavaI420Buffer && nofity_listener) {
            //convert to TextureBuffer
            nativeBuffer =
                    ThreadUtils.invokeAtFrontUninterruptibly(mGLHandler, () -> convertToTextureBuffer((JavaI420Buffer) _nativeBuffer));
        } else if (!(_nativeBuffer instanceof TextureBufferImpl) && nofity_listener) {
            // Other non-texture buffers are rejected when listeners would be notified.
            throw new AndroidRuntimeException("BUG!Type Error");
        }

        if (nativeBuffer instanceof VideoFrame.TextureBuffer) {
            final VideoFrame.TextureBuffer lyfTextureFrameBuffer =
                    (VideoFrame.TextureBuffer) nativeBuffer;

            // Mirroring is built on the incoming buffer's own matrix, the same way
            // pushTexVideoFrameInternal does it.
            Matrix matrix = lyfTextureFrameBuffer.getTransformMatrix();
            //reset  LEFT,TOP 0.5f to LEFT, TOP
            matrix.preTranslate(0.5f, 0.5f);
            //build mirror matrix
            if (rotation % 180 == 0) {
                matrix.preScale(mHorizontalMirror ? -1f : 1f,
                        mVerticalMirror ? -1f : 1f);
            } else {
                matrix.preScale(mVerticalMirror ? -1f : 1f,
                        mHorizontalMirror ? -1f : 1f);
            }

            //reset TOP, LEFT  to CENTER 0,0
            matrix.preTranslate(-0.5f, -0.5f);
            int width = nativeBuffer.getWidth();
            int height = nativeBuffer.getHeight();
            VideoFrame.TextureBuffer frameBuffer = new TextureBufferImpl(width, height,
                    lyfTextureFrameBuffer.getType(), lyfTextureFrameBuffer.getTextureId(), matrix,this, ()->{});
            // Any buffer that is not a texture by this point is rejected in the else branch below.
            mVideoCropAndScale.onFrame(frameBuffer, width, height, rotation, timestamp_us, nofity_listener);
        } else {
            throw new AndroidRuntimeException("BUG!Type Error");
        }

    }

    @Override
    public void pushVideoFrame(int tex, boolean oes, int width, int height, int rotation, float[] transform, long timestamp_us) {
        // Type 1 gets its frames only from its own Surface.
        if (mType == 1) {
            throw new AndroidRuntimeException("BUG! type error!");
        }
        // The capture's configured rotation is added to the rotation of each pushed frame.
        pushTexVideoFrameInternal(tex, oes, width, height, rotation + mRotation, transform, timestamp_us);
    }

    @Override
    public void pushVideoFrame(ByteBuffer plane0, int width, int height, int colorFormat, long timestamp_us) {
        if (mType == 1) {
            throw new AndroidRuntimeException("BUG! type error!");
        }

        if (keepFrame(timestamp_us)) {
            // plane0 must hold tightly packed I420: for 641x481 that is Y = 308321 bytes, then U
            // and V each 321 * 241 = 77361 bytes.
            int hh = (height + 1) / 2;
            int halfStride = (width + 1) / 2;

            int offset = 0;
            int dataSize = width * height;
            ((Buffer) plane0).position(offset);
            ((Buffer) plane0).limit(offset + dataSize);
            // Each slice shares plane0's content; position and limit of plane0 are left at the end
            // of the V plane.
            ByteBuffer dataY = plane0.slice();

            offset += dataSize;
            dataSize = halfStride * hh;
            ((Buffer) plane0).position(offset);
            ((Buffer) plane0).limit(offset + dataSize);
            ByteBuffer dataU = plane0.slice();

            offset += dataSize;
            dataSize = halfStride * hh;
            ((Buffer) plane0).position(offset);
            ((Buffer) plane0).limit(offset + dataSize);
            ByteBuffer dataV = plane0.slice();

            // The wrapped buffer does not own the data, so its release callback does nothing.
            JavaI420Buffer i420Buffer = JavaI420Buffer.wrap(width, height, dataY, width,
                    dataU, halfStride, dataV, halfStride, 0, new Runnable() {
                        @Override
                        public void run() {
                        }
                    });


            // The conversion to a texture runs synchronously, so the plane slices stay valid until
            // the call returns.
            onCropAndScaleFrame(i420Buffer, mRotation, timestamp_us, true);
            //must be called
            i420Buffer.release();
        }
    }

    @Override
    public void pushVideoFrame(VideoFrame videoFrame) {
        // Frames pushed this way use the capture's own rotation and ignore the frame's rotation.
        if (keepFrame(videoFrame.getTimestampNs() / 1000)) {
            onCropAndScaleFrame(videoFrame.getBuffer(), mRotation, videoFrame.getTimestampNs() / 1000, true);
        }
    }

    @Override
    public void start(int width, int height, int fps) {
        mFps = fps;
        // Integer division, so for example 30 fps gives an interval of 33333 us.
        mIntervalUs = mFps == 0 ? -1 : 1000000 / fps;
        if (mSurfaceTextureHelper != null) {
            // Only type 1 listens for SurfaceTexture frames; push types just use the interval.
            mSurfaceTextureHelper.startListening(this);
        }
    }

    @Override
    public void stop() {
        // Cancels the repeating frame so nothing more is pushed after stop.
        mGLHandler.removeCallbacks(mFrameAliver);
        if (mSurfaceTextureHelper != null) {
            mSurfaceTextureHelper.stopListening();
        }
    }


    @Override
    public synchronized void release() {
        stop();
        if (mGLHandler != null) {
            // Teardown runs on the GL handler because it deletes GL objects owned by that thread.
            boolean post = mGLHandler.post(new Runnable() {
                @Override
                public void run() {
                    doRelease();
                }
            });
            // When the handler cannot take the post, teardown runs on the calling thread instead.
            if (!post) {
                doRelease();
            }
        }
    }

    private void doRelease() {
        synchronized (mITextureListenerList) {
            // Cleared first so no listener receives frames during teardown.
            mITextureListenerList.clear();
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        if (mSurfaceTextureHelper != null) {
            mSurfaceTextureHelper.dispose();
        }
        mVideoTrackSource.release();
        if (mOffscreenDraw != null) {
            mOffscreenDraw.release();
            mOffscreenDraw = null;
        }
        if (mTextureFrameBuffer != null) {
            mTextureFrameBuffer.release();
            mTextureFrameBuffer = null;
        }
        if (mYuvTexs != null) {
            // Resetting the size ensures a later conversion would allocate fresh textures.
            GLES20.glDeleteTextures(3, mYuvTexs, 0);
            mYuvTexs = null;
            mYuvWidth = 0;
            mYuvHeight = 0;
        }
        final YuvConverter lyfYuvConverter = mYuvConverter;
        mYuvConverter = null;
        if (lyfYuvConverter != null) {
            boolean success = false;
            if (mYuvConvertHandler != null && mYuvConvertThread != null) {
                // The converter is released on its own thread, where its GL objects were made; if
                // that post fails it is only logged.
                success = mYuvConvertHandler.post(() -> {
                    lyfYuvConverter.release();
                    AVLog.iow(TAG, "YuvConverter release");
                });
            }
            if (!success) {
                String logMsg = "YuvConverter mem leak!";
                AVLog.ioe(TAG, logMsg);
            }
        }

        GLThread _GLThread = mYuvConvertThread;
        if (_GLThread != null) {
            // The locked GL thread goes back to the pool.
            SafeHandlerThreadPoolExecutor.unlockThread(_GLThread);
            mYuvConvertThread = null;
        }
    }

    @Override
    public int status() {
        return 0;
    }

    @Override
    public void onVideoCapturerStarted() {

    }

    @Override
    public void onVideoCapturerStoped() {

    }

    @Override
    public void onVideoCapturerError(int code, Exception e) {

    }

    @Override
    public void onVideoCaptureInfo(int code, String msg) {

    }

    @Override
    public void onTextureFrameAvailable(int oesTextureId, float[] transformMatrix,
                                        long timestampNs) {
        // Texture and matrix are stored even for dropped frames, so the next repeat from the
        // aliver shows the newest picture.
        mOesTextureId = oesTextureId;
        mTransforamMatrix = transformMatrix;
        if (keepFrame(timestampNs / 1000)) {
            // Pushes now and restarts the 100 ms repeat timer.
            mFrameAliver.run();
        }
        if (mSurfaceTextureHelper != null) {
            // Hands the texture frame back to the helper so the SurfaceTexture can deliver the
            // next frame.
            mSurfaceTextureHelper.returnTextureFrame(true);
        }
    }

    private boolean keepFrame(long in_timestamp_us) {
        // fps of 0 gives -1 here, and fps above 1000000 gives 0, so every frame is kept in both
        // cases.
        if (mIntervalUs <= 0) {
            return true;
        }

        if (mNextFrameTimestampUs != 0) {
            // There is already a reference time. Check if we should drop this one or guess the next
            // frame to be closer to what the reference expects.
            final long time_until_next_frame_ns = mNextFrameTimestampUs - in_timestamp_us;
            // Worked example at 30 fps (33333 us): the first frame at 0 sets the target to 16666;
            // a frame at 10000 is 6666 early and dropped; a frame at 20000 is 3334 late, so it is
            // kept and the target moves to 49999. A frame more than two intervals away resets the
            // target below.
            if (Math.abs(time_until_next_frame_ns) < mIntervalUs * 2) {
                if (time_until_next_frame_ns > 0) {
                    // Drop this frame. The next scheduled frame is better aligned with now.
                    return false;
                } else {
                    // Target already passed, already move the next frame time with interval.
                    mNextFrameTimestampUs += mIntervalUs;
                    return true;
                }
            }
        }
        // Do not have any timestamp reference yet, or the reference is too far from this frame.
        mNextFrameTimestampUs = in_timestamp_us + (mIntervalUs / 2);
        // The new reference lies half an interval after this kept frame.
        return true;
    }


    @Override
    public void adaptOutputFormat(int width, int height, int fps) {
        // Target size and fps are handed to the source's crop-and-scale stage.
        mVideoCropAndScale.adaptedFormat(width, height, fps);
    }

}

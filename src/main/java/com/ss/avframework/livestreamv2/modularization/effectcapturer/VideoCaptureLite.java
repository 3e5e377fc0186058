/*
 * Feeds one VideoTrack from whichever source a device id selects: the front or back camera through
 * a wrapped CameraVideoCapturer, textures pushed by the caller, or a timer that repeats either an
 * RGBA image texture or the last camera OES texture. Start, stop and switch requests run on the
 * work handler. GL objects, the camera and the track are touched on the GL handler, sometimes
 * synchronously through invokeAtFrontUninterruptibly. Every frame passes through
 * onProcessVideoFrame, which checks status and mode, hands the frame to the Java crop-and-scale
 * path or to the base onFrame, and then updates the interval and first-frame reports. A queue of
 * switch start times is paired with the first frame from each new device to measure how long a
 * switch took.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Bundle;
import android.os.Handler;
import android.util.AndroidRuntimeException;
import android.util.Log;

import com.ss.avframework.buffer.GlTextureFrameBuffer;
import com.ss.avframework.buffer.TextureBufferImpl;
import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.capture.video.VideoCapturer;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.engine.VideoProcessor;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.livestreamv2.VideoFrameStatics;
import com.ss.avframework.livestreamv2.capture.CameraVideoCapturer;
import com.ss.avframework.livestreamv2.capture.LiveRhythmicMotionParam;
import com.ss.avframework.livestreamv2.control.IVideoCapturerControl;
import com.ss.avframework.livestreamv2.modularization.VideoTrackSourceFromJava;
import com.ss.avframework.opengl.GlUtil;
import com.ss.avframework.opengl.RendererCommon;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.MiscUtils;
import com.ss.avframework.utils.ThreadUtils;
import com.ss.avframework.utils.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * onStart 在工作线程执行。
 *
 * 注意：GlTextureFrameBuffer 都构建在入口的GLThread
 */
class VideoCaptureLite extends VideoCapturer implements IEffectCapturer.IVideoCameraISP {
    /**
     * Largest allowed gap between consecutive frame timestamps before a timeout is reported. The
     * constructor raises the configured value to at least 66 ms and converts it to microseconds,
     * so 40 ms becomes 66000 µs and 100 ms becomes 100000 µs.
     */
    private final long mAllowMaxFrameIntervalUs;

    /**
     * Holds the wall-clock time at which a start or switch was requested. onSwitchVideoCapture
     * queues one, and onProcessFrameReport removes the oldest when the device of incoming frames
     * changes.
     */
    class ReportInfo {
        ReportInfo(long timeMs) {
            mNowMs = timeMs;
            AVLog.iod(TAG,"Add " + this);
        }

        public long mNowMs;

        @Override
        public String toString() {
            return "ReportInfo{" +
                    "mNowMs=" + mNowMs +
                    '}';
        }
    }

    private final String TAG = "VideoCaptureLite";
    /**
     * Current mode id: 1 front camera, 2 back camera, 4 pushed frames, 5 radio, 100 repeat last
     * camera frame. It is written by the toX methods on the work thread and read by the isXMode
     * helpers on the GL thread while frames are produced.
     */
    private int mVideoCaptureDevice;
    /**
     * Non-null only while a camera source is active; it is created, stopped and released on the GL
     * thread.
     */
    private CameraVideoCapturer mCameraVideoCapture;
    private int mAdaptedWidth;
    private int mAdaptedHeight;
    private int mAdaptedFps;

    /**
     * Framebuffer whose RGBA texture backs mRadioBuffer. Both are created lazily on the GL thread
     * at the capture size and freed only in release.
     */
    private GlTextureFrameBuffer mRadioFrameBuffer;
    private TextureBufferImpl mRadioBuffer;
    /**
     * Wrapper around the camera OES texture that is rebuilt on each radio tick in
     * last-camera-frame mode.
     */
    private TextureBufferImpl mLastCameraBuffer;
    /**
     * Transform, width and height of the newest camera texture frame. onCameraFrame records them
     * so the OES texture can be re-sent with the same geometry after the camera is released.
     */
    private Matrix mLastCameraBufferMatrix;
    private int mLastCameraBufferWidth;
    private int mLastCameraBufferHeight;

    private Handler mGLHandler;
    private Handler mWorkHandler;
    private final EffectCapturerBuilder mCfg;
    private Status mStatus;
    private final EffectCaptureReporter mReport;

    /**
     * True only when radio mode was entered from a camera mode. Only then does last-camera-frame
     * mode repeat the camera texture; otherwise the radio buffer is sent.
     */
    private boolean mNeedCopyCameraFrame;

    /**
     * OES texture handed to the camera. It is generated once on the GL thread and kept when the
     * camera is reopened or released, so its last image stays usable; release deletes it. 0 means
     * not created yet.
     */
    private int mOesTexture = 0;
    /**
     * Self-rescheduling task that emits one radio frame and posts itself again.
     */
    private Runnable mTriggerRadioFrame;

    private VideoTrack mVideoTrack;

    /**
     * Set only when no MediaEngineFactory is given; frames then go through this crop-and-scale
     * object instead of the base onFrame.
     */
    private VideoTrackSourceFromJava.VideoFrameCropAndScalier mVideoCropAndScale;

    private VideoFrameStatics mCaptureRealFps; // 采集帧数率：计算单位为1s
    private VideoFrameStatics mAdaptedRealFps; // 输出帧数率：计算单位为1s

    /**
     * Device and timestamp of the previous frame, used for the interval check. A timestamp of 0
     * means no frame since the last stop.
     */
    private int mLastDeviceId = -1;
    private long mLastTimestampUs;
    /**
     * Device of the frames currently flowing, -1 until the first frame after a start. A change to
     * it consumes one ReportInfo.
     */
    private int mVideoStreamDeviceId = -1;
    /**
     * Guarded by synchronizing on the list itself, because the work thread adds entries and the GL
     * thread removes them.
     */
    private ArrayList<ReportInfo> mQueue; // Reporter timeCost

    VideoCaptureLite(Handler work, Handler gl, EffectCapturerBuilder cfg, EffectCapturerObserver observer, MediaEngineFactory factory, EffectCaptureReporter reportCb) {
        mGLHandler = gl;
        mWorkHandler = work;
        mVideoCaptureDevice = cfg.getVideoCaptureDevice();
        mCfg = cfg;

        mStatus = new Status(observer);
        // The 66 ms floor is applied before the multiplication by 1000.
        mAllowMaxFrameIntervalUs = (cfg.getAllowMaxVideoFrameIntervalMs() < 66 ? 66L :  cfg.getAllowMaxVideoFrameIntervalMs()) * 1000L; // In Microseconds
        mReport = reportCb;

        mQueue = new ArrayList<>();
        // A non-positive configured fps falls back to 30. This value also sets the radio timer
        // period.
        mAdaptedFps = (cfg.getCaptureFps() > 0) ?  cfg.getCaptureFps() :  30;

        mCaptureRealFps = new VideoFrameStatics(1000);
        mAdaptedRealFps = new VideoFrameStatics(1000);

        // With a factory, the engine builds the track. Without one, a Java source is used that
        // shares mAdaptedRealFps, so the output rate is measured there and getFps can report it.
        if(factory != null) {
            mVideoTrack = factory.createVideoTrack(this, MiscUtils.getUUID("VideoCaptureLite"));
        } else {
            VideoTrackSourceFromJava java = new VideoTrackSourceFromJava(this, MiscUtils.getUUID("VideoCaptureLite"), mAdaptedRealFps);
            mVideoCropAndScale = java.getCropAndScalier();
            mVideoTrack = java;
        }
        if(mVideoTrack == null) {
            throw new AndroidRuntimeException("Create VideoTrack failed.");
        }
    }

    /**
     * 在GL线程中加载Radio画面。
     * @param imagePathOrBitmap 图片路径或Bitmap
     */
    public void updateImageOnRadio(Object imagePathOrBitmap) {
        // The image is applied on the GL thread. It must match the capture size exactly or it is
        // logged and ignored. A null argument clears the radio framebuffer instead.
        mGLHandler.post(new Runnable() {
            @Override
            public void run() {
                onLoadTextureBuffer(imagePathOrBitmap);
            }
        });
    }

    public int getWidth() {
        return mAdaptedWidth;
    }

    public int getHeight() {
        return mAdaptedHeight;
    }

    public int getFps() {
        // With the media engine, getFps reports the requested fps. Otherwise it reports the
        // measured output rate rounded to the nearest integer, so 29.6 becomes 30.
        if(mCfg.isUsingMediaEngine()) {
            return mAdaptedFps;
        } else {
            return (int)(mAdaptedRealFps.getRealRatePerSecond() + 0.5F);
        }
    }

    public int getCaptureWidth() {
        return mCfg.getCaptureWidth();
    }

    public int getCaptureHeight() {
        return mCfg.getCaptureHeight();
    }

    public int getCaptureFps() {
        // Adding 0.5 before the int cast rounds to nearest: 24.5 gives 25, 24.4 gives 24.
        float fps = getInCaptureRealFps();
        return (int)(fps + 0.5F);
    }

    public int getVideoCaptureDevice() {
        return mVideoCaptureDevice;
    }

    public int getCameraRetryCounts() {
        // Reads camera_open_retry_cnt from the JSON camera bundle. A null bundle, bad JSON or a
        // missing key all yield 0.
        String bundle = mCfg.getCameraBundle();
        int cnt = 0;
        try {
            if (bundle != null) {
                JSONObject j = new JSONObject(bundle);
                cnt = j.getInt("camera_open_retry_cnt");
            }
        } catch (Throwable e) {}
        return cnt;
    }

    public void createSnapshot(final Bitmap.CompressFormat format, final IEffectCapturer.ISnapshotCallback callback) {
        // Runs on the GL thread and only while starting or started. It attaches a one-shot sink
        // that converts the next delivered frame and then detaches.
        mGLHandler.post(new Runnable() {
            @Override
            public void run() {
                if(!mStatus.isStarted() && !mStatus.isStarting()) {
                    callback.onError(mStatus.status(), new Exception("Invalid status."));
                    return;
                }
                final VideoTrack track = mVideoTrack;
                if(track == null) {
                    callback.onError(mStatus.status(), new Exception("VideoTrack is null with using mediaEngine " + mCfg.isUsingMediaEngine()));
                    return;
                }
                track.addVideoSink(new VideoSink() {
                    @Override
                    protected void onFrame(final VideoFrame videoFrame) {
                        final VideoSink o = this;
                        // The sink is removed by a task placed at the front of the GL queue rather
                        // than inside onFrame, while the track is still dispatching to it.
                        mGLHandler.postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                track.removeVideoSink(o);
                            }
                        });
                        final VideoFrame.Buffer buf = videoFrame.getBuffer();
                        // Only texture buffers can be read back with glReadPixels; any other
                        // buffer type is reported with code -1.
                        if(buf instanceof VideoFrame.TextureBuffer) {
                            VideoFrame.TextureBuffer texBuf = (VideoFrame.TextureBuffer) buf;

                            // A null result means onTextureConvert has already called onError, so
                            // onComplete is skipped.
                            final Object output = onTextureConvert(format, texBuf, callback);
                            if(output != null) {
                                callback.onComplete(format, videoFrame.getRotatedWidth(), videoFrame.getRotatedHeight(), output);
                            }
                        } else {
                            callback.onError(-1, new Exception("Invalid VideoFrame format."));
                        }
                    }

                    @Override
                    protected void OnDiscardedFrame() {

                    }
                });
            }
        });
    }

    /**
     * Attaches the texture to a temporary framebuffer, reads it as RGBA and builds an ARGB_8888
     * bitmap. With a null format it returns the Bitmap. Otherwise it compresses at quality 70 into
     * a file in the app files directory, named by the current microsecond time, and returns the
     * path. Every failure calls callback.onError and returns null.
     */
    private Object onTextureConvert(Bitmap.CompressFormat format, VideoFrame.TextureBuffer texBuf, IEffectCapturer.ISnapshotCallback callback) {
        int[] fbos = new int[1];
        GLES20.glGenFramebuffers(1, fbos, 0);
        // A generated framebuffer id below 1 means glGenFramebuffers produced nothing usable.
        if (fbos[0] < 1) {
            callback.onError(-1, new Exception("glGenFramebuffers error(" + GLES20.glGetError() + ")"));
            return null;
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbos[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER,
                GLES20.GL_COLOR_ATTACHMENT0, texBuf.getType().getGlTarget(),
                texBuf.getTextureId(), 0);

        // Four bytes per pixel, so a 720x1280 texture needs 3,686,400 bytes.
        ByteBuffer rgba = ByteBuffer.allocateDirect(texBuf.getWidth() * texBuf.getHeight() * 4);
        GLES20.glReadPixels(0, 0, texBuf.getWidth(), texBuf.getHeight(), GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, rgba);

        // The temporary framebuffer is unbound and deleted on both the error path and the success
        // path, so the default framebuffer is bound again afterwards.
        try {
            GlUtil.checkAnyGLES2Error("glReadPixels error.");
        } catch (Exception e) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glDeleteFramebuffers(1, fbos, 0);
            callback.onError(-1, e);
            return null;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, fbos, 0);

        Bitmap bitmap = Bitmap.createBitmap(texBuf.getWidth(), texBuf.getHeight(), Bitmap.Config.ARGB_8888);
        // Rows are copied in the order glReadPixels returns them, which starts at the texture's
        // bottom-left origin; no flip is applied here.
        bitmap.copyPixelsFromBuffer(rgba);

        if(format != null) {
            FileOutputStream stream;
            String file;
            try {
                // JPEG and WEBP get their own suffixes; every other format is saved with the png
                // suffix.
                String sufix = "png";
                if (format == Bitmap.CompressFormat.JPEG) {
                    sufix = "jpeg";
                } else if (format == Bitmap.CompressFormat.WEBP) {
                    sufix = "webp";
                }

                file = mCfg.getContext().getFilesDir() + "/" + getCurrentTimestampUs() + "." + sufix;
                File newFile = new File(file);
                // createNewFile returns false when the file already exists, so two snapshots taken
                // in the same microsecond make the second fail.
                if (!newFile.createNewFile() || !newFile.canWrite()) {
                    callback.onError(-1, new Exception("Create file " + newFile.getAbsoluteFile() + "failed."));
                    return null;
                }
                stream = new FileOutputStream(newFile);
                // On a compress failure the error is reported and the path is set to null, so the
                // caller does not call onComplete.
                if (!bitmap.compress(format, 70, stream)) {
                    callback.onError(-1, new Exception("Bitmap compress failed with file " + file));
                    file = null;
                }
            } catch (Exception e) {
                callback.onError(-1, e);
                return null;
            }
            try {
                stream.close();
            } catch (Throwable e) {
            }

            return file;
        } else {
            return bitmap;
        }
    }

    public long getCurrentTimestampUs() {
        // Monotonic clock in microseconds. Radio, pushed and camera frames all take their
        // timestamps from it, so mLastTimestampUs comparisons use one time base.
        return TimeUtils.nanoTime() / 1000;
    }

    @Override
    public int toggleFlashLight(boolean on) {
        // The ISP controls forward to the camera capturer. When there is none, as in radio or
        // pushed-frame mode, they return -1 or null.
        return (mCameraVideoCapture != null) ? mCameraVideoCapture.toggleFlashLight(on) : -1;
    }

    @Override
    public IVideoCapturerControl.Range getExposureCompensationRange() {
        return (mCameraVideoCapture != null) ? mCameraVideoCapture.getExposureCompensationRange() : null;
    }

    @Override
    public int setExposureCompensation(float value) {
        return (mCameraVideoCapture != null) ? mCameraVideoCapture.setExposureCompensation(value) : -1;
    }

    @Override
    public int setFocusAreas(int l, int t, int r, int b) {
        return (mCameraVideoCapture != null) ? mCameraVideoCapture.setFocusAreas(l, t, r, b) : -1;
    }

    @Override
    public void cancelAudioFocus() {
        throw  new AndroidRuntimeException("No Implement, please used 'cancelAutoFocus' method.");
    }

    @Override
    public void cancelAutoFocus() {
        if(mCameraVideoCapture != null) {
            mCameraVideoCapture.cancelAutoFocus();
        }
    }

    @Override
    public boolean currentSupportISPControl() {
        // ISP control is reported as supported exactly when a camera capturer exists.
        return mCameraVideoCapture != null;
    }

    @Override
    public float getInCaptureRealFps() {
        // In camera mode the rate comes from the camera capturer, and is 0 before it opens. In
        // other modes it comes from mCaptureRealFps, which counts radio ticks and pushVideoFrame
        // calls.
        if(isCameraMode()) {
            float ratio = 0;
            if(mCameraVideoCapture != null) {
                ratio = mCameraVideoCapture.getInCaptureRealFps();
            }
            return ratio;
        } else {
            return mCaptureRealFps.getRealRatePerSecond();
        }
    }

    @Override
    public int queryZoomAbility(boolean smooth, boolean v2) {
        return (mCameraVideoCapture != null) ? mCameraVideoCapture.queryZoomAbility(smooth, v2) : -1;
    }

    @Override
    public int startZoom(boolean smooth, float ratio) {
        return (mCameraVideoCapture != null) ? mCameraVideoCapture.startZoom(smooth, ratio) : -1;
    }

    @Override
    public JSONObject getRealCameraStatus() {
        return (mCameraVideoCapture != null) ? mCameraVideoCapture.getRealCameraStatus() : null;
    }

    @Override
    public void addCameraRhythmAlgorithm(Bundle params) {

    }

    @Override
    public void removeCameraRhythmAlgorithm(int params) {

    }

    @Override
    public void updateCameraRhythmAlgorithmParam(LiveRhythmicMotionParam params) {

    }

    @Override
    public void startCameraRhythmAlgorithm(LiveRhythmicMotionParam params) {

    }

    @Override
    public void stopCameraRhythmAlgorithm() {

    }

    @Override
    public int getCameraState() {
        return 0;
    }

    public IEffectCapturer.IVideoCameraISP getVideoCameraISP() {
        return this;
    }

    /**
     * @return see {@link Status}
     */
    public int getStatus() {
        return mStatus.status();
    }

    // cam front/back callback.
    private int onCameraFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timeUs, boolean isBackCam) {
        // Only texture buffers carry the transform kept for last-camera-frame mode. The device id
        // is 2 for the back camera and 1 otherwise.
        if(buffer instanceof TextureBufferImpl) {
            mLastCameraBufferMatrix = ((TextureBufferImpl)buffer).getTransformMatrix();
            mLastCameraBufferWidth = width;
            mLastCameraBufferHeight = height;
        }
        return onProcessVideoFrame(buffer, width, height, rotation, timeUs, (isBackCam ? 2 : 1));
    }

    private int onProcessVideoFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timeUs, int deviceId) {
        // Frames are rejected with -1 unless the status is starting or started, for example after
        // stop has moved it to idle.
        if (!mStatus.isStarted() && !mStatus.isStarting()) {
            return -1;
        }

        boolean camera = deviceId == 1 || deviceId == 2;
        // Effects are applied to camera, pushed and last-camera frames; plain radio frames with id
        // 5 skip them.
        boolean isAddProcessEffects = camera
                || deviceId == 4
                || deviceId == 100;

        if(camera){
            if(!isCameraMode()) {
                AVLog.logToIODevice(Log.ERROR, TAG, "Invalid camera frame at non-camera mode", null);
                return -1;
            }
        } else {
            if (deviceId == 5) {
                // isRadioMode also holds in mode 100, so id-5 frames are accepted there too. This
                // is how onAutoRadioFrame sends the image buffer when no camera frame is being
                // repeated.
                if(!isRadioMode()) {
                    AVLog.logToIODevice(Log.ERROR, TAG, "Invalid frame at non-radio mode", null);
                    return -1;
                }
            } else if(deviceId == 4) {
                if(!isExternMode()) {
                    AVLog.logToIODevice(Log.ERROR, TAG, "Invalid frame at non-extern mode", null);
                    return -1;
                }
            } else if(deviceId == 100) {
                if(!isLastCamFrameMode()) {
                    AVLog.logToIODevice(Log.ERROR, TAG, "Invalid frame at non-extern mode", null);
                    return -1;
                }
            } else {
                // An unknown device id is treated as a programming error and thrown rather than
                // dropped.
                throw new AndroidRuntimeException("Invalid mode " + deviceId);
            }
        }

        int ret;
        // The crop-and-scale object exists only in the Java track setup; otherwise the base class
        // onFrame delivers the frame.
        if (mVideoCropAndScale != null) {
            ret = mVideoCropAndScale.onFrame(buffer, width, height, rotation, timeUs, isAddProcessEffects);
        } else {
            ret = onFrame(buffer, width, height, rotation, timeUs);
        }
        // Reporting runs after delivery and uses the same timestamp as the frame.
        processReport(timeUs, deviceId);
        return ret;
    }

    private void processReport(long timeUs, int deviceId) {
        // Non-increasing timestamps are ignored completely and do not update the stored state.
        // Example: last 1,000,000 µs and now 1,100,000 µs gives an interval of 100,000 µs, which
        // exceeds 66,000, so 100 ms is reported together with the old and new device ids.
        if(mLastTimestampUs != 0) {
            if(timeUs <= mLastTimestampUs) {
                return;
            }

            long interval = timeUs - mLastTimestampUs;
            if(interval > mAllowMaxFrameIntervalUs) {
                if(mReport != null) {
                    mReport.reportFrameIntervalTimeout((int) interval / 1000, mLastDeviceId, deviceId);
                }
            }
        }

        mLastTimestampUs = timeUs;
        mLastDeviceId = deviceId;

        // A device change, including the first frame after a start when the stored id is -1,
        // consumes one switch record.
        int videoStreamId = mVideoStreamDeviceId;
        if (videoStreamId != deviceId) {
            onProcessFrameReport(videoStreamId < 0, deviceId);
            mVideoStreamDeviceId = deviceId;
        }
    }

    private void onProcessFrameReport(boolean isFirstVideoFrame, int deviceId) {
        // Removes the oldest switch record. The elapsed time from that request to this frame is
        // reported only for the first frame since a start; later device changes consume a record
        // without reporting.
        int listeners = mQueue.size();
        ReportInfo info = null;
        if(listeners > 0) {
            synchronized (mQueue) {
                if (!mQueue.isEmpty()) {
                    info = mQueue.remove(0);
                } else {
                    AVLog.ioe(TAG, "report frame event exception is First (" + isFirstVideoFrame + ")");
                    return;
                }
            }
        }

        if(isFirstVideoFrame && info != null && mReport != null) {
            long diffMs = System.currentTimeMillis() - info.mNowMs;
            AVLog.iod(TAG, "isFirstFrame " + isFirstVideoFrame + " info:" + info.toString() + " diffMs " + diffMs + " queue size " + mQueue.size());
            mReport.reportVideoFrameFirstElapseMs((int) (diffMs), deviceId);
        }
    }

    public void addVideoSink(final VideoSink sink) {
        if(sink != null) {
            // Applied on the GL thread, and a sink that is already attached is not added a second
            // time.
            mGLHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(mVideoTrack != null && !mVideoTrack.containVideoSink(sink)) {
                        mVideoTrack.addVideoSink(sink);
                    }
                }
            });
        }
    }

    public void removeVideoSink(final VideoSink sink) {
        if(sink != null) {
            // Applied on the GL thread, and only when the sink is currently attached.
            mGLHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mVideoTrack != null && mVideoTrack.containVideoSink(sink)) {
                        mVideoTrack.removeVideoSink(sink);
                    }
                }
            });
        }
    }

    @Override
    public void start(int width, int height, int fps) {
        // The time is taken on the caller's thread, so the first-frame elapse also includes the
        // wait in the work queue. Only an idle capturer is started.
        final long startTimeMs = System.currentTimeMillis();
        mWorkHandler.post(() -> {
            if(mStatus.isIdle()) {
                mStatus.toStarting();
                onStart(width, height, fps, startTimeMs);
            }
        });
    }

    private void onStart(int width, int height, int fps, long time) {
        // Sets the output format first, then enters the configured device, which queues the
        // ReportInfo carrying the start time.
        adaptOutputFormat(width, height, fps, true);
        onSwitchVideoCapture(mVideoCaptureDevice, time);
    }

    @Override
    public void stop() {
        // Always runs on the work thread, reposting itself from other threads. It returns early
        // when already released, stopped or stopping.
        if(mWorkHandler.getLooper().getThread() == Thread.currentThread()) {
            if(mStatus.isRelease()) {
                return;
            }
            if(mStatus.isStopped() || mStatus.isStopping()) {
                return;
            }
            mStatus.toStopping();
            onStop();
        } else {
            mWorkHandler.post(()-> stop());
        }
    }

    private void onStop() {
        // The status passes through stopped into idle so that start can run again. Leaving
        // starting/started also ends the radio timer chain on its next tick.
        mStatus.toStopped();
        mStatus.toIdle();
        // Runs synchronously at the front of the GL queue, so the next frame after a restart
        // counts as a first frame and old switch records are dropped. The camera is then stopped
        // by a separate, asynchronous GL task.
        ThreadUtils.invokeAtFrontUninterruptibly(mGLHandler, new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    mVideoStreamDeviceId = -1;
                    mLastTimestampUs = 0;
                    mQueue.clear();
                }
            }
        });
        mGLHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mCameraVideoCapture != null) {
                    if(mCameraVideoCapture != null) {
                        mCameraVideoCapture.stop();
                        mCameraVideoCapture.release();
                        mCameraVideoCapture = null;
                    }
                }
            }
        });
    }

    @Override
    public int status() {
        return 0;
    }

    // Switch
    void switchVideoCapture(int deviceId) {
        // The start time is taken on the caller's thread. When the device is unchanged no switch
        // happens, but the elapse is still reported. The elapse covers only the switch call on the
        // work thread, not the arrival of the first frame.
        final long startTimeMs = System.currentTimeMillis();
        mWorkHandler.post(() -> {
            final int oldDevice = mVideoCaptureDevice;
            if(mVideoCaptureDevice != deviceId) {
                onSwitchVideoCapture(deviceId, startTimeMs);
            }

            if(mReport != null) {
                long current = System.currentTimeMillis();
                int elapse = (int)(current - startTimeMs);
                mReport.reportSwitchCaptureElapse(elapse, oldDevice, deviceId);
            }
        });
    }

    void switchVideoCapture(int deviceId, final int width, final int height, final int fps) {
        // Outside fast camera-switch mode, the new size and fps are stored in the config, where
        // later camera opens and pushed-frame size checks read them.
        if((mCfg != null) && (!mCfg.usingFastCameraSwitchMode())) {
            mCfg.setCaptureWidth(width);
            mCfg.setCaptureHeight(height);
            mCfg.setCaptureFps(fps);
        }
        switchVideoCapture(deviceId);
    }

    private void onSwitchVideoCapture(int deviceId, long startTimeMs) {
        // In the error state the error is signalled again and nothing is switched; a stop and a
        // new start are needed.
        if(mStatus.isError()) {
            mStatus.toError(0, new Exception("VideoCapture error, please invoke stop and start after"));
            return;
        }

        // The record is queued before switching, so the first frame from the new device finds it.
        synchronized (mQueue) {
            mQueue.add(new ReportInfo(startTimeMs));
        }

        switch (deviceId) {
            case 1:
                toCamFront(deviceId);
                break;
            case 2:
                toCamBack(deviceId);
                break;
            case 5:
                toRadioMode(deviceId);
                break;
            case 4:
                toExtern(deviceId);
                break;
            case 100:
                toLastCamFrameMode(deviceId);
                break;
            default:
                mStatus.toError(-1, new Exception("Invalid video capture deivce " + deviceId));
        }
    }

    private void toLastCamFrameMode(int deviceId) {
        // From radio mode only the stream device id is set to 100 and mVideoCaptureDevice stays as
        // it is. From pushed-frame or camera mode it goes through toRadioMode with id 100, and
        // coming from a camera this makes the OES texture repeat.
        if (isRadioMode()) {
            mVideoStreamDeviceId = deviceId;
            AVLog.iod(TAG, "Radio mode to lastCamMode.");
        } else if (isExternMode()) {
            toRadioMode(deviceId);
            AVLog.iod(TAG, "External mode to lastCamMode.");
        } else if (isCameraMode()) {
            AVLog.iod(TAG, "Camera mode to lastCamMode.");
            toRadioMode(deviceId);
        }
    }

    // 定时输出纯色或指定图片的VideoFrame
    private void toRadioMode(int deviceId) {
        // The camera release is posted to the GL thread. The OES texture is kept, so the last
        // camera image stays available for mode 100.
        if (mCameraVideoCapture != null) {
            mGLHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCameraVideoCapture != null) {
                        mCameraVideoCapture.stop();
                        mCameraVideoCapture.release();
                        mCameraVideoCapture = null;
                    }
                }
            });
        }

        // 如果切换到Radio前的那个模式是前后摄像头的话，启用该机制。
        mNeedCopyCameraFrame = isCameraMode();
        mVideoCaptureDevice = deviceId;

        if (mStatus.isStarting()) {
            mStatus.toStarted();
        }

        if(mTriggerRadioFrame == null) {
            mTriggerRadioFrame = new Runnable() {
                @Override
                public void run() {
                    onAutoRadioFrame();
                }
            };
        }

        // Existing timer callbacks are removed before the first tick runs inside one GL task. This
        // keeps a single chain alive even after repeated switches into radio mode.
        mGLHandler.post(() -> {
            mGLHandler.removeCallbacks(mTriggerRadioFrame);
            mTriggerRadioFrame.run();
        });
    }

    private void onAutoRadioFrame() {
        // One radio tick. The next tick is delayed by 1000 / mAdaptedFps minus the time this tick
        // took: at 30 fps the integer period is 33 ms, so a 5 ms tick schedules the next after 28
        // ms. The chain stops once the mode leaves radio or the status leaves starting/started.
        if(isRadioMode() && (mStatus.isStarting() || mStatus.isStarted())) {
            long cost = System.currentTimeMillis();
            if(isLastCamFrameMode() && mNeedCopyCameraFrame) {
                onWrapperLastCamFrame();
                // The repeated camera frame is sent with rotation 0 and device id 100, at the size
                // recorded from the last camera frame.
                onProcessVideoFrame(mLastCameraBuffer, mLastCameraBuffer.getWidth(), mLastCameraBuffer.getHeight(), 0, getCurrentTimestampUs(), 100);
            } else {
                if(mRadioBuffer == null) {
                    // Without an earlier image, the radio buffer is created here as a cleared
                    // framebuffer.
                    onLoadTextureBuffer(null);
                }

                onProcessVideoFrame(mRadioBuffer, mRadioBuffer.getWidth(), mRadioBuffer.getHeight(), 0, getCurrentTimestampUs(), 5);
            }
            // Radio ticks count as captured frames, so getInCaptureRealFps reflects the timer rate
            // outside camera mode.
            mCaptureRealFps.add();
            long diff = System.currentTimeMillis() - cost;
            mGLHandler.postDelayed(mTriggerRadioFrame, 1000 / mAdaptedFps - diff);
        }
    }

    // 复制最后一帧即可
    private void onWrapperLastCamFrame() {
        // Uses the last camera frame size, or the capture size from the config when no camera
        // frame has been seen yet (stored width 0).
        int w = mLastCameraBufferWidth;
        if(w == 0) {
            w = mCfg.getCaptureWidth();
        }

        int h = mLastCameraBufferHeight;
        if(h == 0) {
            h = mCfg.getCaptureHeight();
        }

        // Uses an identity transform when no camera transform has been recorded.
        Matrix mat = (mLastCameraBufferMatrix != null) ? mLastCameraBufferMatrix : new Matrix();
        if(mLastCameraBufferMatrix == null) {
            mat.reset();
        }

        // Each tick creates only a new wrapper around the same mOesTexture and allocates no GL
        // object; its toI420 returns null.
        mLastCameraBuffer = new TextureBufferImpl(w, h, VideoFrame.TextureBuffer.Type.OES,
                mOesTexture, mat, new TextureBufferImpl.ToI420Interface() {
            @Override
            public VideoFrame.I420Buffer toI420(VideoFrame.TextureBuffer buf) {
                return null;
            }
        }, null);
    }

    private void onLoadTextureBuffer(Object pathOrBitmap) {
        // Must run on the GL thread. The framebuffer and radio buffer are created once, at the
        // capture size in effect on that first call; later size changes in the config do not
        // resize them.
        int width = mCfg.getCaptureWidth();
        int height = mCfg.getCaptureHeight();

        if(mRadioFrameBuffer == null) {
            mRadioFrameBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
            mRadioFrameBuffer.setSize(width, height);
        }

        if(mRadioBuffer == null) {
            Matrix mat = new Matrix();
            mat.reset();

            mRadioBuffer = new TextureBufferImpl(width, height, VideoFrame.TextureBuffer.Type.RGB,
                    mRadioFrameBuffer.getTextureId(),
                    mat, new TextureBufferImpl.ToI420Interface() {
                @Override
                public VideoFrame.I420Buffer toI420(VideoFrame.TextureBuffer buf) {
                    return null;
                }
            }, null);
        }

        if(pathOrBitmap != null) {
            Bitmap o = null;
            boolean bitmapRecycle = false;
            if(pathOrBitmap instanceof String) {
                // Decoded files are flipped vertically before upload, since texImage2D places the
                // bitmap's first row at texture row 0. The intermediate bitmap is recycled at
                // once.
                Bitmap bmp = BitmapFactory.decodeFile((String)pathOrBitmap);
                if (bmp != null) {
                    Matrix mat = new Matrix();
                    mat.setScale(1,-1); //垂直翻转
                    o = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);
                    bmp.recycle();
                    bitmapRecycle = true;
                }
            } else if(pathOrBitmap instanceof Bitmap) {
                // A Bitmap passed by the caller is uploaded without a flip and is not recycled
                // here; it remains the caller's.
                o = (Bitmap) pathOrBitmap;
            }

            // Images that fail to decode or whose size differs from the radio buffer are logged,
            // and the texture keeps its previous content.
            if(o == null || (o.getWidth() != width || o.getHeight() != height)) {
                if(o != null) {
                    AVLog.ioe(TAG, "Invalid bitmap {w=" + o.getWidth() + ",h=" + o.getHeight() + "} VS {w="
                            + width + ",h=" + height + "}");
                } else {
                    AVLog.ioe(TAG, "Invalid Radio image.");
                }
            } else {
                onLoadBitmap(o, mRadioFrameBuffer);
                if(bitmapRecycle) {
                    o.recycle();
                }
            }
        } else {
            // A null argument clears the radio texture using whatever clear color is current in
            // the GL context.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mRadioFrameBuffer.getFrameBufferId());
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            GLES20.glFlush();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    /**
     * Uploads into level 0 of the framebuffer's texture. texImage2D replaces the texture storage
     * with the bitmap's size and format; recycled bitmaps are skipped.
     */
    private void onLoadBitmap(Bitmap o, GlTextureFrameBuffer byWho) {
        if(o != null) {
            if(o != null && !o.isRecycled()) {
                //绑定纹理
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, byWho.getTextureId());

                //将bitmap上传到gpu的第0级纹理
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, o, 0);

                //解绑纹理
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            }
        }
    }

    private void toExtern(int deviceId) {
        // The camera is released asynchronously on the GL thread. Afterwards frames arrive only
        // through pushVideoFrame.
        if (mCameraVideoCapture != null) {
            mGLHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCameraVideoCapture != null) {
                        mCameraVideoCapture.stop();
                        mCameraVideoCapture.release();
                        mCameraVideoCapture = null;
                    }
                }
            });
        }

        mVideoCaptureDevice = deviceId;

        if (mStatus.isStarting()) {
            mStatus.toStarted();
        }
    }

    private void toCamBack(int deviceId) {
        // Holds a flag the GL task can change, since the inner class cannot assign a local. It
        // starts true, meaning a full open is needed.
        final boolean[] realOpenCamera = new boolean[]{true};
        if (mCameraVideoCapture != null) {
            // Runs synchronously on the GL thread. If the back camera is already active nothing is
            // opened. If the front camera is active in fast-switch mode it is switched in place.
            // In any other case, or with no camera, openCamera closes and reopens.
            ThreadUtils.invokeAtFrontUninterruptibly(mGLHandler, new Runnable() {
                @Override
                public void run() {
                    if (mCameraVideoCapture != null) {
                        if (!mCameraVideoCapture.isBackCam()) {
                            if(mCfg.usingFastCameraSwitchMode()) {
                                mCameraVideoCapture.switchCamera();
                                realOpenCamera[0] = false;
                            }
                        } else {
                            realOpenCamera[0] = false;
                        }
                    }
                }
            });
        }

        try {
            if (realOpenCamera[0]) {
                openCamera(false);
            } else {
                AVLog.logKibana(Log.ERROR, TAG,
                        "Camera already open with ignore it, current Cam " + mVideoCaptureDevice + " VS  " + deviceId, null);
            }

            mVideoCaptureDevice = deviceId;

            if (mStatus.isStarting()) {
                mStatus.toStarted();
            }
        } catch (Exception e) {
            // A failure to open the camera moves the status to error. onSwitchVideoCapture then
            // refuses further switches until a stop and a new start.
            mStatus.toError(0, e);
        }
    }

    /**
     * gl线程调用
     * @param front  sel
     * @throws Exception ex
     */
    private void onOpenCamera(boolean front) throws Exception {
        // Must run on the GL thread. Any previous capturer is stopped and released before a new
        // one is built over the same OES texture.
        if (Thread.currentThread() != mGLHandler.getLooper().getThread()) {
            throw new IllegalArgumentException("Wrong thread.");
        }

        if (mCameraVideoCapture != null) {
            mCameraVideoCapture.stop();
            mCameraVideoCapture.release();
            mCameraVideoCapture = null;
        }

        // The OES texture is created only once; an id below 1 after generation is treated as
        // failure.
        if(mOesTexture < 1) {
            mOesTexture = GlUtil.generateTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            if(mOesTexture < 1) {
                throw new IllegalArgumentException("Create oes texture failed.");
            }
        }

        String config = mCfg.getCameraBundle();
        VideoCapturer.VideoCapturerObserver observer = new VideoCapturerObserver() {
            @Override
            public void onVideoCapturerStarted() {

            }

            @Override
            public void onVideoCapturerStoped() {

            }

            @Override
            public void onVideoCapturerError(int statusCode, final Exception cause) {
                // Camera errors are moved to the work thread, where all status changes are made.
                mWorkHandler.post(()-> mStatus.toError(statusCode, cause));
            }

            @Override
            public void onVideoCaptureInfo(int info, String extra) {

            }
        };

        // A missing camera bundle is converted from "{}", which gives every key its default.
        mCameraVideoCapture = new CameraWrapper(mGLHandler, front, observer,
                mCfg.getContext(), mOesTexture, toCameraBundle((config != null) ? config : "{}"));
        mCameraVideoCapture.start(mCfg.getCaptureWidth(), mCfg.getCaptureHeight(), mCfg.getCaptureFps());
    }

    private static <T> T getJsonValue(String k, JSONObject j, T v) throws Exception {
        // The type of the default picks the JSON getter. A missing key returns the default, a
        // present key of the wrong type throws JSONException, and a default of any other type
        // throws.
        if(v instanceof Integer) {
            return j.has(k) ? (T)Integer.valueOf(j.getInt(k)) : v;
        } else if(v instanceof Boolean) {
            return j.has(k) ? (T)Boolean.valueOf(j.getBoolean(k)) : v;
        }
        throw new UnsupportedOperationException("BUG");
    }

    private Bundle toCameraBundle(String jsonString) {
        // On any parse error the keys already put stay in the bundle and later keys are left out.
        // For example, a non-integer cameraType leaves only useCamera2API set. The error is
        // logged.
        Bundle bundle = new Bundle();
        try {
            JSONObject j = new JSONObject(jsonString);
            bundle.putBoolean("useCamera2API", getJsonValue("useCamera2API", j, false));
            bundle.putInt("cameraType", getJsonValue("cameraType", j, 0));

            bundle.putBoolean("enableCameraStabilization", getJsonValue("enableCameraStabilization", j, false));
            bundle.putBoolean("enableWideFov", getJsonValue("enableWideFov", j, true));
            bundle.putInt("camera_open_retry_cnt", getJsonValue("camera_open_retry_cnt", j, 0));
            bundle.putInt("camera_retry_start_preview_cnt", getJsonValue("camera_retry_start_preview_cnt", j, 0));
            bundle.putInt("cameraFaceAEStrategy", getJsonValue("cameraFaceAEStrategy", j, 0));
            bundle.putInt("resetFpsRange", getJsonValue("resetFpsRange", j, 0));
            bundle.putInt("destFps", getJsonValue("destFps", j, 0));
            bundle.putBoolean("isForceCloseCamera", getJsonValue("isForceCloseCamera", j, false));
            bundle.putBoolean("enableFallback", getJsonValue("enableFallback", j, false));
            bundle.putInt("camera_log_level", getJsonValue("camera_log_level", j, 0));
            bundle.putInt("videoCaptureMinFps", getJsonValue("videoCaptureMinFps", j, 0));

        } catch (Throwable e) {
            AVLog.logKibana(-1, TAG, "toCameraBundle error with {" + jsonString + "}", e);
        }
        AVLog.iod(TAG, "Convert CameraBundle " + bundle.toString());
        return bundle;
    }

    private void toCamFront(int deviceId) {
        // Mirrors toCamBack with the cases reversed. A front camera that is already active is
        // kept; a back camera is switched in place only in fast-switch mode.
        final boolean[] realOpenCamera = new boolean[]{true};
        if (mCameraVideoCapture != null) {
            ThreadUtils.invokeAtFrontUninterruptibly(mGLHandler, new Runnable() {
                @Override
                public void run() {
                    if (mCameraVideoCapture != null) {
                        if (mCameraVideoCapture.isBackCam()) {
                            if(mCfg.usingFastCameraSwitchMode()) {
                                mCameraVideoCapture.switchCamera();
                                realOpenCamera[0] = false;
                            }
                        } else {
                            realOpenCamera[0] = false;
                        }
                    }
                }
            });
        }

        try {
            if (realOpenCamera[0]) {
                openCamera(true);
            } else {
                AVLog.logKibana(Log.ERROR, TAG,
                        "Camera already open with ignore it, current Cam " + mVideoCaptureDevice + " VS  "  + deviceId, null);
            }

            mVideoCaptureDevice = deviceId;
            if (mStatus.isStarting()) {
                mStatus.toStarted();
            }
        } catch (Exception e) {
            mStatus.toError(0, e);
        }
    }

    private void openCamera(boolean front) throws Exception {
        final Exception[] ex = new Exception[1];
        // Runs onOpenCamera synchronously at the front of the GL queue. Any exception is carried
        // back through the array and rethrown on the calling work thread.
        ThreadUtils.invokeAtFrontUninterruptibly(mGLHandler, new Runnable() {
            @Override
            public void run() {
                try {
                    onOpenCamera(front);
                } catch (Exception e) {
                    ex[0] = e;
                }
            }
        });
        if(ex[0] != null) {
            throw ex[0];
        }
    }

    private boolean isRadioMode() {
        // Mode 100 counts as radio mode, so the radio timer also drives last-camera-frame output.
        return mVideoCaptureDevice == 5
                || isLastCamFrameMode();
    }

    private boolean isLastCamFrameMode() {
        return mVideoCaptureDevice == 100;
    }

    private boolean isExternMode() {
        return mVideoCaptureDevice == 4;
    }

    private boolean isCameraMode() {
        return (mVideoCaptureDevice == 2 || mVideoCaptureDevice == 1);
    }

    @Override
    public void adaptOutputFormat(int width, int height, int fps, boolean sendSignal) {
        // The requested size and fps are stored first, since getWidth, getHeight, getFps and the
        // radio timer read them.
        mAdaptedWidth = width;
        mAdaptedHeight = height;
        mAdaptedFps = fps;

        // The Java track path forwards the format to crop-and-scale; otherwise the base class
        // adapts, and only that path uses sendSignal.
        if(mVideoCropAndScale != null) {
            mVideoCropAndScale.adaptedFormat(width, height, fps);
        } else {
            super.adaptOutputFormat(width, height, fps, sendSignal);
        }

        String info = String.format("Adapted size (%dx%d@%d VS %dx%d@%d",
                width, height, fps, mCfg.getCaptureWidth(), mCfg.getCaptureHeight(), mCfg.getCaptureFps());
        AVLog.iod(TAG, info);
    }

    public int pushVideoFrame(int texture, boolean oesTexture, int texWidth, int texHeight, int rotation, float[] mtx, long timestamp) {
        // Same as the full overload with no extra bundle.
        return pushVideoFrame(texture, oesTexture, texWidth, texHeight, rotation, mtx, timestamp, null);
    }

    public int pushVideoFrame(final int texture, final boolean oesTexture, final int texWidth, final int texHeight, final int rotation, final float[] mtx, long timestamp, Bundle extra) {
        /* 采集帧率统计 */
        mCaptureRealFps.add();

        // Frames are accepted only in pushed-frame mode while starting or started, and only when
        // the texture size exactly matches the configured capture size.
        if(isExternMode() && (mStatus.isStarting() || mStatus.isStarted())) {
            if (texWidth != mCfg.getCaptureWidth() || texHeight != mCfg.getCaptureHeight()) {
                return -1;
            }
            // The texture is wrapped and delivered synchronously on the GL thread, so the frame
            // has been processed when this returns. The given timestamp and rotation are not used;
            // the current microsecond time and rotation 0 are sent instead.
            ThreadUtils.invokeAtFrontUninterruptibly(mGLHandler, new Runnable() {
                @Override
                public void run() {
                    VideoFrame.TextureBuffer.Type texType = oesTexture ? VideoFrame
                            .TextureBuffer.Type.OES :
                            VideoFrame.TextureBuffer.Type.RGB;

                    // A null mtx leaves the transform matrix null.
                    Matrix transformMatrix = (mtx != null) ? RendererCommon
                            .convertMatrixToAndroidGraphicsMatrix(mtx) : null;

                    TextureBufferImpl buffer = new TextureBufferImpl(texWidth, texHeight, texType, texture, transformMatrix,
                            new TextureBufferImpl.ToI420Interface() {
                                @Override
                                public VideoFrame.I420Buffer toI420(VideoFrame.TextureBuffer buf) {
                                    throw new AndroidRuntimeException("BUG");
                                }
                            }, null);
                    onProcessVideoFrame(buffer, texWidth, texHeight, 0, getCurrentTimestampUs(), 4);
                }
            });
        }
        // The result of onProcessVideoFrame is not passed back; every path returns -1.
        return -1;
    }

    public int pushVideoFrame(ByteBuffer buffer, int width, int height, int imageStride, long timestamp) {
        throw new AndroidRuntimeException("No implement.");
    }

    public void setVideoProcessor(final VideoProcessor processor) {
        // Applied on the GL thread, and ignored once the track has been released.
        mGLHandler.post(()->{
            if(mVideoTrack != null) {
                mVideoTrack.setVideoProcessor(processor);
            }
        });
    }

    @Override
    public void release() {
        AVLog.ioi(TAG, "release this " + this);
        // stop either runs here on the work thread or is posted there ahead of the release-status
        // task below, so the stop always runs before the status becomes released.
        stop();

        // The track, OES texture and radio buffers are freed on the GL thread, where they were
        // created.
        mGLHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mVideoTrack != null) {
                    mVideoTrack.release();
                    mVideoTrack = null;
                }

                if (mOesTexture > 0) {
                    GLES20.glDeleteTextures(1, new int[]{mOesTexture}, 0);
                    mOesTexture = 0;
                }

                if (mRadioBuffer != null) {
                    mRadioBuffer.release();
                    mRadioBuffer = null;
                }

                if (mRadioFrameBuffer != null) {
                    mRadioFrameBuffer.release();
                    mRadioFrameBuffer = null;
                }
            }
        });

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                mStatus.toRelease();
            }
        });
    }

    /**
     * Camera capturer that routes frames into onCameraFrame with timestamps from the monotonic
     * microsecond clock, so camera frames share a time base with radio and pushed frames for the
     * interval check.
     */
    private class CameraWrapper extends CameraVideoCapturer {

        public CameraWrapper(Handler handler, boolean front,
                             VideoCapturerObserver observer, Context context, int oesTextureId, Bundle paramsBundle) {
            super(handler, front, observer, context, oesTextureId, paramsBundle);
        }

        @Override
        protected int onFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timeUs) {
            return onCameraFrame(buffer, width, height, rotation, VideoCaptureLite.this.getCurrentTimestampUs(), isBackCam());
        }

        @Override
        protected void reportFirstFrame(CameraVideoCapturer cap, long costMs, boolean isFront) {
            super.reportFirstFrame(cap, costMs, isFront);

            EffectCaptureReporter reporter = VideoCaptureLite.this.mReport;
            if(reporter != null) {
                // The camera first-frame time is reported with device 1 for front and 2 for back,
                // matching the ids used elsewhere.
                reporter.reportCameraFirstVideoFrame(costMs, isFront ? 1 : 2);
            }
        }
    }
}

/*
 * Records GL-rendered frames, plus microphone audio when voice is on, into an output file through
 * native code from the "lanrorex-ffmpeg" library. startRecord resets any earlier session, creates
 * muxer, audio-encode and video-encode HandlerThreads, and posts native setup to the muxer thread.
 * Once nativePtr is set, that thread starts the AudioProducer, posts the native video and audio
 * encode loops, and runs the writer loop, reporting start and stop to MediaMuxerWrapper on the
 * main thread. Frames go from frameAvailableSoon to the RenderHandler, which draws into an
 * ImageReader surface; onImageAvailable and onAudioProduce hand raw bytes to native code while the
 * volatile hasStop and nativePtr allow it.
 */
package lanrorex.fhl_library.camera_cv.record;

import lanrorex.fhl_library.camera_cv.util.CVLogUtils;
import lanrorex.fhl_library.camera_cv.util.ThreadUtils;

import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.ByteBuffer;

/**
 * 使用ffmpeg进行复用
 **/
public class FFMpegMuxerWrapper implements AudioProducer.AudioProducerListener, ImageReader.OnImageAvailableListener {

    private static final String LOG_TAG = "FFMpegMuxerWrapper";

    private GLSurfaceView glSurfaceView;
    private ImageReader mImageReader;
    /**
     * Zero means no frame has been timed yet; the first frame stores the wall clock here and is
     * sent with duration 0, and it is never updated afterwards, so later frames carry milliseconds
     * since that first frame (frames at 1000, 1033 and 1066 ms give 0, 33 and 66).
     */
    private long videoPreviousTime = 0;
    private AudioProducer mAudioProducer;

    private MediaMuxerWrapper mMediaMuxerWrapper;
    private AudioRecordVolumeListener mAudioRecordVolumeListener;

    public FFMpegMuxerWrapper(GLSurfaceView glSurfaceView, MediaMuxerWrapper mMediaMuxerWrapper) {
        this.glSurfaceView = glSurfaceView;
        this.mMediaMuxerWrapper = mMediaMuxerWrapper;
    }

    /**
     * Kept in a field so an AudioProducer created later by startRecord receives it too; an
     * existing producer gets it at once.
     */
    public void setAudioRecordVolumeListener(AudioRecordVolumeListener audioRecordVolumeListener) {
        this.mAudioRecordVolumeListener = audioRecordVolumeListener;
        if (mAudioProducer != null) {
            mAudioProducer.setAudioRecordVolumeListener(audioRecordVolumeListener);
        }
    }

    /**
     * 接收到一帧画面，交给渲染线程绘制
     */
    public void frameAvailableSoon(final int texId, final int videoWidth, final int videoHeight, float[] mvp_matrix) {
        // Frames are dropped before startRecord has built the render handler and after stopEncoder
        // has run.
        if (mRenderHandler != null && !hasStop) {
            mRenderHandler.draw(texId, videoWidth, videoHeight, mvp_matrix);
        }
    }

    /**
     * Volatile because it is set by the caller's thread and read on the image reader thread and in
     * the audio producer callback.
     */
    private volatile boolean hasStop = false;

    /**
     * 停止编解码
     */
    public void stopEncoder(boolean cancelRecord) {
        // Makes the stop idempotent, so the native stop runs at most once per recording;
        // startRecord clears the flag again.
        if (hasStop) {
            return;
        }
        hasStop = true;
        CVLogUtils.D(LOG_TAG, "stopEncoder frameCount:" + frameCount);
        if (mAudioProducer != null) {
            mAudioProducer.stopRecord();
        }
        // A zero pointer means native setup never succeeded, so there is nothing to stop;
        // cancelRecord is passed through unchanged, and onDestroy always passes true.
        if (nativePtr != 0) {
            muxerStopMuxer(nativePtr, cancelRecord);
        }
    }

    /**
     * After cancelling and resetting, each HandlerThread is quit and nulled, so a later
     * startRecord recreates them instead of posting to dead loopers.
     */
    public void onDestroy() {
        stopEncoder(true);
        reset();
        if (imageReaderHandlerThread != null) {
            imageReaderHandlerThread.quit();
            imageReaderHandlerThread = null;
        }
        if (audioEncoderHandlerThread != null) {
            audioEncoderHandlerThread.quit();
            audioEncoderHandlerThread = null;
        }
        if (videoEncoderHandlerThread != null) {
            videoEncoderHandlerThread.quit();
            videoEncoderHandlerThread = null;
        }
        if (muxerHandlerThread != null) {
            muxerHandlerThread.quit();
            muxerHandlerThread = null;
        }
        if (mRenderHandler != null) {
            mRenderHandler.release();
            mRenderHandler = null;
        }
    }

    /**
     * The HandlerThreads are created lazily by startRecord and kept across recordings until
     * onDestroy; each Handler is bound to the looper of the matching thread.
     */
    private HandlerThread imageReaderHandlerThread;
    private HandlerThread audioEncoderHandlerThread;
    private Handler audioEncoderHandler;
    private HandlerThread videoEncoderHandlerThread;
    private Handler videoEncoderHandler;
    private HandlerThread muxerHandlerThread;
    private Handler muxerHandler;

    private RenderHandler mRenderHandler;
    /**
     * Counts frame callbacks that pass the stop and pointer check, including any whose copy later
     * fails; it is reset per recording and only logged in stopEncoder.
     */
    private long frameCount;

    public void startRecord(final String outputPath, final int videoWidth, final int videoHeight, final boolean isOpenVoice) {
        // Clears the previous session first: closes the reader, releases the native encoder, drops
        // queued runnables and releases the renderer and audio producer.
        reset();
        hasStop = false;
        frameCount = 0;
        // create BackgroundThread
        if (muxerHandlerThread == null) {
            muxerHandlerThread = new HandlerThread("muxerHandlerThread");
            muxerHandlerThread.start();
            muxerHandler = new Handler(muxerHandlerThread.getLooper());
        }
        if (audioEncoderHandlerThread == null) {
            audioEncoderHandlerThread = new HandlerThread("audioEncoderHandlerThread");
            audioEncoderHandlerThread.start();
            audioEncoderHandler = new Handler(audioEncoderHandlerThread.getLooper());
        }
        if (videoEncoderHandlerThread == null) {
            videoEncoderHandlerThread = new HandlerThread("videoEncoderHandlerThread");
            videoEncoderHandlerThread.start();
            videoEncoderHandler = new Handler(videoEncoderHandlerThread.getLooper());
        }
        // A new render handler is created for every recording, sized to the output video.
        mRenderHandler = RenderHandler.createHandler("RenderHandler", videoWidth, videoHeight);

        muxerHandler.post(new Runnable() {
            @Override
            public void run() {
                // The native side takes the voice switch as an int, 1 for on and 0 for off.
                int audioChannel = isOpenVoice ? 1 : 0;
                // the native side stores its encoder pointer in nativePtr
                muxerInitEncoder(outputPath, audioChannel, videoWidth, videoHeight);
                if (nativePtr != 0) {
                    if (audioChannel != 0) {
                        mAudioProducer = new AudioProducer();
                        mAudioProducer.setAudioProducerListener(FFMpegMuxerWrapper.this);
                        mAudioProducer.setAudioRecordVolumeListener(mAudioRecordVolumeListener);
                        mAudioProducer.startRecord();
                    }

                    // The video thread also runs the ImageReader setup posted at the end of
                    // startRecord; a Handler runs its runnables in the order they were posted.
                    videoEncoderHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            muxerLoopVideoEncode(nativePtr);
                        }
                    });
                    // The audio encode loop is posted only when voice is on, like the
                    // AudioProducer above.
                    if (audioChannel != 0) {
                        audioEncoderHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                muxerLoopAudioEncode(nativePtr);
                            }
                        });
                    }
                    // The started callback is posted before the writer loop, and the stopped
                    // callback only after muxerLoopWriterPack returns, so the muxer thread is busy
                    // for the whole recording.
                    ThreadUtils.executeOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (mMediaMuxerWrapper != null) {
                                mMediaMuxerWrapper.onSoftEncodeStarted();
                            }
                        }
                    });
                    muxerLoopWriterPack(nativePtr);
                    ThreadUtils.executeOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (mMediaMuxerWrapper != null) {
                                mMediaMuxerWrapper.onSoftEncodeStopped();
                            }
                        }
                    });
                } else {
                    // A zero pointer after init means setup failed, and the wrapper is told to
                    // stop instead of start.
                    ThreadUtils.executeOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (mMediaMuxerWrapper != null) {
                                mMediaMuxerWrapper.onStop();
                            }
                        }
                    });
                }
            }
        });

        // This thread's looper delivers onImageAvailable callbacks, keeping pixel copying off the
        // GL, encoder and caller threads.
        if (imageReaderHandlerThread == null) {
            imageReaderHandlerThread = new HandlerThread("ImageReaderHandlerThread");
            imageReaderHandlerThread.start();
        }
        videoEncoderHandler.post(new Runnable() {
            @Override
            public void run() {
                videoPreviousTime = 0;
                // RGBA_8888 gives 4 bytes per pixel in a single plane, which onImageAvailable
                // relies on; at most 3 images can be held at once, and each one is closed after
                // copying.
                mImageReader = ImageReader.newInstance(videoWidth, videoHeight, PixelFormat.RGBA_8888, 3);
                mImageReader.setOnImageAvailableListener(FFMpegMuxerWrapper.this, new Handler(imageReaderHandlerThread.getLooper()));
                // queueEvent runs on the GLSurfaceView's GL thread, so eglGetCurrentContext
                // returns its context, which the render handler shares to draw textures into the
                // reader's surface; the null check covers a reset between posting and running.
                glSurfaceView.queueEvent(() -> {
                    if (mImageReader != null) {
                        mRenderHandler.setEglContext(EGL14.eglGetCurrentContext(), mImageReader.getSurface());
                    }
                });
            }
        });
    }

    /**
     * Clearing the handlers removes only queued runnables; a runnable already running, such as a
     * native loop, is not interrupted by this.
     */
    private void reset() {
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        if (nativePtr != 0) {
            muxerRelease(nativePtr);
            nativePtr = 0;
        }
        if (audioEncoderHandler != null) {
            audioEncoderHandler.removeCallbacksAndMessages(null);
        }
        if (videoEncoderHandler != null) {
            videoEncoderHandler.removeCallbacksAndMessages(null);
        }
        if (muxerHandler != null) {
            muxerHandler.removeCallbacksAndMessages(null);
        }
        if (mRenderHandler != null) {
            mRenderHandler.release();
            mRenderHandler = null;
        }
        if (mAudioProducer != null) {
            mAudioProducer.stopRecord();
            mAudioProducer = null;
        }
    }

    /**
     * Written by the native init call on the muxer thread and read on the image, audio and caller
     * threads, hence volatile; zero means no native encoder.
     */
    private volatile long nativePtr;

    static {
        // Runs when the class is first loaded, before any native method below can be called.
        System.loadLibrary("lanrorex-ffmpeg");
    }

    public native long muxerInitEncoder(String outputPath, int isOpenVoice, int videoWidth, int videoHeight);

    public native void muxerLoopVideoEncode(long nativePtr);

    public native void muxerLoopAudioEncode(long nativePtr);

    public native void muxerLoopWriterPack(long nativePtr);

    public native void muxerVideoData(long nativePtr, byte[] videoData, int videoDataLength, int width, int height, long duration);

    public native void muxerAudioData(long nativePtr, byte[] audioData, int audioDataLength, long duration);

    public native void muxerStopMuxer(long nativePtr, boolean cancelRecord);

    public native void muxerRelease(long nativePtr);

    @Override
    public void onAudioProduce(ByteBuffer buffer, int audioLength) {
        // Audio arriving before native setup or after stop is dropped.
        if (audioEncoderHandler == null || hasStop || nativePtr == 0) {
            return;
        }
        // Copies audioLength bytes from the buffer's current position, advancing it; the duration
        // argument is always 0 on this path.
        byte[] audioData = new byte[audioLength];
        buffer.get(audioData);
        muxerAudioData(nativePtr, audioData, audioLength, 0);
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // Returns without acquiring an image when not recording or not yet initialised.
        if (hasStop || nativePtr == 0) {
            return;
        }
        frameCount++;
        try {
            Image image = reader.acquireNextImage();
            ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
            int pixelStride = image.getPlanes()[0].getPixelStride();
            int rowStride = image.getPlanes()[0].getRowStride();
            // The array is large enough for full padded rows even when the buffer's last row is
            // shorter; for width 720, pixelStride 4 and rowStride 2944, rowPadding is 64 and
            // realWidth is 736, so the native side gets 4*736*height bytes with padding counted as
            // extra pixels.
            byte[] bytes = new byte[Math.max(byteBuffer.remaining(), rowStride * image.getHeight())];
            byteBuffer.get(bytes, 0, byteBuffer.remaining());
            int rowPadding = rowStride - pixelStride * image.getWidth();
            int realWidth = image.getWidth() + rowPadding / pixelStride;

            long duration;
            if (videoPreviousTime != 0) {
                duration = System.currentTimeMillis() - videoPreviousTime;
            } else {
                videoPreviousTime = System.currentTimeMillis();
                duration = 0;
            }
            muxerVideoData(nativePtr, bytes, 4 * realWidth * image.getHeight(), realWidth, image.getHeight(), duration);
            image.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

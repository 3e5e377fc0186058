/*
 * Re-encodes one input video file to an output file on its own thread. run reads the audio flag,
 * size, rotation and duration with MediaMetadataRetriever, then builds a muxer and a video
 * encoder. It hands both to the native formatter and blocks until encoding ends. The native side
 * calls back through the SXVideoRenderUpdater methods, which drain the encoder and pass start,
 * progress, finish and cancel to SXRender's notifyUi methods. Setters must run before start,
 * because run reads the fields only once.
 */
package com.quaveren.sxvideoengine;

import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

public class SXCompositor extends SXRender implements Runnable, SXVideoRenderUpdater
{
    static {
        System.loadLibrary("SXVideoSDK");
    }

    /**
     * A width or height of 0 means use the source size after any rotation swap.
     */
    private int width               = 0;
    private int height              = 0;
    private int mFrameRate          = 15;
    private float mStartTime        = 0;
    private float mDuration         = 0;
    /**
     * Bits per pixel handed to the encoder in run; setBitrateFactor overrides it.
     */
    private float mBitsPerPixel     = 0.25f;

    /**
     * Starts true and is overwritten by renderFinish; run combines it with any caught exception to
     * form the final result.
     */
    private boolean mSuccess        = true;
    private boolean mKeepAudio;
    private int mBitRate;

    private String mInputFile;
    private String mOutputFile;
    private SXMediaVideoEncoder mVideoEncoder;
    private SXMediaAudioEncoder mAudioEncoder;
    private SXMediaMuxer mMuxer;
    private Matrix mTransform;
    /**
     * Native formatter handle, 0 until prepareVideoFormatter returns; cancel does nothing while it
     * is 0.
     */
    private long mFormatter;

    public SXCompositor(String inputFile, String outputFile, Matrix transform, boolean keepAudio)
    {
        this.mInputFile = inputFile;
        this.mOutputFile = outputFile;
        this.mKeepAudio = keepAudio;
        // A null transform is replaced by an identity Matrix, so the native formatter always
        // receives one.
        this.mTransform = transform != null ? transform : new Matrix();
    }

    public void setFrameRate(int frameRate)
    {
        this.mFrameRate = frameRate;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public void setStartTime(float startTime)
    {
        this.mStartTime = startTime;
    }

    /**
     * Values below 0.1 s throw, so 0 cannot be set here; the default of 0 makes run use the source
     * length minus the start time.
     */
    public void setDuration(float duration)
    {
        if (duration < 0.1)
            throw new RuntimeException("The duration time must be greater than zero");

        this.mDuration = duration;
    }

    /**
     * Each call spawns a new thread that executes run, so this returns at once.
     */
    public void start()
    {
        Thread thread = new Thread(this, "SXCompositor");
        thread.start();
    }

    public void cancel()
    {
        if (mFormatter != 0) SXVideo.compositorCancel(mFormatter);
    }

    @Override
    public void run()
    {
        Exception exception = null;
        MediaMetadataRetriever mmr = null;
        try
        {
            mMuxer = new SXMediaMuxer(mOutputFile);
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(mInputFile);
            // The native muxer handle is read here and later passed to the native formatter
            // together with the encoder surface.
            long ffMuxer = mMuxer.getFFMxuer();
            if (mKeepAudio) {
                String containAudio = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                // Audio is marked for muxing only when keepAudio was requested and the metadata
                // value contains "yes".
                if (containAudio != null && containAudio.contains("yes")) {
                    mMuxer.setHasAudio(true);
                }
            }
            String widthStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // A missing width or height makes parseInt throw; the catch below records it, and the
            // run is reported as failed.
            int videoWidth = Integer.parseInt(widthStr);
            String heightStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int videHeight = Integer.parseInt(heightStr);

            // Example: a 10000 ms source with start time 2.5 gives 10.0 - 2.5 = 7.5 s to encode.
            if (this.mDuration == 0) {
                String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                this.mDuration = Float.parseFloat(durationStr) / 1000.0f;
                this.mDuration -= this.mStartTime;
            }

            String rotationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            float rotationValue = Float.parseFloat(rotationStr);
            // A source rotated 90 or 270 degrees swaps its dimensions, e.g. 1920x1080 becomes
            // 1080x1920, before any defaults are filled in.
            boolean swapSize = (rotationValue == 90.0f) || (rotationValue == 270.0f);
            if (swapSize) {
                int tempVwidth = videoWidth;
                videoWidth = videHeight;
                videHeight = tempVwidth;
            }

            if (this.width == 0) this.width = videoWidth;
            if (this.height == 0) this.height = videHeight;

            // Odd sizes are rounded down to even, e.g. 721 becomes 720, so the encoder always gets
            // even dimensions.
            if ((this.width & 1) == 1) this.width -= 1;
            if ((this.height & 1) == 1) this.height -= 1;

            // Set to null after release so the finally block does not release it a second time.
            mmr.release();
            mmr = null;
            mVideoEncoder = new SXMediaVideoEncoder(mMuxer, null, this.width, this.height, mFrameRate);
            mVideoEncoder.setBitsPerPixel(mBitsPerPixel);
            mVideoEncoder.setBitrate(mBitRate);
            // The muxer is prepared after the encoder exists and before the native formatter
            // starts rendering into the encoder's surface.
            mMuxer.prepare();

            mFormatter = SXVideo.shared().prepareVideoFormatter(mVideoEncoder.getSurface(),
                    mAudioEncoder, mInputFile, width, height, mTransform, mStartTime, mDuration, this, mFrameRate, ffMuxer);

            SXVideo.shared().nativeStartVideoFormatter(mFormatter);

            // Blocks this worker thread on the muxer, but only if the formatter was created; the
            // callbacks below drain and end the stream.
            if (mFormatter != 0)  mMuxer.awaitEncode();
        }
        catch (Exception e)
        {
            exception = e;
            e.printStackTrace();
        } finally {
            // Encoders are released whether the run succeeded or threw.
            if (mVideoEncoder != null) mVideoEncoder.release();
            if (mAudioEncoder != null) mAudioEncoder.release();
            if (mmr != null) {
                try {
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Reports exactly once: success needs renderFinish(true) or no finish callback, plus no
        // exception; the message is empty on success.
        notifyUiResult(mSuccess && exception == null, exception == null ? "" : exception.getMessage());
    }

    @Override
    public void renderStart()
    {
        notifyUiStart();
    }

    @Override
    public void newFrameWillBeAvailable()
    {
        // Drains pending encoder output before the native side renders the next frame.
        if (mVideoEncoder != null) mVideoEncoder.drain();
    }

    @Override
    public void renderUpdate(float deltaTime)
    {
        notifyUiProgress(deltaTime);
    }

    @Override
    public void renderFinish(boolean successfully)
    {
        // Records the outcome, then signals end of input and drains the remaining output so the
        // muxer can complete.
        this.mSuccess = successfully;
        mVideoEncoder.signalEndOfInputStream();
        mVideoEncoder.drain();
    }

    @Override
    public void renderCancel()
    {
        // The same flush as a finish, followed by a cancel notice; run still sends its own result
        // afterwards.
        mVideoEncoder.signalEndOfInputStream();
        mVideoEncoder.drain();
        notifyUiCancel();
    }

    /**
     * Stores bits per pixel; both this value and setBitrate's are handed to the encoder in run.
     */
    public void setBitrateFactor(float factor)
    {
        mBitsPerPixel = factor;
    }

    public void setBitrate(int bitrate)
    {
        mBitRate = bitrate;
    }
    private static native int nGetVideoSupportType(String path);
    /**
     * A null or empty path returns 0 without calling native code.
     */
    static public int getVideoSupportType(String path)
    {
        if (TextUtils.isEmpty(path)) return 0;
        return nGetVideoSupportType(path);
    }
}

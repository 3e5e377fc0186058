/*
 * Blends several video sources into one VideoTrack. Each source manager is created on a single
 * shared VideoMixer; the mixer's output sink pushes every mixed buffer into BlenderVideoCapture,
 * which backs mVideoTrack, and the track hands frames back to this object as a VideoSink, which
 * forwards them to the frame callback. start must run before frames flow, because it sizes the
 * mixer, enables it and wires both sinks. release runs once, unhooks and releases the track,
 * returns the GL thread to the pool and releases every listed source manager. The manager list is
 * guarded by its own lock.
 */
package com.ss.avframework.livestreamv2.modularization.director;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.capture.video.VideoCapturer;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.engine.VideoProcessor;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.mixer.VideoMixer;
import com.ss.avframework.opengl.GLThread;
import com.ss.avframework.utils.SafeHandlerThreadPoolExecutor;
import com.ss.avframework.utils.TEBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the blender and as the sink on its own output track.
 */
class VideoBlender extends VideoSink implements IVideoBlender {

    private final TEBundle mVideoMixerOpt;
    private final List<IVideoSourceManager> mVideoSourceMangerList;
    private final VideoMixer mVideoMixer;
    private final VideoTrack mVideoTrack;
    /**
     * Has no-op start and stop; it exists only so mixed frames can enter mVideoTrack.
     */
    private final BlenderVideoCapture mVideoCapture;
    private VideoSink mVideoFrameCallback;
    /**
     * Created by start and cleared by release, so it is null if start never ran.
     */
    private VideoSink mMixerOutputSink;
    /**
     * Guarded by the synchronized release, so teardown runs at most once.
     */
    private boolean mReleased;

    private int mWidth;
    private int mHeight;

    VideoBlender(MediaEngineFactory mediaEngineFactory) {
        // mVideoBlenderThread is assigned here already, because field initializers run before the
        // constructor body even though the field is declared at the end.
        mVideoBlenderThread.start();
        //混合器的VideoTrack
        mVideoCapture = new BlenderVideoCapture();
        mVideoTrack = mediaEngineFactory.createVideoTrack(mVideoCapture, "VideoBlender");
        mVideoSourceMangerList = new ArrayList<>();
        mVideoMixerOpt = new TEBundle();
        mVideoMixer = new VideoMixer();
        // Fills the bundle with the mixer's current settings, so setupVideoMixParams overrides
        // only its own keys and sends the rest back unchanged.
        mVideoMixer.getParameter(mVideoMixerOpt);
    }

    /**
     * 画面混音器启动
     */
    @Override
    public void start(int width, int height, int fps) {
        // The size must be stored before setupVideoMixParams reads it.
        mWidth = width;
        mHeight = height;
        setupVideoMixParams();
        mVideoMixer.setEnable(true);
        mMixerOutputSink = new VideoSink() {
            @Override
            protected void onFrame(VideoFrame videoFrame) {
                // Passes the rotated size and turns nanoseconds into microseconds, so 33,000,000
                // ns becomes 33,000 us.
                mVideoCapture.onFrame(videoFrame.getBuffer(),
                        videoFrame.getRotatedWidth(),
                        videoFrame.getRotatedHeight(),
                        videoFrame.getRotation(),
                        videoFrame.getTimestampNs()/1000);
            }

            @Override
            protected void OnDiscardedFrame() {

            }
        };
        mVideoMixer.addVideoSink(mMixerOutputSink);  //合成后的视频数据给到混合器里的主要VideoTrack
        // Adds this blender to its own track, so frames coming out of the track reach onFrame and
        // then the frame callback.
        mVideoTrack.addVideoSink(this);
    }

    /**
     * 处理视频帧数据回调
     *
     * @param videoFrameCallback
     */
    @Override
    public void setVideoFrameCallback(VideoSink videoFrameCallback) {
        mVideoFrameCallback = videoFrameCallback;
    }

    /**
     * Sets the mixer canvas to the start size, for example 720 by 1280.
     */
    private void setupVideoMixParams() {
        mVideoMixerOpt.setBool("draw_with_diff_size", true);
        mVideoMixerOpt.setInt("vmixer_width", mWidth);
        mVideoMixerOpt.setInt("vmixer_height", mHeight);
        mVideoMixerOpt.setBool("vmixer_planar_render", false);
        mVideoMixer.setParameter(mVideoMixerOpt);
    }

    @Override
    public void releaseVideoSourceManager(IVideoSourceManager videoSourceManager) {
        synchronized (mVideoSourceMangerList) {
            // A manager not created here, or already released, is ignored, so this path releases
            // each manager at most once.
            if (mVideoSourceMangerList.contains(videoSourceManager)) {
                mVideoSourceMangerList.remove(videoSourceManager);
                videoSourceManager.release();
            }
        }
    }

    /**
     * 创建一个本件的视频配置器
     *
     * @return IVideoSourceManager
     */
    @Override
    public IVideoSourceManager createVideoSourceManager(IVideoCapture videoCapture) {
        // Every manager shares mVideoMixer, so their tracks are mixed on one canvas.
        IVideoSourceManager videoSourceManager = VideoSourceManager.create(videoCapture, mVideoMixer);
        synchronized (mVideoSourceMangerList) {
            mVideoSourceMangerList.add(videoSourceManager);
        }


        return videoSourceManager;
    }

    @Override
    public VideoTrack getVideoTrack() {
        return mVideoTrack;
    }

    @Override
    public void stop() {
    }

    /**
     * 释放VideoBlender中的资源
     */
    @Override
    synchronized public void release() {
        // A second or later call returns at once.
        if (mReleased) {
            return;
        }
        mReleased = true;

        // The sink is removed before the track is released, so no further frames reach onFrame
        // during teardown.
        mVideoTrack.removeVideoSink(this);
        mVideoTrack.release();

        // Returns the GL thread taken from the pool when the field was set.
        SafeHandlerThreadPoolExecutor.unlockThread(mVideoBlenderThread);

        synchronized (mVideoSourceMangerList) {
            for (IVideoSourceManager vs : mVideoSourceMangerList) {
                // Null entries are skipped.
                if (vs != null) {
                    vs.release();
                }
            }
            mVideoSourceMangerList.clear();
        }

        if (mMixerOutputSink != null) {
            mVideoMixer.removeVideoSink(mMixerOutputSink);
            mMixerOutputSink = null;
        }
        mVideoMixer.release();
    }

    @Override
    public void setOriginVideoSourceManager(IVideoSourceManager videoSourceManager) {
        synchronized (mVideoSourceMangerList) {
            // A manager not listed here is ignored, so a null or foreign manager never changes the
            // origin track.
            if (!mVideoSourceMangerList.contains(videoSourceManager))
                return;
            VideoMixer videoMixer = mVideoMixer;
            if ((videoSourceManager != null) && (videoMixer != null)) {
                // The mixer picks its main track by the manager's track id.
                videoMixer.setOriginTrackIndex(videoSourceManager.getTrackId());
            }
        }
    }

    @Override
    protected void onFrame(VideoFrame videoFrame) {
        // A local copy means that if the callback is cleared between the check and the call, the
        // call still goes to the sink that was read.
        VideoSink videoFrameCallback = mVideoFrameCallback;
        if (videoFrameCallback != null) {

            videoFrameCallback.onFrameOnJava(videoFrame);
        }
    }

    @Override
    protected void OnDiscardedFrame() {
    }

    /**
     * The processor is set on the mixed track, so it acts on the blended frames and not on any
     * single source.
     */
    public void setVideoCaptureEffect(final VideoProcessor videoProcessor) {
        mVideoTrack.setVideoProcessor(videoProcessor);
    }

    private static class BlenderVideoCapture extends VideoCapturer {

        @Override
        public void start(int width, int height, int fps) {

        }

        @Override
        public void stop() {

        }

        @Override
        public int status() {
            return 0;
        }


        @Override
        public int onFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampUs) {
            return super.onFrame(buffer, width, height, rotation, timestampUs);
        }
    }

    /**
     * Locked from the pool under the name VideoBlender and unlocked in release.
     */
    private final GLThread mVideoBlenderThread = SafeHandlerThreadPoolExecutor.lockGLThread("VideoBlender");
}

/*
 * Binds one capture to one VideoMixer track: the constructor creates an invisible mixer track and
 * registers itself as a sink on the capture's video track, and onFrame passes each frame to the
 * mixer only between start() and stop().
 */
package com.ss.avframework.livestreamv2.modularization.director;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.mixer.VideoMixer;

class VideoSourceManager extends VideoSink implements IVideoSourceManager {
    private final IVideoCapture mVideoCapture;
    private final VideoTrack mVideoTrack;
    private final VideoMixer mVideoMixer;
    private final int mTrackId;
    private boolean mStarted;

    public static IVideoSourceManager create(IVideoCapture videoCapture, VideoMixer videoMixer) {
        return new VideoSourceManager(videoCapture, videoMixer);
    }

    private VideoSourceManager(IVideoCapture videoCapture, VideoMixer videoMixer) {
        this.mVideoMixer = videoMixer;
        // The track starts invisible until setMixerDescription changes its description.
        this.mTrackId = videoMixer.createTrack(VideoMixer.VideoMixerDescription.INVISIABLE());
        this.mVideoCapture = videoCapture;
        this.mVideoTrack = videoCapture.getVideoTrack();
        // From here on every frame of the capture reaches onFrame, whether or not start() has been
        // called.
        this.mVideoTrack.addVideoSink(this);
    }

    @Override
    public void start() {
        this.mStarted = true;
    }

    @Override
    public void stop() {
        this.mStarted = false;
    }

    @Override
    public int getTrackId() {
        return mTrackId;
    }

    @Override
    public IVideoCapture getVideoCapture() {
        return this.mVideoCapture;
    }

    @Override
    public void setMixerDescription(VideoMixer.VideoMixerDescription description) {
        this.mVideoMixer.updateDescription(mTrackId, description);
    }

    @Override
    public void release() {
        stop();
        // Detaching from the track before removing the mixer track stops frames arriving for a
        // track id that no longer exists.
        this.mVideoTrack.removeVideoSink(this);
        this.mVideoMixer.removeTrack(mTrackId);
    }

    @Override
    protected void OnDiscardedFrame() {

    }

    @Override
    protected void onFrame(VideoFrame videoFrame) {
        // Frames that arrive while stopped are dropped rather than queued.
        if (mStarted) {
            this.mVideoMixer.mixFrame(mTrackId, videoFrame);

        }
    }
}

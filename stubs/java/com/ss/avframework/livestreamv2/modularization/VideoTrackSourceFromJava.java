// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.modularization;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.capture.video.VideoCapturer;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.livestreamv2.VideoFrameStatics;
import com.ss.avframework.opengl.IGLScreenLutter;

// A track fed from Java: frames given to the crop-and-scale stage reach the track's sinks as they
// are (no crop, scale or effect is applied).
public class VideoTrackSourceFromJava extends VideoTrack {
    public class VideoFrameCropAndScalier {
        private int mWidth;
        private int mHeight;
        private int mFps;

        public int onFrame(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampUs,
                           boolean processEffects) {
            if (mStatics != null) {
                mStatics.add();
            }
            deliverFrame(new VideoFrame(buffer, rotation, timestampUs * 1000L));
            return 0;
        }

        public void adaptedFormat(int width, int height, int fps) {
            mWidth = width;
            mHeight = height;
            mFps = fps;
        }
    }

    private final VideoCapturer mCapturer;
    private final VideoFrameStatics mStatics;
    private final VideoFrameCropAndScalier mCropAndScalier = new VideoFrameCropAndScalier();
    private IGLScreenLutter mScreenLutter;

    public VideoTrackSourceFromJava(VideoCapturer capturer, String name, VideoFrameStatics statics) {
        super(name);
        mCapturer = capturer;
        mStatics = statics;
    }

    public VideoFrameCropAndScalier getCropAndScalier() {
        return mCropAndScalier;
    }

    public void setScreenLutter(IGLScreenLutter lutter) {
        mScreenLutter = lutter;
    }
}

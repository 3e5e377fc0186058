// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.core;

import android.view.SurfaceView;

import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.livestreamv2.control.IVideoCapturerControl;
import com.ss.avframework.livestreamv2.filter.FilterManager;

import org.json.JSONObject;

public class LiveCore {
    public interface ILiveCoreVideoFrameAvailableListener {
    }

    public static class Builder {
        public interface ILogMonitor {
            void onLogMonitor(String event, JSONObject data);
        }

        private ILogMonitor mLogMonitor;
        private int mVideoCaptureDevice = 1;
        private int mVideoCaptureWidth = 720;
        private int mVideoCaptureHeight = 1280;
        private int mVideoCaptureFps = 30;
        private int mVideoEncoder = 1;
        private boolean mEnableVideoEncodeAccelera = true;
        private String mSdkParams;

        public Builder() {
        }

        public Builder setLogMonitor(ILogMonitor logMonitor) {
            mLogMonitor = logMonitor;
            return this;
        }

        public int getVideoCaptureDevice() {
            return mVideoCaptureDevice;
        }

        public Builder setVideoCaptureDevice(int device) {
            mVideoCaptureDevice = device;
            return this;
        }

        public int getVideoCaptureWidth() {
            return mVideoCaptureWidth;
        }

        public Builder setVideoCaptureWidth(int width) {
            mVideoCaptureWidth = width;
            return this;
        }

        public int getVideoCaptureHeight() {
            return mVideoCaptureHeight;
        }

        public Builder setVideoCaptureHeight(int height) {
            mVideoCaptureHeight = height;
            return this;
        }

        public int getVideoCaptureFps() {
            return mVideoCaptureFps;
        }

        public Builder setVideoCaptureFps(int fps) {
            mVideoCaptureFps = fps;
            return this;
        }

        public int getVideoEncoder() {
            return mVideoEncoder;
        }

        public Builder setVideoEncoder(int encoder) {
            mVideoEncoder = encoder;
            return this;
        }

        public boolean isEnableVideoEncodeAccelera() {
            return mEnableVideoEncodeAccelera;
        }

        public Builder setEnableVideoEncodeAccelera(boolean enable) {
            mEnableVideoEncodeAccelera = enable;
            return this;
        }

        // QUIC push is not offered by the stand-in.
        public boolean getEnableQuic() {
            return false;
        }

        public Builder setupSdkParams(String params) {
            mSdkParams = params;
            return this;
        }

        public LiveCore create() {
            return new LiveCore(this);
        }
    }

    // No camera is behind this control.
    private static class NoCameraControl implements IVideoCapturerControl {
        @Override
        public int toggleFlashLight(boolean on) {
            return -1;
        }

        @Override
        public Range getExposureCompensationRange() {
            return null;
        }

        @Override
        public int setExposureCompensation(float value) {
            return -1;
        }

        @Override
        public int setFocusAreas(int width, int height, int x, int y) {
            return -1;
        }

        @Override
        public void cancelAudioFocus() {
        }
    }

    private final Builder mBuilder;
    private final AudioDeviceModule mADM = new AudioDeviceModule(null, null, null);
    private final FilterManager mFilterManager = new FilterManager();
    private final IVideoCapturerControl mCapturerControl = new NoCameraControl();
    private SurfaceView mDisplay;
    private boolean mVideoCapturing;
    private boolean mPaused;
    private boolean mReleased;
    private boolean mEnableVideoMixer;
    private boolean mEnableAudioMixer;
    private boolean mHorizontalMirror;
    private boolean mVerticalMirror;
    private boolean mPreviewHorizontalMirror;
    private boolean mPreviewVerticalMirror;
    private boolean mPreviewFitMode;

    LiveCore(Builder builder) {
        mBuilder = builder;
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    public AudioDeviceModule getADM() {
        return mADM;
    }

    public FilterManager getVideoFilterMgr() {
        return mFilterManager;
    }

    public IVideoCapturerControl getVideoCapturerControl() {
        return mCapturerControl;
    }

    public void enableMixer(boolean video, boolean audio) {
        mEnableVideoMixer = video;
        mEnableAudioMixer = audio;
    }

    public void startVideoCapture() {
        mVideoCapturing = true;
    }

    public void stopVideoCapture() {
        mVideoCapturing = false;
    }

    public void switchVideoCapture(int device) {
        mBuilder.setVideoCaptureDevice(device);
    }

    public void setDisplay(SurfaceView display) {
        mDisplay = display;
    }

    public void enableMirror(boolean mirror, boolean horizontal) {
        if (horizontal) {
            mHorizontalMirror = mirror;
        } else {
            mVerticalMirror = mirror;
        }
    }

    public boolean isMirror(boolean horizontal) {
        return horizontal ? mHorizontalMirror : mVerticalMirror;
    }

    public void setPreviewMirror(boolean mirror, boolean horizontal) {
        if (horizontal) {
            mPreviewHorizontalMirror = mirror;
        } else {
            mPreviewVerticalMirror = mirror;
        }
    }

    public boolean getPreviewMirror(boolean horizontal) {
        return horizontal ? mPreviewHorizontalMirror : mPreviewVerticalMirror;
    }

    public void setPreviewFitMode(boolean fitMode) {
        mPreviewFitMode = fitMode;
    }

    public boolean getPreviewFitMode() {
        return mPreviewFitMode;
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    public void release() {
        mReleased = true;
        mVideoCapturing = false;
        mDisplay = null;
        mADM.release();
    }
}

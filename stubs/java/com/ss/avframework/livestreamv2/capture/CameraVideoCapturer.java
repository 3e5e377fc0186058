// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.capture;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.ss.avframework.capture.video.VideoCapturer;
import com.ss.avframework.livestreamv2.control.IVideoCapturerControl;

import org.json.JSONObject;

// Opens no camera: start/stop report their state to the observer, no frame is ever produced,
// and camera controls answer -1 (no device).
public class CameraVideoCapturer extends VideoCapturer {
    private final Handler mHandler;
    private final VideoCapturerObserver mObserver;
    private final Context mContext;
    private final int mOesTextureId;
    private final Bundle mParams;
    private boolean mFront;
    private boolean mStarted;
    private int mWidth;
    private int mHeight;
    private int mFps;

    public CameraVideoCapturer(Handler handler, boolean front, VideoCapturerObserver observer, Context context,
                               int oesTextureId, Bundle params) {
        mHandler = handler;
        mFront = front;
        mObserver = observer;
        mContext = context;
        mOesTextureId = oesTextureId;
        mParams = params;
    }

    @Override
    public void start(int width, int height, int fps) {
        mWidth = width;
        mHeight = height;
        mFps = fps;
        if (!mStarted) {
            mStarted = true;
            if (mObserver != null) {
                mObserver.onVideoCapturerStarted();
            }
        }
    }

    @Override
    public void stop() {
        if (mStarted) {
            mStarted = false;
            if (mObserver != null) {
                mObserver.onVideoCapturerStoped();
            }
        }
    }

    @Override
    public int status() {
        return mStarted ? 1 : 0;
    }

    public boolean isBackCam() {
        return !mFront;
    }

    public void switchCamera() {
        mFront = !mFront;
    }

    public int toggleFlashLight(boolean on) {
        return -1;
    }

    public IVideoCapturerControl.Range getExposureCompensationRange() {
        return null;
    }

    public int setExposureCompensation(float value) {
        return -1;
    }

    public int setFocusAreas(int l, int t, int r, int b) {
        return -1;
    }

    public void cancelAutoFocus() {
    }

    public float getInCaptureRealFps() {
        return 0f;
    }

    public int queryZoomAbility(boolean smooth, boolean v2) {
        return -1;
    }

    public int startZoom(boolean smooth, float ratio) {
        return -1;
    }

    public JSONObject getRealCameraStatus() {
        return null;
    }

    protected void reportFirstFrame(CameraVideoCapturer capturer, long costMs, boolean isFront) {
    }
}

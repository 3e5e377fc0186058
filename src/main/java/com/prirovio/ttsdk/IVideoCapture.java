package com.prirovio.ttsdk;

import android.view.SurfaceView;

import com.prirovio.common.Parameter;

/** The push stream's camera: start, stop, switch, preview and its ISP controls. */
public interface IVideoCapture {
    ISPControl getISPControl();

    void setListener(Listener listener);

    void startVideoCapture();

    void switchVideoCapture(int device);

    int currentVideoCapture();

    void stopVideoCapture();

    void setDisplay(SurfaceView display);

    Parameter getReport();

    void setMirror(boolean mirror);

    boolean isMirror();

    void setPreviewMirror(boolean mirror);

    boolean isPreviewMirror();

    void setPreviewFitMode(boolean fitMode);

    boolean isPreviewFitMode();

    void disableCamera(boolean disable);

    interface ISPControl {
        int toggleFlashLight(boolean on);

        float getExposureCompensationMaxRange();

        int setExposureCompensation(float ratio);

        int setFocusAreas(int width, int height, int x, int y);

        void cancelFocus();
    }

    interface Listener {
        void onVideoCaptureInfo(int what, long elapsed, String info);

        void onVideoCaptureStart();

        void onVideoCaptureStop();

        void onVideoCaptureError(int err, Exception e);
    }
}

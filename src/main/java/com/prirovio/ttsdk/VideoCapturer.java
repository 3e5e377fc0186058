/*
 * Wraps a LiveCore to expose camera capture through IVideoCapture, its ISPControl camera-hardware
 * controls and its Listener callbacks. Capture settings travel through a Parameter held by
 * ParameterHelper. fillParameter copies the builder's fps, width, height and device into that
 * Parameter, and setupParameter writes them back just before startVideoCapture starts LiveCore.
 * Device switches, mirroring, preview fit, display, flash, exposure and focus calls are forwarded
 * to LiveCore or to its video capturer control. Callbacks that arrive in the Listener role are
 * relayed to whatever listener setListener last stored.
 */
package com.prirovio.ttsdk;

import android.view.SurfaceView;

import com.prirovio.common.Parameter;
import com.ss.avframework.livestreamv2.control.IVideoCapturerControl;
import com.ss.avframework.livestreamv2.core.LiveCore;

class VideoCapturer extends ParameterHelper implements IVideoCapture, IVideoCapture.ISPControl, IVideoCapture.Listener {
    private LiveCore mLiveCore;
    /**
     * Downstream listener; it may be null, in which case capture callbacks are dropped.
     */
    private IVideoCapture.Listener mListener;
    /**
     * Last device type known to be active: seeded from the builder's capture device in the
     * constructor and changed only by a switchVideoCapture that passes the range check.
     */
    private int mDevice;

    // Maps a LiveCore capture device to the IVideoCapture device type; unknown values map to 0.
    private int ConvertToIVideoCaptureType(int mediaType) {
        switch (mediaType) {
            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;

        }
        return 0;
    }

    public VideoCapturer(LiveCore liveCore) {
        super(liveCore.getBuilder());
        this.mLiveCore = liveCore;
        // An unrecognised builder device becomes 0 here, so currentVideoCapture reports 0 until a
        // switch succeeds.
        this.mDevice = ConvertToIVideoCaptureType(liveCore.getBuilder().getVideoCaptureDevice());
    }

    @Override
    public ISPControl getISPControl() {
        // The capturer implements ISPControl itself, so the returned control drives the same
        // LiveCore.
        return this;
    }

    @Override
    public void setListener(IVideoCapture.Listener listener) {
        this.mListener = listener;
    }

    @Override
    public void startVideoCapture() {
        // Applies the current parameter values to the builder first, so fps, size or device values
        // stored in mParameter take effect on this start.
        setupParameter(mParameter);
        mLiveCore.startVideoCapture();
    }

    @Override
    public void switchVideoCapture(int device) {
        int newCamera;
        // Only types 1 to 3 are accepted; any other value returns early and leaves both the camera
        // and mDevice unchanged.
        switch (device) {
            case 1:
                newCamera = 1;
                break;

            case 2:
                newCamera = 2;
                break;

            case 3: {
                newCamera = 3;
                break;
            }

            default: {
                return;
            }

        }
        mLiveCore.switchVideoCapture(newCamera);
        // Stored after the LiveCore call so that currentVideoCapture reports the requested device.
        mDevice = device;
    }

    @Override
    public int currentVideoCapture() {
        return mDevice;
    }

    @Override
    public void stopVideoCapture() {
        mLiveCore.stopVideoCapture();
    }

    @Override
    public void setDisplay(SurfaceView display) {
        // A null display is not passed on, so whatever display was set before stays in place.
        if (display != null) {
            mLiveCore.setDisplay(display);
        }
    }

    @Override
    public Parameter getReport() {
        return null;
    }


    @Override
    public void setMirror(boolean mirror) {
        mLiveCore.enableMirror(mirror,true);
    }

    @Override
    public boolean isMirror() {
        return mLiveCore.isMirror(true);
    }

    @Override
    public void setPreviewMirror(boolean mirror) {
        mLiveCore.setPreviewMirror(mirror, true);
    }

    @Override
    public boolean isPreviewMirror() {
        return mLiveCore.getPreviewMirror(true);
    }

    @Override
    public void setPreviewFitMode(boolean fitMode) {
        mLiveCore.setPreviewFitMode(fitMode);
    }

    @Override
    public boolean isPreviewFitMode() {
        return mLiveCore.getPreviewFitMode();
    }

    @Override
    public void disableCamera(boolean disable) {
    }

    /**
     * Keys under which capture settings are stored in the shared Parameter; fillParameter and
     * setupParameter must use the same keys for values to round-trip.
     */
    private static class CaptureParameter {
        private static final String keyWidTag = "tt_video_cap_width";
        private static final String keyHeightTag = "tt_video_cap_height";
        private static final String keyFpsTag = "tt_video_cap_fps";
        private static final String keyDeviceTag = "tt_video_cap_device";
    }

    @Override
    protected void fillParameter(LiveCore.Builder builder) {
        mParameter.setInt(CaptureParameter.keyFpsTag, builder.getVideoCaptureFps());
        mParameter.setInt(CaptureParameter.keyWidTag, builder.getVideoCaptureWidth());
        mParameter.setInt(CaptureParameter.keyHeightTag, builder.getVideoCaptureHeight());
        // The device is stored in IVideoCapture numbering: with the mapping above, types 1 to 3
        // pass through unchanged and any other value is stored as 0.
        int device = ConvertToIVideoCaptureType(builder.getVideoCaptureDevice());
        mParameter.setInt(CaptureParameter.keyDeviceTag, device);
    }

    @Override
    protected void setupParameter(Parameter parameter) {
        // Each getInt falls back to the builder's current value, so a key missing from the
        // parameter leaves that builder setting as it was.
        mBuilder.setVideoCaptureFps(parameter.getInt(CaptureParameter.keyFpsTag, mBuilder.getVideoCaptureFps()));
        mBuilder.setVideoCaptureWidth(parameter.getInt(CaptureParameter.keyWidTag, mBuilder.getVideoCaptureWidth()));
        mBuilder.setVideoCaptureHeight(parameter.getInt(CaptureParameter.keyHeightTag, mBuilder.getVideoCaptureHeight()));
        mBuilder.setVideoCaptureDevice(parameter.getInt(CaptureParameter.keyDeviceTag, mBuilder.getVideoCaptureDevice()));
    }

    @Override
    public int toggleFlashLight(boolean on) {
        return mLiveCore.getVideoCapturerControl().toggleFlashLight(on);
    }

    @Override
    public float getExposureCompensationMaxRange() {
        IVideoCapturerControl.Range range = mLiveCore.getVideoCapturerControl().getExposureCompensationRange();
        // Reports 1.0 whenever the device offers a range, because setExposureCompensation takes a
        // normalised ratio rather than device units; 0 means compensation is unavailable.
        if (range != null) {
            return 1.0f;
        }
        return 0.0f;
    }

    @Override
    public int setExposureCompensation(float ratio) {

        IVideoCapturerControl.Range range = mLiveCore.getVideoCapturerControl().getExposureCompensationRange();
        // A missing range, or a ratio at or below 0 or above 1, returns -1 without touching the
        // camera.
        if (range != null && ratio > 0 && ratio <= 1.0f) {
            // Map the ratio in (0, 1] onto the device's compensation range.
            float v = (range.max - range.min) * ratio + range.min;
            // For example, a range of -4 to 4 with ratio 0.5 gives 8 * 0.5 - 4 = 0, the middle of
            // the range, and ratio 1 gives the maximum of 4.
            return mLiveCore.getVideoCapturerControl().setExposureCompensation(v);
        }
        return -1;
    }

    @Override
    public int setFocusAreas(int width, int height, int x, int y) {
        return mLiveCore.getVideoCapturerControl().setFocusAreas(width, height, x, y);
    }

    @Override
    public void cancelFocus() {
        mLiveCore.getVideoCapturerControl().cancelAudioFocus();
    }

    @Override
    public void onVideoCaptureInfo(int ALARM, long elapsed, String what) {
        // Reads the field once into a local so that a concurrent setListener(null) between the
        // null check and the call cannot cause a NullPointerException; each callback below follows
        // the same pattern.
        IVideoCapture.Listener listener = mListener;
        if (listener != null) {
            listener.onVideoCaptureInfo(ALARM, elapsed, what);
        }
    }

    @Override
    public void onVideoCaptureStart() {
        IVideoCapture.Listener listener = mListener;
        if (listener != null) {
            listener.onVideoCaptureStart();
        }
    }

    @Override
    public void onVideoCaptureStop() {
        IVideoCapture.Listener listener = mListener;
        if (listener != null) {
            listener.onVideoCaptureStop();
        }
    }

    @Override
    public void onVideoCaptureError(int err, Exception e) {
        IVideoCapture.Listener listener = mListener;
        if (listener != null) {
            listener.onVideoCaptureError(err, e);
        }
    }
}

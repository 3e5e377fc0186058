// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

// Keeps the latest measured values; sends no report anywhere.
class EffectCaptureReporter {
    private final Handler mHandler;
    private final EffectCapturerBuilder mBuilder;
    private final IEffectCaptureObserver mObserver;
    private boolean mStarted;
    private int mFirstRenderElapseMs = -1;
    private int mFirstFrameElapseMs = -1;
    private int mFirstFrameDevice = -1;
    private int mSwitchElapseMs = -1;
    private long mCameraFirstFrameMs = -1;
    private int mFrameIntervalTimeouts;
    private int mLastFrameIntervalMs;

    EffectCaptureReporter(Handler handler, EffectCapturerBuilder builder, IEffectCaptureObserver observer) {
        mHandler = handler;
        mBuilder = builder;
        mObserver = observer;
    }

    // The capturer's current state as JSON.
    static JSONObject getReport(IEffectCapturer capturer, VideoCaptureLite capture, EffectCapturerBuilder builder)
            throws JSONException {
        JSONObject report = new JSONObject();
        report.put("width", capturer.getWidth());
        report.put("height", capturer.getHeight());
        report.put("real_fps", capturer.getRealFps());
        report.put("capture_width", capturer.getCaptureWidth());
        report.put("capture_height", capturer.getCaptureHeight());
        report.put("capture_fps", capturer.getCaptureFps());
        report.put("device", capturer.getCurrentVideoCaptureDevice());
        if (capture != null) {
            report.put("status", capture.getStatus());
        }
        if (builder != null) {
            report.put("config_fps", builder.getCaptureFps());
        }
        return report;
    }

    void start() {
        mStarted = true;
    }

    void stop() {
        mStarted = false;
    }

    synchronized void reportVideoFrameFirstRenderElapseMs(int elapseMs) {
        mFirstRenderElapseMs = elapseMs;
    }

    synchronized void reportVideoFrameFirstElapseMs(int elapseMs, int deviceId) {
        mFirstFrameElapseMs = elapseMs;
        mFirstFrameDevice = deviceId;
    }

    synchronized void reportFrameIntervalTimeout(int intervalMs, int lastDeviceId, int deviceId) {
        mFrameIntervalTimeouts++;
        mLastFrameIntervalMs = intervalMs;
    }

    synchronized void reportSwitchCaptureElapse(int elapseMs, int oldDevice, int newDevice) {
        mSwitchElapseMs = elapseMs;
    }

    synchronized void reportCameraFirstVideoFrame(long costMs, int deviceId) {
        mCameraFirstFrameMs = costMs;
    }
}

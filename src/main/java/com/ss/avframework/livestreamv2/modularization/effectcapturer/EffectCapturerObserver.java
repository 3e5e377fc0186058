/*
 * Sits between the capturer and an optional outside observer. It forwards each info or error event
 * to whatever setObserver installed, and logs the event whether or not an observer is present.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.os.Handler;

import com.ss.avframework.utils.AVLog;

class EffectCapturerObserver implements IEffectCaptureObserver {
    private IEffectCaptureObserver mObserver;
    private final String TAG = "EffectCapturerObserver";

    /**
     * Keeps neither argument; the forwarding target comes only from setObserver.
     */
    public EffectCapturerObserver(EffectCapturerBuilder builder, Handler mainHandler) {
    }

    @Override
    public void onEffectCaptureInfo(IEffectCapturer source, CodeType code, int arg, int extra, String jsonExtra) {
        // Reads the field once, so the null check and the call use the same reference even if
        // release() clears it in between.
        IEffectCaptureObserver observer = mObserver;
        if(observer != null) {
            observer.onEffectCaptureInfo(source, code, arg, extra, jsonExtra);
        }
        // Logs after forwarding; code must be non-null because its toString is used here.
        AVLog.iod(TAG, "{" + code.toString() + ", " + arg + "," + extra + "}");

    }

    @Override
    public void onEffectCaptureError(IEffectCapturer source, CodeType code, int arg, int extra, Exception e) {
        IEffectCaptureObserver observer = mObserver;
        if(observer != null) {
            observer.onEffectCaptureError(source, code, arg, extra, e);
        }
        // 6: error log level
        AVLog.logKibana(6, TAG, "{" + code.toString() + ", " + arg + "," + extra + ","+e.getMessage()+"}", e);
    }

    void setObserver(IEffectCaptureObserver observer) {
        this.mObserver = observer;
    }

    void release() {
        // Clears the target; later events are still logged but no longer forwarded.
        this.mObserver = null;
    }
}

/*
 * Tracks the capture lifecycle as one int state and checks each requested move against allowed
 * transitions. The public to* methods change the state, and the start and stop steps also report a
 * matching event through the observer passed in. A move that is not allowed throws an
 * AndroidRuntimeException. Once released, any further move is logged and ignored. Release is
 * allowed only from idle, error or stopped, so a started capture must be stopped first.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.util.AndroidRuntimeException;

import com.ss.avframework.utils.AVLog;

class Status {

    private final int STAT_IDLE = 0;
    private final int STAT_STARTING = 1;
    private final int STAT_STARTED = 2;
    private final int STAT_STOPPING = 3;
    private final int STAT_STOPPED = 4;
    private final int STAT_ERROR = 5;
    private final int STAT_RELEASE = 6;

    private int mStatus = STAT_IDLE;

    public boolean isStarting() {
        return mStatus == STAT_STARTING;
    }

    public boolean isError() {
        return mStatus == STAT_ERROR;
    }

    public boolean isStarted() {
        return mStatus == STAT_STARTED;
    }

    public boolean isIdle() {
        return mStatus == STAT_IDLE;
    }

    public boolean isStopping() {
        return mStatus == STAT_STOPPING;
    }

    public boolean isStopped() {
        return mStatus == STAT_STOPPED;
    }

    public int status() {
        return mStatus;
    }

    public void toIdle() {
        toStatus(STAT_IDLE);
    }

    public void toStarting() {
        toStatus(STAT_STARTING);
        // The event is sent only after toStatus succeeds; a rejected move throws first, so no
        // event is sent. After release, toStatus returns quietly and the event is still sent.
        mObserver.onEffectCaptureInfo(null, IEffectCaptureObserver.CodeType.kEventVideoCaptureStarting, 0, 0, null);
    }

    public void toStarted() {
        toStatus(STAT_STARTED);
        mObserver.onEffectCaptureInfo(null, IEffectCaptureObserver.CodeType.kEventVideoCaptureStarted, 0, 0, null);
    }

    public void toStopping() {
        toStatus(STAT_STOPPING);
        mObserver.onEffectCaptureInfo(null, IEffectCaptureObserver.CodeType.kEventVideoCaptureStopping, 0, 0, null);
    }

    public void toStopped() {
        toStatus(STAT_STOPPED);
        mObserver.onEffectCaptureInfo(null, IEffectCaptureObserver.CodeType.kEventVideoCaptureStopped, 0, 0, null);
    }
    public void toError(int err, Exception e) {
        // Unlike the other moves, the error is reported before the state changes, so the observer
        // sees it even when the state is already released.
        mObserver.onEffectCaptureError(null, IEffectCaptureObserver.CodeType.kEventVideoCaptureError, err, 0, e);
        toStatus(STAT_ERROR);
    }

    /**
     * Used without a null check by every start, stop and error move, so it must not be null.
     */
    private EffectCapturerObserver mObserver;
    public Status(EffectCapturerObserver observer) {
        mObserver = observer;
    }

    public boolean isRelease() {
        return mStatus == STAT_RELEASE;
    }

    public void toRelease() {
        toStatus(STAT_RELEASE);
    }

    private void toStatus(int status) {
        // The exception is built in advance for every call, but it is thrown only on a disallowed
        // move; for STARTED to RELEASE its message reads "Change status 2->6BUG".
        AndroidRuntimeException e = new AndroidRuntimeException("Change status " + status() + "->" + status + "BUG");
        // Release is final: later moves only log and never throw.
        if (isRelease()) {
            // 6: error log level
            AVLog.logKibana(6, Status.class.getName(), "status exception" + e.getMessage(), e);
            return;
        }
        switch (status) {
            case STAT_IDLE:
                //允许从除 STARTING 外的任何状态切换到 IDLE
                if (isStarting()) {
                    throw e;
                }
                else {
                    mStatus = status;
                }
                break;
            case STAT_STARTING:
                //只允许从 IDLE 切换到 STARTING
                if (!isIdle()) {
                    throw e;
                }
                else {
                    mStatus = status;
                }
                break;
            case STAT_STARTED:
                //只允许从 STARTING 切换到 STARTED
                if (!isStarting()) {
                    throw e;
                }
                else {
                    mStatus = status;
                }
                break;
            // Stopping, stopped and error are accepted from any state that is not released.
            case STAT_STOPPING:
                mStatus = status;
                break;
            case STAT_STOPPED:
                mStatus = status;
                break;
            case STAT_ERROR:
                mStatus = status;
                break;
            case STAT_RELEASE:
                // Moving from started, starting or stopping to release throws.
                if(isIdle() || isError() || isStopped()) {
                    mStatus = status;
                    mStatus = status;
                } else {
                    throw e;
                }
                break;
            default:
                throw new AndroidRuntimeException("Status " + status + " bug");
        }

    }


}

/*
 * Runs a task once through run, and again after a fixed delay each time retry is called, until a
 * retry budget is used up. When retryTimes has reached maxRetryTimes, retry reports onFailure
 * instead of running. cancel only sets a flag; each later run then reports onCancelled in place of
 * the task.
 */
package com.bytedance.live.sdk.player.logic.link;

import android.os.Handler;
import android.os.Looper;

public class Retryable {

    private int maxRetryTimes;
    private int retryTimes;
    private int intervalMillis;
    private Runnable runnable;
    private boolean isCancelled;
    /**
     * One main-looper handler shared by all instances, so delayed runs execute on the main thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private Listener listener;

    //无限重试
    public static final int INFINITY = Integer.MAX_VALUE;
    //重试间隔ms
    public static final int INTERVAL_MS = 3000;

    public Retryable(int maxRetryTimes, int intervalMillis, Runnable runnable, Listener listener) {
        this.maxRetryTimes = maxRetryTimes;
        this.retryTimes = 0;
        this.intervalMillis = intervalMillis;
        this.runnable = runnable;
        this.isCancelled = false;
        this.listener = listener;
    }

    public void setMaxRetryTimes(int maxRetryTimes) {
        this.maxRetryTimes = maxRetryTimes;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no task is set. A cancelled instance reports onCancelled on each call
     * instead of running, including delayed retries posted before cancel.
     */
    public void run() {
        if (runnable == null) {
            return;
        }
        if (isCancelled) {
            if (listener != null) {
                listener.onCancelled();
            }
            return;
        }
        runnable.run();
    }

    /**
     * Example with maxRetryTimes 3: the first three calls each run the task again after
     * intervalMillis, and the fourth finds retryTimes at 3 and reports onFailure. A zero or
     * negative interval runs at once on the caller's thread. retryTimes is never reset.
     */
    public void retry() {
        if (retryTimes < maxRetryTimes) {
            retryTimes++;
            if (intervalMillis > 0) {
                sHandler.postDelayed(() -> {
                    run();
                }, intervalMillis);
            } else {
                run();
            }
        } else {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    public void cancel() {
        isCancelled = true;
    }

    public interface Listener {
        void onCancelled();

        void onFailure();
    }
}

/*
 * Chains export tasks that can be paused, resumed and stopped as a whole, with each node tracking
 * whether it has not run, is running or is done. executeOrSkip is the entry point: it starts an
 * unrun node, passes over a finished one, or moves on from a running one once isExecuted reports
 * true. The chain moves forward only through doNext or skip, which call the next node's
 * executeOrSkip through ThreadUtils.runOnUiThread; execute itself does not advance it.
 */
package com.pelnedex.business.utils;

import android.util.Log;

import com.sdk.common.utils.ThreadUtils;

public abstract class NewExportTask {
    public static final int UNEXCUTED_STATUS = 1;
    public static final int EXECUTING_STATUS = 2;
    public static final int EXECUTED_STATUS = 3;
    private static final String TAG = "NewExportTask";
    NewExportTask nextChain;
    public volatile boolean isPause = false;
    protected volatile int status = UNEXCUTED_STATUS;
    private String id;

    public int getStatus() {
        return status;
    }

    protected NewExportTask(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setNextTask(NewExportTask next) {
        nextChain = next;
    }

    public void executeOrSkip() {
        Log.i(TAG, "executeOrSkip: ====");
        Log.i(TAG, "executeOrSkip: id:"+id);
        Log.i(TAG, "executeOrSkip: status:"+status);
        // A paused unrun node returns with its status untouched, so a later executeOrSkip from the
        // head starts it then.
        if (status == UNEXCUTED_STATUS) {
            if (isPause) {
                return;
            }
            setStatus(EXECUTING_STATUS);
            execute();
        } else if (status == EXECUTED_STATUS) {
            skip();
        } else if (status == EXECUTING_STATUS) {
            // A running node whose isExecuted is still false does nothing here; its own completion
            // has to call doNext.
            if (isExecuted()) {
                doNext();
            }
        }
    }

    public abstract void execute();

    public abstract boolean isExecuted();

    public void skip() {
        Log.i(TAG, "skip: isPause id:"+id+" "+isPause);
        Log.i(TAG, "skip: nextChain:"+nextChain);
        if (isPause) {
            return;
        }
        if (status ==EXECUTED_STATUS &&nextChain != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nextChain.executeOrSkip();
                }
            });
        }
    }

    public void doNext() {
        Log.i(TAG, "doNext: id:"+id);
        Log.i(TAG, "doNext: status:"+status);
        // Status becomes EXECUTED before the pause check, so a task that finishes while paused is
        // skipped rather than rerun on the next pass.
        setStatus(EXECUTED_STATUS);
        if (isPause) {
            return;
        }
        if (nextChain != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nextChain.executeOrSkip();
                }
            });
        }
    }

    public void pause() {
        isPause = true;
        if (nextChain != null) {
            nextChain.pause();
        }
    }

    public void resume() {
        isPause = false;
        if (nextChain != null) {
            nextChain.resume();
        }
    }

    public void stop() {
        // Each node from this one to the tail gets cancel(), in chain order.
        cancel();
        if (nextChain != null) {
            nextChain.stop();
        }
    }
    public String getId() {
        return id;
    }

    protected abstract void cancel();
}

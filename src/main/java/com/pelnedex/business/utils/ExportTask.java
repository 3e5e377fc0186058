/*
 * Runs export steps as a singly linked chain: a subclass's execute does its work and calls doNext
 * to hand control to the next task, while cancel and release travel down the chain one hop at a
 * time, each hop passed through ThreadUtils.runOnUiThread.
 */
package com.pelnedex.business.utils;

import com.sdk.common.utils.ThreadUtils;

public abstract class ExportTask {
    ExportTask nextChain;
    boolean mCanceled = false;

    public void setNextTask(ExportTask next) {
        nextChain = next;
    }

    public void doNext() {
        if (nextChain != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // mCanceled is read inside the posted runnable, not at the moment doNext is
                    // called.
                    if (!mCanceled) {
                        nextChain.execute();
                    }
                }
            });
        }
    }

    public abstract void execute();

    public void cancel() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCanceled = true;
                if (nextChain != null) {
                    nextChain.cancel();
                }
            }
        });
    }

    public void release() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nextChain != null) {
                    nextChain.release();
                }
            }
        });
    }
}

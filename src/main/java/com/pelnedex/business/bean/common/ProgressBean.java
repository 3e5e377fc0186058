package com.pelnedex.business.bean.common;

/**
 * One row of a multi-task progress list: the task's name, its progress text, its row index and
 * whether it failed and can be retried.
 */
public class ProgressBean {
    private String name;
    private String progress = "";
    private int index;
    private boolean retry;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}

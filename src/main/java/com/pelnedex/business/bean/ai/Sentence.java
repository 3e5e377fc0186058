package com.pelnedex.business.bean.ai;

/**
 * One recognised sentence of the speech-to-caption result: its text and its begin and end time.
 */
public class Sentence {
    private String text;
    private long begin_time;
    private long end_time;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}

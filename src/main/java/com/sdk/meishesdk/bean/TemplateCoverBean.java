package com.sdk.meishesdk.bean;


public class TemplateCoverBean implements java.io.Serializable {
    private int trackIndex;
    private long inPoint;
    private long trimIn;
    private long trimOut;
    private String filePath;
    /**
     * The clip's own mark (a template clip's key when it is a String).
     */
    private Object tag;

    /**
     * A clip of a template's cover timeline: the file placed at inPoint on track trackIndex.
     */
    public TemplateCoverBean() {
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public long getInPoint() {
        return inPoint;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}

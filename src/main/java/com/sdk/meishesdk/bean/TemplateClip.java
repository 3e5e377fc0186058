/*
 * Mutable bean for one template clip: source path, footage id, track index and in point.
 */
package com.sdk.meishesdk.bean;

public class TemplateClip {
    /**
     * Unset primitive fields read as 0, so an unset in point or track index reads as 0. Unset
     * strings read as null.
     */
    private long inPoint;
    private String clipPath;
    private int trackIndex;
    private String footageId;

    public String getClipPath() {
        return clipPath;
    }

    public void setClipPath(String clipPath) {
        this.clipPath = clipPath;
    }

    public String getFootageId() {
        return footageId;
    }

    public void setFootageId(String footageId) {
        this.footageId = footageId;
    }



    public long getInPoint() {
        return inPoint;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }
}

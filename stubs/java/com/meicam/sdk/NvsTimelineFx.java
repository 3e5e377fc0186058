// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

/** What captions, stickers and timeline effects share: a span on the timeline and a z value. */
public abstract class NvsTimelineFx extends NvsFx {
    private long inPoint;
    private long outPoint;
    private float zValue;
    private boolean clipAffinityEnabled = true;

    NvsTimelineFx(long inPoint, long outPoint) {
        this.inPoint = inPoint;
        this.outPoint = outPoint;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    /** Moves the start; refused (the old value is returned) unless it stays before the end. */
    public long changeInPoint(long newInPoint) {
        if (newInPoint >= 0 && newInPoint < outPoint) {
            inPoint = newInPoint;
        }
        return inPoint;
    }

    /** Moves the end; refused (the old value is returned) unless it stays after the start. */
    public long changeOutPoint(long newOutPoint) {
        if (newOutPoint > inPoint) {
            outPoint = newOutPoint;
        }
        return outPoint;
    }

    public float getZValue() {
        return zValue;
    }

    public void setZValue(float zValue) {
        this.zValue = zValue;
    }

    public void setClipAffinityEnabled(boolean enabled) {
        clipAffinityEnabled = enabled;
    }
}

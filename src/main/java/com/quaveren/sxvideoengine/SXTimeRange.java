package com.quaveren.sxvideoengine;

/**
 * A time range of a render, in seconds.
 */
public class SXTimeRange {
    private final double mStart;
    private final double mEnd;

    public SXTimeRange(double start, double end) {
        mStart = start;
        mEnd = end;
    }

    public double getStart() {
        return mStart;
    }

    public double getEnd() {
        return mEnd;
    }
}

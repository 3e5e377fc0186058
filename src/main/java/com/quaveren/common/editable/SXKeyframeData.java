package com.quaveren.common.editable;

/**
 * One keyframe of a stream: its time, value and interpolation.
 */
public class SXKeyframeData<T> {
    private long mTime;
    private T mValue;
    private SXInterpolatorType mInterpolatorType = SXInterpolatorType.LINEAR;

    public long getTime() {
        return mTime;
    }

    public T getValue() {
        return mValue;
    }

    public SXInterpolatorType getInterpolatorType() {
        return mInterpolatorType;
    }
}

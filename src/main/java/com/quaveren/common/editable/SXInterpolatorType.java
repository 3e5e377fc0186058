package com.quaveren.common.editable;

/**
 * Keyframe interpolation; the ordinal goes to native code, so the order is fixed.
 */
public enum SXInterpolatorType {
    LINEAR,
    HOLD,
    BEZIER
}

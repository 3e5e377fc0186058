package com.quaveren.sxedit.util;

/**
 * A point in the editor's coordinates.
 */
public class PointF {
    public float x;
    public float y;

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

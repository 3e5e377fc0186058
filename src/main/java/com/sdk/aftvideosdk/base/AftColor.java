package com.sdk.aftvideosdk.base;

import java.io.Serializable;

/**
 * An RGBA colour with components from 0 to 1; opaque white by default.
 */
public class AftColor implements Serializable {
    public float r = 1f;
    public float g = 1f;
    public float b = 1f;
    public float a = 1f;

    public AftColor() {
    }

    public AftColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /**
     * From an {r, g, b, a} array; a shorter or null array keeps the defaults for what it lacks.
     */
    public AftColor(float[] rgba) {
        if (rgba == null) {
            return;
        }
        if (rgba.length > 0) r = rgba[0];
        if (rgba.length > 1) g = rgba[1];
        if (rgba.length > 2) b = rgba[2];
        if (rgba.length > 3) a = rgba[3];
    }

    public float[] toArray() {
        return new float[]{r, g, b, a};
    }
}

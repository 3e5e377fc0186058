package com.sdk.aftvideosdk.base;

import java.io.Serializable;

/**
 * A point of the draft model.
 */
public class AftPosition2D implements Serializable {
    public float x;
    public float y;

    public AftPosition2D() {
    }

    public AftPosition2D(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

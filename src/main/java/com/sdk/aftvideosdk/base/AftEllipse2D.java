package com.sdk.aftvideosdk.base;

import java.io.Serializable;

/**
 * An ellipse of a mask or crop region: centre, half axes a and b, rotation theta.
 */
public class AftEllipse2D implements Serializable {
    public AftPosition2D center = new AftPosition2D(0, 0);
    public float a;
    public float b;
    public float theta;

    public AftEllipse2D() {
    }

    public AftEllipse2D(AftPosition2D center, float a, float b, float theta) {
        this.center = center;
        this.a = a;
        this.b = b;
        this.theta = theta;
    }
}

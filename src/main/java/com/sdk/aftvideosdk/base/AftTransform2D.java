package com.sdk.aftvideosdk.base;

import java.io.Serializable;

/**
 * Translation, scale and rotation about an anchor of a mask or crop region.
 */
public class AftTransform2D implements Serializable {
    public AftPosition2D anchor = new AftPosition2D(0, 0);
    public AftPosition2D scale = new AftPosition2D(1, 1);
    public float rotation;
    public AftPosition2D translation = new AftPosition2D(0, 0);

    public AftTransform2D() {
    }

    public AftTransform2D(AftPosition2D anchor, AftPosition2D scale, float rotation, AftPosition2D translation) {
        this.anchor = anchor;
        this.scale = scale;
        this.rotation = rotation;
        this.translation = translation;
    }
}

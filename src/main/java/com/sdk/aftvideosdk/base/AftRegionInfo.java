package com.sdk.aftvideosdk.base;

import com.sdk.aftvideosdk.proxy.ITargetData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One region of a mask or crop: its shape type with the points, ellipse and transform that draw it.
 */
public class AftRegionInfo implements ITargetData, Serializable {
    public int type;
    public List<AftPosition2D> position2Ds = new ArrayList<>();
    public AftEllipse2D ellipse2D = new AftEllipse2D();
    public AftTransform2D transform2d = new AftTransform2D();

    public AftRegionInfo() {
    }

    public AftRegionInfo(int type) {
        this.type = type;
    }
}

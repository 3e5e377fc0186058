package com.sdk.meishesdk.bean;

import com.sdk.meishesdk.bean.local.LMeicamPosition2D;

import java.io.Serializable;

/**
 * A point of a mask or crop region.
 */
public class MeicamPosition2D implements Serializable, Cloneable {
    public float x;
    public float y;

    public MeicamPosition2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public LMeicamPosition2D parseToLocalData() {
        return new LMeicamPosition2D(x, y);
    }

    @Override
    public MeicamPosition2D clone() {
        return new MeicamPosition2D(x, y);
    }
}

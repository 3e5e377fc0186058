/*
 * Holds a mutable 2D point with public x and y fields. One constructor copies the coordinates of
 * an AftPosition2D, and clone delegates to DeepCopyUtil.
 */
package com.sdk.meishesdk.bean.local;

import com.sdk.aftvideosdk.base.AftPosition2D;
import com.sdk.common.utils.DeepCopyUtil;

import java.io.Serializable;

public class LMeicamPosition2D implements Serializable, Cloneable {
    public float x;
    public float y;

    public LMeicamPosition2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public LMeicamPosition2D clone() {
        return (LMeicamPosition2D) DeepCopyUtil.deepClone(this);
    }

    public LMeicamPosition2D(AftPosition2D nvsPosition2D) {
        this.x = nvsPosition2D.x;
        this.y = nvsPosition2D.y;
    }

}

/*
 * Stores one float strength in its own field, overriding the base class's effect-strength getter
 * and setter.
 */
package com.pelnedex.business.bean.function;

import com.sdk.meishesdk.bean.BaseInfo;

/**
 * Describe : 画布模糊特效
 */
public class CanvasBlurInfo extends BaseInfo  {
    private float effectStrength;

    @Override
    public float getEffectStrength() {
        return effectStrength;
    }

    @Override
    public void setEffectStrength(float effectStrength) {
        this.effectStrength = effectStrength;
    }
}

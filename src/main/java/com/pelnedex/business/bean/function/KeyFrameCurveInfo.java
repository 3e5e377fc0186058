package com.pelnedex.business.bean.function;

import android.graphics.PointF;

/**
 * A key-frame easing curve: its cover and name (for the preset list, read from
 * curve_key_frame/curve_adjust.json), whether the user drew it, and its two Bezier control points.
 */
public class KeyFrameCurveInfo {
    private String name;
    private String cover;
    private boolean isCustom;
    private PointF frontControlPointF;
    private PointF backControlPointF;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public PointF getFrontControlPointF() {
        return frontControlPointF;
    }

    public void setFrontControlPointF(PointF frontControlPointF) {
        this.frontControlPointF = frontControlPointF;
    }

    public PointF getBackControlPointF() {
        return backControlPointF;
    }

    public void setBackControlPointF(PointF backControlPointF) {
        this.backControlPointF = backControlPointF;
    }
}

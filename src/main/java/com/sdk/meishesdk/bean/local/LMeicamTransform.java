package com.sdk.meishesdk.bean.local;

import java.io.Serializable;

/**
 *  变换类参数的封装，用来设置片段的基础变换<br>
 */
public class LMeicamTransform implements Serializable, Cloneable {

    /**
     * Translation and rotation default to 0 and scale to 1, so a new instance is the identity
     * transform.
     */
    private float transformX;//	片段的X方向平移值
    private float transformY;//	片段的Y方向平移值
    private float scaleX = 1.0f; //	片段的X方向缩放比例
    private float scaleY= 1.0f; //	片段的Y方向缩放比例
    private float rotationZ; //	片段的Z轴旋转角度
    /**
     * Values are set only through the setters, where a NaN keeps the previous value. For example,
     * setScaleX(NaN) after setScaleX(2) leaves the scale at 2.
     */
    public LMeicamTransform() {

    }

    /**
     *  获取片段的X方向平移值
     */
    public float getTransformX() {
        return transformX;
    }

    /**
     *  设置片段的X方向平移值<br>
     *当 transformX 是 NaN 时，我们会忽略掉
     */
    public void setTransformX(float transformX) {
        if (Float.isNaN(transformX)) {
            return;
        }
        this.transformX = transformX;
    }

    /**
     *  获取片段的Y方向平移值
     * 返回值 float
     */
    public float getTransformY() {
        return transformY;
    }

    /**
     *  设置片段的Y方向平移值<br>
     * 当 transformY 是 NaN 时，我们会忽略掉
     */
    public void setTransformY(float transformY) {
        if (Float.isNaN(transformY)) {
            return;
        }
        this.transformY = transformY;
    }

    /**
     *  获取片段的X方向缩放比例
     * 返回值 float
     */
    public float getScaleX() {
        return scaleX;
    }

    /**
     *  设置片段的X方向缩放比例<br>
     * 当 scaleX 是 NaN 时，我们会忽略掉
     */
    public void setScaleX(float scaleX) {
        if (Float.isNaN(scaleX)) {
            return;
        }
        this.scaleX = scaleX;
    }

    /**
     *  获取片段的Y方向缩放比例
     * 返回值 float
     */
    public float getScaleY() {
        return scaleY;
    }
    /**
     * 设置片段的Y方向缩放比例<br>
     * 当 scaleY 是 NaN 时，我们会忽略掉
     */

    public void setScaleY(float scaleY) {
        if (Float.isNaN(scaleY)) {
            return;
        }
        this.scaleY = scaleY;
    }

    /**
     * 获取片段的Z轴旋转角度
     * 返回值 float
     */
    public float getRotationZ() {
        // Only the Z-axis rotation is stored.
        return rotationZ;
    }

    /**
     * 设置片段的Z轴旋转角度<br>
     * 当 rotationZ 是 NaN 时，我们会忽略掉
     */
    public void setRotationZ(float rotationZ) {
        if (Float.isNaN(rotationZ)) {
            return;
        }
        this.rotationZ = rotationZ;
    }
}

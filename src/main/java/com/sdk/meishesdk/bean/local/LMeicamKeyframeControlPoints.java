/*
 * Holds the curve of one key frame: an integer curve-type id and two PointF control points,
 * forward and backward. All three start unset (0 and null) and are filled through the setters, as
 * LMeicamKeyFrame does from an AftKeyFrame.
 */
package com.sdk.meishesdk.bean.local;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * 贝赛尔曲线控制点信息类
 */
public class LMeicamKeyframeControlPoints implements Serializable {
    private int id;  //用来表示曲线类型的id
    private PointF forwardControlPoint;  //前控制点
    private PointF backwardControlPoint; //后控制点

    public LMeicamKeyframeControlPoints() {
    }

    /**
     * 获取曲线ID
     */
    public int getId() {
        return id;
    }

    /**
     * 设置曲线ID
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 获取前控制点
     */
    public PointF getForwardControlPoint() {
        return forwardControlPoint;
    }

    /**
     * 设置前控制点
     */
    public void setForwardControlPoint(PointF forwardControlPoint) {
        // Stores the PointF reference passed in, so later changes to that point show up here.
        this.forwardControlPoint = forwardControlPoint;
    }

    /**
     * 获取后控制点
     */
    public PointF getBackwardControlPoint() {
        return backwardControlPoint;
    }

    /**
     * 设置后控制点
     */
    public void setBackwardControlPoint(PointF backwardControlPoint) {
        this.backwardControlPoint = backwardControlPoint;
    }

}

/*
 * Models one key frame: its time point, its offset, a list of effect parameters and the Bezier
 * control points that shape its curve. The next and font references can link key frames into a
 * chain in both directions. The no-argument constructor leaves everything unset. The other
 * constructor converts an AftKeyFrame, building control points from its curve type and left and
 * right points and, when a transform is present, five float parameters.
 */
package com.sdk.meishesdk.bean.local;

import com.sdk.aftvideosdk.AftKeyFrame;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 关键帧的数据类
 */
public class LMeicamKeyFrame implements Cloneable, Serializable {
    private long atTime;//当前关键帧时间点
    private long offsetTime;//关键帧时间点和离入点时间差值
    private List<LMeicamFxParam> paramList;   //参数列表
    private LMeicamKeyframeControlPoints controlPoints;
    /**
     * The neighbour links are plain references set only by setNext and setFont; nothing here keeps
     * the two directions consistent.
     */
    private LMeicamKeyFrame next;
    private LMeicamKeyFrame font;

    /**
     * 获取当前关键帧时间点
     */
    public long getAtTime() {
        return atTime;
    }
    /**
     * 设置当前关键帧时间点
     */
    public void setAtTime(long atTime) {
        this.atTime = atTime;
    }


    /**
     * 获取关键帧时间点和离入点时间差值
     */
    public long getOffsetTime() {
        return offsetTime;
    }

    /**
     * 关键帧时间点和离入点时间差值
     */
    public void setOffsetTime(long offsetTime) {
        this.offsetTime = offsetTime;
    }

    /**
     * 得到参数列表
     */
    public List<LMeicamFxParam> getParamList() {
        return paramList;
    }

    /**
     * 设置参数列表
     */
    public void setParamList(List<LMeicamFxParam> paramList) {
        this.paramList = paramList;
    }

    /*
     * 获取关键帧贝赛尔曲线控制点
     */
    public LMeicamKeyframeControlPoints getControlPoints() {
        return controlPoints;
    }

    /*
     * 设置关键帧贝赛尔曲线控制点
     */
    public void setControlPoints(LMeicamKeyframeControlPoints controlPoints) {
        this.controlPoints = controlPoints;
    }


    /**
     * 下一帧
     */
    public LMeicamKeyFrame getNext() {
        return next;
    }

    public void setNext(LMeicamKeyFrame next) {
        this.next = next;
    }

    /**
     * 上一帧
     */
    public LMeicamKeyFrame getFont() {
        return font;
    }

    public void setFont(LMeicamKeyFrame font) {
        this.font = font;
    }

    public LMeicamKeyFrame() {
    }

    public LMeicamKeyFrame(AftKeyFrame aftKeyFrame) {
        setAtTime(aftKeyFrame.getAtTime());
        setOffsetTime(aftKeyFrame.getOffsetTime());
        // A new control-point object is made for every key frame; the left point becomes the
        // forward control point and the right point the backward one.
        controlPoints = new LMeicamKeyframeControlPoints();
        controlPoints.setId(aftKeyFrame.getCurveType());
        controlPoints.setForwardControlPoint(aftKeyFrame.getLeftPoint());
        controlPoints.setBackwardControlPoint(aftKeyFrame.getRightPoint());

        // Without a transform, paramList stays null rather than empty, so readers must check for
        // null.
        if (aftKeyFrame.getTransform() != null) {
            // Parameters are added in a fixed order: Scale X, Scale Y, Trans X, Trans Y, Rotation,
            // each typed "float". A transform with scale X of 2 therefore yields paramList.get(0)
            // holding 2 under "Scale X".
            paramList = new ArrayList<>();
            LMeicamFxParam<Float> scaleX = new LMeicamFxParam<>("float", "Scale X", aftKeyFrame.getTransform().getScaleX());
            paramList.add(scaleX);
            LMeicamFxParam<Float> scaleY = new LMeicamFxParam<>("float", "Scale Y", aftKeyFrame.getTransform().getScaleY());
            paramList.add(scaleY);
            LMeicamFxParam<Float> transX = new LMeicamFxParam<Float>("float", "Trans X", aftKeyFrame.getTransform().getTransformX());
            paramList.add(transX);
            LMeicamFxParam<Float> transY = new LMeicamFxParam<Float>("float", "Trans Y", aftKeyFrame.getTransform().getTransformY());
            paramList.add(transY);
            LMeicamFxParam<Float> rotation = new LMeicamFxParam<Float>("float", "Rotation", aftKeyFrame.getTransform().getRotation());
            paramList.add(rotation);
        }

    }
}

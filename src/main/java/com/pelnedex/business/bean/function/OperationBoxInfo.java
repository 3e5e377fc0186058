/*
 * Describes an on-screen operation box: its corner points, groups of points inside it, a type, a
 * cover, one icon per quadrant and the quadrant currently pressed. Most setters return this so
 * that values can be chained; setInsideCover does not. getCenterPointF derives the box centre from
 * the corners, and getCornerPointF reads a single corner.
 */
package com.pelnedex.business.bean.function;

import android.graphics.PointF;

import java.util.List;

public class OperationBoxInfo {
    private List<PointF> cornerPointList;     // 角点列表
    private String type;                       // 按钮类型 pic 图片类型；video 视频类型
    private List<List<PointF>> insidePointList;     // 图片或视频内部点位列表
    private int firstQuadrantIcon;              // 第一象限图标 7
    private int secondQuadrantIcon;             // 第二象限图标 3
    private int thirdQuadrantIcon;              // 第三象限图标 1
    private int fourthQuadrantIcon;             // 第四象限图标 5
    private String insideCover;

    /**
     * Stays 0 until set; the class does not check the value, so what each quadrant number means is
     * up to the caller.
     */
    private int scaleQuadrant = 0;             // 按下的按钮所在的象限

    public int getFirstQuadrantIcon() {
        return firstQuadrantIcon;
    }

    public OperationBoxInfo setFirstQuadrantIcon(int firstQuadrantIcon) {
        this.firstQuadrantIcon = firstQuadrantIcon;
        return this;
    }

    public int getSecondQuadrantIcon() {
        return secondQuadrantIcon;
    }

    public OperationBoxInfo setSecondQuadrantIcon(int secondQuadrantIcon) {
        this.secondQuadrantIcon = secondQuadrantIcon;
        return this;
    }

    public int getThirdQuadrantIcon() {
        return thirdQuadrantIcon;
    }

    public OperationBoxInfo setThirdQuadrantIcon(int thirdQuadrantIcon) {
        this.thirdQuadrantIcon = thirdQuadrantIcon;
        return this;
    }

    public int getFourthQuadrantIcon() {
        return fourthQuadrantIcon;
    }

    public OperationBoxInfo setFourthQuadrantIcon(int fourthQuadrantIcon) {
        this.fourthQuadrantIcon = fourthQuadrantIcon;
        return this;
    }

    public List<PointF> getCornerPointList() {
        return cornerPointList;
    }

    public OperationBoxInfo setCornerPointList(List<PointF> cornerPointList) {
        this.cornerPointList = cornerPointList;
        return this;
    }

    public List<List<PointF>> getInsidePointList() {
        return insidePointList;
    }

    public OperationBoxInfo setInsidePointList(List<List<PointF>> insidePointList) {
        this.insidePointList = insidePointList;
        return this;
    }

    public String getInsideCover() {
        return insideCover;
    }

    public void setInsideCover(String insideCover) {
        this.insideCover = insideCover;
    }

    public String getType() {
        return type;
    }

    public OperationBoxInfo setType(String type) {
        this.type = type;
        return this ;
    }

    public int getScaleQuadrant() {
        return scaleQuadrant;
    }

    public OperationBoxInfo setScaleQuadrant(int scaleQuadrant) {
        this.scaleQuadrant = scaleQuadrant;
        return this;
    }

    /**
     * Throws if cornerPointList is null or index is outside its range. The returned PointF is the
     * stored object, so changing it moves that corner.
     */
    public PointF getCornerPointF(int index){
        return cornerPointList.get(index);
    }
    /**
     * Averages corners 0 and 2 as opposite corners: (0,0) and (100,50) give (50,25). A null list
     * or one with fewer than four points gives (0,0).
     */
    public PointF getCenterPointF(){
        PointF pointF = new PointF();
        if(cornerPointList != null && cornerPointList.size() >= 4){
            pointF.x = (cornerPointList.get(0).x +cornerPointList.get(2).x)/2;
            pointF.y = (cornerPointList.get(0).y + cornerPointList.get(2).y)/2;
        }
        return pointF;
    }
}

/*
 * Keeps an id and the corner points of a transformed video, and derives the video's centre from
 * those corners.
 */
package com.pelnedex.business.bean.function;

import android.graphics.PointF;

import java.util.List;

public class VideoTransformInfo {
    public String id;
    private List<PointF> cornerPointList;     // 角点列表
    public List<PointF> getCornerPointList() {
        return cornerPointList;
    }

    public VideoTransformInfo setCornerPointList(List<PointF> cornerPointList) {
        this.cornerPointList = cornerPointList;
        return this ;
    }

    /**
     * Midpoint of corners 0 and 2: (10,20) and (30,60) give (20,40). A null list or one with fewer
     * than four corners yields (0,0).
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

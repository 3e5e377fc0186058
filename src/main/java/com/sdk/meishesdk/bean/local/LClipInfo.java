/*
 * Holds a clip's place on a track (index, type tag, in and out points) plus an optional keyframe
 * list, and can be built from AftKeyFrame data. Ordering, equality and hashing all use only the in
 * point. Sorting therefore orders clips by start time. Two clips with the same in point are equal
 * and hash alike even if their other fields differ.
 */
package com.sdk.meishesdk.bean.local;

import com.google.gson.annotations.SerializedName;
import com.sdk.aftvideosdk.AftKeyFrame;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于描述片段在时间线上的位置信息
 */
public class LClipInfo extends LNvsObject implements Cloneable, Comparable<LClipInfo>, Serializable {

    //片段在轨道上的索引
    private int index;
    //timeline类型
    protected String type = "base";
    //片段在时间线上的入点
    private long inPoint;
    //片段在时间线上的出点
    private long outPoint;
    //keyFrame 关键帧列表
    @SerializedName("keyFrameList")
    private List<LMeicamKeyFrame> keyFrameList;

    public LClipInfo() {

    }

    public LClipInfo(String type) {
        this.type = type;
    }

    /**
     * 将AftKeyFrame列表转换为LMeicamKeyFrame列表, 并设置每个关键帧的前后关键帧
     * @param keyFrameList
     */
    public LClipInfo(List<AftKeyFrame> keyFrameList) {
        // A null list leaves keyFrameList null rather than empty.
        if (keyFrameList == null)
            return;

        this.keyFrameList = new ArrayList<>();
        int planSize = keyFrameList.size();
        // Each frame is wrapped and linked to new copies of its neighbours, not to the entries
        // stored in the list. For example, with three frames the first gets setFont null and a
        // copy of the second as next, and the last gets a copy of the second via setFont and next
        // null.
        for (int i = 0; i < planSize; i++) {
           AftKeyFrame leftKeyFrame = null;  //前向关键帧
            if (i > 0) {
                leftKeyFrame = keyFrameList.get(i - 1);
            }

            //获取关键帧
            AftKeyFrame keyframe = keyFrameList.get(i);

            //后向关键帧
            AftKeyFrame rightKeyFrame = null;
            if (i < planSize - 1) {
                rightKeyFrame = keyFrameList.get(i + 1);
            }

            //keyFrame对象
            LMeicamKeyFrame meicamKeyFrame = new LMeicamKeyFrame(keyframe);
            meicamKeyFrame.setFont(leftKeyFrame != null ? new LMeicamKeyFrame(leftKeyFrame) : null);  //左界
            meicamKeyFrame.setNext(rightKeyFrame != null ? new LMeicamKeyFrame(rightKeyFrame) : null);  //右界

            this.keyFrameList.add(meicamKeyFrame);
        }
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getInPoint() {
        return inPoint;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public List<LMeicamKeyFrame> getKeyFrameList() {
        return keyFrameList;
    }

    public void setKeyFrameList(List<LMeicamKeyFrame> keyFrameList) {
        this.keyFrameList = keyFrameList;
    }

    @Override
    public int compareTo(LClipInfo clipInfo) {
        // Orders by in point ascending and returns 0 for equal in points, consistent with equals;
        // comparing instead of subtracting avoids overflow when the long difference is cast to
        // int.
        if (this.inPoint < clipInfo.getInPoint()) return -1;
        if (this.inPoint > clipInfo.getInPoint()) return 1;
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LClipInfo tmp = (LClipInfo)obj;
        // Only the in point decides equality; index, type, out point and keyframes are ignored.
        return !(tmp.getInPoint() != getInPoint());
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit in point into 32 bits by XOR of its halves, e.g. 2^32 + 5 gives 1 ^ 5 =
        // 4; equal in points give equal hashes, as equals requires.
        return (int) (inPoint ^ (inPoint >>> 32));
    }
}

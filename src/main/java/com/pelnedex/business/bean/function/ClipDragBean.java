/*
 * Extends a thumbnail-sequence description with the current drag position and a task id, and can
 * be built by copying the timing and decoding fields of an existing description.
 */
package com.pelnedex.business.bean.function;

/**
 * Describe : Clip拖拽Bean
 */
public class ClipDragBean extends ThumbnailSequenceDescBean {
    public long mIconTaskId = 0; // 封面拼接获取时间Id
    public int dragIndex = -1; // 拖拽的目前Index


    public ClipDragBean(){

    }
    /**
     * data must be non-null; only the fields listed below are copied, so any other field of the
     * parent keeps its default.
     */
    public ClipDragBean(ThumbnailSequenceDescBean  data, int index) {
        this.inPoint = data.inPoint;
        this.outPoint = data.outPoint;
        this.trimIn = data.trimIn;
        this.trimOut = data.trimOut;
        this.mediaFilePath = data.mediaFilePath;
        this.stillImageHint = data.stillImageHint;
        this.onlyDecodeKeyFrame = data.onlyDecodeKeyFrame;
        this.thumbnailAspectRatio = data.thumbnailAspectRatio;
        this.dragIndex = index;

    }
}

/*
 * Groups the inputs for a mask: preview width and height, a mask model, a transform, and the track
 * and clip indexes. Both indexes start at -1 until their setters are called, and no setter checks
 * its value.
 */
package com.sdk.meishesdk.bean;

public class MaskParam {

    //预览宽
    private int videoWidth;
    //预览高
    private int videoHeight;
    //遮罩
    private NvMaskModel maskModel;
    //变换
    private Transform transform;
    //轨道索引
    private int trackIndex = -1;
    //片段索引
    private int clipIndex = -1;

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public NvMaskModel getMaskModel() {
        return maskModel;
    }

    public void setMaskModel(NvMaskModel maskModel) {
        this.maskModel = maskModel;
    }

    public void setClipIndex(int clipIndex) {
        this.clipIndex = clipIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public Transform getTransform() {
        return transform;
    }

    public void setTransform(Transform transform) {
        this.transform = transform;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public int getClipIndex() {
        return clipIndex;
    }
}

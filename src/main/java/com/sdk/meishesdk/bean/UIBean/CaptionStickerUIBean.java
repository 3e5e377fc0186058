/*
 * Builds a timeline bean from a ClipInfo for stickers, compound captions and plain captions. The
 * constructor copies the in and out points, sets the trim window to 0 through the clip length, and
 * takes the track index and keyframe times. Then, by concrete type, it sets the label text and
 * z-order, plus the cover icon for stickers or the caption type for captions. Duration is the out
 * point minus the in point, and many getters return fixed values: subtype -1, no fades, no name
 * and no waveform. Flip, audio, left volume and bounding vertices are plain fields that callers
 * fill in after construction.
 */
package com.sdk.meishesdk.bean.UIBean;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;

import com.sdk.business.R;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.MeicamCaptionClip;
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.MeicamStickerClip;

import java.util.ArrayList;
import java.util.List;

public class CaptionStickerUIBean extends BaseClipUIBean {
    /**
     * Tag for the sticker description log written in the constructor.
     */
    private static final String TAG = "CaptionStickerUIBean";

    private boolean isHorizontalFlip = false;// 是否被镜像

    private boolean isHasAudio = false;// 动画贴纸是否携带音频

    private float leftVolume = 0f;     // 动画贴纸左声道
    private float ZValue = 0f;                // 贴纸层级 贴纸、普通字幕等

    /**
     * Starts as an empty list; the setter stores the given list by reference, so later changes by
     * the caller show through here.
     */
    private List<PointF> boundingRectangleVertices = new ArrayList<>();// 边框顶点坐标

    /**
     * clipInfo is dereferenced at once, so it must not be null. The trim window always runs from 0
     * to the clip length: in 2,000,000 and out 5,000,000 give trimIn 0 and trimOut 3,000,000.
     * Keyframe points are copied into a new list from the keyframe map's keys.
     */
    public CaptionStickerUIBean(ClipInfo clipInfo, int trackIndex) {
        super(clipInfo.getType(), trackIndex);
        super.setObject(clipInfo);
        super.setInPoint(clipInfo.getInPoint());
        super.setOutPoint(clipInfo.getOutPoint());
        super.setTrimIn(0);
        super.setTrimOut(clipInfo.getOutPoint() - clipInfo.getInPoint());
        super.setTrackIndex(clipInfo.getTrackIndex());
        super.setKeyFramePoints(new ArrayList<Long>(clipInfo.getKeyFrameMap().keySet()));
        // Only the first matching branch runs; a ClipInfo of any other kind keeps no text, z-value
        // or icon.
        if (clipInfo instanceof MeicamStickerClip) {
            MeicamStickerClip meicamStickerClip = (MeicamStickerClip) clipInfo;
            String coverImagePath = "";
            // Custom stickers use their animated image as the icon; other stickers use their cover
            // image.
            if(meicamStickerClip.getIsCustomSticker()){
                coverImagePath = meicamStickerClip.getCustomAnimatedStickerImagePath();
            }else {
                coverImagePath = meicamStickerClip.getCoverImagePath();
            }
            Log.i(TAG, "CaptionStickerUIBean: sticker description:" + meicamStickerClip.getDisplayName());
            super.setIconFilePath(coverImagePath);
            if(!TextUtils.isEmpty(meicamStickerClip.getDisplayName())){
                setText(meicamStickerClip.getDisplayName());
            }else {
                // The fallback label joins the fixed prefix, the track index and the clip index
                // with no separator, so track 1 and index 2 give the prefix followed by "12".
                setText("贴纸" + meicamStickerClip.getTrackIndex() + meicamStickerClip.getIndex());
            }
            setZValue(meicamStickerClip.getZValue());
        }
        else if(clipInfo instanceof MeicamCompoundCaptionClip){
            MeicamCompoundCaptionClip meicamCompoundCaptionClip = (MeicamCompoundCaptionClip) clipInfo;
            setZValue(meicamCompoundCaptionClip.getZValue());
            if(!TextUtils.isEmpty(meicamCompoundCaptionClip.getStyleName())){
                setText(meicamCompoundCaptionClip.getStyleName());
            }else {
                // Same fallback scheme as stickers, used when the compound caption has no style
                // name.
                setText("复合字幕" + meicamCompoundCaptionClip.getTrackIndex() + meicamCompoundCaptionClip.getIndex());
            }
        }
        else if(clipInfo instanceof MeicamCaptionClip) {
            MeicamCaptionClip captionClip = (MeicamCaptionClip) clipInfo;
            setZValue(captionClip.getZValue());
            // Caption text is taken as is, with no fallback label when it is empty.
            setText(captionClip.getText());
            setCaptionType(captionClip.getOperationType());
        }



    }

    @Override
    public int getSubType() {
        return -1;
    }

    /**
     * Returns the track index, the same value getTrackIndex gives, not the clip's position within
     * the track.
     */
    @Override
    public int getClipIndexInTrack() {
        return super.getTrackIndex();
    }

    @Override
    public long getInPoint() {
        return super.getInPoint();
    }

    @Override
    public void setInPoint(long time) {
        super.setInPoint(time);
    }

    @Override
    public void setOutPoint(long time) {
        super.setOutPoint(time);
    }

    public double getSpeed() {
        return super.getSpeed();
    }

    @Override
    public String getIconFilePath() {
        return super.getIconFilePath();
    }

    @Override
    public String getFilePath() {
        return super.getFilePath();
    }

    /**
     * Captions and stickers carry no waveform, so a new empty array is returned on each call.
     */
    @Override
    public float[] getRecordArray() {
        return new float[0];
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
    }

    @Override
    public long getDuration() {
        return super.getOutPoint() - super.getInPoint();
    }

    @Override
    public long getFadeIn() {
        return 0;
    }

    @Override
    public long getFadeOut() {
        return 0;
    }

    /**
     * The name is always null and setDisplayName discards its input; the visible label is held
     * through setText instead.
     */
    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public void setDisplayName(String name) {

    }

    @Override
    public void setOriginalDuration(long duration) {

    }

    @Override
    public long getOriginalDuration() {
        return 0;
    }

    @Override
    public boolean canExceedLength() {
        return true;
    }

    @Override
    public boolean canDrag() {
        return true;
    }

    @Override
    public int getBackGroundColor() {
        return R.color.track_background_color_sticker;
    }

    public boolean isHorizontalFlip() {
        return isHorizontalFlip;
    }

    public void setHorizontalFlip(boolean horizontalFlip) {
        isHorizontalFlip = horizontalFlip;
    }

    public boolean isHasAudio() {
        return isHasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        isHasAudio = hasAudio;
    }

    public List<PointF> getBoundingRectangleVertices() {
        return boundingRectangleVertices;
    }

    public void setBoundingRectangleVertices(List<PointF> boundingRectangleVertices) {
        this.boundingRectangleVertices = boundingRectangleVertices;
    }

    public float getLeftVolume() {
        return leftVolume;
    }

    public void setLeftVolume(float leftVolume) {
        this.leftVolume = leftVolume;
    }

    public float getZValue() {
        return ZValue;
    }

    public void setZValue(float ZValue) {
        this.ZValue = ZValue;
    }
}

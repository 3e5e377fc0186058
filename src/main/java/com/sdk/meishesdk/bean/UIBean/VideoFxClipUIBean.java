/*
 * Presents a timeline video-effect clip as a draggable UI clip bean of type "timelineVideoFx",
 * drawn with the filter track colour. The constructor copies the clip's range into the base bean
 * and sets its label text. After that, the in and out setters write to both the clip and the base
 * bean. getInPoint and getOutPoint are not overridden, so they return the base bean's values.
 * Index, duration and display name are read from the clip when one is wrapped, and speed, fades
 * and paths are fixed values.
 */
package com.sdk.meishesdk.bean.UIBean;

import android.text.TextUtils;

import com.sdk.business.R;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip;

public class VideoFxClipUIBean extends BaseClipUIBean {

    private MeicamTimelineVideoFxClip mFxClip;

    public VideoFxClipUIBean(MeicamTimelineVideoFxClip videoFxClip, int trackIndex) {
        super("timelineVideoFx", trackIndex);
        this.mFxClip = videoFxClip;
        if (this.mFxClip != null) {
            super.setInPoint(videoFxClip.getInPoint());
            super.setOutPoint(videoFxClip.getOutPoint());
        }
        // The label prefers the clip's display name; when that is null or empty, it falls back to
        // track and clip index, e.g. track 1, index 2 gives "特效1-2".
        if (videoFxClip != null) {
            if (!TextUtils.isEmpty(videoFxClip.getDisplayName())) {
                setText(videoFxClip.getDisplayName());
            } else {
                setText("特效" + videoFxClip.getTrackIndex() + "-" + videoFxClip.getIndex());
            }
        }
    }

    @Override
    public int getSubType() {
        return -1;
    }

    @Override
    public int getClipIndexInTrack() {
        // Returns -1 when no clip is wrapped.
        if (this.mFxClip != null) {
            return this.mFxClip.getIndex();
        }
        return -1;
    }

    @Override
    public void setInPoint(long inPoint) {
        // The clip and the base bean are both written, because reads of the in point come from the
        // base bean.
        if (this.mFxClip != null) {
            this.mFxClip.setInPoint(inPoint);
        }
        super.setInPoint(inPoint);
    }

    @Override
    public void setOutPoint(long outPoint) {
        if (this.mFxClip != null) {
            this.mFxClip.setOutPoint(outPoint);
        }
        super.setOutPoint(outPoint);
    }

    @Override
    public double getSpeed() {
        // Speed is fixed at 1 whatever the clip holds.
        return 1;
    }

    @Override
    public String getIconFilePath() {
        return "";
    }

    @Override
    public String getFilePath() {
        return "";
    }

    /**
     * 返回空数组而不是null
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
        if (this.mFxClip != null) {
            // Taken from the clip's own points, e.g. in 1000 and out 4000 give 3000.
            return this.mFxClip.getOutPoint() - this.mFxClip.getInPoint();
        }
        return super.getOutPoint() - super.getInPoint();
    }

    @Override
    public long getFadeIn() {
        // Both fades are fixed at -1 for this bean.
        return -1;
    }

    @Override
    public long getFadeOut() {
        return -1;
    }

    @Override
    public String getDisplayName() {
        // Returns the clip's stored display name, which may be empty even when the constructor
        // used the index-based label; it returns null without a clip.
        if (this.mFxClip != null) {
            return mFxClip.getDisplayName();
        }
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
        return R.color.track_background_color_filter;
    }
}

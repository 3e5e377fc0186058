/*
 * Presents a filter-and-adjust timeline clip as a draggable UI clip bean of type "adjust", drawn
 * with the adjust track colour. When a clip is wrapped, the in point, index, keyframe pair,
 * duration and display name are read from it. The in and out point setters write to both the clip
 * and the base bean so the two stay in step. Without a clip, the same calls fall back to the base
 * bean's stored values or to fixed defaults such as -1 and the empty string.
 */
package com.sdk.meishesdk.bean.UIBean;

import android.util.Pair;

import com.sdk.business.R;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip;

public class TimelineAdjustProxy extends BaseClipUIBean {

    /**
     * May be null; every method that reads it checks for null first.
     */
    private MeicamTimelineVideoFilterAndAdjustClip mFilterAndAdjustClip;

    public TimelineAdjustProxy(MeicamTimelineVideoFilterAndAdjustClip videoFx, int trackIndex) {
        super("adjust", trackIndex);
        this.mFilterAndAdjustClip = videoFx;
        // Seeds the base bean with the clip's range, because getOutPoint is not overridden and so
        // returns the base value.
        if (this.mFilterAndAdjustClip != null) {
            super.setInPoint(videoFx.getInPoint());
            super.setOutPoint(videoFx.getOutPoint());
        }
    }

    @Override
    public int getSubType() {
        return -1;
    }

    @Override
    public int getClipIndexInTrack() {
        // The index comes from the wrapped clip; -1 means no clip is wrapped.
        if (this.mFilterAndAdjustClip != null) {
            return this.mFilterAndAdjustClip.getIndex();
        }
        return -1;
    }

    @Override
    public long getInPoint() {
        if (this.mFilterAndAdjustClip != null) {
            return this.mFilterAndAdjustClip.getInPoint();
        }
        return super.getInPoint();
    }

    @Override
    public void setInPoint(long inPoint) {
        // The clip is updated before the base bean, so getInPoint, which reads the clip, matches
        // the base-backed value.
        if (this.mFilterAndAdjustClip != null) {
            this.mFilterAndAdjustClip.setInPoint(inPoint);
        }
        super.setInPoint(inPoint);
    }

    @Override
    public void setOutPoint(long outPoint) {
        if (this.mFilterAndAdjustClip != null) {
            this.mFilterAndAdjustClip.setOutPoint(outPoint);
        }
        super.setOutPoint(outPoint);
    }

    @Override
    public double getSpeed() {
        return super.getSpeed();
    }

    @Override
    public String getIconFilePath() {
        return "";
    }

    @Override
    public String getFilePath() {
        return "";
    }

    @Override
    public Pair<MeicamKeyFrame, MeicamKeyFrame> getFramePair(long time) {
        // The keyframes around the given time come from the clip's own keyframe data.
        if (this.mFilterAndAdjustClip != null) {
            return this.mFilterAndAdjustClip.getFramePair(time);
        }
        return super.getFramePair(time);
    }

    /**
     * 返回空数组而不是null
     */
    @Override
    public float[] getRecordArray() {
        // A new empty array is built on each call.
        return new float[0];
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
    }

    @Override
    public long getDuration() {
        if (this.mFilterAndAdjustClip != null) {
            // Computed from the clip's own points, e.g. in 2000000 and out 5000000 give 3000000.
            return this.mFilterAndAdjustClip.getOutPoint() - this.mFilterAndAdjustClip.getInPoint();
        }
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

    @Override
    public String getDisplayName() {
        if (this.mFilterAndAdjustClip != null) {
            return mFilterAndAdjustClip.getText();
        }
        return "";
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
        return R.color.track_background_color_adjust;
    }
}

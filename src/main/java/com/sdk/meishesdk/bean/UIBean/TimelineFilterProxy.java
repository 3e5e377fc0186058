/*
 * Presents a filter-and-adjust timeline clip as a draggable UI clip bean of type "filter", drawn
 * with the filter track colour. When a clip is present, reads of the in point, index, keyframe
 * pair, duration and name go to it. Setting the in or out point updates the clip first and then
 * the base bean. With no clip, calls use the base bean's own values or fixed fallbacks such as -1
 * and "".
 */
package com.sdk.meishesdk.bean.UIBean;

import android.util.Pair;

import com.sdk.business.R;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip;

public class TimelineFilterProxy extends BaseClipUIBean {

    /**
     * Nullable; each use is guarded by a null check.
     */
    private MeicamTimelineVideoFilterAndAdjustClip mFilterAndAdjustClip;

    public TimelineFilterProxy(MeicamTimelineVideoFilterAndAdjustClip videoFx, int trackIndex) {
        super("filter", trackIndex);
        this.mFilterAndAdjustClip = videoFx;
        // Copies the clip's range into the base bean; getOutPoint is not overridden, so it reads
        // this base value.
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
        // A result of -1 signals that no clip is wrapped.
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
        if (this.mFilterAndAdjustClip != null) {
            this.mFilterAndAdjustClip.setInPoint(inPoint);
        }
        super.setInPoint(inPoint);
    }

    @Override
    public void setOutPoint(long outPoint) {
        // Both copies are written so the clip and the base bean report the same out point.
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
        // Delegates the keyframe lookup for this time to the wrapped clip.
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
        return new float[0];
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
    }

    @Override
    public long getDuration() {
        if (this.mFilterAndAdjustClip != null) {
            // Duration is the clip's out point minus its in point, e.g. 1000 to 4000 gives 3000.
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
        return R.color.track_background_color_filter_new;
    }
}

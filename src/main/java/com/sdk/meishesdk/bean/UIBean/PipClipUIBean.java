/*
 * Wraps a MeicamVideoClip as a timeline bean whose type is the clip's video type. The constructor
 * copies index, points, trims and speed, and copies curve-speed data only when the clip has a
 * curve speed name. It also resolves animation trim points through the EditorEngine singleton and
 * picks the reversed file when the clip plays reversed. Duration is computed once, from the trim
 * length divided by speed, and cached. The animation trims stay at -1 when the clip has no
 * property effect.
 */
package com.sdk.meishesdk.bean.UIBean;

import android.text.TextUtils;

import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;

import java.util.ArrayList;

public class PipClipUIBean extends BaseClipUIBean {
    /**
     * Copy of the clip's curve speed name, set at the end of the constructor; getCurveSpeedName
     * returns the base value, not this field.
     */
    private String curveSpeedName;
    /**
     * Set only by the constructor; setDuration writes to the base, so getDuration keeps returning
     * this cached value.
     */
    private long duration;

    /***
     *  The trim-in point in animation of MeicamVideoClip
     */
    private long animationTrimIn = -1L;
    /***
     *  The trim-out point in animation of MeicamVideoClip
     */
    private long animationTrimOut = -1L;

    /**
     * videoClip is dereferenced at once, so it must not be null.
     */
    public PipClipUIBean(MeicamVideoClip videoClip, int trackIndex) {
        super(videoClip.getVideoType(), trackIndex);
        super.setObject(videoClip);
        setClipIndexInTrack(videoClip.getIndex());
        setInPoint(videoClip.getInPoint());
        setOutPoint(videoClip.getOutPoint());
        setTrimIn(videoClip.getTrimIn());
        setTrimOut(videoClip.getTrimOut());
        setSpeed(videoClip.getSpeed());
        // An empty or null curve speed name leaves the base's curve speed, curve list and origin
        // duration at their defaults.
        if(!TextUtils.isEmpty(videoClip.getCurveSpeedName())){
            setCurveSpeedName(videoClip.getCurveSpeedName());
            setCurveSpeed(videoClip.getCurveSpeed());
            setCurveSpeedList(videoClip.getCurveSpeedList());
            setOriginDuration(videoClip.getOrgDuration());
        }
        setAnimationTrimIn(videoClip);
        setAnimationTrimOut(videoClip);
        setDisplayName("");
        // Trim length divided by speed, truncated by the cast: trim 0 to 4,000,000 at speed 2.0
        // gives 2,000,000, and at speed 3.0 gives 1,333,333.
        duration = (long) ((videoClip.getTrimOut() - videoClip.getTrimIn()) / videoClip.getSpeed());
        // A reversed clip shows its reversed file path; the forward path is not kept on the bean.
        setFilePath(videoClip.getVideoReverse()? videoClip.getReverseFilePath() : videoClip.getFilePath());
        setKeyFramePoints(new ArrayList<Long>(videoClip.getKeyFrameMap().keySet()));
        curveSpeedName = videoClip.getCurveSpeedName();
    }

    /**
     * Three outcomes: the value stays -1 when the clip has no property effect, becomes 0 when the
     * engine returns an empty animation id, and otherwise takes the clip's animation in point.
     */
    private void setAnimationTrimIn(MeicamVideoClip videoClip) {
        MeicamVideoFx meicamVideoFx = videoClip.findPropertyVideoFx();
        if (meicamVideoFx != null) {
            String id = EditorEngine.getInstance().getAnimationId(meicamVideoFx);
            if (TextUtils.isEmpty(id)){
                animationTrimIn = 0;
            } else {
                animationTrimIn =  videoClip.getAnimationInPoint();
            }
        }
    }

    /**
     * Mirrors setAnimationTrimIn: -1 with no property effect, 0 with an empty animation id,
     * otherwise the clip's animation out point.
     */
    private void setAnimationTrimOut(MeicamVideoClip videoClip) {
        MeicamVideoFx meicamVideoFx = videoClip.findPropertyVideoFx();
        if (meicamVideoFx != null) {
            String id = EditorEngine.getInstance().getAnimationId(meicamVideoFx);
            if (TextUtils.isEmpty(id)){
                animationTrimOut = 0;
            } else {
                animationTrimOut = videoClip.getAnimationOutPoint();
            }
        }
    }

    /**
     * Lets callers overwrite the resolved value directly, bypassing the engine lookup.
     */
    public void setAnimationTrimIn(long animationTrimIn) {
        this.animationTrimIn = animationTrimIn;
    }

    public void setAnimationTrimOut(long animationTrimOut) {
        this.animationTrimOut = animationTrimOut;
    }

    @Override
    public String getType() {
        return super.getType();
    }

    @Override
    public int getSubType() {
        return -1;
    }

    @Override
    public int getClipIndexInTrack() {
        return super.getClipIndexInTrack();
    }

    @Override
    public void setInPoint(long time) {
        super.setInPoint(time);
    }

    @Override
    public void setOutPoint(long time) {
        super.setOutPoint(time);
    }

    @Override
    public double getSpeed() {
        return super.getSpeed();
    }

    public long getAnimationTrimIn() {
        return animationTrimIn;
    }

    public long getAnimationTrimOut() {
        return animationTrimOut;
    }

    /**
     * No icon is shown for these clips, so an empty string is returned.
     */
    @Override
    public String getIconFilePath() {
        return "";
    }

    @Override
    public String getFilePath() {
        return super.getFilePath();
    }

    @Override
    public long getTrimIn() {
        return super.getTrimIn();
    }

    public long getTrimOut() {
        return super.getTrimOut();
    }

    /**
     * No waveform for video; a new empty array is returned on each call.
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
        return duration;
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
     * Always empty, matching the constructor's setDisplayName(""), which this class discards
     * anyway.
     */
    @Override
    public String getDisplayName() {
        return "";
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
        // Returns 0 instead of a colour resource, unlike the audio and sticker beans.
        return 0;
    }

    @Override
    public String getCurveSpeedName() {
        return super.getCurveSpeedName();
    }
}

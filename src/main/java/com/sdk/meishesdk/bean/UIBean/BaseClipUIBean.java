package com.sdk.meishesdk.bean.UIBean;

import android.util.Pair;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.CurveSpeed;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import java.util.ArrayList;
import java.util.List;

/**
 * A clip as the editor's track views draw it: its span, trim, speed and what it shows.
 */
public abstract class BaseClipUIBean implements Cloneable {
    private String type;
    private long duration;
    private String displayName;
    private long originalDuration;
    private int trackIndex;
    private Object object;
    private int clipIndexInTrack;
    private long inPoint;
    private long outPoint;
    private long trimIn;
    private long trimOut;
    private double speed = 1.0;
    private String filePath;
    private String iconFilePath;
    private String text;
    private float[] recordArray = new float[0];
    private long audioFadeIn;
    private long audioFadeOut;
    private int audioType;
    private int captionType;
    private String curveSpeed;
    private String curveSpeedName;
    private List<CurveSpeed> curveSpeedList = new ArrayList<>();
    private long originDuration;
    private List<Long> keyFramePoints = new ArrayList<>();
    private com.sdk.meishesdk.bean.MeicamVideoFx propertyVideoFx;
    private long animationInPoint;
    private long animationOutPoint;
    private int recordLength;

    public BaseClipUIBean() {
    }

    public BaseClipUIBean(String type, int trackIndex) {
        this.type = type;
        this.trackIndex = trackIndex;
    }

    public abstract int getSubType();

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public abstract long getFadeIn();

    public abstract long getFadeOut();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public void setOriginalDuration(long duration) {
        this.originalDuration = duration;
    }

    public long getOriginalDuration() {
        return originalDuration;
    }

    public abstract boolean canExceedLength();

    public abstract boolean canDrag();

    public abstract int getBackGroundColor();

    /**
     * The key frames around time of the clip behind this bean; none by default.
     */
    public Pair<MeicamKeyFrame, MeicamKeyFrame> getFramePair(long time) {
        return null;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getSpeed() {
        return speed;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public ClipInfo<?> getObject() {
        return (ClipInfo<?>) object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getClipIndexInTrack() {
        return clipIndexInTrack;
    }

    public void setClipIndexInTrack(int clipIndexInTrack) {
        this.clipIndexInTrack = clipIndexInTrack;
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

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIconFilePath() {
        return iconFilePath;
    }

    public void setIconFilePath(String iconFilePath) {
        this.iconFilePath = iconFilePath;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float[] getRecordArray() {
        return recordArray;
    }

    public void setRecordArray(float[] recordArray) {
        this.recordArray = recordArray;
    }

    public long getAudioFadeIn() {
        return audioFadeIn;
    }

    public void setAudioFadeIn(long audioFadeIn) {
        this.audioFadeIn = audioFadeIn;
    }

    public long getAudioFadeOut() {
        return audioFadeOut;
    }

    public void setAudioFadeOut(long audioFadeOut) {
        this.audioFadeOut = audioFadeOut;
    }

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public int getCaptionType() {
        return captionType;
    }

    public void setCaptionType(int captionType) {
        this.captionType = captionType;
    }

    public String getCurveSpeed() {
        return curveSpeed;
    }

    public void setCurveSpeed(String curveSpeed) {
        this.curveSpeed = curveSpeed;
    }

    public String getCurveSpeedName() {
        return curveSpeedName;
    }

    public void setCurveSpeedName(String curveSpeedName) {
        this.curveSpeedName = curveSpeedName;
    }

    public List<CurveSpeed> getCurveSpeedList() {
        return curveSpeedList;
    }

    public void setCurveSpeedList(List<CurveSpeed> curveSpeedList) {
        this.curveSpeedList = curveSpeedList;
    }

    public long getOriginDuration() {
        return originDuration;
    }

    public void setOriginDuration(long originDuration) {
        this.originDuration = originDuration;
    }

    public List<Long> getKeyFramePoints() {
        return keyFramePoints;
    }

    public void setKeyFramePoints(List<Long> keyFramePoints) {
        this.keyFramePoints = keyFramePoints;
    }

    /**
     * The property effect (in/out animation) of the clip shown.
     */
    public com.sdk.meishesdk.bean.MeicamVideoFx getPropertyVideoFx() {
        return propertyVideoFx;
    }

    public void setPropertyVideoFx(com.sdk.meishesdk.bean.MeicamVideoFx propertyVideoFx) {
        this.propertyVideoFx = propertyVideoFx;
    }

    public long getAnimationInPoint() {
        return animationInPoint;
    }

    public void setAnimationInPoint(long animationInPoint) {
        this.animationInPoint = animationInPoint;
    }

    public long getAnimationOutPoint() {
        return animationOutPoint;
    }

    public void setAnimationOutPoint(long animationOutPoint) {
        this.animationOutPoint = animationOutPoint;
    }

    /**
     * Seconds recorded so far (the recording placeholder of the audio track).
     */
    public int getRecordLength() {
        return recordLength;
    }

    public void setRecordLength(int recordLength) {
        this.recordLength = recordLength;
    }

    /**
     * A shallow copy: the copy shares the clip object and key frames with this bean.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

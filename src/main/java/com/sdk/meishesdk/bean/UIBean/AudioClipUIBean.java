/*
 * Adapts a MeicamAudioClip into an "audio" timeline bean. The constructor copies the clip's
 * timing, trims, speed, index, path, waveform samples, original duration, fades, label and audio
 * type into the base bean. setAudioClip later refreshes only the timing fields. The duration shown
 * is always derived from the out point minus the in point, and fades are read back from the audio
 * fade values stored on the base.
 */
package com.sdk.meishesdk.bean.UIBean;

import com.sdk.business.R;
import com.sdk.meishesdk.bean.MeicamAudioClip;

public class AudioClipUIBean extends BaseClipUIBean {

    /**
     * Waveform samples for the track view. The array starts empty, so getRecordArray has an array
     * to return before any clip data arrives; it is replaced by reference, not copied.
     */
    private float []mtRecordArray = new float[0];
    /**
     * Default kept until a clip supplies its own audio type; a null clip in the constructor makes
     * this value of 2 the audio type.
     */
    private int subType = 2;
    /**
     * Receives whatever setDuration is given; getDuration does not read it and computes from the
     * points instead.
     */
    private long mRecordingDuration;

    /**
     * With a null clip, no timing, path or name is copied, so those stay at the base defaults and
     * only the audio type is set.
     */
    public AudioClipUIBean(MeicamAudioClip audioClip,int trackIndex) {
        super("audio",trackIndex);
        super.setObject(audioClip);
        if (audioClip != null){
            super.setInPoint(audioClip.getInPoint());
            super.setOutPoint(audioClip.getOutPoint());
            super.setTrimOut(audioClip.getTrimOut());
            super.setTrimIn(audioClip.getTrimIn());
            super.setSpeed(audioClip.getSpeed());
            // Takes the clip's own audio type, which is also kept through setAudioType below.
            setSubType(audioClip.getAudioType());
            super.setClipIndexInTrack(audioClip.getIndex());
            super.setFilePath(audioClip.getFilePath());
            this.setRecordArray(audioClip.getRecordArray());
            this.setOriginalDuration(audioClip.getOriginalDuration());
            this.setAudioFadeIn(audioClip.getFadeInDuration());
            this.setAudioFadeOut(audioClip.getFadeOutDuration());
            this.setDisplayName(audioClip.getDrawText());
            this.setAudioType(audioClip.getAudioType());
        } else {
            this.setAudioType(subType);
        }
    }
    public void setSubType(int subType) {
        this.subType = subType;
    }

    /**
     * Re-syncs only the in and out points, trims and speed after the clip is edited; path, fades,
     * name, index and waveform keep their earlier values, and a null clip changes nothing.
     */
    public void setAudioClip(MeicamAudioClip audioClip) {
        if (audioClip != null){
            super.setInPoint(audioClip.getInPoint());
            super.setOutPoint(audioClip.getOutPoint());
            super.setTrimOut(audioClip.getTrimOut());
            super.setTrimIn(audioClip.getTrimIn());
            super.setSpeed(audioClip.getSpeed());
        }
    }
    @Override
    public int getSubType() {
        return subType;
    }


    @Override
    public int getClipIndexInTrack() {
        return super.getClipIndexInTrack();
    }

    @Override
    public void setOutPoint(long time) {
        super.setOutPoint(time);
    }

    @Override
    public double getSpeed() {
        return super.getSpeed();
    }

    /**
     * This overload takes a whole number, so a fractional speed such as 1.5 cannot be passed
     * through it.
     */
    public void setSpeed(long s){
        super.setSpeed(s);
    }

    /**
     * Audio clips show no cover image, so the icon path is an empty string rather than null.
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

    @Override
    public float[] getRecordArray() {
        return mtRecordArray;
    }

    @Override
    public void setRecordArray(float[] array) {
        this.mtRecordArray = array;
    }

    /**
     * Audio clips may be stretched past their current length and dragged on the timeline.
     */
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
        return R.color.track_background_color_audio;
    }

    @Override
    public void setDuration(long duration) {
        mRecordingDuration = duration;
    }

    @Override
    public void setOriginalDuration(long duration) {
        super.setOriginalDuration(duration);
    }

    @Override
    public long getOriginalDuration() {
        return super.getOriginalDuration();
    }

    /**
     * Derived from the timeline points, so speed and setDuration play no part: in 1,000,000 and
     * out 3,500,000 give 2,500,000.
     */
    @Override
    public long getDuration() {
        return getOutPoint() - getInPoint();
    }

    /**
     * Returns the fade-in length copied from the clip at construction, or whatever was set
     * afterward through setAudioFadeIn.
     */
    @Override
    public long getFadeIn() {
        return getAudioFadeIn();
    }

    @Override
    public long getFadeOut() {
        return getAudioFadeOut();
    }

    @Override
    public String getDisplayName() {
        return super.getDisplayName();
    }

    @Override
    public void setTrackIndex(int trackIndex) {
        super.setTrackIndex(trackIndex);
    }

    @Override
    public int getTrackIndex() {
        return super.getTrackIndex();
    }
}

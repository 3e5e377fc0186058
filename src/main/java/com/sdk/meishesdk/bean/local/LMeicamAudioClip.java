package com.sdk.meishesdk.bean.local;

import java.util.ArrayList;
import java.util.List;

public class LMeicamAudioClip extends LClipInfo implements Cloneable, java.io.Serializable {
    private String audioClipId;
    private String filePath;
    private long originalDuration;
    private long trimIn;
    private long trimOut;
    private float volume = 1.0f;
    private double speed = 1.0;
    private boolean keepAudioPitch = true;
    private long fadeInDuration;
    private long fadeOutDuration;
    private int audioType;
    private String drawText;
    private float[] recordArray;
    private List<LMeicamAudioFx> meicamAudioFxes = new ArrayList<>();

    public LMeicamAudioClip() {
        super("audio");
    }
    /**
     * From a draft audio clip at index in its track; a voice change becomes a built-in audio effect.
     */
    public LMeicamAudioClip(int index, com.sdk.aftvideosdk.AftAudioClip clip) {
        super("audio");
        setIndex(index);
        setInPoint(clip.getInPoint());
        setOutPoint(clip.getOutPoint());
        audioClipId = clip.getOrCreateId();
        filePath = clip.getSourceFileInfo().getPath();
        originalDuration = clip.getSourceFileInfo().getDuration();
        trimIn = clip.getTrimIn();
        trimOut = clip.getTrimOut();
        volume = clip.getVolume().getLeftVolume();
        if (clip.getCustomSpeed() != null) {
            speed = clip.getCustomSpeed().getSpeed();
            keepAudioPitch = clip.getCustomSpeed().getKeepAudioPitch();
        }
        fadeInDuration = clip.getFadeInDuration();
        fadeOutDuration = clip.getFadeOutDuration();
        audioType = clip.getAudioType();
        drawText = clip.getDrawText();
        if (clip.getWhineName() != null && !clip.getWhineName().isEmpty()) {
            meicamAudioFxes.add(new LMeicamAudioFx(0, "builtin", clip.getWhineName()));
        }
    }

    public String getAudioClipId() {
        return audioClipId;
    }

    public void setAudioClipId(String audioClipId) {
        this.audioClipId = audioClipId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getOriginalDuration() {
        return originalDuration;
    }

    public void setOriginalDuration(long originalDuration) {
        this.originalDuration = originalDuration;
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

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public boolean isKeepAudioPitch() {
        return keepAudioPitch;
    }

    public void setKeepAudioPitch(boolean keepAudioPitch) {
        this.keepAudioPitch = keepAudioPitch;
    }

    public long getFadeInDuration() {
        return fadeInDuration;
    }

    public void setFadeInDuration(long fadeInDuration) {
        this.fadeInDuration = fadeInDuration;
    }

    public long getFadeOutDuration() {
        return fadeOutDuration;
    }

    public void setFadeOutDuration(long fadeOutDuration) {
        this.fadeOutDuration = fadeOutDuration;
    }

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public String getDrawText() {
        return drawText;
    }

    public void setDrawText(String drawText) {
        this.drawText = drawText;
    }

    public float[] getRecordArray() {
        return recordArray;
    }

    public void setRecordArray(float[] recordArray) {
        this.recordArray = recordArray;
    }

    public List<LMeicamAudioFx> getMeicamAudioFxes() {
        return meicamAudioFxes;
    }

    public void setMeicamAudioFxes(List<LMeicamAudioFx> meicamAudioFxes) {
        this.meicamAudioFxes = meicamAudioFxes;
    }
}

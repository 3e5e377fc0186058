package com.sdk.meishesdk.bean;

import android.text.TextUtils;
import com.meicam.sdk.NvsAudioClip;
import com.sdk.common.utils.DeepCopyUtil;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamAudioClip;
import com.sdk.meishesdk.bean.local.LMeicamAudioFx;
import java.util.ArrayList;
import java.util.List;

public class MeicamAudioClip extends ClipInfo<NvsAudioClip> implements TimelineDataParserAdapter<LMeicamAudioClip>, Cloneable, java.io.Serializable {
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
    private float[] recordArray = new float[0];
    private List<MeicamAudioFx> audioFxList = new ArrayList<>();

    public MeicamAudioClip(NvsAudioClip audioClip) {
        super(audioClip, "audio");
        loadDataFromObject();
    }

    @Override
    void loadDataFromObject() {
        NvsAudioClip clip = getObject();
        if (clip == null) {
            return;
        }
        filePath = clip.getFilePath();
        inPoint = clip.getInPoint();
        outPoint = clip.getOutPoint();
        trimIn = clip.getTrimIn();
        trimOut = clip.getTrimOut();
        setIndex(clip.getIndex());
    }

    public void updateInAndOutPoint() {
        loadDataFromObject();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (getObject() != null) {
            getObject().setVolumeGain(volume, volume);
        }
    }

    /**
     * Passes the kept volume to the engine clip it now holds.
     */
    public void bindToTimeline() {
        loadDataFromObject();
        setVolume(volume);
    }

    /**
     * A built-in audio effect (voice change) named desc; replaces the one before.
     */
    public MeicamAudioFx appendAudioFx(String desc) {
        audioFxList.clear();
        NvsAudioClip clip = getObject();
        if (clip != null) {
            for (int i = clip.getFxCount() - 1; i >= 0; i--) {
                clip.removeFx(i);
            }
        }
        if (TextUtils.isEmpty(desc)) {
            return null;
        }
        MeicamAudioFx fx = new MeicamAudioFx(0, "builtin", desc);
        audioFxList.add(fx);
        if (clip != null) {
            clip.appendFx(desc);
        }
        return fx;
    }

    void parseToResourceId(MeicamTimeline timeline) {
        if (!TextUtils.isEmpty(filePath)) {
            timeline.getPlaceId(new MeicamResource(filePath));
        }
    }

    @Override
    public Object clone() {
        MeicamAudioClip copy = (MeicamAudioClip) DeepCopyUtil.deepClone(this);
        if (copy != null) {
            copy.setObject(getObject());
        }
        return copy;
    }

    @Override
    public LMeicamAudioClip parseToLocalData() {
        LMeicamAudioClip local = new LMeicamAudioClip();
        setCommonData(local);
        local.setAudioClipId(audioClipId);
        local.setFilePath(filePath);
        local.setOriginalDuration(originalDuration);
        local.setTrimIn(trimIn);
        local.setTrimOut(trimOut);
        local.setVolume(volume);
        local.setSpeed(speed);
        local.setKeepAudioPitch(keepAudioPitch);
        local.setFadeInDuration(fadeInDuration);
        local.setFadeOutDuration(fadeOutDuration);
        local.setAudioType(audioType);
        local.setDrawText(drawText);
        local.setRecordArray(recordArray);
        for (MeicamAudioFx fx : audioFxList) {
            local.getMeicamAudioFxes().add(fx.parseToLocalData());
        }
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamAudioClip local) {
        audioClipId = local.getAudioClipId();
        originalDuration = local.getOriginalDuration();
        speed = local.getSpeed();
        keepAudioPitch = local.isKeepAudioPitch();
        fadeInDuration = local.getFadeInDuration();
        fadeOutDuration = local.getFadeOutDuration();
        audioType = local.getAudioType();
        drawText = local.getDrawText();
        recordArray = local.getRecordArray();
        audioFxList.clear();
        if (local.getMeicamAudioFxes() != null) {
            for (LMeicamAudioFx fx : local.getMeicamAudioFxes()) {
                audioFxList.add(new MeicamAudioFx(fx.getIndex(), fx.getType(), fx.getDesc()));
            }
        }
        setVolume(local.getVolume());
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

    public List<MeicamAudioFx> getAudioFxList() {
        return audioFxList;
    }

    public void setAudioFxList(List<MeicamAudioFx> audioFxList) {
        this.audioFxList = audioFxList;
    }
}

package com.sdk.meishesdk.bean.local;

import java.util.ArrayList;
import java.util.List;

public class LMeicamTimelineVideoFxClip extends LClipInfo implements Cloneable, java.io.Serializable {
    private String fxId;
    private String clipType;
    private String desc;
    private String displayName;
    private float intensity = 1.0f;
    private List<LMeicamFxParam> meicamFxParamList = new ArrayList<>();

    public LMeicamTimelineVideoFxClip() {
        super("timelineVideoFx");
    }
    public LMeicamTimelineVideoFxClip(String clipType, String desc) {
        super("timelineVideoFx");
        this.clipType = clipType;
        this.desc = desc;
    }
    /**
     * The float value of key among the parameters; null when it has none.
     */
    public Float getFloatVal(String key) {
        for (LMeicamFxParam<?> param : meicamFxParamList) {
            if (key != null && key.equals(param.getKey()) && param.getValue() instanceof Number) {
                return ((Number) param.getValue()).floatValue();
            }
        }
        return null;
    }

    public String getFxId() {
        return fxId;
    }

    public void setFxId(String fxId) {
        this.fxId = fxId;
    }

    public String getClipType() {
        return clipType;
    }

    public void setClipType(String clipType) {
        this.clipType = clipType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public List<LMeicamFxParam> getMeicamFxParamList() {
        return meicamFxParamList;
    }

    public void setMeicamFxParamList(List<LMeicamFxParam> meicamFxParamList) {
        this.meicamFxParamList = meicamFxParamList;
    }
}

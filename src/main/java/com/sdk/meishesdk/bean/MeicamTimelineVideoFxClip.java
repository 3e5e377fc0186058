package com.sdk.meishesdk.bean;

import com.meicam.sdk.NvsTimelineVideoFx;
import com.sdk.common.utils.DeepCopyUtil;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamFxParam;
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxClip;
import java.util.Map;
import java.util.TreeMap;

public class MeicamTimelineVideoFxClip extends ClipInfo<NvsTimelineVideoFx> implements TimelineDataParserAdapter<LMeicamTimelineVideoFxClip>, Cloneable, java.io.Serializable {
    private String fxId;
    private String clipType;
    private String desc;
    private String displayName;
    private float intensity = 1.0f;

    TreeMap<String, MeicamFxParam<?>> mMeicamFxParam = new TreeMap<>();

    public MeicamTimelineVideoFxClip(NvsTimelineVideoFx videoFx, String clipType, long inPoint, long duration, String desc) {
        super(videoFx, "timelineVideoFx");
        this.clipType = clipType;
        this.inPoint = inPoint;
        this.outPoint = inPoint + duration;
        this.desc = desc;
    }

    public void setIntensity(float intensity) {
        if (Float.isNaN(intensity)) {
            return;
        }
        this.intensity = intensity;
        if (getObject() != null) {
            getObject().setFilterIntensity(intensity);
        }
    }

    public void setFloatVal(String key, float value) {
        mMeicamFxParam.put(key, new MeicamFxParam<>(MeicamFxParam.TYPE_FLOAT, key, value));
        if (getObject() != null) {
            getObject().setFloatVal(key, value);
        }
    }

    /**
     * The kept float value of key; null when it was never set.
     */
    public Float getFloatVal(String key) {
        MeicamFxParam<?> param = mMeicamFxParam.get(key);
        if (param == null || param.getFloatValue() == Float.MAX_VALUE) {
            return null;
        }
        return param.getFloatValue();
    }

    public void setBooleanVal(String key, boolean value) {
        mMeicamFxParam.put(key, new MeicamFxParam<>(MeicamFxParam.TYPE_BOOLEAN, key, value));
        if (getObject() != null) {
            getObject().setBooleanVal(key, value);
        }
    }

    public void setStringVal(String key, String value) {
        mMeicamFxParam.put(key, new MeicamFxParam<>(MeicamFxParam.TYPE_STRING, key, value));
        if (getObject() != null) {
            getObject().setStringVal(key, value);
        }
    }

    public String getStringVal(String key) {
        MeicamFxParam<?> param = mMeicamFxParam.get(key);
        return param == null || param.getValue() == null ? "" : String.valueOf(param.getValue());
    }

    public Map<String, MeicamFxParam<?>> getMeicamFxParam() {
        return mMeicamFxParam;
    }

    public void setZValue(float zValue) {
        if (getObject() != null) {
            getObject().setZValue(zValue);
        }
    }

    @Override
    public void setInPoint(long inPoint) {
        super.setInPoint(inPoint);
        if (getObject() != null) {
            getObject().changeInPoint(inPoint);
        }
    }

    @Override
    public void setOutPoint(long outPoint) {
        super.setOutPoint(outPoint);
        if (getObject() != null) {
            getObject().changeOutPoint(outPoint);
        }
    }

    /**
     * Takes the settings and values of another effect clip (not its span or engine effect).
     */
    public void copyData(MeicamTimelineVideoFxClip other) {
        if (other == null) {
            return;
        }
        fxId = other.fxId;
        displayName = other.displayName;
        setIntensity(other.intensity);
        for (MeicamFxParam<?> param : other.mMeicamFxParam.values()) {
            mMeicamFxParam.put(param.getKey(), new MeicamFxParam<>(param.getType(), param.getKey(), param.getValue()));
        }
        bindToTimeline();
    }

    /**
     * Passes intensity and kept values to the engine effect.
     */
    public void bindToTimeline() {
        NvsTimelineVideoFx fx = getObject();
        if (fx == null) {
            return;
        }
        fx.setFilterIntensity(intensity);
        for (MeicamFxParam<?> param : mMeicamFxParam.values()) {
            if (MeicamFxParam.TYPE_FLOAT.equals(param.getType()) && param.getFloatValue() != Float.MAX_VALUE) {
                fx.setFloatVal(param.getKey(), param.getFloatValue());
            } else if (MeicamFxParam.TYPE_BOOLEAN.equals(param.getType()) && param.getValue() instanceof Boolean) {
                fx.setBooleanVal(param.getKey(), (Boolean) param.getValue());
            } else if (param.getValue() != null) {
                fx.setStringVal(param.getKey(), String.valueOf(param.getValue()));
            }
        }
    }

    @Override
    public Object clone() {
        MeicamTimelineVideoFxClip copy = (MeicamTimelineVideoFxClip) DeepCopyUtil.deepClone(this);
        if (copy != null) {
            copy.setObject(getObject());
        }
        return copy;
    }

    @Override
    public LMeicamTimelineVideoFxClip parseToLocalData() {
        LMeicamTimelineVideoFxClip local = new LMeicamTimelineVideoFxClip(clipType, desc);
        setCommonData(local);
        local.setFxId(fxId);
        local.setDisplayName(displayName);
        local.setIntensity(intensity);
        for (MeicamFxParam<?> param : mMeicamFxParam.values()) {
            local.getMeicamFxParamList().add(new LMeicamFxParam<>(param.getType(), param.getKey(), param.getValue()));
        }
        local.setKeyFrameList(MeicamKeyFrame.parseToLocalList(getKeyFrameMap()));
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamTimelineVideoFxClip local) {
        fxId = local.getFxId();
        displayName = local.getDisplayName();
        setIntensity(local.getIntensity());
        if (local.getMeicamFxParamList() != null) {
            for (LMeicamFxParam<?> param : local.getMeicamFxParamList()) {
                Object value = param.getValue();
                if (value instanceof Double) {
                    value = ((Double) value).floatValue();
                }
                mMeicamFxParam.put(param.getKey(), new MeicamFxParam<>(param.getType(), param.getKey(), value));
            }
        }
        bindToTimeline();
        MeicamKeyFrame.recoverToClip(this, local.getKeyFrameList());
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
}

package com.sdk.meishesdk.bean.local;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Saved form of a clip's video effect: its kind (type: builtin/package/rawBuiltin), its role on the
 * clip (subType: property, clipFilter, clipFix, mask, cropper, cropper_transform), the effect id
 * (desc), intensity and parameters.
 */
public class LMeicamVideoFx extends LNvsObject implements Cloneable, Serializable {
    public static final String SUB_TYPE_PROPERTY = "property";
    public static final String SUB_TYPE_CLIP_FILTER = "clipFilter";
    public static final String SUB_TYPE_CLIP_FX = "clipFix";
    public static final String SUB_TYPE_MASK = "mask";

    private String id;
    private int index;
    private String type;
    private String subType;
    private String classType = "videoFx";
    private String desc;
    private float intensity = 1.0f;
    @SerializedName("fxParams")
    private List<LMeicamFxParam<?>> meicamFxParam = new ArrayList<>();

    public LMeicamVideoFx() {
    }

    public LMeicamVideoFx(int index, String type, String subType, String desc) {
        this.index = index;
        this.type = type;
        this.subType = subType;
        this.desc = desc;
    }

    public boolean isPropertyVx() {
        return SUB_TYPE_PROPERTY.equals(subType);
    }

    public boolean isClipFilter() {
        return SUB_TYPE_CLIP_FILTER.equals(subType);
    }

    public boolean isClipFx() {
        return SUB_TYPE_CLIP_FX.equals(subType);
    }

    public boolean isMask() {
        return SUB_TYPE_MASK.equals(subType);
    }

    public LMeicamFxParam<?> getFxParam(String key) {
        if (meicamFxParam != null) {
            for (LMeicamFxParam<?> param : meicamFxParam) {
                if (key != null && key.equals(param.getKey())) {
                    return param;
                }
            }
        }
        return null;
    }

    /**
     * The float value of key; 0 when it is missing or not a number.
     */
    public float getFloatVal(String key) {
        LMeicamFxParam<?> param = getFxParam(key);
        if (param != null && param.getValue() instanceof Number) {
            return ((Number) param.getValue()).floatValue();
        }
        return 0f;
    }

    /**
     * The string value of key; "" when it is missing.
     */
    public String getStringVal(String key) {
        LMeicamFxParam<?> param = getFxParam(key);
        if (param != null && param.getValue() != null) {
            return String.valueOf(param.getValue());
        }
        return "";
    }

    /**
     * A boolean value as 1 (true) or 0 (false); -1 when key is missing.
     */
    public int getBooleanValOutInt(String key) {
        LMeicamFxParam<?> param = getFxParam(key);
        if (param == null || param.getValue() == null) {
            return -1;
        }
        Object value = param.getValue();
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return Boolean.parseBoolean(String.valueOf(value)) ? 1 : 0;
    }

    public <T> void setParam(String type, String key, T value) {
        LMeicamFxParam<?> old = getFxParam(key);
        if (old != null) {
            meicamFxParam.remove(old);
        }
        meicamFxParam.add(new LMeicamFxParam<>(type, key, value));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public List<LMeicamFxParam<?>> getMeicamFxParam() {
        return meicamFxParam;
    }

    public void setMeicamFxParam(List<LMeicamFxParam<?>> meicamFxParam) {
        this.meicamFxParam = meicamFxParam;
    }
}

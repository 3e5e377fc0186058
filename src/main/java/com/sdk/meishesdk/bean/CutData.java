package com.sdk.meishesdk.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The crop of a clip: its transform values (scaleX, scaleY, transX, transY, rotationZ), the crop
 * ratio and whether the ratio is fixed.
 */
public class CutData implements Serializable {
    private final Map<String, Float> transformData = new HashMap<>();
    private int ratio;
    private float ratioValue;
    private boolean isOldData;

    public CutData() {
        transformData.put("scaleX", 1f);
        transformData.put("scaleY", 1f);
        transformData.put("transX", 0f);
        transformData.put("transY", 0f);
        transformData.put("rotationZ", 0f);
    }

    public CutData(CutData other) {
        this();
        if (other != null) {
            transformData.putAll(other.transformData);
            ratio = other.ratio;
            ratioValue = other.ratioValue;
            isOldData = other.isOldData;
        }
    }

    /**
     * The transform value of key; 0 when it has none.
     */
    public float getTransformData(String key) {
        Float value = transformData.get(key);
        return value == null ? 0f : value;
    }

    public void putTransformData(String key, float value) {
        transformData.put(key, value);
    }

    public Map<String, Float> getTransformData() {
        return transformData;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public float getRatioValue() {
        return ratioValue;
    }

    public void setRatioValue(float ratioValue) {
        this.ratioValue = ratioValue;
    }

    public boolean isOldData() {
        return isOldData;
    }

    public void setIsOldData(boolean isOldData) {
        this.isOldData = isOldData;
    }
}

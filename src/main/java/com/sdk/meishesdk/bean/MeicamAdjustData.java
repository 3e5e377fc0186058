package com.sdk.meishesdk.bean;

import com.sdk.meishesdk.bean.local.LMeicamAdjustData;

import java.io.Serializable;

/**
 * The adjustment values of the timeline (Brightness, Contrast, ... by their parameter names).
 */
public class MeicamAdjustData implements Serializable {
    private final LMeicamAdjustData data;

    public MeicamAdjustData() {
        this(new LMeicamAdjustData());
    }

    /**
     * Sets the values into data itself.
     */
    public MeicamAdjustData(LMeicamAdjustData data) {
        this.data = data;
    }

    /**
     * Sets the value of a parameter name as getKeyToAdjustFxMap names it; a null value or an unknown
     * name changes nothing.
     */
    public void setValue(String key, Float value) {
        if (key == null || value == null) {
            return;
        }
        switch (key) {
            case "Brightness":
                data.setBrightness(value);
                break;
            case "Contrast":
                data.setContrast(value);
                break;
            case "Saturation":
                data.setSaturation(value);
                break;
            case "Highlight":
                data.setHighlight(value);
                break;
            case "Shadow":
                data.setShadow(value);
                break;
            case "Blackpoint":
                data.setBlackPoint(value);
                break;
            case "Degree":
                data.setDegree(value);
                break;
            case "Amount":
                data.setAmount(value);
                break;
            case "Temperature":
                data.setTemperature(value);
                break;
            case "Tint":
                data.setTint(value);
                break;
            default:
                break;
        }
    }

    public LMeicamAdjustData parseToLocalData() {
        LMeicamAdjustData local = new LMeicamAdjustData();
        local.setAdjustData(data);
        return local;
    }
}

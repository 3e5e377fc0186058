package com.sdk.meishesdk.bean;

import com.sdk.meishesdk.bean.local.LMeicamFxParam;

import java.io.Serializable;

/**
 * One parameter of an effect: its value type (float, int, boolean, string, menu, color,
 * position2D, object), key and value.
 */
public class MeicamFxParam<T> implements Serializable, Cloneable {
    public static final String TYPE_STRING = "string";
    public static final String TYPE_INT = "int";
    public static final String TYPE_FLOAT = "float";
    public static final String TYPE_BOOLEAN = "boolean";
    public static final String TYPE_MENU = "menu";
    public static final String TYPE_COLOR = "color";
    public static final String TYPE_POSITION_2D = "position2D";
    public static final String TYPE_OBJECT = "object";

    private String type;
    private String key;
    private T value;

    public MeicamFxParam(String type, String key, T value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * The value as a float; Float.MAX_VALUE when it is no number.
     */
    public float getFloatValue() {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.parseFloat((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return Float.MAX_VALUE;
    }

    public LMeicamFxParam<T> parseToLocalData() {
        return new LMeicamFxParam<>(type, key, value);
    }
}

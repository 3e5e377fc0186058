package com.sdk.meishesdk.bean.local;


public class LMeicamFxParam<T> implements java.io.Serializable {
    private String type;
    private String key;
    private T value;

    public LMeicamFxParam() {
    }
    public LMeicamFxParam(String type, String key, T value) {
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
}

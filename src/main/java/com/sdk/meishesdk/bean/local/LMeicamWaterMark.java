package com.sdk.meishesdk.bean.local;


public class LMeicamWaterMark implements java.io.Serializable {
    private String watermarkPath;
    private int watermarkW;
    private int watermarkH;
    private int watermarkX;
    private int watermarkY;
    private String effectType;
    private String effectDesc;

    public LMeicamWaterMark() {
    }

    public String getWatermarkPath() {
        return watermarkPath;
    }

    public void setWatermarkPath(String watermarkPath) {
        this.watermarkPath = watermarkPath;
    }

    public int getWatermarkW() {
        return watermarkW;
    }

    public void setWatermarkW(int watermarkW) {
        this.watermarkW = watermarkW;
    }

    public int getWatermarkH() {
        return watermarkH;
    }

    public void setWatermarkH(int watermarkH) {
        this.watermarkH = watermarkH;
    }

    public int getWatermarkX() {
        return watermarkX;
    }

    public void setWatermarkX(int watermarkX) {
        this.watermarkX = watermarkX;
    }

    public int getWatermarkY() {
        return watermarkY;
    }

    public void setWatermarkY(int watermarkY) {
        this.watermarkY = watermarkY;
    }

    public String getEffectType() {
        return effectType;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public String getEffectDesc() {
        return effectDesc;
    }

    public void setEffectDesc(String effectDesc) {
        this.effectDesc = effectDesc;
    }
}

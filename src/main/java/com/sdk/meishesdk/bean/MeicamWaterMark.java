package com.sdk.meishesdk.bean;

import android.text.TextUtils;

import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamWaterMark;

import java.io.Serializable;

/**
 * The watermark of the timeline: image file, size and margins, or a watermark effect.
 */
public class MeicamWaterMark implements Serializable, TimelineDataParserAdapter<LMeicamWaterMark> {
    private String watermarkFilePath;
    private String effectDesc;
    private int displayWidth;
    private int displayHeight;
    private int marginX;
    private int marginY;

    public MeicamWaterMark(String watermarkFilePath, String effectDesc) {
        this.watermarkFilePath = watermarkFilePath;
        this.effectDesc = effectDesc;
    }

    public MeicamWaterMark(String watermarkFilePath, int displayWidth, int displayHeight, int marginX, int marginY) {
        this.watermarkFilePath = watermarkFilePath;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.marginX = marginX;
        this.marginY = marginY;
    }

    public String getWatermarkFilePath() {
        return watermarkFilePath;
    }

    public void setWatermarkFilePath(String watermarkFilePath) {
        this.watermarkFilePath = watermarkFilePath;
    }

    public String getEffectDesc() {
        return effectDesc;
    }

    public void setEffectDesc(String effectDesc) {
        this.effectDesc = effectDesc;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public void setDisplayHeight(int displayHeight) {
        this.displayHeight = displayHeight;
    }

    public int getMarginX() {
        return marginX;
    }

    public void setMarginX(int marginX) {
        this.marginX = marginX;
    }

    public int getMarginY() {
        return marginY;
    }

    public void setMarginY(int marginY) {
        this.marginY = marginY;
    }

    void parseToResourceId(MeicamTimeline timeline) {
        if (!TextUtils.isEmpty(watermarkFilePath)) {
            timeline.getPlaceId(new MeicamResource(watermarkFilePath));
        }
    }

    @Override
    public LMeicamWaterMark parseToLocalData() {
        LMeicamWaterMark local = new LMeicamWaterMark();
        local.setWatermarkPath(watermarkFilePath);
        local.setWatermarkW(displayWidth);
        local.setWatermarkH(displayHeight);
        local.setWatermarkX(marginX);
        local.setWatermarkY(marginY);
        local.setEffectDesc(effectDesc);
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamWaterMark local) {
        watermarkFilePath = local.getWatermarkPath();
        displayWidth = local.getWatermarkW();
        displayHeight = local.getWatermarkH();
        marginX = local.getWatermarkX();
        marginY = local.getWatermarkY();
        effectDesc = local.getEffectDesc();
    }
}

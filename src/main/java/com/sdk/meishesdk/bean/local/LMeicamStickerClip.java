package com.sdk.meishesdk.bean.local;

import java.util.HashMap;
import java.util.Map;

public class LMeicamStickerClip extends LClipInfo implements Cloneable, java.io.Serializable {
    private String stickerId;
    private String packageId;
    private float opacity = 1.0f;
    private float rotation;
    private float scale = 1.0f;
    private float translationX;
    private float translationY;
    private boolean hasAudio;
    private float leftVolume = 1.0f;
    private boolean horizontalFlip;
    private boolean verticalFlip;
    private float zValue;
    private String customanimatedStickerImagePath;
    private boolean customSticker;
    private Map<String, StickerAnimation> animationMap = new HashMap<>();

    public LMeicamStickerClip() {
        super("sticker");
    }
    /**
     * From a draft sticker: its package, transform, flips, volume, animations and key frames.
     */
    public LMeicamStickerClip(com.sdk.aftvideosdk.AftTimelineSticker sticker) {
        super(sticker.getKeyFrames());
        setType(sticker.getType());
        setInPoint(sticker.getInPoint());
        setOutPoint(sticker.getOutPoint());
        stickerId = sticker.getOrCreateId();
        packageId = sticker.getPackageId();
        opacity = sticker.getOpacity();
        rotation = sticker.getTransform().getRotation();
        scale = sticker.getTransform().getScaleX();
        translationX = sticker.getTransform().getTransformX();
        translationY = sticker.getTransform().getTransformY();
        hasAudio = sticker.getHasAudio();
        leftVolume = sticker.getVolume().getLeftVolume();
        horizontalFlip = sticker.getHorizontalFlip();
        verticalFlip = sticker.getVerticalFlip();
        zValue = sticker.getZValue();
        customanimatedStickerImagePath = sticker.getSourceFileInfo().getPath();
        customSticker = customanimatedStickerImagePath != null && !customanimatedStickerImagePath.isEmpty();
        putAnimation(sticker.getInAnimation());
        putAnimation(sticker.getOutAnimation());
        putAnimation(sticker.getCompAnimation());
    }
    private void putAnimation(com.sdk.aftvideosdk.AftStickerAnimation animation) {
        if (animation != null && animation.getType() != null) {
            animationMap.put(animation.getType(), new StickerAnimation(animation.getPackageId(), animation.getType(), animation.getDuration()));
        }
    }
    public float getzValue() {
        return zValue;
    }

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public float getLeftVolume() {
        return leftVolume;
    }

    public void setLeftVolume(float leftVolume) {
        this.leftVolume = leftVolume;
    }

    public boolean isHorizontalFlip() {
        return horizontalFlip;
    }

    public void setHorizontalFlip(boolean horizontalFlip) {
        this.horizontalFlip = horizontalFlip;
    }

    public boolean isVerticalFlip() {
        return verticalFlip;
    }

    public void setVerticalFlip(boolean verticalFlip) {
        this.verticalFlip = verticalFlip;
    }

    public void setzValue(float zValue) {
        this.zValue = zValue;
    }

    public boolean isCustomSticker() {
        return customSticker;
    }

    public void setCustomSticker(boolean customSticker) {
        this.customSticker = customSticker;
    }

    public String getCustomanimatedStickerImagePath() {
        return customanimatedStickerImagePath;
    }

    public void setCustomanimatedStickerImagePath(String customanimatedStickerImagePath) {
        this.customanimatedStickerImagePath = customanimatedStickerImagePath;
    }

    public Map<String, StickerAnimation> getAnimationMap() {
        return animationMap;
    }

    public void setAnimationMap(Map<String, StickerAnimation> animationMap) {
        this.animationMap = animationMap;
    }
}

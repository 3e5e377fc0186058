package com.sdk.meishesdk.bean;

import android.graphics.PointF;
import android.text.TextUtils;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.sdk.common.utils.DeepCopyUtil;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamStickerClip;
import com.sdk.meishesdk.bean.local.StickerAnimation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeicamStickerClip extends ClipInfo<NvsTimelineAnimatedSticker> implements TimelineDataParserAdapter<LMeicamStickerClip>, Cloneable, java.io.Serializable {
    private String stickerId;
    private String packageId;
    private String displayName;
    private String coverImagePath;
    private boolean isCustomSticker;
    private String customAnimatedStickerImagePath;
    private float scale = 1.0f;
    private float rotation;
    private float translationX;
    private float translationY;
    private float opacity = 1.0f;
    private boolean horizontalFlip;
    private boolean verticalFlip;
    private boolean hasAudio;
    private float leftVolume = 1.0f;
    private float zValue;
    private Map<String, StickerAnimation> animationMap = new HashMap<>();

    public MeicamStickerClip(NvsTimelineAnimatedSticker sticker, long inPoint, long outPoint, String packageId,
                            boolean isCustomSticker, String customAnimatedStickerImagePath) {
        super(sticker, "sticker");
        this.inPoint = inPoint;
        this.outPoint = outPoint;
        this.packageId = packageId;
        this.isCustomSticker = isCustomSticker;
        this.customAnimatedStickerImagePath = customAnimatedStickerImagePath;
    }

    @Override
    void loadDataFromObject() {
        NvsTimelineAnimatedSticker sticker = getObject();
        if (sticker == null) {
            return;
        }
        scale = sticker.getScale();
        rotation = sticker.getRotationZ();
        opacity = sticker.getOpacity();
        horizontalFlip = sticker.getHorizontalFlip();
        PointF translation = sticker.getTranslation();
        if (translation != null) {
            translationX = translation.x;
            translationY = translation.y;
        }
        zValue = sticker.getZValue();
    }

    /**
     * Passes the kept transform, opacity, flip and span to the engine sticker.
     */
    public void bindToTimeline() {
        NvsTimelineAnimatedSticker sticker = getObject();
        if (sticker == null) {
            return;
        }
        sticker.setScale(scale);
        sticker.setRotationZ(rotation);
        sticker.setTranslation(new PointF(translationX, translationY));
        sticker.setOpacity(opacity);
        sticker.setHorizontalFlip(horizontalFlip);
        sticker.setVerticalFlip(verticalFlip);
        sticker.setZValue(zValue);
        sticker.changeInPoint(inPoint);
        sticker.changeOutPoint(outPoint);
    }

    public void setScale(float scale) {
        if (invalidFloat(scale)) {
            return;
        }
        this.scale = scale;
        if (getObject() != null) {
            getObject().setScale(scale);
        }
    }

    public void setRotation(float rotation) {
        if (invalidFloat(rotation)) {
            return;
        }
        this.rotation = rotation;
        if (getObject() != null) {
            getObject().setRotationZ(rotation);
        }
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        if (getObject() != null) {
            getObject().setTranslation(new PointF(translationX, translationY));
        }
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        if (getObject() != null) {
            getObject().setTranslation(new PointF(translationX, translationY));
        }
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        if (getObject() != null) {
            getObject().setOpacity(opacity);
        }
    }

    public void setHorizontalFlip(boolean horizontalFlip) {
        this.horizontalFlip = horizontalFlip;
        if (getObject() != null) {
            getObject().setHorizontalFlip(horizontalFlip);
        }
    }

    public void setZValue(float zValue) {
        this.zValue = zValue;
        if (getObject() != null) {
            getObject().setZValue(zValue);
        }
    }

    public float getzValue() {
        return zValue;
    }

    public boolean getIsCustomSticker() {
        return isCustomSticker;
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

    public List<PointF> getBoundingRectangleVertices() {
        NvsTimelineAnimatedSticker sticker = getObject();
        if (sticker == null || sticker.getBoundingRectangleVertices() == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(sticker.getBoundingRectangleVertices());
    }

    void parseToResourceId(MeicamTimeline timeline) {
        if (isCustomSticker && !TextUtils.isEmpty(customAnimatedStickerImagePath)) {
            timeline.getPlaceId(new MeicamResource(customAnimatedStickerImagePath));
        }
    }

    @Override
    public Object clone() {
        MeicamStickerClip copy = (MeicamStickerClip) DeepCopyUtil.deepClone(this);
        if (copy != null) {
            copy.setObject(getObject());
        }
        return copy;
    }

    @Override
    public LMeicamStickerClip parseToLocalData() {
        LMeicamStickerClip local = new LMeicamStickerClip();
        setCommonData(local);
        local.setType(getType());
        local.setStickerId(stickerId);
        local.setPackageId(packageId);
        local.setOpacity(opacity);
        local.setRotation(rotation);
        local.setScale(scale);
        local.setTranslationX(translationX);
        local.setTranslationY(translationY);
        local.setHasAudio(hasAudio);
        local.setLeftVolume(leftVolume);
        local.setHorizontalFlip(horizontalFlip);
        local.setVerticalFlip(verticalFlip);
        local.setzValue(zValue);
        local.setCustomSticker(isCustomSticker);
        local.setCustomanimatedStickerImagePath(customAnimatedStickerImagePath);
        local.setAnimationMap(new HashMap<>(animationMap));
        local.setKeyFrameList(MeicamKeyFrame.parseToLocalList(getKeyFrameMap()));
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamStickerClip local) {
        stickerId = local.getStickerId();
        hasAudio = local.isHasAudio();
        leftVolume = local.getLeftVolume();
        setVerticalFlip(local.isVerticalFlip());
        if (local.getAnimationMap() != null) {
            animationMap = new HashMap<>(local.getAnimationMap());
        }
        setScale(local.getScale());
        setRotation(local.getRotation());
        setTranslationX(local.getTranslationX());
        setTranslationY(local.getTranslationY());
        setOpacity(local.getOpacity());
        setHorizontalFlip(local.isHorizontalFlip());
        setZValue(local.getzValue());
        MeicamKeyFrame.recoverToClip(this, local.getKeyFrameList());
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

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public boolean isCustomSticker() {
        return isCustomSticker;
    }

    public void setCustomSticker(boolean isCustomSticker) {
        this.isCustomSticker = isCustomSticker;
    }

    public String getCustomAnimatedStickerImagePath() {
        return customAnimatedStickerImagePath;
    }

    public void setCustomAnimatedStickerImagePath(String customAnimatedStickerImagePath) {
        this.customAnimatedStickerImagePath = customAnimatedStickerImagePath;
    }

    public float getScale() {
        return scale;
    }

    public float getRotation() {
        return rotation;
    }

    public float getTranslationX() {
        return translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public float getOpacity() {
        return opacity;
    }

    public boolean isHorizontalFlip() {
        return horizontalFlip;
    }

    public boolean isVerticalFlip() {
        return verticalFlip;
    }

    public void setVerticalFlip(boolean verticalFlip) {
        this.verticalFlip = verticalFlip;
        if (getObject() != null) {
            getObject().setVerticalFlip(verticalFlip);
        }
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

    public float getZValue() {
        return zValue;
    }

    public Map<String, StickerAnimation> getAnimationMap() {
        return animationMap;
    }

    public void setAnimationMap(Map<String, StickerAnimation> animationMap) {
        this.animationMap = animationMap;
    }

    public PointF getTranslation() {
        return new PointF(translationX, translationY);
    }

    public void setTranslation(PointF translation) {
        translationX = translation.x;
        translationY = translation.y;
        if (getObject() != null) {
            getObject().setTranslation(new PointF(translationX, translationY));
        }
    }

    /**
     * Moves the sticker by offset; on the engine sticker too.
     */
    public void translateAnimatedSticker(PointF offset) {
        NvsTimelineAnimatedSticker sticker = getObject();
        if (sticker == null) {
            translationX += offset.x;
            translationY += offset.y;
            return;
        }
        sticker.translateAnimatedSticker(offset);
        syncTransform(sticker);
    }

    /**
     * Scales the sticker by factor about anchor (which may move it).
     */
    public void scaleAnimatedSticker(float factor, PointF anchor) {
        NvsTimelineAnimatedSticker sticker = getObject();
        if (sticker == null) {
            scale *= factor;
            return;
        }
        sticker.scaleAnimatedSticker(factor, anchor);
        syncTransform(sticker);
    }

    public void rotateAnimatedSticker(float degrees) {
        NvsTimelineAnimatedSticker sticker = getObject();
        if (sticker == null) {
            rotation += degrees;
            return;
        }
        sticker.rotateAnimatedSticker(degrees);
        syncTransform(sticker);
    }

    private void syncTransform(NvsTimelineAnimatedSticker sticker) {
        scale = sticker.getScale();
        rotation = sticker.getRotationZ();
        PointF translation = sticker.getTranslation();
        if (translation != null) {
            translationX = translation.x;
            translationY = translation.y;
        }
    }
}

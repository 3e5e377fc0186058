/*
 * Stores a compound caption placed on the timeline: its in and out points and index from the base
 * clip class, a style package id, a 2D transform (scale, rotation, translation), a z-value, a
 * rotation anchor and the list of caption items. One constructor copies all of this from an
 * AftTimelineCompoundCaption. The other starts from a package id only, with unit scale and zero
 * offsets. The transform setters drop NaN values, so the last valid value survives, and clone
 * delegates to DeepCopyUtil.deepClone.
 */
package com.sdk.meishesdk.bean.local;

import android.graphics.PointF;

import com.google.gson.annotations.SerializedName;
import com.sdk.aftvideosdk.AftTimelineCompoundCaption;
import com.sdk.aftvideosdk.AftTimelineCompoundCaptionItem;
import com.sdk.common.utils.DeepCopyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LMeicamCompoundCaptionClip extends LClipInfo implements Cloneable, Serializable {

    /**
     * Public as well as reachable through the getter; the setter replaces the list reference
     * rather than copying it.
     */
    @SerializedName("compoundCaptionItems")
    public List<LMeicamCompoundCaptionItem> mCompoundCaptionItems = new ArrayList<>();

    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float rotation = 0;
    private float translationX = 0;
    private float translationY = 0;
    /**
     * Starts at 0, the first item; the setter does no range check against the item list.
     */
    private int itemSelectedIndex = 0;

    /**
     * Written by Gson under "styleId"; both constructors fill it from a package id.
     */
    @SerializedName("styleId")
    private String uuid;
    private String compCaptionId;
    private float zValue;

    private PointF assetAnchor; //旋转中心点

    public LMeicamCompoundCaptionClip(AftTimelineCompoundCaption nvsTimelineCompoundCaption) {
        // Key frames go to the base constructor before any field below is set.
        super(nvsTimelineCompoundCaption.getKeyFrames());
        this.setCompCaptionId(nvsTimelineCompoundCaption.getId());
        this.setType("compound_caption");
        // Replaces the id set two statements earlier with the getOrCreateId value, which is the
        // one kept.
        setCompCaptionId(nvsTimelineCompoundCaption.getOrCreateId());
        this.uuid = nvsTimelineCompoundCaption.getPackageId();
        setInPoint(nvsTimelineCompoundCaption.getInPoint());
        setOutPoint(nvsTimelineCompoundCaption.getOutPoint());
        this.scaleX = nvsTimelineCompoundCaption.getTransform().getScaleX();
        this.scaleY = nvsTimelineCompoundCaption.getTransform().getScaleY();
        this.zValue = nvsTimelineCompoundCaption.getZValue();
        this.rotation = nvsTimelineCompoundCaption.getTransform().getRotation();
        this.translationX = nvsTimelineCompoundCaption.getTransform().getTransformX();
        this.translationY = nvsTimelineCompoundCaption.getTransform().getTransformY();
        this.setIndex(nvsTimelineCompoundCaption.getClipIndex());
        this.assetAnchor = nvsTimelineCompoundCaption.getAssetAnchor();
        // Each item keeps the index reported by the source item rather than its position in this
        // list.
        for (AftTimelineCompoundCaptionItem item : nvsTimelineCompoundCaption.getCompoundCaptionItems()) {
            LMeicamCompoundCaptionItem nvsMeicamCompoundCaptionItem = new LMeicamCompoundCaptionItem(item.getIndex(), item);
            this.mCompoundCaptionItems.add(nvsMeicamCompoundCaptionItem);
        }
    }

    /**
     * Leaves compCaptionId and assetAnchor null and zValue at 0 until they are set.
     */
    public LMeicamCompoundCaptionClip(String packageId) {
        super("compound_caption");
        this.uuid = packageId;
    }


    public float getzValue() {
        return zValue;
    }

    public void setzValue(float zValue) {
        this.zValue = zValue;
    }

    public List<LMeicamCompoundCaptionItem> getCompoundCaptionItems() {
        return mCompoundCaptionItems;
    }

    public void setCompoundCaptionItems(List<LMeicamCompoundCaptionItem> compoundCaptionItems) {
        this.mCompoundCaptionItems = compoundCaptionItems;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCompCaptionId() {
        return compCaptionId;
    }

    public void setCompCaptionId(String compCaptionId) {
        this.compCaptionId = compCaptionId;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        // A NaN argument is ignored and the previous scale stays, e.g. 1.0 after the packageId
        // constructor; the other transform setters below follow the same rule.
        if (Float.isNaN(scaleX)) {
            return;
        }
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        if (Float.isNaN(scaleY)) {
            return;
        }
        this.scaleY = scaleY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        if (Float.isNaN(rotation)) {
            return;
        }
        this.rotation = rotation;
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        if (Float.isNaN(translationX)) {
            return;
        }
        this.translationX = translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public void setTranslationY(float translationY) {
        if (Float.isNaN(translationY)) {
            return;
        }
        this.translationY = translationY;
    }

    public int getItemSelectedIndex() {
        return itemSelectedIndex;
    }

    public void setItemSelectedIndex(int itemSelectedIndex) {
        this.itemSelectedIndex = itemSelectedIndex;
    }


    public PointF getAssetAnchor() {
        return assetAnchor;
    }

    public void setAssetAnchor(PointF assetAnchor) {
        this.assetAnchor = assetAnchor;
    }

    @Override
    public Object clone() {
        // Returns the copy produced by DeepCopyUtil.deepClone instead of calling super.clone.
        return DeepCopyUtil.deepClone(this);
    }


}

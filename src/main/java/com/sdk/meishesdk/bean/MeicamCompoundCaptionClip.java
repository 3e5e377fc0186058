package com.sdk.meishesdk.bean;

import android.graphics.PointF;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.sdk.common.utils.DeepCopyUtil;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionItem;
import java.util.ArrayList;
import java.util.List;

public class MeicamCompoundCaptionClip extends ClipInfo<NvsTimelineCompoundCaption> implements com.sdk.meishesdk.adapter.TimelineTextObject, TimelineDataParserAdapter<LMeicamCompoundCaptionClip>, Cloneable, java.io.Serializable {
    private String compCaptionId;
    private String styleDesc;
    private String styleName;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float rotation;
    private float translationX;
    private float translationY;
    private float zValue;
    private int itemSelectedIndex;
    private PointF assetAnchor;
    private List<MeicamCompoundCaptionItem> compoundCaptionItems = new ArrayList<>();

    public MeicamCompoundCaptionClip(NvsTimelineCompoundCaption caption, long inPoint, long outPoint, String styleDesc) {
        super(caption, "compound_caption");
        this.inPoint = inPoint;
        this.outPoint = outPoint;
        this.styleDesc = styleDesc;
        loadDataFromObject();
    }

    @Override
    void loadDataFromObject() {
        NvsTimelineCompoundCaption caption = getObject();
        if (caption == null) {
            return;
        }
        scaleX = caption.getScaleX();
        scaleY = caption.getScaleY();
        rotation = caption.getRotationZ();
        PointF translation = caption.getCaptionTranslation();
        if (translation != null) {
            translationX = translation.x;
            translationY = translation.y;
        }
        zValue = caption.getZValue();
        compoundCaptionItems.clear();
        for (int i = 0; i < caption.getCaptionCount(); i++) {
            MeicamCompoundCaptionItem item = new MeicamCompoundCaptionItem(i, caption.getText(i));
            NvsColor color = caption.getTextColor(i);
            if (color != null) {
                item.setTextColor(com.sdk.meishesdk.utils.ColorUtil.getColorArray(color));
            }
            item.setFont(caption.getFontFamily(i));
            compoundCaptionItems.add(item);
        }
    }

    /**
     * Passes the transform, span and every item's text, colour and font to the engine caption.
     */
    public void bindToTimeline() {
        NvsTimelineCompoundCaption caption = getObject();
        if (caption == null) {
            return;
        }
        caption.setScaleX(scaleX);
        caption.setScaleY(scaleY);
        caption.setRotationZ(rotation);
        caption.setCaptionTranslation(new PointF(translationX, translationY));
        caption.setZValue(zValue);
        caption.changeInPoint(inPoint);
        caption.changeOutPoint(outPoint);
        for (MeicamCompoundCaptionItem item : compoundCaptionItems) {
            int i = item.getIndex();
            if (i < 0 || i >= caption.getCaptionCount()) {
                continue;
            }
            if (item.getText() != null) {
                caption.setText(i, item.getText());
            }
            float[] c = item.getTextColor();
            if (c != null && c.length == 4) {
                caption.setTextColor(i, new NvsColor(c[0], c[1], c[2], c[3]));
            }
            if (item.getFont() != null) {
                caption.setFontFamily(i, item.getFont());
            }
        }
    }

    public MeicamCompoundCaptionItem getCaptionItem(int index) {
        return index >= 0 && index < compoundCaptionItems.size() ? compoundCaptionItems.get(index) : null;
    }

    public int getCaptionItemCount() {
        return compoundCaptionItems.size();
    }

    public void setText(int index, String text) {
        MeicamCompoundCaptionItem item = getCaptionItem(index);
        if (item != null) {
            item.setText(text);
        }
        if (getObject() != null && index < getObject().getCaptionCount()) {
            getObject().setText(index, text);
        }
    }

    public void setTextColor(int index, NvsColor color) {
        MeicamCompoundCaptionItem item = getCaptionItem(index);
        if (item != null && color != null) {
            item.setTextColor(com.sdk.meishesdk.utils.ColorUtil.getColorArray(color));
        }
        if (getObject() != null && index < getObject().getCaptionCount()) {
            getObject().setTextColor(index, color);
        }
    }

    public void setFontFamily(int index, String fontFamily) {
        MeicamCompoundCaptionItem item = getCaptionItem(index);
        if (item != null) {
            item.setFont(fontFamily);
        }
        if (getObject() != null && index < getObject().getCaptionCount()) {
            getObject().setFontFamily(index, fontFamily);
        }
    }

    /**
     * The corners of the whole caption in the live window (boundingType: the engine's frame kind).
     */
    public List<PointF> getCompoundBoundingVertices(int boundingType) {
        List<PointF> vertices = getObject() == null ? null : getObject().getCompoundBoundingVertices(boundingType);
        return vertices == null ? new ArrayList<>() : new ArrayList<>(vertices);
    }

    /**
     * The corners of text item index of the caption.
     */
    public List<PointF> getCaptionBoundingVertices(int index, int boundingType) {
        List<PointF> vertices = getObject() == null ? null : getObject().getCaptionBoundingVertices(index, boundingType);
        return vertices == null ? new ArrayList<>() : new ArrayList<>(vertices);
    }

    public void setScaleX(float scaleX) {
        if (invalidFloat(scaleX)) {
            return;
        }
        this.scaleX = scaleX;
        if (getObject() != null) {
            getObject().setScaleX(scaleX);
        }
    }

    public void setScaleY(float scaleY) {
        if (invalidFloat(scaleY)) {
            return;
        }
        this.scaleY = scaleY;
        if (getObject() != null) {
            getObject().setScaleY(scaleY);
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
            getObject().setCaptionTranslation(new PointF(translationX, translationY));
        }
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        if (getObject() != null) {
            getObject().setCaptionTranslation(new PointF(translationX, translationY));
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

    public String getUuid() {
        return styleDesc;
    }

    @Override
    public Object clone() {
        MeicamCompoundCaptionClip copy = (MeicamCompoundCaptionClip) DeepCopyUtil.deepClone(this);
        if (copy != null) {
            copy.setObject(getObject());
        }
        return copy;
    }

    @Override
    public LMeicamCompoundCaptionClip parseToLocalData() {
        LMeicamCompoundCaptionClip local = new LMeicamCompoundCaptionClip(styleDesc);
        setCommonData(local);
        local.setCompCaptionId(compCaptionId);
        local.setScaleX(scaleX);
        local.setScaleY(scaleY);
        local.setRotation(rotation);
        local.setTranslationX(translationX);
        local.setTranslationY(translationY);
        local.setzValue(zValue);
        local.setItemSelectedIndex(itemSelectedIndex);
        local.setAssetAnchor(assetAnchor);
        List<LMeicamCompoundCaptionItem> items = new ArrayList<>();
        for (MeicamCompoundCaptionItem item : compoundCaptionItems) {
            LMeicamCompoundCaptionItem lItem = new LMeicamCompoundCaptionItem();
            lItem.setIndex(item.getIndex());
            lItem.setText(item.getText());
            lItem.setFont(item.getFont());
            lItem.setTextColor(item.getTextColor());
            items.add(lItem);
        }
        local.setCompoundCaptionItems(items);
        local.setKeyFrameList(MeicamKeyFrame.parseToLocalList(getKeyFrameMap()));
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamCompoundCaptionClip local) {
        compCaptionId = local.getCompCaptionId();
        itemSelectedIndex = local.getItemSelectedIndex();
        assetAnchor = local.getAssetAnchor();
        if (local.getCompoundCaptionItems() != null) {
            for (LMeicamCompoundCaptionItem lItem : local.getCompoundCaptionItems()) {
                MeicamCompoundCaptionItem item = getCaptionItem(lItem.getIndex());
                if (item == null) {
                    item = new MeicamCompoundCaptionItem(lItem.getIndex(), lItem.getText());
                    compoundCaptionItems.add(item);
                }
                item.setText(lItem.getText());
                item.setFont(lItem.getFont());
                item.setTextColor(lItem.getTextColor());
            }
        }
        setScaleX(local.getScaleX());
        setScaleY(local.getScaleY());
        setRotation(local.getRotation());
        setTranslationX(local.getTranslationX());
        setTranslationY(local.getTranslationY());
        setZValue(local.getzValue());
        bindToTimeline();
        MeicamKeyFrame.recoverToClip(this, local.getKeyFrameList());
    }

    public String getCompCaptionId() {
        return compCaptionId;
    }

    public void setCompCaptionId(String compCaptionId) {
        this.compCaptionId = compCaptionId;
    }

    public String getStyleDesc() {
        return styleDesc;
    }

    public void setStyleDesc(String styleDesc) {
        this.styleDesc = styleDesc;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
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

    public float getZValue() {
        return zValue;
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

    public List<MeicamCompoundCaptionItem> getCompoundCaptionItems() {
        return compoundCaptionItems;
    }

    public void setCompoundCaptionItems(List<MeicamCompoundCaptionItem> compoundCaptionItems) {
        this.compoundCaptionItems = compoundCaptionItems;
    }

    /**
     * The text of item index; null when there is no such item.
     */
    public String getText(int index) {
        MeicamCompoundCaptionItem item = getCaptionItem(index);
        return item == null ? null : item.getText();
    }

    /**
     * Moves the caption by offset; on the engine caption too.
     */
    public void translateCaption(PointF offset) {
        NvsTimelineCompoundCaption caption = getObject();
        if (caption == null) {
            translationX += offset.x;
            translationY += offset.y;
            return;
        }
        caption.translateCaption(offset);
        syncTransform(caption);
    }

    /**
     * Scales the caption by factor about anchor (which may move it).
     */
    public void scaleCaption(float factor, PointF anchor) {
        NvsTimelineCompoundCaption caption = getObject();
        if (caption == null) {
            scaleX *= factor;
            scaleY *= factor;
            return;
        }
        caption.scaleCaption(factor, anchor);
        syncTransform(caption);
    }

    public void rotateCaption(float degrees, PointF anchor) {
        NvsTimelineCompoundCaption caption = getObject();
        if (caption == null) {
            rotation += degrees;
            return;
        }
        caption.rotateCaption(degrees, anchor);
        syncTransform(caption);
    }

    private void syncTransform(NvsTimelineCompoundCaption caption) {
        scaleX = caption.getScaleX();
        scaleY = caption.getScaleY();
        rotation = caption.getRotationZ();
        PointF translation = caption.getCaptionTranslation();
        if (translation != null) {
            translationX = translation.x;
            translationY = translation.y;
        }
    }
}

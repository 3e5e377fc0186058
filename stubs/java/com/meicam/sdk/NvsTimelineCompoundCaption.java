// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A caption made from a style package. Its sub-captions come from the package, which is not read
 * here, so it has none: indexed getters give null and indexed setters change nothing.
 */
public class NvsTimelineCompoundCaption extends NvsTimelineFx {
    private static final class Item {
        String text;
        NvsColor color;
        String fontFamily;
    }

    private final String captionStylePackageId;
    private final List<Item> items = new ArrayList<>();
    private final OverlayTransform transform = new OverlayTransform();

    NvsTimelineCompoundCaption(long inPoint, long outPoint, String captionStylePackageId) {
        super(inPoint, outPoint);
        this.captionStylePackageId = captionStylePackageId;
    }

    public String getCaptionStylePackageId() {
        return captionStylePackageId;
    }

    public int getCaptionCount() {
        return items.size();
    }

    private Item item(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public String getText(int index) {
        Item item = item(index);
        return item == null ? null : item.text;
    }

    public void setText(int index, String text) {
        Item item = item(index);
        if (item != null) {
            item.text = text;
        }
    }

    public NvsColor getTextColor(int index) {
        Item item = item(index);
        return item == null || item.color == null ? null : item.color.copy();
    }

    public void setTextColor(int index, NvsColor color) {
        Item item = item(index);
        if (item != null && color != null) {
            item.color = color.copy();
        }
    }

    public String getFontFamily(int index) {
        Item item = item(index);
        return item == null ? null : item.fontFamily;
    }

    public void setFontFamily(int index, String fontFamily) {
        Item item = item(index);
        if (item != null) {
            item.fontFamily = fontFamily;
        }
    }

    public float getScaleX() {
        return transform.scaleX;
    }

    public void setScaleX(float scaleX) {
        transform.scaleX = scaleX;
    }

    public float getScaleY() {
        return transform.scaleY;
    }

    public void setScaleY(float scaleY) {
        transform.scaleY = scaleY;
    }

    public float getRotationZ() {
        return transform.rotation;
    }

    public void setRotationZ(float rotationZ) {
        transform.rotation = rotationZ;
    }

    public PointF getCaptionTranslation() {
        return new PointF(transform.translation.x, transform.translation.y);
    }

    public void setCaptionTranslation(PointF translation) {
        if (translation != null) {
            transform.translation.set(translation.x, translation.y);
        }
    }

    public void translateCaption(PointF offset) {
        transform.translate(offset);
    }

    public void scaleCaption(float factor, PointF anchor) {
        transform.scale(factor, anchor);
    }

    public void rotateCaption(float degrees, PointF anchor) {
        transform.rotate(degrees, anchor);
    }

    /** The whole caption's box; with no sub-captions it has no size and sits at the translation. */
    public List<PointF> getCompoundBoundingVertices(int boundingType) {
        return transform.vertices(0f, 0f);
    }

    /** Null: there is no sub-caption of that index. */
    public List<PointF> getCaptionBoundingVertices(int index, int boundingType) {
        return item(index) == null ? null : transform.vertices(0f, 0f);
    }

    private float opacity = 1f;

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }
}

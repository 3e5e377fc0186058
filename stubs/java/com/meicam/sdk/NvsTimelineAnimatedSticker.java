// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import android.graphics.BitmapFactory;
import android.graphics.PointF;

import java.util.List;

/**
 * A sticker from a package, or a custom one showing an image file. Its box is the custom image's
 * size; a packaged sticker's size lives in the package, which is not read here, so its box is empty.
 */
public class NvsTimelineAnimatedSticker extends NvsTimelineFx {
    private final String packageId;
    private final float baseWidth;
    private final float baseHeight;
    private final OverlayTransform transform = new OverlayTransform();
    private float opacity = 1f;
    private boolean horizontalFlip;
    private boolean verticalFlip;

    NvsTimelineAnimatedSticker(long inPoint, long outPoint, String packageId, String customImagePath) {
        super(inPoint, outPoint);
        this.packageId = packageId;
        int w = 0;
        int h = 0;
        if (customImagePath != null && new java.io.File(customImagePath).isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(customImagePath, options);
            w = Math.max(options.outWidth, 0);
            h = Math.max(options.outHeight, 0);
        }
        baseWidth = w;
        baseHeight = h;
    }

    public String getAnimatedStickerPackageId() {
        return packageId;
    }

    public float getScale() {
        return transform.scaleX;
    }

    public void setScale(float scale) {
        transform.scaleX = scale;
        transform.scaleY = scale;
    }

    public float getRotationZ() {
        return transform.rotation;
    }

    public void setRotationZ(float rotationZ) {
        transform.rotation = rotationZ;
    }

    public PointF getTranslation() {
        return new PointF(transform.translation.x, transform.translation.y);
    }

    public void setTranslation(PointF translation) {
        if (translation != null) {
            transform.translation.set(translation.x, translation.y);
        }
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public boolean getHorizontalFlip() {
        return horizontalFlip;
    }

    public void setHorizontalFlip(boolean horizontalFlip) {
        this.horizontalFlip = horizontalFlip;
    }

    public void setVerticalFlip(boolean verticalFlip) {
        this.verticalFlip = verticalFlip;
    }

    public void translateAnimatedSticker(PointF offset) {
        transform.translate(offset);
    }

    public void scaleAnimatedSticker(float factor, PointF anchor) {
        transform.scale(factor, anchor);
    }

    /** Turns the sticker about its own centre. */
    public void rotateAnimatedSticker(float degrees) {
        transform.rotate(degrees, null);
    }

    public List<PointF> getBoundingRectangleVertices() {
        return transform.vertices(baseWidth, baseHeight);
    }
}

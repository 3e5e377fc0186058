// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/** A text caption on the timeline; its box is the text measured with a plain Paint at its font size. */
public class NvsTimelineCaption extends NvsTimelineFx {
    /** Font size a caption has until the app sets one. */
    static final float DEFAULT_FONT_SIZE = 48f;

    private final String captionStylePackageId;
    private final OverlayTransform transform = new OverlayTransform();
    private String text;
    private float fontSize = DEFAULT_FONT_SIZE;
    private String fontFamily;
    private NvsColor textColor = new NvsColor(1f, 1f, 1f, 1f);
    private NvsColor outlineColor = new NvsColor(0f, 0f, 0f, 0f);
    private NvsColor backgroundColor = new NvsColor(0f, 0f, 0f, 0f);
    private float letterSpacing;
    private float lineSpacing;

    NvsTimelineCaption(String text, long inPoint, long outPoint, String captionStylePackageId) {
        super(inPoint, outPoint);
        this.text = text;
        this.captionStylePackageId = captionStylePackageId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** 0: a caption the app added (theme captions are never made here). */
    public int getCategory() {
        return 0;
    }

    /** 0: no role in a theme. */
    public int getRoleInTheme() {
        return 0;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public NvsColor getTextColor() {
        return textColor.copy();
    }

    public void setTextColor(NvsColor color) {
        if (color != null) {
            textColor = color.copy();
        }
    }

    public NvsColor getOutlineColor() {
        return outlineColor.copy();
    }

    public void setOutlineColor(NvsColor color) {
        if (color != null) {
            outlineColor = color.copy();
        }
    }

    public NvsColor getBackgroundColor() {
        return backgroundColor.copy();
    }

    public void setBackgroundColor(NvsColor color) {
        if (color != null) {
            backgroundColor = color.copy();
        }
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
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

    /** Turns the caption about its own centre. */
    public void rotateCaption(float degrees) {
        transform.rotate(degrees, null);
    }

    public void rotateCaption(float degrees, PointF anchor) {
        transform.rotate(degrees, anchor);
    }

    /** The unturned text box, centred on the caption, scaled. */
    public RectF getTextBoundingRect() {
        float[] size = textSize();
        float w = size[0] * transform.scaleX / 2;
        float h = size[1] * transform.scaleY / 2;
        PointF c = transform.translation;
        return new RectF(c.x - w, c.y - h, c.x + w, c.y + h);
    }

    public List<PointF> getBoundingRectangleVertices() {
        float[] size = textSize();
        return transform.vertices(size[0], size[1]);
    }

    private float[] textSize() {
        if (text == null || text.isEmpty()) {
            return new float[]{0f, 0f};
        }
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        String[] lines = text.split("\n", -1);
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line) + letterSpacing * Math.max(0, line.length() - 1));
        }
        float height = lines.length * fontSize + (lines.length - 1) * lineSpacing;
        return new float[]{width, height};
    }

    private float opacity = 1f;

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }
}

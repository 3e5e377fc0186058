package com.sdk.meishesdk.bean.local;


public class LMeicamCaptionClip extends LClipInfo implements Cloneable, java.io.Serializable {
    private String captionId;
    private String text;
    private String styleId;
    private String font;
    private String bubbleUuid;
    private String richWordUuid;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float rotation;
    private float translationX;
    private float translationY;
    private float[] textColor = new float[]{1f, 1f, 1f, 1f};
    private boolean outline;
    private float[] outlineColor = new float[]{0f, 0f, 0f, 0f};
    private float outlineWidth = 5f;
    private float[] backgroundColor = new float[]{0f, 0f, 0f, 0f};
    private float backgroundAngle;
    private float letterSpacing = 100f;
    private float lineSpacing;
    private boolean bold;
    private boolean italic;
    private boolean shadow;
    private int textAlign;
    private float zValue;
    private String marchInAnimationUuid;
    private long marchInAnimationDuration;
    private String marchOutAnimationUuid;
    private long marchOutAnimationDuration;
    private String combinationAnimationUuid;
    private long combinationAnimationDuration;

    public LMeicamCaptionClip() {
        super("caption");
    }
    /**
     * From a draft caption: text, style, colours, transform, animations and key frames.
     */
    public LMeicamCaptionClip(com.sdk.aftvideosdk.AftTimelineCaption caption) {
        super(caption.getKeyFrames());
        setType("caption");
        setInPoint(caption.getInPoint());
        setOutPoint(caption.getOutPoint());
        captionId = caption.getOrCreateId();
        text = caption.getText();
        font = caption.getFont();
        bubbleUuid = caption.getBubblePackageId();
        richWordUuid = caption.getRichWordPackageId();
        scaleX = caption.getTransform().getScaleX();
        scaleY = caption.getTransform().getScaleY();
        rotation = caption.getTransform().getRotation();
        translationX = caption.getTransform().getTransformX();
        translationY = caption.getTransform().getTransformY();
        textColor = caption.getTextColor().toArray();
        outline = caption.getOutline();
        outlineColor = caption.getOutlineColor().toArray();
        outlineWidth = caption.getOutlineWidth();
        backgroundColor = caption.getBackgroundColor().toArray();
        backgroundAngle = caption.getBackgroundAngle();
        letterSpacing = caption.getLetterSpacing();
        lineSpacing = caption.getLineSpacing();
        bold = caption.getBold();
        italic = caption.getItalic();
        shadow = caption.getShadow();
        textAlign = caption.getTextAlign();
        zValue = caption.getZValue();
        if (caption.getInAnimation() != null) {
            marchInAnimationUuid = caption.getInAnimation().getPackageId();
            marchInAnimationDuration = caption.getInAnimation().getDuration();
        }
        if (caption.getOutAnimation() != null) {
            marchOutAnimationUuid = caption.getOutAnimation().getPackageId();
            marchOutAnimationDuration = caption.getOutAnimation().getDuration();
        }
        if (caption.getCompAnimation() != null) {
            combinationAnimationUuid = caption.getCompAnimation().getPackageId();
            combinationAnimationDuration = caption.getCompAnimation().getDuration();
        }
    }

    public String getCaptionId() {
        return captionId;
    }

    public void setCaptionId(String captionId) {
        this.captionId = captionId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getBubbleUuid() {
        return bubbleUuid;
    }

    public void setBubbleUuid(String bubbleUuid) {
        this.bubbleUuid = bubbleUuid;
    }

    public String getRichWordUuid() {
        return richWordUuid;
    }

    public void setRichWordUuid(String richWordUuid) {
        this.richWordUuid = richWordUuid;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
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

    public float[] getTextColor() {
        return textColor;
    }

    public void setTextColor(float[] textColor) {
        this.textColor = textColor;
    }

    public boolean isOutline() {
        return outline;
    }

    public void setOutline(boolean outline) {
        this.outline = outline;
    }

    public float[] getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(float[] outlineColor) {
        this.outlineColor = outlineColor;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    public float[] getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(float[] backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getBackgroundAngle() {
        return backgroundAngle;
    }

    public void setBackgroundAngle(float backgroundAngle) {
        this.backgroundAngle = backgroundAngle;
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

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isShadow() {
        return shadow;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public int getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
    }

    public float getZValue() {
        return zValue;
    }

    public void setZValue(float zValue) {
        this.zValue = zValue;
    }

    public String getMarchInAnimationUuid() {
        return marchInAnimationUuid;
    }

    public void setMarchInAnimationUuid(String marchInAnimationUuid) {
        this.marchInAnimationUuid = marchInAnimationUuid;
    }

    public long getMarchInAnimationDuration() {
        return marchInAnimationDuration;
    }

    public void setMarchInAnimationDuration(long marchInAnimationDuration) {
        this.marchInAnimationDuration = marchInAnimationDuration;
    }

    public String getMarchOutAnimationUuid() {
        return marchOutAnimationUuid;
    }

    public void setMarchOutAnimationUuid(String marchOutAnimationUuid) {
        this.marchOutAnimationUuid = marchOutAnimationUuid;
    }

    public long getMarchOutAnimationDuration() {
        return marchOutAnimationDuration;
    }

    public void setMarchOutAnimationDuration(long marchOutAnimationDuration) {
        this.marchOutAnimationDuration = marchOutAnimationDuration;
    }

    public String getCombinationAnimationUuid() {
        return combinationAnimationUuid;
    }

    public void setCombinationAnimationUuid(String combinationAnimationUuid) {
        this.combinationAnimationUuid = combinationAnimationUuid;
    }

    public long getCombinationAnimationDuration() {
        return combinationAnimationDuration;
    }

    public void setCombinationAnimationDuration(long combinationAnimationDuration) {
        this.combinationAnimationDuration = combinationAnimationDuration;
    }
}

package com.sdk.meishesdk.bean;

import android.graphics.PointF;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsTimelineCaption;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamCaptionClip;
import com.sdk.meishesdk.bean.local.LMeicamKeyFrame;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeicamCaptionClip extends ClipInfo<NvsTimelineCaption> implements com.sdk.meishesdk.adapter.TimelineTextObject, TimelineDataParserAdapter<LMeicamCaptionClip>, Cloneable, java.io.Serializable {
    private String captionId;
    private String text;
    private String styleId;
    private String styleName;
    private String font;
    private float fontSize;
    private String bubbleUuid;
    private String richWordUuid;
    String preRichWordUuid;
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
    private int local;
    private int operationType;
    private float zValue;
    private String marchInAnimationUuid;
    private long marchInAnimationDuration;
    private String marchOutAnimationUuid;
    private long marchOutAnimationDuration;
    private String combinationAnimationUuid;
    private long combinationAnimationDuration;
    int preAnimationType;
    String preAnimationInUUid;
    long preAnimationInDuration;
    String preAnimationOutUUid;
    long preAnimationOutDuration;
    String preAnimationCombineUUid;
    long preAnimationCombineDuration;
    private com.sdk.meishesdk.bean.ExtraMaterialTagBean extraMaterialTagBean;

    public MeicamCaptionClip(NvsTimelineCaption caption, String text, long inPoint, long outPoint) {
        super(caption, "caption");
        this.text = text;
        this.inPoint = inPoint;
        this.outPoint = outPoint;
        if (caption != null) {
            loadDataFromObject();
        }
    }

    @Override
    void loadDataFromObject() {
        NvsTimelineCaption caption = getObject();
        if (caption == null) {
            return;
        }
        text = caption.getText();
        scaleX = caption.getScaleX();
        scaleY = caption.getScaleY();
        rotation = caption.getRotationZ();
        PointF translation = caption.getCaptionTranslation();
        if (translation != null) {
            translationX = translation.x;
            translationY = translation.y;
        }
        letterSpacing = caption.getLetterSpacing();
        lineSpacing = caption.getLineSpacing();
        fontSize = caption.getFontSize();
        if (caption.getTextColor() != null) {
            textColor = toArray(caption.getTextColor());
        }
        zValue = caption.getZValue();
    }

    /**
     * Pushes the kept text, style, colours and transform to the engine caption.
     */
    public void bindToTimeline() {
        NvsTimelineCaption caption = getObject();
        if (caption == null) {
            return;
        }
        caption.setText(text);
        caption.setScaleX(scaleX);
        caption.setScaleY(scaleY);
        caption.setRotationZ(rotation);
        caption.setCaptionTranslation(new PointF(translationX, translationY));
        caption.setLetterSpacing(letterSpacing);
        caption.setLineSpacing(lineSpacing);
        if (font != null) {
            caption.setFontFamily(font);
        }
        if (fontSize > 0) {
            caption.setFontSize(fontSize);
        }
        if (textColor != null && textColor.length == 4) {
            caption.setTextColor(new NvsColor(textColor[0], textColor[1], textColor[2], textColor[3]));
        }
        if (outlineColor != null && outlineColor.length == 4) {
            caption.setOutlineColor(new NvsColor(outlineColor[0], outlineColor[1], outlineColor[2], outlineColor[3]));
        }
        if (backgroundColor != null && backgroundColor.length == 4) {
            caption.setBackgroundColor(new NvsColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], backgroundColor[3]));
        }
        caption.setZValue(zValue);
        caption.changeInPoint(inPoint);
        caption.changeOutPoint(outPoint);
    }

    private static float[] toArray(NvsColor color) {
        return new float[]{color.r, color.g, color.b, color.a};
    }

    public void setText(String text) {
        this.text = text;
        if (getObject() != null) {
            getObject().setText(text);
        }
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
        if (invalidFloat(translationX)) {
            return;
        }
        this.translationX = translationX;
        if (getObject() != null) {
            getObject().setCaptionTranslation(new PointF(translationX, translationY));
        }
    }

    public void setTranslationY(float translationY) {
        if (invalidFloat(translationY)) {
            return;
        }
        this.translationY = translationY;
        if (getObject() != null) {
            getObject().setCaptionTranslation(new PointF(translationX, translationY));
        }
    }

    public void setTextColor(float[] textColor) {
        this.textColor = textColor;
        if (getObject() != null && textColor != null && textColor.length == 4) {
            getObject().setTextColor(new NvsColor(textColor[0], textColor[1], textColor[2], textColor[3]));
        }
    }

    public void setOutlineColor(float[] outlineColor) {
        this.outlineColor = outlineColor;
        if (getObject() != null && outlineColor != null && outlineColor.length == 4) {
            getObject().setOutlineColor(new NvsColor(outlineColor[0], outlineColor[1], outlineColor[2], outlineColor[3]));
        }
    }

    public void setBackgroundColor(float[] backgroundColor) {
        this.backgroundColor = backgroundColor;
        if (getObject() != null && backgroundColor != null && backgroundColor.length == 4) {
            getObject().setBackgroundColor(new NvsColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], backgroundColor[3]));
        }
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        if (getObject() != null) {
            getObject().setLetterSpacing(letterSpacing);
        }
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        if (getObject() != null) {
            getObject().setLineSpacing(lineSpacing);
        }
    }

    public void setFont(String font) {
        this.font = font;
        if (getObject() != null && font != null) {
            getObject().setFontFamily(font);
        }
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        if (getObject() != null) {
            getObject().setFontSize(fontSize);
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

    /**
     * The corners of the caption's box on the live window; empty without an engine caption.
     */
    public List<PointF> getBoundingRectangleVertices() {
        NvsTimelineCaption caption = getObject();
        if (caption == null || caption.getBoundingRectangleVertices() == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(caption.getBoundingRectangleVertices());
    }

    public int getRoleInTheme() {
        return getObject() == null ? 0 : getObject().getRoleInTheme();
    }

    public Object getAttachment(String key) {
        return getObject() == null ? null : getObject().getAttachment(key);
    }

    public void removePreRichWordUuid() {
        preRichWordUuid = null;
    }

    /**
     * Forgets the animations kept from before the last change.
     */
    public void removePreAnimation() {
        preAnimationType = 0;
        preAnimationInUUid = null;
        preAnimationInDuration = 0;
        preAnimationOutUUid = null;
        preAnimationOutDuration = 0;
        preAnimationCombineUUid = null;
        preAnimationCombineDuration = 0;
    }

    @Override
    public LMeicamCaptionClip parseToLocalData() {
        LMeicamCaptionClip local = new LMeicamCaptionClip();
        setCommonData(local);
        local.setCaptionId(captionId);
        local.setText(text);
        local.setStyleId(styleId);
        local.setFont(font);
        local.setBubbleUuid(bubbleUuid);
        local.setRichWordUuid(richWordUuid);
        local.setScaleX(scaleX);
        local.setScaleY(scaleY);
        local.setRotation(rotation);
        local.setTranslationX(translationX);
        local.setTranslationY(translationY);
        local.setTextColor(textColor);
        local.setOutline(outline);
        local.setOutlineColor(outlineColor);
        local.setOutlineWidth(outlineWidth);
        local.setBackgroundColor(backgroundColor);
        local.setBackgroundAngle(backgroundAngle);
        local.setLetterSpacing(letterSpacing);
        local.setLineSpacing(lineSpacing);
        local.setBold(bold);
        local.setItalic(italic);
        local.setShadow(shadow);
        local.setTextAlign(textAlign);
        local.setZValue(zValue);
        local.setMarchInAnimationUuid(marchInAnimationUuid);
        local.setMarchInAnimationDuration(marchInAnimationDuration);
        local.setMarchOutAnimationUuid(marchOutAnimationUuid);
        local.setMarchOutAnimationDuration(marchOutAnimationDuration);
        local.setCombinationAnimationUuid(combinationAnimationUuid);
        local.setCombinationAnimationDuration(combinationAnimationDuration);
        local.setKeyFrameList(MeicamKeyFrame.parseToLocalList(getKeyFrameMap()));
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamCaptionClip local) {
        captionId = local.getCaptionId();
        styleId = local.getStyleId();
        bubbleUuid = local.getBubbleUuid();
        richWordUuid = local.getRichWordUuid();
        outline = local.isOutline();
        outlineWidth = local.getOutlineWidth();
        backgroundAngle = local.getBackgroundAngle();
        bold = local.isBold();
        italic = local.isItalic();
        shadow = local.isShadow();
        textAlign = local.getTextAlign();
        marchInAnimationUuid = local.getMarchInAnimationUuid();
        marchInAnimationDuration = local.getMarchInAnimationDuration();
        marchOutAnimationUuid = local.getMarchOutAnimationUuid();
        marchOutAnimationDuration = local.getMarchOutAnimationDuration();
        combinationAnimationUuid = local.getCombinationAnimationUuid();
        combinationAnimationDuration = local.getCombinationAnimationDuration();
        setText(local.getText());
        setFont(local.getFont());
        setScaleX(local.getScaleX());
        setScaleY(local.getScaleY());
        setRotation(local.getRotation());
        setTranslationX(local.getTranslationX());
        setTranslationY(local.getTranslationY());
        setTextColor(local.getTextColor());
        setOutlineColor(local.getOutlineColor());
        setBackgroundColor(local.getBackgroundColor());
        setLetterSpacing(local.getLetterSpacing());
        setLineSpacing(local.getLineSpacing());
        setZValue(local.getZValue());
        MeicamKeyFrame.recoverToClip(this, local.getKeyFrameList());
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

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getFont() {
        return font;
    }

    public float getFontSize() {
        return fontSize;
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

    public String getPreRichWordUuid() {
        return preRichWordUuid;
    }

    public void setPreRichWordUuid(String preRichWordUuid) {
        this.preRichWordUuid = preRichWordUuid;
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

    public float[] getTextColor() {
        return textColor;
    }

    public boolean getOutline() {
        return outline;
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

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    public float[] getBackgroundColor() {
        return backgroundColor;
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

    public float getLineSpacing() {
        return lineSpacing;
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

    public int getLocal() {
        return local;
    }

    public void setLocal(int local) {
        this.local = local;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public float getZValue() {
        return zValue;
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

    public int getPreAnimationType() {
        return preAnimationType;
    }

    public void setPreAnimationType(int preAnimationType) {
        this.preAnimationType = preAnimationType;
    }

    public String getPreAnimationInUUid() {
        return preAnimationInUUid;
    }

    public void setPreAnimationInUUid(String preAnimationInUUid) {
        this.preAnimationInUUid = preAnimationInUUid;
    }

    public long getPreAnimationInDuration() {
        return preAnimationInDuration;
    }

    public void setPreAnimationInDuration(long preAnimationInDuration) {
        this.preAnimationInDuration = preAnimationInDuration;
    }

    public String getPreAnimationOutUUid() {
        return preAnimationOutUUid;
    }

    public void setPreAnimationOutUUid(String preAnimationOutUUid) {
        this.preAnimationOutUUid = preAnimationOutUUid;
    }

    public long getPreAnimationOutDuration() {
        return preAnimationOutDuration;
    }

    public void setPreAnimationOutDuration(long preAnimationOutDuration) {
        this.preAnimationOutDuration = preAnimationOutDuration;
    }

    public String getPreAnimationCombineUUid() {
        return preAnimationCombineUUid;
    }

    public void setPreAnimationCombineUUid(String preAnimationCombineUUid) {
        this.preAnimationCombineUUid = preAnimationCombineUUid;
    }

    public long getPreAnimationCombineDuration() {
        return preAnimationCombineDuration;
    }

    public void setPreAnimationCombineDuration(long preAnimationCombineDuration) {
        this.preAnimationCombineDuration = preAnimationCombineDuration;
    }

    public com.sdk.meishesdk.bean.ExtraMaterialTagBean getExtraMaterialTagBean() {
        return extraMaterialTagBean;
    }

    public void setExtraMaterialTagBean(com.sdk.meishesdk.bean.ExtraMaterialTagBean extraMaterialTagBean) {
        this.extraMaterialTagBean = extraMaterialTagBean;
    }

    /**
     * Moves the caption by offset; on the engine caption too.
     */
    public void translateCaption(PointF offset) {
        NvsTimelineCaption caption = getObject();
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
        NvsTimelineCaption caption = getObject();
        if (caption == null) {
            scaleX *= factor;
            scaleY *= factor;
            return;
        }
        caption.scaleCaption(factor, anchor);
        syncTransform(caption);
    }

    public void rotateCaption(float degrees, PointF anchor) {
        NvsTimelineCaption caption = getObject();
        if (caption == null) {
            rotation += degrees;
            return;
        }
        caption.rotateCaption(degrees, anchor);
        syncTransform(caption);
    }

    private void syncTransform(NvsTimelineCaption caption) {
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

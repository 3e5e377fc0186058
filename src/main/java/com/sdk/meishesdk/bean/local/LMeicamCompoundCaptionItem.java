package com.sdk.meishesdk.bean.local;


public class LMeicamCompoundCaptionItem implements Cloneable, java.io.Serializable {
    private int index;
    private String text;
    private float[] textColor = new float[]{1f, 1f, 1f, 1f};
    private String font;

    public LMeicamCompoundCaptionItem() {
    }
    public LMeicamCompoundCaptionItem(int index, com.sdk.aftvideosdk.AftTimelineCompoundCaptionItem item) {
        this.index = index;
        this.text = item.getText();
        this.textColor = item.getTextColor().toArray();
        this.font = item.getFont();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float[] getTextColor() {
        return textColor;
    }

    public void setTextColor(float[] textColor) {
        this.textColor = textColor;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }
}

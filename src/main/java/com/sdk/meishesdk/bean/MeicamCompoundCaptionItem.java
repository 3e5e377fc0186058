package com.sdk.meishesdk.bean;


public class MeicamCompoundCaptionItem implements Cloneable, java.io.Serializable {
    private int index;
    private String text;
    private String font;
    private float[] textColor = new float[]{1f, 1f, 1f, 1f};

    public MeicamCompoundCaptionItem(int index, String text) {
        this.index = index;
        this.text = text;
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

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public float[] getTextColor() {
        return textColor;
    }

    public void setTextColor(float[] textColor) {
        this.textColor = textColor;
    }

    /**
     * A separate item with the same index, text, font and colour.
     */
    public MeicamCompoundCaptionItem copy() {
        MeicamCompoundCaptionItem item = new MeicamCompoundCaptionItem(index, text);
        item.setFont(font);
        item.setTextColor(getTextColor() == null ? null : getTextColor().clone());
        return item;
    }
}

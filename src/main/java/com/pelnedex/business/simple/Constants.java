/*
 * Shared string keys for caption material tabs and for the image-adjust effect types and their
 * parameter keys.
 */
package com.pelnedex.business.simple;

public class Constants {
    /**
     * Caption tab names are Chinese display strings, matched by value against tab names elsewhere.
     */
    public final static String CAPTION_TYPE_STYLE = "样式";
    public final static String CAPTION_TYPE_FONT = "字体";
    public static final String ADJUST_TEMPERATURE = "Temperature";
    public static final String ADJUST_TINT = "Tint";
    public static final String ADJUST_DEGREE = "Degree";
    public static final String ADJUST_AMOUNT = "Amount";
    public static final String ADJUST_BRIGHTNESS = "Brightness";
    public static final String ADJUST_CONTRAST = "Contrast";
    public static final String ADJUST_SATURATION = "Saturation";
    public static final String ADJUST_TYPE_SHARPEN = "Sharpen";//锐化
    public static final String ADJUST_TYPE_VIGETTE = "Vignette";//晕影
    /**
     * Same value as ADJUST_TINT, so "Tint" serves both as a parameter key and as an effect type
     * name.
     */
    public static final String ADJUST_TYPE_TINT = "Tint";
    public static final String ADJUST_TYPE_BASIC_IMAGE_ADJUST = "BasicImageAdjust";//基础
    /**
     * Order here is basic adjust, sharpen, vignette, tint; code that indexes this array depends on
     * that order.
     */
    public static final String[] Types = new String[]{ADJUST_TYPE_BASIC_IMAGE_ADJUST,
            ADJUST_TYPE_SHARPEN, ADJUST_TYPE_VIGETTE, ADJUST_TYPE_TINT};
    /**
     * Seven parameter keys. Tint is the only one that also appears in Types.
     */
    public static final String[] AdjustKeys = new String[]{ADJUST_BRIGHTNESS, ADJUST_CONTRAST,
            ADJUST_SATURATION, ADJUST_TEMPERATURE, ADJUST_TINT, ADJUST_DEGREE, ADJUST_AMOUNT};
}

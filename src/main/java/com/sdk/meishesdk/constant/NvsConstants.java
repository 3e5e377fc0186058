package com.sdk.meishesdk.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The engine's adjustment parameters: which built-in effect holds each one, their defaults and the
 * mapping between a value and the slider progress (-100..100, or 0..100 for Amount and Degree).
 */
public class NvsConstants {
    public static final String ADJUST_TYPE_BASIC_IMAGE_ADJUST = "BasicImageAdjust";
    public static final String ADJUST_TYPE_SHARPEN = "Sharpen";
    public static final String ADJUST_TYPE_VIGNETTE = "Vignette";
    public static final String ADJUST_TYPE_TINT = "Tint";

    public static final String ADJUST_BRIGHTNESS = "Brightness";
    public static final String ADJUST_CONTRAST = "Contrast";
    public static final String ADJUST_SATURATION = "Saturation";
    public static final String ADJUST_HIGHTLIGHT = "Highlight";
    public static final String ADJUST_SHADOW = "Shadow";
    public static final String ADJUST_BLACKPOINT = "Blackpoint";
    public static final String ADJUST_AMOUNT = "Amount";
    public static final String ADJUST_DEGREE = "Degree";
    public static final String ADJUST_TEMPERATURE = "Temperature";
    public static final String ADJUST_TINT = "Tint";

    private static final Map<String, String> KEY_TO_ADJUST_FX = new LinkedHashMap<>();

    static {
        KEY_TO_ADJUST_FX.put(ADJUST_BRIGHTNESS, ADJUST_TYPE_BASIC_IMAGE_ADJUST);
        KEY_TO_ADJUST_FX.put(ADJUST_CONTRAST, ADJUST_TYPE_BASIC_IMAGE_ADJUST);
        KEY_TO_ADJUST_FX.put(ADJUST_SATURATION, ADJUST_TYPE_BASIC_IMAGE_ADJUST);
        KEY_TO_ADJUST_FX.put(ADJUST_HIGHTLIGHT, ADJUST_TYPE_BASIC_IMAGE_ADJUST);
        KEY_TO_ADJUST_FX.put(ADJUST_SHADOW, ADJUST_TYPE_BASIC_IMAGE_ADJUST);
        KEY_TO_ADJUST_FX.put(ADJUST_BLACKPOINT, ADJUST_TYPE_BASIC_IMAGE_ADJUST);
        KEY_TO_ADJUST_FX.put(ADJUST_AMOUNT, ADJUST_TYPE_SHARPEN);
        KEY_TO_ADJUST_FX.put(ADJUST_DEGREE, ADJUST_TYPE_VIGNETTE);
        KEY_TO_ADJUST_FX.put(ADJUST_TEMPERATURE, ADJUST_TYPE_TINT);
        KEY_TO_ADJUST_FX.put(ADJUST_TINT, ADJUST_TYPE_TINT);
    }

    private NvsConstants() {
    }

    /**
     * Parameter name to the built-in effect that holds it.
     */
    public static Map<String, String> getKeyToAdjustFxMap() {
        return new LinkedHashMap<>(KEY_TO_ADJUST_FX);
    }

    /**
     * The value, or the parameter's default (0) when it is null, NaN, infinite or below every
     * parameter's range (the -2 that stands for a value never set).
     */
    public static Float getAdjustDefaultValueIfNotValid(String key, Float value) {
        if (value == null || value.isNaN() || value.isInfinite() || value < -1f) {
            return 0f;
        }
        return value;
    }

    private static boolean isOneSided(String key) {
        return ADJUST_AMOUNT.equals(key) || ADJUST_DEGREE.equals(key);
    }

    /**
     * Slider progress for a value: value * 100, within -100..100 (0..100 for Amount and Degree).
     */
    public static float getAdjustStrength(String key, Float value) {
        float v = getAdjustDefaultValueIfNotValid(key, value);
        float progress = Math.round(v * 100);
        return Math.max(isOneSided(key) ? 0 : -100, Math.min(100, progress));
    }

    /**
     * The value for a slider progress: progress / 100, within -1..1 (0..1 for Amount and Degree).
     */
    public static float getProgressByAdjustName(String key, int progress) {
        float value = progress / 100f;
        return Math.max(isOneSided(key) ? 0f : -1f, Math.min(1f, value));
    }
}

package com.quaveren.sxvideoengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import timber.log.Timber;

/**
 * Draws the text of a template text layer from its ui JSON: "default" (text), "fill" (colour),
 * "stroke" and "width" (outline), "size" (font size, default 48). Lines split on '\n'.
 */
public class SXTextUtils {
    private static final float DEFAULT_SIZE = 48f;

    private SXTextUtils() {
    }

    /**
     * @param fontFile a font file, or null for the default typeface
     * @param offset   receives where the bitmap's top-left sits relative to the text origin
     * @return the text bitmap, or null for empty text or unreadable JSON
     */
    public static Bitmap drawText(String json, String fontFile, float[] offset) {
        JSONObject ui;
        try {
            ui = new JSONObject(json);
        } catch (JSONException e) {
            Timber.e(e, "drawText: bad json");
            return null;
        }
        String text = ui.optString("default", "");
        if (text.isEmpty()) {
            return null;
        }
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setTextSize((float) ui.optDouble("size", DEFAULT_SIZE));
        fill.setColor(parseColor(ui.optString("fill"), Color.WHITE));
        if (!TextUtils.isEmpty(fontFile) && new File(fontFile).exists()) {
            fill.setTypeface(Typeface.createFromFile(fontFile));
        }
        float strokeWidth = (float) ui.optDouble("width", 0);
        Paint stroke = null;
        if (strokeWidth > 0 && !TextUtils.isEmpty(ui.optString("stroke"))) {
            stroke = new Paint(fill);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(strokeWidth);
            stroke.setColor(parseColor(ui.optString("stroke"), Color.BLACK));
        }
        String[] lines = text.split("\n");
        Paint.FontMetrics fm = fill.getFontMetrics();
        float lineHeight = Math.max(fm.descent - fm.ascent, fill.getTextSize());
        int pad = (int) Math.ceil(strokeWidth);
        int width = 1;
        for (String line : lines) {
            width = Math.max(width, (int) Math.ceil(fill.measureText(line)));
        }
        int height = Math.max(1, (int) Math.ceil(lineHeight * lines.length));
        Bitmap bitmap = Bitmap.createBitmap(width + 2 * pad, height + 2 * pad, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        boolean strokeOverFill = ui.optBoolean("strokeOverFill", false);
        for (int i = 0; i < lines.length; i++) {
            float y = pad - fm.ascent + i * lineHeight;
            if (stroke != null && !strokeOverFill) {
                canvas.drawText(lines[i], pad, y, stroke);
            }
            canvas.drawText(lines[i], pad, y, fill);
            if (stroke != null && strokeOverFill) {
                canvas.drawText(lines[i], pad, y, stroke);
            }
        }
        if (offset != null && offset.length >= 2) {
            offset[0] = -pad;
            offset[1] = -pad;
        }
        return bitmap;
    }

    private static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}

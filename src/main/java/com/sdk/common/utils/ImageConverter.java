package com.sdk.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image files scaled for the views that show them.
 */
public final class ImageConverter {
    private ImageConverter() {
    }

    /**
     * The image at path scaled to width px, keeping its aspect; null when it can't be read.
     */
    public static Bitmap convertImageScaleByWidth(Context context, String path, int width) {
        Bitmap source = path == null ? null : BitmapFactory.decodeFile(path);
        if (source == null || width <= 0 || source.getWidth() <= 0) {
            return source;
        }
        int height = Math.max(1, Math.round(source.getHeight() * (float) width / source.getWidth()));
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}

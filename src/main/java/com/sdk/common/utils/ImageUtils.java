package com.sdk.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {
    private ImageUtils() {
    }

    public static Bitmap getBitmap(String filePath) {
        return FileUtils.isFileExists(filePath) ? BitmapFactory.decodeFile(filePath) : null;
    }

    public static boolean save(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        return save(bitmap, FileUtils.getFileByPath(filePath), format);
    }

    /**
     * Writes the bitmap (at full quality) to file, making its folders.
     */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled() || !FileUtils.createOrExistsFile(file)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            LogUtils.e("ImageUtils", e);
            return false;
        }
    }
}

package com.pelnedex.business.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a finished picture or video into the device's gallery (MediaStore), so it shows up in
 * the system album. Returns the gallery uri, or null when the file is missing or cannot be copied.
 */
public class MediaSaveUtils {

    public static Uri saveImage(Context context, File file) {
        String name = file.getName().toLowerCase();
        String mime = name.endsWith(".png") ? "image/png" : "image/jpeg";
        return save(context, file, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mime, Environment.DIRECTORY_PICTURES);
    }

    public static Uri saveVideo(Context context, File file) {
        return save(context, file, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", Environment.DIRECTORY_MOVIES);
    }

    private static Uri save(Context context, File file, Uri collection, String mime, String directory) {
        if (context == null || file == null || !file.isFile()) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
        }
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return uri;
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }
}

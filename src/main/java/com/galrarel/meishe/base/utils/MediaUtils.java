package com.galrarel.meishe.base.utils;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.galrarel.meishe.base.bean.MediaData;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media from MediaStore, newest first: type 1 videos, 2 images, anything else
 * both. The query runs on a background thread; the callback gets the list on the main thread.
 */
public final class MediaUtils {

    public interface MediaCallback {
        void onResult(List<MediaData> dataList);
    }

    private MediaUtils() {
    }

    public static void getMediaList(final int type, final MediaCallback callback) {
        ThreadUtils.getSinglePool().execute(() -> {
            final List<MediaData> list = new ArrayList<>();
            if (type != 2) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1, list);
            if (type != 1) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2, list);
            list.sort((a, b) -> Long.compare(b.getDate(), a.getDate()));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) callback.onResult(list);
            });
        });
    }

    private static void query(Uri uri, int mediaType, List<MediaData> out) {
        String[] projection = mediaType == 1
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = Utils.getApp().getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                MediaData media = new MediaData();
                media.setId(cursor.getInt(0));
                media.setPath(cursor.getString(1));
                media.setDisplayName(cursor.getString(2));
                media.setDate(cursor.getLong(3) * 1000L);
                if (mediaType == 1) media.setDuration(cursor.getLong(4));
                media.setType(mediaType);
                out.add(media);
            }
        } catch (Exception e) {
            Log.e("MediaUtils", "Media query failed for " + uri, e);
        }
    }
}

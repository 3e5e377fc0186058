// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
// File facts come from the platform's MediaMetadataRetriever (and image bounds from BitmapFactory);
// nothing is decoded here.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class NvsAVFileInfo {
    static final int AV_FILE_TYPE_AUDIOVIDEO = 0;
    static final int AV_FILE_TYPE_AUDIO = 1;
    static final int AV_FILE_TYPE_IMAGE = 2;

    /** Same value as getAVFileType(): Kotlin callers read it as the property aVFileType. */
    public final int aVFileType;
    private final long duration;
    private final NvsSize videoSize;
    private final int videoRotation;

    private NvsAVFileInfo(int type, long duration, NvsSize videoSize, int videoRotation) {
        this.aVFileType = type;
        this.duration = duration;
        this.videoSize = videoSize;
        this.videoRotation = videoRotation;
    }

    public int getAVFileType() {
        return aVFileType;
    }

    /** In microseconds; 0 for an image. */
    public long getDuration() {
        return duration;
    }

    /** Null when the file has no video stream of that index. */
    public NvsSize getVideoStreamDimension(int streamIndex) {
        if (streamIndex != 0 || videoSize == null) {
            return null;
        }
        return new NvsSize(videoSize.width, videoSize.height);
    }

    /** Quarter turns: 0, 1 (90 degrees), 2 or 3. */
    public int getVideoStreamRotation(int streamIndex) {
        return streamIndex == 0 && videoSize != null ? videoRotation : 0;
    }

    static final String ASSETS_PREFIX = "assets:/";

    /**
     * Null when the file is missing, or is not an image and the platform reports no duration.
     * "assets:/name" paths are looked up in the app's assets (images only) when a context is known.
     */
    static NvsAVFileInfo probe(Context context, String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(ASSETS_PREFIX)) {
            if (context == null || !isImagePath(path)) {
                return null;
            }
            try (InputStream in = context.getAssets().open(path.substring(ASSETS_PREFIX.length()))) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(in, null, options);
                return image(options);
            } catch (IOException e) {
                return null;
            }
        }
        if (!new java.io.File(path).isFile()) {
            return null;
        }
        if (isImagePath(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            return image(options);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            long durationMs = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (durationMs <= 0) {
                return null;
            }
            int width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int degrees = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            boolean hasVideo = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))
                    || (width > 0 && height > 0);
            if (hasVideo) {
                return new NvsAVFileInfo(AV_FILE_TYPE_AUDIOVIDEO, durationMs * 1000,
                        new NvsSize(width, height), ((degrees % 360 + 360) % 360) / 90);
            }
            return new NvsAVFileInfo(AV_FILE_TYPE_AUDIO, durationMs * 1000, null, 0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** What a clip that shows a whole timeline reads as: audio and video of that length. */
    static NvsAVFileInfo ofTimeline(long duration) {
        return new NvsAVFileInfo(AV_FILE_TYPE_AUDIOVIDEO, duration, null, 0);
    }

    private static NvsAVFileInfo image(BitmapFactory.Options bounds) {
        return new NvsAVFileInfo(AV_FILE_TYPE_IMAGE, 0,
                new NvsSize(Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0)), 0);
    }

    static boolean isImagePath(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp") || lower.endsWith(".bmp") || lower.endsWith(".gif")
                || lower.endsWith(".heic");
    }

    private static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

package com.galrarel.meishe.base.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Kind of a file from its extension. */
public final class MediaTypeUtils {
    private static final List<String> VIDEO = Arrays.asList("mp4", "mov", "3gp", "avi", "mkv", "flv", "wmv", "m4v", "webm");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> AUDIO = Arrays.asList("mp3", "aac", "wav", "m4a", "flac", "ogg", "amr");

    private MediaTypeUtils() {
    }

    private static String ext(String path) {
        return FileUtils.getFileExtension(path).toLowerCase(Locale.ROOT);
    }

    public static boolean isVideoFileType(String path) {
        return VIDEO.contains(ext(path));
    }

    public static boolean isImageFileType(String path) {
        return IMAGE.contains(ext(path));
    }

    public static boolean isAudioFileType(String path) {
        return AUDIO.contains(ext(path));
    }

    public static boolean isTXTFileType(String path) {
        return "txt".equals(ext(path));
    }
}

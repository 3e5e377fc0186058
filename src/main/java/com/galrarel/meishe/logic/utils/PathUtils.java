package com.galrarel.meishe.logic.utils;

import android.content.Context;

import com.galrarel.meishe.base.utils.Utils;

import java.io.File;
import java.util.UUID;

/**
 * Where the editor keeps its files: folders under the app's external files directory (the
 * internal files directory when there is none), created on first use.
 */
public final class PathUtils {

    private static final String COMPILE_DIR = "Compile";
    private static final String STORYBOARD_DIR = "Storyboard";
    private static final String VIDEO_CACHE_DIR = "VideoCache";
    private static final String VIDEO_DIR = "Video";
    private static final String WATERMARK_DIR = "WaterMark";
    private static final String COVER_DIR = "AiVideoCover";

    private PathUtils() {
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static File root() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /** The folder root/dirName (nested names allowed), created when missing; null if it can't be. */
    public static String getFolderDirPath(String dirName) {
        File dir = new File(root(), dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    public static String getVideoSaveName(String name) {
        return getVideoSaveName(name, ".mp4");
    }

    /** name + suffix; a suffix without its dot gets one. */
    public static String getVideoSaveName(String name, String suffix) {
        if (suffix == null || suffix.isEmpty()) {
            suffix = ".mp4";
        } else if (!suffix.startsWith(".")) {
            suffix = "." + suffix;
        }
        return name + suffix;
    }

    private static String fileIn(String dirName, String fileName) {
        String dir = getFolderDirPath(dirName);
        return dir == null ? null : dir + File.separator + fileName;
    }

    public static String getCompileVideoSavePath(String fileName) {
        return fileIn(COMPILE_DIR, fileName);
    }

    public static String getStoryboardSavePath(String fileName) {
        return fileIn(STORYBOARD_DIR, fileName);
    }

    public static String getVideoCachePath(String fileName) {
        return fileIn(VIDEO_CACHE_DIR, fileName);
    }

    public static String getVideoSavePath(String fileName) {
        return fileIn(VIDEO_DIR, fileName);
    }

    public static String getWatermarkCafDirectoryDir() {
        return getFolderDirPath(WATERMARK_DIR);
    }

    public static String getAiVideoCoverDir() {
        return getFolderDirPath(COVER_DIR);
    }
}

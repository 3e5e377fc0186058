package com.sdk.meishesdk.utils;

import android.content.Context;

import com.sdk.common.utils.AppUtils;
import com.sdk.common.utils.FileUtils;

import java.io.File;

/**
 * Where the editor keeps its files: under the app's external files folder (internal when there is
 * none), in SDK_FILE_ROOT_DIRECTORY.
 */
public class PathUtils {
    public static final String SDK_FILE_ROOT_DIRECTORY = "/MeiCamSdk";
    private static final String COVER_DIRECTORY = "/Cover";
    private static final String VIDEO_DIRECTORY = "/Compile";

    private PathUtils() {
    }

    private static File root(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * The folder name under the app's files folder, made when missing; "" when it can't be made.
     */
    public static String getFolderDirPath(Context context, String name) {
        File dir = new File(root(context), name);
        return FileUtils.createOrExistsDir(dir) ? dir.getAbsolutePath() : "";
    }

    public static String getFolderDirPath(String name) {
        return getFolderDirPath(AppUtils.getApp(), name);
    }

    public static String getCoverSaveName(String stamp) {
        return "cover_" + stamp + ".png";
    }

    public static String getCoverEditPath(String fileName) {
        String dir = getFolderDirPath(SDK_FILE_ROOT_DIRECTORY + COVER_DIRECTORY);
        return dir.isEmpty() ? "" : dir + File.separator + fileName;
    }

    public static String getVideoSaveName() {
        return "video_" + System.currentTimeMillis() + ".mp4";
    }

    public static String getVideoSavePath(String fileName) {
        String dir = getFolderDirPath(SDK_FILE_ROOT_DIRECTORY + VIDEO_DIRECTORY);
        return dir.isEmpty() ? "" : dir + File.separator + fileName;
    }
}

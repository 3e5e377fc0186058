package com.sdk.aftvideosdk.utils;

import java.io.File;

/**
 * The draft code's file helpers; they work as com.sdk.common.utils.FileUtils does.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isFileExists(String filePath) {
        return com.sdk.common.utils.FileUtils.isFileExists(filePath);
    }

    public static String getFileName(String filePath) {
        return com.sdk.common.utils.FileUtils.getFileName(filePath);
    }

    public static boolean copyFile(String srcPath, String destPath) {
        return com.sdk.common.utils.FileUtils.copyFile(srcPath, destPath);
    }

    public static String getFileMD5ToString(String filePath) {
        return com.sdk.common.utils.FileUtils.getFileMD5ToString(filePath);
    }

    public static boolean createOrExistsDir(String dirPath) {
        return com.sdk.common.utils.FileUtils.createOrExistsDir(dirPath);
    }

    public static long getDirLength(String dirPath) {
        return com.sdk.common.utils.FileUtils.getDirLength(dirPath);
    }

    public static String getDirSize(String dirPath) {
        return com.sdk.common.utils.FileUtils.getDirSize(dirPath);
    }

    public static boolean deleteDir(File dir) {
        return com.sdk.common.utils.FileUtils.deleteDir(dir);
    }

    public static boolean deleteDir(String dirPath) {
        return com.sdk.common.utils.FileUtils.deleteDir(dirPath);
    }
}

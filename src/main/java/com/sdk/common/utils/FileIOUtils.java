package com.sdk.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Text files in UTF-8.
 */
public final class FileIOUtils {
    private FileIOUtils() {
    }

    /**
     * The file's text; null when it can't be read.
     */
    public static String readFile2String(String filePath) {
        return readFile2String(FileUtils.getFileByPath(filePath));
    }

    /**
     * The file's text read in the named charset; null when it can't be read.
     */
    public static String readFile2String(String filePath, String charsetName) {
        File file = FileUtils.getFileByPath(filePath);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), java.nio.charset.Charset.forName(charsetName));
        } catch (IOException e) {
            LogUtils.e("FileIOUtils", e);
            return null;
        }
    }

    public static String readFile2String(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e("FileIOUtils", e);
            return null;
        }
    }

    public static boolean writeFileFromString(String filePath, String content) {
        return writeFileFromString(FileUtils.getFileByPath(filePath), content, false);
    }

    public static boolean writeFileFromString(String filePath, String content, boolean append) {
        return writeFileFromString(FileUtils.getFileByPath(filePath), content, append);
    }

    public static boolean writeFileFromString(File file, String content) {
        return writeFileFromString(file, content, false);
    }

    /**
     * Writes (or appends) the text, making the file and its folders when needed.
     */
    public static boolean writeFileFromString(File file, String content, boolean append) {
        if (file == null || content == null || !FileUtils.createOrExistsFile(file)) {
            return false;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            LogUtils.e("FileIOUtils", e);
            return false;
        }
    }

    /**
     * Copies a file or a folder with all it holds into destPath.
     */
    public static boolean copyFileOrDirectory(String srcPath, String destPath) {
        return FileUtils.copy(srcPath, destPath);
    }
}

package com.galrarel.meishe.base.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** Whole-file text reads and writes. */
public final class FileIOUtils {
    private FileIOUtils() {
    }

    public static boolean writeFileFromString(String filePath, String content) {
        return writeFileFromString(filePath == null ? null : new File(filePath), content);
    }

    public static boolean writeFileFromString(File file, String content) {
        if (file == null || content == null) return false;
        if (!FileUtils.createOrExistsFile(file)) return false;
        try {
            Files.write(file.toPath(), content.getBytes(Charset.forName("UTF-8")));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readFile2String(String filePath) {
        return readFile2String(filePath, "UTF-8");
    }

    public static String readFile2String(String filePath, String charsetName) {
        if (filePath == null) return null;
        File file = new File(filePath);
        if (!file.isFile()) return null;
        try {
            return new String(Files.readAllBytes(file.toPath()), Charset.forName(charsetName == null ? "UTF-8" : charsetName));
        } catch (IOException e) {
            return null;
        }
    }
}

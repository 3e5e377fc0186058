package com.galrarel.meishe.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Packs files (and folders, recursively) into one zip file. */
public final class ZipUtils {
    private ZipUtils() {
    }

    public static boolean zipFiles(Collection<String> srcFilePaths, String zipFilePath) {
        return zipFiles(srcFilePaths, zipFilePath, null);
    }

    public static boolean zipFiles(Collection<String> srcFilePaths, String zipFilePath, String comment) {
        if (srcFilePaths == null || zipFilePath == null) return false;
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFilePath))) {
            for (String path : srcFilePaths) {
                if (!zipFile(new File(path), "", zos, comment)) return false;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean zipFiles(String[] srcFilePaths, String zipFilePath, String comment) {
        ArrayList<String> list = new ArrayList<>();
        if (srcFilePaths != null) for (String s : srcFilePaths) list.add(s);
        return zipFiles(list, zipFilePath, comment);
    }

    private static boolean zipFile(File srcFile, String rootPath, ZipOutputStream zos, String comment) throws IOException {
        if (!srcFile.exists()) return true;
        String name = rootPath + (rootPath.isEmpty() ? "" : File.separator) + srcFile.getName();
        if (srcFile.isDirectory()) {
            File[] files = srcFile.listFiles();
            if (files == null || files.length == 0) {
                ZipEntry entry = new ZipEntry(name + '/');
                entry.setComment(comment);
                zos.putNextEntry(entry);
                zos.closeEntry();
            } else {
                for (File f : files) {
                    if (!zipFile(f, name, zos, comment)) return false;
                }
            }
        } else {
            try (InputStream is = new FileInputStream(srcFile)) {
                ZipEntry entry = new ZipEntry(name);
                entry.setComment(comment);
                zos.putNextEntry(entry);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) zos.write(buffer, 0, len);
                zos.closeEntry();
            }
        }
        return true;
    }
}

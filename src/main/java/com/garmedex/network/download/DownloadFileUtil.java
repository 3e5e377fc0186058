package com.garmedex.network.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.ResponseBody;

public class DownloadFileUtil {

    /**
     * 断点续传写文件：从 info 已读长度处接着写入响应体
     */
    public static void writeCache(ResponseBody responseBody, File file, DownloadInfo info) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long start = info.getReadLength();
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
             InputStream inputStream = responseBody.byteStream()) {
            randomAccessFile.seek(start);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                randomAccessFile.write(buffer, 0, len);
            }
        }
    }
}

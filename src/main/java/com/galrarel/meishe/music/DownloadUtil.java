package com.galrarel.meishe.music;

import com.galrarel.meishe.base.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Music downloads for the music pickers: each track is kept once in the app's music cache.
 */
public class DownloadUtil {

    /**
     * Downloads the track (blocking; callers run it on a pool thread) and returns its local path;
     * a track already downloaded is not fetched again. Returns "" when the download fails.
     */
    public static String downLoadMusic(String id, String url) {
        File dir = new File(Utils.getApp().getExternalCacheDir() != null
                ? Utils.getApp().getExternalCacheDir() : Utils.getApp().getCacheDir(), "music");
        File file = new File(dir, id + ".mp3");
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        File part = new File(dir, id + ".tmp");
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return "";
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                conn.disconnect();
            }
            return part.renameTo(file) ? file.getAbsolutePath() : "";
        } catch (Exception e) {
            part.delete();
            return "";
        }
    }
}

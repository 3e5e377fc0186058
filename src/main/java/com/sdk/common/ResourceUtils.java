package com.sdk.common;

import android.content.res.AssetManager;
import android.net.Uri;

import com.sdk.common.utils.AppUtils;
import com.sdk.common.utils.FileUtils;
import com.sdk.common.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the app's assets and drawables.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * The asset file's text (UTF-8); "" when it can't be read.
     */
    public static String readAssets2String(String assetsFilePath) {
        try (InputStream in = AppUtils.getApp().getAssets().open(assetsFilePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.e("ResourceUtils", e);
            return "";
        }
    }

    /**
     * Copies an asset file, or an asset folder with everything in it, to destFilePath.
     */
    public static boolean copyFileFromAssets(String assetsFilePath, String destFilePath) {
        AssetManager assets = AppUtils.getApp().getAssets();
        try {
            String[] list = assets.list(assetsFilePath);
            if (list != null && list.length > 0) {
                boolean ok = true;
                for (String name : list) {
                    ok &= copyFileFromAssets(assetsFilePath + "/" + name, destFilePath + "/" + name);
                }
                return ok;
            }
            File dest = new File(destFilePath);
            if (!FileUtils.createOrExistsDir(dest.getParentFile())) {
                return false;
            }
            try (InputStream in = assets.open(assetsFilePath); OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            LogUtils.e("ResourceUtils", e);
            return false;
        }
    }

    /**
     * The id of the mipmap (or drawable) named name; 0 when there is none.
     */
    public static int getMipmapIdByName(String name) {
        String pkg = AppUtils.getApp().getPackageName();
        int id = AppUtils.getApp().getResources().getIdentifier(name, "mipmap", pkg);
        if (id == 0) {
            id = AppUtils.getApp().getResources().getIdentifier(name, "drawable", pkg);
        }
        return id;
    }

    /**
     * An android.resource:// uri of the resource id, as text.
     */
    public static String getMipmapToUri(int resId) {
        android.content.res.Resources r = AppUtils.getApp().getResources();
        return Uri.parse("android.resource://" + r.getResourcePackageName(resId) + "/"
                + r.getResourceTypeName(resId) + "/" + r.getResourceEntryName(resId)).toString();
    }
}

/*
 * Stores string pairs in Properties files under AppInfo.cachePathText, either in the default file
 * "title" or in a caller-named one. Each write loads the whole file, changes keys in memory and
 * rewrites it. Readers return null on a missing file, a missing key or any failure.
 */
package com.garmedex.common.utils;

import com.garmedex.common.global.AppInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PropertiesUtil {
    private final static String cuttingVideoPath = "cuttingVideoPath";
    private static final String fileName = "title";

    public static void saveValues(HashMap<String, String> map) {
        try {
            // If cachePathText is still null, File uses the name alone and resolves it against the
            // working directory.
            File file = new File(AppInfo.cachePathText, fileName);
            if (!file.exists()) {
                // Creating the file first lets FileReader open it. If creation returns false, the
                // write is skipped.
                if (!file.createNewFile()) {
                    return;
                }
            }
            Properties prop = new Properties();
            java.io.Reader r = new FileReader(file);
            // Existing entries are loaded first so that keys not passed in keep their values.
            prop.load(r);
            r.close();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // A null key or value throws NullPointerException before the file is reopened, so
                // the file stays unchanged.
                prop.setProperty(entry.getKey(), entry.getValue());
            }
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, fileName);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveValue(String key, String values) {
        try {
            File file = new File(AppInfo.cachePathText, fileName);
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return;
                }
            }
            Properties prop = new Properties();
            java.io.Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            prop.setProperty(key, values);
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, fileName);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method never creates the file. A missing file yields null, as does an absent key.
     */
    public static String getValue(String key) {
        Properties prop = new Properties();
        try {
            File file = new File(AppInfo.cachePathText, fileName);
            java.io.Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            return prop.getProperty(key);
        } catch (Exception e) {
            return null;
        }
    }



    /**
     * Performs the same merge as saveValues(map), but the parameter shadows the default file name,
     * so any file in the directory can be targeted.
     */
    public static void saveValues(String fileName, HashMap<String, String> map) {
        try {
            File file = new File(AppInfo.cachePathText, fileName);
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return;
                }
            }
            Properties prop = new Properties();
            java.io.Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                prop.setProperty(entry.getKey(), entry.getValue());
            }
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, fileName);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getValue(String fileName, String key) {
        Properties prop = new Properties();
        try {
            File file = new File(AppInfo.cachePathText, fileName);
            java.io.Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            return prop.getProperty(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void delete(String fileName, String key) {
        try {
            File file = new File(AppInfo.cachePathText, fileName);
            // Deleting from a missing file does nothing, and any later exception is ignored
            // silently.
            if (!file.exists()) {
                return;
            }
            Properties prop = new Properties();
            java.io.Reader r = new FileReader(file);
            prop.load(r);
            r.close();

            // The file is rewritten even when the key was absent, and the null comment means no
            // name header is written.
            prop.remove(key);
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, null);
            fos.flush();
            fos.close();
        } catch (Exception ex) {
        }
    }
}

/*
 * Stores string key-value pairs in java.util.Properties files inside the directory set by
 * setSavePath: one file for beauty settings, one for simple-edit settings, one mapping video ids
 * to cut video paths, plus a title file that is only read. Every write loads the whole file,
 * changes one entry and rewrites it; every read loads the file and returns one entry. Errors never
 * reach the caller: writes drop them, reads turn them into null.
 */
package com.pelnedex.business.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

public class PropertiesUtil {
    /**
     * Directory for all four files; setSavePath must run before any read or write, since each call
     * builds its File from the current value.
     */
    private static String SavePath = "";// 输出路径
    private static final String BeautyData = "BeautyData";
    private static final String simpleEditor = "simpleEditor";
    private static final String title = "title";
    private static final String cuttingVideoPath = "cuttingVideoPath";

    public static void setSavePath(String path) {
        SavePath = path;
    }
    //--------------美颜--------------
    /**
     * 保存信息
     *
     * @param key         key
     * @param values 对象
     */
    @SuppressWarnings({"ResultOfMethodCallIgnored", "IOStreamConstructor", "deprecation"})
    public static void saveValue(String key, String values) {
        try {
            File file = new File(SavePath, BeautyData);
            if (!file.exists()) {
                // A missing file is created empty so that load has something to read; if creation
                // fails the value is dropped silently.
                if (!file.createNewFile()) return;
            }
            Properties prop = new Properties();
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();

            // Properties rejects a null key or value with NullPointerException, which the catch
            // below prints, before the output stream is opened, so the file stays as it was.
            prop.setProperty(key, values);
            // The file is replaced by the full merged set, so each key is written once.
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, BeautyData);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取信息
     */
    public static String getValue(String key) {
        Properties prop = new Properties();
        File file;
        try {
            file = new File(SavePath, BeautyData);
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            // A missing file, any read error and an absent key all give null, so callers cannot
            // tell them apart.
            return prop.getProperty(key);
        } catch (Exception e) {
            return null;
        }
    }

    //-------------简易---------------
    /**
     * 保存简易剪辑信息
     *
     * @param key         key
     * @param values 对象
     */
    @SuppressWarnings({"ResultOfMethodCallIgnored", "IOStreamConstructor", "deprecation"})
    public static void saveSimpleValue(String key, String values) {
        try {
            // Same create, load, set and rewrite steps as saveValue, in a separate file so the two
            // sets of keys never collide.
            File file = new File(SavePath, simpleEditor);
            if (!file.exists()) {
                if (!file.createNewFile()) return;
            }
            Properties prop = new Properties();
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            prop.setProperty(key, values);
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, simpleEditor);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取简易剪辑信息
     *
     * @param key key
     * @return 获取简易剪辑信息
     */
    public static String getSimpleValue(String key) {
        Properties prop = new Properties();
        File file;
        try {
            file = new File(SavePath, simpleEditor);
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            return prop.getProperty(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getSimpleValueOld(String key) {
        Properties prop = new Properties();
        File file;
        try {
            // Reads the title file with the same rules as getSimpleValue; no method here writes
            // that file.
            file = new File(SavePath, title);
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            return prop.getProperty(key);
        } catch (Exception e) {
            return null;
        }
    }

    //----------- 剪辑视频路径------------
    /**
     * 保存信息
     *
     * @param videoID    videoID
     * @param videoPath 路径
     */
    @SuppressWarnings({"ResultOfMethodCallIgnored", "IOStreamConstructor", "deprecation"})
    public static void saveVideoPath(String videoID, String videoPath) {
        try {
            File file = new File(SavePath, cuttingVideoPath);
            if (!file.exists()) {
                if (!file.createNewFile()) return;
            }
            Properties prop = new Properties();
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();

            prop.setProperty(videoID, videoPath);
            // Same load-and-replace rule as saveValue. Failures here are dropped without any
            // output.
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, cuttingVideoPath);
            fos.flush();
            fos.close();
        } catch (Exception ignored) {
        }
    }

    public static String getVideoPath(String videoID) {
        Properties prop = new Properties();
        File file;
        try {
            file = new File(SavePath, cuttingVideoPath);
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            // Returns null when the id was never saved or was removed by deleteVideoPath.
            return prop.getProperty(videoID);
        } catch (Exception e) {
            return null;
        }
    }
    public static void deleteVideoPath(String videoID) {
        try {
            File file = new File(SavePath, cuttingVideoPath);
            if (!file.exists()) {
                // A missing file is created even for a delete, so afterwards the file exists with
                // no entries.
                if (!file.createNewFile()) return;
            }
            Properties prop = new Properties();
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            // Removing an absent id is not an error; the file is rewritten with the same entries.
            prop.remove(videoID);
            FileOutputStream fos = new FileOutputStream(file);
            // A null comment makes store write no comment text, unlike the save methods, which
            // pass the file's name.
            prop.store(fos, null);
            fos.flush();
            fos.close();
        } catch (Exception ignored) {
        }
    }

}

/*
 * Persists string key–value pairs in two properties files inside one directory, one for beauty
 * data and one for video paths, and keeps a first-click flag in shared preferences. Each write
 * loads the whole file into a Properties object, changes one key and rewrites the file, and each
 * read loads the file and looks up one key. Every file path is built from SavePath at call time,
 * so setSavePath has to run before the file methods for them to use the intended directory.
 */
package lanrorex.fhl_library.camera_cv.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

public class PropertiesUtil {
    private static final String BeautyData = "BeautyData";
    private static final String cuttingVideoPath = "cuttingVideoPath";
    /**
     * This value is shared by all file methods and can be changed at any time, which redirects
     * later reads and writes to another directory.
     */
    private static String SavePath = "";
    private static final String CV_AFT_DEVICE_SP_NAME = "cv_aft_smoot_device";
    private static final String CV_AFT_DEVICE_CLICK_KEY = "cv_aft_smoot_device_click";

    /**
     * 设置保存路径
     */
    public static void setSavePath(String path) {
        SavePath = path;
    }

    /**
     * 保存美颜数据
     */
    public static void saveValue(String key, String values) {
        try {
            File file = new File(SavePath, BeautyData);
            // A missing file is created empty first so the load below has something to read, and
            // if creation fails the save is dropped without notice.
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return;
                }
            }
            //新建一个properties文件类
            Properties prop = new Properties();
            // Loading the existing pairs before setting the key keeps every other key when the
            // file is rewritten.
            Reader r = new FileReader(file);
            //将文本文件装载到properties文件类
            prop.load(r);
            //关闭当前读取的文件
            r.close();
            prop.setProperty(key, values);
            // The file is replaced by the merged set, so each key is written once.
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, BeautyData);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // Any I/O failure is printed and swallowed, so callers cannot tell whether the value
            // was stored.
            e.printStackTrace();
        }
    }

    public static String getValue(String key) {
        Properties prop = new Properties();
        try {
            File file = new File(SavePath, BeautyData);
            Reader r = new FileReader(file);
            prop.load(r);
            //关闭当前读取的文件
            r.close();
            // Returns null both when the key is absent and when the file cannot be read, for
            // example before any save has created it.
            return prop.getProperty(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the same read-merge-rewrite steps as saveValue but on the video path file, and any
     * failure is ignored without printing.
     */
    public static void saveVideoPath(String key, String values) {
        try {
            File file = new File(SavePath, cuttingVideoPath);
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return;
                }
            }
            //新建一个properties文件类
            Properties prop = new Properties();
            Reader r = new FileReader(file);
            //将文本文件装载到properties文件类
            prop.load(r);
            //关闭当前读取的文件
            r.close();
            prop.setProperty(key, values);
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, cuttingVideoPath);
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }
    }

    public static String getVideoPath(String key) {
        Properties prop = new Properties();
        try {
            File file = new File(SavePath, cuttingVideoPath);
            Reader r = new FileReader(file);
            prop.load(r);
            //关闭当前读取的文件
            r.close();
            return prop.getProperty(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Removing a key that is not present still rewrites the file, and passing null to store writes
     * no comment line.
     */
    public static void deleteVideoPath(String key) {
        try {
            File file = new File(SavePath, cuttingVideoPath);
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return;
                }
            }
            //新建一个properties文件类
            Properties prop = new Properties();
            Reader r = new FileReader(file);
            //将文本文件装载到properties文件类
            prop.load(r);
            //关闭当前读取的文件
            r.close();

            prop.remove(key);
            // The stream truncates here, as in the save methods. Appending would keep the old
            // copies, and the removed key would come back on the next load.
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, null);
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }
    }

    public static boolean isFirstClickDevices(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(CV_AFT_DEVICE_SP_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so this stays true until setHasClickDevices has written false.
        boolean isFirstClickDevices = sharedPreferences.getBoolean(CV_AFT_DEVICE_CLICK_KEY, true);
        return isFirstClickDevices;
    }

    public static void setHasClickDevices(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(CV_AFT_DEVICE_SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(CV_AFT_DEVICE_CLICK_KEY, false);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
}

/*
 * Persists small key/value data as java.util.Properties files in AppInfo.cachePathText: a "title"
 * file of string pairs, and a "material" file that maps material ids to CarMaterial objects
 * serialized as JSON with Gson. Writers create the file if it is missing, change its contents and
 * store them back. Readers load the whole file for each lookup. Every method catches its
 * exceptions, so callers see a failure only as a skipped write or a null result.
 */
package com.garmedex.aivideo.util;

import com.garmedex.common.global.AppInfo;
import com.galrarel.meishe.myvideo.bean.CarMaterial;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class PropertiesUtil {

    private static final String fileName = "title";

    /**
     * 将titleFileMap写入当前的配置文件中
     */
    public static void saveValues(HashMap<String, String> titleFileMap) {
        try {
            File file = new File(AppInfo.cachePathText, fileName);
            if (!file.exists()) {
                // If the file cannot be created the method returns without writing, and the caller
                // is not told.
                boolean result = file.createNewFile();
                if (!result) {
                    return;
                }
            }
            Properties prop = new Properties();
            Reader r = new FileReader(file);
            // Existing pairs are loaded first, so keys absent from titleFileMap survive the
            // rewrite.
            prop.load(r);
            r.close();
            for (Map.Entry<String, String> entry : titleFileMap.entrySet()) {
                // A key already in the file is overwritten by the map's value. An empty map
                // rewrites the file unchanged.
                prop.setProperty(entry.getKey(), entry.getValue());
            }
            // The file is replaced by the whole merged set, so each key is written once.
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, fileName);
            fos.flush();
            fos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Single-pair form of saveValues: the same load, update and rewrite steps, applied to one key.
     */
    public static void saveValue(String key, String value) {
        try {
            File file = new File(AppInfo.cachePathText, fileName);
            if (!file.exists()) {
                boolean result = file.createNewFile();
                if (!result) {
                    return;
                }
            }
            Properties prop = new Properties();
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            prop.setProperty(key, value);
            // As in saveValues, the file is replaced by the full merged set.
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, fileName);
            fos.flush();
            fos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null when the key is absent. It also returns null when the file does not exist or
     * cannot be read, because the FileReader exception is caught.
     */
    public static String getValue(String key) {
        Properties prop = new Properties();
        try {
            File file = new File(AppInfo.cachePathText, fileName);
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            String value = prop.getProperty(key);
            return value;
        } catch (Exception ex) {
            return null;
        }
    }

    private static final String MaterialCenter = "material";

    public static void saveCarMaterial(CarMaterial data) {
        try {
            File file = new File(AppInfo.cachePathText, MaterialCenter);
            if (!file.exists()) {
                boolean result = file.createNewFile();
                if (!result) {
                    return;
                }
            }
            Properties prop = new Properties();
            // The object becomes one JSON string stored under data.getId(). A null id makes
            // setProperty throw, which ends in the catch block, and nothing is saved.
            String data_json = new Gson().toJson(data, CarMaterial.class);
            prop.setProperty(data.getId(), data_json);
            // The file opens in append mode without being loaded first, so each save adds a new
            // block holding only this entry. When the file is loaded later, a key written several
            // times keeps its last value, so the latest save wins.
            FileOutputStream fos = new FileOutputStream(file, true);
            prop.store(fos, null);
            fos.flush();
            fos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void deleteMaterial(String id) {
        try {
            File file = new File(AppInfo.cachePathText, MaterialCenter);
            if (!file.exists()) {
                boolean result = file.createNewFile();
                if (!result) {
                    return;
                }
            }
            Properties prop = new Properties();
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            // Removing an id that is not present leaves the set unchanged, but the file is still
            // rewritten.
            prop.remove(id);
            // Unlike saveCarMaterial, this truncates the file. All appended copies are replaced
            // by a single set that no longer has id.
            FileOutputStream fos = new FileOutputStream(file);
            prop.store(fos, null);
            fos.flush();
            fos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static CarMaterial getMaterial(String id) {
        Properties prop = new Properties();
        try {
            File file = new File(AppInfo.cachePathText, MaterialCenter);
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            // A missing id gives a null string, Gson returns null for null input, and so the
            // method returns null. A missing file also returns null through the catch block.
            String gson = prop.getProperty(id);
            return new Gson().fromJson(gson, CarMaterial.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the ids of all stored materials. If the file is missing or unreadable, the stack
     * trace is printed and null is returned rather than an empty set.
     */
    public static Set<String> getAllCarMaterials() {
        Properties prop = new Properties();
        try {
            File file = new File(AppInfo.cachePathText, MaterialCenter);
            Reader r = new FileReader(file);
            prop.load(r);
            r.close();
            return prop.stringPropertyNames();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static final String moduleFile = "module";

    private static final String storyboardFile = "storyboard";


}

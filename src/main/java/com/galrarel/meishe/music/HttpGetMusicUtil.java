/*
 * Fetches music categories and track lists over plain HTTP GET and turns the JSON replies into
 * MusicType and MusicBean.Music lists with one shared Gson. Every fetch runs the same path:
 * getStringByHttp reads the body, Gson parses it into a JsonObject, isSuccess checks the code, and
 * the "data" member is converted with a TypeToken list type. The endpoint strings are public
 * statics, read at call time, so callers set them before fetching. Failures are caught inside each
 * method and come back as null. getMusicRound is the only method that also writes and reads a
 * local cache through PropertiesUtil.
 */
package com.galrarel.meishe.music;

import com.garmedex.aivideo.util.PropertiesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HttpGetMusicUtil {
    /**
     * 测试环境接口地址
     */
    public static String BaseUrl_develop = "http://api-dev.example/dyapi/gwp/";
    /**
     * 正式环境接口地址
     */

    public static final String BaseUrl_release = "https://api.example/dyapi/gwp/";

    /**
     * 是否正式环境
     */
    public static boolean isRelease = false;
    //音乐接口

    public static String urlMusics;
    /**
     * These endpoints and urlMusics start out null. If one is still null when its method runs, the
     * request fails and that method's failure rule applies.
     */
    public static String urlMusicType;
    public static String urlMusicTypeFx;
    public static String urlMusicsFx;

    public static String BASE_URL;

    /**
     * 随机音乐接口
     */
    public static String urlMusicsRand;


    /**
     * Returns the random list from urlMusicsRand. A non-empty result is saved as JSON under
     * "musicData". When an exception occurs, the last saved list is parsed back from that key
     * instead.
     */
    public static ArrayList<MusicBean.Music> getMusicRound() {
        ArrayList<MusicBean.Music> musicList = null;
        try {
            String str = getStringByHttp(urlMusicsRand);
            JsonObject jo = gson.fromJson(str, JsonObject.class);
            // A reply whose code is rejected returns null without reading the cache. A failed HTTP
            // call does reach the cache, though: getStringByHttp returns null, Gson gives a null
            // JsonObject, isSuccess throws, and the catch runs.
            if (isSuccess(jo)) {
                JsonArray data = jo.get("data").getAsJsonArray();
                Type listType = new TypeToken<List<MusicBean.Music>>() {
                }.getType();//泛型的类型
                musicList = gson.fromJson(data, listType);//泛型的类型
                // An empty list is not saved, so the previous non-empty cache stays in place.
                if (musicList != null && musicList.size() > 0)
                    PropertiesUtil.saveValue("musicData", gson.toJson(musicList));
                return musicList;
            }
        } catch (Exception e) {
            // 请求失败时读取本地缓存
            String data = PropertiesUtil.getValue("musicData");
            // With no cached value, the method returns null.
            if (data != null) {
                Type listType = new TypeToken<List<MusicBean.Music>>() {
                }.getType();
                musicList = gson.fromJson(data, listType);
            }
        }
        return musicList;
    }

    /**
     * Declared after getMusicRound but still set during class initialization, so it is ready
     * before any static method runs.
     */
    private static final Gson gson = new Gson();

    /**
     * @param category_id 分类ID
     * @param current     第几页
     * @param page_size   每页多少条
     */
    public static ArrayList<MusicBean.Music> getMusicList(int category_id, int current, int page_size) {
        // Expects "data" to be an object whose "list" member is the track array. Any exception or
        // rejected code yields null.
        ArrayList<MusicBean.Music> musicList;
        try {
            // Locale.CHINA keeps the digits ASCII; for example, (3, 1, 20) gives
            // "category_id=3&current=1&page_size=20".
            String str_param = String.format(Locale.CHINA, "category_id=%d&current=%d&page_size=%d", category_id, current, page_size);
            // The query is appended with no separator, so urlMusics must already end in one. For
            // example, a URL ending in '?' with (3, 1, 20) gives
            // "...?category_id=3&current=1&page_size=20".
            String str = getStringByHttp(urlMusics.concat(str_param));
            JsonObject jo = gson.fromJson(str, JsonObject.class);

            if (isSuccess(jo)) {
                jo = jo.get("data").getAsJsonObject();
                JsonArray data = jo.get("list").getAsJsonArray();
                Type listType = new TypeToken<List<MusicBean.Music>>() {
                }.getType();//泛型的类型
                musicList = gson.fromJson(data, listType);//泛型的类型
                return musicList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects "data" to be the category array itself, not an object wrapping a list.
     */
    public static ArrayList<MusicType> getMusicType() {
        ArrayList<MusicType> musicTypes = null;
        try {
            String str = getStringByHttp(urlMusicType);
            JsonObject jo = gson.fromJson(str, JsonObject.class);
            if (isSuccess(jo)) {
                JsonArray data = jo.get("data").getAsJsonArray();
                Type listType = new TypeToken<List<MusicType>>() {
                }.getType();//泛型的类型
                musicTypes = gson.fromJson(data, listType);//泛型的类型
                return musicTypes;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same parsing as getMusicType, but against urlMusicTypeFx.
     */
    public static ArrayList<MusicType> getMusicTypeFx() {
        ArrayList<MusicType> musicTypes = null;
        try {
            String str = getStringByHttp(urlMusicTypeFx);
            JsonObject jo = gson.fromJson(str, JsonObject.class);
            if (isSuccess(jo)) {
                JsonArray data = jo.get("data").getAsJsonArray();
                Type listType = new TypeToken<List<MusicType>>() {
                }.getType();//泛型的类型
                musicTypes = gson.fromJson(data, listType);//泛型的类型
                return musicTypes;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param category_id 分类ID
     * @param current     第几页
     * @param page_size   每页多少条
     */
    public static ArrayList<MusicBean.Music> getMusicListFx(int category_id, int current, int page_size) {
        // Mirrors getMusicList against urlMusicsFx, with the same data.list shape and the same
        // null-on-failure rule.
        ArrayList<MusicBean.Music> musicList;
        try {
            String str_param = String.format(Locale.CHINA, "category_id=%d&current=%d&page_size=%d", category_id, current, page_size);
            String str = getStringByHttp(urlMusicsFx.concat(str_param));
            JsonObject jo = gson.fromJson(str, JsonObject.class);
            if (isSuccess(jo)) {
                jo = jo.get("data").getAsJsonObject();
                JsonArray data = jo.get("list").getAsJsonArray();
                Type listType = new TypeToken<List<MusicBean.Music>>() {
                }.getType();//泛型的类型
                musicList = gson.fromJson(data, listType);//泛型的类型
                return musicList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the whole response body only for HTTP 200. Any other status, or any exception from
     * URL parsing, connecting or reading, returns null after the stack trace is printed.
     */
    private static String getStringByHttp(String request_url) {
        HttpURLConnection conn = null;
        try {
            //创建一个URL对象
            URL url = new URL(request_url);
            //调用URL的openConnection()方法,获取HttpURLConnection对象
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("GET");//设置请求方法为get
            // Both timeouts are 5000 ms, so a stalled server fails the call after about five
            // seconds per phase.
            conn.setReadTimeout(5000);//设置读取超时为5秒
            conn.setConnectTimeout(5000);//设置连接网络超时为5秒
            conn.setDoInput(true);//允许从服务器读取数据
            int responseCode = conn.getResponseCode();//调用此方法,就不必再使用conn.connect()方法
            if (responseCode == 200)//判断请求Url是否成功
            {
                InputStream is = conn.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
                is.close();
                baos.close();
                // Decodes with the platform default charset, which is UTF-8 on Android.
                String result = new String(baos.toByteArray());//返回字符串
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the return inside the try, so the connection is always
            // released.
            if (conn != null)
                conn.disconnect();
        }
        return null;
    }

    /**
     * Accepts code 200 or 0, and only when a "data" member exists. For example, {code:0,data:[]}
     * gives true, while {code:500} gives false. A missing "code" makes get return null and throws,
     * and the caller's catch handles that.
     */
    private static boolean isSuccess(JsonObject obj) {
        int code = obj.get("code").getAsInt();
        if (code == 200 || code == 0) {
            return obj.has("data");
        }
        return false;
    }

}

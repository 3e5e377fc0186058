/*
 * Process-wide mutable holders for build information and local directory paths;
 * EditorConstants.init fills the cache and save paths, which stay null until it runs.
 */
package com.pelnedex.business.constant;

public class AppInfo {

    /**
     * 版本环境类型
     */
    public static String versionType = "dev";
    /**
     * 项目包名
     */
    public static String pakageName;
    /**
     * 当前版本
     */
    public static String versionName;
    /**
     * 版本code
     */
    public static int versionCode;
    /**
     * 客户端本地目录
     */
    public static String cachePathVideoSave;
    /**
     * Like the other paths here, this is an absolute directory under the app's internal files
     * directory once init has run.
     */
    public static String cachePathVideoPart;
    public static String cachePathMusic;
    public static String cachePathPic;
    public static String cachePathText;
    /**
     * 录制后视频保存位置
     */
    public static String recordVideoPathSave;
    /**
     * 视频倒放后保存位置
     */
    public static String videoRevertPathSave;
}

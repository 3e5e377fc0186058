/*
 * Holds process-wide mutable statics for version data and file-system paths. All are null or 0
 * until assigned, except versionType and AE_TEMPLATE_DIR, which start with defaults.
 */
package com.garmedex.common.global;

public class AppInfo {
    public static String versionName;//版本名字
    public static int versionCode;//版本对比
    public static String versionType = "dev";
    //文件路径
    public static String cachePathPic;
    public static String cachePathVideoPart;
    public static String cachePathVideoSave;
    public static String cachePathMusic;
    public static String cachePathText;
    public static String cachePathFont;

    public static String pakageName;
    public static String recordVideoPathSave;
    public static String zipPath;
    public static String AE_TEMPLATE_DIR = "ae_template";
    //阿里播放器保存路径
    public static String cacheAliPlayerVideo;
}

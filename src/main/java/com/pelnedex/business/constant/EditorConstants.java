/*
 * Static editor setup that must run once, before anything calls getContext or reads AppInfo paths
 * or ScreenInfo. init stores the context and app type, then writes display metrics into ScreenInfo
 * and reads the status bar height. It creates seven cache and save directories under the internal
 * files directory and publishes their absolute paths to AppInfo. Last, it initialises preferences
 * and applies the function switches.
 */
package com.pelnedex.business.constant;

import android.content.Context;
import android.util.DisplayMetrics;

import com.sdk.common.application.PreferencesManager;
import com.sdk.common.utils.ScreenInfo;
import com.sdk.common.utils.ScreenUtils;

import java.io.File;

public class EditorConstants {
    /**
     * Null until init runs, so getContext returns null before then.
     */
    private static Context mContext;
    public static int sAppType = 1;
    public static Context getContext(){
        return mContext;
    }

    public static int statusBarHeight;

    //初始化相关
    public static void init(Context context, int appType) {

        sAppType = appType;
        mContext = context;
        // 获取分辨率
        getScreenInfo();
        // 获取状态栏高度
        statusBarHeight = ScreenUtils.getStatusBarHeight();
        // 创建本地缓存目录
        String file_cache_path = mContext.getFilesDir().getAbsolutePath();
        File cacheVideoPart = new File(file_cache_path + "/cacheVideoPart");
        File cacheVideoSave = new File(file_cache_path + "/cacheVideoSave");
        File cacheMusic = new File(file_cache_path + "/cacheMusic");
        File cachePic = new File(file_cache_path + "/cachePic");
        File cacheText = new File(file_cache_path + "/cacheText");
        File recordVideoPathSave = new File(file_cache_path + "/recordVideoPathSave");
        File videoReversePathSave = new File(file_cache_path + "/videoReversePathSave");
        // The exists check makes repeated init calls leave existing directories and their files in
        // place.
        for (File file : new File[]{cacheVideoSave, cacheVideoPart, cacheMusic, cachePic, cacheText,recordVideoPathSave,videoReversePathSave}) {
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        AppInfo.cachePathVideoSave = cacheVideoSave.getAbsolutePath();
        AppInfo.cachePathVideoPart = cacheVideoPart.getAbsolutePath();
        AppInfo.cachePathMusic = cacheMusic.getAbsolutePath();
        AppInfo.cachePathPic = cachePic.getAbsolutePath();
        AppInfo.cachePathText = cacheText.getAbsolutePath();
        AppInfo.recordVideoPathSave = recordVideoPathSave.getAbsolutePath();
        // The directory is named videoReversePathSave on disk, but its path is published as
        // AppInfo.videoRevertPathSave.
        AppInfo.videoRevertPathSave = videoReversePathSave.getAbsolutePath();

        // 存储初始化
        PreferencesManager.get().init(mContext);
        // 功能开关
        FunctionControlConstants.registFunction();


    }

    /**
     * 获取分辨率
     */
    private static void getScreenInfo() {
        // Reads mContext, so it only works after init has assigned it.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        ScreenInfo.DENSITY = dm.density;
        ScreenInfo.WIDTH = dm.widthPixels;
        ScreenInfo.HEIGHT = dm.heightPixels;
    }
}

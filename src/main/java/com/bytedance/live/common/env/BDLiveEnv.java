/*
 * Starts the SDK environment from a BDLiveConfig. It turns on player logging when the player
 * classes load, stores the app context, installs the shared Env config, initialises the license
 * manager and registers each non-empty license location. hasInit becomes true only after all of
 * these steps return, so an exception partway through leaves it false.
 */
package com.bytedance.live.common.env;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.live.common.utils.AppContextUtil;
import com.prirovio.common.env.Env;
import com.prirovio.common.env.config.Config;
import com.prirovio.ttlicense2.LicenseManager;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

public class BDLiveEnv {

    /**
     * volatile makes the write at the end of init visible to hasInit() callers on other threads.
     */
    private static volatile boolean hasInit = false;

    /**
     * 初始化SDK环境
     */
    public static void init(BDLiveConfig config) {
        innerOpenTTVodLog();
        Context context = config.getApplicationContext();
        AppContextUtil.init(context);
        Config envConfig = new Config.Builder()
                .setApplicationContext(context)
                .setAppID(config.getAppId())
                .setAppName(config.getAppName())
                .setAppVersion(config.getAppVersion())
                .setAppChannel(config.getAppChannel())
                .build();

        Env.init(envConfig);
        LicenseManager.init(context);
        // Each non-empty URI is added with the same callback. A config whose setters later emptied
        // both URIs adds no license.
        if (!TextUtils.isEmpty(config.getVodLicenseUri())) {
            LicenseManager.getInstance().addLicense(config.getVodLicenseUri(), config.getLicenseCallback());
        }
        if (!TextUtils.isEmpty(config.getLiveLicenseUri())) {
            LicenseManager.getInstance().addLicense(config.getLiveLicenseUri(), config.getLicenseCallback());
        }
        hasInit = true;
    }

    public static boolean hasInit() {
        return hasInit;
    }

    private static void innerOpenTTVodLog() {
        // Only turn on logging when the player libraries are present
        try {
            // If either class is missing, Class.forName throws, and the early return also skips
            // LicenseManager.turnOnLogcat below.
            Class.forName("com.ss.ttvideoengine.utils.TTVideoEngineLog");
            Class.forName("com.ss.mediakit.medialoader.AVMDLLog");
        } catch (Exception e) {
            return;
        }

        TTVideoEngineLog.turnOn(1, 0);
        AVMDLLog.turnOn(1, 0);
        LicenseManager.turnOnLogcat(false);
    }
}

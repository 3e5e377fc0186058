package com.prirovio.common.env;

import android.content.Context;

import com.prirovio.common.applog.IAppLogEngine;
import com.prirovio.common.env.config.Config;

import org.json.JSONObject;

/** The SDK's process-wide settings, given once by init(Config). */
public class Env {
    private static final String VERSION = "1.0.0";
    private static final String VERSION_CODE = "100";
    private static final String FLAVOR = "china";
    private static Config sConfig;
    private static JSONObject sAppLogCustomData = new JSONObject();

    public static synchronized void init(Config config) {
        sConfig = config;
    }

    public static Context getApplicationContext() {
        return sConfig == null ? null : sConfig.getApplicationContext();
    }

    public static IAppLogEngine getAppLogClient() {
        return sConfig == null ? null : sConfig.getAppLogClient();
    }

    public static String getAppID() {
        return sConfig == null ? null : sConfig.getAppID();
    }

    public static String getVersion() {
        return VERSION;
    }

    public static String getVersionCode() {
        return VERSION_CODE;
    }

    public static String getFlavor() {
        return FLAVOR;
    }

    /** Extra fields added to every app-log event of the SDK. */
    public static synchronized void setAppLogCustomData(JSONObject data) {
        sAppLogCustomData = data == null ? new JSONObject() : data;
    }

    public static synchronized JSONObject getAppLogCustomData() {
        return sAppLogCustomData;
    }
}

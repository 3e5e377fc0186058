package com.prirovio.common.globalsettings;

import org.json.JSONObject;

/** Settings handed down to the SDK (a JSON object; empty until set). */
public class GlobalSdkParams {
    private static final GlobalSdkParams INSTANCE = new GlobalSdkParams();
    private JSONObject mSettings = new JSONObject();

    public static GlobalSdkParams getInstance() {
        return INSTANCE;
    }

    public synchronized JSONObject getSettings() {
        return mSettings;
    }

    public synchronized void setSettings(JSONObject settings) {
        mSettings = settings == null ? new JSONObject() : settings;
    }
}

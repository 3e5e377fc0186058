package com.sdk.common.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The editor's settings store (SharedPreferences "sdk_preferences").
 */
public class PreferencesManager {
    private static final PreferencesManager INSTANCE = new PreferencesManager();
    private SharedPreferences preferences;

    private PreferencesManager() {
    }

    public static PreferencesManager get() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("sdk_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences == null ? defValue : preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public void remove(String key) {
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }
}

package com.galrarel.meishe.logic.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrarel.meishe.base.utils.Utils;

/**
 * Key-value store of the editor (SharedPreferences "meishe_preferences"): drafts and answers by
 * key, and the JSON array of the user's video UUIDs.
 */
public class PreferencesManager {

    private static final String NAME = "meishe_preferences";
    private static final String KEY_MY_VIDEO_UUID_LIST = "my_video_uuid_list";
    private static final PreferencesManager INSTANCE = new PreferencesManager();
    private Context mContext;

    private PreferencesManager() {
    }

    public static PreferencesManager get() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        Context context = mContext != null ? mContext : Utils.getApp();
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public String getMyVideoUUIDList() {
        return prefs().getString(KEY_MY_VIDEO_UUID_LIST, "");
    }

    public void setMyVideoUUIDList(String list) {
        prefs().edit().putString(KEY_MY_VIDEO_UUID_LIST, list).apply();
    }
}

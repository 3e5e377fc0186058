/*
 * Wraps two private SharedPreferences files holding string values: a permanent store, and a cache
 * store that clearCache can wipe as a whole. Every call looks up the file by name from the given
 * Context. Writes use apply(), which updates the in-memory values at once and saves them to disk
 * in the background.
 */
package com.bytedance.live.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

    private static final String DB_SDK_NAME = "db_tvu_pull_xdfv3q";
    private static final String DB_CACHE_NAME = "db_tvu_pull_qah23g";
    /**
     * These are shared key names that callers pass to the methods below; this class never reads
     * them itself.
     */
    public static final String KEY_COOKIE = "key_cookie";
    public static final String KEY_RISK_WARNING_ACTIVITY_IDS = "KEY_RISK_WARNING_ACTIVITY_IDS";
    public static final String KEY_CONTINUE_PLAYBACK_ACTIVITIES = "key_continue_playback_activities";
    public static final String KEY_BOOKED_ACTIVITIES = "key_booked_activities";


    public static void setPermanentValue(Context ctx, String key, String value) {
        final SharedPreferences pref = ctx.getSharedPreferences(DB_SDK_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getPermanentValue(Context ctx, String key) {
        final SharedPreferences pref = ctx.getSharedPreferences(DB_SDK_NAME, Context.MODE_PRIVATE);
        // Returns null when the key has never been written.
        return pref.getString(key, null);
    }

    public static void setCacheValue(Context ctx, String key, String value) {
        final SharedPreferences pref = ctx.getSharedPreferences(DB_CACHE_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getCacheValue(Context ctx, String key) {
        final SharedPreferences pref = ctx.getSharedPreferences(DB_CACHE_NAME, Context.MODE_PRIVATE);
        return pref.getString(key, null);
    }

    /**
     * Removes every key in the cache file only; values written with setPermanentValue survive.
     */
    public static void clearCache(Context ctx) {
        final SharedPreferences pref = ctx.getSharedPreferences(DB_CACHE_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }
}

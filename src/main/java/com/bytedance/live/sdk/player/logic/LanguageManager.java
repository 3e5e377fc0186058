/*
 * Loads four Properties bundles into a map keyed by LANGUAGE, tracks the current language, and
 * tells registered listeners when it changes. mCurrentLanguage, curProperties and curLanguageIdx
 * are static, so every instance shares them and each new instance resets mCurrentLanguage.
 * initComponent must run first with the server's list of language ids, because setPreferLanguage,
 * setCurLanguage and notifyAllListeners all read that list. The language then comes from
 * CustomSettings or the device locale, limited to that list. curLanguageIdx is the position in the
 * list, not the enum value, and getLanguageString uses it to pick one segment of a "|"-separated
 * string.
 */
package com.bytedance.live.sdk.player.logic;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageManager {

    private static final String TAG = LanguageManager.class.getSimpleName();
    private final Context mContext;
    private final List<LanguageManagerListener> mListeners;
    private boolean hasInit = false;
    public static final LANGUAGE DEFAULT_LANGUAGE = LANGUAGE.ZH_HANS;
    /**
     * Shared by all instances; each constructor overwrites it with its language argument.
     */
    public static LANGUAGE mCurrentLanguage;
    /**
     * Both statics are refreshed only in notifyAllListeners, so they keep old values until the
     * first notification.
     */
    public static Properties curProperties;
    public static int curLanguageIdx;
    private Handler mHandler;
    /**
     * Enum values as Integers in server order; null until initComponent, and setPreferLanguage
     * needs at least one entry.
     */
    private ArrayList<Integer> mLanguageList;
    private Map<LANGUAGE, Properties> mLanguageMap;
    /**
     * Indexed by LANGUAGE.value, so the order must stay hans=0, en=1, ja=2, hant=3.
     */
    private String[] mToLoggerArray = { "simplified_chinese", "english", "japanese", "traditional_chinese"};

    /**
     * CustomSettings' prefer language overrides the device locale, and a choice not in
     * mLanguageList falls back to the list's first entry. Example: a locale tag "zh-TW" maps to
     * ZH_HANT (3); with a list [0, 1] it is not contained, so ZH_HANS is used.
     */
    public void setPreferLanguage(){
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getDisplayLanguage() = " + Resources.getSystem().getConfiguration().locale.getDisplayLanguage());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getCountry() = " + Resources.getSystem().getConfiguration().locale.getCountry());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getDisplayCountry() = " + Resources.getSystem().getConfiguration().locale.getDisplayCountry());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getDisplayName() = " + Resources.getSystem().getConfiguration().locale.getDisplayName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getDisplayScript() = " + Resources.getSystem().getConfiguration().locale.getDisplayScript());
            Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getScript() = " + Resources.getSystem().getConfiguration().locale.getScript());
            Log.d(TAG, "Resources.getSystem().getConfiguration().locale.toLanguageTag() = " + Resources.getSystem().getConfiguration().locale.toLanguageTag());
        }
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getDisplayVariant() = " + Resources.getSystem().getConfiguration().locale.getDisplayVariant());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getISO3Country() = " + Resources.getSystem().getConfiguration().locale.getISO3Country());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getISO3Language() = " + Resources.getSystem().getConfiguration().locale.getISO3Language());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getLanguage() = " + Resources.getSystem().getConfiguration().locale.getLanguage());
        Log.d(TAG, "Resources.getSystem().getConfiguration().locale.getVariant() = " + Resources.getSystem().getConfiguration().locale.getVariant());
        Log.d(TAG, "Before set language: " + mCurrentLanguage);
        // fromString returns DEFAULT_LANGUAGE when no tag matches, so for a non-null tag
        // preferLanguage is not null here.
        LANGUAGE preferLanguage = LANGUAGE.fromString(Resources.getSystem().getConfiguration().locale.toLanguageTag());
        if (CustomSettings.Holder.mSettings.getPreferLanguage() != null) {
            preferLanguage = CustomSettings.Holder.mSettings.getPreferLanguage();
        }
        Log.d(TAG, "preferLanguage.value: " + preferLanguage.value);
        // preferLanguage.value is boxed to Integer, so contains compares by value, not by list
        // position.
        if (mLanguageList.contains(preferLanguage.value)) {
            mCurrentLanguage = preferLanguage;
        } else {
            mCurrentLanguage = LANGUAGE.fromInteger(mLanguageList.get(0));
        }
        Log.d(TAG, "After set language: " + mCurrentLanguage);
    }

    public LanguageManager(Context context) {
        this(context, DEFAULT_LANGUAGE);
    }

    /**
     * Bundles are loaded synchronously on the calling thread; the main-looper handler is only used
     * to deliver late notifications in addListener.
     */
    public LanguageManager(final Context context, LANGUAGE language) {
        mContext = context;
        mCurrentLanguage = language;
        mListeners = new ArrayList<>();
        mHandler = new Handler(Looper.getMainLooper());
        initProperties(context);
    }

    /**
     * Loads the bundles named "zh-Hans", "zh-Hant", "en-US" and "ja-JP" and maps each to its enum
     * constant.
     */
    private void initProperties(Context context) {
        mHansProperties = PropertiesUtil.loadProperties(context, "zh-Hans");
        mHantProperties = PropertiesUtil.loadProperties(context, "zh-Hant");
        mEnProperties = PropertiesUtil.loadProperties(context, "en-US");
        mJaProperties = PropertiesUtil.loadProperties(context, "ja-JP");
        mLanguageMap = new HashMap<LANGUAGE, Properties>() {{
            put(LANGUAGE.ZH_HANS, mHansProperties);
            put(LANGUAGE.ZH_HANT, mHantProperties);
            put(LANGUAGE.EN, mEnProperties);
            put(LANGUAGE.JA, mJaProperties);
        }};
    }

    /**
     * Does nothing when the language is not offered or is already current. Otherwise it logs the
     * from/to names before switching, then notifies listeners synchronously on the caller's
     * thread.
     */
    public void setCurLanguage(LANGUAGE language) {
        if (mLanguageList.contains(language.value) && mCurrentLanguage != language) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("from", mToLoggerArray[mCurrentLanguage.value]);
                obj.put("to", mToLoggerArray[language.value]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.onEvent("sdk_change_language", obj);
            mCurrentLanguage = language;
            notifyAllListeners();
        }
    }

    private void setLanguageList(ArrayList<Integer> l) {
        mLanguageList = l;
        setPreferLanguage();
    }

    /**
     * Returns an empty list before initComponent. An id outside 0..3 becomes a null entry, because
     * fromInteger returns null for it.
     */
    public ArrayList<LANGUAGE> getLanguageList(){
        ArrayList<LANGUAGE> languageArrayList = new ArrayList<>();
        if (mLanguageList != null && mLanguageList.size() > 0) {
            for (int i = 0; i < mLanguageList.size(); i++) {
                LANGUAGE language = LANGUAGE.fromInteger(mLanguageList.get(i));
                languageArrayList.add(language);
            }
        }
        return languageArrayList;
    }

    public LANGUAGE getCurrentLanguage() {
        return mCurrentLanguage;
    }

    /**
     * Looks the bundle up by the current language rather than returning the static curProperties,
     * so it is valid even before any notification.
     */
    public Properties getCurProperties() {
        return mLanguageMap.get(mCurrentLanguage);
    }

    public interface LanguageManagerListener {

        /**
         * idx is the position of language in the server's list; that is the index
         * getLanguageString uses.
         */
        void onLanguageChanged(LANGUAGE language, int idx, Properties languageConfig);
    }

    /**
     * value is the id used in the server's language list and the index into mToLoggerArray.
     */
    public enum LANGUAGE {
        // with const value
        ZH_HANS(0, "hans"),
        EN(1, "en"),
        JA(2, "ja"),
        /**
         * The region tags let "zh-TW", "zh-HK" and "zh-MO" resolve to traditional Chinese even
         * without a "Hant" script subtag.
         */
        ZH_HANT(3, "hant", "zh-tw", "zh-hk", "zh-mo");

        public final int value;
        public static LANGUAGE DEFAULT_LANGUAGE = ZH_HANS;
        public final String[] languageTags;

        LANGUAGE(int val, String... var) {
            value = val;
            languageTags = var;
        }

        public static LANGUAGE fromInteger(int value) {
            switch (value) {
                case 0:
                    return ZH_HANS;
                case 1:
                    return EN;
                case 2:
                    return JA;
                case 3:
                    return ZH_HANT;
            }
            return null;
        }

        /**
         * Uses a case-insensitive substring match, and the first constant in declaration order
         * wins. Example: "ja-JP" yields JA, "zh-Hant-TW" yields ZH_HANT, and "fr-FR" matches
         * nothing and yields ZH_HANS.
         */
        public static LANGUAGE fromString(String language) {
            if (language == null) {
                return null;
            }
            for (LANGUAGE l : values()) {
                for (String tag : l.languageTags) {
                    if (language.toLowerCase().contains(tag.toLowerCase())) {
                        return l;
                    }
                }
            }
            return DEFAULT_LANGUAGE;
        }
    }

    /**
     * Once initialized, a new listener is sent the current state via a post to the main thread.
     * Before that, it waits for the notification from initComponent.
     */
    public void addListener(LanguageManagerListener listener) {
        mListeners.add(listener);
        if (hasInit) {
            mHandler.post(() -> notifyListener(listener));
        }
    }

    /**
     * Before initComponent the index is 0. Unlike notifyAllListeners, the index is not clamped, so
     * it is -1 when the current language is missing from the list.
     */
    public void notifyListener(LanguageManagerListener listener) {
        Properties changeProperties = mLanguageMap.get(mCurrentLanguage);
        int i;
        if (mLanguageList == null) {
            i = 0;
        } else {
            i = mLanguageList.indexOf(mCurrentLanguage.value);
        }
        listener.onLanguageChanged(mCurrentLanguage, i, changeProperties);
    }

    public void removeListener(LanguageManagerListener listener) {
        mListeners.remove(listener);
    }

    private void notifyAllListeners() {
        int index;
        // The statics are updated before any callback runs, so listeners calling getLanguageString
        // already see the new index.
        curProperties = mLanguageMap.get(mCurrentLanguage);
        index = mLanguageList.indexOf(mCurrentLanguage.value);
        if (index == -1) {
            index = 0;
        }
        curLanguageIdx = index;
        for (LanguageManagerListener listener : mListeners) {
            listener.onLanguageChanged(mCurrentLanguage, index, curProperties);
        }
    }

    private Properties mHansProperties;
    private Properties mEnProperties;
    private Properties mJaProperties;
    private Properties mHantProperties;

    /**
     * Only the first call has an effect; later calls with a different list are ignored. hasInit is
     * set after notifying, so addListener does not post extra notifications while the first round
     * runs.
     */
    public void initComponent(ArrayList<Integer> languageList){
        if (!hasInit){
            setLanguageList(languageList);
            notifyAllListeners();
            hasInit = true;
        }
    }

    /***
     * 获取当前使用中的语言
     * @param multiStr 带有多语言的字符串，使用 | 分隔不同的语言，与language服务返回顺序保持一致
     * @return  根据当前语言返回输出
     */
    public static String getLanguageString(String multiStr){
        if (StringUtils.isEmpty(multiStr)){
            return null;
        }
        // The argument to split is a regex, so the pipe must be escaped. Trailing empty segments
        // are dropped, so "|" gives an empty array and null.
        String[] multiLanguageStringArray = multiStr.split("\\|");
        if (multiLanguageStringArray.length == 0){
            return null;
        }
        // Example: "中文|English" with curLanguageIdx 1 returns "English"; with index 2 there is no
        // third segment, so "中文" is returned.
        if (curLanguageIdx < multiLanguageStringArray.length){
            return multiLanguageStringArray[curLanguageIdx];
        } else{
            return multiLanguageStringArray[0];
        }
    }
}

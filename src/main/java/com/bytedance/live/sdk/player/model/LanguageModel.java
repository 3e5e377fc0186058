/*
 * Drives the language switcher with two four-slot boolean lists, one for the selected language and
 * one for the offered languages, both indexed by language position. setData reads the room's
 * language config, fills the offered slots and the ordered list of offered indexes, picks a
 * starting language and posts a SELECT_LANGUAGE message on the event bus. onClickLanguage posts
 * the same message when the user picks another language. onLanguageChanged then syncs the selected
 * slot and the cancel and title labels. setEventBus must be called before either path posts.
 */
package com.bytedance.live.sdk.player.model;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.bytedance.live.common.utils.AppContextUtil;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.logic.FloatManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class LanguageModel extends BaseObservable implements LanguageManager.LanguageManagerListener {
    /**
     * Slot 0 is selected at construction. Both lists hold four entries, matching the range 0..3
     * accepted from the config.
     */
    public ObservableArrayList<Boolean> languages = new ObservableArrayList<>();
    public ObservableArrayList<Boolean> enableLanguages = new ObservableArrayList<>();
    @Bindable
    private boolean mEnableLanguage;
    @Bindable
    private String mCurCancel = "取消";
    @Bindable
    private String mChangeLanguage = "切换语言";
    private ArrayList<Integer> mLanguageList;
    private Pair<LanguageManager.LANGUAGE, ArrayList<Integer>> mPair;
    private EventBus mEventBus;

    public LanguageModel() {
        languages.add(true);
        languages.add(false);
        languages.add(false);
        languages.add(false);
        enableLanguages.add(false);
        enableLanguages.add(false);
        enableLanguages.add(false);
        enableLanguages.add(false);
        mLanguageList = new ArrayList<>();
    }

    /**
     * The view's tag must be a String holding a number from 0 to 3, because it indexes both the
     * slot list and LANGUAGE.values(). Tapping the current language returns early, so no message
     * is posted. The posted pair carries a null list, unlike the pair from setData.
     */
    public void onClickLanguage(View view) {
        int selectIndex = Integer.parseInt((String) view.getTag());
        if (languages.get(selectIndex)) {
            // 当前已经是该语言
            return;
        }
        for (int i = 0; i < languages.size(); ++i) {
            languages.set(i, selectIndex == i);
        }
        onSelectLanguage(LanguageManager.LANGUAGE.values()[selectIndex]);
    }

    public void onSelectLanguage(LanguageManager.LANGUAGE language) {
        mPair = new Pair<>(language, null);
        mEventBus.post(new MessageWrapper(MessageWrapper.Code.SELECT_LANGUAGE, mPair));
    }

    /**
     * IsLanguageEnable must be a numeric string; anything Integer.parseInt rejects, including the
     * "" read for a missing key, throws NumberFormatException. Switching is enabled only when the
     * flag is 1 and at least one configured language is valid.
     */
    public void setData(JSONObject jsonObject) {
        if (jsonObject != null) {
            String isLanguageEnable = jsonObject.optString("IsLanguageEnable");
            boolean bIsEnable = parseBoolean(Integer.parseInt(isLanguageEnable));
            JSONArray languageTypeArray = jsonObject.optJSONArray("LanguageType");
            List<Integer> configLanguageList = new ArrayList<>();
            setConfigLanguageList(configLanguageList, languageTypeArray);
            setEnableLanguage(bIsEnable && !configLanguageList.isEmpty());

            for (int i = 0; i < enableLanguages.size(); i++) {
                enableLanguages.set(i, false);
            }
            mLanguageList.clear();
            LanguageManager.LANGUAGE language;
            if (mEnableLanguage) {
                // With a single configured language the switch is turned off again, but that
                // language is still recorded and selected below.
                if (configLanguageList.size() == 1) {
                    setEnableLanguage(false);
                }
                for (int i = 0; i < configLanguageList.size(); ++i) {
                    enableLanguages.set(configLanguageList.get(i), true);
                    mLanguageList.add(configLanguageList.get(i));
                }
                Context context = AppContextUtil.getAppContext();
                // A language stored in FloatManager takes priority over the first configured one,
                // and it is reset to null so it is used only once.
                if (FloatManager.createInstance(context).getLastTimeLanguage() != null) {
                    language = FloatManager.createInstance(context).getLastTimeLanguage();
                    FloatManager.createInstance(context).setLastTimeLanguage(null);
                } else {
                    language = LanguageManager.LANGUAGE.values()[configLanguageList.get(0)];
                }
            } else {
                // When switching is off, all four languages are marked as offered and language 0
                // is chosen.
                enableLanguages.set(0, true);
                mLanguageList.add(0);
                language = LanguageManager.LANGUAGE.values()[0];
                enableLanguages.set(1, true);
                mLanguageList.add(1);
                enableLanguages.set(2, true);
                mLanguageList.add(2);
                enableLanguages.set(3, true);
                mLanguageList.add(3);
            }
            // 预先选中对应语言资源
            mPair = new Pair<>(language, mLanguageList);
            // The pair holds the same mLanguageList object, which the next setData call clears and
            // refills.
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.SELECT_LANGUAGE, mPair));
        }
    }

    private void setConfigLanguageList(List<Integer> configLanguageList, JSONArray languageTypeArray) {
        if (languageTypeArray == null) {
            return;
        }
        for (int i = 0; i < languageTypeArray.length(); ++i) {
            int num = languageTypeArray.optInt(i);
            // Out-of-range entries are dropped. Duplicates are kept, so they also repeat in
            // mLanguageList.
            if (num >= 0 && num <= 3) {
                configLanguageList.add(num);
            }
        }
    }

    public void setEnableLanguage(boolean enableLanguage) {
        if (mEnableLanguage != enableLanguage) {
            mEnableLanguage = enableLanguage;
            notifyPropertyChanged(BR.enableLanguage);
        }
    }

    public boolean isEnableLanguage() {
        return mEnableLanguage;
    }

    public String getCurCancel() {
        return mCurCancel;
    }

    public void setCurCancel(String cancel) {
        mCurCancel = cancel;
        notifyPropertyChanged(BR.curCancel);
    }

    public String getChangeLanguage() {
        return mChangeLanguage;
    }

    public void setChangeLanguage(String changeLanguage) {
        mChangeLanguage = changeLanguage;
        notifyPropertyChanged(BR.changeLanguage);
    }

    private boolean parseBoolean(int num) {
        return num == 1;
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int index, Properties properties) {
        setCurCancel(properties.getProperty("cancel"));
        for (int i = 0; i < languages.size(); ++i) {
            languages.set(i, i == language.value);
        }
        setChangeLanguage(properties.getProperty("change_language"));
    }

    public void setEventBus(EventBus mEventBus) {
        this.mEventBus = mEventBus;
    }

    /**
     * Counts offered slots from 0 up to language.value inclusive, which gives the 1-based position
     * among offered languages. For example, with offered slots [true,false,true,true] and value 2,
     * slots 0 and 2 count, so the result is 2. A value above 3 runs past the end of the list.
     */
    public int getLanguageIndex(LanguageManager.LANGUAGE language) {
        int i = 0;
        int res = 0;
        while (i <= language.value) {
            if (enableLanguages.get(i++)) {
                ++res;
            }
        }
        return res;
    }
}

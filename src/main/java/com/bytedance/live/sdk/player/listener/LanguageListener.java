package com.bytedance.live.sdk.player.listener;

import android.app.Activity;

import com.bytedance.live.sdk.player.logic.LanguageManager;

import java.util.ArrayList;

/** The host app's own language picker in place of the room's dialog. */
public interface LanguageListener {
    void onSelectLanguage(Activity activity, ArrayList<LanguageManager.LANGUAGE> languageList,
                          LanguageManager.LANGUAGE currentLanguage, SelectCallback callback);

    interface SelectCallback {
        void onSelected(LanguageManager.LANGUAGE language);
    }
}

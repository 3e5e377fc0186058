// Stand-in for the Aliyun player SDK (AliyunPlayer; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.aliyun.player;

import android.content.Context;

import com.aliyun.player.source.UrlSource;

import java.util.LinkedHashMap;
import java.util.Map;

class StandInListPlayer extends StandInPlayer implements AliListPlayer {
    private final Map<String, String> mUrls = new LinkedHashMap<>();
    private int mPreloadCount;
    private String mCurrentUid;

    StandInListPlayer(Context context) {
        super(context);
    }

    @Override
    public void setPreloadCount(int count) {
        mPreloadCount = count;
    }

    @Override
    public synchronized void addUrl(String url, String uid) {
        if (uid != null) {
            mUrls.put(uid, url);
        }
    }

    // Makes the item current and prepares it.
    @Override
    public void moveTo(String uid) {
        String url;
        synchronized (this) {
            url = uid == null ? null : mUrls.get(uid);
        }
        if (url == null) {
            return;
        }
        mCurrentUid = uid;
        UrlSource source = new UrlSource();
        source.setUri(url);
        setDataSource(source);
        prepare();
    }

    @Override
    public synchronized void removeSource(String uid) {
        mUrls.remove(uid);
    }

    @Override
    public synchronized void clear() {
        mUrls.clear();
        mCurrentUid = null;
    }

    @Override
    public String getCurrentUid() {
        return mCurrentUid;
    }
}

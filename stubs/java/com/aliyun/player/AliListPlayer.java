// Stand-in for the Aliyun player SDK (AliyunPlayer; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.aliyun.player;

public interface AliListPlayer extends AliPlayer {
    void setPreloadCount(int count);

    void addUrl(String url, String uid);

    void moveTo(String uid);

    void removeSource(String uid);

    void clear();

    String getCurrentUid();
}

// Stand-in for the Aliyun player SDK (AliyunPlayer; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public String vodDefinition;

    public String getVodDefinition() {
        return vodDefinition;
    }
}

// Stand-in for the Aliyun player SDK (AliyunPlayer; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer(context);
    }

    public static AliListPlayer createAliListPlayer(Context context) {
        return new StandInListPlayer(context);
    }
}

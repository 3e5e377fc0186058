package com.bytedance.live.sdk;

import android.content.Context;

import com.bytedance.live.common.utils.AppContextUtil;
import com.bytedance.live.common.env.BDLiveEnv;

/**
 * Prepares the player's authorisation: the SDK environment (app context, licences) must be set up
 * by BDLiveEnv.init before a player is built; this keeps the app context for the later checks and
 * reports when the environment was never set up.
 */
public class Auther {
    public static void preapre(Context context) {
        AppContextUtil.init(context);
        if (!BDLiveEnv.hasInit()) {
            android.util.Log.w("Auther", "BDLiveEnv.init was not called: the player has no licence");
        }
    }
}

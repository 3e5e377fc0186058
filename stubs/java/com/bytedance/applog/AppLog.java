// Stand-in for ByteDance AppLog (not served by any registry): an instance keeps its user id and
// config; events are sent nowhere.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public final class AppLog {
    private AppLog() {
    }

    public static IAppLogInstance newInstance() {
        return new Instance();
    }

    private static final class Instance implements IAppLogInstance {
        private String userUniqueId;
        private InitConfig config;

        @Override
        public void setUserUniqueID(String id) {
            userUniqueId = id;
        }

        @Override
        public void init(Context context, InitConfig initConfig) {
            config = initConfig;
        }

        @Override
        public void onEventV3(String event, JSONObject params) {
        }
    }
}

package com.prirovio.live;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;
import com.prirovio.common.applog.IAppLogEngine;
import com.prirovio.common.env.Env;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

/** Used when the app gives the SDK no app-log client: sends the monitor events through an AppLog instance of its own. */
public class DefaultAppLogMonitor implements IAppLogEngine {
    private static final String UUID_VALUE = UUID.randomUUID().toString();
    private final IAppLogInstance mAppLog = AppLog.newInstance();

    @Override
    public void onUpload(String event, JSONObject params) {
        JSONObject custom = Env.getAppLogCustomData();
        try {
            for (Iterator<String> it = custom.keys(); it.hasNext(); ) {
                String key = it.next();
                if (params != null && !params.has(key)) params.put(key, custom.get(key));
            }
        } catch (Exception ignored) {
        }
        mAppLog.onEventV3(event, params);
    }

    @Override
    public String getUUID() {
        return UUID_VALUE;
    }

    @Override
    public String getDeviceID() {
        return UUID_VALUE;
    }
}

package com.prirovio.common.applog;

import org.json.JSONObject;

/** Where the players' monitor logs are uploaded. */
public interface IAppLogEngine {
    void onUpload(String event, JSONObject params);

    String getUUID();

    String getDeviceID();
}

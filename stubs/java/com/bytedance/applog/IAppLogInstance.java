// Stand-in for ByteDance AppLog (not served by any registry): an analytics instance.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public interface IAppLogInstance {
    void setUserUniqueID(String id);

    void init(Context context, InitConfig config);

    void onEventV3(String event, JSONObject params);
}

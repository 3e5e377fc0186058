/*
 * Wraps its own AppLog instance, set up once in the constructor. The oversea or China app id is
 * chosen from CustomSettings, and the user is identified by ServiceApi.getCookie(). The instance
 * is started automatically with auto-tracking and logging turned off. onEvent forwards the name
 * and params as a v3 event.
 */
package com.bytedance.live.sdk.log;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.InitConfig;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.ServiceApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoggerImpl {
    private IAppLogInstance appLogInstance;

    public LoggerImpl(Context context) {

        String appId;
        // The setting is read only at construction, so changing it later does not change the app
        // id of an existing instance.
        if (CustomSettings.Holder.mSettings.isOverseaLiveRoom()) {
            appId = OVERSEA_APP_ID;
        } else {
            appId = CHINA_APP_ID;
        }

        // The second argument is the channel name; setUriConfig(0) selects the instance's
        // reporting endpoint set.
        InitConfig config = new InitConfig(appId, "bdlive-pull");
        config.setUriConfig(0);
        config.setAutoStart(true);
        config.setAutoTrackEnabled(false);
        config.setLogEnable(false);
        // A new instance is created rather than the shared default, so this app id and config stay
        // separate from any other AppLog use.
        appLogInstance = AppLog.newInstance();
        appLogInstance.setUserUniqueID(ServiceApi.getCookie());
        // The application context is used, so this long-lived instance does not hold on to an
        // Activity.
        appLogInstance.init(context.getApplicationContext(), config);
    }

    private static final String CHINA_APP_ID = "<CHINA_APP_ID>";
    private static final String OVERSEA_APP_ID = "<OVERSEA_APP_ID>";

    private static void logError(String msg, Throwable throwable) {
        Log.d("JtApplog: ", msg + "");
    }


    private Map<String, Object> initLog() {
        Map<String, Object> params = new HashMap<>();
        String appId;
        if (CustomSettings.Holder.mSettings.isOverseaLiveRoom()) {
            appId = OVERSEA_APP_ID;
        } else {
            appId = CHINA_APP_ID;
        }
        String region;
        if (CustomSettings.Holder.mSettings.isOverseaLiveRoom()) {
            region = "singapore";
        } else {
            region = "china";
        }

        params.put("appname", "示例应用");
        params.put("appid", appId);
        params.put("appchannel", "live-sdk-pull");
        params.put("appversion", "1.0.0");
        params.put("region", region);
        return params;
    }

    public void onEvent(String event, JSONObject params) {
        if (appLogInstance != null) {
            // Params are sent exactly as received; Logger has already merged the common fields
            // into them.
            appLogInstance.onEventV3(event, params);
        }
    }
}

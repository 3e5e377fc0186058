/*
 * Static logging facade. init stores the activity id and usage mode, pushes them as custom data to
 * Env, and creates a single LoggerImpl on the first call. onEvent adds these shared fields to
 * every event's params before handing it to that instance. Events sent before init are dropped.
 */
package com.bytedance.live.sdk.log;

import android.content.Context;

import com.bytedance.live.sdk.player.net.GlobalSetting;
import com.prirovio.common.env.Env;

import org.json.JSONException;
import org.json.JSONObject;

public class Logger {

    public static final String USAGE_MODE_PORTRAIT = "portrait";
    public static final String USAGE_MODE_LANDSCAPE = "landscape";
    public static final String USAGE_MODE_CUSTOM = "custom";

    /**
     * Created once; later init calls only refresh the common fields.
     */
    private static volatile LoggerImpl instance = null;

    private static volatile String activity_id;
    private static volatile String usage_mode;

    public static synchronized void init(Context context, long activityId, String usageMode) {
        activity_id = String.valueOf(activityId);
        usage_mode = usageMode;
        Env.setAppLogCustomData(generateTTSDKParams());
        // Env data is refreshed on every init, but only the first call builds the instance, so the
        // context passed in later calls is ignored.
        if (instance != null) {
            return;
        }
        instance = new LoggerImpl(context);
    }

    public static void onEvent(String event, JSONObject params) {
        // A null params becomes an empty object. A caller's object is modified in place, and the
        // common fields overwrite any keys with the same name.
        if (params == null) {
            params = new JSONObject();
        }
        setCommonParams(params);
        if (instance != null) {
            instance.onEvent(event, params);
        }
    }

    public static void onEvent(String event) {
        onEvent(event, null);
    }

    private static JSONObject generateTTSDKParams() {
        // Produces the nested shape {"aid": ..., "data": {common fields}}.
        JSONObject TTSDKParams = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            TTSDKParams.put("aid", "<CHINA_APP_ID>");
            setCommonParams(data);
            TTSDKParams.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return TTSDKParams;
    }

    //设置通用参数
    private static JSONObject setCommonParams(JSONObject data) {
        // Before init, activity_id and usage_mode are null, and JSONObject.put with a null value
        // removes the key instead of storing it.
        try {
            data.put("activity_id", activity_id);
            data.put("usage_mode", usage_mode);
            data.put("usage_type", "nativesdk");
            data.put("os", "android");
            data.put("user_agent", GlobalSetting.getUserAgent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

}

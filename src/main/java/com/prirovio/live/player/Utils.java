/*
 * Decides from the Android API level and the global live_pull_settings whether super resolution
 * may be enabled; LivePlayerBuilder.setSREnabled uses it as a gate.
 */
package com.prirovio.live.player;

import android.os.Build;
import android.text.TextUtils;

import com.prirovio.common.globalsettings.GlobalSdkParams;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    private static final String TAG = "LivePlayerUtils";

    private Utils(){

    }

    public static boolean isSupportSR() {

        // API 24 and below never qualify; level 25 or higher goes on to the settings check.
        if (Build.VERSION.SDK_INT <= 24){
            return  false;
        }
        JSONObject settingObj = GlobalSdkParams.getInstance().getSettings();
        if(settingObj == null){
            return false;
        }
        JSONObject sdkParamsObject = settingObj.optJSONObject("sdk_params");
        if (sdkParamsObject == null) {
            return false;
        }

        String pullSetting = sdkParamsObject.optString("live_pull_settings");

        if (!TextUtils.isEmpty(pullSetting)) {
            try {
                JSONObject sdkParamsJson = new JSONObject(pullSetting);
                int  supportSR =0;
                // Only live_sdk_support_sr equal to 1 grants support. A missing key, any other
                // value, or empty or unparseable settings return false.
                if (sdkParamsJson.has("live_sdk_support_sr")){
                    supportSR = sdkParamsJson.optInt("live_sdk_support_sr");
                    return supportSR == 1;
                }else {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }
}

/*
 * Registered with AutoService as an IAppInitService provider; when called at app creation it logs
 * at error level, then initializes the Douyin open SDK factory with a config built from one fixed
 * client key.
 */
package com.garmedex.douyin_share;

import android.app.Application;
import android.util.Log;

import com.garmedex.common.auto_service.IAppInitService;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.google.auto.service.AutoService;

@AutoService(IAppInitService.class)
public class AppInit implements IAppInitService {
    @Override
    public void appCreateInit(Boolean isMainThread,Application myApp){
        Log.e("xx","初始化抖音分享sdk");
        String clientkey = "YOUR_DOUYIN_CLIENT_KEY";
        DouYinOpenApiFactory.init(new DouYinOpenConfig(clientkey));
    }
}

/*
 * Implements the app-start init hook; each call writes one error-level log line and uses neither
 * argument.
 */
package com.garmedex.rank;

import android.app.Application;
import android.util.Log;

import com.garmedex.common.auto_service.IAppInitService;

public class AppInit implements IAppInitService {
    @Override
    public void appCreateInit(Boolean isMainThread, Application myApp) {
        //isMainThread 是否在主线程中回调
        Log.e("xx","初始化抖音分享sdk rank");
    }
}

/*
 * Implements the app-start hook of IAppInitService; it ignores both arguments and only writes one
 * error-level log line.
 */
package com.garmedex.college;

import android.app.Application;
import android.util.Log;

import com.garmedex.common.auto_service.IAppInitService;

public class AppInit implements IAppInitService {

    @Override
    public void appCreateInit(Boolean isMainThread, Application myApp) {
        Log.e("xx","初始化抖音分享sdk collage");
    }
}

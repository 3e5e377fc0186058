/*
 * On app start-up this logs a line and then initialises the AFTDevicesManager singleton with the
 * Application, only on the main thread.
 */
package com.garmedex.smoot_core.init;

import android.app.Application;
import android.util.Log;

import com.garmedex.common.auto_service.IAppInitService;
import com.garmedex.smootcore.AFTDevicesManager;

public class AppInit implements IAppInitService {
    @Override
    public void appCreateInit(Boolean isMainThread, Application myApp) {
        Log.e("xx", "初始化智云");
        // A null isMainThread throws when it is unboxed here.
        if (isMainThread) {
            AFTDevicesManager.getInstance().init(myApp);
        }
    }
}

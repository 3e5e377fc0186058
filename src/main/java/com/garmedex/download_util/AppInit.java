/*
 * Registered via AutoService as an IAppInitService; at app creation it logs at error level and
 * passes the Application to Aria.init, setting up the Aria download library.
 */
package com.garmedex.download_util;

import android.app.Application;
import android.util.Log;

import com.garmedex.common.auto_service.IAppInitService;
import com.arialyy.aria.core.Aria;
import com.google.auto.service.AutoService;

@AutoService(IAppInitService.class)
public class AppInit implements IAppInitService {
    @Override
    public void appCreateInit(Boolean isMainThread,Application myApp){
        Log.e("xx","初始化下载sdk");
        Aria.init(myApp);
    }
}

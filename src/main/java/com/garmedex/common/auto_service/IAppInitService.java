/*
 * Declares a startup hook that receives a debug flag and the running Application.
 */
package com.garmedex.common.auto_service;

import android.app.Application;

public interface IAppInitService {
    public void appCreateInit(Boolean isDebug, Application application);
}

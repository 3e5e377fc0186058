package com.pelnedex.business;

import android.app.Application;

import com.garmedex.common.auto_service.IAppInitService;
import com.pelnedex.business.constant.EditorConstants;
import com.pelnedex.business.utils.AftLogHelper;

/**
 * The editor's start-up hook (IAppInitService list): its context, cache folders, screen sizes and
 * function switches and its log, which the draft managers read from their first use.
 */
public class AppInit implements IAppInitService {
    @Override
    public void appCreateInit(Boolean isMainThread, Application myApp) {
        EditorConstants.init(myApp, 0);
        AftLogHelper.initAftLog(myApp);
    }
}

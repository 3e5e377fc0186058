// Stand-in for the Douyin open SDK (not served by any registry):
// asks the package manager whether the Douyin app is installed; sends nothing to it, so share and authorize
// return false. handleIntent reads a share result from the intent's extras "type", "error_code",
// "sub_error_code", "error_msg" and "state"; an intent without a known type is an error intent.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

class DouYinOpenApiImpl implements DouYinOpenApi {
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    private final Activity activity;

    DouYinOpenApiImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (handler == null) {
            return false;
        }
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.getInt("type", -1) != Share.TYPE) {
            handler.onErrorIntent(intent);
            return false;
        }
        Share.Response response = new Share.Response();
        response.errorCode = extras.getInt("error_code");
        response.subErrorCode = extras.getInt("sub_error_code");
        response.errorMsg = extras.getString("error_msg");
        response.state = extras.getString("state");
        handler.onResp(response);
        return true;
    }

    @Override
    public boolean share(Share.Request request) {
        return false;
    }

    @Override
    public boolean authorize(Authorization.Request request) {
        return false;
    }

    @Override
    public boolean isAppInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isAppSupportShare() {
        return isAppInstalled();
    }

    @Override
    public boolean isAppSupportAuthorization() {
        return isAppInstalled();
    }
}

// Stand-in for the Douyin open SDK (not served by any registry): the calls the app makes to the Douyin app.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public interface DouYinOpenApi {
    boolean handleIntent(Intent intent, IApiEventHandler handler);

    boolean share(Share.Request request);

    boolean authorize(Authorization.Request request);

    boolean isAppInstalled();

    boolean isAppSupportShare();

    boolean isAppSupportAuthorization();
}

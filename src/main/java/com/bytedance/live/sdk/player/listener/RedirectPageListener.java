/*
 * Lets UI entry points ask the host to open a page, described by a RedirectInfo that records where
 * the request came from. Both static helpers turn a missing listener into a silent no-op. The
 * three-argument form wraps the URL and floating flag in a UrlRedirectInfo and then a RedirectInfo
 * before delegating.
 */
package com.bytedance.live.sdk.player.listener;

import com.bytedance.live.sdk.player.model.vo.RedirectInfo;
import com.bytedance.live.sdk.player.model.vo.UrlRedirectInfo;

public interface RedirectPageListener {

    void redirectPage(RedirectInfo redirectInfo);

    static void invokeListener(RedirectPageListener listener, RedirectInfo redirectInfo) {
        // A null listener drops the request, but the three-argument overload has already built
        // both info objects before reaching this check.
        if (listener == null) {
            return;
        }
        listener.redirectPage(redirectInfo);
    }

    static void invokeListener(RedirectPageListener listener, String entrance, String openUrl, boolean enableFloating) {
        UrlRedirectInfo redirectInfo = new UrlRedirectInfo(openUrl, enableFloating);
        RedirectInfo redirectInfo1 = new RedirectInfo(entrance, redirectInfo);
        invokeListener(listener, redirectInfo1);
    }

    enum Entrance {
        FLOATING_SHOPPING_CARD("floatingShoppingCard"),
        FLOATING_ADVERTISEMENT("floatingAdvertisement"),
        BANNER_ADVERTISEMENT("bannerAdvertisement"),
        HEADER_ADVERTISEMENT("headerAdvertisement"),
        COMMENT_LINK("commentLink"),
        COMMENT_NICKNAME("commentNickName"),
        COMMENT_AVATAR("commentAvatar"),
        BUSINESS_ACCOUNT("businessAccount"),
        ;

        public String value;

        Entrance(String value) {
            this.value = value;
        }
    }

}

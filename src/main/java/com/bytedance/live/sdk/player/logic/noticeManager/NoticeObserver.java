/*
 * Acts as a single NoticeListener that forwards each notice to the listeners it holds. Each
 * callback passes BaseObserver.traverseListener a lambda that calls the same method, with the same
 * object, on a listener.
 */
package com.bytedance.live.sdk.player.logic.noticeManager;

import com.bytedance.live.sdk.player.listener.common.BaseObserver;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.player.model.vo.CustomNotice;
import com.bytedance.live.sdk.player.model.vo.UserInfo;

public class NoticeObserver extends BaseObserver<NoticeListener> implements NoticeListener {
    @Override
    public void onAwardNotice(Award award) {
        traverseListener(noticeListener -> noticeListener.onAwardNotice(award));
    }

    @Override
    public void onUserJoinNotice(UserInfo userInfo) {
        traverseListener(noticeListener -> noticeListener.onUserJoinNotice(userInfo));
    }

    @Override
    public void onCustomNotice(CustomNotice customNotice) {
        traverseListener(noticeListener -> noticeListener.onCustomNotice(customNotice));
    }
}

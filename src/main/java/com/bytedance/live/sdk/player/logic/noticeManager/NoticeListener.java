/*
 * Callbacks for parsed room notices: an award, a user joining, or a custom notice, each delivered
 * as a typed object.
 */
package com.bytedance.live.sdk.player.logic.noticeManager;

import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.player.model.vo.CustomNotice;
import com.bytedance.live.sdk.player.model.vo.UserInfo;

public interface NoticeListener {

    void onAwardNotice(Award award);

    void onUserJoinNotice(UserInfo userInfo);

    void onCustomNotice(CustomNotice customNotice);
}

/*
 * Acts both as a listener registry, through BaseObserver, and as one IAudienceLinkEventListener,
 * so producers such as the state machine and the server looper can call a single object and have
 * each link event relayed. Every callback hands traverseListener a lambda that calls the same
 * method with the same arguments on a registered listener; no event is changed or filtered here.
 */
package com.bytedance.live.sdk.player.logic.link;

import com.bytedance.live.sdk.player.listener.common.BaseObserver;
import com.bytedance.live.sdk.player.logic.link.vo.LinkUserMediaStatus;
import com.bytedance.live.sdk.player.model.vo.server.LayoutUser;

import java.util.List;

/**
 * 链麦观察者
 */
public class AudienceLinkEventObserver extends BaseObserver<IAudienceLinkEventListener>
        implements IAudienceLinkEventListener{

    @Override
    public void onServerAudienceLinkEnableChanged(boolean enable) {
        traverseListener(listener->listener.onServerAudienceLinkEnableChanged(enable));
    }

    @Override
    public void onAudienceLinkStateChanged(AudienceLinkState oldState, AudienceLinkState newState) {
        // Called by the state machine after each accepted transition, with the states before and
        // after it.
        traverseListener(listener->listener.onAudienceLinkStateChanged(oldState,newState));
    }

    @Override
    public void onLocalAudioPushEnableChanged(boolean enable) {
        traverseListener(listener->listener.onLocalAudioPushEnableChanged(enable));
    }

    @Override
    public void onLocalVideoPushEnableChanged(boolean enable) {
        traverseListener(listener->listener.onLocalVideoPushEnableChanged(enable));
    }

    @Override
    public void onLinkLayoutResultChanged(int layout, List<LayoutUser> layoutUsers, boolean needReDraw) {
        // layoutUsers is passed on as received, so listeners get the same list object the sender
        // built.
        traverseListener(listener->listener.onLinkLayoutResultChanged(layout,layoutUsers,needReDraw));
    }

    @Override
    public void onLinkActiveUserChanged(String userId) {
        traverseListener(listener->listener.onLinkActiveUserChanged(userId));
    }

    @Override
    public void onLinkUserMediaStatusChanged(LinkUserMediaStatus userMediaStatus) {
        traverseListener(listener->listener.onLinkUserMediaStatusChanged(userMediaStatus));
    }

    @Override
    public void onUserNickNameChanged(String userId, String newNickName) {
        traverseListener(listener->listener.onUserNickNameChanged(userId,newNickName));
    }

    @Override
    public void onFirstGetLayoutData() {
        traverseListener(IAudienceLinkEventListener::onFirstGetLayoutData);
    }
}

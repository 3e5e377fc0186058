/*
 * Turns raw websocket messages into typed room notices and hands them to registered listeners.
 * After init adds the inner WSListener to a WSConnector, each received message is filtered and
 * parsed into a list of SystemMessage. Each entry is then routed by its send type to the matching
 * NoticeObserver callback. Listeners are kept in that one observer, so they can be added before or
 * after init.
 */
package com.bytedance.live.sdk.player.logic.noticeManager;

import android.util.Log;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.live.common.utils.JSONUtil;
import com.bytedance.live.sdk.player.listener.common.MonitorAble;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.player.model.vo.CustomNotice;
import com.bytedance.live.sdk.player.model.vo.SystemMessage;
import com.bytedance.live.sdk.player.model.vo.UserInfo;
import com.bytedance.live.sdk.player.net.ws.WSConnector;
import com.bytedance.live.sdk.player.net.ws.WSListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeManager implements MonitorAble<NoticeListener> {
    private final String TAG = getClass().getSimpleName();

    NoticeObserver noticeObserver = new NoticeObserver();
    /**
     * Only messages with method 34 and payload type "json" get through, and a null payload is
     * dropped. The bytes are decoded with the platform default charset.
     */
    WSListener wsListener = new WSListener() {
        @Override
        public void onReceiveMsg(WsChannelMsg wsChannelMsg) {
            // 只处理 method 为 34 的 json 消息
            if (wsChannelMsg.getMethod() != 34) {
                return;
            } else {
                if (!wsChannelMsg.getPayloadType().equals("json")) {
                    return;
                }
                byte[] bytes = wsChannelMsg.getPayload();
                if (bytes == null) {
                    return;
                }
                String messageStr = new String(bytes);
                Log.d(TAG, "onReceiveMsg: " + messageStr);
                // A null result from JSONUtil.toList skips the whole message; otherwise entries
                // are dispatched in list order.
                List<SystemMessage> systemMessageList = JSONUtil.toList(messageStr, SystemMessage.class);

                if (systemMessageList != null) {
                    for (SystemMessage systemMessage : systemMessageList) {
                        dispatchSystemMessage(systemMessage);
                    }
                }
            }
        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onConnectFailed() {

        }
    };

    /**
     * Send type 1 becomes a UserInfo, 6 a CustomNotice and 3 an Award; any other type is ignored.
     * A JSONException while building an award prints the stack trace and drops only that entry,
     * and the caller's loop goes on with the next one.
     */
    private void dispatchSystemMessage(SystemMessage systemMessage) {
        switch (systemMessage.getSendType()) {
            // 用户进入
            case 1:
                noticeObserver.onUserJoinNotice(JSONUtil.parse(systemMessage.getSendMsg(), UserInfo.class));
                break;
            // 自定义通知
            case 6:
                noticeObserver.onCustomNotice(JSONUtil.parse(systemMessage.getSendMsg(), CustomNotice.class));
                break;
            // 抽奖
            case 3:
                Award award = new Award();
                try {
                    award.fillInfoByJson(new JSONObject(systemMessage.getSendMsg()));
                    noticeObserver.onAwardNotice(award);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * No notice reaches any listener until this has registered the websocket listener.
     */
    public void init(WSConnector wsConnector) {
        wsConnector.addListener(wsListener);
    }

    @Override
    public void addListener(NoticeListener noticeListener) {
        noticeObserver.addListener(noticeListener);
    }

    @Override
    public void removeListener(NoticeListener noticeListener) {
        noticeObserver.removeListener(noticeListener);
    }

    @Override
    public void clearListeners() {
        noticeObserver.clearListeners();
    }


}

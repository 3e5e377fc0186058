/*
 * Static entry points for a host app. joinLiveRoom launches either the portrait or the fusion
 * player activity with the room identifiers; leaving and exit-button calls send named broadcasts.
 * The remaining calls forward to the current floating window manager, to the active room server's
 * bus, or to the service API.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.content.Intent;

import com.bytedance.live.common.utils.AppContextUtil;
import com.bytedance.live.sdk.player.activity.FusionPlayerActivity;
import com.bytedance.live.sdk.player.activity.PortraitLiveRoomActivity;
import com.bytedance.live.sdk.player.logic.FloatManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.util.PrefUtil;

import org.greenrobot.eventbus.EventBus;

public class TVULiveRoom {
    /**
     * Room auth mode, each constant carrying a fixed numeric value.
     */
    public enum TVURoomAuthMode {
        PUBLIC(1),
        CUSTOM(2);

        public final int value;

        private TVURoomAuthMode(int value) {
            this.value = value;
        }
    }

    public static void joinLiveRoom(Context context, long activityId, String token, TVURoomAuthMode roomAuthMode, boolean isPortrait) {
        Intent intent;
        if (isPortrait) {
            intent = new Intent(context, PortraitLiveRoomActivity.class);
        } else {
            intent = new Intent(context, FusionPlayerActivity.class);
        }
        // FLAG_ACTIVITY_NEW_TASK allows launching from a non-Activity context. The enum auth mode
        // travels as a Serializable extra under "roomAuthMode".
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("activityId", activityId);
        intent.putExtra("token", token);
        intent.putExtra("roomAuthMode", roomAuthMode);
        context.startActivity(intent);
    }

    public static void leaveLiveRoom(Context context) {
        // Leaving also destroys the floating window, whereas manualClickLiveRoomExitBtn only
        // broadcasts a different action and leaves the window alone.
        Intent intent = new Intent("ByteLive_CloseLiveRoom");
        context.sendBroadcast(intent);
        destroyFloatWindow();
    }

    public static void manualClickLiveRoomExitBtn(Context context) {
        Intent intent = new Intent("ByteLive_CloseLiveRoomKeepFloat");
        context.sendBroadcast(intent);
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        PrefUtil.clearCache(context);

        // Besides clearing stored preferences, CLEAR_CACHE is posted on the active server's bus
        // when a server and its bus exist.
        AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
        if (server != null) {
            EventBus eventBus = server.getEventBus();
            if (eventBus != null) {
                eventBus.post(new MessageWrapper(MessageWrapper.Code.CLEAR_CACHE, null));
            }
        }
    }

    public static void destroyFloatWindow() {
        if (FloatManager.getCurInstance() != null) {
            FloatManager.getCurInstance().destroyFloatWindow();
        }
    }

    public static void manualClickFloatWindow() {
        FloatManager instance = FloatManager.getCurInstance();
        // Acts only while a floating window instance exists and is floating.
        if (instance != null && FloatManager.sIsFloating) {
            instance.manualClickWindow();
        }
    }

    public static void manualClickFloatWindowExitBtn() {
        FloatManager instance = FloatManager.getCurInstance();
        if (instance != null && FloatManager.sIsFloating) {
            instance.onClickExit();
        }
    }

    public enum MODULE {
        PLAYER(1),
        COMMENT(2);

        public final int value;

        private MODULE(int value) {
            this.value = value;
        }
    }

    /**
     * 获取Cookie ID
     */
    public static String getCookieId(Context context) {
        // The app context is initialized before the cookie is read.
        AppContextUtil.init(context);
        return ServiceApi.getCookie();
    }

}

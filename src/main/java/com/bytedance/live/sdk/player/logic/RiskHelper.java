/*
 * Decides whether to show the risk-warning dialog for a room. It checks four conditions in turn
 * and returns early if any fails: this is the first token change, the warning is enabled, a
 * live-room page exists, and the activity id is not in the cached shown list. Only then does it
 * set the shared forbidAutoPlay flag and show the dialog. The settings are read before any check,
 * so the server's response and its basic section must already be present.
 */
package com.bytedance.live.sdk.player.logic;

import android.content.Context;

import com.bytedance.live.common.utils.JSONUtil;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.activity.PortraitLiveRoomActivity;
import com.bytedance.live.sdk.player.dialog.RiskWarningDialog;
import com.bytedance.live.sdk.player.logic.data.PageShowState;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResult;
import com.bytedance.live.sdk.player.model.vo.generate.RiskWarningSetting;
import com.bytedance.live.sdk.util.PrefUtil;
import com.bytedance.live.sdk.util.ServerUtil;

import java.util.List;

public class RiskHelper {

    public static void judgeRisk(AbstractRoomServer server){
        Context context = server.getContext();
        ActivityResult activityResult = server.getActivityResponse().getResult();
        RiskWarningSetting riskWarningSetting = activityResult.getBasic().getRiskWarningSetting();
        //首次更换token的时候，才做后续判断
        if (!server.isFirstChangedToken()){
            return;
        }
        //被风控才往下处理
        if (!ServerUtil.is(riskWarningSetting.getIsRiskWarningEnable())){
            return;
        }
        //直播间页面存在时才处理
        if (!PageShowState.isPageExist("FusionPlayerActivity")
                && !PageShowState.isPageExist(PortraitLiveRoomActivity.TAG)){
            return;
        }
        //同一场次，不重复弹窗
        if (hasShowRisk(server)){
            return;
        }

        //弹窗前先禁止自动播放
        AbstractRoomServer.forbidAutoPlay = true;

        RiskWarningDialog riskWarningDialog = new RiskWarningDialog(context, server, riskWarningSetting);
        riskWarningDialog.show();
    }

    /**
     * 当前场次是否重复弹窗
     */
    private static boolean hasShowRisk(AbstractRoomServer server){
        Context context = server.getContext();
        String str = PrefUtil.getCacheValue(context, "KEY_RISK_WARNING_ACTIVITY_IDS");
        List<Long> showIds = JSONUtil.toList(str, Long.class);
        if (showIds == null){
            return false;
        }
        return showIds.contains(server.getActivityId());
    }
}

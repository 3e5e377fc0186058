/*
 * Shows a risk warning that the user must acknowledge before playback continues. The constructor
 * inflates the binding, blocks cancelling, and fills the title, content and button text from the
 * setting through LanguageManager. Pressing the button is the only way out: it clears the static
 * forbidAutoPlay flag on TVULiveRoomServer and starts the player if the model asks for autoplay.
 * It then adds the current activity id to a JSON list kept in preferences and dismisses.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.common.utils.JSONUtil;
import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogRiskWarningBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.TVULiveRoomServer;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.vo.generate.RiskWarningSetting;
import com.bytedance.live.sdk.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

public class RiskWarningDialog extends Dialog {
    Context context;
    AbstractRoomServer server;
    RiskWarningSetting setting;
    TvuDialogRiskWarningBinding binding;
    /**
     * Read from the server once at construction and used as the id recorded on confirm.
     */
    long activityId;

    public RiskWarningDialog(Context context, AbstractRoomServer server, RiskWarningSetting setting) {
        super(context, R.style.TvuLiveBottomDialog);
        this.context=context;
        this.server=server;
        this.setting=setting;
        this.activityId=server.getActivityId();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_risk_warning, new FrameLayout(context), false);
        setContentView(binding.getRoot());
        // Back and outside taps cannot close the dialog, so only the confirm button dismisses it.
        setCancelable(false);
        initView();
    }

    private void initView(){
        binding.title.setText(LanguageManager.getLanguageString(setting.getRiskWarningTitle()));
        binding.content.setText(LanguageManager.getLanguageString(setting.getRiskWarningContent()));
        // Long warning text scrolls once it passes 154 dp instead of stretching the dialog.
        binding.contentScrollview.setMaxHeight(SizeUtils.dp2px(154));
        binding.confirmBtn.setText(LanguageManager.getLanguageString(setting.getRiskWarningButtonText()));
        binding.confirmBtn.setOnClickListener(v -> confirmRisk());
    }

    private void confirmRisk(){
        // The static flag is cleared before any play call.
        TVULiveRoomServer.forbidAutoPlay = false;
        FusionPlayerModel playerModel = server.getPlayerModel();
        if (playerModel.needAutoPlay()) {
            server.getPlayerView().play();
        }
        cacheActivityId();
        dismiss();
    }

    // 记录已确认风险提示的活动 id
    private void cacheActivityId(){
        // The confirmed ids are kept as a JSON array of Long under this preference key.
        String originActivityIds = PrefUtil.getCacheValue(context, "KEY_RISK_WARNING_ACTIVITY_IDS");
        List<Long> activityIds = JSONUtil.toList(originActivityIds, Long.class);
        // A null parse result is treated as an empty list.
        if(activityIds==null){
            activityIds = new ArrayList<>();
        }
        // Duplicate ids are skipped: [12] stays [12] when 12 is confirmed again, and becomes [12,
        // 7] when 7 is confirmed.
        if(!activityIds.contains(activityId)) {
            activityIds.add(activityId);
        }
        String newActivityIds = JSONUtil.toJson(activityIds);
        PrefUtil.setCacheValue(context, "KEY_RISK_WARNING_ACTIVITY_IDS", newActivityIds);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}

/*
 * Landscape variant of the line switch control. It strips the background, hides the expand icon
 * and caps the label width. On click it opens a line/replay dialog whose flags depend on whether
 * the player is live or in playback.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.player.dialog.SelectLineOrReplayDialog;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;

public class LandSwitchLineView extends SwitchLineView {
    public LandSwitchLineView(Context context) {
        super(context);
    }

    public LandSwitchLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandSwitchLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCustomUI() {
        linearLayout.setBackground(null);
        switchLineExpandIcon.setVisibility(GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) switchLineTV.getLayoutParams();
        params.rightMargin = 0;
        switchLineTV.setLayoutParams(params);
        // 70dp is converted to pixels so the cap scales with screen density.
        switchLineTV.setMaxWidth(SizeUtils.dp2px(70.0F));

        setOnClickListener(v -> {
            FusionPlayerModel model = server.getPlayerModel();
            // Any status other than LIVE or PLAYBACK leaves the click with no effect; the dialog
            // is built from the root view's context.
            if (model.getStatus() == FusionPlayerModel.PlayStatus.LIVE) {
                SelectLineOrReplayDialog dialog = new SelectLineOrReplayDialog(v.getRootView().getContext(), false, true);
                dialog.show();
            } else if (model.getStatus() == FusionPlayerModel.PlayStatus.PLAYBACK) {
                SelectLineOrReplayDialog dialog = new SelectLineOrReplayDialog(v.getRootView().getContext(), true, true);
                dialog.show();
            }
        });
    }
}

/*
 * Bottom-sheet dialog shown while an audience link request is pending. It shows a gradient tip
 * text whose trailing dots cycle once a second, and a button that cancels the request through the
 * link manager. The dialog closes itself when the link manager reports any state other than
 * RINGING or LINKING, and it only hears those reports between window attach and detach. It can
 * also close after a one-shot delay that must be set before show. The main-looper handler holds
 * only that delayed dismiss, and dismiss clears it so a manual close leaves nothing pending.
 */
package com.bytedance.live.sdk.player.dialog.linking;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogLinkingRequestingBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventListenerAdapter;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkState;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkEventListener;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkManager;

import java.util.Properties;

public class LinkingRequestingDialog extends Dialog implements LanguageManager.LanguageManagerListener {
    Context context;
    TvuDialogLinkingRequestingBinding binding;
    Properties properties;
    AbstractRoomServer roomServer;
    IAudienceLinkManager audienceLinkManager;

    /**
     * Sentinel meaning no auto dismiss is scheduled for the next show.
     */
    final long AUTO_DISMISS_TIME_DEFAULT = -1;
    long autoDismissTimeInMs = AUTO_DISMISS_TIME_DEFAULT;
    Handler dismissHandler;

    public LinkingRequestingDialog(Context context) {
        super(context, R.style.TvuLiveBottomOverlapDialog);
        this.context = context;
        setData();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_linking_requesting, new FrameLayout(context), false);
        setContentView(binding.getRoot());
        configDialogStyle();
        initView();
    }

    private void setData() {
        roomServer = AbstractRoomServer.Holder.getServer();
        audienceLinkManager = roomServer.getAudienceLinkManager();
        properties = roomServer.getLanguageManager().getCurProperties();
        dismissHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void show() {
        super.show();
        // The delay is consumed once. Resetting it to the sentinel means a later show will not
        // auto dismiss unless a new time is set before it. For example, with 3000 set, the first
        // show closes after three seconds and the second stays open.
        if (autoDismissTimeInMs != AUTO_DISMISS_TIME_DEFAULT) {
            dismissHandler.postDelayed(this::dismiss, autoDismissTimeInMs);
            autoDismissTimeInMs = AUTO_DISMISS_TIME_DEFAULT;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so each time the dialog is shown the tip colours are reapplied and
        // the dot animation is restarted through clearThreeDotAnim.
        int color1 = Color.parseColor("#8BFFAC"), color2 = Color.parseColor("#41DDFF");
        binding.linkingRequestingTipText.setGradientColorPair(new Pair<>(color1, color2));

        String requestTip = properties.getProperty("link_request_send_tip");
        setThreeDotAnim(binding.linkingRequestingTipText, requestTip);
    }

    @Override
    public void dismiss() {
        // Passing null removes every callback and message on this handler, which cancels a pending
        // auto dismiss posted by show.
        dismissHandler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    private void configDialogStyle() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        binding.linkingRequestingCancelBtn.setText(properties.getProperty("cancel_request"));

        // Only asks the manager to unlink; the dialog is not dismissed here. It closes through
        // audienceLinkEventListener if the manager then reports a state outside RINGING and
        // LINKING.
        binding.linkingRequestingCancelBtn.setOnClickListener(v -> {
            audienceLinkManager.manualUnLink();
        });
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {

    }

    /**
     * Holds the current dot loop so clearThreeDotAnim can remove its pending post from the view.
     */
    Runnable runnable;

    /**
     * The dot count lives in the view's tag, not in this class, and clearThreeDotAnim does not
     * reset it. A restarted animation therefore continues from the last stored count.
     */
    private void setThreeDotAnim(TextView textView, String originText) {
        clearThreeDotAnim(textView);

        final StringBuilder stringBuilder = new StringBuilder();

        runnable = () -> {
            Integer curNum = (Integer) textView.getTag();
            // The count cycles from null or 3 to 0, then 1, 2, 3. For example, a tag of 2 becomes
            // 3 and the text becomes the tip followed by three dots.
            if (curNum == null || curNum >= 3) {
                curNum = 0;
            } else {
                curNum += 1;
            }
            textView.setTag(curNum);
            stringBuilder.setLength(0);
            stringBuilder.append(originText);
            for (int i = 0; i < curNum; i++) {
                stringBuilder.append(".");
            }
            textView.setText(stringBuilder.toString());

            // Reschedules itself on the view's own message queue one second later. The loop ends
            // only when clearThreeDotAnim removes that pending post.
            textView.postDelayed(runnable, 1000);
        };
        textView.removeCallbacks(runnable);

        runnable.run();
    }

    private void clearThreeDotAnim(TextView textView) {
        textView.removeCallbacks(runnable);
        runnable = null;
    }

    /**
     * 设置指定时间后自动收起
     *
     * @param time 单位毫秒
     */
    public void setAutoDismissTimeInMs(long time) {
        this.autoDismissTimeInMs = time;
    }

    IAudienceLinkEventListener audienceLinkEventListener = new AudienceLinkEventListenerAdapter() {
        @Override
        public void onAudienceLinkStateChanged(AudienceLinkState oldState, AudienceLinkState newState) {
            super.onAudienceLinkStateChanged(oldState, newState);
            // Any reported state outside RINGING and LINKING closes the dialog.
            if (newState != AudienceLinkState.RINGING && newState != AudienceLinkState.LINKING) {
                dismiss();
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so state changes reach this dialog only while its window
        // exists, and the manager drops the listener on detach.
        audienceLinkManager.addListener(audienceLinkEventListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        audienceLinkManager.removeListener(audienceLinkEventListener);
        // Stops the dot loop so the tip view does not keep reposting itself after the dialog is
        // gone.
        clearThreeDotAnim(binding.linkingRequestingTipText);
    }
}

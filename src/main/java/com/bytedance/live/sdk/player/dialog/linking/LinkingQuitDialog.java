/*
 * Bottom-sheet dialog that asks the audience member to confirm leaving a link, with its texts
 * taken from the room server's current language properties. The confirm button either hands
 * control to a caller-supplied Listener or, when none is set, ends the link through the audience
 * link manager and closes itself. The cancel button only closes the dialog. The constructor reads
 * the room server state before inflating the layout, because initView reads the properties for
 * every label.
 */
package com.bytedance.live.sdk.player.dialog.linking;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogLinkingQuitBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkManager;

import java.util.Properties;

public class LinkingQuitDialog extends Dialog implements LanguageManager.LanguageManagerListener, View.OnClickListener {
    Context context;
    TvuDialogLinkingQuitBinding binding;
    Properties properties;
    AbstractRoomServer roomServer;
    IAudienceLinkManager linkManager;
    /**
     * Optional callback. When it is set, confirm neither unlinks nor dismisses. Both are left to
     * the callback, which receives this dialog so it can close it.
     */
    Listener listener;

    public interface Listener {
        void onConfirm(Dialog dialog);
    }

    public LinkingQuitDialog(Context context) {
        super(context, R.style.TvuLiveBottomOverlapDialog);
        this.context = context;
        // Must run before initView, which reads properties and would otherwise fail on a null
        // Properties.
        setData();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_linking_quit, new FrameLayout(context), false);
        setContentView(binding.getRoot());
        configDialogStyle();
        initView();
    }

    private void setData() {
        roomServer = AbstractRoomServer.Holder.getServer();
        properties = roomServer.getLanguageManager().getCurProperties();
        linkManager = roomServer.getAudienceLinkManager();
    }

    /**
     * Pins the window to the bottom edge at full width and content height. The window background
     * is cleared so only the layout's own background shows.
     */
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
        binding.linkingQuitTitleText.setText(properties.getProperty("quit_link_question"));
        binding.linkingQuitTipText.setText(properties.getProperty("quit_link_tip"));

        binding.linkingQuitConfirmBtn.setText(properties.getProperty("confirm2"));
        binding.linkingQuitCancelBtn.setText(properties.getProperty("cancel"));

        binding.linkingQuitConfirmBtn.setOnClickListener(this);
        binding.linkingQuitCancelBtn.setOnClickListener(this);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {

    }

    /**
     * Call before the user can press confirm. A listener set later still takes effect, because
     * onClick reads the field on each click.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by reference against the bound views, so clicks from any other
        // view do nothing.
        if (v == binding.linkingQuitConfirmBtn) {
            if (listener != null) {
                listener.onConfirm(this);
            } else {
                // Fallback path when no listener is set: unlink first, then close, so the request
                // is made even though the dialog goes away.
                linkManager.manualUnLink();
                dismiss();
            }
        } else if (v == binding.linkingQuitCancelBtn) {
            dismiss();
        }
    }
}

/*
 * Builds a centered, non-cancelable confirmation dialog from a data-binding layout with a title
 * and two buttons. Callers set the title and the button texts with chained setters, each of which
 * stores a DialogInterface.OnClickListener. The dialog routes its own button clicks to those
 * listeners with the matching button constant.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogCommonConfirmBinding;

public class CommonConfirmDialog extends Dialog implements View.OnClickListener, DialogInterface {
    Context context;
    TvuDialogCommonConfirmBinding binding;
    OnClickListener positiveListener, negativeListener;

    public CommonConfirmDialog(Context context) {
        super(context, R.style.TvuLiveBottomDialog);
        this.context = context;
        // Inflating against a throwaway FrameLayout without attaching it lets the root's layout
        // parameters from the layout file be kept.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.tvu_dialog_common_confirm, new FrameLayout(context), false);
        setContentView(binding.getRoot());
        configDialogStyle();

        // Back presses and outside touches do not close it, and onClick never calls dismiss, so a
        // listener has to dismiss the dialog itself.
        setCancelable(false);
        this.binding.confirmBtn.setOnClickListener(this);
        this.binding.cancelBtn.setOnClickListener(this);
    }

    private void configDialogStyle() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Wrap content on both axes, so the inflated layout decides the dialog's size.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public CommonConfirmDialog setTitle(String title) {
        binding.titleText.setText(title);
        return this;
    }

    public CommonConfirmDialog setPositiveButton(String text, OnClickListener listener) {
        binding.confirmBtn.setText(text);
        this.positiveListener = listener;
        return this;
    }

    public CommonConfirmDialog setNegativeButton(String text, OnClickListener listener) {
        binding.cancelBtn.setText(text);
        this.negativeListener = listener;
        return this;
    }

    /**
     * Matches the clicked view by identity. A button with no listener does nothing, and the dialog
     * stays open.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.confirmBtn) {
            if (positiveListener != null) {
                positiveListener.onClick(this, BUTTON_POSITIVE);
            }
        } else if (v == binding.cancelBtn) {
            if (negativeListener != null) {
                negativeListener.onClick(this, BUTTON_NEGATIVE);
            }
        }
    }

}

/*
 * Shows a bottom sheet with a title, a body text passed through PatternUtil.urlMatch, and a close
 * button. The setters only store title and content, and onCreate reads them once, so they must be
 * set before the dialog is first shown; later calls do not update the views. Window sizing and the
 * light or dark colors are applied in onStart, so a theme change takes effect the next time the
 * dialog is shown.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.util.PatternUtil;

public class CommonTextDialog extends Dialog {

    private String title;
    private String content;
    /**
     * Opaque dark grey, used as the dark-theme background and as the light-theme text color;
     * whiteColor plays the opposite roles.
     */
    private int blackColor = 0xFF202124;
    private int whiteColor = 0xFFFFFFFF;
    private boolean isLightTheme;
    private TextView titleTV;
    private TextView contentTV;
    private View roomView;

    public CommonTextDialog(Context context) {
        super(context, R.style.TvuLiveBottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomView = View.inflate(getContext(), R.layout.tvu_common_text_dialog, null);
        setContentView(roomView);

        findViewById(R.id.exit_btn).setOnClickListener(v -> dismiss());

        titleTV = findViewById(R.id.dialog_title);
        titleTV.setText(title);

        contentTV = findViewById(R.id.dialog_content);
        // The span is built and handed to PatternUtil.urlMatch before setText, so any spans it
        // adds are already in place when the text is shown.
        SpannableString spannableString = new SpannableString(content);
        PatternUtil.urlMatch(spannableString, contentTV);
        contentTV.setText(spannableString);
    }

    @Override
    protected void onStart() {
        super.onStart();
        configDialogStyle(this);
        configByTheme();
    }

    private void configDialogStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置弹出源的背景为透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = (getContext().getResources().getDisplayMetrics().widthPixels);
        // Full screen width and a fixed height of 400 dp, converted to pixels.
        lp.height = (SizeUtils.dp2px(400));
        window.setAttributes(lp);
    }

    private void configByTheme() {
        // The cast needs the layout root's background to be a GradientDrawable. Recoloring it
        // keeps its shape and only swaps the fill.
        GradientDrawable mDrawable = (GradientDrawable) roomView.getBackground();
        if (isLightTheme) {//白天
            mDrawable.setColor(whiteColor);
            roomView.setBackground(mDrawable);
            titleTV.setTextColor(blackColor);
            contentTV.setTextColor(blackColor);
        } else {
            mDrawable.setColor(blackColor);
            roomView.setBackground(mDrawable);
            titleTV.setTextColor(whiteColor);
            contentTV.setTextColor(whiteColor);
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLightTheme(boolean lightTheme) {
        isLightTheme = lightTheme;
    }
}

/*
 * Clickable span that hands taps to a supplied click listener and draws its text without link
 * styling.
 */
package com.bytedance.live.sdk.player.view.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class CustomTextClickSpan extends ClickableSpan {
    View.OnClickListener clickListener;
    public CustomTextClickSpan(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public void onClick(@NonNull View widget) {
        // A null listener turns taps into no-ops.
        if (clickListener != null){
            clickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Skips the base styling, so the text keeps its own color and has no underline.
        ds.setUnderlineText(false);
    }
}

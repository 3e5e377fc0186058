/*
 * Link span for URLs in comments. It draws the link in a configured color and routes a tap in one
 * of three ways: to the host's redirect listener if one is set, otherwise to an in-app web view
 * dialog when the comment-link-to-web-view setting is on, otherwise to an ACTION_VIEW intent.
 */
package com.bytedance.live.sdk.player.view.span;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.dialog.CommonWebViewDialog;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.view.AdaptDialogTextview;

/**
 * 点击打开url
 */
public class ClickUrlSpan extends ClickableSpan {
    private final String mUrl;
    private final int mUrlColor;

    public ClickUrlSpan(String url) {
        super();
        mUrl = url;
        // Zero means no custom link color, so blue is used. The color is read once, so later
        // setting changes do not affect existing spans.
        mUrlColor = CustomSettings.Holder.mSettings.getCommentLinkColor() == 0 ? Color.BLUE : CustomSettings.Holder.mSettings.getCommentLinkColor();
    }

    @Override
    public void onClick(View view) {
        // The host listener takes priority and receives the URL along with the web-view flag, so
        // it can choose the same routing itself.
        if (CustomSettings.Holder.mSettings.getRedirectPageListener() != null){
            RedirectPageListener.invokeListener(CustomSettings.Holder.mSettings.getRedirectPageListener(), RedirectPageListener.Entrance.COMMENT_LINK.value,mUrl,CustomSettings.Holder.mSettings.isCommentLinkToWebView());
        } else {
            if (CustomSettings.Holder.mSettings.isCommentLinkToWebView()){
                // The dialog theme depends on whether the tapped view is an AdaptDialogTextview.
                int themeResId = (view instanceof AdaptDialogTextview)?R.style.TvuLiveBottomOverlapDialog:R.style.TvuLiveBottomDialog;
                CommonWebViewDialog commonWebViewDialog = new CommonWebViewDialog(view.getContext(), mUrl,themeResId);
                commonWebViewDialog.show();
            } else {
                Uri uri = Uri.parse(mUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // An ActivityNotFoundException is caught, so a link no app can handle does
                    // nothing.
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open this link; ignore the click.
                }
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link styling, including the underline; only the color
        // is replaced afterwards.
        super.updateDrawState(ds);
        //设置颜色
        ds.setColor(mUrlColor);
    }
}

/*
 * Clickable nickname span in a comment: a tap sends the comment model to the host's redirect
 * listener as a nickname entrance, and the text is drawn without an underline.
 */
package com.bytedance.live.sdk.player.view.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.model.vo.RedirectInfo;

public class ClickNickNameSpan extends ClickableSpan {
    private SingleCommentModel commentModel;
    public ClickNickNameSpan(SingleCommentModel commentModel){
        this.commentModel = commentModel;
    }
    @Override
    public void onClick(View view) {
        invokeNickNameClick(commentModel);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Skipping the base call keeps the text's normal color instead of the link color and
        // removes the underline.
        ds.setUnderlineText(false);
    }

    /**
     * Static so callers without a span can report a nickname tap; without a redirect listener it
     * does nothing.
     */
    public static void invokeNickNameClick(SingleCommentModel commentModel){
        if (CustomSettings.Holder.mSettings.getRedirectPageListener() != null){
            RedirectInfo redirectInfo = new RedirectInfo(RedirectPageListener.Entrance.COMMENT_NICKNAME.value,commentModel);
            RedirectPageListener.invokeListener(CustomSettings.Holder.mSettings.getRedirectPageListener(), redirectInfo);
        }
    }
}

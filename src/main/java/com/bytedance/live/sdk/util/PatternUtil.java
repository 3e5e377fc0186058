/*
 * Attaches clickable spans to comment text: URL matches of a regex, the first occurrence of a
 * nickname, or a range the caller gives. Each span added is followed by ViewHelper.enableClickSpan
 * on the same TextView.
 */
package com.bytedance.live.sdk.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.view.span.ClickNickNameSpan;
import com.bytedance.live.sdk.player.view.span.ClickUrlSpan;
import com.bytedance.live.sdk.player.view.span.CustomTextClickSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtil {

    private static Pattern mUrlPattern;

    public static void urlMatch(SpannableString spannableString, TextView view) {
        // The pattern is compiled once from a string resource and kept in a static field, so later
        // calls reuse it whatever TextView they pass.
        if (mUrlPattern == null) {
            mUrlPattern = Pattern.compile(view.getContext().getString(R.string.tvu_url_pattern),
                Pattern.DOTALL);
        }
        Matcher matcher = mUrlPattern.matcher(spannableString.toString());
        while (matcher.find()) {
            String url = matcher.group();
            // 添加 https
            if (!url.startsWith("http")) {
                url = "https://" + url;
            }
            spannableString.setSpan(new ClickUrlSpan(url), matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ViewHelper.enableClickSpan(view);
        }
    }

    public static void nickNameMatch(Spannable sp, String nickName, SingleCommentModel model, TextView view) {
        String content = sp.toString();
        // Only the first occurrence is linked, and when the nickname is absent no span is set.
        int index = content.indexOf(nickName);
        if (index >= 0) {
            sp.setSpan(new ClickNickNameSpan(model), index, index + nickName.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ViewHelper.enableClickSpan(view);
        }
    }

    public static void customTextClick(Spannable sp, TextView view, int start, int end, View.OnClickListener listener) {
        // start and end must lie within sp, or the platform's Spannable implementations throw
        // IndexOutOfBoundsException.
        sp.setSpan(new CustomTextClickSpan(listener), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ViewHelper.enableClickSpan(view);
    }
}

/*
 * Static data-binding adapters let layouts apply optional typeface, text size, color, hint styling
 * and icon settings. Each adapter treats 0 or null as "not set" and leaves the view's existing
 * value unchanged in that case. hintSize builds a styled hint from a '|'-separated multilingual
 * string, picking the segment for the requested or current language index.
 */
package com.bytedance.live.sdk.player.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.view.span.CustomTypeFaceSpan;
import com.bytedance.live.sdk.util.UIUtil;

public class DebugBindingAdapter {

    @BindingAdapter("typeFace")
    public static void typeFace(TextView textView, Typeface fontType) {
        if (fontType != null) {
            textView.setTypeface(fontType);
        }
    }

    @BindingAdapter("fontSize")
    public static void fontSize(TextView textView, int fontSize) {
        if (fontSize != 0) {
            // setTextSize(int) interprets the value in sp.
            textView.setTextSize(fontSize);
        }
    }

    @BindingAdapter("fontColor")
    public static void fontColor(TextView textView, int fontColor) {
        if (fontColor != 0) {
            // A color of 0 is treated as unset, so fully transparent black cannot be applied
            // through this attribute.
            textView.setTextColor(fontColor);
        }
    }

    /**
     * With requireAll false, any attribute missing from the layout arrives as 0 or null, and each
     * branch below handles those defaults.
     */
    @BindingAdapter(value = {"hintSize", "typeFace", "text", "msgs", "hint"}, requireAll = false)
    public static void hintSize(TextView textView, int fontSize, Typeface fontType, String text, int msgs, String hint) {
        int finalIdx = msgs;
        SpannableString spannableString;
        // Without text, the hint string is used with msgs as a direct index. With text, msgs is
        // first mapped through getCurLanguageIdx.
        if (text == null) {
            text = hint;
        } else {

            finalIdx = CustomSettings.Holder.mSettings.getCurLanguageIdx(msgs);
        }

        if (text != null) {
            // Example: "Hello|Bonjour" with index 1 gives "Bonjour". With index 5 it falls back to
            // the first segment, "Hello".
            String[] texts = text.split("\\|");
            if (finalIdx < texts.length) {
                text = texts[finalIdx];
            } else {
                text = texts[0];
            }

            spannableString = new SpannableString(text);
        } else {
            // Neither text nor hint was supplied, so the view's current hint is restyled instead.
            final CharSequence hintCharSequence = textView.getHint();
            spannableString = new SpannableString(hintCharSequence);
        }

        if (fontSize != 0) {
            // AbsoluteSizeSpan(int) takes pixels, so the sp value is converted first.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) UIUtil.sp2px(textView.getContext(), fontSize));
            spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // The typeface span is applied only on API 28 and above. On older versions the hint keeps
        // the default face.
        if (fontType != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CustomTypeFaceSpan boldSpan = new CustomTypeFaceSpan(fontType);
            spannableString.setSpan(boldSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setHint(spannableString);
    }

    @BindingAdapter("customIcon")
    public static void customIcon(ImageView imageView, Drawable drawable) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    @BindingAdapter(value = {"customIconSize"})
    public static void customIconSize(ImageView imageView, int iconSize) {
        if (iconSize > 0) {
            // Clamps the size to 60 dp before converting: 80 becomes 60 dp, which then becomes
            // pixels for the device density. The cast requires the icon's parent to be a
            // LinearLayout.
            iconSize = Math.min(iconSize, 60);
            final int iconSizePx = (int) UIUtil.dip2px(imageView.getContext(), iconSize);
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = iconSizePx;
            layoutParams.width = iconSizePx;
        }
    }
}

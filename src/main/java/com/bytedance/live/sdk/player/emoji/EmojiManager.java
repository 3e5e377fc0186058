package com.bytedance.live.sdk.player.emoji;

import android.content.Context;
import android.text.SpannableString;

import com.vdurmont.emoji.EmojiParser;

/** Turns emoji aliases (":smile:") in comment text into emoji characters. */
public class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    public SpannableString parseEmoJi(Context context, String text) {
        return new SpannableString(text == null ? "" : EmojiParser.parseToUnicode(text));
    }
}

package com.galrarel.meishe.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Selection frame of a custom sticker being cut out. */
public class CustomStickerDrawRect extends View {
    public CustomStickerDrawRect(Context context) {
        super(context);
    }

    public CustomStickerDrawRect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.galrarel.meishe.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Crop frame layout over the player. */
public class CutRectLayout extends FrameLayout {
    public CutRectLayout(Context context) {
        super(context);
    }

    public CutRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

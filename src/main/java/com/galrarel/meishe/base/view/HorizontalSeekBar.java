package com.galrarel.meishe.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Horizontal seek bar of the caption animation duration. */
public class HorizontalSeekBar extends SeekBar {
    public HorizontalSeekBar(Context context) {
        super(context);
    }

    public HorizontalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

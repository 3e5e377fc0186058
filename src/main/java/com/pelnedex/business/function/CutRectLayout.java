package com.pelnedex.business.function;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The crop frame laid over the cut-video player. */
public class CutRectLayout extends FrameLayout {
    public CutRectLayout(Context context) {
        super(context);
    }

    public CutRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

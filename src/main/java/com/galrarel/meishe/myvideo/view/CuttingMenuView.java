package com.galrarel.meishe.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Row of the clip cutting actions. */
public class CuttingMenuView extends LinearLayout {
    public CuttingMenuView(Context context) {
        super(context);
    }

    public CuttingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.galrarel.meishe.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Title bar of the older editor screens: back button, title and an optional action. */
public class CustomTitleBar extends RelativeLayout {
    public CustomTitleBar(Context context) {
        super(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

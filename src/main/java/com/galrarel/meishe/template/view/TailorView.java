package com.galrarel.meishe.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Trim frame drawn over a storyboard clip. */
public class TailorView extends View {
    public TailorView(Context context) {
        super(context);
    }

    public TailorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

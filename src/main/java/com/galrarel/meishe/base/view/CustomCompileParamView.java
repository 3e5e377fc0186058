package com.galrarel.meishe.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Row of export parameter choices (resolution, frame rate) on the export screens. */
public class CustomCompileParamView extends LinearLayout {
    public CustomCompileParamView(Context context) {
        super(context);
    }

    public CustomCompileParamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

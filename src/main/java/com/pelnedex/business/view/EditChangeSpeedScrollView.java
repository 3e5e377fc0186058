package com.pelnedex.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** The sideways scroller of the speed editor's ruler. */
public class EditChangeSpeedScrollView extends HorizontalScrollView {
    public EditChangeSpeedScrollView(Context context) {
        super(context);
    }

    public EditChangeSpeedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.galrarel.meishe.myvideo.view.editview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** Scrolling row of the speed choices. */
public class EditChangeSpeedScrollView extends HorizontalScrollView {
    public EditChangeSpeedScrollView(Context context) {
        super(context);
    }

    public EditChangeSpeedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

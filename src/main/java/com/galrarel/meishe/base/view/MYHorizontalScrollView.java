package com.galrarel.meishe.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** Horizontal scroll container of the editor timelines. */
public class MYHorizontalScrollView extends HorizontalScrollView {
    public MYHorizontalScrollView(Context context) {
        super(context);
    }

    public MYHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

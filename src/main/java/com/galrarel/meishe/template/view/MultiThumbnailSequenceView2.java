package com.galrarel.meishe.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** Horizontal strip of a clip's thumbnails on the template screens. */
public class MultiThumbnailSequenceView2 extends HorizontalScrollView {
    public MultiThumbnailSequenceView2(Context context) {
        super(context);
    }

    public MultiThumbnailSequenceView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.pelnedex.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The vertical scroller of the child tracks.
 */
public class FHLScrollView extends ScrollView {
    public FHLScrollView(Context context) {
        super(context);
    }

    public FHLScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FHLScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.galrarel.meishe.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Vertical scroll container of the editor panels. */
public class MYScrollView extends ScrollView {
    public MYScrollView(Context context) {
        super(context);
    }

    public MYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

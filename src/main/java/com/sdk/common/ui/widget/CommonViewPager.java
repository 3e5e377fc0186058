package com.sdk.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sdk.common.CustomViewPager;

/**
 * The caption editor's pager: a ViewPager whose swiping can be turned off.
 */
public class CommonViewPager extends CustomViewPager {
    public CommonViewPager(Context context) {
        super(context);
    }

    public CommonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

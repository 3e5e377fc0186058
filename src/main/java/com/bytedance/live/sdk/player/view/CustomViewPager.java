/*
 * A ViewPager whose swiping its adapter can switch off. When the adapter says it is not
 * scrollable, the pager neither handles nor intercepts touches, and its children still receive
 * them. Any adapter set on it must be an AdsPagerAdapter, because both handlers cast it.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.player.adapter.AdsPagerAdapter;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AdsPagerAdapter adsPagerAdapter = (AdsPagerAdapter) getAdapter();
        // With no adapter, the normal ViewPager handling applies.
        if (adsPagerAdapter != null && !adsPagerAdapter.isScrollable()) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        AdsPagerAdapter adsPagerAdapter = (AdsPagerAdapter) getAdapter();
        if (adsPagerAdapter != null && !adsPagerAdapter.isScrollable()) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }
}

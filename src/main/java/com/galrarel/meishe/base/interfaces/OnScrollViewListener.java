/*
 * Callback notified when a scrolled view's position changes, with current and previous values.
 */
package com.galrarel.meishe.base.interfaces;

public interface OnScrollViewListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}

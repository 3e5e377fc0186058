package com.pelnedex.business.interf;

/**
 * Scroll of a track view: every change (new offsets, then the previous ones), and the end of a
 * scroll.
 */
public interface OnScrollViewListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);

    void onScrollEnd();
}

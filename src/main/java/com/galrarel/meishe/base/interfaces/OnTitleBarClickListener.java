/*
 * Callbacks for taps on a title bar's back image, right text and center text.
 */
package com.galrarel.meishe.base.interfaces;

public interface OnTitleBarClickListener {
    void onBackImageClick();
    void onRightTextClick();
    void onCenterTextClick();

}

/*
 * Single callback with no arguments, onClickOutside, for a click outside.
 */
package com.pelnedex.business.view.pop;

public interface OnClickOutsideListener {
    void onClickOutside();
}

package com.garmedex.common.utils.wheel_view.listener;

/**
 * Wheel item selection listener interface.
 */

public interface OnItemSelectedListener {

    /**
     * Callback method to be invoked when current item changed
     *
     * @param index the current item index
     */
    void onItemSelected(int index);
}

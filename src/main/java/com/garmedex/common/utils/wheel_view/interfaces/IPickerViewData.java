package com.garmedex.common.utils.wheel_view.interfaces;

/**
 * Implements this interface to provide customized picker items .
 */

public interface IPickerViewData {
    /**
     * Get picker view current item showing text . Sample : return name+"市";
     *
     * @return Current item showing text
     */
    String getPickerViewText();
}

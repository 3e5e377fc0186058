package com.garmedex.smootcore

interface AFTDeviceModeListener {
    /**
     * notify device mode change
     * @param mode : mode
     */
    fun onModeChange(mode : AFTDeviceMode);
}

/*
 * Adds a single integer mixed mode to the fields inherited from BaseInfo.
 */
package com.sdk.meishesdk.bean;

public class PipMixedModeInfo extends BaseInfo{

    private int mixedMode;

    public int getMixedMode() {
        return mixedMode;
    }

    public void setMixedMode(int mixedMode) {
        this.mixedMode = mixedMode;
    }

}

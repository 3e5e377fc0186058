/*
 * Canvas style material entry that stores its asset path in its own field; both overrides work on
 * that field and never call the base implementation.
 */
package com.pelnedex.business.bean.material;

import com.sdk.meishesdk.bean.BaseInfo;

public class CanvasStyleInfo extends BaseInfo {
    private String assetPath;

    @Override
    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    @Override
    public String getAssetPath() {
        return assetPath;
    }
}

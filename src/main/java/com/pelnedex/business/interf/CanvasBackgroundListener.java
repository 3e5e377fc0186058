package com.pelnedex.business.interf;

import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

/**
 * Events of the canvas background menus (colour, style, blur). Each callback is a no-op until
 * overridden; getData gives the items the menu lists.
 */
public abstract class CanvasBackgroundListener {
    public void onDismiss(boolean confirm) {
    }

    public void onItemClicked(IBaseInfo item, boolean applyAll) {
    }

    public void onProgressChanged(int progress, String effectId, boolean fromUser) {
    }

    public void onStopTrackingTouch() {
    }

    public List<IBaseInfo> getData() {
        return null;
    }
}

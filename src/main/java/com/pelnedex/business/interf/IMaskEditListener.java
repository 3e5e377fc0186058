package com.pelnedex.business.interf;

import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

/**
 * Events of the mask menu. getData gives the mask shapes it lists; the other callbacks are no-ops
 * until overridden.
 */
public abstract class IMaskEditListener {
    public abstract List<IBaseInfo> getData();

    public void onItemClicked(IBaseInfo item, boolean needReverse) {
    }

    public void confirm() {
    }

    public void reset(List<IBaseInfo> list) {
    }
}

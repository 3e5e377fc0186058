package com.pelnedex.business.interf;

import com.sdk.meishesdk.bean.EffectBean;

/**
 * Download of one effect bean: success is required, the other outcomes are optional.
 */
public interface INewDownloadBaseInfoCallback {
    void onSuccess(EffectBean bean);

    default void onProgress(int position) {
    }

    default void onFail(EffectBean baseInfo) {
    }

    default void onReDownload(EffectBean baseInfo) {
    }
}

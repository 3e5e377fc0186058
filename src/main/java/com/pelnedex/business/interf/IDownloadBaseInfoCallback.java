package com.pelnedex.business.interf;

import com.sdk.meishesdk.interf.IBaseInfo;

/**
 * Download of one asset (IBaseInfo): success is required, the other outcomes are optional.
 */
public interface IDownloadBaseInfoCallback {
    void onSuccess(IBaseInfo baseInfo);

    default void onProgress(int progress) {
    }

    default void onFail(IBaseInfo baseInfo) {
    }

    default void onReDownload(IBaseInfo baseInfo) {
    }
}

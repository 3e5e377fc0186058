package com.pelnedex.business.interf;

import com.sdk.meishesdk.bean.asset.AssetInfo;

import java.util.List;

/**
 * Callbacks of a confirm menu (a list of items, a seek bar, reset / apply-to-all / confirm).
 */
public interface IBaseConfirmMenuListener<T> {
    void updatePosition(int position, boolean isSeek);

    void confirm();

    void onDismiss(boolean accept);

    void applyToAll();

    void downloadAsset(AssetInfo assetInfo, int position, boolean needUpdate, IDownloadBaseInfoCallback callback);

    List<T> getData();

    void reset(List<T> list);

    void onProgressChanged(int progress, String name, boolean fromUser);

    void onStopTrackingTouch();

    void onItemClicked(T baseInfo, boolean isReClick);
}

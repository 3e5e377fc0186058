/*
 * Connects the asset picker to effects. List data comes from the layout's asset-type lookup, the
 * effect adapter renders items, and downloads and selection go to the view model. Cancel passes
 * null through the same selection call. None of these calls saves a history entry, and the
 * apply-to-all and seek bar callbacks do nothing.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.adapter.CommonAdapter;
import com.pelnedex.business.adapter.EffectAdapter;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.view.material.NewAssetTypeView;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

class EffectAssetListener implements NewAssetTypeView.IAssetTypeListener {

    final MediaFunctionLayout layout;
    final AssetTypeBean assetTypeBean;

    EffectAssetListener(MediaFunctionLayout l, AssetTypeBean assetTypeBean) {
        this.layout = l;
        this.assetTypeBean = assetTypeBean;
    }

    @Override
    public List<IBaseInfo> getData(String assetName, String path) {
        return layout.getDataFromAssetTypeBean(assetName, path, assetTypeBean);
    }

    @Override
    public CommonAdapter getAdapter() {
        return new EffectAdapter();
    }

    @Override
    public void downloadAsset(IBaseInfo baseInfo, int position, IDownloadBaseInfoCallback callback) {
        // Items must be AssetInfo for this cast to succeed.
        layout.mViewModel.downloadEffectAsset(layout.getContext(), layout,
                36, (AssetInfo)baseInfo, position, callback);
    }

    @Override
    public void onSelectItem(IBaseInfo baseInfo, int position) {
        // The item is handed over as is. Unlike the animation and transition listeners, no label
        // is stored and no history entry is saved.
        layout.mViewModel.setEffectItemOp(baseInfo);
    }

    @Override
    public void applyToAll() {

    }

    @Override
    public void onConfirm() {
        layout.binding.functionContainer.dismissView();
    }

    @Override
    public void onCancelSelect(String  assetName) {
        // Cancel reuses the selection call with null in place of an item.
        layout.mViewModel.setEffectItemOp(null);
    }

    @Override
    public void updateSeekBarValue(IBaseInfo baseInfo, float currentProgress) {

    }

    @Override
    public float getSeekBarValue(int currentProgress) {
        return 0;
    }

    @Override
    public void onStopTrackingGridTouch() {

    }
}

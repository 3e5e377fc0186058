/*
 * Connects the asset picker to stickers. Items come from the layout's asset-type lookup, downloads
 * go to the view model, and a tapped sticker opens the layout's add-sticker tips dialog instead of
 * being applied here. The adapter has no cancel entry and hides download icons, and the cancel,
 * seek bar and apply-to-all callbacks do nothing.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.adapter.CommonAdapter;
import com.pelnedex.business.adapter.CommonAssetAdapter;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.view.material.NewAssetTypeView;
import com.sdk.business.R;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

class StickerAssetListener implements NewAssetTypeView.IAssetTypeListener {

    final MediaFunctionLayout layout;
    final AssetTypeBean assetTypeBean;

    StickerAssetListener(MediaFunctionLayout l, AssetTypeBean assetTypeBean) {
        this.layout = l;
        this.assetTypeBean = assetTypeBean;
    }

    @Override
    public List<IBaseInfo> getData(String assetName, String name) {
        // With no asset type bean there is nothing to look up, so the view gets null instead of a
        // list.
        if(assetTypeBean == null){
            return null;
        }
        return layout.getDataFromAssetTypeBean(assetName, name, assetTypeBean);
    }

    @Override
    public CommonAdapter getAdapter() {
        CommonAssetAdapter adapter =  new CommonAssetAdapter(R.layout.view_common_asset_no_cancel, true);
        // Set after construction, so the no-cancel layout shows items without the download icon.
        adapter.isHideDownloadIcon = true;
        return adapter;
    }

    @Override
    public void downloadAsset(IBaseInfo baseInfo, int position, IDownloadBaseInfoCallback callback) {
        layout.mViewModel.downloadStickerAsset(layout.getContext(), layout, 4, (AssetInfo)baseInfo, position, callback);
    }

    @Override
    public void onSelectItem(IBaseInfo baseInfo, int position) {
        // The item goes to the dialog; no view model call or history entry happens here.
        layout.showAddStickerTipsDialog(baseInfo);
    }


    @Override
    public void applyToAll() {

    }

    @Override
    public void onConfirm() {
        layout.binding.functionContainer.dismissView();
    }

    @Override
    public void onCancelSelect(String assetName) {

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

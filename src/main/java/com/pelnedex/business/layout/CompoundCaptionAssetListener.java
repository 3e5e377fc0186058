/*
 * Connects the asset picker to compound caption templates. Items come from the layout's asset-type
 * lookup, downloads go to the view model, and a tapped item hands its effect id and name to the
 * view model. The adapter uses a layout without a cancel entry, and the cancel, seek bar and
 * apply-to-all callbacks do nothing.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.adapter.CommonAdapter;
import com.pelnedex.business.adapter.CommonAssetAdapter;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.view.material.NewAssetTypeView;
import com.sdk.business.R;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

class CompoundCaptionAssetListener implements NewAssetTypeView.IAssetTypeListener {

    final MediaFunctionLayout layout;
    final AssetTypeBean assetTypeBean;

    CompoundCaptionAssetListener(MediaFunctionLayout l, AssetTypeBean assetTypeBean) {
        this.layout = l;
        this.assetTypeBean = assetTypeBean;
    }

    @Override
    public List<IBaseInfo> getData(String assetName, String path) {
        return layout.getDataFromAssetTypeBean(assetName, path, assetTypeBean);
    }

    @Override
    public CommonAdapter getAdapter() {
        return new CommonAssetAdapter(R.layout.view_common_asset_no_cancel, true);
    }

    @Override
    public void downloadAsset(IBaseInfo baseInfo, int position, IDownloadBaseInfoCallback callback) {
        // Unlike the other asset listeners, the item is passed on without a cast to AssetInfo.
        layout.mViewModel.downloadCompoundCaptionAsset(layout.getContext(), baseInfo, layout,
                16, position, callback);
    }

    @Override
    public void onSelectItem(IBaseInfo baseInfo, int position) {
        // The effect data sits in the item's tag. Items with a null tag are ignored, and a tag of
        // another type throws ClassCastException.
        EffectBean effectInfo = (EffectBean)baseInfo.getTag();
        if (effectInfo == null)
            return;
        // No saveOperation call follows, so selecting a caption here records no history entry by
        // itself.
        layout.mViewModel.setCompoundCaptionItemOp(effectInfo.getEffect_uuid(), effectInfo.getEffect_name());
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

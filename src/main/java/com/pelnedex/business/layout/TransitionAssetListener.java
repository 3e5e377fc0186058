/*
 * Connects the asset picker to the transition at transitionIndex. Selection, cancel, apply-to-all
 * and duration changes go to the view model for that index. Selection, cancel and apply-to-all
 * save a history entry right away. Duration moves are applied live and saved once, when the seek
 * bar touch ends.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.adapter.CommonAdapter;
import com.pelnedex.business.adapter.CommonAssetAdapter;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.view.material.NewAssetTypeView;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

class TransitionAssetListener implements NewAssetTypeView.IAssetTypeListener {

    final MediaFunctionLayout layout;
    final AssetTypeBean assetTypeBean;
    /**
     * Every view model call in this class targets this index.
     */
    final int transitionIndex;

    TransitionAssetListener(MediaFunctionLayout l, AssetTypeBean assetTypeBean, int transitionIndex) {
        this.layout = l;
        this.assetTypeBean = assetTypeBean;
        this.transitionIndex = transitionIndex;
    }

    @Override
    public List<IBaseInfo> getData(String assetName, String path) {
        return layout.getDataFromAssetTypeBean(assetName, path, assetTypeBean);
    }

    @Override
    public CommonAdapter getAdapter() {
        return new CommonAssetAdapter();
    }

    @Override
    public void downloadAsset(IBaseInfo baseInfo, int position, IDownloadBaseInfoCallback callback) {
        // The cast requires picker items to be AssetInfo.
        layout.mViewModel.downloadTransitionAsset(layout.getContext(), layout,
                5, (AssetInfo)baseInfo, position, callback);
    }

    @Override
    public void onSelectItem(IBaseInfo baseInfo, int position) {
        layout.mViewModel.setTransitionItemOp(baseInfo, transitionIndex);
        layout.operatorTag = "设置转场";
        layout.mViewModel.saveOperation(layout.operatorTag);
    }

    @Override
    public void applyToAll() {
        // Only the index is passed, not an item, and the entry is saved under its own label.
        layout.mViewModel.setApplyTransitionToAllOp(transitionIndex);
        layout.operatorTag = "转场应用到全部";
        layout.mViewModel.saveOperation(layout.operatorTag);
    }

    @Override
    public void onConfirm() {
        layout.binding.functionContainer.dismissView();
    }

    @Override
    public void onCancelSelect(String assetName) {
        // Cancel passes null in place of an item and saves under the same label as selection, so
        // both look alike in the history.
        layout.mViewModel.setTransitionItemOp(null, transitionIndex);
        layout.operatorTag = "设置转场";
        layout.mViewModel.saveOperation(layout.operatorTag);
    }

    @Override
    public void updateSeekBarValue(IBaseInfo baseInfo, float currentProgress) {
        // seconds to microseconds
        long temp = (long) (currentProgress * 1E06F);
        // A progress of 0.5 becomes 500000 microseconds. Unlike the animation listener, no
        // selected item is needed.
        layout.mViewModel.setTransitionDurationOp(transitionIndex, temp);
    }

    @Override
    public float getSeekBarValue(int currentProgress) {
        return 0;
    }

    @Override
    public void onStopTrackingGridTouch() {
        layout.operatorTag = "设置转场时长";
        layout.mViewModel.saveOperation(layout.operatorTag);
    }
}

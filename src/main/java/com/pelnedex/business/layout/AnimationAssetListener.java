/*
 * Bridges an asset picker to clip animations on the editing layout. List data comes from the
 * layout's asset-type lookup, while downloads, selection, cancel and duration changes go to the
 * layout's view model. Each finished step is recorded through saveOperation under a label that is
 * also stored in the layout's operatorTag. The clip duration and pip flag captured at construction
 * go with every animation call, so one instance serves one clip.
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

class AnimationAssetListener implements NewAssetTypeView.IAssetTypeListener {

    final MediaFunctionLayout layout;
    final AssetTypeBean assetTypeBean;
    /**
     * Clip length, passed unchanged to every setAnimationItemOp call next to the animation
     * duration.
     */
    final long clipDuration;
    final boolean isPip;

    AnimationAssetListener(MediaFunctionLayout l, AssetTypeBean assetTypeBean, long duration, boolean isPip) {
        this.layout = l;
        this.assetTypeBean = assetTypeBean;
        this.clipDuration = duration;
        this.isPip = isPip;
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
        // The cast assumes each item this picker offers is an AssetInfo; any other IBaseInfo
        // throws ClassCastException.
        layout.mViewModel.downloadAnimatorAsset(layout.getContext(), layout,
                baseInfo.getType(), (AssetInfo)baseInfo, position, callback);
    }

    @Override
    public void onSelectItem(IBaseInfo baseInfo, int position) {
        // Selection carries no duration, so -1L fills the slot that updateSeekBarValue fills with
        // microseconds.
        layout.mViewModel.setAnimationItemOp(baseInfo.getType(), -1L, clipDuration, baseInfo, isPip);
        layout.operatorTag = "设置动画样式";
        layout.mViewModel.saveOperation(layout.operatorTag);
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
        // Cancel reuses the selection call with -1 as the type and null as the item.
        layout.mViewModel.setAnimationItemOp(-1, -1L, clipDuration, null, isPip);
        layout.operatorTag = "取消设置动画";
        layout.mViewModel.saveOperation(layout.operatorTag);
    }

    @Override
    public void updateSeekBarValue(IBaseInfo baseInfo, float currentProgress) {
        // seconds to microseconds
        long temp = (long) (currentProgress * 1E06F);
        // A progress of 1.5 becomes 1500000 microseconds. With no selected item there is no type
        // to pass, so a drag before any selection changes nothing.
        if (baseInfo != null) {
            layout.mViewModel.setAnimationItemOp(baseInfo.getType(), temp, clipDuration, baseInfo, isPip);
        }
    }

    @Override
    public float getSeekBarValue(int currentProgress) {
        return 0;
    }

    @Override
    public void onStopTrackingGridTouch() {
        // Seek bar moves only update the view model; the history entry is saved once, here, when
        // the touch ends.
        layout.operatorTag = "设置动画时长";
        layout.mViewModel.saveOperation(layout.operatorTag);
    }

}

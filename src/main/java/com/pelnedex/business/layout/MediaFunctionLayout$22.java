/*
 * Connects the filter picker to the layout's view model. It has no state of its own: it holds the
 * owning layout, the asset type bean and two flags fixed at construction (whether the target is
 * picture-in-picture and whether it is an edit). Selecting, cancelling, downloading and intensity
 * changes become view-model operations that carry those flags. The intensity is saved as an
 * operation only when grid touch tracking stops.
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

class MediaFunctionLayout$22 implements NewAssetTypeView.IAssetTypeListener {
    final MediaFunctionLayout this$0;
    final AssetTypeBean val$assetTypeBean;
    final boolean val$isPip;
    final boolean val$isEdit;

    MediaFunctionLayout$22(MediaFunctionLayout mediaFunctionLayout, AssetTypeBean assetTypeBean, boolean isPip, boolean isEdit) {
        this.this$0 = mediaFunctionLayout;
        this.val$assetTypeBean = assetTypeBean;
        this.val$isPip = isPip;
        this.val$isEdit = isEdit;
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public float getSeekBarValue(int progress) {
        // Every progress value maps to 0, so the view gets no seek bar value from this listener.
        return 0.0f;
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void onConfirm() {
        this.this$0.dismissView();
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void onStopTrackingGridTouch() {
        // The tag is stored on the layout before saving, so later code that reads operatorTag sees
        // the filter-intensity label.
        this.this$0.operatorTag = "设置滤镜程度";
        this.this$0.mViewModel.saveOperation(this.this$0.operatorTag);
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void onSelectItem(IBaseInfo info, int position) {
        // The position is ignored; only the item and the two construction flags reach the view
        // model.
        this.this$0.mViewModel.setFilterItemOp(info, this.val$isPip, this.val$isEdit);
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void downloadAsset(IBaseInfo info, int position, IDownloadBaseInfoCallback callback) {
        // The layout is passed as well as its context, together with the constant 2. The cast to
        // AssetInfo means any other IBaseInfo implementation will throw here.
        this.this$0.mViewModel.downloadFilterAsset(this.this$0.getContext(), this.this$0, 2, (AssetInfo) info, position, callback);
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void updateSeekBarValue(IBaseInfo info, float value) {
        this.this$0.mViewModel.setFilterIntensityOp(value, this.val$isPip);
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public List<IBaseInfo> getData(String parentId, String typeId) {
        AssetTypeBean assetTypeBean = this.val$assetTypeBean;
        if (assetTypeBean == null) {
            // With no asset type bean there is no data at all, so the view gets null rather than
            // an empty list.
            return null;
        }
        return this.this$0.getDataFromAssetTypeBean(parentId, typeId, assetTypeBean);
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public CommonAdapter getAdapter() {
        return new CommonAssetAdapter(R.layout.item_effect, false);
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void onCancelSelect(String typeBeanName) {
        // Passing null as the item clears the filter. In edit mode the panel also closes, while in
        // add mode it stays open.
        this.this$0.mViewModel.setFilterItemOp(null, this.val$isPip, this.val$isEdit);
        if (this.val$isEdit) {
            this.this$0.dismissView();
        }
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void applyToAll() {
        this.this$0.mViewModel.setApplyFilterToAllOp();
    }
}

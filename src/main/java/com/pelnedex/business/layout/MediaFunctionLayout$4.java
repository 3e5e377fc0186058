/*
 * Connects the caption style and animation picker to the view model. Selecting an item applies its
 * effect by uuid and asset type, and cancelling clears the effect for the named type. The seek bar
 * sets the animation duration and stores the operation tag, which is saved only when grid touch
 * tracking stops. Confirming closes the picker and hides the caption edit view.
 */
package com.pelnedex.business.layout;

import android.text.TextUtils;
import android.util.Pair;

import com.pelnedex.business.adapter.CommonAdapter;
import com.pelnedex.business.adapter.CommonAssetAdapter;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.view.material.NewAssetTypeView;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

class MediaFunctionLayout$4 implements NewAssetTypeView.IAssetTypeListener {
    final MediaFunctionLayout this$0;
    final AssetTypeBean val$assetTypeBean;

    MediaFunctionLayout$4(MediaFunctionLayout mediaFunctionLayout, AssetTypeBean assetTypeBean) {
        this.this$0 = mediaFunctionLayout;
        this.val$assetTypeBean = assetTypeBean;
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public float getSeekBarValue(int progress) {
        // This listener gives 0 for every progress value.
        return 0.0f;
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void onConfirm() {
        this.this$0.dismissView();
        // The picker is closed first, then the caption edit view is hidden.
        this.this$0.mViewModel.setShowCaptionEditViewSv(false);
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void onStopTrackingGridTouch() {
        // Whatever tag is already on the layout is saved, normally the one updateSeekBarValue just
        // set.
        this.this$0.mViewModel.saveOperation(this.this$0.operatorTag);
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void onSelectItem(IBaseInfo baseInfo, int position) {
        String uuid;
        EffectBean effectBean = (EffectBean) baseInfo.getTag();
        // An item with no EffectBean tag applies an empty uuid with its own type, and the cast
        // assumes that any tag present is an EffectBean.
        if (effectBean != null) {
            uuid = effectBean.getEffect_uuid();
        } else {
            uuid = "";
        }
        this.this$0.mViewModel.setCaptionEffectOp(uuid, baseInfo.getType());
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void downloadAsset(IBaseInfo info, int position, IDownloadBaseInfoCallback callback) {
        // Caption style downloads go through their own view-model method, with the layout and its
        // context.
        this.this$0.mViewModel.downloadCaptionStyleAsset(this.this$0.getContext(), this.this$0, info, position, callback);
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void updateSeekBarValue(IBaseInfo info, float value) {
        // The seek bar value is in seconds, the animation time in milliseconds
        this.this$0.mViewModel.updateCaptionAnimationTime(new Pair<>(info.getType(), (long) (1000.0f * value)));
        // For example, a value of 1.5 becomes 1500 ms, and the tag is set so the next grid-touch
        // stop saves this change.
        this.this$0.operatorTag = "设置字幕动画时长";
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public List<IBaseInfo> getData(String parentId, String typeId) {
        // The bean is passed through without a null check.
        return this.this$0.getDataFromAssetTypeBean(parentId, typeId, this.val$assetTypeBean);
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public CommonAdapter getAdapter() {
        return new CommonAssetAdapter();
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void onCancelSelect(String typeBeanName) {
        // An empty type name clears nothing. Otherwise the name is mapped to its asset type, and
        // an empty uuid clears that type's effect.
        if (!TextUtils.isEmpty(typeBeanName)) {
            int captionAssetType = this.this$0.mViewModel.getCaptionAssetType(typeBeanName);
            this.this$0.mViewModel.setCaptionEffectOp("", captionAssetType);
        }
    }

    @Override // com.pelnedex.business.view.material.NewAssetTypeView.IAssetTypeListener
    public void applyToAll() {
    }
}

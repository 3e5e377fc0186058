/*
 * Lets the user pick a blend mode for a picture-in-picture clip and set its strength. A tapped
 * mode and each slider move go straight to the view model. A history entry is saved when the drag
 * ends, and dismissing only closes the panel.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.view.material.PipMixModeSelectView;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

class PipMixModeListener extends PipMixModeSelectView.PipMixModeSelectListener {

    final MediaFunctionLayout layout;

    PipMixModeListener(MediaFunctionLayout l) {
        this.layout = l;
    }

    @Override
    public List<IBaseInfo> getData() {
        return layout.mViewModel.getPipMixMode();
    }

    @Override
    public void onItemClicked(IBaseInfo item, boolean applyToAll) {
        super.onItemClicked(item, applyToAll);
        layout.mViewModel.setPipMixModeItemOp(item);
    }

    @Override
    public void onStopTrackingTouch() {
        layout.operatorTag = "设置混合模式的透明度";
        layout.mViewModel.saveOperation(layout.operatorTag);
    }

    @Override
    public void onProgressChanged(int progress, String effectId, boolean fromUser) {
        // Progress is divided by 100, so 75 becomes 0.75; effectId is not used.
        layout.mViewModel.setPipMixModeOpacityOp(progress / 100F);
    }

    @Override
    public void onDismiss(boolean isComfirm) {
        layout.binding.functionContainer.dismissView();
    }
}

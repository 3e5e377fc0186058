/*
 * Handles the curve-speed preset list, whose data is the list captured when this listener was
 * created. A click on an item that is not yet selected applies that curve and saves the operation.
 * A click on the item that is already selected opens the curve editor for it instead.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.view.material.CurveSpeedSelectView;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

class MediaFunctionLayout$28 extends CurveSpeedSelectView.CurveSpeedSelectListener {
    final MediaFunctionLayout this$0;
    final List val$curveList;

    MediaFunctionLayout$28(MediaFunctionLayout mediaFunctionLayout, List list) {
        this.this$0 = mediaFunctionLayout;
        this.val$curveList = list;
    }

    @Override // com.pelnedex.business.view.material.CurveSpeedSelectView.CurveSpeedSelectListener
    public List<IBaseInfo> getData() {
        // The same list instance given to the constructor is returned each time.
        return this.val$curveList;
    }

    @Override // com.pelnedex.business.view.material.CurveSpeedSelectView.CurveSpeedSelectListener
    public void onDismiss(boolean confirm) {
        this.this$0.binding.functionContainer.dismissView();
    }

    @Override // com.pelnedex.business.view.material.CurveSpeedSelectView.CurveSpeedSelectListener
    public void onItemClicked(IBaseInfo baseInfo, boolean isSelected) {
        // When the item is already selected, the only possible action is opening the editor;
        // nothing is applied or saved.
        if (isSelected) {
            // The item named "无" never opens the editor, so clicking it again while selected does
            // nothing.
            if (!baseInfo.getName().equals("无")) {
                this.this$0.mViewModel.setCurveEditSpeedViewSv(baseInfo);
                return;
            }
            return;
        }
        // Applying and saving happen together, so each new preset becomes one saved operation.
        this.this$0.mViewModel.setCurveSpeedItemOp(baseInfo);
        this.this$0.mViewModel.saveOperation("设置曲线变速的样式");
    }
}

/*
 * Handles the canvas-background blur panel. Picking an item applies the blur through the view
 * model, with an apply-to-all choice. Slider moves adjust the value live, and the change is
 * recorded as one saved operation only when touch tracking stops.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.interf.CanvasBackgroundListener;
import com.sdk.meishesdk.interf.IBaseInfo;

class MediaFunctionLayout$24 extends CanvasBackgroundListener {
    final MediaFunctionLayout this$0;

    MediaFunctionLayout$24(MediaFunctionLayout mediaFunctionLayout) {
        this.this$0 = mediaFunctionLayout;
    }

    @Override // com.pelnedex.business.interf.CanvasBackgroundListener
    public void onDismiss(boolean confirm) {
        this.this$0.binding.functionContainer.dismissView();
    }

    @Override // com.pelnedex.business.interf.CanvasBackgroundListener
    public void onItemClicked(IBaseInfo item, boolean applyAll) {
        // The item and the apply-to-all choice come straight from the panel.
        this.this$0.mViewModel.setCanvasBackgroundBlurOp(item, applyAll);
    }

    @Override // com.pelnedex.business.interf.CanvasBackgroundListener
    public void onProgressChanged(int progress, String effectId, boolean fromUser) {
        // This uses the three-argument form of setAdjustOp with false, unlike the clip adjust
        // listener, which passes separate picture-in-picture and edit flags.
        this.this$0.mViewModel.setAdjustOp(progress, effectId, false);
    }

    @Override // com.pelnedex.business.interf.CanvasBackgroundListener
    public void onStopTrackingTouch() {
        this.this$0.operatorTag = "设置背景模糊";
        this.this$0.mViewModel.saveOperation(this.this$0.operatorTag);
    }
}

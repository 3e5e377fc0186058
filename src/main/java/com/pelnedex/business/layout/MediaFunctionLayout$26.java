/*
 * Handles the canvas-background color panel. A click applies the color, optionally to all clips,
 * and dismissing closes the function container.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.interf.CanvasBackgroundListener;
import com.sdk.meishesdk.interf.IBaseInfo;

class MediaFunctionLayout$26 extends CanvasBackgroundListener {
    final MediaFunctionLayout this$0;

    MediaFunctionLayout$26(MediaFunctionLayout mediaFunctionLayout) {
        this.this$0 = mediaFunctionLayout;
    }

    @Override // com.pelnedex.business.interf.CanvasBackgroundListener
    public void onDismiss(boolean confirm) {
        this.this$0.binding.functionContainer.dismissView();
    }

    @Override // com.pelnedex.business.interf.CanvasBackgroundListener
    public void onItemClicked(IBaseInfo item, boolean applyAll) {
        // The item and the apply-to-all flag are forwarded unchanged to the view model.
        this.this$0.mViewModel.setCanvasBackgroundColorOp(item, applyAll);
    }
}

/*
 * Handles the canvas-background style panel. Its data comes from the view model's canvas style
 * list. A click applies the chosen style, optionally to all clips, and dismissing closes the
 * function container.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.interf.CanvasBackgroundListener;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

class MediaFunctionLayout$25 extends CanvasBackgroundListener {
    final MediaFunctionLayout this$0;

    MediaFunctionLayout$25(MediaFunctionLayout mediaFunctionLayout) {
        this.this$0 = mediaFunctionLayout;
    }

    @Override // com.pelnedex.business.interf.CanvasBackgroundListener
    public List<IBaseInfo> getData() {
        // The list is fetched fresh on each call, so the panel shows whatever the view model holds
        // at that moment.
        return this.this$0.mViewModel.getCanvasStyleList();
    }

    @Override // com.pelnedex.business.interf.CanvasBackgroundListener
    public void onDismiss(boolean confirm) {
        this.this$0.binding.functionContainer.dismissView();
    }

    @Override // com.pelnedex.business.interf.CanvasBackgroundListener
    public void onItemClicked(IBaseInfo item, boolean applyAll) {
        // No operation is saved here, unlike the blur listener.
        this.this$0.mViewModel.setCanvasBackgroundStyleOp(item, applyAll);
    }
}

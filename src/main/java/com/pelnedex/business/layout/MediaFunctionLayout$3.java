/*
 * Handles the mask editor panel. Its data is the view model's mask list. A click applies the
 * chosen mask type and the reverse choice, and confirming hides the mask edit view and then closes
 * the function container.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.interf.IMaskEditListener;
import com.sdk.meishesdk.bean.MaskInfoData;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

class MediaFunctionLayout$3 extends IMaskEditListener {
    final MediaFunctionLayout this$0;

    MediaFunctionLayout$3(MediaFunctionLayout mediaFunctionLayout) {
        this.this$0 = mediaFunctionLayout;
    }

    @Override // com.pelnedex.business.interf.IMaskEditListener
    public void confirm() {
        // The mask edit view is hidden through the view model before the container closes.
        this.this$0.mViewModel.hideMaskEditViewOp();
        this.this$0.binding.functionContainer.dismissView();
    }

    @Override // com.pelnedex.business.interf.IMaskEditListener
    public List<IBaseInfo> getData() {
        return this.this$0.mViewModel.getMaskList();
    }

    @Override // com.pelnedex.business.interf.IMaskEditListener
    public void onItemClicked(IBaseInfo item, boolean needReverse) {
        // The cast assumes that every mask item is a MaskInfoData.
        this.this$0.mViewModel.setMaskTypeAndReverseOp((MaskInfoData) item, needReverse);
    }

    @Override // com.pelnedex.business.interf.IMaskEditListener
    public void reset(List<IBaseInfo> list) {
        // Only the base listener's reset behavior applies.
        super.reset(list);
    }
}

/*
 * Lists the preset key frame curves and applies the tapped one to the key frame given by the
 * stored pair and index. A custom curve entry instead switches the view model to the curve editor.
 * Closing the panel, confirmed or not, only dismisses the container.
 */
package com.pelnedex.business.layout;

import android.util.Pair;

import com.pelnedex.business.bean.material.KeyFrameCurveBaseInfo;
import com.pelnedex.business.view.material.KeyFrameCurveSelectView;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

class KeyFrameCurveListener extends KeyFrameCurveSelectView.KeyFrameCurveSelectListener {

    final MediaFunctionLayout layout;
    final Pair pair;
    final int index;

    KeyFrameCurveListener(MediaFunctionLayout l, Pair pair, int index) {
        this.layout = l;
        this.pair = pair;
        this.index = index;
    }

    @Override
    public List<IBaseInfo> getData() {
        return layout.mViewModel.getKeyFrameCurveList();
    }

    @Override
    public void onItemClicked(IBaseInfo item, boolean applyToAll) {
        super.onItemClicked(item, applyToAll);

        // A custom entry opens the editor view rather than being applied, and its curve is then
        // built by the editor's point changes.
        if (((KeyFrameCurveBaseInfo)item).getKeyFrameCurveInfo().isCustom()) {
            layout.mViewModel.setKeyFrameCurveEditViewSv();
        } else {
            layout.mViewModel.setKeyFrameCurveOp(pair, item, index);
        }
    }

    @Override
    public void onDismiss(boolean isComfirm) {
        layout.binding.functionContainer.dismissView();
    }
}

/*
 * Converts seek bar progress to a fraction by dividing by 100, so 50 gives 0.5. The fraction is
 * applied as opacity to a picture-in-picture clip or to a sticker, chosen by the pair's second
 * element. Each move is applied live, and one history entry is saved when the drag ends.
 */
package com.pelnedex.business.layout;

import android.util.Log;
import android.util.Pair;

import com.pelnedex.business.view.CommonSeekBarView;

class OpacitySeekBarListener implements CommonSeekBarView.ICommonSeekbarListener {

    final MediaFunctionLayout layout;
    final Pair pair;

    OpacitySeekBarListener(MediaFunctionLayout l, Pair pair) {
        this.layout = l;
        this.pair = pair;
    }

    @Override
    public void onProgressChanged(int progress, boolean fromUser) {
        // pair.second must be an Integer, since the unboxing cast in both methods throws
        // otherwise.
        Log.i("MediaFunctionLayout", "onProgressChanged: progress is " + progress + " the opt tag is " + pair.second);
        // tag 1 means picture-in-picture opacity, anything else sticker opacity
        if (((int)pair.second) == 1) {
            layout.mViewModel.setPipOpacityOp(progress * 1.0F / 100);
        } else {
            layout.mViewModel.setStickerOpacityOp(progress * 1.0F / 100);
        }
    }

    @Override
    public void onConfirm() {
        layout.binding.functionContainer.dismissView();
    }

    @Override
    public void onStopTrackingTouch(int progress) {
        if (((int)pair.second) == 1) {
            layout.operatorTag = "不透明度";
        } else {
            layout.operatorTag = "设置贴纸透明度";
        }
        layout.mViewModel.saveOperation(layout.operatorTag);
    }
}

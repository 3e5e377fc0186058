/*
 * Turns seek bar progress into an audio volume by multiplying by 8 and dividing by 200, so 25
 * gives 1.0 and 100 gives 4.0. The volume is applied live, and a history entry is saved when the
 * drag ends.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.view.CommonSeekBarView;

class VolumeSeekBarListener implements CommonSeekBarView.ICommonSeekbarListener {

    final MediaFunctionLayout layout;

    VolumeSeekBarListener(MediaFunctionLayout l) {
        this.layout = l;
    }

    @Override

    public void onProgressChanged(int progress, boolean fromUser) {
        layout.mViewModel.setAudioVolumeOp( progress * 8.0F / 200);
    }

    @Override

    public void onConfirm() {
        layout.binding.functionContainer.dismissView();
    }

    @Override
    public void onStopTrackingTouch(int progress) {
        layout.operatorTag = "设置音量";
        layout.mViewModel.saveOperation(layout.operatorTag);
        // The same conversion is repeated so the check sees the final volume.
        layout.mViewModel.checkAllClipHasVolume(progress * 8.0F / 200);
    }
}

/*
 * Handles the normal-speed slider for the selected main clip. The start and end of a touch are
 * paired. At touch start it records the clip's in and out points. At touch stop it measures how
 * much the duration changed and shifts the timeline by that amount at the original out point. Only
 * then is the speed change saved as an operation.
 */
package com.pelnedex.business.layout;

import android.util.Log;
import android.util.Pair;

import com.pelnedex.business.view.material.NormalSpeedSelectView;
import com.sdk.meishesdk.EditorEngine;

import java.util.List;

class MediaFunctionLayout$29 extends NormalSpeedSelectView.ChangeNormalSpeedListener {
    final MediaFunctionLayout this$0;
    /**
     * Passed to the view model to decide which speed options are offered.
     */
    final boolean val$speedCanNotSlow;
    /**
     * This field holds the duration at touch start, and at touch stop it is replaced by the change
     * in duration.
     */
    long changeOffset = 0;
    /**
     * Kept for logging symmetry with originalOutPoint; only the out point is used later.
     */
    long originalInPoint = 0;
    long originalOutPoint = 0;

    MediaFunctionLayout$29(MediaFunctionLayout mediaFunctionLayout, boolean speedCanNotSlow) {
        this.this$0 = mediaFunctionLayout;
        this.val$speedCanNotSlow = speedCanNotSlow;
    }

    @Override // com.pelnedex.business.view.material.NormalSpeedSelectView.ChangeNormalSpeedListener
    public void onDismiss(boolean confirm) {
        this.this$0.binding.functionContainer.dismissView();
    }

    @Override // com.pelnedex.business.view.material.NormalSpeedSelectView.ChangeNormalSpeedListener
    public void onSpeedChange(float speed, boolean changeVoice) {
        // Speed changes are applied live during the drag; the timeline shift and the save wait for
        // onStopTrackingTouch.
        this.this$0.mViewModel.setNormalSpeedItemOp(speed, changeVoice);
    }

    @Override // com.pelnedex.business.view.material.NormalSpeedSelectView.ChangeNormalSpeedListener
    public void onStartTrackingTouch() {
        Pair<Long, Long> selectMainInOrOutPoint = this.this$0.mViewModel.getSelectMainInOrOutPoint();
        // With no selected main clip, the fields keep their values from the previous touch, or 0.
        if (selectMainInOrOutPoint != null) {
            Log.i("MediaFunctionLayout", "onStartTrackingTouch: mainClip inPoint " + selectMainInOrOutPoint.first + " outPoint " + selectMainInOrOutPoint.second);
            this.originalInPoint = selectMainInOrOutPoint.first.longValue();
            this.originalOutPoint = selectMainInOrOutPoint.second.longValue();
            // For example, in 1000 and out 5000 give a recorded duration of 4000.
            this.changeOffset = selectMainInOrOutPoint.second.longValue() - selectMainInOrOutPoint.first.longValue();
        }
    }

    @Override // com.pelnedex.business.view.material.NormalSpeedSelectView.ChangeNormalSpeedListener
    public void onStopTrackingTouch() {
        Pair<Long, Long> selectMainInOrOutPoint = this.this$0.mViewModel.getSelectMainInOrOutPoint();
        if (selectMainInOrOutPoint != null) {
            Log.i("MediaFunctionLayout", "onStopTrackingTouch: mainClip inPoint " + selectMainInOrOutPoint.first + " outPoint " + selectMainInOrOutPoint.second);
            // New clip duration minus the duration recorded when tracking started
            this.changeOffset = selectMainInOrOutPoint.second.longValue() - selectMainInOrOutPoint.first.longValue() - this.changeOffset;
            Log.i("MediaFunctionLayout", "onStopTrackingTouch: change " + this.changeOffset);
            // The timeline is adjusted from the out point recorded at touch start, for example
            // timelineAddOrSubtract(5000, -2000).
            EditorEngine.getInstance().timelineAddOrSubtract(this.originalOutPoint, this.changeOffset);
        }
        // The operation is saved even when no selected clip was found.
        this.this$0.operatorTag = "设置正常变速";
        this.this$0.mViewModel.saveOperation(this.this$0.operatorTag);
    }

    @Override // com.pelnedex.business.view.material.NormalSpeedSelectView.ChangeNormalSpeedListener
    public List<Float> getData() {
        return this.this$0.mViewModel.getNormalSpeedList(this.val$speedCanNotSlow);
    }
}

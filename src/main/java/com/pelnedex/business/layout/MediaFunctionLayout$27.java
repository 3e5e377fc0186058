/*
 * Handles the curve-speed editor for one clip, using the edit info and clip bean captured at
 * creation. Seeking moves playback within the single clip. Before playback starts, the edited
 * speed is written into the clip's matching curve point and the curve is reapplied. Closing the
 * editor saves the change as one operation.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.bean.material.SpeedCurveEditInfo;
import com.pelnedex.business.view.material.EditCurveSpeedView;
import com.sdk.meishesdk.bean.CurveSpeed;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;

import java.util.List;

class MediaFunctionLayout$27 extends EditCurveSpeedView.SpeedCurveListener {
    final MediaFunctionLayout this$0;
    final SpeedCurveEditInfo val$baseInfo;
    final BaseClipUIBean val$baseClipUIBean;

    MediaFunctionLayout$27(MediaFunctionLayout mediaFunctionLayout, SpeedCurveEditInfo speedCurveEditInfo, BaseClipUIBean baseClipUIBean) {
        this.this$0 = mediaFunctionLayout;
        this.val$baseInfo = speedCurveEditInfo;
        this.val$baseClipUIBean = baseClipUIBean;
    }

    @Override // com.pelnedex.business.view.material.EditCurveSpeedView.SpeedCurveListener
    public void onDismiss(boolean confirm) {
        this.this$0.binding.functionContainer.dismissView();
        // The operation is saved whether the editor was confirmed or not, because the confirm flag
        // is not checked.
        this.this$0.operatorTag = "修改曲线变速具体值";
        this.this$0.mViewModel.saveOperation(this.this$0.operatorTag);
    }

    @Override // com.pelnedex.business.view.material.EditCurveSpeedView.SpeedCurveListener
    public void onSeekPosition(long position) {
        this.this$0.mViewModel.setSeekForOneVideoOp(position);
    }

    @Override // com.pelnedex.business.view.material.EditCurveSpeedView.SpeedCurveListener
    public void onStartPlay(String originalSpeed, String speed) {
        SpeedCurveEditInfo speedCurveEditInfo = this.val$baseInfo;
        // Without edit info nothing is changed or applied.
        if (speedCurveEditInfo != null) {
            List<CurveSpeed> list = this.val$baseClipUIBean.getCurveSpeedList();
            if (list != null) {
                for (CurveSpeed curveSpeed : list) {
                    // Points are matched by their original speed string. Only the first match is
                    // updated, and the loop then stops.
                    if (curveSpeed.getSpeedOriginal().equals(originalSpeed)) {
                        curveSpeed.setSpeed(speed);
                        break;
                    }
                }
                // The curve is reapplied whenever the list exists, even when no point matched
                // originalSpeed.
                this.this$0.mViewModel.setCurveSpeedItemOp(speedCurveEditInfo);
            }
        }
    }
}

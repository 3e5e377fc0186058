/*
 * Feeds a custom key frame curve from the curve editor into the view model. Each control point
 * change builds a fresh curve item and applies it at once. Confirming records one history entry
 * and closes the panel.
 */
package com.pelnedex.business.layout;

import android.graphics.PointF;
import android.util.Pair;

import com.pelnedex.business.bean.function.KeyFrameCurveInfo;
import com.pelnedex.business.bean.material.KeyFrameCurveBaseInfo;
import com.pelnedex.business.view.material.EditKeyFrameCurveView;

class EditKeyFrameCurveListener implements EditKeyFrameCurveView.EditKeyFrameCurveListener {

    final MediaFunctionLayout layout;
    final Pair pair;

    EditKeyFrameCurveListener(MediaFunctionLayout l, Pair pair) {
        this.layout = l;
        this.pair = pair;
    }

    @Override
    public void onConFirm() {
        layout.mViewModel.saveOperation("编辑关键帧自定义曲线");
        layout.binding.functionContainer.dismissView();
    }

    @Override
    public void onPointChanged(PointF leftBottomPoint, PointF rightTopPoint) {
        KeyFrameCurveBaseInfo item = new KeyFrameCurveBaseInfo();
        /**
         * 创建自定义贝塞尔曲线
         */
        KeyFrameCurveInfo info = new KeyFrameCurveInfo();
        // The right-top handle becomes the back control point, and the left-bottom handle becomes
        // the front one.
        info.setBackControlPointF(rightTopPoint);
        info.setFrontControlPointF(leftBottomPoint);
        item.setKeyFrameCurveInfo(info);
        layout.mViewModel.setKeyFrameCurveOp(pair, item, 0);
    }
}

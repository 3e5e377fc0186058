/*
 * Routes the adjustment panel's events into view-model operations for one clip. The
 * picture-in-picture, edit and clip flags are fixed when the listener is created. Item clicks and
 * progress changes apply values live, and stopping a touch saves them as one operation. Reset
 * walks every adjustment, sets it back to its default and reapplies it.
 */
package com.pelnedex.business.layout;

import android.util.Log;

import com.pelnedex.business.bean.material.AdjustInfo;
import com.pelnedex.business.view.material.AdjustMenuView;
import com.sdk.common.utils.CommonUtils;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

class MediaFunctionLayout$23 extends AdjustMenuView.AdjustListener {
    final MediaFunctionLayout this$0;
    final boolean val$isPip;
    final boolean val$isEdit;
    final boolean val$isClip;

    MediaFunctionLayout$23(MediaFunctionLayout mediaFunctionLayout, boolean isPip, boolean isEdit, boolean isClip) {
        this.this$0 = mediaFunctionLayout;
        this.val$isPip = isPip;
        this.val$isEdit = isEdit;
        this.val$isClip = isClip;
    }

    @Override // com.pelnedex.business.view.material.AdjustMenuView.AdjustListener
    public void applyToAll() {
        // The current adjustments are applied to all clips by the view model; nothing is passed
        // from here.
        this.this$0.mViewModel.setApplyAdjustToAllOp();
    }

    @Override // com.pelnedex.business.view.material.AdjustMenuView.AdjustListener
    public void onDismiss(boolean confirm) {
        this.this$0.binding.functionContainer.dismissView();
    }

    @Override // com.pelnedex.business.view.material.AdjustMenuView.AdjustListener
    public void onItemClicked(IBaseInfo baseInfo, boolean isSelected) {
        Log.i("MediaFunctionLayout", "onItemClicked: " + baseInfo.getEffectId());
        // The strength is truncated to int, for example 37.8 becomes 37. This call also passes
        // isClip, which onProgressChanged does not.
        this.this$0.mViewModel.setAdjustItemOp((int) baseInfo.getEffectStrength(), baseInfo.getEffectId(), this.val$isPip, this.val$isEdit, this.val$isClip);
    }

    @Override // com.pelnedex.business.view.material.AdjustMenuView.AdjustListener
    public void onProgressChanged(int progress, String effectId, boolean fromUser) {
        this.this$0.mViewModel.setAdjustOp(progress, effectId, this.val$isPip, this.val$isEdit);
    }

    @Override // com.pelnedex.business.view.material.AdjustMenuView.AdjustListener
    public void onStopTrackingTouch() {
        this.this$0.operatorTag = "设置调节值";
        this.this$0.mViewModel.saveOperation(this.this$0.operatorTag);
    }

    @Override // com.pelnedex.business.view.material.AdjustMenuView.AdjustListener
    public void reset(List<IBaseInfo> list) {
        float strength;
        // An empty or null list leaves every effect as it is.
        if (!CommonUtils.isEmpty(list)) {
            for (IBaseInfo baseInfo : list) {
                // The cast assumes that every item the adjust view supplies is an AdjustInfo.
                AdjustInfo adjustInfo = (AdjustInfo) baseInfo;
                String effectId = adjustInfo.getEffectId();
                // Black point, degree and amount reset to 0, every other adjustment to the midpoint
                if ("Blackpoint".equals(effectId) || "Degree".equals(effectId) || "Amount".equals(effectId)) {
                    strength = 0.0f;
                } else {
                    strength = 50.0f;
                }
                // The bean is updated first so the panel shows the reset value. The same value is
                // then pushed to the effect, for example 50 for an adjustment not in the zero
                // group.
                adjustInfo.setEffectStrength(strength);
                this.this$0.mViewModel.setAdjustOp((int) strength, effectId, this.val$isPip, this.val$isEdit);
            }
        }
    }
}

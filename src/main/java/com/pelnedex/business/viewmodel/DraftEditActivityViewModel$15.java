/*
 * Runnable that pushes an ASR progress value into the outer view model's AI-caption progress
 * dialog through the request bean's ProgressBean. It skips the update when the dialog is null or
 * the result text is empty.
 */
package com.pelnedex.business.viewmodel;

import android.text.TextUtils;

import com.alibaba.idst.nui.AsrResult;
import com.pelnedex.business.bean.ai.AICaptionRequestBean;
import com.pelnedex.business.bean.common.ProgressBean;

class DraftEditActivityViewModel$15 implements Runnable {
   final DraftEditActivityViewModel this$0;
   final AsrResult val$asrResult;
   final AICaptionRequestBean val$mAICaptionRequestBean;

   DraftEditActivityViewModel$15(DraftEditActivityViewModel outer, AICaptionRequestBean requestBean, AsrResult asrResult) {
      this.this$0 = outer;
      this.val$mAICaptionRequestBean = requestBean;
      this.val$asrResult = asrResult;
   }

   public void run() {
      if(this.this$0.mAiCaptionProgressDialog != null) {
         ProgressBean progressBean = this.val$mAICaptionRequestBean.getProgressBean();
         if(!TextUtils.isEmpty(this.val$asrResult.asrResult)) {
            // transcription progress is scaled to 90% of the overall progress
            progressBean.setProgress(Integer.parseInt(this.val$asrResult.asrResult) * 9 / 10 + "%");
            this.this$0.mAiCaptionProgressDialog.updateBean(progressBean);
         }
      }

   }
}

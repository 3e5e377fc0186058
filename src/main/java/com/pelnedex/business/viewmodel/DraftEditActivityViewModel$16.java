/*
 * Runnable that reports a failed AI-caption run. It shows a tips dialog with the text
 * AliErrorMessage maps from the captured result code, then dismisses the progress dialog if there
 * is one.
 */
package com.pelnedex.business.viewmodel;

import com.pelnedex.business.bean.ai.AliErrorMessage;

class DraftEditActivityViewModel$16 implements Runnable {
   final DraftEditActivityViewModel this$0;
   final int val$resultCode;

   DraftEditActivityViewModel$16(DraftEditActivityViewModel outer, int resultCode) {
      this.this$0 = outer;
      this.val$resultCode = resultCode;
   }

   public void run() {
      this.this$0.showAiCaptionTipsDialog("错误提示", AliErrorMessage.getMessage(this.val$resultCode));
      if(this.this$0.mAiCaptionProgressDialog != null) {
         this.this$0.mAiCaptionProgressDialog.dismiss();
      }

   }
}

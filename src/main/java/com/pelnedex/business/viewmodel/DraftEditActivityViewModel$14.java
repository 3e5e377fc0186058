/*
 * Runnable that cancels the file transcription task named by the captured id on the outer view
 * model's nui_instance, and does nothing while that instance is null.
 */
package com.pelnedex.business.viewmodel;

class DraftEditActivityViewModel$14 implements Runnable {
   final DraftEditActivityViewModel this$0;
   final String val$hashTask;

   DraftEditActivityViewModel$14(DraftEditActivityViewModel outer, String taskId) {
      this.this$0 = outer;
      this.val$hashTask = taskId;
   }

   public void run() {
      if(this.this$0.nui_instance != null) {
         this.this$0.nui_instance.cancelFileTranscriber(this.val$hashTask);
      }

   }
}

/*
 * Forwards audio fade-in and fade-out slider values to the view model while they change. It
 * records one saved operation when the touch ends and closes the panel on confirm.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.view.material.AudioChangeTransitionView;

class MediaFunctionLayout$9 implements AudioChangeTransitionView.ITransitionChangeListener {
   final MediaFunctionLayout layout;

   MediaFunctionLayout$9(MediaFunctionLayout layout) {
      this.layout = layout;
   }

   public void onProgressChange(int fadeInProgress, int fadeOutProgress) {
      this.layout.mViewModel.setAudioTransitonOp(fadeInProgress, fadeOutProgress);
   }

   public void onConfirm() {
      this.layout.binding.functionContainer.dismissView();
   }

   /**
    * The tag is assigned right before saving, so this save always carries the audio-transition
    * label, whatever another panel left in operatorTag.
    */
   public void onStopTrackingTouch() {
      this.layout.operatorTag = "设置音效转场";
      this.layout.mViewModel.saveOperation(this.layout.operatorTag);
   }
}

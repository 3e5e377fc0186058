/*
 * Feeds the voice-change panel its tone list from the view model. It applies the clicked tone's
 * effect id and closes the panel on confirm.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.bean.function.AudioToneInfo;
import com.pelnedex.business.view.AudioChangeToneView;

import java.util.List;

class MediaFunctionLayout$8 implements AudioChangeToneView.IAudioChangeToneListener {
   final MediaFunctionLayout layout;

   MediaFunctionLayout$8(MediaFunctionLayout layout) {
      this.layout = layout;
   }

   public List<AudioToneInfo> getData() {
      return this.layout.mViewModel.getAudioChangeToneList();
   }

   public void onConFirm() {
      this.layout.binding.functionContainer.dismissView();
   }

   /**
    * The selected flag is ignored; every click forwards only the item's effect id.
    */
   public void onItemClick(AudioToneInfo item, boolean selected) {
      this.layout.mViewModel.setAudioChangeToneOp(item.getEffectId());
   }
}

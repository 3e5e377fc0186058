/*
 * Font-list callback that wraps another IGetFontListCallback. onNext is passed through to it when
 * it is non-null, while onBack is swallowed and never reaches the wrapped callback.
 */
package com.pelnedex.business.viewmodel;

import com.pelnedex.business.interf.IGetFontListCallback;

class MediaFunctionLayoutViewModel$4 implements IGetFontListCallback {
   final IGetFontListCallback val$getFontListCallback;
   final MediaFunctionLayoutViewModel this$0;

   MediaFunctionLayoutViewModel$4(MediaFunctionLayoutViewModel outer, IGetFontListCallback getFontListCallback) {
      this.this$0 = outer;
      this.val$getFontListCallback = getFontListCallback;
   }

   public void onBack() {
   }

   public void onNext() {
      if(this.val$getFontListCallback != null) {
         this.val$getFontListCallback.onNext();
      }

   }
}

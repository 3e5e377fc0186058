/*
 * RxJava Consumer that stores nine values given at construction. For each item it receives, it
 * calls _lambda$getCommonAssetDataFromNet$2$MediaFunctionLayoutViewModel on f$0 with the other
 * eight values followed by the item.
 */
package com.pelnedex.business.viewmodel;

import com.galrarel.network.bean.BaseResponse;
import com.pelnedex.business.bean.function.AssetTypeBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class _$$Lambda$MediaFunctionLayoutViewModel$iEEsKStyQklLElaODt9Tg1il4BA implements Consumer {
   public final MediaFunctionLayoutViewModel f$0;
   public final int f$1;
   public final String f$2;
   public final List f$3;
   public final String f$4;
   public final AssetTypeBean f$5;
   public final MediaFunctionLayoutViewModel.MediaFunctionGetDataListener f$6;
   public final String f$7;
   public final String f$8;

   public _$$Lambda$MediaFunctionLayoutViewModel$iEEsKStyQklLElaODt9Tg1il4BA(MediaFunctionLayoutViewModel viewModel, int intArg, String firstString, List list, String secondString, AssetTypeBean assetTypeBean, MediaFunctionLayoutViewModel.MediaFunctionGetDataListener listener, String thirdString, String fourthString) {
      this.f$0 = viewModel;
      this.f$1 = intArg;
      this.f$2 = firstString;
      this.f$3 = list;
      this.f$4 = secondString;
      this.f$5 = assetTypeBean;
      this.f$6 = listener;
      this.f$7 = thirdString;
      this.f$8 = fourthString;
   }

   public final void accept(Object response) throws Exception {
      // The item is cast to BaseResponse, so an item of any other type throws ClassCastException
      // out of accept. The captured values are passed in field order f$1 to f$8, which must match
      // that method's parameters.
      this.f$0._lambda$getCommonAssetDataFromNet$2$MediaFunctionLayoutViewModel(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, (BaseResponse)response);
   }
}

/*
 * Handles the caption style asset list. Download requests go to the view model together with the
 * layout, list position and callback. Selecting an item applies that asset's effect uuid and type.
 * Cancelling a selection clears the effect for the asset type named by the cancelled tab.
 */
package com.pelnedex.business.layout;

import android.text.TextUtils;
import android.util.Log;

import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.view.material.MaterialStateListener;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.interf.IBaseInfo;

class MediaFunctionLayout$7 extends MaterialStateListener {
   final MediaFunctionLayout layout;

   MediaFunctionLayout$7(MediaFunctionLayout layout) {
      this.layout = layout;
   }

   public void downloadAsset(IBaseInfo info, int position, IDownloadBaseInfoCallback callback) {
      Log.i("materialDownload", "downloadAsset: download ");
      this.layout.mViewModel.downloadCaptionStyleAsset(this.layout.getContext(), this.layout, info, position, callback);
   }

   public void onSelectItem(IBaseInfo info, int position) {
      Log.i("materialDownload", "onSelectItem: ");
      String uuid = "";
      // An item without an EffectBean tag still reaches setCaptionEffectOp, but with an empty uuid
      // and only its type.
      if (info.getTag() != null) {
         uuid = ((EffectBean)info.getTag()).getEffect_uuid();
      }

      this.layout.mViewModel.setCaptionEffectOp(uuid, info.getType());
   }

   public void onCancelSelect(String typeBeanName) {
      Log.i("materialDownload", "onCancelSelect: " + typeBeanName);
      // A null or empty name does nothing. Otherwise the name is mapped to an asset type, and that
      // type's effect is set to an empty uuid.
      if (!TextUtils.isEmpty(typeBeanName)) {
         int assetType = this.layout.mViewModel.getCaptionAssetType(typeBeanName);
         this.layout.mViewModel.setCaptionEffectOp("", assetType);
      }

   }
}

/*
 * Listener for the video-source popup that opens the chosen picker screen through AppManager,
 * filling the Bundle captured when the listener was made. onSelect compares the choice against
 * three fixed keys. Local video goes to MaterialSelectActivity, and the two cloud choices go to
 * the teaching or brand selector. Any other value, and onCancel, do nothing.
 */
package com.pelnedex.business.viewmodel;

import android.os.Bundle;
import android.util.Log;

import com.pelnedex.business.CloudBrandVideoSelectActivity;
import com.pelnedex.business.CloudTeachingVideoSelectActivity;
import com.pelnedex.business.MaterialSelectActivity;
import com.pelnedex.business.view.pop.SelectVideoResposityPop;
import com.sdk.common.utils.AppManager;
import com.sdk.meishesdk.bean.ExtraMaterialTagBean;

class DraftEditActivityViewModel$32 implements SelectVideoResposityPop.EventListener {
   final Bundle val$bundle;
   final DraftEditActivityViewModel this$0;

   DraftEditActivityViewModel$32(DraftEditActivityViewModel outer, Bundle bundle) {
      this.this$0 = outer;
      this.val$bundle = bundle;
   }

   public void onCancel() {
   }

   public void onSelect(String str) {
      // The captured Bundle is written in place, so keys put by an earlier selection stay in it
      // for later ones. Every branch passes 5 as the final argument.
      if(str == "select_local_video") {
         this.val$bundle.putInt("selected.type", 1);
         this.val$bundle.putInt("from_page", 4);
         AppManager.getInstance().jumpActivityForResult(this.this$0.mActivity, MaterialSelectActivity.class, this.val$bundle, 5);
      } else if(str == "select_cloud_teaching_video") {
         this.val$bundle.putInt("request_type", 302);
         // Brand and series ids are added only when the editor engine reports a material tag. When
         // it is null, the cloud selector opens without them.
         ExtraMaterialTagBean tagBean = this.this$0.editorEngine.getUsedMaterialTagBean();
         if(tagBean != null) {
            Log.i("DraftEditActivityVM", "onSelect: tagBean.getBrandId():" + tagBean.getBrandId());
            Log.i("DraftEditActivityVM", "onSelect: tagBean.getSeriesId():" + tagBean.getSeriesId());
            this.val$bundle.putString("already_use_brand_id", tagBean.getBrandId());
            this.val$bundle.putString("already_use_serices_id", tagBean.getSeriesId());
         }

         AppManager.getInstance().jumpActivityForResult(this.this$0.mActivity, CloudTeachingVideoSelectActivity.class, this.val$bundle, 5);
      } else if(str == "select_cloud_brand_video") {
         this.val$bundle.putInt("request_type", 302);
         ExtraMaterialTagBean brandTagBean = this.this$0.editorEngine.getUsedMaterialTagBean();
         if(brandTagBean != null) {
            this.val$bundle.putString("already_use_brand_id", brandTagBean.getBrandId());
            this.val$bundle.putString("already_use_serices_id", brandTagBean.getSeriesId());
         }

         AppManager.getInstance().jumpActivityForResult(this.this$0.mActivity, CloudBrandVideoSelectActivity.class, this.val$bundle, 5);
      }

   }
}

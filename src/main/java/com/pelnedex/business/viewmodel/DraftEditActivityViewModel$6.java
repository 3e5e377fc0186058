/*
 * Listener for the video-source popup that opens a picker screen for the chosen source, building a
 * fresh Bundle on each selection so nothing carries over between choices. Every branch records the
 * editor engine's current timeline position under "current.time" and passes 1 as the final
 * argument of jumpActivityForResult. The two cloud branches also set request_type 301 and, when a
 * tag is available, the ids of the material tag already in use. onCancel and unmatched choices do
 * nothing.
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

class DraftEditActivityViewModel$6 implements SelectVideoResposityPop.EventListener {
   final DraftEditActivityViewModel this$0;

   DraftEditActivityViewModel$6(DraftEditActivityViewModel outer) {
      this.this$0 = outer;
   }

   public void onCancel() {
   }

   public void onSelect(String str) {
      if(str == "select_local_video") {
         Bundle localBundle = new Bundle();
         localBundle.putInt("from_page", 2);
         // The position is read at the moment of selection, not when the listener was built.
         localBundle.putLong("current.time", this.this$0.editorEngine.getCurrentTimelinePosition());
         localBundle.putInt("selected.type", 2);
         AppManager.getInstance().jumpActivityForResult(this.this$0.mActivity, MaterialSelectActivity.class, localBundle, 1);
      } else if(str == "select_cloud_teaching_video") {
         Bundle teachingBundle = new Bundle();
         teachingBundle.putLong("current.time", this.this$0.editorEngine.getCurrentTimelinePosition());
         teachingBundle.putInt("request_type", 301);
         ExtraMaterialTagBean teachingTagBean = this.this$0.editorEngine.getUsedMaterialTagBean();
         // A null tag skips both ids. When present, both are logged under the DraftEditActivityVM
         // tag before being added, as in the brand branch below.
         if(teachingTagBean != null) {
            Log.i("DraftEditActivityVM", "onSelect: tagBean.getBrandId():" + teachingTagBean.getBrandId());
            Log.i("DraftEditActivityVM", "onSelect: tagBean.getSeriesId():" + teachingTagBean.getSeriesId());
            teachingBundle.putString("already_use_brand_id", teachingTagBean.getBrandId());
            teachingBundle.putString("already_use_serices_id", teachingTagBean.getSeriesId());
         }

         AppManager.getInstance().jumpActivityForResult(this.this$0.mActivity, CloudTeachingVideoSelectActivity.class, teachingBundle, 1);
      } else if(str == "select_cloud_brand_video") {
         Bundle brandBundle = new Bundle();
         brandBundle.putLong("current.time", this.this$0.editorEngine.getCurrentTimelinePosition());
         // This is the same 301 request type as the teaching branch, and only the target activity
         // differs.
         brandBundle.putInt("request_type", 301);
         ExtraMaterialTagBean brandTagBean = this.this$0.editorEngine.getUsedMaterialTagBean();
         if(brandTagBean != null) {
            Log.i("DraftEditActivityVM", "onSelect: tagBean.getBrandId():" + brandTagBean.getBrandId());
            Log.i("DraftEditActivityVM", "onSelect: tagBean.getSeriesId():" + brandTagBean.getSeriesId());
            brandBundle.putString("already_use_brand_id", brandTagBean.getBrandId());
            brandBundle.putString("already_use_serices_id", brandTagBean.getSeriesId());
         }

         AppManager.getInstance().jumpActivityForResult(this.this$0.mActivity, CloudBrandVideoSelectActivity.class, brandBundle, 1);
      }

   }
}

/*
 * Acts on a string result for one storyboard clip. "0" posts a toast message through the
 * activity's view model. Any other value opens CloudBrandListActivity with the case and clip
 * details as extras. The activity's view model and case details are read when invoke runs, not
 * when the object is built.
 */
package com.garmedex.template.case_edit

import android.content.Intent
import com.garmedex.template.colud_source_material.CloudBrandListActivity
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import java.io.Serializable
import kotlin.jvm.internal.Lambda

class CaseEditActivity2UploadLambda(val activity: CaseEditActivity2, val item: AftCaseStoryboardBean) : Lambda<Unit>(1), Function1<String, Unit> {
        override fun invoke(it: String) {
            // Only the exact string "0" counts as empty; any other value, including an empty
            // string, leads to the launch.
            if (it == "0") {
                activity.mViewModel.showToast.value = "暂无素材，敬请期待~"
            } else {
                val jumpIntent = Intent(activity, CloudBrandListActivity::class.java)

                jumpIntent.putExtra("isCanChangeCarBand", true)
                // The cast sends the duration through the Serializable overload of putExtra, so
                // the receiver must read it back as Serializable.
                jumpIntent.putExtra("duration", item.durationMs as Serializable)
                jumpIntent.putExtra("caseID", activity.mViewModel.moduleId)
                // A missing case details object or a null name falls back to an empty string.
                jumpIntent.putExtra("caseName", activity.mCaseDetailsBean?.guideshootName ?: "")
                jumpIntent.putExtra("clipID", item.id)
                // The principal id, car series id and name come from the view model as they are at
                // click time.
                jumpIntent.putExtra("storagePathPrincipalId", activity.mViewModel.modulePrincipalId)
                jumpIntent.putExtra("storagePathCarSeriesId", activity.mViewModel.moduleCarSeriesId)
                jumpIntent.putExtra("carSeriesName", activity.mViewModel.moduleCarSeriesName)
                activity.startActivity(jumpIntent)
            }
        }


}

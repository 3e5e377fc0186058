/*
 * Handles the material count as a callback: a count of "0" posts a toast through the activity's
 * view model, and any other count opens the cloud brand list screen. The intent extras come from
 * the storyboard item, the activity's case details and the view model's module fields.
 */
package com.garmedex.template.case_edit

import android.content.Intent
import com.garmedex.template.colud_source_material.CloudBrandListActivity
import java.io.Serializable

/**
 * 选择上传素材
 */
class UploadChooseCallback(
    private val activity: CaseEditActivity,
    private val item: CaseStoryboardBean
) : (String) -> Unit {
    override fun invoke(count: String) {
        // Only the exact text "0" shows the toast; other text, such as "00", opens the list.
        if (count == "0") {
            activity.mViewModel.showToast.value = "暂无素材，敬请期待~"
        } else {
            val intent = Intent(activity, CloudBrandListActivity::class.java)
            intent.putExtra("isCanChangeCarBand", true)
            // The cast makes putExtra store durationMs as a Serializable extra.
            intent.putExtra("duration", item.durationMs as Serializable)
            intent.putExtra("caseID", activity.mViewModel.moduleId)
            // Falls back to an empty name when mCaseDetailsBean is null.
            intent.putExtra("caseName", activity.mCaseDetailsBean?.guideshootName ?: "")
            intent.putExtra("clipID", item.id)
            intent.putExtra(
                "storagePathPrincipalId",
                activity.mViewModel.modulePrincipalId
            )
            intent.putExtra(
                "storagePathCarSeriesId",
                activity.mViewModel.moduleCarSeriesId
            )
            intent.putExtra(
                "carSeriesName",
                activity.mViewModel.moduleCarSeriesName
            )
            activity.startActivity(intent)
        }
    }

}

/*
 * Reacts to a count string for one storyboard clip: "0" posts a toast through the activity's view
 * model, while any other value starts CloudBrandListActivity carrying the clip's duration and id
 * and the case and storage ids from the view model.
 */
package com.garmedex.template.ae

import android.content.Intent

import com.garmedex.template.case_edit.CaseStoryboardBean
import com.garmedex.template.colud_source_material.CloudBrandListActivity

import kotlin.jvm.functions.Function1

internal class AeTemplateEditActivityUploadChooser(
    private val activity: AeTemplateEditActivity,
    private val item: CaseStoryboardBean,
) : Function1<String, Unit> {
    override fun invoke(count: String) {
        // Matching is on text, so only exactly "0" shows the toast; "00" still opens the list.
        when (count) {
            "0" -> {
                activity.mViewModel.showToast.value = "暂无素材，敬请期待~"
            }
            else -> {
                //上传
                Intent(activity, CloudBrandListActivity::class.java).apply {
                    putExtra("isCanChangeCarBand", true)
                    putExtra("duration", item.durationMs)
                    putExtra("caseID", activity.mViewModel.moduleId)
                    // A missing detail bean or name still sends the extra, as an empty name.
                    putExtra("caseName", activity.mAETemplateDetailBean?.guideshootName ?: "")
                    putExtra("clipID", item.id)
                    putExtra(
                        "storagePathPrincipalId",
                        activity.mViewModel.modulePrincipalId
                    )
                    putExtra(
                        "storagePathCarSeriesId",
                        activity.mViewModel.moduleCarSeriesId
                    )
                    putExtra(
                        "carSeriesName",
                        activity.mViewModel.moduleCarSeriesName
                    )
                }.apply { activity.startActivity(this) }
            }
        }
    }
}

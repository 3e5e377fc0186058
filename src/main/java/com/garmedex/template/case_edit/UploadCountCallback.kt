package com.garmedex.template.case_edit

import android.content.Intent
import com.garmedex.template.colud_source_material.CloudBrandListActivity
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import java.io.Serializable

/**
 * 选择上传素材 (CaseEditActivity2): the material count for the storyboard decides between a toast
 * and the cloud brand list.
 */
class UploadCountCallback(
    private val activity: CaseEditActivity2,
    private val item: AftCaseStoryboardBean
) : (String) -> Unit {
    override fun invoke(count: String) {
        val viewModel = activity.mViewModel
        if (count == "0") {
            viewModel.showToast.value = "暂无素材，敬请期待~"
        } else {
            val intent = Intent(activity, CloudBrandListActivity::class.java)
            intent.putExtra("isCanChangeCarBand", true)
            intent.putExtra("duration", item.durationMs as Serializable?)
            intent.putExtra("caseID", viewModel.moduleId)
            intent.putExtra("caseName", activity.mCaseDetailsBean?.guideshootName ?: "")
            intent.putExtra("clipID", item.id)
            intent.putExtra("storagePathPrincipalId", viewModel.modulePrincipalId)
            intent.putExtra("storagePathCarSeriesId", viewModel.moduleCarSeriesId)
            intent.putExtra("carSeriesName", viewModel.moduleCarSeriesName)
            activity.startActivity(intent)
        }
    }
}

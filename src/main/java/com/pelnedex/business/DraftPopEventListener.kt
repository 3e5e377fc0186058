/*
 * Handles confirmation in the draft-name popup. An empty name is rejected with a toast; any other
 * name triggers an asynchronous request to OperationChecker for a unique project id. When a
 * non-empty id comes back, the selected media, id and name are packed into an Intent for
 * DraftDeepEditActivity. That activity is started and the selecting activity is finished.
 */
package com.pelnedex.business

import android.content.Intent
import com.pelnedex.business.helper.OperationChecker
import com.pelnedex.business.view.pop.OperatorDraftPop
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.bean.ExtraMaterialMediaData

class DraftPopEventListener(
    val activity: CloudBrandVideoSelectActivity,
    val mediaDatas: ArrayList<ExtraMaterialMediaData>
) : OperatorDraftPop.EventListener {
    override fun onConfirm(name: String) {
        // Only an empty string is rejected, so a name made of spaces passes.
        if (name.isEmpty()) {
            ToastUtils.showShort("草稿名不能为空")
            return
        }
        OperationChecker.get().createUniqueProjectId(activity) { projectId, msg ->
            if (projectId == null || projectId.isEmpty()) {
                ToastUtils.showShort("网络异常")
            } else {
                val intentCurrent = Intent(activity, DraftDeepEditActivity::class.java)
                intentCurrent.putExtra("from_page", 5)
                intentCurrent.putParcelableArrayListExtra(
                    "bundle.data",
                    mediaDatas
                )
                intentCurrent.putExtra("draft_project_id", projectId)
                intentCurrent.putExtra("draft_name", name)
                intentCurrent.putExtra("tempTaskId", "")
                activity.startActivity(intentCurrent)
                // Finishing after startActivity opens the editor and takes the selector off the
                // back stack.
                activity.finish()
            }
        }
    }
}

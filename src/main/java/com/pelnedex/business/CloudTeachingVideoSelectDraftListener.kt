/*
 * Runs when the user confirms a draft name. It checks the name, then asks OperationChecker for a
 * unique project id. With that id, it opens the deep-edit page with the chosen media and closes
 * the selection activity.
 */
package com.pelnedex.business

import android.content.Intent
import android.os.Parcelable
import com.pelnedex.business.helper.OperationChecker
import com.pelnedex.business.view.pop.OperatorDraftPop
import com.sdk.common.utils.ToastUtils

/**
 * 草稿名称弹窗确认回调
 */
class CloudTeachingVideoSelectDraftListener(private val activity: CloudTeachingVideoSelectActivity,
                                            private val mediaDatas: java.util.ArrayList<Parcelable>) : OperatorDraftPop.EventListener {
    override fun onConfirm(name: String) {
        // Only an empty string is rejected, so a name of only spaces passes through.
        if (name.isEmpty()) {
            ToastUtils.showShort("草稿名不能为空")
            return
        }
        // The result comes back through a callback; its second argument is ignored here.
        OperationChecker.get().createUniqueProjectId(activity) { projectId, _ ->
            if (projectId == null || projectId.isEmpty()) {
                ToastUtils.showShort("网络异常")
            } else {
                val intent = Intent(activity, DraftDeepEditActivity::class.java)
                intent.putExtra("from_page", 1)
                // These extra keys are what the edit page reads, so renaming any of them breaks
                // the hand-off.
                intent.putParcelableArrayListExtra("bundle.data", mediaDatas)
                intent.putExtra("draft_project_id", projectId)
                intent.putExtra("draft_name", name)
                intent.putExtra("tempTaskId", "")
                activity.startActivity(intent)
                // Finishing here means that pressing back in the editor does not return to the
                // selection page.
                activity.finish()
            }
        }
    }
}

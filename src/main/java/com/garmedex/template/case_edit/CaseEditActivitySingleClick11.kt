/*
 * Handles the tail-clip button. After a tracking event, a stored last-used tail is applied
 * directly unless a tail was already selected; otherwise the tail editor opens. Either way, the
 * view stays unclickable for mDuration ms.
 */
package com.garmedex.template.case_edit

import android.view.View
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.toast
import com.garmedex.network.MMKVUtils
import com.garmedex.template.case_tail.CaseTailEditActivity

/*预览修改视频片尾相关*/
class CaseEditActivitySingleClick11(
    private val view: View,
    private val mDuration: Long,
    private val activity: CaseEditActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false

        AftTrackUtil.track("czmk_dpmb_add_click", hashMapOf<String, Any>())
        // Recomputed on every click: true only when lastUsedTailPath is neither null nor empty.
        activity.hasDefaultTail = !activity.lastUsedTailPath.isNullOrEmpty()
        if (activity.hasDefaultTail && !activity
                .hasSelectedTail
        ) {
            // Applies the saved tail without the editor; the ?. skips storing it under the
            // moduleId key when no MMKV instance is returned.
            activity.tailPath =
                activity.lastUsedTailPath
            //将编辑的模版ID和片尾存起来
            MMKVUtils.getMultiProcessInstance()
                ?.encode(
                    "DEFAULT_TEMPLATE_TAIL_" + activity
                        .mViewModel.moduleId,
                    activity.tailPath
                )
            activity.setTailUI()
            "添加片尾成功".toast(activity)
        } else {
            // Opens the editor with request code 144 and the current tailPath.
            CaseTailEditActivity.launch(
                activity,
                144,
                activity.tailPath
            )
        }
        view.postDelayed(CaseEditActivitySingleClickReset11(view), mDuration)
    }
}

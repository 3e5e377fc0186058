/*
 * After confirmation, calls deleteMultiple, shows a success toast, refreshes through
 * updateDeleteUI, then tracks the delete click.
 */
package com.garmedex.aivideo.make_template

import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.toast

class MultipleDeleteTipCallback(private val fragment: MakeTemplateFragment) : () -> Unit {
    override fun invoke() {
        fragment.deleteMultiple()
        "删除成功".toast(fragment.requireActivity())
        fragment.updateDeleteUI()
        AftTrackUtil.track("czmk_jjy_delete_click", HashMap())
    }

}

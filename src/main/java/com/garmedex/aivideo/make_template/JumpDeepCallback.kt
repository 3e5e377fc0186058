/*
 * Called with whether a deep jump is supported: first dismisses baseAc, then opens
 * jumpDeepActivity for bean.id or calls notSupportDaNiuDialogShow.
 */
package com.garmedex.aivideo.make_template

import com.garmedex.base.ui.BaseActivity

class JumpDeepCallback(
    private val baseAc: BaseActivity,
    private val fragment: MakeTemplateFragment,
    private val bean: TemplateBean
) : (Boolean) -> Unit {
    override fun invoke(supported: Boolean) {
        baseAc.dismiss()
        if (supported) {
            fragment.jumpDeepActivity(bean.id, null)
        } else {
            fragment.notSupportDaNiuDialogShow()
        }
    }

}

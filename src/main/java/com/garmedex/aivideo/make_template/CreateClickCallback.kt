/*
 * Handles a Boolean result by first calling dismiss on the BaseActivity. On true it opens the
 * multi-select material picker through an implicit action and tracks the tap. On false it asks the
 * fragment to show its not-supported dialog.
 */
package com.garmedex.aivideo.make_template

import android.app.Activity
import android.content.Intent
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.utils.AftTrackUtil

internal class CreateClickCallback(
    private val baseActivity: BaseActivity,
    private val fragment: MakeTemplateFragment,
) : Function1<Boolean, Unit> {
    
    override fun invoke(result: Boolean) {
        baseActivity.dismiss()
        if (result) {
            val toVideoSelect = Intent("com.lanrorex.car.ChooseMaterialActivity").apply {
                //跳去单选还是多选
                putExtra("isSingle", false)
                putExtra("duration", 0L)
            }
            val mActivity: Activity? = fragment.activity
            // A detached fragment has a null activity, so the picker is skipped, but the tracking
            // event below still fires.
            if (null != mActivity) {
                // Request code 4 comes back with the picker's result, so whatever reads that
                // result must check for the same number.
                mActivity.startActivityForResult(toVideoSelect, 4)
            }
            val trackParams = HashMap<String, Any>()
            AftTrackUtil.track("czmk_jjy_click_StartCreate", trackParams)
        } else {
            fragment.notSupportDaNiuDialogShow()
        }
    }

}

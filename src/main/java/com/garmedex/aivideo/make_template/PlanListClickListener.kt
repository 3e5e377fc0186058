/*
 * Records a tracking event and opens PlanListActivity on click, then blocks the guarded view for
 * delayMills milliseconds.
 */
package com.garmedex.aivideo.make_template

import android.view.View
import com.garmedex.aivideo.activity.PlanListActivity
import com.garmedex.common.utils.AftTrackUtil

internal class PlanListClickListener(
    private val view: View,
    private val delayMills: Long,
    private val fragment: MakeTemplateFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.isClickable = false

        val trackParams = HashMap<String, Any>()
        AftTrackUtil.track("czmk_jjy_Class_more_click", trackParams)
        // The event is tracked before this launch, so it is recorded even if requireActivity
        // throws on a detached fragment.
        PlanListActivity.launch(fragment.requireActivity())
        view.postDelayed({
            view.isClickable = true
        }, delayMills)
    }

}

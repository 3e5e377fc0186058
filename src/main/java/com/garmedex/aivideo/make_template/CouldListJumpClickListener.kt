/*
 * Opens CouldListActivity from the fragment's host activity on click and records a tracking event.
 * It then keeps the guarded view unclickable for delayMills milliseconds so repeat taps are
 * ignored.
 */
package com.garmedex.aivideo.make_template

import android.content.Intent
import android.view.View
import com.garmedex.aivideo.create.could.CouldListActivity
import com.garmedex.common.utils.AftTrackUtil

internal class CouldListJumpClickListener(
    private val view: View,
    private val delayMills: Long,
    private val fragment: MakeTemplateFragment,
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // The guarded view is the one passed to the constructor, not the clicked v, and the
        // runnable posted below restores it.
        view.isClickable = false
        val couldList = Intent(fragment.requireActivity(), CouldListActivity::class.java)
        // requireActivity above throws on a detached fragment, so this line is only reached while
        // an activity exists.
        fragment.activity?.startActivity(couldList)

        val trackParams = HashMap<String, Any>()
        AftTrackUtil.track("czmk_jj_ybf_click", trackParams)
        view.postDelayed({
            view.isClickable = true
        }, delayMills)
    }

}

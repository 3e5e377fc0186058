/*
 * Opens MakeTitleActivity from the fragment's host activity on click. The guarded view stays
 * unclickable for delayMills milliseconds to absorb repeat taps.
 */
package com.garmedex.aivideo.make_template

import android.content.Intent
import android.view.View
import com.garmedex.aivideo.create.title.MakeTitleActivity

internal class TitleJumpClickListener(
    private val view: View,
    private val delayMills: Long,
    private val fragment: MakeTemplateFragment,
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        view.isClickable = false
        val startTitleActivity = Intent(fragment.requireActivity(), MakeTitleActivity::class.java)
        fragment.activity?.startActivity(startTitleActivity)
        view.postDelayed({
            view.isClickable = true
        }, delayMills)
    }

}

/*
 * Shows a modal dialog with the user's dealer and name, head image and a course title, and handles
 * its two buttons. The dialog is built lazily, but the init block touches it, so it is created
 * when the helper is constructed. The helper is its own click listener for both buttons.
 */
package com.garmedex.aivideo.helper

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.common.global.Global
import com.garmedex.common.utils.formatOssHeadImgURl
import com.garmedex.common.widget.HeadView

class PlanCourseDialogHelper(val activity: Activity) : View.OnClickListener {
    private val dialog: AlertDialog by lazy {
        AlertDialog.Builder(activity, R.style.dialogStyle).setView(R.layout.dialog_plan_course).create()
    }

    init {
        dialog.setCanceledOnTouchOutside(false)
    }

    fun showShareDialog(ss: String) {
        dialog.window?.setDimAmount(0.85f)
        // Views are looked up only after show, once the dialog content has been set up from the
        // layout.
        dialog.show()
        val tvName = dialog.findViewById<TextView>(R.id.tvName)
        val userHead = dialog.findViewById<HeadView>(R.id.user_head)
        val className = dialog.findViewById<TextView>(R.id.tv_className)
        // Dealer goes on the first line and name on the second, with nulls as empty text; a null
        // dealer and name "A" gives a newline followed by "A".
        tvName.text = buildString { Global.dealer.apply { append(this?:"").append("\n") };Global.name.apply { append(this?:"") } }
        userHead.setHeadUrl(Global.brand_id.formatOssHeadImgURl())
        className.text = "《$ss》"
        dialog.findViewById<View>(R.id.close).setOnClickListener(this)
        dialog.findViewById<View>(R.id.tvBack).setOnClickListener(this)
    }

    /**
     * Any click closes the dialog, and only the back button also triggers back navigation.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (v!!.id) {
            R.id.tvBack -> {
                activity.onBackPressed()
            }
        }
    }
}

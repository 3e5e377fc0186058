/*
 * Shows a notice that the user has no permission for a feature, inside an activity of its own so
 * that any Context can trigger it. launch starts the activity. onCreate sets up the immersion bar
 * and the layout, then shows a non-cancellable-looking dialog whose confirm button finishes the
 * activity. onDestroy dismisses that dialog.
 */
package com.garmedex.common.aop.aspectj

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.garmedex.common.R
import com.garmedex.common.dialog.CommonDialog
import com.gyf.immersionbar.ImmersionBar

class UserPermissionAspectActivity: Activity() {

    companion object{
        fun launch(context: Context) {
            val intent = Intent(context, UserPermissionAspectActivity::class.java)
            // Starting an activity from a non-Activity Context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK, so callers can pass any Context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private var dialog: CommonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        setContentView(R.layout.activity_user_permission_aspect)
        showInterceptDialog(this)
    }

    private fun showInterceptDialog(context: Context){
        // If a dialog was already built, it is shown again instead of being rebuilt.
        val finalDialog = dialog
        if (finalDialog != null) {
            finalDialog.show()
            return
        }
        val builder = CommonDialog.Builder(context)
        builder.title = "温馨提示"
        builder.touOutSize = false
        builder.dialogContext = "很抱歉，您没有该功能的权限。"
        builder.cancelBtnText = ""
        builder.sureBtnText = "知道了"
        builder.sureBtnClickListener = {
            finish()
        }
        dialog = builder.build()
        dialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here stops the dialog window from outliving the destroyed activity.
        dialog?.dismiss()
    }
}

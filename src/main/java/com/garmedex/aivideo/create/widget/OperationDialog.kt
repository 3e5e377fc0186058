/*
 * Shows a confirmation dialog with a description and three buttons that tapping outside does not
 * close: cancel only closes it, while the two operation buttons close it and then pass 1 or 2 to
 * the callback given to the constructor.
 */
package com.garmedex.aivideo.create.widget

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.garmedex.aivideo.create.R

class OperationDialog(
    val activity: Activity,
    val des: String,
    callBack: (Int) -> Unit
) {
    private val dialog: AlertDialog by lazy { AlertDialog.Builder(activity, R.style.dialogStyle).create() }

    private val tvDes: TextView by lazy { dialog.findViewById(R.id.tv_des) }
    private val tvCancel: View? by lazy { dialog.findViewById(R.id.tv_cancel) }
    private val tvOperation1: View? by lazy { dialog.findViewById(R.id.tv_operation1) }
    private val tvOperation2: View? by lazy { dialog.findViewById(R.id.tv_operation2) }

    init {
        // Forcing creation first lets the custom layout set next replace the dialog's default
        // content, and the lazy views are looked up only after that layout is in place.
        dialog.create()
        dialog.setContentView(R.layout.dialog_operation)
        dialog.setCanceledOnTouchOutside(false)
        tvDes.text = des

        tvCancel?.setOnClickListener {
            dialog.dismiss()
        }

        tvOperation1?.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed before the callback runs, so the callback may open another
            // dialog.
            callBack(1)
        }

        tvOperation2?.setOnClickListener {
            dialog.dismiss()
            callBack(2)
        }
    }

    fun show() {
        dialog.show()
    }
}

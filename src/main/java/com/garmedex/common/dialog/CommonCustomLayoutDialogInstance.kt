/*
 * Shows a caller-supplied view as the dialog content, with the same theme and window type as
 * CommonCustomLayoutDialog. setOutSideInit turns outside-touch cancelling and back cancelling on
 * or off together.
 */
package com.garmedex.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.garmedex.common.R

class CommonCustomLayoutDialogInstance(mContext: Context,val view:View) :
    AppCompatDialog(mContext, R.style.CommonDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        // setContentView adds the view to this dialog, so it must not already have a parent.
        setContentView(view)
    }

    fun setOutSideInit(touOutSize: Boolean) {
        setCanceledOnTouchOutside(touOutSize)
        setCancelable(touOutSize)
    }

}

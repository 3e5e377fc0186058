/*
 * Shows a non-cancelable progress dialog while the selected cloud videos download and stores it in
 * the activity's mNewProgressDialog. It then launches updateDialogProgress on the main dispatcher
 * in the view model's scope. The dialog's callback dismisses the dialog if it is still showing and
 * enters the editor with the prepared media list.
 */
package com.pelnedex.business

import androidx.lifecycle.viewModelScope
import com.sdk.common.ui.widget.NewProgressDialog
import com.sdk.meishesdk.bean.ExtraMaterialMediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowDownloadProgressRunnable(
    private val listener: EnterEditClickListener,
    private val mediaDatas: ArrayList<ExtraMaterialMediaData>
) : Runnable {
    override fun run() {
        listener.activity.mNewProgressDialog = NewProgressDialog(listener.activity, "下载云素材中") {
            if (it.isShowing) {
                it.dismiss()
            }
            listener.activity.enterEdit(mediaDatas)
        }
        listener.activity.mNewProgressDialog?.let { pb ->
            pb.max = 100 * listener.activity.mViewModel.selectBrandVideoBeans.size
            pb.number = 0
            // Not cancelable, so the back key cannot close it mid-download.
            pb.setCancelable(false)
            pb.show()
            // viewModelScope cancels this coroutine when the view model is cleared.
            listener.activity.mViewModel.viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    listener.activity.updateDialogProgress()
                }
            }
        }
    }
}

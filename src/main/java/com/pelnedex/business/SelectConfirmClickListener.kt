/*
 * Turns the activity's selected cloud teaching videos into editor media entries and opens the
 * editor with them. It counts the selected videos not yet downloaded. If every selection is
 * downloaded, the editor opens at once. Otherwise it shows a toast and resumes downloading. It
 * then posts to the UI thread a non-cancelable progress dialog, whose callback opens the editor
 * with the same list, and starts the activity's progress updates.
 */
package com.pelnedex.business

import android.app.Dialog
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.pelnedex.business.bean.videoresposity.CloudTeachingVideoBean
import com.pelnedex.business.viewmodel.CloudTeachingVideoSelectViewModel
import com.sdk.common.ui.widget.NewProgressDialog
import com.sdk.common.utils.ThreadUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.bean.ExtraMaterialMediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SelectConfirmClickListener(private val activity: CloudTeachingVideoSelectActivity) : View.OnClickListener {
    override  fun onClick(v: View?) {
        val viewModel: CloudTeachingVideoSelectViewModel = (activity.mViewModel)
        val extraMaterialMediaDataList =
            ArrayList<ExtraMaterialMediaData>()
        val selectTeachingVideoBeanList: List<CloudTeachingVideoBean> = viewModel.selectTeachingVideoBeans
        // Any count above zero sends the click to the waiting path instead of opening the editor.
        var unDownloadCount = 0
        for (cloudVideoBean in selectTeachingVideoBeanList) {
            val extraMaterialMediaData = ExtraMaterialMediaData()
                .setMaterialType(2)
                .setMaterialId(cloudVideoBean.id)
                .setBrandId(cloudVideoBean.principalId)
                .setSeriesId(cloudVideoBean.seriesId)
            Log.i(
                "CloudVideoSelectActivit",
                "initView: cloudVideoBean principalId:" + cloudVideoBean.principalId
            )
            Log.i(
                "CloudVideoSelectActivit",
                "initView: cloudVideoBean carSeriesId:" + cloudVideoBean.seriesId
            )
            extraMaterialMediaData.setDuration(cloudVideoBean.duration)
            // The path is read now, even for videos still downloading, and this same list is later
            // handed to enterEdit.
            extraMaterialMediaData.setPath(cloudVideoBean.localPath)
            extraMaterialMediaData.setType(1)
            extraMaterialMediaDataList.add(extraMaterialMediaData)
            if (!cloudVideoBean.hadDownload) unDownloadCount++
        }
        if (unDownloadCount > 0) {
            ToastUtils.showLong("请等待，选中的视频正在下载")
            viewModel.resumeDownload()
            val runnable = Runnable {
                activity.mNewProgressDialog = NewProgressDialog(
                    activity, "下载云素材中"
                ) {dialog: Dialog ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    activity.enterEdit(extraMaterialMediaDataList)
                }
                val progressDialog = activity.mNewProgressDialog
                if (progressDialog != null) {
                    // Allows 100 units per selected video, so three selections give a maximum of
                    // 300.
                    progressDialog.setMax(viewModel.selectTeachingVideoBeans.size * 100)
                    progressDialog.setNumber(0)
                    // The user cannot dismiss the dialog, so only its callback leads on to the
                    // editor.
                    progressDialog.setCancelable(false)
                    progressDialog.show()

                    // Progress updates run in viewModelScope but are switched to Main because they
                    // touch the dialog.
                    viewModel.viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            activity.updateDialogProgress()
                        }
                    }
                }
            }

            ThreadUtils.runOnUiThread(runnable)
        } else {
            activity.enterEdit(extraMaterialMediaDataList)
        }
    }


}

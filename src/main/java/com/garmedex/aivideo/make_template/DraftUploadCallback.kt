/*
 * Receives draft operation results and applies them through runOnUiThread to
 * MakeTemplateFragment's adapter, cloud backup label and data, and to
 * CouldBackUpHelper.isUploading. Progress updates reach the adapter only while the first tab is
 * selected. Success and cancel both end by posting false to isUploading, and any other status
 * reloads data with getData(false).
 */
package com.garmedex.aivideo.make_template

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.aivideo.create.could.CouldBackUpHelper
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.utils.OperatorDraftObserver

class DraftUploadCallback(private val ac: AppCompatActivity, private val fragment: MakeTemplateFragment) : (OperatorDraftObserver.CallbackResult) -> Unit {

    override fun invoke(result: OperatorDraftObserver.CallbackResult) {
        ac.runOnUiThread {
            // Every result is logged at error level with its status, originProjectId and progress
            // before dispatch.
            Log.e("MakeTemplateFragment", "upload status:${result.status}" +
                    "id:${result.originProjectId},progress:${result.progress}")
            when (result.status) {
                UserDraftOperationStatus.UPLOAD_DRAFT_PROGRESS -> {
                    //仅在第一个标签页被选中时更新进度
                    if (fragment.tabLayout.selectedTabPosition == 0) {
                        fragment.mAdapter.updateProgress(result.progress)
                    }
                }
                UserDraftOperationStatus.UPLOAD_DRAFT_SUCCESS -> {
                    //仅在第一个标签页被选中时更新进度
                    if (fragment.tabLayout.selectedTabPosition == 0) {
                        fragment.mAdapter.updateProgress(100)
                    }
                    // On success, the label is set and getData(true) reloads before isUploading is
                    // cleared.
                    fragment.tvCloudBackup.text = "上传成功"
                    fragment.getData(true)
                    // isUploading stays true for 3000 ms after success, while cancel clears it at
                    // once.
                    Handler(Looper.getMainLooper()).postDelayed({
                        CouldBackUpHelper.isUploading.postValue(false)
                    }, 3000)
                }
                UserDraftOperationStatus.UPLOAD_DRAFT_CANCEL -> {
                    CouldBackUpHelper.isUploading.postValue(false)
                }
                else -> {
                    // Every status other than progress, success and cancel reloads with
                    // getData(false).
                    fragment.getData(false)
                }
            }
        }
    }

}

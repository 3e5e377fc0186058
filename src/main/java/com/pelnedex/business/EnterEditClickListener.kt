/*
 * Builds one ExtraMaterialMediaData per selected cloud video, copying its id, brand and series
 * ids, duration and local path, and counts the videos not yet downloaded. If the count is zero,
 * the list goes straight to activity.enterEdit. Otherwise downloads are resumed and
 * ShowDownloadProgressRunnable shows a progress dialog whose callback enters the editor with the
 * same list.
 */
package com.pelnedex.business

import android.util.Log
import android.view.View
import com.pelnedex.business.bean.videoresposity.CloudBrandVideoBean
import com.sdk.common.utils.ThreadUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.bean.ExtraMaterialMediaData

class EnterEditClickListener(val activity: CloudBrandVideoSelectActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val mediaDatas = ArrayList<ExtraMaterialMediaData>()

        val selectBrandVideoBeans = activity.mViewModel.selectBrandVideoBeans

        var notDownloadCount = 0
        // The media list keeps the selection's order.
        for (bean in selectBrandVideoBeans) {
            // The cast assumes every selected bean is a CloudBrandVideoBean; any other type throws
            // ClassCastException.
            val cloudVideoBean = bean as CloudBrandVideoBean
            val path = cloudVideoBean.localPath

            val extraMaterialMediaData = ExtraMaterialMediaData()
                .setMaterialType(1)
                .setMaterialId(cloudVideoBean.id)
                .setBrandId(cloudVideoBean.principalId)
                .setSeriesId(cloudVideoBean.carSeriesId)
            Log.i(
                "CloudBrandVideoSelectActivity",
                "initView: cloudVideoBean principalId:" + cloudVideoBean.principalId
            )
            Log.i(
                "CloudBrandVideoSelectActivity",
                "initView: cloudVideoBean carSeriesId:" + cloudVideoBean.carSeriesId
            )
            extraMaterialMediaData.setDuration(cloudVideoBean.duration)
            extraMaterialMediaData.setPath(path)
            extraMaterialMediaData.setType(1)
            mediaDatas.add(extraMaterialMediaData)

            // 判断是否已经下载完成过
            if (!cloudVideoBean.hadDownload) {
                notDownloadCount++
            }
        }
        // Example: three selected videos with one not downloaded give notDownloadCount 1, which
        // takes the waiting path. An empty selection gives 0 and enters the editor with an empty
        // list.
        if (notDownloadCount > 0) {
            ToastUtils.showLong("请等待，选中的视频正在下载")
            activity.mViewModel.resumeDownload()
            // Posted to the UI thread because the runnable creates and shows a dialog.
            ThreadUtils.runOnUiThread(
                ShowDownloadProgressRunnable(
                    this,
                    mediaDatas
                )
            )
        } else {
            activity.enterEdit(mediaDatas)
        }
    }
}

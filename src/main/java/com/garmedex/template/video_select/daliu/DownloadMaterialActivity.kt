/*
 * Makes sure every selected material video is on local storage, downloading the missing ones one
 * at a time, then passes their paths in selection order to ChooseMaterialActivity.complete.
 * onCreate takes from SelectMaterials the beans whose ids are selected and counts those not yet
 * downloaded. If none are missing it jumps straight on. Otherwise it checks connectivity,
 * registers the download listener, shows a progress dialog and starts the first download. Each
 * completion callback checks the file, raises the counter and calls download again, which picks
 * the next missing bean until none remain.
 */
package com.garmedex.template.video_select.daliu

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.hutool.core.date.DateUtil
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.utils.ToastUtils
import com.garmedex.network.VideoUrlUtils
import com.garmedex.template.R
import com.garmedex.template.colud_source_material.bean.MaterialBean
import com.gyf.immersionbar.ImmersionBar
import java.util.Date

class DownloadMaterialActivity : AppCompatActivity() {
    /**
     * Holds the selected beans in SelectMaterials.selectedMaterialBeans order; the download loop
     * and the final path list both walk this list.
     */
    private val selectedList = arrayListOf<MaterialBean>()
    private var progressBar: ProgressBar? = null
    private var tvProgress: TextView? = null

    //当前进度,已经下载的数量
    private var currentProgress:Int = 0

    //需要下载的数量
    private var downloadCount: Int = 0
    /**
     * May be null; every call goes through ?., and isDownLoad then reports false.
     */
    private val downloadUtil by lazy {
        CommonAutoServiceLoader.downloadUtil
    }
    private var downloadDialog: AlertDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_171722)
            .statusBarDarkFont(false)
            .init()
        // downloadCount is fixed here and becomes the progress bar maximum; beans that isDownLoad
        // already accepts are kept in selectedList but not counted.
        SelectMaterials.selectedMaterialBeans.forEach {
            if (SelectMaterials.selectedIds.contains(it.id)) {
                selectedList.add(it)
                val isDownload = isDownLoad(it)
                if (!isDownload) {
                    downloadCount++
                }
            }
        }
        if (downloadCount == 0) {
            jumpActivityWithPath()
        } else {
            if (checkNetIsOk()) {
                initDownloadUtil()
                showDialog()
                download()
            } else {
                ToastUtils.showShort("暂无网络，请稍后再试")
                finish()
            }
        }

    }

    /**
     * 获取mp4的路径
     */
    private fun getMaterialSavePath(materialBean: MaterialBean): String {
        // Files are keyed by videoId under the app's private files dir, e.g. videoId 42 gives
        // <filesDir>/materialDownload/42.mp4. The same path serves as the download target, for the
        // downloaded check and in the returned list.
        val dirPath = "${filesDir.absolutePath}/materialDownload/"
        val name = "${materialBean.videoId}.mp4"
        return "$dirPath$name"
    }

    //开启下载器
    private var taskId: Long? = null
    /**
     * Holds the bean whose download is running; the completion callback checks it again to tell a
     * real finish from a bad file.
     */
    private var currentBean: MaterialBean? = null
    private fun initDownloadUtil() {
        downloadUtil?.setCacheStrategy(downloadUtil?._DirectoryMaxSize2g_CacheStrategy)
        // The first callback only redraws the count of finished files, not byte progress. The
        // third callback cancels the running task, shows the failure toast and dismisses the
        // dialog, whose dismiss listener finishes the activity.
        downloadUtil?.setDefaultListener({ task, count ->
            progressBar?.progress = currentProgress
            tvProgress?.text = "请耐心等候...${currentProgress}/${downloadCount}"
        }, { task, status, i, type, message ->
        }, {
            if (taskId != null) {
                downloadUtil?.cancel(taskId, true)
                taskId = null
            }
            ToastUtils.showShort("部分素材下载失败，请重试")
            downloadDialog?.dismiss()
            downloadDialog?.cancel()
        }, { task, savePath, status ->
            val finished = currentBean
            if (finished != null && !isDownLoad(finished)) {
                taskId = null
                ToastUtils.showShort("部分素材下载失败，请重试")
                downloadDialog?.dismiss()
            } else {
            currentProgress++
            progressBar?.progress = currentProgress
            tvProgress?.text = "请耐心等候...${currentProgress}/${downloadCount}"
            downloadUtil?.setUseTime(savePath)
            download()
            }
        })
    }

    private fun showDialog() {
        downloadDialog =
            AlertDialog.Builder(this, R.style.dialogStyle)
                .setView(R.layout.dialog_download_progress)
                .create()
        // Because the dialog is not cancelable, back cannot hide it; it goes away only through the
        // cancel icon or a failure, and both dismiss it.
        downloadDialog?.setCancelable(false)
        // create() runs before findViewById because an AlertDialog installs its content view only
        // when created; without it the lookups return null.
        downloadDialog?.create()
        tvProgress = downloadDialog?.findViewById(R.id.tv_progress)
        progressBar = downloadDialog?.findViewById(R.id.progressBar)
        val cancel = downloadDialog?.findViewById<View>(R.id.iv_cancel)
        // The running task is stopped before dismissing, and the dismiss listener then finishes
        // the activity.
        cancel?.setOnClickListener {
            if (taskId != null) {
                downloadUtil?.cancel(taskId, true)
                taskId = null
            }
            downloadDialog?.dismiss()
            downloadDialog?.cancel()
        }
        downloadDialog?.setOnDismissListener {
            downloadDialog?.cancel()
            finish()
        }
        tvProgress?.text = "请耐心等候...${currentProgress}/${downloadCount}"
        // The maximum is the number of missing files, so a full bar means each one finished.
        progressBar?.max = downloadCount
        progressBar?.progress = 0
        downloadDialog?.show()
    }

    private fun download() {
        var bean: MaterialBean? = null
        // The scan starts from the beginning each time, so beans now on disk are skipped and the
        // first still-missing one is taken.
        for (materialBean in selectedList) {
            val isDownload = isDownLoad(materialBean)
            if (!isDownload) {
                bean = materialBean
                break
            }
        }
        if (bean == null) {
            jumpActivityWithPath()
        } else {
            currentBean = bean
            val savePath = getMaterialSavePath(bean)
            val baseUrl = bean.getRealDownloadUrl()
            // The URL goes through VideoUrlUtils with a time one hour ahead. taskId is kept so the
            // cancel paths can stop this task.
            val uri = VideoUrlUtils.convertAuthVideoUrl(baseUrl, DateUtil.offsetHour(Date(), 1))
            taskId = downloadUtil?.startDownLoad(
                uri,
                savePath
            )

        }

    }

    private fun checkNetIsOk(): Boolean {
        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A missing active network or missing capabilities count as offline; only a network with
        // the internet capability passes.
        val activeNetwork: Network = cm.activeNetwork ?: return false
        val networkCapabilities =
            cm.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

    }

    /**
     * 素材都下载完成后
     */
    private fun jumpActivityWithPath() {
        val listPath = arrayListOf<String>()
        // Each path is paired with its bean's index in SelectMaterials.selectedIds and sorted by
        // it, so the result follows selection order. For example, selectedIds [B, A] with
        // selectedList [A, B] gives pairs (1, A) and (0, B), then paths [B, A].
        selectedList.map {
            val path = if (SelectMaterials.selectedIds.contains(it.id)) {
                val path = getMaterialSavePath(it)
                SelectMaterials.selectedIds.indexOf(it.id) to path
            } else {
                null
            }
            path
        }
            .filterNotNull()
            .sortedBy {
                it.first
            }
            .map {
                listPath.add(it.second)
            }
        // With from 3, ChooseMaterialActivity logs its third tracking code. When that activity is
        // below this one in the task, CLEAR_TOP closes this one and delivers the paths to it.
        ChooseMaterialActivity.complete(this, listPath,3)
    }

    private fun isDownLoad(b: MaterialBean): Boolean {
        val videoSavePath = getMaterialSavePath(b)
        // Returns false when downloadUtil is null, so every bean then counts as missing.
        return downloadUtil?.isDownloaded(b.md5, videoSavePath) ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the dialog so it does not outlive the activity, and unregisters the download
        // listener.
        downloadDialog?.cancel()
        downloadUtil?.unRegister()
    }

}

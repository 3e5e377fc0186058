/*
 * Runs the feedback screen, from which the user uploads the zipped app log or a chosen draft
 * video. Both uploads start with the same getPublishOne("/log") request. On success they set
 * uploadFilePath on the returned AliPublishBean and pass it to LogUploadManager or
 * DraftUploadManager. Progress and results come back through two callback objects, registered in
 * initData and removed in onDestroy. SuspendViewModel.createOrRemoveSuspendWindow is shared state:
 * a draft upload sets it to true, and the observer on it hides or shows the draft button.
 */
package com.garmedex.aivideo.logout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityFeedbackBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.manager.DraftUploadManager
import com.garmedex.aivideo.manager.LogUploadManager
import com.garmedex.aivideo.suspensionwindow.SuspendViewModel
import com.garmedex.aivideo.suspensionwindow.SuspendWindowService
import com.garmedex.aivideo.util.FlogUtil
import com.garmedex.aivideo.util.UploadHelper
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.draft.CaseDraftChooseActivity
import com.garmedex.common.bean.AliPublishBean
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.toast
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.huawei.hms.framework.common.NetworkUtil
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedBackActivity : BaseMvvmActivity<ActivityFeedbackBinding, FeedBackViewModel>(R.layout.activity_feedback) {

    companion object {
        private const val TAG = "feedback_host"
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        initLister()
    }

    /**
     * Callbacks are added here and removed in onDestroy, so the managers stop calling into this
     * screen's views once it is gone.
     */
    override fun initData() {
        startSuspendWindowService()

        mViewModel.logTxtSizeString.observe(this, Observer {
            //约xxm
            mBinding.tvLogSize.text = "约$it"
        })
        initLogUi()
        LogUploadManager.addUploadCallback(logUploadCallback)
        DraftUploadManager.addUploadCallback(draftUploadCallback)

        //当稿件悬浮球移除后，又可以点击上传按钮
        SuspendViewModel.createOrRemoveSuspendWindow.observe(this, Observer {
            // Only an explicit false shows the button; a null value falls into the else branch and
            // hides it.
            if (it == false) {
                showDraftRightButton()
            } else {
                hideDraftRightButton()
            }
        })
    }

    private fun initLogUi() {
        //上次上传时间
        val logLastUploadTime = mViewModel.getLogLastUploadTime()
        // A stored time of 0 means no log has ever been uploaded.
        if (logLastUploadTime == 0L) {
            mBinding.tvLogLastUploadTime.text = getString(R.string.no_upload)
        } else {
            mBinding.tvLogLastUploadTime.text = getString(R.string.last_upload) + " " + SimpleDateFormat("yyyy/MM/dd HH:mm").format(
                logLastUploadTime
            )
        }

        // The zip is built on the IO dispatcher. getLogTextSize then feeds logTxtSizeString, and
        // its observer writes the size label. A null path sets the no-log text. A non-null path
        // whose file is missing leaves the label as it was.
        lifecycleScope.launch {
            val zipPath: String? = withContext(Dispatchers.IO) {
                FlogUtil.getZipLog(this@FeedBackActivity)
            }
            if (zipPath != null) {
                val file = File(zipPath)
                if (file.exists()) {
                    mViewModel.getLogTextSize(file)
                }
            }
            if (zipPath == null) {
                mBinding.tvLogSize.text = getString(R.string.no_log)
            }
        }
    }

    /**
     * 上传日志
     */
    private fun logUpload() {
        // The upload icon turns into a progress bar before the request. Each failure path below
        // calls showLogCanUploadButton to turn it back.
        showLogUploadingButton()
        val context = this

        // /log
        NetworkApi.getRetrofit(ApiService::class.java)
            .getPublishOne("/log")
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<AliPublishBean>>() {
                override fun onSuccess(baseBean: BaseResponse<AliPublishBean>) {
                    // apply returns the bean rather than null, so the elvis branch restores the
                    // button only when the response has no data.
                    baseBean.data?.apply {
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                // The zip is rebuilt at upload time instead of reusing the path
                                // found in initLogUi.
                                uploadFilePath = FlogUtil.getZipLog(context)
                            }
                            if (uploadFilePath != null) {
                                LogUploadManager.upload(context, this@apply)
                            } else {
                                "没相关日志文件".toast(context)
                                showLogCanUploadButton()
                            }
                        }
                    } ?: showLogCanUploadButton()
                }

                override fun onFailure(e: Throwable) {
                    LogUtil.error(TAG, "getPublishOne error:${e.message}")
                    showLogCanUploadButton()
                    // Only this exact message from the network layer is replaced with the
                    // no-network toast. Any other message is shown unchanged.
                    if (e.message == "网络错误") {
                        "暂无网络，请稍后再试".toast(context)
                    } else {
                        e.message.toast(context)
                    }
                }
            }))
    }

    private fun startSuspendWindowService() {
        startService(Intent(this, SuspendWindowService::class.java))
    }

    private fun initLister() {
        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }
        mBinding.ivUpload.setOnClickListener {
            logUpload()
        }
        // A draft can be picked only when the floating window is not shown (false or null) and
        // DraftUploadManager reports no upload in progress.
        mBinding.rlTemp.setOnClickListener {
            //先判断是否有草稿上传,用户手动上传或是被动产生上传
            if (SuspendViewModel.createOrRemoveSuspendWindow.value != true &&
                !DraftUploadManager.isUploading()
            ) {
                val intent = Intent(this, CaseDraftChooseActivity::class.java)
                startActivityForResult(intent, 32)
            } else {
                getString(R.string.video_uploading_and_wait).toast(this)
            }
        }
    }

    /**
     * requestCode is not checked. Any RESULT_OK result with a non-empty "path" extra starts a
     * draft upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val path = data.getStringExtra("path")
            val coverUrl = data.getStringExtra("cover_url")
            if (!path.isNullOrEmpty()) {
                // A missing cover_url is passed on as an empty string.
                uploadDraft(path, coverUrl ?: "")
            }
        }
    }

    /**
     * 上传草稿
     *
     * @param path
     */
    private fun uploadDraft(path: String, coverUrl: String) {

        // Drafts use the same "/log" credential request as logs. Only the file path and the target
        // manager differ.
        NetworkApi.getRetrofit(ApiService::class.java)
            .getPublishOne("/log")
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<AliPublishBean>>() {
                override fun onSuccess(baseBean: BaseResponse<AliPublishBean>) {
                    baseBean.data?.apply {
                        // Setting the flag to true also makes the observer in initData hide the
                        // button. The next line hides it at once as well.
                        SuspendViewModel.createOrRemoveSuspendWindow.value = true
                        SuspendViewModel.coverUrlLiveData.value = coverUrl
                        hideDraftRightButton()
                        uploadFilePath = path
                        DraftUploadManager.upload(this@FeedBackActivity, this)
                    }
                }

                // On failure the flag is left as it was, so the draft button keeps its current
                // visibility.
                override fun onFailure(e: Throwable) {
                    LogUtil.error(TAG, "getPublishOne error:${e.message}")
                    getString(R.string.no_network_and_after_retry).toast(this@FeedBackActivity)
                }
            }))
    }

    private fun showLogUploadingButton() {
        mBinding.ivUpload.visibility = View.GONE
        mBinding.pbLogProgress.visibility = View.VISIBLE
        mBinding.tvLogProgressValue.visibility = View.VISIBLE
        // The progress bar and label are reset to zero so that a previous upload's value does not
        // show.
        mBinding.tvLogProgressValue.text = getString(R.string.zero_percent)
        mBinding.pbLogProgress.progress = 0
    }

    internal fun showLogCanUploadButton() {
        mBinding.ivUpload.visibility = View.VISIBLE
        mBinding.pbLogProgress.visibility = View.GONE
        mBinding.tvLogProgressValue.visibility = View.GONE
    }

    internal fun hideDraftRightButton() {
        mBinding.ivRight.visibility = View.INVISIBLE
    }

    private fun showDraftRightButton() {
        mBinding.ivRight.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUploadManager.removeUploadCallback(logUploadCallback)
        DraftUploadManager.removeUploadCallback(draftUploadCallback)

    }

    private val logUploadCallback = object : UploadHelper.UploadCallback {
        override fun progress(currentSize: Long, totalSize: Long) {
            updateLogProgress(currentSize, totalSize)
        }

        override fun finish(isSuccess: Boolean, clientException: ClientException?, serviceException: ServiceException?) {
            // A result with isSuccess false and both exceptions null is ignored, and the progress
            // UI stays visible.
            if (isSuccess || clientException != null || serviceException != null) {
                val context = mBinding.ivUpload.context
                showLogCanUploadButton()
                if (isSuccess) {
                    mViewModel.saveLogLastUploadTime()
                    // initLogUi is run again to refresh both the last-upload time and the log
                    // size.
                    initLogUi()
                    context.getString(R.string.log_upload_success).toast(context)
                } else if (!NetworkUtil.isNetworkAvailable(context)) {
                    context.getString(R.string.no_network_and_after_retry).toast(context)
                }
            }
        }
    }

    private val draftUploadCallback = object : UploadHelper.UploadCallback {
        override fun progress(currentSize: Long, totalSize: Long) {
        }

        // Only success shows the button here. After a failure it comes back through the observer,
        // once the flag becomes false.
        override fun finish(isSuccess: Boolean, clientException: ClientException?, serviceException: ServiceException?) {
            if (isSuccess) {
                showDraftRightButton()
            }
        }
    }

    /**
     * ProgressBar takes Int values, so Long sizes above Int.MAX_VALUE are divided by 1,000,000.
     * For example, 1,500,000,000 of 3,000,000,000 bytes gives progress 1500 and max 3000. The
     * percent label uses the unscaled values, here 50%.
     */
    private fun updateLogProgress(currentSize: Long, totalSize: Long) {
        // 超出 Int 范围时按 1000000 缩放
        if (totalSize > Integer.MAX_VALUE) {
            mBinding.pbLogProgress.progress = (currentSize / 1000000).toInt()
            mBinding.pbLogProgress.max = (totalSize / 1000000).toInt()
        } else {
            mBinding.pbLogProgress.progress = currentSize.toInt()
            mBinding.pbLogProgress.max = totalSize.toInt()
        }
        // The check avoids dividing by zero and keeps the label unchanged until bytes have been
        // sent.
        if (currentSize > 0 && totalSize > 0) {
            mBinding.tvLogProgressValue.text = "${(currentSize.toDouble() / totalSize * 100).toInt()}%"
        }
    }
}

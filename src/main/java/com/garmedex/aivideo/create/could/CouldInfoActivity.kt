/*
 * Shows one cloud draft's cover, title, update time and size, and lets the user download or delete
 * it. launch packs six string extras, which the lazy properties read back once the intent is
 * available. initView wires the toolbar, image and buttons, then registers a download callback
 * with AftDraftOperator whose status events switch between the download button and the progress
 * frame. Whether fl_progress is visible is the only download-in-progress check the delete button
 * uses. A successful delete finishes the activity.
 */
package com.garmedex.aivideo.create.could

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.garmedex.aivideo.create.R
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.aivideo.view.photoview.core.photoview.PhotoView
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.utils.AftDraftOperator
import java.lang.ref.WeakReference

class CouldInfoActivity : BaseActivity(R.layout.activity_could_info) {
    /**
     * Used as the draft key in every AftDraftOperator call here; a missing extra becomes the empty
     * string instead of null.
     */
    val id: String by lazy {
        intent.getStringExtra("id") ?: ""
    }
    private val jsonUrl: String by lazy {
        intent.getStringExtra("jsonUrl") ?: ""
    }
    private val pageTitle: String by lazy {
        intent.getStringExtra("title") ?: ""
    }
    /**
     * Left nullable and passed straight to Glide and the TextView, so a missing cover or
     * updateTime reaches them as null.
     */
    private val cover: String? by lazy {
        intent.getStringExtra("cover")
    }
    private val updateTime: String? by lazy {
        intent.getStringExtra("updateTime")
    }
    private val  fileSize : String by lazy {
        intent.getStringExtra("fileSize") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        initView()
    }

    private var isDownload = false
    private fun initView() {
        val toolBar = findViewById<LanroRexToolBar>(R.id.toolbar)
        toolBar.setPageTitle(pageTitle)
        toolBar.setOnBackClick { onBackPressed() }
        val photoView = findViewById<PhotoView>(R.id.photoview)
        GlideUtils.loadSimple(photoView, cover, R.mipmap.placeholder_cover_16v9)
        val tvUpdateTime = findViewById<TextView>(R.id.tv_update_time)
        tvUpdateTime.text = updateTime
        val tv_download = findViewById<TextView>(R.id.tv_download)
        val fl_progress = findViewById<View>(R.id.fl_progress)
        if(isDownload){
            tv_download.visibility = View.GONE
            fl_progress.visibility = View.GONE
        }else{
            tv_download.visibility = View.VISIBLE
            fl_progress.visibility = View.GONE
            // The label wraps the raw fileSize extra; for fileSize "12MB" it reads "下载(12MB）".
            tv_download.text = "下载(${fileSize}）"
            // single click: disable the view for 500 ms after each click
            tv_download.setOnClickListener {
                tv_download.isClickable = false
                download()
                tv_download.postDelayed({ tv_download.isClickable = true }, 500L)
            }
            val iv_cancel = findViewById<View>(R.id.iv_cancel)
            iv_cancel.setOnClickListener {
                iv_cancel.isClickable = false
                val builder = CommonDialog.Builder(this)
                builder.dialogContext = ("确定取消下载此文件吗？")
                builder.touOutSize = (false)
                builder.cancelBtnText = ("取消")
                builder.sureBtnText = ("确定")
                // Confirming shows the download button again immediately, before any
                // DOWNLOAD_DRAFT_CANCEL event arrives.
                builder.sureBtnClickListener = {
                    tv_download.visibility = View.VISIBLE
                    fl_progress.visibility = View.GONE
                    AftDraftOperator.cancelDownloadDraft(WeakReference(this), id)
                }
                val tipDialog = builder.build()
                tipDialog.setTextGravityCenter()
                tipDialog.setSureBtnBackground(R.drawable.shape_fe2b54_8dp)
                tipDialog.show()
                // The re-enable is scheduled as soon as the dialog is shown, not when it closes,
                // so the icon is clickable again after 500 ms even while the dialog is still open.
                iv_cancel.postDelayed({ iv_cancel.isClickable = true }, 500L)
            }
            val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
            val tv_process = findViewById<TextView>(R.id.tv_process)
            // The activity is passed as a WeakReference. runOnUiThread is needed because the views
            // below are only touched on the UI thread, whichever thread delivers the status. One
            // callback is registered per initView call.
            AftDraftOperator.addDownloadCallback(WeakReference(this), "downlaod CouldInfoActivity") {
                status->
                Log.e("CouldInfoActivity", "download status:" + status.status + "id:" + status.originProjectId + ",progress:" + status.progress)
                runOnUiThread {
                    when(status.status){
                        UserDraftOperationStatus.DOWNLOAD_DRAFT_START ->{
                            tv_download.visibility = View.GONE
                            fl_progress.visibility = View.VISIBLE
                        }
                        // Each progress event also hides the button again, so the screen ends up
                        // in the downloading state even if START was missed; progress 42 sets the
                        // bar and the label "42%".
                        UserDraftOperationStatus.DOWNLOAD_DRAFT_PROGRESS ->{
                            progressBar.progress = status.progress
                            tv_process.text = "${status.progress}%"
                            tv_download.visibility = View.GONE
                            fl_progress.visibility = View.VISIBLE
                        }
                        // Resets the bar and label to 0 so a later download starts from an empty
                        // bar.
                        UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS ->{
                            progressBar.progress = 0
                            tv_process.text = "0%"
                            tv_download.visibility = View.VISIBLE
                            fl_progress.visibility = View.GONE
                            ToastUtils.showShort("下载成功")
                        }
                        UserDraftOperationStatus.DOWNLOAD_DRAFT_CANCEL ->{
                            tv_download.visibility = View.VISIBLE
                            fl_progress.visibility = View.GONE
                        }
                        else->{
                            tv_download.visibility = View.VISIBLE
                            fl_progress.visibility = View.GONE
                        }
                    }
                }

            }
        }
        val tvDelete = findViewById<View>(R.id.tv_delete)
        tvDelete.setOnClickListener {
            tvDelete.isClickable = false
            // The frame is visible only after START or PROGRESS and before SUCCESS, CANCEL,
            // another status or a confirmed cancel. In that state deletion is refused with a
            // dialog that has only an acknowledge button.
            if(fl_progress.visibility == View.VISIBLE){
                val builder = CommonDialog.Builder(this)
                builder.dialogContext = ("草稿正在下载中，请等待下载完成后再进行操作")
                builder.touOutSize = (false)
                builder.sureBtnText = ("知道了")
                val tipDialog = builder.build()
                tipDialog.setTextGravityCenter()
                tipDialog.setSureBtnBackground(R.drawable.shape_fe2b54_8dp)
                tipDialog.show()
            }else{
                val builder = CommonDialog.Builder(this)
                builder.dialogContext = ("是否确认删除\n" + "删除后将无法恢复")
                builder.touOutSize = (false)
                builder.cancelBtnText = ("取消")
                builder.sureBtnText = ("删除")
                builder.sureBtnClickListener = {
                    delete()
                }
                val tipDialog = builder.build()
                tipDialog.setTextGravityCenter()
                tipDialog.setSureBtnBackground(R.drawable.shape_fe2b54_8dp)
                tipDialog.show()
            }
            // Same 500 ms guard as the other buttons. It runs for both dialog branches.
            tvDelete.postDelayed({ tvDelete.isClickable = true }, 500L)
        }
    }
    fun download(){
        // Progress and results come back only through the callback registered in initView, not
        // through this call.
        AftDraftOperator.startDownloadDraft(WeakReference(this), id, jsonUrl, false)
    }
    fun delete(){
        Log.e("CouldInfoActivity", "delete")
        // The result arrives as a string. "success" closes the screen, the network-check message
        // is dropped without a toast, and any other string is shown to the user as a toast.
        AftDraftOperator.deleteCloudDraft(WeakReference(this), id) { currentStatus ->
            runOnUiThread {
                if (currentStatus == "success") {
                    finish()
                    return@runOnUiThread
                } else if (currentStatus == "请检查网络") {
                    return@runOnUiThread
                }else{
                    ToastUtils.showShort(currentStatus)
                    return@runOnUiThread
                }
            }
        }
    }

    override fun onEvent() {

    }

    companion object {
        /**
         * Every extra is written as a non-null String, while cover and updateTime are read back as
         * nullable. The extras are read lazily, so they can't change what the screen shows after
         * its first use.
         */
        fun launch(
            context: Context,
            id: String,
            jsonUrl: String,
            title: String,
            cover: String,
            updateTime: String,
            fileSize: String,
        ) {
            val intent = Intent(context, CouldInfoActivity::class.java).apply {
                putExtra("id", id)
                putExtra("jsonUrl", jsonUrl)
                putExtra("title", title)
                putExtra("cover", cover)
                putExtra("updateTime", updateTime)
                putExtra("fileSize", fileSize)
            }
            context.startActivity(intent)
        }
    }
}

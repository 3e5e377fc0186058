/*
 * Shows the download screen for one group file. It reads the file's URL and name from the fragment
 * arguments and builds a save path inside the app's external documents folder. The download
 * button's label acts as the screen's state: a tap opens the file, starts a download, or does
 * nothing. The ViewModel keeps `downloadUrl` and `savePath`, which both `loadData` and the
 * download callbacks read. Each callback first checks the callback URL against this screen's URL,
 * then updates the views on the UI thread.
 */
package com.garmedex.college.group.file_downliad

import android.graphics.Paint
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import com.garmedex.college.R
import com.garmedex.college.bean.GroupNewList
import com.garmedex.college.databinding.FragmentGroupFileDownloadBinding
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import java.io.File

class GroupFileDownloadFragment :
    PageNewFragment<FragmentGroupFileDownloadBinding, GroupFileDownloadViewModel, Any>(
        R.layout.fragment_group_file_download
    ) {
    /**
     * Read once, on first access, from the bundle that `newInstance` fills in. It is null when
     * there are no arguments or the key is missing.
     */
    val groupNewList: GroupNewList? by lazy {
        arguments?.getParcelable("groupNewList")
    }

    companion object {
        fun newInstance(groupNewList: GroupNewList?): GroupFileDownloadFragment {
            return GroupFileDownloadFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("groupNewList", groupNewList)
                }
            }
        }
    }


    override fun initDataCallback() {
        // Sets a label that matches neither branch of the click handler, so a tap during waiting
        // only disables the button for a second.
        mViewModel.downloadUtil?.setTaskWaitListener { callbackDownloadUrl ->
            if (mViewModel.downloadUrl.contains(callbackDownloadUrl)) {
                mBinding.downloadBtn.text = "等待中"
            }
        }
        mViewModel.downloadUtil?.setTaskCancelListener { callbackDownloadUrl ->
            if (mViewModel.downloadUrl.contains(callbackDownloadUrl)) {
                // `cancelTask` resets the progress views. The existence check then sets the label
                // back to "打开" or "开始下载", depending on whether the file is on disk.
                cancelTask()
                checkDownloadStatus(mViewModel.savePath)
            }
        }
        // Four callbacks are passed in order: (url, size), (url, progress, speed, progress text,
        // size), (url) for errors, and (url, path, md5).
        mViewModel.downloadUtil?.setDefaultListener(
            { callbackDownloadUrl, fileSize ->
                if (mViewModel.downloadUrl.contains(callbackDownloadUrl)) {
                    requireActivity().runOnUiThread {
                        mBinding.cancelWidget.visibility = View.VISIBLE
                        mBinding.downloadTotal.text = fileSize
                        mBinding.seekBar.progress = 0
                        // Hides the spinner that the start-download tap showed and shows the
                        // button again.
                        mBinding.downloadLoading.visibility = View.INVISIBLE
                        mBinding.downloadBtn.visibility = View.VISIBLE
                        mBinding.downloadBtn.text = "正在下载…"
                    }

                }
            },
            { callbackDownloadUrl, progress, speed, downloadProgress, fileSize ->
                if (mViewModel.downloadUrl.contains(callbackDownloadUrl)) {
                    requireActivity().runOnUiThread {
                        mBinding.cancelWidget.visibility = View.VISIBLE
                        mBinding.downloadLoading.visibility = View.GONE
                        mBinding.downloadBtn.visibility = View.VISIBLE
                        mBinding.downloadBtn.text = "正在下载…"
                        mBinding.seekBar.progress = progress
                        mBinding.downloadProgress.text = downloadProgress
                        mBinding.downloadTotal.text = fileSize
                    }

                }
            },
            { callbackDownloadUrl ->
                if (callbackDownloadUrl == null) return@setDefaultListener
                if (mViewModel.downloadUrl.contains(callbackDownloadUrl)) {
                    ToastUtils.showShort("下载发生错误，请重试")
                    mViewModel.cancel()
                }
            },
            { callbackDownloadUrl, savePath, md5 ->
                if (mViewModel.downloadUrl.contains(callbackDownloadUrl)) {
                    requireActivity().runOnUiThread {
                        mBinding.cancelWidget.visibility = View.INVISIBLE
                        // Copies the total into the progress text so the finished view reads as
                        // complete, for example "12MB/12MB"-style totals match.
                        mBinding.downloadProgress.text = mBinding.downloadTotal.text
                        mBinding.seekBar.progress = 100
                        // With this label, the next tap takes the open branch of the click
                        // handler.
                        mBinding.downloadBtn.text = "打开"
                    }
                }
            }
        )
    }

    private fun cancelTask() {
        requireActivity().runOnUiThread {
            mBinding.cancelWidget.visibility = View.INVISIBLE
            mBinding.downloadLoading.visibility = View.GONE
            mBinding.downloadBtn.visibility = View.VISIBLE
            mBinding.seekBar.progress = 0
            mBinding.downloadProgress.text = "--"
            mBinding.downloadTotal.text = "--"
            // Runs inside the same UI-thread block, so the label is written after the views are
            // reset.
            checkDownloadStatus(mViewModel.savePath)
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        val fileUrl = groupNewList?.material_url
        val fileName = groupNewList?.file_name

        // Stops before any path is built, so `savePath` stays unset and the button shows the
        // data-error label. That label matches no click branch.
        if (groupNewList == null || fileName.isNullOrBlank() || fileUrl.isNullOrBlank()) {
            mBinding.downloadLoading.visibility = View.GONE
            mBinding.downloadBtn.visibility = View.VISIBLE
            mBinding.downloadBtn.text = "文件数据错误，请重试"
            return
        }
        mBinding.fileName.text = fileName
        mViewModel.downloadUrl = fileUrl
        val path = requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val baseDir = "${path?.absolutePath}"
        // The file name is joined to the folder as given, so a name with separators or ".." can
        // point elsewhere. The next check catches that.
        val savePath = "${baseDir}${File.separator}${fileName}"
        // For example, the name "a.pdf" resolves to base/a.pdf and passes. The name "../a.pdf"
        // resolves beside the base folder and is rejected.
        if (!isInsideDir(File(baseDir), File(savePath))) {
            mBinding.downloadLoading.visibility = View.GONE
            mBinding.downloadBtn.visibility = View.VISIBLE
            mBinding.downloadBtn.text = "文件数据错误，请重试"
            return
        }
        mViewModel.savePath = savePath
        checkDownloadStatus(mViewModel.savePath)
        mBinding.downloadLoading.visibility = View.GONE
        mBinding.downloadBtn.visibility = View.VISIBLE
    }


    private fun isInsideDir(baseDir: File, target: File): Boolean {
        return try {
            // The separator is appended so that a sibling folder whose name starts with the base
            // name, such as "Documents2", does not count as inside. Canonical paths resolve ".."
            // and symlinks first.
            target.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)
        } catch (e: java.io.IOException) {
            false
        }
    }

    private fun checkDownloadStatus(savePath: String) {
        val downFile = File(savePath)
        // Only checks that the file exists, not whether it is complete.
        if (downFile.exists()) {
            mBinding.downloadBtn.text = "打开"
        } else {
            mBinding.downloadBtn.text = "开始下载"
        }
    }


    override fun initView() {
        // The seek bar only displays progress, so user input on it is turned off.
        mBinding.seekBar.isEnabled = false
        mBinding.seekBar.isClickable = false
        mBinding.seekBar.isFocusable = false
        mBinding.cancelDownload.setOnClickListener {
            // Disabled for one second so repeated taps can't fire `cancel` more than once in a
            // row.
            it.setClickable(false)
            mViewModel.cancel()
            it.postDelayed({ it.setClickable(true) }, 1000)
        }
        //抗锯齿
        mBinding.cancelDownload.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        //下载按键
        mBinding.downloadBtn.setOnClickListener {
            it.setClickable(false)
            // The branch is chosen from the current label text, so any other label leaves this tap
            // with no effect.
            when (mBinding.downloadBtn.text) {
                "打开" -> {
                    mViewModel.openFile {
                        //跳转到文档查看页面
                        try {
                            // `startActivity` throws when no installed app can handle the intent,
                            // and the toast reports that case.
                            requireActivity().startActivity(it)
                        } catch (e: Exception) {
                            ToastUtils.showShort("无相关应用支持打开该文件")
                        }
                        //统计
                        AftTrackUtil.track("zxmk_qz_wjdk_click", HashMap<String, Any>().apply {
                            put("communityID", groupNewList?.circleId ?: "")//社群id
                            put("fileURL", mViewModel.downloadUrl ?: "")//文件链接
                        })
                    }
                }
                "开始下载" -> {
                    //统计
                    AftTrackUtil.track("zxmk_qz_ksxz_click", HashMap<String, Any>().apply {
                        put("communityID", groupNewList?.circleId ?: "")//社群id
                        put("fileURL", mViewModel.downloadUrl ?: "")//文件链接
                    })
                    // The spinner replaces the button until the start callback hides it again.
                    mBinding.downloadLoading.visibility = View.VISIBLE
                    mBinding.downloadBtn.visibility = View.INVISIBLE
                    mViewModel.startDownLoad()
                }
            }
            // Runs after either branch, and also when no branch matched, so the button is always
            // clickable again after one second.
            it.postDelayed({ it.isClickable = true }, 1000)
        }

    }

    override fun onPause() {
        super.onPause()
        Log.e("xx", "requireActivity().isFinishing==" + requireActivity().isFinishing)
        // `unRegister` is called only when the activity is finishing. A pause while the user is in
        // another app keeps the listeners in place.
        if (requireActivity().isFinishing) {
            mViewModel.unRegister()
        }
    }

}
